/*
 * Holds the details of one app as plain public fields: identity, version, names, images, download
 * counts and URLs, developer, category, and publication data. It has no behaviour of its own.
 * CollectAppData carries lists of these.
 */
package com.velreren.video.ui.home.request.model.appmodel;

import java.util.List;

public class AppDataInfo {
    public long app_id;
    public String app_package_name;
    public String app_ver_name;
    public String app_name;
    public String app_subname;
    public String app_altername;
    public String app_img;
    public String app_tags;
    public String md5;
    public int app_ver_code;
    public int month_download;
    public int total_download;
    public int total_rate;
    /**
     * Starts as null until assigned, as does permissions.
     */
    public List<String> appChannels;
    public String category_name;
    public String game_op_type;
    public String app_logo;
    public String app_download_url;
    /**
     * Update and publish times are stored as longs, while publishDate is a separate string field.
     */
    public long apk_update_time;
    public String app_desc;
    public int app_store_id;
    public int app_price;
    public String app_slogan;
    public String developer_name;
    public int developer_uid;
    public int app_type;
    public int game_type;
    public String app_new_feature;
    public long qipu_id;
    public int audit_status;
    public int app_top_category;
    public int app_second_category;
    public int latest_version;
    public int total_rank_count;
    public String short_download_url;
    public int has_card;
    public List<String> permissions;
    public String p2p_download_url;
    public int app_package_size;
    public int recom_type;
    public int online_status;
    public int is_change;
    public int auto_update;
    public String languages;
    public String publishAreas;
    public String publishDate;
    public long publish_time;
    public String appPlatforms;
}
