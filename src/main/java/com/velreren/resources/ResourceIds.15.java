package com.velreren.resources;

/**
 * Resource ids resolved at class load time by looking up fields of the
 * generated resource classes by name.
 */
public final class ResourceIds {

	/**
	 * Holds dimension ids. Its initializers run only when Dimen itself is first used, not when
	 * ResourceIds or Color2 is, so a failing lookup here shows up at the first read of a Dimen
	 * field. If any initializer throws, the JVM wraps it in ExceptionInInitializerError, and every
	 * later use of Dimen fails with NoClassDefFoundError rather than trying the lookups again.
	 */
	public static final class Dimen {

		/**
		 * Every field uses the same two steps: find the class for a resource type by its short
		 * type name, then read the int field with the exact resource name. Here that is type
		 * "dimen" and name "album_bottom_marginright". Because the value comes from a method call,
		 * these fields are not compile-time constants. They cannot be switch case labels or
		 * annotation values, and other classes read them at run time instead of inlining them.
		 */
		public static final int albumBottomMarginright = ResourceIds
				.readIntField(ResourceIds.findResourceClass("dimen"),
						"album_bottom_marginright");

		public static final int volumeWidgetWidth = ResourceIds
				.readIntField(ResourceIds.findResourceClass("dimen"),
						"volume_widget_width");

		/**
		 * Only the string decides which resource is read. The Java name need not mirror it, as
		 * here, where "anim" and the mixed-case "marginTop" appear only in the string. Renaming
		 * the Java field changes nothing about the lookup, but editing the string points it at a
		 * different name.
		 */
		public static final int welcomMarginTop = ResourceIds
				.readIntField(ResourceIds.findResourceClass("dimen"),
						"welcom_anim_marginTop");

		public static final int welcomMarginleft = ResourceIds
				.readIntField(ResourceIds.findResourceClass("dimen"),
						"welcom_anim_marginleft");
	}

	/**
	 * Holds color ids, one per named resource. The initializers run top to bottom when Color2 is
	 * first used. If one lookup throws, the fields after it are never assigned and the whole class
	 * stays unusable for the rest of the process. The JVM runs this initialization once per class
	 * loader, and every thread sees the assigned values afterwards. Entries are ordered by the
	 * looked-up string in character-code order, not by the Java name. Capitals sort before
	 * lowercase letters, which is why "Gray" comes first. New entries should go where their string
	 * sorts.
	 */
	public static final class Color2 {

		/**
		 * Java field names are case sensitive, so "Gray" here and "gray" further down are two
		 * distinct resources. Keep both strings as written and do not merge them.
		 */
		public static final int capitalGray = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "Gray");

		/**
		 * Each string must match the generated field name character for character, including
		 * spellings such as "foucs", "nomal", "hight" and "backgroud". Changing the spelling here
		 * alone makes the lookup ask for a name the resource class may not have.
		 */
		public static final int a43VideoTextFoucs = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"a43_video_text_foucs");

		public static final int a43VideoTextNormal = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"a43_video_text_normal");

		/**
		 * findResourceClass("color") is called again for every field, so its cost is paid once per
		 * entry on first use of Color2. Any caching of the class has to live inside that method.
		 */
		public static final int accountFoucsColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "account_foucs_color");

		public static final int actorListBackground = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"actor_list_background");

		public static final int actorListItemBackground = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"actor_list_item_background");

		public static final int actorListItemHightBackground = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"actor_list_item_hight_background");

		public static final int adCornerTagBg = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "ad_corner_tag_bg");

		public static final int adDescription = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "ad_description");

		public static final int adMultiTextDesc = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "ad_multi_text_desc");

		public static final int adPlayingDesc = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "ad_playing_desc");

		public static final int adPlayingTitle = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "ad_playing_title");

		public static final int adTitle = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "ad_title");

		public static final int albumDateTextColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "album_date_text_color");

		public static final int albumDesTextColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "album_des_text_color");

		public static final int albumDetailVideoMarkColor = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"album_detail_video_mark_color");

		public static final int albumInfoTextColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "album_info_text_color");

		public static final int albumListDefaultTextColor = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"album_list_default_text_color");

		public static final int albumListDefaultTextColorH = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"album_list_default_text_color_h");

		public static final int albumListHighlightTextColor = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"album_list_highlight_text_color");

		public static final int albumListTextColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "album_list_text_color");

		public static final int albumTextFocus = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "album_text_focus");

		public static final int albumTextNormal = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "album_text_normal");

		public static final int albumTitleTextColor = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"album_title_text_color");

		public static final int albumYellow = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "album_yellow");

		public static final int albumviewFocusColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "albumview_focus_color");

		public static final int albumviewNormalColor = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"albumview_normal_color");

		public static final int albumviewScoreColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "albumview_score_color");

		public static final int allChannelBackground = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"all_channel_background");

		public static final int appAllItemnColorFoucs = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"app_all_itemn_color_foucs");

		public static final int appItemBg = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "app_item_bg");

		public static final int bgAlbumHorizontalItemImage = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"bg_album_horizontal_item_image");

		public static final int bgColorPlayingAd = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "bg_color_playing_ad");

		public static final int bgColorStartAd = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "bg_color_start_ad");

		public static final int bitstreamColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "bitstream_color");

		public static final int black = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "black");

		public static final int blackOpacity50 = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "black_opacity_50");

		public static final int buttonTextColorFocus = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"button_text_color_focus");

		public static final int buttonTextColorNormal = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"button_text_color_normal");

		public static final int cardDayColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "card_day_color");

		public static final int cardGreyColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "card_grey_color");

		public static final int cardPopupColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "card_popup_color");

		public static final int cardWriteColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "card_write_color");

		public static final int carouselItemChannelFocus = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"carousel_item_channel_focus");

		public static final int carouselItemChannelSelected = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"carousel_item_channel_selected");

		public static final int carouselItemChannelidSpread = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"carousel_item_channelid_spread");

		public static final int carouselItemChannelnameNormal = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"carousel_item_channelname_normal");

		public static final int carouselItemChannelnameSpread = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"carousel_item_channelname_spread");

		public static final int carouselItemProgrammeLiveGray = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"carousel_item_programme_live_gray");

		public static final int carouselItemProgrammeName = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"carousel_item_programme_name");

		public static final int carouselItemProgrammeTag = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"carousel_item_programme_tag");

		public static final int carouselItemProgrammeTime = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"carousel_item_programme_time");

		public static final int carouselItemTvnameNormal = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"carousel_item_tvname_normal");

		public static final int carouselItemTvnameSpread = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"carousel_item_tvname_spread");

		public static final int carouselTimeColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "carousel_time_color");

		public static final int carouselTipColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "carousel_tip_color");

		public static final int carouselTxtHighlight = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"carousel_txt_highlight");

		public static final int carouselTxtNormal = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "carousel_txt_normal");

		public static final int channelAllBackground = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"channel_all_background");

		public static final int channelPropFocusColor = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"channel_prop_focus_color");

		public static final int channelPropNomalColor = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"channel_prop_nomal_color");

		public static final int channelResFoucsColor = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"channel_res_foucs_color");

		public static final int channelResNormalColor = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"channel_res_normal_color");

		public static final int commonFoucsColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "common_foucs_color");

		/**
		 * Several fields below have a Java name unrelated to their looked-up string. The string is
		 * what must keep tracking the resource. The Java name is only what callers compile
		 * against, so the two can be renamed independently.
		 */
		public static final int vendorBgColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "cvte_bg_color");

		public static final int dark = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "dark");

		public static final int definationButtonColor = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"defination_button_color");

		public static final int detailDescBg = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "detail_desc_bg");

		public static final int detailFullDescBg = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "detail_full_desc_bg");

		public static final int dialogTextColorSel = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"dialog_text_color_sel");

		public static final int dialogTextColorUnsel = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"dialog_text_color_unsel");

		/**
		 * The "vendor" fields follow the same rule. The prefix in the string is part of the
		 * resource name and must stay, even though the Java name does not repeat it.
		 */
		public static final int vendorRadioGroupTxtColorDefault = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"domyvod_radio_group_txt_color_default");

		public static final int vendorRadioGroupTxtColorDisabled = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"domyvod_radio_group_txt_color_disabled");

		public static final int vendorRadioGroupTxtColorFocused = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"domyvod_radio_group_txt_color_focused");

		public static final int vendorRadioGroupTxtColorSelected = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"domyvod_radio_group_txt_color_selected");

		public static final int fullscreenVideoMainContainerBgColor = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"fullscreen_video_main_container_bg_color");

		public static final int globalGreen = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "global_green");

		/**
		 * This is a different resource from capitalGray above. See the case note there.
		 */
		public static final int gray = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "gray");

		public static final int green = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "green");

		public static final int cinemaAlbumName = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"haier_cinema_album_name");

		public static final int cinemaDetail = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "haier_cinema_detail");

		public static final int cinemaDetailDes = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"haier_cinema_detail_des");

		public static final int cinemaTip = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "haier_cinema_tip");

		public static final int highlightTime = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "highlight_time");

		public static final int homePageTextColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "home_page_text_color");

		public static final int homeTabNameTextFocus = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"home_tab_name_text_focus");

		public static final int homeTabNameTextFocusGreen = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"home_tab_name_text_focus_green");

		public static final int homeTabNameTextFocusRed = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"home_tab_name_text_focus_red");

		public static final int homeTabNameTextFocusShaderEnd = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"home_tab_name_text_focus_shader_end");

		public static final int homeTabNameTextFocusShaderStart = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"home_tab_name_text_focus_shader_start");

		public static final int homeTabNameTextNormal = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"home_tab_name_text_normal");

		public static final int homeTabNameTextTailShaderEnd = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"home_tab_name_text_tail_shader_end");

		public static final int homeTabNameTextTailShaderStart = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"home_tab_name_text_tail_shader_start");

		public static final int homeTopbarNameTextFocusShaderEnd = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"home_topbar_name_text_focus_shader_end");

		public static final int homeTopbarNameTextFocusShaderStart = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"home_topbar_name_text_focus_shader_start");

		public static final int homeTopbarNameVipShaderEnd = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"home_topbar_name_vip_shader_end");

		public static final int homeTopbarNameVipShaderStart = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"home_topbar_name_vip_shader_start");

		public static final int hotSearch = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "hot_search");

		public static final int vendorBlue = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "huawei_blue");

		public static final int imailGuideYellow = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "imail_guide_yellow");

		public static final int imailItemImageBg = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "imail_item_image_bg");

		public static final int imailLayerBg = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "imail_layer_bg");

		public static final int imailLayerTextDescript = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"imail_layer_text_descript");

		public static final int imailLayerTextTime = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "imail_layer_text_time");

		public static final int imailLayerTranslucentBg = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"imail_layer_translucent_bg");

		public static final int imailOverdue = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "imail_overdue");

		public static final int imailQrDefaultBg = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "imail_qr_default_bg");

		public static final int imailSuggestPressedBg = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"imail_suggest_pressed_bg");

		public static final int imailTextGray = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "imail_text_gray");

		public static final int imailTextItem = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "imail_text_item");

		public static final int imailTextItemBlack = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "imail_text_item_black");

		public static final int imailTextItemTime = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "imail_text_item_time");

		public static final int imailTextOrange = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "imail_text_orange");

		public static final int imailTextWhite = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "imail_text_white");

		public static final int inputboxTabText = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "inputbox_tab_text");

		public static final int itemDesc = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "item_desc");

		public static final int itemDescFocus = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "item_desc_focus");

		public static final int itemName = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "item_name");

		public static final int itemNameFocus = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "item_name_focus");

		public static final int itemOption = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "item_option");

		public static final int itemTitle = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "item_title");

		public static final int jumptipTxtColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "jumptip_txt_color");

		public static final int jumptipTxtColorLight = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"jumptip_txt_color_light");

		public static final int keyboardBg = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "keyboard_bg");

		public static final int keyboardItemTextFocusColor = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"keyboard_item_text_focus_color");

		public static final int keyboardItemTextNormalColor = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"keyboard_item_text_normal_color");

		public static final int keyboardLetter = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "keyboard_letter");

		public static final int keyboardNum = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "keyboard_num");

		public static final int keyboardText = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "keyboard_text");

		public static final int keyboardTextHl = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "keyboard_text_hl");

		public static final int litchiKeybordColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "litchi_keybord_color");

		public static final int litchiRed = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "litchi_red");

		public static final int liveTipColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "live_tip_color");

		public static final int loginLeftBackground = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"login_left_background");

		public static final int loginQrtipColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "login_qrtip_color");

		public static final int loginRightBackground = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"login_right_background");

		public static final int loginSpliteLine1 = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "login_splite_line1");

		public static final int loginSpliteLine2 = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "login_splite_line2");

		public static final int loginT1 = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "login_t1");

		public static final int loginT2 = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "login_t2");

		public static final int loginT3 = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "login_t3");

		public static final int loginT4 = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "login_t4");

		public static final int loginT5 = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "login_t5");

		public static final int loginT6 = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "login_t6");

		public static final int loginTextColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "login_text_color");

		public static final int loginViewEditBgColor = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"login_view_edit_bg_color");

		public static final int loginViewHintColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "login_view_hint_color");

		public static final int loginViewHintColorHighlight = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"login_view_hint_color_highlight");

		public static final int loginViewMainInfo = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "login_view_main_info");

		public static final int loginViewTextColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "login_view_text_color");

		public static final int loginViewWarnningColor = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"login_view_warnning_color");

		public static final int mannerTipTxt = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "manner_tip_txt");

		public static final int menuPanelBlackBg = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "menu_panel_black_bg");

		public static final int menuPanelErrorTxt = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "menu_panel_error_txt");

		public static final int menuPanelGreen = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "menu_panel_green");

		public static final int menuPanelGreenF = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "menu_panel_green_f");

		public static final int menuPanelGrey = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "menu_panel_grey");

		public static final int menuPanelHorizonalLine = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"menu_panel_horizonal_line");

		public static final int menuPanelHorizonalLine2 = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"menu_panel_horizonal_line2");

		public static final int menuPanelParentItemNormal = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"menu_panel_parent_item_normal");

		public static final int menuPanelRed = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "menu_panel_red");

		public static final int menuPanelTabDesc = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "menu_panel_tab_desc");

		public static final int menuPanelTabTitleDefault = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"menu_panel_tab_title_default");

		public static final int menuPanelTextColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "menu_panel_text_color");

		public static final int menupanelTime = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "menupanel_time");

		public static final int minitvActionPanelBg = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"minitv_action_panel_bg");

		public static final int minitvBtnColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "minitv_btn_color");

		public static final int minitvImailUnreadAlbum = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"minitv_imail_unread_album");

		public static final int minitvImailUnreadPicture = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"minitv_imail_unread_picture");

		public static final int minitvImailUnreadVideo = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"minitv_imail_unread_video");

		public static final int minitvProgressBar = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "minitv_progress_bar");

		public static final int minitvProgressBarBg = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "minitv_progress_bar_bg");

		public static final int minitvProgressBarSecondry = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"minitv_progress_bar_secondry");

		public static final int minitvSearchHintTxtColor = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"minitv_search_hint_txt_color");

		public static final int minitvSearchSuggestClearTxtColor = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"minitv_search_suggest_clear_txt_color");

		public static final int minitvSuggestSearchBackgroundPanelColor = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"minitv_suggest_search_background_panel_color");

		public static final int minitvSuggestSearchBackgroundStrokeColor = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"minitv_suggest_search_background_stroke_color");

		public static final int mycenterTextColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "mycenter_text_color");

		public static final int mycenterUserTip = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "mycenter_user_tip");

		/**
		 * The capital L in "net_chat_Label_text" is part of the name being looked up. Lower-casing
		 * it would ask for a different field. It also explains why this entry sorts ahead of
		 * "net_chat_bottom_...".
		 */
		public static final int netChatLabelText = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "net_chat_Label_text");

		public static final int netChatBottomDescriptionHightLight = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"net_chat_bottom_description_hight_light");

		public static final int netChatBottomDescriptionNormal = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"net_chat_bottom_description_normal");

		public static final int netChatDividerLine = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "net_chat_divider_line");

		public static final int netChatLabelOverlay = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "net_chat_label_overlay");

		public static final int netChatOverlay = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "net_chat_overlay");

		public static final int netChatSpeedEndLine = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "net_chat_speed_end_line");

		public static final int netChatSpeedText = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "net_chat_speed_text");

		public static final int netChatStartSpeedLine = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"),
				"net_chat_start_speed_line");

		public static final int networkShadowColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "network_shadow_color");

		public static final int networkTextFoucsColor = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"network_text_foucs_color");

		public static final int noTextWarn = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "no_text_warn");

		public static final int normalTime = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "normal_time");

		public static final int offlineBtnTextGrey = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "offline_btn_text_grey");

		public static final int offlineButtonTextNotSupport = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"offline_button_text_not_support");

		public static final int offlineDialogTitleColor = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"offline_dialog_title_color");

		public static final int orange = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "orange");

		public static final int personTabTextNormal = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "person_tab_text_normal");

		public static final int playButtonTextFocusColor = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"play_button_text_focus_color");

		public static final int playButtonTextFocusColor2 = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"play_button_text_focus_color2");

		public static final int playButtonTextNormalColor = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"play_button_text_normal_color");

		public static final int playSeekBarBg = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "play_seek_bar_bg");

		public static final int playerMenuPanelBgColor = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"player_menu_panel_bg_color");

		public static final int progressBg = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "progress_bg");

		public static final int brandGray = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "qiyi_gray");

		public static final int brandGreen = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "qiyi_green");

		public static final int brandWarning = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "qiyi_warning");

		public static final int brandWrite = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "qiyi_write");

		public static final int qrBackgroud = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "qr_backgroud");

		public static final int radioGroupTxtColorDefault = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"radio_group_txt_color_default");

		public static final int radioGroupTxtColorDisabled = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"radio_group_txt_color_disabled");

		public static final int radioGroupTxtColorFocused = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"radio_group_txt_color_focused");

		public static final int radioGroupTxtColorSelected = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"radio_group_txt_color_selected");

		public static final int recDailynews = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "rec_dailynews");

		public static final int recHistoryPop = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "rec_history_pop");

		public static final int recImailPop = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "rec_imail_pop");

		public static final int recMetroFocus = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "rec_metro_focus");

		public static final int red = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "red");

		public static final int rightChildviewPlaycoin = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"right_childview_playcoin");

		public static final int scoreColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "score_color");

		public static final int searchHint = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "search_hint");

		public static final int searchHotTitleColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "search_hot_title_color");

		public static final int searchHotwordText = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "search_hotword_text");

		public static final int searchHotwordTextFocus = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"),
				"search_hotword_text_focus");

		public static final int searchHotwordTitle = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "search_hotword_title");

		public static final int searchIndicatorLineColor = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"search_indicator_line_color");

		public static final int searchIndicatorTxtColor = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"search_indicator_txt_color");

		public static final int searchKeyboardTabFocus = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"search_keyboard_tab_focus");

		public static final int searchKeytabSelectedTextcolor = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"search_keytab_selected_textcolor");

		public static final int searchNothingText = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "search_nothing_text");

		public static final int searchNothingTextError = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"search_nothing_text_error");

		public static final int searchNothingTextOrange = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"search_nothing_text_orange");

		/**
		 * The doubled underscore in "search_right_text__bg" is part of the looked-up name and must
		 * be kept.
		 */
		public static final int searchRightTextBg = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "search_right_text__bg");

		public static final int searchRightTextColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "search_right_text_color");

		public static final int searchT9Line = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "search_t9_line");

		public static final int searchT9LineFocus = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "search_t9_line_focus");

		public static final int searchTabCenterLine = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "search_tab_center_line");

		public static final int seekbarBgColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "seekbar_bg_color");

		public static final int seekbarVideoheaderMaskColor = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"seekbar_videoheader_mask_color");

		public static final int smallscreenContainerBgColor = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"smallscreen_container_bg_color");

		/**
		 * The Java names leave out the prefix that the strings carry. The entries are still
		 * ordered by the string, which is why this group sits between "smallscreen_..." and
		 * "subject_...". Each of the six current, next and progress entries is looked up by its
		 * own name. Nothing here derives one from another or iterates over them.
		 */
		public static final int recommendchannelCurrentFive = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"smit_recommendchannel_current_five");

		public static final int recommendchannelCurrentFour = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"smit_recommendchannel_current_four");

		public static final int recommendchannelCurrentOne = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"smit_recommendchannel_current_one");

		public static final int recommendchannelCurrentSix = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"smit_recommendchannel_current_six");

		public static final int recommendchannelCurrentThree = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"smit_recommendchannel_current_three");

		public static final int recommendchannelCurrentTwo = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"smit_recommendchannel_current_two");

		public static final int recommendchannelNextFive = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"smit_recommendchannel_next_five");

		public static final int recommendchannelNextFour = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"smit_recommendchannel_next_four");

		public static final int recommendchannelNextOne = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"smit_recommendchannel_next_one");

		public static final int recommendchannelNextSix = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"smit_recommendchannel_next_six");

		public static final int recommendchannelNextThree = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"smit_recommendchannel_next_three");

		public static final int recommendchannelNextTwo = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"smit_recommendchannel_next_two");

		public static final int recommendchannelProgressFive = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"smit_recommendchannel_progress_five");

		public static final int recommendchannelProgressFour = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"smit_recommendchannel_progress_four");

		public static final int recommendchannelProgressOne = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"smit_recommendchannel_progress_one");

		public static final int recommendchannelProgressSix = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"smit_recommendchannel_progress_six");

		public static final int recommendchannelProgressThree = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"smit_recommendchannel_progress_three");

		public static final int recommendchannelProgressTwo = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"smit_recommendchannel_progress_two");

		public static final int subjectDefaultTextColor = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"subject_default_text_color");

		public static final int subjectSelectTextColor = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"subject_select_text_color");

		/**
		 * These are resolved at class initialization like every other entry, whether or not any
		 * caller reads them. Whatever the lookup does for a name the resource class lacks applies
		 * here too, and a throw here would stop Color2 from initializing.
		 */
		public static final int testA = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "test_a");

		public static final int testB = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "test_b");

		public static final int textFoucsColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "text_foucs_color");

		public static final int textShadowColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "text_shadow_color");

		public static final int thumbcolor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "thumbcolor");

		public static final int titleFocusColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "title_focus_color");

		public static final int titleShadowColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "title_shadow_color");

		public static final int tittleColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "tittle_color");

		public static final int translucentBackground = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "translucent_background");

		public static final int transparent = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "transparent");

		public static final int versionUpdateDialogBgTransparent = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"version_update_dialog_bg_transparent");

		public static final int vendorPlayTimeColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "vidaa_play_time_color");

		public static final int vendorVideoNameColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"),
				"vidaa_video_name_color");

		public static final int videoDurationColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "video_duration_color");

		public static final int videoNameColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "video_name_color");

		public static final int videoPlayTextColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "video_play_text_color");

		public static final int vipChildTagText = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "vip_child_tag_text");

		public static final int vipFooTagText = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "vip_foo_tag_text");

		public static final int vipGuideTextColor = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "vip_guide_text_color");

		public static final int vipProgressColor1 = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "vip_progress_color1");

		public static final int vipProgressColor2 = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "vip_progress_color2");

		public static final int vipProgressColor3 = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "vip_progress_color3");

		public static final int waitingDialogWindowBg = ResourceIds
				.readIntField(ResourceIds.findResourceClass("color"),
						"waiting_dialog_window_bg");

		public static final int weatherLine = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "weather_line");

		public static final int weatherText = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "weather_text");

		public static final int weatherText20 = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "weather_text_20");

		public static final int white = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "white");

		public static final int whiteOpacity20 = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "white_opacity_20");

		public static final int whiteOpacity30 = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "white_opacity_30");

		public static final int whiteOpacity40 = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "white_opacity_40");

		public static final int whiteOpacity65 = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "white_opacity_65");

		public static final int whiteOpacity90 = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "white_opacity_90");

		public static final int yellow = ResourceIds.readIntField(
				ResourceIds.findResourceClass("color"), "yellow");
	}
}
