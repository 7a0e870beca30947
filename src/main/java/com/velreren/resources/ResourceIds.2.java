package com.velreren.resources;

/**
 * Resource ids resolved by name at runtime.
 */
public final class ResourceIds {

    /**
     * Every field here is a static final int set by a method call, so none is a compile-time
     * constant. The compiler cannot inline them, they cannot be used as switch case labels or
     * annotation values, and they hold their values only once StringIds has been initialized. The
     * first access to any one field runs all 305 initializers, in declaration order, on the thread
     * making that access. If any lookup throws, that access fails with
     * ExceptionInInitializerError, and every later use of the class fails with
     * NoClassDefFoundError. getRClass("string") is evaluated again for each field; nothing in this
     * class shares its result between initializers. The values are computed once per loading of
     * the class and never refreshed.
     */
    public static final class StringIds {
        /**
         * Entries are kept in plain ASCII order of the string key, not of the field name. Capitals
         * sort before "_" (0x5F), which sorts before lowercase letters. That is why
         * "CaptchaError", the only key starting with a capital, heads the list. The literal is
         * passed on exactly as written, capital included.
         */
        public final static int captchaError = getResId(getRClass("string"), "CaptchaError");
        public final static int exitTipAutostartCracked = getResId(getRClass("string"), "exit_tip_autostart_cracked");
        public final static int exitTipAutostartGitv = getResId(getRClass("string"), "exit_tip_autostart_gitv");
        public final static int exitTipAutostartLitchi = getResId(getRClass("string"), "exit_tip_autostart_litchi");
        public final static int exitTipDrpeng = getResId(getRClass("string"), "exit_tip_drpeng");
        public final static int exitTipGitv = getResId(getRClass("string"), "exit_tip_gitv");
        public final static int exitTipLitchi = getResId(getRClass("string"), "exit_tip_litchi");
        public final static int exitUnsetBtn = getResId(getRClass("string"), "exit_unset_btn");
        public final static int externalStorage = getResId(getRClass("string"), "external_storage");
        /**
         * Field names mix snake_case and camelCase, and callers refer to each field by its exact
         * identifier. Changing one field's style is a rename for every caller, even though its key
         * literal stays the same.
         */
        public final static int factory_recorvery_msg = getResId(getRClass("string"), "factory_recorvery_msg");
        public final static int fav_failed = getResId(getRClass("string"), "fav_failed");
        public final static int favouriteClearConfirm = getResId(getRClass("string"), "favourite_clear_confirm");
        /**
         * The "feed_back_" keys come before the "feedback_" keys because "_" sorts ahead of "b".
         * The two prefixes name different keys and are not interchangeable in the literals.
         */
        public final static int feedBackDns = getResId(getRClass("string"), "feed_back_dns");
        public final static int feedBackInfo = getResId(getRClass("string"), "feed_back_info");
        public final static int feedBackIp = getResId(getRClass("string"), "feed_back_ip");
        public final static int feedBackMac = getResId(getRClass("string"), "feed_back_mac");
        public final static int feedBackTitle = getResId(getRClass("string"), "feed_back_title");
        public final static int feedBackVersion = getResId(getRClass("string"), "feed_back_version");
        public final static int feedbackBbsNumber = getResId(getRClass("string"), "feedback_bbs_number");
        public final static int feedbackBbsTitle = getResId(getRClass("string"), "feedback_bbs_title");
        public final static int feedbackBlockMsg = getResId(getRClass("string"), "feedback_block_msg");
        public final static int feedbackBlurringMsg = getResId(getRClass("string"), "feedback_blurring_msg");
        public final static int feedbackColon = getResId(getRClass("string"), "feedback_colon");
        public final static int feedbackCommonMsg = getResId(getRClass("string"), "feedback_common_msg");
        public final static int feedbackGuide = getResId(getRClass("string"), "feedback_guide");
        public final static int feedbackOtherMsg = getResId(getRClass("string"), "feedback_other_msg");
        public final static int feedbackOtherMsgGitv = getResId(getRClass("string"), "feedback_other_msg_gitv");
        public final static int feedbackOtherMsgLauncher = getResId(getRClass("string"), "feedback_other_msg_launcher");
        public final static int feedbackOtherMsgLitchi = getResId(getRClass("string"), "feedback_other_msg_litchi");
        public final static int feedbackQqNumber = getResId(getRClass("string"), "feedback_qq_number");
        public final static int feedback_qq_title = getResId(getRClass("string"), "feedback_qq_title");
        public final static int feedbackRetry = getResId(getRClass("string"), "feedback_retry");
        public final static int feedbackSending = getResId(getRClass("string"), "feedback_sending");
        public final static int feedbackServiceNumber = getResId(getRClass("string"), "feedback_service_number");
        public final static int feedbackServiceTitle = getResId(getRClass("string"), "feedback_service_title");
        public final static int feedbackTip = getResId(getRClass("string"), "feedback_tip");
        /**
         * There are eight separate fields for the keys "feedback_title_0" through
         * "feedback_title_7". This class provides no array or by-number lookup over them, so code
         * choosing one by index needs its own mapping to these fields.
         */
        public final static int feedbackTitle0 = getResId(getRClass("string"), "feedback_title_0");
        public final static int feedbackTitle1 = getResId(getRClass("string"), "feedback_title_1");
        public final static int feedbackTitle2 = getResId(getRClass("string"), "feedback_title_2");
        public final static int feedbackTitle3 = getResId(getRClass("string"), "feedback_title_3");
        public final static int feedbackTitle4 = getResId(getRClass("string"), "feedback_title_4");
        public final static int feedbackTitle5 = getResId(getRClass("string"), "feedback_title_5");
        public final static int feedbackTitle6 = getResId(getRClass("string"), "feedback_title_6");
        public final static int feedbackTitle7 = getResId(getRClass("string"), "feedback_title_7");
        public final static int feedbackWeixinTitle = getResId(getRClass("string"), "feedback_weixin_title");
        public final static int feedbackXiaomiMsg = getResId(getRClass("string"), "feedback_xiaomi_msg");
        public final static int footFav = getResId(getRClass("string"), "foot_fav");
        public final static int foot_offline = getResId(getRClass("string"), "foot_offline");
        public final static int footPlayhistory = getResId(getRClass("string"), "foot_playhistory");
        public final static int footStr = getResId(getRClass("string"), "foot_str");
        public final static int foreign_ip_error = getResId(getRClass("string"), "foreign_ip_error");
        public final static int full_screen = getResId(getRClass("string"), "full_screen");
        public final static int getCaptcha = getResId(getRClass("string"), "get_captcha");
        public final static int globalErrorFeedback = getResId(getRClass("string"), "global_error_feedback");
        public final static int globalErrorText = getResId(getRClass("string"), "global_error_text");
        public final static int globalFeedbackCancel = getResId(getRClass("string"), "global_feedback_cancel");
        public final static int globalFeedbackUploading = getResId(getRClass("string"), "global_feedback_uploading");
        public final static int guest = getResId(getRClass("string"), "guest");
        public final static int hDirector = getResId(getRClass("string"), "h_director");
        public final static int hGuest = getResId(getRClass("string"), "h_guest");
        public final static int hHost = getResId(getRClass("string"), "h_host");
        public final static int hMainActor = getResId(getRClass("string"), "h_main_actor");
        public final static int hSetAll = getResId(getRClass("string"), "h_set_all");
        public final static int hStar = getResId(getRClass("string"), "h_star");
        public final static int hUpdateTo = getResId(getRClass("string"), "h_update_to");
        public final static int hWatchPoint = getResId(getRClass("string"), "h_watch_point");
        public final static int haierCinemaOutOfStorage = getResId(getRClass("string"), "haier_cinema_out_of_storage");
        public final static int haierCinemaTip = getResId(getRClass("string"), "haier_cinema_tip");
        public final static int haierNoDeviceTip = getResId(getRClass("string"), "haier_no_device_tip");
        public final static int haierSearchDefaultTextBehind = getResId(getRClass("string"), "haier_search_default_text_behind");
        public final static int haierSearchDefaultTextFront = getResId(getRClass("string"), "haier_search_default_text_front");
        public final static int haierSearchDefaultTextLink = getResId(getRClass("string"), "haier_search_default_text_link");
        public final static int haierTvName = getResId(getRClass("string"), "haier_tv_name");
        public final static int haoping = getResId(getRClass("string"), "haoping");
        public final static int hasChangeStream = getResId(getRClass("string"), "has_change_stream");
        public final static int hasJumpHeader = getResId(getRClass("string"), "has_jump_header");
        public final static int hasJumpHeaderNoMenu = getResId(getRClass("string"), "has_jump_header_no_menu");
        public final static int hasJumpHeaderTouch = getResId(getRClass("string"), "has_jump_header_touch");
        public final static int helloWorld = getResId(getRClass("string"), "hello_world");
        public final static int hisenseAlbumNetTimeout = getResId(getRClass("string"), "hisense_album_net_timeout");
        public final static int hisenseSearchHotwordTimeout = getResId(getRClass("string"), "hisense_search_hotword_timeout");
        public final static int hisenseSearchNetTimeout = getResId(getRClass("string"), "hisense_search_net_timeout");
        public final static int home1 = getResId(getRClass("string"), "home_1");
        public final static int home2 = getResId(getRClass("string"), "home_2");
        public final static int homeDailyDefaultTxt = getResId(getRClass("string"), "home_daily_default_txt");
        public final static int homeHistory = getResId(getRClass("string"), "home_history");
        public final static int home_hot = getResId(getRClass("string"), "home_hot");
        public final static int homeImail = getResId(getRClass("string"), "home_imail");
        public final static int home_movie_title_all = getResId(getRClass("string"), "home_movie_title_all");
        public final static int homeMovieTitlePersion = getResId(getRClass("string"), "home_movie_title_persion");
        public final static int homeMovieTitleVip = getResId(getRClass("string"), "home_movie_title_vip");
        public final static int home_page = getResId(getRClass("string"), "home_page");
        public final static int home_search = getResId(getRClass("string"), "home_search");
        public final static int home_setting_message_num_max = getResId(getRClass("string"), "home_setting_message_num_max");
        public final static int homeSettingOpenError = getResId(getRClass("string"), "home_setting_open_error");
        public final static int homeSettingTitleAbout = getResId(getRClass("string"), "home_setting_title_about");
        public final static int homeSettingTitleAccount = getResId(getRClass("string"), "home_setting_title_account");
        public final static int homeSettingTitleCommon = getResId(getRClass("string"), "home_setting_title_common");
        public final static int homeSettingTitleDisplay = getResId(getRClass("string"), "home_setting_title_display");
        public final static int homeSettingTitleNetwork = getResId(getRClass("string"), "home_setting_title_network");
        public final static int home_setting_title_update = getResId(getRClass("string"), "home_setting_title_update");
        public final static int homeSettingTitleUserZone = getResId(getRClass("string"), "home_setting_title_user_zone");
        public final static int homeSubjectReview = getResId(getRClass("string"), "home_subject_review");
        public final static int horizontal_date_di = getResId(getRClass("string"), "horizontal_date_di");
        public final static int horizontal_date_qi = getResId(getRClass("string"), "horizontal_date_qi");
        public final static int host = getResId(getRClass("string"), "host");
        public final static int hot = getResId(getRClass("string"), "hot");
        public final static int hourUnit = getResId(getRClass("string"), "hour_unit");
        public final static int huaweiDownloadPauseTip = getResId(getRClass("string"), "huawei_download_pause_tip");
        public final static int huaweiDownloadWaitTip = getResId(getRClass("string"), "huawei_download_wait_tip");
        public final static int huaweiFootPlayhistory = getResId(getRClass("string"), "huawei_foot_playhistory");
        public final static int huaweiMenuCancel = getResId(getRClass("string"), "huawei_menu_cancel");
        public final static int huaweiMenuClear = getResId(getRClass("string"), "huawei_menu_clear");
        public final static int huaweiMenuDelete = getResId(getRClass("string"), "huawei_menu_delete");
        public final static int huaweiSpeedTestServerError = getResId(getRClass("string"), "huawei_speed_test_server_error");
        public final static int ikanPlaylistError = getResId(getRClass("string"), "ikan_playlist_error");
        public final static int imailClearConfirm = getResId(getRClass("string"), "imail_clear_confirm");
        public final static int imailLayerText = getResId(getRClass("string"), "imail_layer_text");
        public final static int imailListDevicecode = getResId(getRClass("string"), "imail_list_devicecode");
        public final static int imailListException = getResId(getRClass("string"), "imail_list_exception");
        public final static int imailOverdueToastPic = getResId(getRClass("string"), "imail_overdue_toast_pic");
        public final static int imailOverdueToastVideo = getResId(getRClass("string"), "imail_overdue_toast_video");
        public final static int imailPlayErrorTip = getResId(getRClass("string"), "imail_play_error_tip");
        public final static int imailPlayErrorTipPreview = getResId(getRClass("string"), "imail_play_error_tip_preview");
        public final static int immediateSpeed = getResId(getRClass("string"), "immediate_speed");
        public final static int infomation = getResId(getRClass("string"), "infomation");
        public final static int internalStorage = getResId(getRClass("string"), "internal_storage");
        public final static int internet = getResId(getRClass("string"), "internet");
        public final static int ip = getResId(getRClass("string"), "ip");
        public final static int ipAddress = getResId(getRClass("string"), "ip_address");
        public final static int iqiyi = getResId(getRClass("string"), "iqiyi");
        public final static int jian = getResId(getRClass("string"), "jian");
        public final static int jie = getResId(getRClass("string"), "jie");
        public final static int jumpAd = getResId(getRClass("string"), "jump_ad");
        public final static int jumpAdUp = getResId(getRClass("string"), "jump_ad_up");
        public final static int jumpErrorVideo = getResId(getRClass("string"), "jump_error_video");
        public final static int jumpHeadTail = getResId(getRClass("string"), "jump_head_tail");
        public final static int jumpVideoHive = getResId(getRClass("string"), "jump_video_hive");
        public final static int keyBack = getResId(getRClass("string"), "key_back");
        public final static int keyMenu = getResId(getRClass("string"), "key_menu");
        public final static int keyboard_activation = getResId(getRClass("string"), "keyboard_activation");
        public final static int keyboardBlank = getResId(getRClass("string"), "keyboard_blank");
        public final static int keyboard_char = getResId(getRClass("string"), "keyboard_char");
        public final static int keyboardCharWithSymbol = getResId(getRClass("string"), "keyboard_char_with_symbol");
        public final static int keyboardLetter = getResId(getRClass("string"), "keyboard_letter");
        public final static int keyboardLetterWithSymbol = getResId(getRClass("string"), "keyboard_letter_with_symbol");
        public final static int keyboardLogin = getResId(getRClass("string"), "keyboard_login");
        public final static int keyboard_register = getResId(getRClass("string"), "keyboard_register");
        public final static int labelAll = getResId(getRClass("string"), "label_all");
        public final static int labelCarrousel = getResId(getRClass("string"), "label_carrousel");
        public final static int labelLongVip = getResId(getRClass("string"), "label_long_vip");
        public final static int labelOpenVip = getResId(getRClass("string"), "label_open_vip");
        public final static int labelPlayList = getResId(getRClass("string"), "label_playList");
        public final static int labelRecommend = getResId(getRClass("string"), "label_recommend");
        public final static int labelSelect = getResId(getRClass("string"), "label_select");
        public final static int laterGetcaptchaAgain = getResId(getRClass("string"), "later_getcaptcha_again");
        /**
         * The field name and the key differ: the key is "laucher_app_fail_msg". Only the literal
         * is handed to getResId, so editing its spelling changes what is looked up, while renaming
         * the field only affects callers. Its place in the list follows the key, which sorts
         * between "later_getcaptcha_again" and "left_square_bracket".
         */
        public final static int launcherAppFailMsg = getResId(getRClass("string"), "laucher_app_fail_msg");
        public final static int leftSquareBracket = getResId(getRClass("string"), "left_square_bracket");
        public final static int liao = getResId(getRClass("string"), "liao");
        public final static int litchiPreviewEndTip = getResId(getRClass("string"), "litchi_preview_end_tip");
        /**
         * The field is preview_tip_episode, but the key is "litchi_preview_tip_episode". That is
         * why it sits among the other litchi_ keys rather than near the p's.
         */
        public final static int preview_tip_episode = getResId(getRClass("string"), "litchi_preview_tip_episode");
        public final static int litchiPreviewTipNMin = getResId(getRClass("string"), "litchi_preview_tip_n_min");
        public final static int live_loding_name = getResId(getRClass("string"), "live_loding_name");
        public final static int liveSeekNotSupport = getResId(getRClass("string"), "live_seek_not_support");
        public final static int liveTag = getResId(getRClass("string"), "live_tag");
        public final static int liveTryplayTipNeedBuy = getResId(getRClass("string"), "live_tryplay_tip_need_buy");
        public final static int loadingData = getResId(getRClass("string"), "loading_data");
        public final static int loadingError = getResId(getRClass("string"), "loading_error");
        public final static int loading_txt = getResId(getRClass("string"), "loading_txt");
        public final static int loadingviewBandwidthHint = getResId(getRClass("string"), "loadingview_bandwidth_hint");
        public final static int loadingviewLowNetworkSpeed = getResId(getRClass("string"), "loadingview_low_network_speed");
        /**
         * The key "loginTip" is camelCase. It sorts ahead of "login_btn_merge" because "T" (0x54)
         * precedes "_" (0x5F).
         */
        public final static int loginTip = getResId(getRClass("string"), "loginTip");
        public final static int login_btn_merge = getResId(getRClass("string"), "login_btn_merge");
        public final static int loginBtnNotMerge = getResId(getRClass("string"), "login_btn_not_merge");
        public final static int loginCheckText = getResId(getRClass("string"), "login_check_text");
        public final static int loginFailMsg = getResId(getRClass("string"), "login_fail_msg");
        public final static int loginFailMsg1 = getResId(getRClass("string"), "login_fail_msg1");
        public final static int loginFailOnNetError = getResId(getRClass("string"), "login_fail_on_net_error");
        public final static int login_for_collect = getResId(getRClass("string"), "login_for_collect");
        public final static int loginForVip = getResId(getRClass("string"), "login_for_vip");
        public final static int loginMsgActivateSuccess = getResId(getRClass("string"), "login_msg_activate_success");
        public final static int login_msg_merge_history_and_fav = getResId(getRClass("string"), "login_msg_merge_history_and_fav");
        public final static int login_msg_pay_no_success = getResId(getRClass("string"), "login_msg_pay_no_success");
        public final static int loginMsgPaySuccess = getResId(getRClass("string"), "login_msg_pay_success");
        public final static int login_mycenter_become_vip = getResId(getRClass("string"), "login_mycenter_become_vip");
        public final static int login_mycenter_logout = getResId(getRClass("string"), "login_mycenter_logout");
        public final static int loginMycenterPay = getResId(getRClass("string"), "login_mycenter_pay");
        public final static int loginMycenterSecurityCenter = getResId(getRClass("string"), "login_mycenter_security_center");
        public final static int loginMycenterThirdlogin = getResId(getRClass("string"), "login_mycenter_thirdlogin");
        public final static int loginMycenterVipEquily = getResId(getRClass("string"), "login_mycenter_vip_equily");
        public final static int loginQrTip = getResId(getRClass("string"), "login_qr_tip");
        public final static int loginShortText1 = getResId(getRClass("string"), "login_short_text1");
        public final static int loginShortText2 = getResId(getRClass("string"), "login_short_text2");
        public final static int loginShortText3 = getResId(getRClass("string"), "login_short_text3");
        public final static int login_short_text4 = getResId(getRClass("string"), "login_short_text4");
        public final static int loginSuccTip1 = getResId(getRClass("string"), "login_succ_tip1");
        public final static int loginSuccTip2 = getResId(getRClass("string"), "login_succ_tip2");
        public final static int loginSuccTip3 = getResId(getRClass("string"), "login_succ_tip3");
        public final static int loginSuccTip4 = getResId(getRClass("string"), "login_succ_tip4");
        public final static int loginSuccTip5 = getResId(getRClass("string"), "login_succ_tip5");
        public final static int loginSuccTip6 = getResId(getRClass("string"), "login_succ_tip6");
        public final static int login_vip_become_vip_tip = getResId(getRClass("string"), "login_vip_become_vip_tip");
        public final static int login_vip_btn_become_vip = getResId(getRClass("string"), "login_vip_btn_become_vip");
        public final static int loginVipBtnRenewVip = getResId(getRClass("string"), "login_vip_btn_renew_vip");
        public final static int loginVipBtnTryVip = getResId(getRClass("string"), "login_vip_btn_try_vip");
        public final static int loginVipBtnUpgradeVip = getResId(getRClass("string"), "login_vip_btn_upgrade_vip");
        public final static int login_vip_btn_vip_album = getResId(getRClass("string"), "login_vip_btn_vip_album");
        public final static int loginVipInfoGold = getResId(getRClass("string"), "login_vip_info_gold");
        public final static int login_vip_info_loading = getResId(getRClass("string"), "login_vip_info_loading");
        public final static int loginVipInfoPlatinum = getResId(getRClass("string"), "login_vip_info_platinum");
        public final static int login_vip_info_silver = getResId(getRClass("string"), "login_vip_info_silver");
        public final static int login_vip_platinum_vip_tip = getResId(getRClass("string"), "login_vip_platinum_vip_tip");
        public final static int logout = getResId(getRClass("string"), "logout");
        /**
         * The keys "logrecordFailed", "logrecordRetry" and "logrecordSuccess" carry capitals, so
         * this group comes before the all-lowercase "logrecordfailed_" keys further down. The
         * order is case-sensitive. A new key goes where its exact bytes sort, not where a
         * case-insensitive sort would put it.
         */
        public final static int logrecordFailed = getResId(getRClass("string"), "logrecordFailed");
        public final static int logrecordFailedNotConnectServer = getResId(getRClass("string"), "logrecordFailed_not_connect_server");
        public final static int logrecordFailedWithQr = getResId(getRClass("string"), "logrecordFailed_with_qr");
        public final static int logrecordRetry = getResId(getRClass("string"), "logrecordRetry");
        public final static int logrecordSuccess = getResId(getRClass("string"), "logrecordSuccess");
        public final static int logrecordSuccessWithQr = getResId(getRClass("string"), "logrecordSuccess_with_qr");
        /**
         * These keys start with lowercase "logrecordfailed_" and are distinct from the
         * "logrecordFailed" keys above. Both spellings occur, so the case of each literal has to
         * be kept as written.
         */
        public final static int logrecordfailed_inter_know = getResId(getRClass("string"), "logrecordfailed_inter_know");
        public final static int logrecordFailedInternalErrorCode = getResId(getRClass("string"), "logrecordfailed_internal_error_code");
        public final static int logrecordFailedJsonInvalidCode = getResId(getRClass("string"), "logrecordfailed_json_invalid_code");
        public final static int logrecordFailedNullRequestBodyCode = getResId(getRClass("string"), "logrecordfailed_null_request_body_code");
        public final static int logrecordFailedUngzipErrorCode = getResId(getRClass("string"), "logrecordfailed_ungzip_error_code");
        /**
         * The key is "logrecordfailed_unknow", and the field name keeps the same ending. As with
         * every entry, the literal is what is looked up, so it has to stay exactly as written.
         */
        public final static int logrecordFailedUnknow = getResId(getRClass("string"), "logrecordfailed_unknow");
        public final static int macAddress = getResId(getRClass("string"), "mac_address");
        public final static int macIsnull = getResId(getRClass("string"), "mac_isnull");
        public final static int mainActor = getResId(getRClass("string"), "main_actor");
        public final static int mainRole = getResId(getRClass("string"), "main_role");
        public final static int make_producer = getResId(getRClass("string"), "make_producer");
        public final static int menuAlterFavorite = getResId(getRClass("string"), "menu_alter_favorite");
        public final static int menuAlterOffline = getResId(getRClass("string"), "menu_alter_offline");
        public final static int menuAlterOfflineSeries = getResId(getRClass("string"), "menu_alter_offline_series");
        public final static int menuAlterSearchOtherTag = getResId(getRClass("string"), "menu_alter_search_other_tag");
        public final static int menuAlterTextAppManager = getResId(getRClass("string"), "menu_alter_text_app_manager");
        public final static int menuAlterTextCleanHistory1 = getResId(getRClass("string"), "menu_alter_text_clean_history1");
        public final static int menuAlterTextCleanHistory2 = getResId(getRClass("string"), "menu_alter_text_clean_history2");
        public final static int menuAlterTextClearOffline = getResId(getRClass("string"), "menu_alter_text_clear_offline");
        /**
         * The key contains a double underscore ("select__or"), and the field name repeats it.
         * Collapsing it in the literal changes which resource name is looked up. Collapsing it in
         * the field name breaks every caller.
         */
        public final static int menu_alter_text_select__or_search_other_tag = getResId(getRClass("string"), "menu_alter_text_select__or_search_other_tag");
        public final static int menuAlterTextSelectOtherChannel = getResId(getRClass("string"), "menu_alter_text_select_other_channel");
        public final static int menu_alter_text_select_other_tag = getResId(getRClass("string"), "menu_alter_text_select_other_tag");
        public final static int menu_alter_total_episode = getResId(getRClass("string"), "menu_alter_total_episode");
        public final static int menuAlterTotalJi = getResId(getRClass("string"), "menu_alter_total_ji");
        public final static int menuAlterTotalUnits = getResId(getRClass("string"), "menu_alter_total_units");
        public final static int menuKey = getResId(getRClass("string"), "menu_key");
        public final static int menuSettings = getResId(getRClass("string"), "menu_settings");
        public final static int menupanel_2dto3d_title = getResId(getRClass("string"), "menupanel_2dto3d_title");
        public final static int messageTextEnter = getResId(getRClass("string"), "message_text_enter");
        public final static int messageTextTypeNewMessage = getResId(getRClass("string"), "message_text_type_new_message");
        public final static int messageTextTypePic = getResId(getRClass("string"), "message_text_type_pic");
        public final static int messageTextTypeRecice = getResId(getRClass("string"), "message_text_type_recice");
        public final static int messageTextTypeShow = getResId(getRClass("string"), "message_text_type_show");
        public final static int messageTextTypeVideo = getResId(getRClass("string"), "message_text_type_video");
        public final static int minitvPlayerToastLag = getResId(getRClass("string"), "minitv_player_toast_lag");
        public final static int minuteUnit = getResId(getRClass("string"), "minute_unit");
        public final static int multiAdTextDesc = getResId(getRClass("string"), "multi_ad_text_desc");
        public final static int mycenterUid = getResId(getRClass("string"), "mycenter_uid");
        public final static int mycenter_uname = getResId(getRClass("string"), "mycenter_uname");
        public final static int mycenterUstatus = getResId(getRClass("string"), "mycenter_ustatus");
        /**
         * "name_3D" precedes "name_7Day" because the digit "3" sorts before "7". Both come ahead
         * of "name_favourite" because digits (0x30–0x39) sort before lowercase letters.
         */
        public final static int name3D = getResId(getRClass("string"), "name_3D");
        public final static int name_7Day = getResId(getRClass("string"), "name_7Day");
        public final static int nameFavourite = getResId(getRClass("string"), "name_favourite");
        public final static int nameHot = getResId(getRClass("string"), "name_hot");
        public final static int nameOfflineFilm = getResId(getRClass("string"), "name_offline_film");
        public final static int namePlayhistory = getResId(getRClass("string"), "name_playhistory");
        public final static int namePraise = getResId(getRClass("string"), "name_praise");
        public final static int nameTagall = getResId(getRClass("string"), "name_tagall");
        public final static int nameTaghot = getResId(getRClass("string"), "name_taghot");
        public final static int nameTagpraise = getResId(getRClass("string"), "name_tagpraise");
        public final static int nameVip = getResId(getRClass("string"), "name_vip");
        public final static int nameWeekendFilm = getResId(getRClass("string"), "name_weekend_film");
        public final static int nativePlayerBlock = getResId(getRClass("string"), "native_player_block");
        public final static int nativePlayerError = getResId(getRClass("string"), "native_player_error");
        /**
         * The field is spelled nativerror_4011_4012, while the key is "nativeerror_4011_4012".
         * Callers use the first spelling and the lookup uses the second, so the two change
         * independently. "native_player_block" and "native_player_error" come just before it
         * because "_" sorts ahead of "e".
         */
        public final static int nativerror_4011_4012 = getResId(getRClass("string"), "nativeerror_4011_4012");
        public final static int nativeerror_4016 = getResId(getRClass("string"), "nativeerror_4016");
        public final static int netDiagnosisCdn = getResId(getRClass("string"), "net_diagnosis_cdn");
        public final static int netDiagnosisIng = getResId(getRClass("string"), "net_diagnosis_ing");
        public final static int netDiagnosisNet = getResId(getRClass("string"), "net_diagnosis_net");
        public final static int netDiagnosisOther = getResId(getRClass("string"), "net_diagnosis_other");
        public final static int netDiagnosisRoute = getResId(getRClass("string"), "net_diagnosis_route");
        public final static int netDiagnosisSpeedTest = getResId(getRClass("string"), "net_diagnosis_speed_test");
        public final static int netDiagnosisTitls = getResId(getRClass("string"), "net_diagnosis_titls");
        public final static int netReportNotice = getResId(getRClass("string"), "net_report_notice");
        public final static int netSpeed = getResId(getRClass("string"), "net_speed");
        public final static int netSpeedLow = getResId(getRClass("string"), "net_speed_low");
        public final static int newestVersion = getResId(getRClass("string"), "newest_version");
        public final static int nextName = getResId(getRClass("string"), "next_name");
        public final static int no_album_episode = getResId(getRClass("string"), "no_album_episode");
        public final static int noNetwork = getResId(getRClass("string"), "no_network");
        public final static int notNeedUpdate = getResId(getRClass("string"), "not_need_update");
        /**
         * The key "offline_add_error_unkown" is spelled this way in the literal, and the field
         * name carries the same letters. Only the literal decides which resource name is
         * requested.
         */
        public final static int offlineAddErrorUnkown = getResId(getRClass("string"), "offline_add_error_unkown");
        public final static int offlineAddingText = getResId(getRClass("string"), "offline_adding_text");
        public final static int offlineAlbumDownOrAuthFail = getResId(getRClass("string"), "offline_album_down_or_auth_fail");
        public final static int offlineAlbumPlayOrder = getResId(getRClass("string"), "offline_album_play_order");
        public final static int offlineAvailableStorage = getResId(getRClass("string"), "offline_available_storage");
        public final static int offlineBigFileNotSupportedHint = getResId(getRClass("string"), "offline_big_file_not_supported_hint");
        public final static int offlineBtnPause = getResId(getRClass("string"), "offline_btn_pause");
        public final static int offlineBtnResume = getResId(getRClass("string"), "offline_btn_resume");
        public final static int offline_btn_start = getResId(getRClass("string"), "offline_btn_start");
        public final static int offlineBtnStartImmediately = getResId(getRClass("string"), "offline_btn_start_immediately");
        public final static int offlineBtnWatch = getResId(getRClass("string"), "offline_btn_watch");
        public final static int offlineChannelNotSupported = getResId(getRClass("string"), "offline_channel_not_supported");
        public final static int offlineClearAllConfirm = getResId(getRClass("string"), "offline_clear_all_confirm");
        public final static int offlineClearEpiConfirm = getResId(getRClass("string"), "offline_clear_epi_confirm");
        public final static int offlineCompletedHint = getResId(getRClass("string"), "offline_completed_hint");
    }
}
