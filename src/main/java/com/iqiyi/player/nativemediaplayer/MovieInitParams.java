/*
 * Holds the settings passed in when a movie is set up, as plain public fields filled in by the
 * caller.
 */
package com.iqiyi.player.nativemediaplayer;

public class MovieInitParams {
	public PlayerType type;
	public String filename;
	public String tvid;
	public String vid;
	public String album_id;
	public boolean is_member;
	public int start_time;
	public String app_define;
	public int ad_state;
	public String channel_id;
	public boolean force_cdn;
	public String collection_id;
	public String sub_gen_id;
	public String gen_id;
	public String baike_id;
	public String ugc_id;
	public String ugc_upload_id;
	public short user_type;
	public String s_id;
	public int playback_scene;
	public boolean is_video_offline;
	public int current_video_timestamp;
	public int last_video_timestamp;
	public String ad_addtional_json_data;
	public String pe;
	public String ce;
	public String de;
	
	/**
	 * String fields start as empty strings, so readers never meet null unless a caller assigns it.
	 * start_time starts at -1 and force_cdn at true. user_type is not assigned here and keeps the
	 * Java default of 0.
	 */
	public MovieInitParams(){
		type = PlayerType.AT_IQIYI;
		filename = "";
		tvid = "";
		vid = "";
		album_id = "";
		is_member = false;
		start_time = -1;
		app_define = "";
		ad_state = 0;
		channel_id = "";
		force_cdn = true;
		collection_id = "";
		sub_gen_id = "";
		gen_id = "";
		baike_id = "";
		ugc_id = "";
		ugc_upload_id = "";
		s_id = "";
		playback_scene = 0;
		is_video_offline = false;
		current_video_timestamp = 0;
		last_video_timestamp = 0;
		ad_addtional_json_data = "";
		pe = "";
		ce = "";
		de = "";
	}
	
}
