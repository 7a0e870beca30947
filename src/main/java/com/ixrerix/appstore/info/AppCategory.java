package com.ixrerix.appstore.info;

/**
 * A category of the app store.
 */
public class AppCategory {
	public String id;
	public String name;
	public String logo_url;
}
