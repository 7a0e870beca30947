/*
 * Plain data holder for one app collection. It carries naming, description, type, category and
 * display fields, plus the apps it contains.
 */
package com.velreren.video.ui.home.request.model.appmodel;

import java.util.List;

public class CollectAppData {
    public int id;
    public String collection_icon;
    public int collection_template_type;
    public int app_id;
    public String collection_name;
    public String collection_desc;
    public String deadline;
    public int collection_type;
    public int category_id;
    public String recommend_reason;
    public String collection_active_page_url;
    public int app_total_count;
    public String collection_desc_image_list;
    public String collection_type_name;
    public String collection_show_type_name;
    public long update_time;
    /**
     * Each app in the collection, as an AppDataInfo; this is null until assigned.
     */
    public List<AppDataInfo> appList;
    public String color;
    public String platform_name;
    public int collection_show_type;
    public String collection_simple_desc;
}
