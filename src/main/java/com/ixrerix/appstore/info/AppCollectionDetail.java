/*
 * Holds the fields of one app listed in a collection, with no methods or checks. Every scalar
 * value, including download counts, prices, rates, sizes and times, is a String, so any numeric
 * use needs parsing first. The list fields appPlatforms, publishAreas, appChannels, languages and
 * permissions start null rather than empty.
 */
package com.ixrerix.appstore.info;

import java.util.ArrayList;

public class AppCollectionDetail {
	/**
	 * Stored as a String, unlike the long app_id in AppCollection, so matching the two needs a
	 * conversion.
	 */
	public String app_id;
	
	public String online_status;
	
	public String app_name;
	
	public String app_subname;
	
	public String app_altername;
	
	public String developer_uid;
	
	public String developer_name;
	
	public String app_package_name;
	
	public String qipu_id;
	
	public String game_tag;
	
	public String app_top_category;
	
	public String app_category_path;
	
	public ArrayList<String> appPlatforms;
	
	public ArrayList<String> publishAreas;
	
	public String game_tag_id;
	
	public String app_desc;
	
	public String app_desc_detail;
	
	public String app_img;
	
	public String app_price;
	
	public String app_currency;
	
	public String app_package_size;
	
	public String app_download_url;
	
	public String app_type;
	
	public String total_download;
	
	public String total_rate;
	
	public String app_rate;
	
	public String total_rank_count;
	
	public String today_download;
	
	public String app_homepage;
	
	public String md5;
	
	public String has_card;
	
	/**
	 * publish_time and publishDate are separate fields, and nothing here keeps them in step.
	 */
	public String publish_time;
	
	public String apk_update_time;
	
	public String app_ver_name;
	
	public String app_ver_code;
	
	public String app_new_feature;
	
	public String age_restriction;
	
	public String is_change;
	
	public String auto_update;
	
	public String p2p_download_url;
	
	public String audit_status;
	
	public String game_type;
	
	public String recom_type;
	
	public String short_download_url;
	
	public String month_download;
	
	public String platform_restriction;
	
	public String platform_restriction_name;
	
	public String publishDate;
	
	public String app_store_id;
	
	public String app_logo;
	
	public ArrayList<String> appChannels;
	
	public String latest_version;
	
	public String app_tags;
	
	public String web_game_server_url;
	
	public String category_name;
	
	public String app_slogan;
	
	public ArrayList<String> languages;
	
	public ArrayList<String> permissions;
}
