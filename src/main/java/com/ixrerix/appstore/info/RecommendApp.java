/*
 * Holds one app entry's public fields with no methods or validation; package_size is the only
 * numeric field, and every other scalar is a String.
 */
package com.ixrerix.appstore.info;

import java.util.ArrayList;

public class RecommendApp {
	public String id;
	
	public String app_id;
	
	public String app_type;
	
	public String name;
	
	public String logo_url;
	
	public String version_code;
	
	public String version_name;
	
	public String latest_version;
	
	public long package_size;
	
	public String total_download;
	
	public String top_category_id;
	
	public String package_name;
	
	public String publish_time;
	
	public String developer_name;
	
	public String developer_id;
	
	public String app_desc;
	
	public String app_desc_detail;
	
	public String app_rate;
	
	public String download_url;
	
	/**
	 * Starts null until assigned; each MediaURL pairs a type with a url.
	 */
	public ArrayList<MediaURL> media_list;
}
