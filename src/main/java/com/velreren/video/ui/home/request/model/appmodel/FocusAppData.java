/*
 * Plain data holder for one featured app entry. It carries headings, images, links, download data,
 * rating and display timing.
 */
package com.velreren.video.ui.home.request.model.appmodel;

public class FocusAppData {
    public int app_id;
    public String collection_name;
    public String deadline;
    public String online_time;
    public int display_time_length;
    public String collection_desc;
    public String collection_active_page_url;
    public String descriptionDetails;
    public String packageName;
    public String focus_name;
    public String downloadUrl;
    public int packageSize;
    public String main_heading;
    public int display_frequent;
    public String img_url;
    public String appTitle;
    public String app_url;
    public int downloadCount;
    public int appVersion;
    public int publishTime;
    public int rankl;
    public String logoUrl;
    /**
     * Stored as a single string, unlike the numeric app_id.
     */
    public String app_ids;
    public int appType;
    public int focus_show_type;
    public String collection_simple_desc;
    public int appRating;
    public String web_game_server_url;
    public String sub_heading;
}
