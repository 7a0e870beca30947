package com.velreren.resources;

// Resource ids resolved at runtime by looking up the resource class and field by name.
public final class ResourceIds {

    /**
     * Holds one int id per string resource. Each field is static final but set by a method call,
     * so none is a compile-time constant. The values are therefore not inlined into other classes,
     * and they cannot be used as case labels in a switch; compare them with if/else or put them in
     * a map at runtime instead.
     */
    public static final class StringIds {
        /**
         * All fields in this nested class are assigned in source order the first time the class is
         * initialized, which is on the first read of any one of them. That is independent of when
         * the outer ResourceIds class is loaded. If any single initializer throws, the whole class
         * fails to initialize. The first access then gets ExceptionInInitializerError and every
         * later access gets NoClassDefFoundError, so one failing lookup makes every id here
         * unreadable, not only its own. The quoted text is the resource name used for the lookup.
         * The Java field name is only a camelCase copy and can be renamed without effect, but
         * editing the quoted text changes which resource is read. Here the resource name starts
         * with a capital letter while the field does not.
         */
        public static final int captchaError = readIntField(findResourceClass("string"), "CaptchaError");
        /**
         * findResourceClass("string") is called again for every field, so each new line adds
         * another class lookup at initialization time. Keep the "string" argument identical on
         * every line so that all ids come from the same resource class.
         */
        public static final int offlineDefLocal = readIntField(findResourceClass("string"), "offline_def_local");
        public static final int offlineDefSelectHint = readIntField(findResourceClass("string"), "offline_def_select_hint");
        public static final int offlineDefinitionFetchError = readIntField(findResourceClass("string"), "offline_definition_fetch_error");
        public static final int offlineDeviceNotExist = readIntField(findResourceClass("string"), "offline_device_not_exist");
        public static final int offlineDisconnectNet = readIntField(findResourceClass("string"), "offline_disconnect_net");
        /**
         * The quoted name has to stay letter for letter identical to the declared resource name.
         * The field name copies that exact spelling, so searching for either one finds the other.
         */
        public static final int offlineDownlaodFail = readIntField(findResourceClass("string"), "offline_downlaod_fail");
        public static final int offlineDownloadDone = readIntField(findResourceClass("string"), "offline_download_done");
        public static final int offlineFailPause = readIntField(findResourceClass("string"), "offline_fail_pause");
        public static final int offlineFailStart = readIntField(findResourceClass("string"), "offline_fail_start");
        public static final int offlineFetchingStorageStatus = readIntField(findResourceClass("string"), "offline_fetching_storage_status");
        public static final int offlineGuideDialogTitle = readIntField(findResourceClass("string"), "offline_guide_dialog_title");
        /**
         * The plain, huawei and touch titles are three separate resources, each read into its own
         * field. Nothing in this class chooses between them.
         */
        public static final int offlineGuideDialogTitleHuawei = readIntField(findResourceClass("string"), "offline_guide_dialog_title_huawei");
        public static final int offlineGuideDialogTitleTouch = readIntField(findResourceClass("string"), "offline_guide_dialog_title_touch");
        public static final int offlineInsufficientStorageHint = readIntField(findResourceClass("string"), "offline_insufficient_storage_hint");
        public static final int offlineLoadingText = readIntField(findResourceClass("string"), "offline_loading_text");
        public static final int offlineNoContent = readIntField(findResourceClass("string"), "offline_no_content");
        public static final int offlineNoShowInnerStorage = readIntField(findResourceClass("string"), "offline_no_show_inner_storage");
        public static final int offlineNoStorage = readIntField(findResourceClass("string"), "offline_no_storage");
        public static final int offlineNoSuccess = readIntField(findResourceClass("string"), "offline_no_success");
        public static final int offlineNotSupported = readIntField(findResourceClass("string"), "offline_not_supported");
        public static final int offlineOutOfStorage = readIntField(findResourceClass("string"), "offline_out_of_storage");
        public static final int offlinePathNotExist = readIntField(findResourceClass("string"), "offline_path_not_exist");
        public static final int offlinePlayNoStorage = readIntField(findResourceClass("string"), "offline_play_no_storage");
        public static final int offlinePlayerError = readIntField(findResourceClass("string"), "offline_player_error");
        public static final int offlineRetryDownload = readIntField(findResourceClass("string"), "offline_retry_download");
        public static final int offlineStatusCompleted = readIntField(findResourceClass("string"), "offline_status_completed");
        public static final int offlineStatusDownloading = readIntField(findResourceClass("string"), "offline_status_downloading");
        public static final int offlineStatusError = readIntField(findResourceClass("string"), "offline_status_error");
        public static final int offlineStatusNostorageError = readIntField(findResourceClass("string"), "offline_status_nostorage_error");
        public static final int offlineStatusPaused = readIntField(findResourceClass("string"), "offline_status_paused");
        public static final int offlineStatusWaiting = readIntField(findResourceClass("string"), "offline_status_waiting");
        public static final int offlineStoragePopup = readIntField(findResourceClass("string"), "offline_storage_popup");
        public static final int offlineStorageTip = readIntField(findResourceClass("string"), "offline_storage_tip");
        public static final int offlineTip = readIntField(findResourceClass("string"), "offline_tip");
        public static final int offlineToastLagWarning = readIntField(findResourceClass("string"), "offline_toast_lag_warning");
        public static final int offlineToastTaskAdded = readIntField(findResourceClass("string"), "offline_toast_task_added");
        /**
         * The resource name has "_4_2" as two separate segments, and the field name folds them
         * into "42". Rebuild a lookup name from the quoted text, not from the field name.
         */
        public static final int offlineToastTaskAdded42 = readIntField(findResourceClass("string"), "offline_toast_task_added_4_2");
        public static final int offlineToastTaskAddedHuawei = readIntField(findResourceClass("string"), "offline_toast_task_added_huawei");
        public static final int offlineToastTaskAddedTouch = readIntField(findResourceClass("string"), "offline_toast_task_added_touch");
        public static final int offlineTwoWeekTimp = readIntField(findResourceClass("string"), "offline_two_week_timp");
        /**
         * The field holds the id of a string resource, not an item count, whatever the name
         * suggests.
         */
        public static final int oftenwatchchannelItemCount = readIntField(findResourceClass("string"), "oftenwatchchannel_item_count");
        public static final int openJumpHeader = readIntField(findResourceClass("string"), "open_jump_header");
        public static final int openVip = readIntField(findResourceClass("string"), "open_vip");
        public static final int openVipLoadingpage = readIntField(findResourceClass("string"), "open_vip_loadingpage");
        public static final int openVipOrBuy = readIntField(findResourceClass("string"), "open_vip_or_buy");
        public static final int openVipOrBuyLoadingpage = readIntField(findResourceClass("string"), "open_vip_or_buy_loadingpage");
        public static final int otherGroup = readIntField(findResourceClass("string"), "other_group");
        public static final int outputModeTitle = readIntField(findResourceClass("string"), "output_mode_title");
        public static final int phoneLogin = readIntField(findResourceClass("string"), "phone_login");
        public static final int phoneLoginCancel = readIntField(findResourceClass("string"), "phone_login_cancel");
        public static final int phoneLoginConfirm = readIntField(findResourceClass("string"), "phone_login_confirm");
        public static final int phoneLoginConfirmGitv = readIntField(findResourceClass("string"), "phone_login_confirm_gitv");
        public static final int phoneLoginOk = readIntField(findResourceClass("string"), "phone_login_ok");
        public static final int playBtnCannotPreview = readIntField(findResourceClass("string"), "play_btn_cannot_preview");
        public static final int playBtnPreview = readIntField(findResourceClass("string"), "play_btn_preview");
        public static final int playCheckFail = readIntField(findResourceClass("string"), "play_check_fail");
        public static final int playError = readIntField(findResourceClass("string"), "play_error");
        public static final int playLength = readIntField(findResourceClass("string"), "play_length");
        public static final int playMinite = readIntField(findResourceClass("string"), "play_minite");
        public static final int playOrder = readIntField(findResourceClass("string"), "play_order");
        public static final int playSecond = readIntField(findResourceClass("string"), "play_second");
        public static final int playTime = readIntField(findResourceClass("string"), "play_time");
        public static final int playerCheckNet = readIntField(findResourceClass("string"), "player_check_net");
        public static final int playerMenuOverlay = readIntField(findResourceClass("string"), "player_menu_overlay");
        public static final int playerPluginLoadedFailed = readIntField(findResourceClass("string"), "player_plugin_loaded_failed");
        public static final int playerPluginLoading = readIntField(findResourceClass("string"), "player_plugin_loading");
        public static final int playerPluginRetryLoad = readIntField(findResourceClass("string"), "player_plugin_retry_load");
        public static final int playerSetting = readIntField(findResourceClass("string"), "player_setting");
        public static final int playerToastCheckNet = readIntField(findResourceClass("string"), "player_toast_check_net");
        public static final int playerToastCheckNetTouch = readIntField(findResourceClass("string"), "player_toast_check_net_touch");
        public static final int playerToastCompleteTip = readIntField(findResourceClass("string"), "player_toast_complete_tip");
        public static final int playerToastLag = readIntField(findResourceClass("string"), "player_toast_lag");
        public static final int playhistoryClearConfirm = readIntField(findResourceClass("string"), "playhistory_clear_confirm");
        public static final int playhistoryLoginTips = readIntField(findResourceClass("string"), "playhistory_login_tips");
        public static final int playingName = readIntField(findResourceClass("string"), "playing_name");
        public static final int popupDialogFeedbackBtnText = readIntField(findResourceClass("string"), "popup_dialog_feedback_btn_text");
        public static final int prepareAlbumEpisode = readIntField(findResourceClass("string"), "prepare_album_episode");
        public static final int producer = readIntField(findResourceClass("string"), "producer");
        public static final int programList = readIntField(findResourceClass("string"), "program_list");
        public static final int pushKnown = readIntField(findResourceClass("string"), "push_known");
        public static final int pushNotification = readIntField(findResourceClass("string"), "push_notification");
        public static final int pushVipFailed = readIntField(findResourceClass("string"), "push_vip_failed");
        public static final int pushVipNotSupported = readIntField(findResourceClass("string"), "push_vip_not_supported");
        public static final int pushvideoInvalid = readIntField(findResourceClass("string"), "pushvideo_invalid");
        public static final int pushvideoNosupported = readIntField(findResourceClass("string"), "pushvideo_nosupported");
        public static final int qAlbumListLoading = readIntField(findResourceClass("string"), "q_album_list_loading");
        public static final int qAlbumStrFilm = readIntField(findResourceClass("string"), "q_album_str_film");
        public static final int qAlbumStrMycinema = readIntField(findResourceClass("string"), "q_album_str_mycinema");
        public static final int qAlbumStrNewVip = readIntField(findResourceClass("string"), "q_album_str_new_vip");
        public static final int qAlbumStrRecentHot = readIntField(findResourceClass("string"), "q_album_str_recent_hot");
        public static final int qAlbumStrRecentUpdate = readIntField(findResourceClass("string"), "q_album_str_recent_update");
        public static final int qAlbumStrSearch = readIntField(findResourceClass("string"), "q_album_str_search");
        public static final int qAlbumStrSearchPeople = readIntField(findResourceClass("string"), "q_album_str_search_people");
        public static final int qAlbumStrSearchResult = readIntField(findResourceClass("string"), "q_album_str_search_result");
        public static final int qAlbumStrVip = readIntField(findResourceClass("string"), "q_album_str_vip");
        public static final int qing = readIntField(findResourceClass("string"), "qing");
        public static final int qrFail = readIntField(findResourceClass("string"), "qr_fail");
        public static final int quicklogin = readIntField(findResourceClass("string"), "quicklogin");
        public static final int rankinglistUpdateIn7days = readIntField(findResourceClass("string"), "rankinglist_update_in7days");
        public static final int recommendAlbum = readIntField(findResourceClass("string"), "recommend_album");
        /**
         * This resource name is already camelCase, so the field name equals it unchanged.
         */
        public static final int refreshTip = readIntField(findResourceClass("string"), "refreshTip");
        public static final int registerFailOnNetError = readIntField(findResourceClass("string"), "register_fail_on_net_error");
        public static final int releaseTime = readIntField(findResourceClass("string"), "release_time");
        public static final int reportDialog = readIntField(findResourceClass("string"), "report_dialog");
        public static final int reportNetDiagnosis = readIntField(findResourceClass("string"), "report_net_diagnosis");
        /**
         * This lookup also goes through the "string" resource class. The word dimen in the name
         * does not select a different class.
         */
        public static final int resDimen = readIntField(findResourceClass("string"), "res_dimen");
        public static final int restart = readIntField(findResourceClass("string"), "restart");
        public static final int resultComplete = readIntField(findResourceClass("string"), "result_complete");
        public static final int resultNoCdn = readIntField(findResourceClass("string"), "result_no_cdn");
        public static final int resultNoInternet = readIntField(findResourceClass("string"), "result_no_internet");
        public static final int resultNoNet = readIntField(findResourceClass("string"), "result_no_net");
        public static final int retry = readIntField(findResourceClass("string"), "retry");
        public static final int retryCaptcha = readIntField(findResourceClass("string"), "retry_captcha");
        public static final int retryCaptchaTimer = readIntField(findResourceClass("string"), "retry_captcha_timer");
        public static final int retryNetDiagnosis = readIntField(findResourceClass("string"), "retry_net_diagnosis");
        public static final int reupdate = readIntField(findResourceClass("string"), "reupdate");
        public static final int rightLeftKey = readIntField(findResourceClass("string"), "right_left_key");
        public static final int rightSquareBracket = readIntField(findResourceClass("string"), "right_square_bracket");
        public static final int router = readIntField(findResourceClass("string"), "router");
        public static final int screenFullscreen = readIntField(findResourceClass("string"), "screen_fullscreen");
        public static final int screenOriginal = readIntField(findResourceClass("string"), "screen_original");
        public static final int screenScale = readIntField(findResourceClass("string"), "screen_scale");
        /**
         * These three are independent lookups. The numeric suffix belongs to each resource name
         * and is not computed.
         */
        public static final int searchDefaultText1 = readIntField(findResourceClass("string"), "search_default_text1");
        public static final int searchDefaultText2 = readIntField(findResourceClass("string"), "search_default_text2");
        public static final int searchDefaultText3 = readIntField(findResourceClass("string"), "search_default_text3");
        public static final int searchHistory = readIntField(findResourceClass("string"), "search_history");
        public static final int searchHot = readIntField(findResourceClass("string"), "search_hot");
        public static final int searchInputMsg = readIntField(findResourceClass("string"), "search_input_msg");
        public static final int searchKeyboardClear = readIntField(findResourceClass("string"), "search_keyboard_clear");
        public static final int searchKeyboardRemove = readIntField(findResourceClass("string"), "search_keyboard_remove");
        public static final int searchLoading = readIntField(findResourceClass("string"), "search_loading");
        /**
         * searchNetTimeout and searchNetworkTimeout read two different resources,
         * "search_net_timeout" and "search_network_timeout". They are not aliases of each other.
         */
        public static final int searchNetTimeout = readIntField(findResourceClass("string"), "search_net_timeout");
        public static final int searchNetworkTimeout = readIntField(findResourceClass("string"), "search_network_timeout");
        /**
         * The quoted name is matched exactly as written, and the field keeps the same spelling on
         * purpose so the two stay easy to line up.
         */
        public static final int searchNoSearchreuslt = readIntField(findResourceClass("string"), "search_no_searchreuslt");
        public static final int searchNoresultTip1 = readIntField(findResourceClass("string"), "search_noresult_tip1");
        public static final int searchNoresultTip2 = readIntField(findResourceClass("string"), "search_noresult_tip2");
        public static final int searchProtagonist = readIntField(findResourceClass("string"), "search_protagonist");
        public static final int searchRequestException = readIntField(findResourceClass("string"), "search_request_exception");
        public static final int searchResultNothing = readIntField(findResourceClass("string"), "search_result_nothing");
        public static final int searchSpecialName = readIntField(findResourceClass("string"), "search_special_name");
        public static final int searchSuggest = readIntField(findResourceClass("string"), "search_suggest");
        public static final int searchTitle = readIntField(findResourceClass("string"), "search_title");
        public static final int secondUnit = readIntField(findResourceClass("string"), "second_unit");
        public static final int selectionHighlightTip = readIntField(findResourceClass("string"), "selection_highlight_tip");
        public static final int selectionPanelTip = readIntField(findResourceClass("string"), "selection_panel_tip");
        public static final int selectionPanelTitle = readIntField(findResourceClass("string"), "selection_panel_title");
        public static final int serverError = readIntField(findResourceClass("string"), "server_error");
        public static final int set = readIntField(findResourceClass("string"), "set");
        /**
         * set2 reads its own resource, "set2". The digit is part of the resource name, so it is
         * not a second copy of set.
         */
        public static final int set2 = readIntField(findResourceClass("string"), "set2");
        public static final int settingAboutDevicemodel = readIntField(findResourceClass("string"), "setting_about_devicemodel");
        public static final int settingAboutDevicename = readIntField(findResourceClass("string"), "setting_about_devicename");
        public static final int settingAboutDns = readIntField(findResourceClass("string"), "setting_about_dns");
        public static final int settingAboutIpInside = readIntField(findResourceClass("string"), "setting_about_ip_inside");
        public static final int settingAboutIpOutside = readIntField(findResourceClass("string"), "setting_about_ip_outside");
        public static final int settingAboutIpOutsideDefault = readIntField(findResourceClass("string"), "setting_about_ip_outside_default");
        public static final int settingAboutMultiScreen = readIntField(findResourceClass("string"), "setting_about_multi_screen");
        public static final int settingAboutNetcardWired = readIntField(findResourceClass("string"), "setting_about_netcard_wired");
        public static final int settingAboutNetcardWireless = readIntField(findResourceClass("string"), "setting_about_netcard_wireless");
        public static final int settingAboutSoftversion = readIntField(findResourceClass("string"), "setting_about_softversion");
        public static final int settingAboutSysrestore = readIntField(findResourceClass("string"), "setting_about_sysrestore");
        public static final int settingAboutSysversion = readIntField(findResourceClass("string"), "setting_about_sysversion");
        public static final int settingCommonAutoStart = readIntField(findResourceClass("string"), "setting_common_auto_start");
        public static final int settingNetspeed = readIntField(findResourceClass("string"), "setting_netspeed");
        public static final int settingNetstate = readIntField(findResourceClass("string"), "setting_netstate");
        public static final int settingNetstateNone = readIntField(findResourceClass("string"), "setting_netstate_none");
        public static final int settingNetstateWifi = readIntField(findResourceClass("string"), "setting_netstate_wifi");
        public static final int settingResolution = readIntField(findResourceClass("string"), "setting_resolution");
        public static final int showNativeInformation = readIntField(findResourceClass("string"), "show_native_information");
        public static final int soundSettings = readIntField(findResourceClass("string"), "sound_settings");
        public static final int speedTest = readIntField(findResourceClass("string"), "speed_test");
        public static final int speedTestBadNetwork = readIntField(findResourceClass("string"), "speed_test_bad_network");
        public static final int speedTestComplete = readIntField(findResourceClass("string"), "speed_test_complete");
        public static final int speedTestNetworkError = readIntField(findResourceClass("string"), "speed_test_network_error");
        public static final int speedTestNetworkWireError = readIntField(findResourceClass("string"), "speed_test_network_wire_error");
        public static final int speedTestRetry = readIntField(findResourceClass("string"), "speed_test_retry");
        public static final int speedTestServerError = readIntField(findResourceClass("string"), "speed_test_server_error");
        public static final int speedTestServerErrorGitv = readIntField(findResourceClass("string"), "speed_test_server_error_gitv");
        public static final int speedTestServerGitv = readIntField(findResourceClass("string"), "speed_test_server_gitv");
        public static final int speedTestSharpness = readIntField(findResourceClass("string"), "speed_test_sharpness");
        public static final int star = readIntField(findResourceClass("string"), "star");
        public static final int startPlay = readIntField(findResourceClass("string"), "start_play");
        public static final int stateColumn = readIntField(findResourceClass("string"), "state_column");
        public static final int strAlbumOffline = readIntField(findResourceClass("string"), "str_album_offline");
        public static final int strClearPlayHistory = readIntField(findResourceClass("string"), "str_clear_play_history");
        public static final int strExitTip = readIntField(findResourceClass("string"), "str_exit_tip");
        public static final int strImcomplete = readIntField(findResourceClass("string"), "str_imcomplete");
        /**
         * strIsLoading and strIsloading read two different resources, "str_is_loading" and
         * "str_isloading". Their Java names differ only in letter case, so a case-insensitive
         * rename or merge would make them collide and would change which text is shown.
         */
        public static final int strIsLoading = readIntField(findResourceClass("string"), "str_is_loading");
        public static final int strIsloading = readIntField(findResourceClass("string"), "str_isloading");
        public static final int strLoginSuccess = readIntField(findResourceClass("string"), "str_login_success");
        public static final int strLongVideo = readIntField(findResourceClass("string"), "str_long_video");
        public static final int strPhoneLogin = readIntField(findResourceClass("string"), "str_phone_login");
        public static final int strRetry = readIntField(findResourceClass("string"), "str_retry");
        public static final int strToScan = readIntField(findResourceClass("string"), "str_to_scan");
        /**
         * This field holds an int id like every other one here; "null" is only part of the
         * resource name.
         */
        public static final int stringNull = readIntField(findResourceClass("string"), "string_null");
        public static final int superAlbumItemTime = readIntField(findResourceClass("string"), "super_album_item_time");
        public static final int systemPlayerError = readIntField(findResourceClass("string"), "system_player_error");
        public static final int tabAppstoreCommonAppstore = readIntField(findResourceClass("string"), "tab_appstore_common_appstore");
        public static final int tabAppstoreCommonNecessary = readIntField(findResourceClass("string"), "tab_appstore_common_necessary");
        public static final int tabAppstoreCommonSearch = readIntField(findResourceClass("string"), "tab_appstore_common_search");
        public static final int tabMoreChannels = readIntField(findResourceClass("string"), "tab_more_channels");
        public static final int tabOperateCommonApp = readIntField(findResourceClass("string"), "tab_operate_common_app");
        public static final int tabOperateCommonGame = readIntField(findResourceClass("string"), "tab_operate_common_game");
        public static final int tabOperateCommonSearch = readIntField(findResourceClass("string"), "tab_operate_common_search");
        public static final int tabSettingDisconnected = readIntField(findResourceClass("string"), "tab_setting_disconnected");
        public static final int tabSettingWiredConnected = readIntField(findResourceClass("string"), "tab_setting_wired_connected");
        public static final int temporaryNoDatas = readIntField(findResourceClass("string"), "temporary_no_datas");
        public static final int temporaryNoPlayHistory = readIntField(findResourceClass("string"), "temporary_no_play_history");
        /**
         * temporaryNoPlayHistory2 is a separate resource, "temporary_no_play_history2", and not a
         * variant computed from temporaryNoPlayHistory.
         */
        public static final int temporaryNoPlayHistory2 = readIntField(findResourceClass("string"), "temporary_no_play_history2");
        public static final int thirdLoginInvalidate = readIntField(findResourceClass("string"), "third_login_invalidate");
        public static final int thirdLoginMainTitle = readIntField(findResourceClass("string"), "third_login_main_title");
        public static final int thirdTextBlog = readIntField(findResourceClass("string"), "third_text_blog");
        public static final int thirdTextQiyi = readIntField(findResourceClass("string"), "third_text_qiyi");
        public static final int thirdTextQq = readIntField(findResourceClass("string"), "third_text_qq");
        public static final int thirdTextWechat = readIntField(findResourceClass("string"), "third_text_wechat");
        public static final int tipAlreadyLike = readIntField(findResourceClass("string"), "tip_already_like");
        public static final int tipCannotOpenApp = readIntField(findResourceClass("string"), "tip_cannot_open_app");
        public static final int tipCannotOpenSettings = readIntField(findResourceClass("string"), "tip_cannot_open_settings");
        public static final int tipConnectNetwork = readIntField(findResourceClass("string"), "tip_connect_network");
        public static final int tipDisconnectNetwork = readIntField(findResourceClass("string"), "tip_disconnect_network");
        public static final int tipDownloadImageFailed = readIntField(findResourceClass("string"), "tip_download_image_failed");
        /**
         * For tip_excp_1 through tip_excp_4, the underscore before the digit is dropped in the
         * field name, but it must stay in the quoted lookup name.
         */
        public static final int tipExcp1 = readIntField(findResourceClass("string"), "tip_excp_1");
        public static final int tipExcp2 = readIntField(findResourceClass("string"), "tip_excp_2");
        public static final int tipExcp3 = readIntField(findResourceClass("string"), "tip_excp_3");
        public static final int tipExcp4 = readIntField(findResourceClass("string"), "tip_excp_4");
        public static final int tipNoAlbumPhoto = readIntField(findResourceClass("string"), "tip_no_album_photo");
        public static final int tipPleaseSetNetwork = readIntField(findResourceClass("string"), "tip_please_set_network");
        public static final int tipRequestAlbumPhotoType = readIntField(findResourceClass("string"), "tip_request_album_photo_type");
        public static final int tipRequestFailed = readIntField(findResourceClass("string"), "tip_request_failed");
        public static final int tipRequestLater = readIntField(findResourceClass("string"), "tip_request_later");
        public static final int tipRequestSuccess = readIntField(findResourceClass("string"), "tip_request_success");
        public static final int titleActivityWelcome = readIntField(findResourceClass("string"), "title_activity_welcome");
        public static final int toCheckUpdate = readIntField(findResourceClass("string"), "to_check_update");
        /**
         * toast3d and toast3dTv keep the "3d" segment of the resource name. Do not drop the
         * underscore before "3d" in the quoted lookup name.
         */
        public static final int toast3d = readIntField(findResourceClass("string"), "toast_3d");
        public static final int toast3dTv = readIntField(findResourceClass("string"), "toast_3d_tv");
        public static final int toastBuyAlbumNeedLogin = readIntField(findResourceClass("string"), "toast_buy_album_need_login");
        public static final int toastBuyPayFail = readIntField(findResourceClass("string"), "toast_buy_pay_fail");
        public static final int toastBuyPaySuccess = readIntField(findResourceClass("string"), "toast_buy_pay_success");
        public static final int toastBuyPaySuccessNotAuth = readIntField(findResourceClass("string"), "toast_buy_pay_success_not_auth");
        public static final int toastPagePlayhistory = readIntField(findResourceClass("string"), "toast_page_playhistory");
        public static final int toastPageSearch = readIntField(findResourceClass("string"), "toast_page_search");
        public static final int toastPageSelect = readIntField(findResourceClass("string"), "toast_page_select");
        public static final int toastPageSelectSearch = readIntField(findResourceClass("string"), "toast_page_select_search");
        public static final int trySeeEnd = readIntField(findResourceClass("string"), "try_see_end");
        public static final int trySeeEndBuyFromOther = readIntField(findResourceClass("string"), "try_see_end_buy_from_other");
        public static final int tryplayTipEpisodeBuyFromOther = readIntField(findResourceClass("string"), "tryplay_tip_episode_buy_from_other");
        public static final int tryplayTipEpisodeNeedbuy = readIntField(findResourceClass("string"), "tryplay_tip_episode_needbuy");
        public static final int tryplayTipEpisodeNeedbuyOrVip = readIntField(findResourceClass("string"), "tryplay_tip_episode_needbuy_or_vip");
        public static final int tryplayTipEpisodeNeedvip = readIntField(findResourceClass("string"), "tryplay_tip_episode_needvip");
        public static final int tryplayTipNMinBuyFromOther = readIntField(findResourceClass("string"), "tryplay_tip_n_min_buy_from_other");
        public static final int tryplayTipNMinNeedbuy = readIntField(findResourceClass("string"), "tryplay_tip_n_min_needbuy");
        public static final int tryplayTipNMinNeedbuyOrVip = readIntField(findResourceClass("string"), "tryplay_tip_n_min_needbuy_or_vip");
        public static final int tryplayTipNMinNeedvip = readIntField(findResourceClass("string"), "tryplay_tip_n_min_needvip");
        public static final int tryplayTipNeedBuy = readIntField(findResourceClass("string"), "tryplay_tip_need_buy");
        public static final int tryplayTipOnlySee = readIntField(findResourceClass("string"), "tryplay_tip_only_see");
        public static final int tryplayTipVipPush = readIntField(findResourceClass("string"), "tryplay_tip_vip_push");
        public static final int tvSet = readIntField(findResourceClass("string"), "tv_set");
        public static final int tvSets = readIntField(findResourceClass("string"), "tv_sets");
        /**
         * tvSets2 reads "tv_sets2", a resource distinct from "tv_sets".
         */
        public static final int tvSets2 = readIntField(findResourceClass("string"), "tv_sets2");
        public static final int tvSum = readIntField(findResourceClass("string"), "tv_sum");
        public static final int tvUpdate = readIntField(findResourceClass("string"), "tv_update");
        public static final int txtNetSpeedRecommendToast = readIntField(findResourceClass("string"), "txt_net_speed_recommend_toast");
        public static final int txtRestartNetSpeedCheck = readIntField(findResourceClass("string"), "txt_restart_net_speed_check");
        public static final int txtSetDefaultDefinition = readIntField(findResourceClass("string"), "txt_set_default_definition");
        public static final int type = readIntField(findResourceClass("string"), "type");
        public static final int ugcErrorInfo = readIntField(findResourceClass("string"), "ugc_error_info");
        /**
         * The quoted name is used exactly as declared, and the field mirrors it, so the lookup
         * only works while both sides keep this spelling.
         */
        public static final int ugcScreenLoadding = readIntField(findResourceClass("string"), "ugc_screen_loadding");
        public static final int unknownError = readIntField(findResourceClass("string"), "unknown_error");
        public static final int unsupportFormat = readIntField(findResourceClass("string"), "unsupport_format");
        public static final int upcomingLive = readIntField(findResourceClass("string"), "upcoming_live");
        public static final int updateAccessError = readIntField(findResourceClass("string"), "update_access_error");
        public static final int updateAfter = readIntField(findResourceClass("string"), "update_after");
        public static final int updateExit = readIntField(findResourceClass("string"), "update_exit");
        public static final int updateImm = readIntField(findResourceClass("string"), "update_imm");
        public static final int updateMsg = readIntField(findResourceClass("string"), "update_msg");
        public static final int updateNetworkError = readIntField(findResourceClass("string"), "update_network_error");
        public static final int upgrade = readIntField(findResourceClass("string"), "upgrade");
        public static final int upgradeAlreadyNewestVersion = readIntField(findResourceClass("string"), "upgrade_already_newest_version");
        public static final int upgradeCurrentVersion = readIntField(findResourceClass("string"), "upgrade_current_version");
        public static final int userinfoException = readIntField(findResourceClass("string"), "userinfo_exception");
        /**
         * versionId holds the id of a string resource, not a version number.
         */
        public static final int versionId = readIntField(findResourceClass("string"), "version_id");
        public static final int videoCurrentStream = readIntField(findResourceClass("string"), "video_current_stream");
        public static final int videoHistoryContinuePlay = readIntField(findResourceClass("string"), "video_history_continue_play");
        /**
         * "in_1_minute" becomes In1Minute in the field name. The underscores around the digit must
         * stay in the quoted name.
         */
        public static final int videoHistoryContinuePlayIn1Minute = readIntField(findResourceClass("string"), "video_history_continue_play_in_1_minute");
        public static final int videoOfflineError = readIntField(findResourceClass("string"), "video_offline_error");
        public static final int videoPlayEpisodeListFailed = readIntField(findResourceClass("string"), "video_play_episode_list_failed");
        public static final int videoPlayGuessYouLike = readIntField(findResourceClass("string"), "video_play_guess_you_like");
        public static final int videoPlayGuessYouLikeEmpty = readIntField(findResourceClass("string"), "video_play_guess_you_like_empty");
        public static final int videoPlayGuessYouLikeNoConn = readIntField(findResourceClass("string"), "video_play_guess_you_like_no_conn");
        public static final int videoPlayNext = readIntField(findResourceClass("string"), "video_play_next");
        public static final int videoPlayPackageBuyAuthFailTip = readIntField(findResourceClass("string"), "video_play_package_buy_auth_fail_tip");
        public static final int videoPlayProgramFailed = readIntField(findResourceClass("string"), "video_play_program_failed");
        public static final int videoPlayVarietyListEmpty = readIntField(findResourceClass("string"), "video_play_variety_list_empty");
        public static final int videoPlaying = readIntField(findResourceClass("string"), "video_playing");
        public static final int videoReplay = readIntField(findResourceClass("string"), "video_replay");
        public static final int vipAdTip = readIntField(findResourceClass("string"), "vip_ad_tip");
        public static final int vipBuyNomember = readIntField(findResourceClass("string"), "vip_buy_nomember");
        public static final int vipBuyVipmember = readIntField(findResourceClass("string"), "vip_buy_vipmember");
        public static final int vipExpireTip = readIntField(findResourceClass("string"), "vip_expire_tip");
        public static final int vipGuideBtnActivateNow = readIntField(findResourceClass("string"), "vip_guide_btn_activate_now");
        public static final int vipGuideBtnPaySuccess = readIntField(findResourceClass("string"), "vip_guide_btn_pay_success");
        public static final int vipGuideTextActivationCode = readIntField(findResourceClass("string"), "vip_guide_text_activation_code");
        public static final int vipGuideTextHintForQrCode = readIntField(findResourceClass("string"), "vip_guide_text_hint_for_qr_code");
        /**
         * vipGuideTextMethod1 and vipGuideTextMethod2 are separate resources. The trailing digit
         * comes from the resource name "_1" or "_2" with the underscore removed.
         */
        public static final int vipGuideTextMethod1 = readIntField(findResourceClass("string"), "vip_guide_text_method_1");
        public static final int vipGuideTextMethod2 = readIntField(findResourceClass("string"), "vip_guide_text_method_2");
    }
}
