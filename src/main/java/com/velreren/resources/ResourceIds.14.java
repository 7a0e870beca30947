package com.velreren.resources;

/**
 * Holds resource ids that are looked up at run time by name, not compile-time constants. Each
 * nested class covers one resource type, and the type string it passes to findResourceClass has to
 * match that group.
 */
public final class ResourceIds {

    // Maps dimension resource names to integer ids.
    public static final class Dimen {
        /**
         * Each field gets its value from a call that runs when Dimen is first initialized. That
         * happens on the first access to any one of its fields, so every lookup below runs at that
         * moment, in textual order, on the accessing thread. The initializer is a method call, so
         * none of these is a constant expression. Callers read the field at run time instead of
         * having the value inlined, and the fields cannot be used as case labels in a switch. If
         * any one call throws, Dimen fails to initialize, and every later access to any of its
         * fields fails too, not only the one with the bad name.
         */
        public static final int albumBottomMarginright = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "album_bottom_marginright");
        /**
         * Field names are the literal with each underscore dropped and the letter after it
         * upper-cased. Other letters are kept as written. For example, "keyboard_mid_key_width"
         * gives keyboardMidKeyWidth, and "album_bottom_marginright" gives albumBottomMarginright
         * with a lower-case r. The string literal alone decides what is read: renaming the field
         * changes nothing, while editing the literal changes the resource.
         */
        public static final int keyboardMidKeyWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "keyboard_mid_key_width");
        public static final int litchiLoadingAnimHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "litchi_loading_anim_height");
        public static final int litchiLoadingAnimWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "litchi_loading_anim_width");
        public static final int litchiLoadingTitleimageHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "litchi_loading_titleimage_height");
        public static final int litchiLoadingTitleimageWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "litchi_loading_titleimage_width");
        /**
         * The countdown view width and its item width and height are read as separate resources.
         * Nothing here derives one from another or checks that they fit together.
         */
        public static final int liveCountdownViewItemHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "live_countdown_view_item_height");
        public static final int liveCountdownViewItemWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "live_countdown_view_item_width");
        public static final int liveCountdownViewWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "live_countdown_view_width");
        public static final int liveTagHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "live_tag_height");
        public static final int liveTagMarginRight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "live_tag_margin_right");
        public static final int liveTagMarginTop = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "live_tag_margin_top");
        public static final int liveTagTextSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "live_tag_text_size");
        public static final int liveTagWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "live_tag_width");
        public static final int liveTimeDecTextSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "live_time_dec_text_size");
        public static final int liveTimeSplitImgWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "live_time_split_img_width");
        public static final int liveTimeUnitMarginTop = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "live_time_unit_margin_top");
        public static final int liveTimeUnitTextSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "live_time_unit_text_size");
        public static final int liveTitleMarginBottom = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "live_title_margin_bottom");
        public static final int liveTitleTextSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "live_title_text_size");
        public static final int loadingAnimHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "loading_anim_height");
        public static final int loadingAnimMargintop = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "loading_anim_margintop");
        public static final int loadingAnimWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "loading_anim_width");
        public static final int loadingDeriveHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "loading_derive_height");
        public static final int loadingDeriveMarginTop = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "loading_derive_margin_top");
        public static final int loadingDeriveWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "loading_derive_width");
        public static final int loadingLogoHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "loading_logo_height");
        public static final int loadingLogoMarginleft = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "loading_logo_marginleft");
        public static final int loadingLogoWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "loading_logo_width");
        /**
         * The literal keeps its inner capital ("marginTop"), and lookups by name must match case
         * exactly. Writing "loading_margin_top" would give the same field name but name a
         * different resource.
         */
        public static final int loadingMarginTop = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "loading_marginTop");
        public static final int loadingSpeedTxtMargintop = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "loading_speed_txt_margintop");
        public static final int loadingSpeedTxtSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "loading_speed_txt_size");
        public static final int loadingTitleimageWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "loading_titleimage_width");
        public static final int loadingTxtNameMarginLeftAndRight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "loading_txt_name_margin_left_and_right");
        public static final int mainPageLongEdgeLength = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "main_page_long_edge_length");
        public static final int mainPageRecommendItemTextSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "main_page_recommend_item_text_size");
        public static final int mainPageShadingOffset = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "main_page_shading_offset");
        public static final int mainPageShortEdgeLength = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "main_page_short_edge_length");
        public static final int minitvSearchHintTxtSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "minitv_search_hint_txt_size");
        public static final int minitvSuggestionResultHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "minitv_suggestion_result_height");
        /**
         * The upper-case "VH" in the literal is part of the resource name and must stay as
         * written. Only the underscores are dropped in the field name.
         */
        public static final int mixVHAlbumTextFontSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "mix_VH_album_text_font_size");
        public static final int netChatDividerLineHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "net_chat_divider_line_height");
        public static final int netChatDividerLineMarginLeft = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "net_chat_divider_line_margin_left");
        public static final int netChatDividerLineMarginRight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "net_chat_divider_line_margin_right");
        /**
         * The field name copies the literal's spelling ("Magin"). Changing only the field name
         * keeps reading the same resource. Changing the literal reads a different one.
         */
        public static final int netChatLabelMaginLeft = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "net_chat_label_maginLeft");
        public static final int netChatLabelTxtSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "net_chat_label_txt_size");
        public static final int netChatLabelWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "net_chat_label_width");
        public static final int netChatPanelHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "net_chat_panel_height");
        public static final int netChatPanelWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "net_chat_panel_width");
        public static final int netChatTxtSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "net_chat_txt_size");
        /**
         * This entry sorts ahead of the "no_favorite_..." names because entries are ordered by
         * resource name, and upper-case 'R' comes before '_' in ASCII. The order has no effect
         * beyond the sequence in which lookups run during initialization.
         */
        public static final int noResultAboveMoveHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "noResult_aboveMove_height");
        public static final int noFavoriteAlbumAlterImageHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "no_favorite_album_alter_image_height");
        public static final int noFavoriteAlbumAlterImageMargintop = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "no_favorite_album_alter_image_margintop");
        public static final int noFavoriteAlbumAlterImageWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "no_favorite_album_alter_image_width");
        public static final int noGuessResultTextSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "no_guess_result_text_size");
        public static final int noProgramAlertDialogHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "no_program_alert_dialog_height");
        public static final int noProgramAlertDialogWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "no_program_alert_dialog_width");
        public static final int pageIndexFontSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "page_index_font_size");
        public static final int pageMenuAlertMsgFontSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "page_menu_alert_msg_font_size");
        public static final int pageTotalCountFontSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "page_total_count_font_size");
        public static final int pauseAddesLeftmargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "pause_addes_leftmargin");
        public static final int pauseAddesRightmargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "pause_addes_rightmargin");
        public static final int pauseAddesSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "pause_addes_size");
        public static final int pauseAddesTopmargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "pause_addes_topmargin");
        public static final int pauseAddivideLeftmargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "pause_addivide_leftmargin");
        public static final int pauseAddivideRightmargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "pause_addivide_rightmargin");
        public static final int pauseAddivideTopmargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "pause_addivide_topmargin");
        public static final int pauseAddivideWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "pause_addivide_width");
        public static final int pauseAdtitleLeftmargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "pause_adtitle_leftmargin");
        public static final int pauseAdtitleRightmargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "pause_adtitle_rightmargin");
        public static final int pauseAdtitleSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "pause_adtitle_size");
        public static final int pauseAdtitleTopmargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "pause_adtitle_topmargin");
        public static final int pauseButtonLayoutWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "pause_button_layout_width");
        public static final int pauseQrHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "pause_qr_height");
        public static final int pauseQrLeftmargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "pause_qr_leftmargin");
        public static final int pauseQrRightmargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "pause_qr_rightmargin");
        public static final int pauseQrTopmargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "pause_qr_topmargin");
        public static final int pauseQrWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "pause_qr_width");
        public static final int pauseRightTopmargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "pause_right_topmargin");
        public static final int pauseTagTxtHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "pause_tag_txt_height");
        public static final int pauseTagTxtLeftmargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "pause_tag_txt_leftmargin");
        public static final int pauseTagTxtSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "pause_tag_txt_size");
        public static final int pauseTagTxtTopmargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "pause_tag_txt_topmargin");
        public static final int pauseTagTxtWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "pause_tag_txt_width");
        public static final int phoneImageTipMarginBottom = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "phone_image_tip_marginBottom");
        public static final int phoneImageTipMarginRight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "phone_image_tip_marginRight");
        /**
         * The literal is spelled "pannel", and the field copies it. The
         * "video_player_bottom_pannel_..." names further down use the same spelling and must match
         * it exactly.
         */
        public static final int playBottomPannelHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "play_bottom_pannel_height");
        /**
         * The half size is its own resource, read separately from play_button_size below. If
         * play_button_size is changed to 80, this value stays whatever its own resource holds. It
         * becomes 40 only if that resource is edited too.
         */
        public static final int playButtonHalfSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "play_button_half_size");
        public static final int playButtonHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "play_button_height");
        public static final int playButtonMarginTop = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "play_button_marginTop");
        public static final int playButtonSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "play_button_size");
        public static final int playButtonWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "play_button_width");
        public static final int playTextVideoTimeHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "play_text_video_time_height");
        public static final int playTextVideoTimeMargintop = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "play_text_video_time_margintop");
        public static final int playerAdTipLayoutHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "player_ad_tip_layout_height");
        public static final int playerAdTipMarginTop = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "player_ad_tip_margin_top");
        public static final int playerBtnReplayHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "player_btn_replay_height");
        public static final int playerBtnReplayMarginTop = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "player_btn_replay_marginTop");
        public static final int playerBtnReplayWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "player_btn_replay_width");
        public static final int playerButtonWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "player_button_width");
        public static final int playerDefinitionWidgetDividerPadding = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "player_definition_widget_divider_padding");
        public static final int playerSeekbarLeftMargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "player_seekbar_left_margin");
        public static final int playerSeekbarTimeLeftMargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "player_seekbar_time_left_margin");
        public static final int playerSeekbarWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "player_seekbar_width");
        public static final int playerSettingTxtSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "player_setting_txt_size");
        public static final int playerTabContentHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "player_tab_content_height");
        public static final int playerTabWidgetHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "player_tab_widget_height");
        public static final int playerTipLayoutHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "player_tip_layout_height");
        public static final int playerTipMarginTop = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "player_tip_margin_top");
        public static final int playerVideoNameSmallScreenMarginTop = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "player_video_name_small_screen_marginTop");
        public static final int playingMarginTop = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "playing_margin_top");
        public static final int progressHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "progress_height");
        public static final int progressMargintop = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "progress_margintop");
        public static final int progressWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "progress_width");
        /**
         * This is read separately from qiyi_logo_width below, so the two are not kept consistent
         * here. Changing the full width does not change the half width.
         */
        public static final int qiyiLogoHalfWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "qiyi_logo_half_width");
        public static final int qiyiLogoHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "qiyi_logo_height");
        public static final int qiyiLogoMarginRight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "qiyi_logo_margin_right");
        public static final int qiyiLogoMarginTop = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "qiyi_logo_margin_top");
        public static final int qiyiLogoWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "qiyi_logo_width");
        /**
         * This field differs from qiyiLogoHeight above only by the case of one letter, but it
         * reads a different resource ("qiyilogo_height" versus "qiyi_logo_height"). The same holds
         * for the other qiyilogo and qiyiLogo pairs. Swapping one for the other reads a different
         * value, and merging them leaves only one of the two resources in use.
         */
        public static final int qiyilogoHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "qiyilogo_height");
        public static final int qiyilogoMarginLeft = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "qiyilogo_marginLeft");
        public static final int qiyilogoMarginTop = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "qiyilogo_marginTop");
        public static final int qiyilogoWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "qiyilogo_width");
        public static final int radioGroupLeftMargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "radio_group_left_margin");
        public static final int resultNothingTextSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "result_nothing_text_size");
        public static final int searchActorListHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "search_actor_list_height");
        public static final int searchActorListItemMarginbottom = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "search_actor_list_item_marginbottom");
        public static final int searchActorListItemMargintop = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "search_actor_list_item_margintop");
        public static final int searchActorListItemPaddingleft = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "search_actor_list_item_paddingleft");
        public static final int searchActorListItemTextFontSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "search_actor_list_item_text_font_size");
        public static final int searchActorListItemWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "search_actor_list_item_width");
        public static final int searchButtonHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "search_button_height");
        public static final int searchButtonMarginTop = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "search_button_marginTop");
        public static final int searchButtonMarginright = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "search_button_marginright");
        public static final int searchButtonWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "search_button_width");
        public static final int searchIconPaddingleft = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "search_icon_paddingleft");
        public static final int searchInputFrameHintTextFontSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "search_input_frame_hint_text_font_size");
        public static final int searchInputFramePaddingbottom = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "search_input_frame_paddingbottom");
        public static final int searchInputFramePaddingleft = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "search_input_frame_paddingleft");
        public static final int searchInputFramePaddingright = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "search_input_frame_paddingright");
        public static final int searchInputFramePaddingtop = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "search_input_frame_paddingtop");
        public static final int searchInputFrameWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "search_input_frame_width");
        /**
         * The literal is spelled "keybard", and the field copies it. Lookup is by this exact
         * string.
         */
        public static final int searchKeybardMargintop = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "search_keybard_margintop");
        public static final int searchResultKeywordTextviewMarginleft = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "search_result_keyword_textview_marginleft");
        /**
         * The literal is spelled "tittle", and the field copies it. Lookup is by this exact
         * string.
         */
        public static final int searchTittleHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "search_tittle_height");
        public static final int searchViewWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "search_view_width");
        public static final int seekBarHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "seek_bar_height");
        public static final int seekBarLayoutHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "seek_bar_layout_height");
        /**
         * The general layout margin and the bottom margin below are separate resources. Nothing
         * here makes one override or default to the other.
         */
        public static final int seekBarLayoutMargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "seek_bar_layout_margin");
        public static final int seekBarLayoutMarginbottom = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "seek_bar_layout_marginbottom");
        public static final int seekBarVideoNameMargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "seek_bar_video_name_margin");
        public static final int seekBarVideoNameTextSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "seek_bar_video_name_text_size");
        public static final int selectedMaskHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "selected_mask_height");
        public static final int selectedMaskMarginTop = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "selected_mask_marginTop");
        public static final int selectedMaskWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "selected_mask_width");
        public static final int smallVideoMarginTop = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "small_video_margin_top");
        public static final int smallVideoViewHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "small_video_view_height");
        public static final int smallVideoViewWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "small_video_view_width");
        public static final int splashHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "splash_height");
        public static final int splashWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "splash_width");
        public static final int startadHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "startad_height");
        /**
         * The same holds for startadMargin and startadMarginBottom. Each reads its own resource
         * independently.
         */
        public static final int startadMargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "startad_margin");
        public static final int startadMarginBottom = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "startad_margin_bottom");
        public static final int startadWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "startad_width");
        public static final int startaddesLeftMargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "startaddes_leftMargin");
        public static final int startaddesRightMargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "startaddes_rightMargin");
        public static final int startaddesSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "startaddes_size");
        public static final int startaddesTopMargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "startaddes_topMargin");
        public static final int startadlineLeftMargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "startadline_leftMargin");
        public static final int startadlineRightMargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "startadline_rightMargin");
        public static final int startadlineTopMargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "startadline_topMargin");
        public static final int startadqrHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "startadqr_height");
        public static final int startadqrTopmargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "startadqr_topmargin");
        public static final int startadqrWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "startadqr_width");
        public static final int startadtitleLeftMargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "startadtitle_leftMargin");
        public static final int startadtitleRightMargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "startadtitle_rightMargin");
        public static final int startadtitleSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "startadtitle_size");
        public static final int startadtitleTopMargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "startadtitle_topMargin");
        public static final int startmultiadBotmargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "startmultiad_botmargin");
        public static final int startmultiadGuideHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "startmultiad_guide_height");
        public static final int startmultiadGuideWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "startmultiad_guide_width");
        public static final int startmultiadHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "startmultiad_height");
        public static final int startmultiadTxtHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "startmultiad_txt_height");
        public static final int startmultiadTxtSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "startmultiad_txt_size");
        public static final int startmultiadTxtTopmargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "startmultiad_txt_topmargin");
        public static final int startmultiadTxtWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "startmultiad_txt_width");
        public static final int startmultiadWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "startmultiad_width");
        /**
         * The literal is spelled "cornor", and the field copies it. Both the width and height
         * entries use this spelling.
         */
        public static final int subjectCornorimageHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "subject_cornorimage_height");
        public static final int subjectCornorimageWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "subject_cornorimage_width");
        public static final int subjectVerticalImageHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "subject_vertical_image_height");
        public static final int subjectVerticalImageWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "subject_vertical_image_width");
        public static final int tabTextHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "tab_text_height");
        public static final int tabTextWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "tab_text_width");
        public static final int tagItemIndexMarginleft = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "tag_item_index_marginleft");
        public static final int tagListButtonBigWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "tag_list_button_big_width");
        public static final int tagListButtonHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "tag_list_button_height");
        public static final int tagListButtonWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "tag_list_button_width");
        public static final int tagListItemMargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "tag_list_item_margin");
        public static final int tagListItemTextSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "tag_list_item_text_size");
        public static final int tagListSearchMinHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "tag_list_search_min_height");
        public static final int tagListSearchWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "tag_list_search_width");
        public static final int tagNameFontSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "tag_name_font_size");
        public static final int tcl4kTabMarginLeft = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "tcl4k_tab_margin_left");
        public static final int tcl4kTabMarginTop = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "tcl4k_tab_margin_top");
        public static final int tileGap = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "tile_gap");
        /**
         * This group mixes naming styles. "time_text_layout_marginBottom" and
         * "time_text_marginLeft" have inner capitals, while "time_text_margin_right" and
         * "time_text_margin_top" use underscores. All of them give fields ending in MarginXxx, so
         * the field name cannot show which style the resource uses. Check the literal before
         * editing.
         */
        public static final int timeTextLayoutMarginBottom = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "time_text_layout_marginBottom");
        public static final int timeTextLayoutMarginRight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "time_text_layout_marginRight");
        public static final int timeTextLayoutMarginTop = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "time_text_layout_marginTop");
        public static final int timeTextMarginLeft = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "time_text_marginLeft");
        public static final int timeTextMarginRight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "time_text_margin_right");
        public static final int timeTextMarginTop = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "time_text_margin_top");
        public static final int titleButtonHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "title_button_height");
        public static final int titleButtonWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "title_button_width");
        public static final int titleNameFontSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "title_name_font_size");
        public static final int verticalAlbumTitleFontSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "vertical_album_title_font_size");
        /**
         * Names with the "vidaa_" prefix and names with the "vidda_" prefix below are separate
         * resources. A field in one set never reads a name from the other.
         */
        public static final int vidaaFavMarginTop = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "vidaa_fav_margin_top");
        public static final int vidaaLoadingHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "vidaa_loading_height");
        public static final int vidaaLoadingProgressMarginLeft = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "vidaa_loading_progress_margin_left");
        public static final int vidaaLoadingProgressWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "vidaa_loading_progress_width");
        public static final int vidaaLoadingTextMargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "vidaa_loading_text_margin");
        public static final int vidaaLoadingTextSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "vidaa_loading_text_size");
        public static final int vidaaLoadingWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "vidaa_loading_width");
        public static final int vidaaPlayButtonMarginTop = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "vidaa_play_button_margin_top");
        public static final int vidaaPlayButtonSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "vidaa_play_button_size");
        public static final int vidaaSeekTextSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "vidaa_seek_text_size");
        public static final int vidaaSysTimeMarginRight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "vidaa_sys_time_margin_right");
        public static final int vidaaSysTimeMarginTop = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "vidaa_sys_time_margin_top");
        public static final int vidaaSysTimeTextSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "vidaa_sys_time_text_size");
        public static final int vidaaTimeTextSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "vidaa_time_text_size");
        public static final int vidaaTipMarginTop = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "vidaa_tip_margin_top");
        public static final int vidaaTopRightMargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "vidaa_top_right_margin");
        /**
         * The msg1 and msg2 margins are separate resources. Neither is offset from the other in
         * this code.
         */
        public static final int vidaaTopRightMsg1MarginTop = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "vidaa_top_right_msg1_margin_top");
        public static final int vidaaTopRightMsg2MarginTop = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "vidaa_top_right_msg2_margin_top");
        public static final int vidaaTopRightWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "vidaa_top_right_width");
        public static final int vidaaVideoBottomPanelHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "vidaa_video_bottom_panel_height");
        public static final int vidaaVideoNameMarginTop = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "vidaa_video_name_margin_top");
        public static final int vidaaVideoNameMarginleft = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "vidaa_video_name_marginleft");
        public static final int vidaaVideoNameMaxWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "vidaa_video_name_max_width");
        public static final int vidaaVideoNameTextSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "vidaa_video_name_text_size");
        public static final int vidaaVideoTopPanelHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "vidaa_video_top_panel_height");
        /**
         * The first entry with the "vidda_" prefix. It sorts after every "vidaa_" entry because
         * 'd' comes after 'a' at the fourth character.
         */
        public static final int viddaBadgeHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "vidda_badge_height");
        public static final int viddaBadgeMargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "vidda_badge_margin");
        public static final int viddaFavMarginLeft = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "vidda_fav_margin_left");
        public static final int viddaFavWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "vidda_fav_width");
        public static final int viddaProgressRoundWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "vidda_progress_round_width");
        public static final int viddaProgressTextSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "vidda_progress_text_size");
        public static final int viddaProgressWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "vidda_progress_width");
        public static final int videoDescriptionMarginTop = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "video_description_marginTop");
        public static final int videoDescriptionWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "video_description_width");
        public static final int videoLoadingHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "video_loading_height");
        public static final int videoLoadingWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "video_loading_width");
        public static final int videoNameMarginTop = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "video_name_margin_top");
        public static final int videoNameMarginleft = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "video_name_marginleft");
        public static final int videoNameMaxWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "video_name_max_width");
        public static final int videoNameTextSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "video_name_text_size");
        public static final int videoPlayTextSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "video_play_text_size");
        /**
         * The container, frame, frame margin and panel heights for the bottom panel are four
         * independent resources. No sum or difference among them is computed or checked here.
         */
        public static final int videoPlayerBottomPannelContainerHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "video_player_bottom_pannel_container_height");
        public static final int videoPlayerBottomPannelFrameHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "video_player_bottom_pannel_frame_height");
        public static final int videoPlayerBottomPannelFrameMarginTop = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "video_player_bottom_pannel_frame_margin_top");
        public static final int videoPlayerBottomPannelHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "video_player_bottom_pannel_height");
        public static final int videoPlayerBottomPannelMarginBottom = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "video_player_bottom_pannel_marginBottom");
        public static final int videoPlayerBottomPannelTextSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "video_player_bottom_pannel_text_size");
        public static final int videoStreamTextSize = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "video_stream_text_size");
        public static final int videoToastMarginBottom = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "video_toast_margin_bottom");
        public static final int volumeMargin = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "volume_margin");
        /**
         * Like the other half values, this is read on its own rather than computed from a full
         * width, so updating one resource does not update the other.
         */
        public static final int volumeWidgetHalfWidth = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "volume_widget_half_width");
        public static final int volumeWidgetHeight = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "volume_widget_height");
    }
}
