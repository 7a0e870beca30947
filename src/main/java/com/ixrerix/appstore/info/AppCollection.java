/*
 * Plain holder of one collection's fields, with no methods, so every public field stays null or
 * zero until code assigns it directly.
 */
package com.ixrerix.appstore.info;

public class AppCollection {
	public int id;
	
	public String collection_name;
	
	public String collection_desc;
	
	public String collection_simple_desc;
	
	public String collection_icon;
	
	public String collection_active_page_url;
	
	public int collection_type;
	
	public String collection_type_name;
	
	public int collection_show_type;
	
	public String collection_show_type_name;
	
	/**
	 * app_id is a long here, while AppCollectionDetail keeps its app_id as a String.
	 */
	public long app_id;
	
	public long update_time;
	
	public int app_total_count;
	
	public String recommend_reason;
	
	public String color;
	
	public String platform_name;
}
