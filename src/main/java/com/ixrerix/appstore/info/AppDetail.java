package com.ixrerix.appstore.info;

/**
 * One app of the app store, as its detail answer gives it.
 */
public class AppDetail {
	public BasicInfo basic_info;

	public static class BasicInfo {
		public String id;
		public String app_id;
		public String name;
		public String logo_url;
		public String package_name;
		public String version_code;
		public String version_name;
		public long package_size;
		public String app_desc;
	}
}
