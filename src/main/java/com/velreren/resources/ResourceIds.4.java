package com.velreren.resources;

// Nested holders for string, drawable and dimension resource ids, each id looked up by its
// resource name through findResourceClass and readIntField.
public final class ResourceIds {

    /**
     * Holds dimension ids. None of these fields is a compile-time constant, so the JVM assigns all
     * of them in one pass the first time any Dimen field is read. The first access to a single
     * dimension therefore pays for every lookup in this class, and later reads are plain field
     * loads.
     */
    public static final class Dimen {
        /**
         * Built from a literal, so this is a compile-time constant. Every use below gets the value
         * copied in at compile time, so it is already set when the first field initializer runs.
         */
        private static final String DIMEN_CLASS = "dimen";

        /**
         * The string argument selects the resource; the field name is only the Java handle callers
         * use. Renaming a field leaves the lookup unchanged, and editing the string changes which
         * resource is read even if the field name stays the same.
         */
        public static final int dimen_010dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_010dp");
        public static final int dimen_011dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_011dp");
        public static final int dimen_012dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_012dp");
        /**
         * The 0136 to 0139 entries come before 0100. No initializer here reads another field, so
         * declaration order only sets the order of the lookup calls, not the values assigned.
         */
        public static final int dimen_0136dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0136dp");
        public static final int dimen_0137dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0137dp");
        public static final int dimen_0138dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0138dp");
        public static final int dimen_0139dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0139dp");
        public static final int dimen_0100dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0100dp");
        public static final int dimen_0101dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0101dp");
        public static final int dimen_0102dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0102dp");
        public static final int dimen_0103dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0103dp");
        public static final int dimen_0104dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0104dp");
        public static final int dimen_0105dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0105dp");
        public static final int dimen_0106dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0106dp");
        public static final int dimen_0107dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0107dp");
        public static final int dimen_0108dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0108dp");
        public static final int dimen_0109dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0109dp");
        public static final int dimen_0110dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0110dp");
        public static final int dimen_0111dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0111dp");
        public static final int dimen_0112dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0112dp");
        public static final int dimen_0113dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0113dp");
        public static final int dimen_0114dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0114dp");
        public static final int dimen_0115dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0115dp");
        public static final int dimen_0116dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0116dp");
        public static final int dimen_0117dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0117dp");
        public static final int dimen_0118dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0118dp");
        public static final int dimen_0119dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0119dp");
        public static final int dimen_0120dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0120dp");
        public static final int dimen_0121dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0121dp");
        public static final int dimen_0122dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0122dp");
        public static final int dimen_0123dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0123dp");
        public static final int dimen_0124dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0124dp");
        public static final int dimen_0125dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0125dp");
        public static final int dimen_0126dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0126dp");
        public static final int dimen_0127dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0127dp");
        public static final int dimen_0128dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0128dp");
        public static final int dimen_0129dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0129dp");
        public static final int dimen_0130dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0130dp");
        public static final int dimen_0131dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0131dp");
        public static final int dimen_0132dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0132dp");
        public static final int dimen_0133dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0133dp");
        public static final int dimen_0134dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0134dp");
        public static final int dimen_0135dp = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dimen_0135dp");
        /**
         * The spelling in both the field name and the string is kept as written. Callers compile
         * against the field name, and the string has to match the resource name exactly.
         */
        public static final int detail_right_panel_padingleft = ResourceIds.readIntField(
                findResourceClass(DIMEN_CLASS), "detail_right_panel_padingleft");
        public static final int detail_right_panel_padingRight = ResourceIds.readIntField(
                findResourceClass(DIMEN_CLASS), "detail_right_panel_padingRight");
        public static final int defination_height = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "defination_height");
        public static final int defination_width = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "defination_width");
        public static final int app_pager_width = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "app_pager_width");
        public static final int arc_radius = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "arc_radius");
        public static final int circle_radius = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "circle_radius");
        /**
         * The field is spelled countDown_ but the string reads countdown_. Only the string decides
         * the lookup, so the camel-case form exists only on the Java side. The same split holds
         * for the other countDown_ fields below.
         */
        public static final int countDown_height = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "countdown_height");
        public static final int countDown_topmargin = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "countdown_topmargin");
        public static final int countDown_rightmargin = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "countdown_rightmargin");
        public static final int countDown_textSize = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "countdown_textsize");
        public static final int countDown_padding = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "countdown_padding");
        public static final int bottom_pannel_marginBottom = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "bottom_pannel_marginBottom");
        /**
         * The field name and the string differ in spelling here. Callers use the field name and
         * the lookup uses the string, so neither can be aligned to the other without touching both
         * sides.
         */
        public static final int album_bottombanel_toptotop = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_bottompanel_toptotop");
        public static final int album_bottompanel_midtotop = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_bottompanel_midtotop");
        public static final int bottom_pannel_paddingLeft = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "bottom_pannel_paddingLeft");
        public static final int bottom_pannel_paddingRight = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "bottom_pannel_paddingRight");
        public static final int album_bottom_panel_title_marginTop = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_bottom_panel_title_marginTop");
        public static final int album_bottom_panel_title_paddingLeft = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_bottom_panel_title_paddingLeft");
        public static final int album_bottom_panel_title_textSize = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_bottom_panel_title_textSize");
        public static final int album_bottom_panel_title2_marginTop = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_bottom_panel_title2_marginTop");
        public static final int album_bottom_panel_marginBottom = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_bottom_panel_marginBottom");
        public static final int album_bottom_panel_marginBottom_episode = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_bottom_panel_marginBottom_episode");
        public static final int button_width = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "button_width");
        public static final int button_height = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "button_height");
        public static final int button_layout_width = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "button_layout_width");
        public static final int button_layout_height = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "button_layout_height");
        public static final int cancel_button_width = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "cancel_button_width");
        public static final int cancel_button_height = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "cancel_button_height");
        public static final int cancel_button_layout_height = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "cancel_button_layout_height");
        public static final int cancel_button_layout_margintop = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "cancel_button_layout_margintop");
        public static final int cancle_button_layout_width = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "cancle_button_layout_width");
        public static final int defination_layout_padding_left = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "defination_layout_padding_left");
        public static final int defination_layout_padding_top = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "defination_layout_padding_top");
        public static final int defination_button_paddingtop = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "defination_button_paddingtop");
        public static final int defination_widget_height = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "defination_widget_height");
        public static final int button_margin = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "button_margin");
        public static final int dialog_width = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dialog_width");
        public static final int dialog_height = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "dialog_height");
        public static final int cr_end_alert_max_width = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "cr_end_alert_max_width");
        public static final int cr_end_text_size = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "cr_end_text_size");
        public static final int album_cr_end_alert_height = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_cr_end_alert_height");
        public static final int album_cr_end_alert_paddingtop = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_cr_end_alert_paddingtop");
        public static final int album_cr_end_alert_paddingleft = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_cr_end_alert_paddingleft");
        public static final int album_count_channel_marginleft = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_count_channel_marginleft");
        public static final int album_channel_name_marginleft = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_channel_name_marginleft");
        public static final int album_channel_name_margintop = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_channel_name_margintop");
        public static final int album_count_marginleft = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_count_marginleft");
        public static final int album_title_button_margintop = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_title_button_margintop");
        public static final int album_title_button_marginleft = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_title_button_marginleft");
        public static final int album_bottom_marginleft = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_bottom_marginleft");
        public static final int album_bottom_marginright = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_bottom_marginright");
        public static final int album_reserve_marginleft = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_reserve_marginleft");
        public static final int album_list_title_bar_marginright = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_list_title_bar_marginright");
        public static final int album_list_viewpage_margintop = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_list_viewpage_margintop");
        public static final int album_page_padingleft = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_page_padingleft");
        public static final int album_page_padingright = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_page_padingright");
        public static final int album_page_padingtop = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_page_padingtop");
        public static final int album_tagname_marginleft = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_tagname_marginleft");
        public static final int album_photo_container_margin_top = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_photo_container_margin_top");
        public static final int album_photo_container_margin_right = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_photo_container_margin_right");
        public static final int album_photo_heart_width = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_photo_heart_width");
        public static final int album_photo_heart_height = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_photo_heart_height");
        public static final int album_photo_like_text_size = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_photo_like_text_size");
        public static final int album_photo_like_margin_left = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_photo_like_margin_left");
        public static final int album_progressBar_width = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_progressBar_width");
        public static final int album_progressBar_height = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_progressBar_height");
        public static final int album_progressBar_tagtext_marginbottom = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_progressBar_tagtext_marginbottom");
        public static final int album_progressBar_tagtext_marginleft = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_progressBar_tagtext_marginleft");
        public static final int album_progressbar_margintop = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_progressbar_margintop");
        public static final int album_image_item_width = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_image_item_width");
        public static final int album_image_item_height = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_image_item_height");
        public static final int album_name_text_marginleft = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_name_text_marginleft");
        public static final int album_name_text_marginright = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_name_text_marginright");
        public static final int album_name_text_margintop = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_name_text_margintop");
        public static final int album_item_width = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_item_width");
        public static final int album_item_height = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_item_height");
        public static final int album_mixWH_image_height = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_mixWH_image_height");
        public static final int album_mixWH_image_mame_text_marginleft = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_mixWH_image_mame_text_marginleft");
        public static final int album_mixWH_image_mame_text_marginright = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_mixWH_image_mame_text_marginright");
        public static final int album_item_marginleft = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_item_marginleft");
        public static final int album_item_margintop = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_item_margintop");
        public static final int album_horizontal_item_marginleft = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_horizontal_item_marginleft");
        public static final int album_horizontal_item_margintop = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_horizontal_item_margintop");
        public static final int album_horizontal_item_image_width = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_horizontal_item_image_width");
        public static final int album_horizontal_item_image_height = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_horizontal_item_image_height");
        public static final int album_horizontal_item_imgtxt_marginbottom = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_horizontal_item_imgtxt_marginbottom");
        public static final int album_horizontal_item_imgtxt_marginright = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_horizontal_item_imgtxt_marginright");
        public static final int album_horizontal_item_text_marginleft = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_horizontal_item_text_marginleft");
        public static final int album_horizontal_item_text_marginright = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_horizontal_item_text_marginright");
        public static final int album_horizontal_item_text_margintop = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_horizontal_item_text_margintop");
        public static final int album_horizontal_item_dec_margintop = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_horizontal_item_dec_margintop");
        public static final int album_horizontal_item_date_marginbottom = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_horizontal_item_date_marginbottom");
        public static final int album_horizontal_item_date_marginright = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_horizontal_item_date_marginright");
        public static final int album_page_index_margintop = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_page_index_margintop");
        public static final int album_page_index_marginright = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_page_index_marginright");
        public static final int album_page_index_marginleft = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_page_index_marginleft");
        public static final int album_noresult_textview_margintop = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_noresult_textview_margintop");
        public static final int album_horizontal_text_rear_width = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_horizontal_text_rear_width");
        public static final int albumdetail_eposode_grid_widget_width = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "albumdetail_eposode_grid_widget_width");
        public static final int albumdetail_eposode_grid_widget_height = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "albumdetail_eposode_grid_widget_height");
        public static final int albumdetail_eposode_grid_widget_marginLeft = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "albumdetail_eposode_grid_widget_marginLeft");
        public static final int albumdetail_guess_you_like_widget_width = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "albumdetail_guess_you_like_widget_width");
        public static final int albumdetail_guess_you_like_widget_marginLeft = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "albumdetail_guess_you_like_widget_marginLeft");
        public static final int albumdetail_offline_dialog_margin_top = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "albumdetail_offline_dialog_margin_top");
        public static final int album_more_function_margintop = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_more_function_margintop");
        public static final int album_ranklist_horizontal_item_width = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_ranklist_horizontal_item_width");
        public static final int album_ranklist_horizontal_item_height = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_ranklist_horizontal_item_height");
        public static final int album_historyoffline_topbg_height = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_historyoffline_topbg_height");
        public static final int custom_toast_text_size = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "custom_toast_text_size");
        public static final int album_detail_button_width = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_button_width");
        public static final int album_detail_button_height = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_button_height");
        public static final int album_detail_button_container_marginTop = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_button_container_marginTop");
        public static final int album_detail_button_container_marginLeft = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_button_container_marginLeft");
        public static final int album_detail_button_container_paddingBottom = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_button_container_paddingBottom");
        public static final int album_detail_icon_width = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_icon_width");
        /**
         * From here on, albumDetail_ fields read strings that begin album_detail_. The field
         * prefix cannot be used to derive the resource name.
         */
        public static final int albumDetail_info_container_textSize = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_info_container_textSize");
        public static final int albumDetail_info_container_marginTop = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_info_container_marginTop");
        public static final int albumDetail_favor_button_marginLeft = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_favor_button_marginLeft");
        public static final int albumDetail_favor_button_padding = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_favor_button_padding");
        public static final int albumDetail_picture_button_marginLeft = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_picture_button_marginLeft");
        public static final int albumDetail_picture_button_padding = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_picture_button_padding");
        public static final int albumDetail_viewalbumdetail_txt_container_marginLeft = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_viewalbumdetail_txt_container_marginLeft");
        /**
         * These detail_viewalbumdetail_ fields read strings with an album_ prefix that the field
         * names drop. Searching the resources by field name will not find them.
         */
        public static final int detail_viewalbumdetail_marginTop = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_viewalbumdetail_marginTop");
        public static final int detail_viewalbumdetail_txt_container_height = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_viewalbumdetail_txt_container_height");
        public static final int detail_viewalbumdetail_width = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_viewalbumdetail_width");
        public static final int detail_viewalbumdetail_image_container_width = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_viewalbumdetail_image_container_width");
        public static final int detail_viewalbumdetail_image_container_height = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_viewalbumdetail_image_container_height");
        public static final int detail_viewalbumdetail_padding_left = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_viewalbumdetail_padding_left");
        public static final int detail_viewalbumdetail_padding_right = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_viewalbumdetail_padding_right");
        public static final int albumDetail_video_one_word_marginTop = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_video_one_word_marginTop");
        public static final int albumDetail_video_one_word_textSize = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_video_one_word_textSize");
        public static final int albumDetail_video_name_textSize = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_video_name_textSize");
        public static final int albumDetail_video_name_paddingTop = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_video_name_paddingTop");
        public static final int albumDetail_video_des_textSize = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_video_des_textSize");
        public static final int albumDetail_video_des_paddingTop = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_video_des_paddingTop");
        public static final int albumDetail_video_mark_textSize_small = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_video_mark_textSize_small");
        public static final int albumDetail_video_mark_textSize_big = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_video_mark_textSize_big");
        public static final int albumDetail_video_mark_marginTop = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_video_mark_marginTop");
        public static final int albumDetail_video_mark_tag_marginTop = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_video_mark_tag_marginTop");
        public static final int albumDetail_video_mark_tag_marginLeft = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_video_mark_tag_marginLeft");
        public static final int albumDetail_video_mark_play_tag_marginTop = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_video_mark_play_tag_marginTop");
        public static final int albumDetail_video_mark_play_tag_marginLeft = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_video_mark_play_tag_marginLeft");
        public static final int albumDetail_play_button_padding = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_play_button_padding");
        public static final int albumDetail_play_button_paddingRight = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_play_button_paddingRight");
        public static final int albumDetail_play_button_textSize = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_play_button_textSize");
        public static final int albumDetail_play_button_marginLeft = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_play_button_marginLeft");
        public static final int albumDetail_progress_marginbottom = ResourceIds.readIntField(findResourceClass(DIMEN_CLASS),
                "album_detail_progress_marginbottom");
    }

    /**
     * Holds drawable ids. It is initialized on its own, so reading a Drawable field runs only the
     * lookups in this class, never the ones in Dimen or StringId.
     */
    public static final class Drawable {
        /**
         * A literal constant like DIMEN_CLASS above, so it is in place before any field below runs
         * its lookup.
         */
        private static final String DRAWABLE_CLASS = "drawable";

        /**
         * Same rules as in Dimen: the string selects the resource, and the assigned values are not
         * compile-time constants. A throwing helper leaves Drawable unusable for the rest of the
         * class loader's life.
         */
        public static final int bg_pause_ad = ResourceIds.readIntField(findResourceClass(DRAWABLE_CLASS),
                "bg_pause_ad");
        public static final int bg_pause_button = ResourceIds.readIntField(findResourceClass(DRAWABLE_CLASS),
                "bg_pause_button");
        public static final int ad_timming_bg = ResourceIds.readIntField(findResourceClass(DRAWABLE_CLASS),
                "ad_timming_bg");
        public static final int ad_anim_load_center = ResourceIds.readIntField(findResourceClass(DRAWABLE_CLASS),
                "ad_anim_load_center");
        public static final int new_anim_load_center = ResourceIds.readIntField(findResourceClass(DRAWABLE_CLASS),
                "new_anim_load_center");
        /**
         * Only odd-numbered names are looked up in this run: 1, 3, 5 up to 21 in steps of two,
         * which gives eleven fields. A caller that builds a sequence from these fields gets those
         * eleven ids and no even-numbered ones.
         */
        public static final int loading_center1 = ResourceIds.readIntField(findResourceClass(DRAWABLE_CLASS),
                "loading_center1");
        public static final int loading_center3 = ResourceIds.readIntField(findResourceClass(DRAWABLE_CLASS),
                "loading_center3");
        public static final int loading_center5 = ResourceIds.readIntField(findResourceClass(DRAWABLE_CLASS),
                "loading_center5");
        public static final int loading_center7 = ResourceIds.readIntField(findResourceClass(DRAWABLE_CLASS),
                "loading_center7");
        public static final int loading_center9 = ResourceIds.readIntField(findResourceClass(DRAWABLE_CLASS),
                "loading_center9");
        public static final int loading_center11 = ResourceIds.readIntField(findResourceClass(DRAWABLE_CLASS),
                "loading_center11");
        public static final int loading_center13 = ResourceIds.readIntField(findResourceClass(DRAWABLE_CLASS),
                "loading_center13");
        public static final int loading_center15 = ResourceIds.readIntField(findResourceClass(DRAWABLE_CLASS),
                "loading_center15");
        public static final int loading_center17 = ResourceIds.readIntField(findResourceClass(DRAWABLE_CLASS),
                "loading_center17");
        public static final int loading_center19 = ResourceIds.readIntField(findResourceClass(DRAWABLE_CLASS),
                "loading_center19");
        public static final int loading_center21 = ResourceIds.readIntField(findResourceClass(DRAWABLE_CLASS),
                "loading_center21");
        /**
         * Short, generic names. The field name and the string are identical, so a rename on either
         * side breaks the match unless both change.
         */
        public static final int big = ResourceIds.readIntField(findResourceClass(DRAWABLE_CLASS),
                "big");
        public static final int middle = ResourceIds.readIntField(findResourceClass(DRAWABLE_CLASS),
                "middle");
        public static final int small = ResourceIds.readIntField(findResourceClass(DRAWABLE_CLASS),
                "small");
        public static final int ic_launcher = ResourceIds.readIntField(findResourceClass(DRAWABLE_CLASS),
                "ic_launcher");
        public static final int liushishi = ResourceIds.readIntField(findResourceClass(DRAWABLE_CLASS),
                "liushishi");
        public static final int tvos_sso_bkcolor = ResourceIds.readIntField(findResourceClass(DRAWABLE_CLASS),
                "tvos_sso_bkcolor");
        public static final int tvos_sso_whitecolor = ResourceIds.readIntField(findResourceClass(DRAWABLE_CLASS),
                "tvos_sso_whitecolor");
        public static final int bg_pausead_left = ResourceIds.readIntField(findResourceClass(DRAWABLE_CLASS),
                "bg_pausead_left");
        public static final int bg_pausead_right = ResourceIds.readIntField(findResourceClass(DRAWABLE_CLASS),
                "bg_pausead_right");
        public static final int ad_close_button = ResourceIds.readIntField(findResourceClass(DRAWABLE_CLASS),
                "ad_close_button");
        public static final int page_item_default_icon = ResourceIds.readIntField(findResourceClass(DRAWABLE_CLASS),
                "page_item_default_icon");
        public static final int pause_ad_tip_bg = ResourceIds.readIntField(findResourceClass(DRAWABLE_CLASS),
                "pause_ad_tip_bg");
        public static final int qr_divide_line = ResourceIds.readIntField(findResourceClass(DRAWABLE_CLASS),
                "qr_divide_line");
        public static final int jumptip_bg = ResourceIds.readIntField(findResourceClass(DRAWABLE_CLASS),
                "jumptip_bg");
        public static final int right_arrow = ResourceIds.readIntField(findResourceClass(DRAWABLE_CLASS),
                "right_arrow");
        public static final int transparent_drawable = ResourceIds.readIntField(findResourceClass(DRAWABLE_CLASS),
                "transparent_drawable");
        public static final int multi_ad_text_bg = ResourceIds.readIntField(findResourceClass(DRAWABLE_CLASS),
                "multi_ad_text_bg");
        public static final int multi_ad_guide = ResourceIds.readIntField(findResourceClass(DRAWABLE_CLASS),
                "multi_ad_guide");
        public static final int jumpbg = ResourceIds.readIntField(findResourceClass(DRAWABLE_CLASS),
                "jumpbg");
    }

    /**
     * Holds string ids. It is initialized independently of the other two holders, on first use of
     * any of its own fields.
     */
    public static final class StringId {
        /**
         * A literal constant, set before the first lookup below and copied into each use.
         */
        private static final String STRING_CLASS = "string";

        public static final int hide_ad = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "hide_ad");
        public static final int click_through = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "click_through");
        /**
         * The field starts lower-case while the string starts with a capital C. The lookup follows
         * the string exactly as written.
         */
        public static final int captchaError = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "CaptchaError");

        /**
         * From here the Java names are camelCase while the strings use underscores. A field's
         * resource name is only known from its string argument, never by converting the field
         * name.
         */
        public static final int vipGuideTextVerificationCode = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "vip_guide_text_verification_code");
        public static final int vipInfoError = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "vip_info_error");
        /**
         * vipInfoError2 reads a string ending _2. Changing the field's number suffix does not
         * change which resource is read.
         */
        public static final int vipInfoError2 = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "vip_info_error_2");
        public static final int vipInfoNull = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "vip_info_null");
        public static final int vipNobuyNomember = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "vip_nobuy_nomember");
        public static final int vipNobuyVipmember = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "vip_nobuy_vipmember");
        public static final int vipPushErrorMessage = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "vip_push_error_message");
        public static final int visitInternetError = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "visit_internet_error");
        public static final int voiceNosupported = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "voice_nosupported");
        public static final int voicePrompt = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "voice_prompt");
        /**
         * These three fields carry names that do not follow their strings. Keep each field paired
         * with the string it reads now, because callers depend on the field names and the
         * resources are matched by the strings.
         */
        public static final int vvSourceSecondaryOnly = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "vv_source_pps_only");
        public static final int vvSourcePrimaryOnly = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "vv_source_qiyi_only");
        public static final int vvSourceBoth = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "vv_source_qiyi_pps");

        public static final int weatherListLoading = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "weather_list_loading");
        public static final int weatherNoResult = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "weather_no_result");
        public static final int weatherSetting = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "weather_setting");
        public static final int weatherTitleArea = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "weather_title_area");
        public static final int weatherTitleCity = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "weather_title_city");
        public static final int weatherTitleProvince = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "weather_title_province");
        public static final int weatherUpdateInfo = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "weather_update_info");
        /**
         * The strings in this group carry an extra segment that the weekend field names leave out.
         * Look up the exact string to find a resource; the field name alone will not match it.
         */
        public static final int weekend1080p = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "weekend_haier_1080p");
        public static final int weekendActor = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "weekend_haier_actor");
        public static final int weekendAddExistTip = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "weekend_haier_add_exist_tip");
        public static final int weekendAddSuccessTip = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "weekend_haier_add_success_tip");
        public static final int weekendAddTip = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "weekend_haier_add_tip");
        public static final int weekendCinema = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "weekend_haier_cinema");
        public static final int weekendDownloadTip = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "weekend_haier_download_tip");
        public static final int weekendJiqing = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "weekend_haier_jiqing");
        public static final int weekendLength = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "weekend_haier_length");
        public static final int weekendMine = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "weekend_haier_mine");
        public static final int weekendType = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "weekend_haier_type");
        /**
         * Unlike the entries just above, these weekend strings have no extra segment. The naming
         * of the strings is not uniform within the group, so each one must be checked on its own.
         */
        public static final int weekendStorageTip = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "weekend_storage_tip");
        public static final int weekendStorageTipRight = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "weekend_storage_tip_right");
        public static final int weekendTip = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "weekend_tip");
        public static final int weekendTitle = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "weekend_title");
        public static final int windowCannotPreview = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "window_cannot_preview");
        public static final int windowPreviewFinishTip = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "window_preview_finish_tip");

        /**
         * wrongPhoneNum reads wrong_phone_num, the usual camelCase-to-underscore pairing. As
         * everywhere here, the string is what the lookup uses.
         */
        public static final int wrongPhoneNum = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "wrong_phone_num");
        /**
         * Short names whose field and string are identical.
         */
        public static final int xiang = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "xiang");
        public static final int year = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "year");
        public static final int you = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "you");

        /**
         * The zifei fields read zifei_ strings. The vip_update suffix in the string maps to
         * VipUpdate in the field name.
         */
        public static final int zifeiChoiceFree = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "zifei_choice_free");
        public static final int zifeiChoiceVip = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "zifei_choice_vip");
        public static final int zifeiChoiceVipUpdate = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "zifei_choice_vip_update");

        /**
         * Declared after the zifei entries rather than beside the other short names above. No
         * initializer reads another field, so this position does not change any value.
         */
        public static final int xia = ResourceIds.readIntField(findResourceClass(STRING_CLASS),
                "xia");
    }
}
