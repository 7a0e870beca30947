package com.velreren.resources;

// Looks up the inner classes of the app's R class and their fields by name,
// and holds the table of string resource IDs read that way.
public final class ResourceIds {
    /**
     * Assigned once in the static block and left null if R cannot be loaded. findResourceClass
     * reads it without a null check. It is package-private and not final, so code in this package
     * can replace it.
     */
    static Class<?>[] rInnerClasses;
    /**
     * Used only to call getClasses. It is null in the same case as rInnerClasses.
     */
    static Class<?> rClass;

    static {
        try{
            // One-argument Class.forName also initialises R, using the loader that loaded
            // ResourceIds. The name is fixed, so lookups depend on R being in exactly this
            // package.
            rClass = Class.forName("com.velreren.video.R");
            // getClasses returns only public member classes, inherited ones included, in no
            // specified order. If R has no public member classes the array is empty, and every
            // findResourceClass call then throws.
            rInnerClasses = rClass.getClasses();
        }catch(ClassNotFoundException e){
            // The exception is not rethrown, so ResourceIds still finishes initialising, but
            // rClass and rInnerClasses stay null.
            e.printStackTrace();
        }
        
    }

    // Inner class names have the form "com.velreren.video.R$string"; matches on the part after '$'.
    static Class<?> findResourceClass(String inner){
        Class<?> c = null;
        // If the static block could not load R, rInnerClasses is null and this loop throws
        // NullPointerException. Inside StringIds that becomes ExceptionInInitializerError.
        for(Class<?> clazz:rInnerClasses){
            // Example: "com.velreren.video.R$string" splits into ["com.velreren.video.R", "string"], so
            // names[1] is "string". The '$' is escaped because split takes a regex. A bare $ there
            // matches end of input and would give a one-element array. Only the segment after the
            // first '$' is compared. A deeper nested class such as "R$a$b" compares as "a", and
            // the enclosing class name is not checked.
            String[] names = clazz.getName().split("\\$");
            // equals is case-sensitive, and a null inner never matches, so it ends in the
            // exception below. Member classes of R carry a '$' in their binary name, so names[1]
            // exists.
            if(names[1].equals(inner)){
                c = clazz;
                // The first match wins. Since getClasses gives no fixed order, two member classes
                // with the same segment after '$' could yield either one.
                break;
            }
        }
        if(c==null){
            // The exception is unchecked, so callers need no throws clause. Thrown during a static
            // initialiser it becomes ExceptionInInitializerError. The message carries the
            // requested inner class name.
            throw new RuntimeException("test this playercore not find, className="+inner);
        }
        return c;
        
    }

    // Returns 0 when the field cannot be read.
    static int readIntField(Class<?> clazz, String fieldName){
        int value = 0;
        try {
            // getField only sees public fields, and it also searches superclasses and interfaces.
            // For a static field the argument to getInt is ignored, so passing the Class object
            // works. For an instance field the Class object is not an instance, so getInt throws
            // IllegalArgumentException and the method returns 0. getInt widens byte, short and
            // char fields. It throws IllegalArgumentException for long, float, double, boolean or
            // reference fields.
            value = clazz.getField(fieldName).getInt(clazz);
        } catch (IllegalAccessException e) {
            // These catch blocks only print the stack trace and fall through to return 0. A
            // mistyped resource name therefore shows only in the log and as a 0 value.
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // 0 is not a valid Android resource ID, so a 0 here marks a name that could not be read,
        // not a real string. Only the three caught exceptions end here. A null clazz, a null field
        // name or a SecurityException goes on to the caller.
        return value;
    }

    /**
     * Each constant here is filled by reflection when this class is first initialised. The JVM
     * does that once, on the first read of any field here. The initialisers are method calls, so
     * the fields are not compile-time constants. javac does not copy their values into other
     * classes, so the values come from whatever R class is present at run time. For the same
     * reason they cannot be used as case labels in a switch. Calling ResourceIds methods from here
     * makes ResourceIds initialise first, so rInnerClasses is set, or left null, before the first
     * lookup.
     */
    public static final class StringIds{

        /**
         * Fields initialise in the order written. If findResourceClass throws, initialising this
         * class fails with ExceptionInInitializerError, and later reads of any field here fail
         * with NoClassDefFoundError. A single missing resource name only leaves that field at 0.
         * The quoted name must equal the R field name exactly, including case; the Java field name
         * plays no part in the lookup. Each line repeats the scan for "string", so each added
         * constant costs one more pass over rInnerClasses.
         */
        public final static int account = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "Account");
        public final static int cancel = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "Cancel");
        /**
         * "Cancel" and "Cancle" are separate R field names, looked up one by one. Each keeps its
         * own value, and either is 0 if its name is absent.
         */
        public final static int cancle = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "Cancle");
        public final static int captchaError = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "CaptchaError");
        public final static int captchaError405 = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "CaptchaError405");
        public final static int captchaError411 = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "CaptchaError411");
        public final static int captchaError412 = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "CaptchaError412");
        public final static int captchaError413 = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "CaptchaError413");
        public final static int captchaError415 = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "CaptchaError415");
        /**
         * "Delete" and "delete" (further down, as delete) are distinct R field names, because
         * field names are case-sensitive. The Java names differ, so both can exist here.
         */
        public final static int deleteUpper = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "Delete");
        public final static int fixUnlogin = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "FixUnlogin");
        public final static int identifyingCode = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "IdentifyingCode");
        public final static int inputAccount = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "InputAccount");
        public final static int inputAccount2 = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "InputAccount2");
        public final static int inputAccountHint = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "InputAccountHint");
        public final static int inputAccountHint1 = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "InputAccountHint1");
        public final static int inputAccountHint2 = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "InputAccountHint2");
        public final static int inputCaptcha = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "InputCaptcha");
        public final static int inputCorrectAccount = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "InputCorrectAccount");
        public final static int inputCorrectMail = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "InputCorrectMail");
        public final static int inputCorrectPassword = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "InputCorrectPassword");
        public final static int inputIdentifyingCode = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "InputIdentifyingCode");
        public final static int inputMail = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "InputMail");
        public final static int inputMailPassword = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "InputMailPassword");
        public final static int inputMessagecode = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "InputMessagecode");
        public final static int inputMessagecodeHint1 = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "InputMessagecodeHint1");
        public final static int inputPassword = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "InputPassword");
        public final static int inputPasswordHint1 = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "InputPasswordHint1");
        public final static int inputRegisterName = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "InputRegisterName");
        public final static int inputVerifycode = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "InputVerifycode");
        public final static int inputVerifycodeHint1 = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "InputVerifycodeHint1");
        public final static int login = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "Login");
        public final static int loginTip = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "LoginTip");
        public final static int lowerCase = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "LowerCase");
        public final static int mailExist = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "MailExist");
        /**
         * The Java name drops the underscore, but the quoted string keeps it: "MailExist_change"
         * is looked up exactly as written.
         */
        public final static int mailExistChange = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "MailExist_change");
        public final static int mailExistLogin = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "MailExist_login");
        public final static int mailRegister = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "MailRegister");
        public final static int myAccount = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "MyAccount");
        public final static int nikename = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "Nikename");
        /**
         * "OK" is looked up in upper case while the Java field is ok. A resource named "ok" would
         * not match.
         */
        public final static int ok = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "OK");
        public final static int password = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "Password");
        public final static int phoneNumber = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "PhoneNumber");
        public final static int phoneRegister = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "PhoneRegister");
        public final static int register = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "Register");
        public final static int registerFail = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "RegisterFail");
        public final static int registerTip = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "RegisterTip");
        public final static int selectRegisterMode = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "SelectRegisterMode");
        public final static int sendIdentifyingCode = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "SendIdentifyingCode");
        public final static int unlogin = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "Unlogin");
        public final static int upperCase = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "UpperCase");
        public final static int verifycode = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "Verifycode");
        /**
         * From here on the resource names are lower case with underscores, and the Java names are
         * their camelCase forms. The mapping is written by hand, not computed.
         */
        public final static int a43BaseTitleB = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "a43_base_title_b");
        public final static int a43BaseTitleG = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "a43_base_title_g");
        public final static int a43HistoryTitle = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "a43_history_title");
        public final static int a43MailboxApp = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "a43_mailbox_app");
        public final static int a43MailboxChat = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "a43_mailbox_chat");
        public final static int a43MailboxMessage = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "a43_mailbox_message");
        public final static int a43MailboxPhoto = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "a43_mailbox_photo");
        public final static int a43ShowTitle = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "a43_show_title");
        public final static int a43VideoTitle = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "a43_video_title");
        public final static int abortNetDiagnosis = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "abort_net_diagnosis");
        public final static int aboutChaoqingHezi = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "about_chaoqing_hezi");
        public final static int aboutDeviceMode = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "about_device_mode");
        public final static int aboutDeviceName = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "about_device_name");
        public final static int aboutLocalTv = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "about_local_tv");
        public final static int aboutMacAddr = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "about_mac_addr");
        public final static int aboutNetIp = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "about_net_ip");
        public final static int aboutRecorvery = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "about_recorvery");
        public final static int aboutServicePhone = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "about_service_phone");
        public final static int aboutServiceUrl = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "about_service_url");
        public final static int aboutSoftwareVersion = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "about_software_version");
        public final static int aboutSysVersion = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "about_sys_version");
        public final static int aboutWiredMacTip = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "about_wired_mac_tip");
        public final static int aboutWiredlessMacTip = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "about_wiredless_mac_tip");
        public final static int accountConflictMess = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "account_conflict_mess");
        public final static int accountConflictOk = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "account_conflict_ok");
        public final static int accountConflictOkMycenter = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "account_conflict_ok_mycenter");
        public final static int accountErrorMultiPeople = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "account_error_multi_people");
        public final static int accountErrorMultiPlace = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "account_error_multi_place");
        public final static int accountErrorPasswordChanged = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "account_error_password_changed");
        public final static int accountVerifyFail = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "account_verify_fail");
        public final static int accredit = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "accredit");
        public final static int adNoVipTip = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "ad_no_vip_tip");
        public final static int adTagText = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "ad_tag_text");
        public final static int adTip = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "ad_tip");
        public final static int addPhone = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "add_phone");
        public final static int addToFavorite = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "add_to_favorite");
        public final static int addedToFavorite = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "added_to_favorite");
        public final static int album3dNoDatas = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "album_3d_no_datas");
        public final static int albumDetailDataLoading = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "album_detail_data_loading");
        public final static int albumDetailPlayFinish = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "album_detail_play_finish");
        public final static int albumDetailWindowErrorTip = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "album_detail_window_error_tip");
        public final static int albumItemTvcount = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "album_item_tvcount");
        public final static int albumItemTvset = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "album_item_tvset");
        public final static int albumItemUpdate = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "album_item_update");
        public final static int albumListLoading = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "album_list_loading");
        public final static int albumListShowText = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "album_list_show_text");
        public final static int albumListText = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "album_list_text");
        public final static int albumNetTimeout = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "album_net_timeout");
        public final static int albumNoContent = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "album_no_content");
        public final static int albumNoContentAndNoMenu = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "album_no_content_and_no_menu");
        public final static int albumNoDataLoading = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "album_no_data_loading");
        public final static int albumScore = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "album_score");
        public final static int albumVideoClips = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "album_video_clips");
        public final static int albumVideoPositive = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "album_video_positive");
        public final static int albumlistNetworkDiagnostics = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "albumlist_network_diagnostics");
        public final static int albumlistNetworksetting = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "albumlist_networksetting");
        public final static int albumlistNoNetwork = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "albumlist_no_network");
        public final static int albumlistSetting = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "albumlist_setting");
        public final static int albumlistSettingSpeed = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "albumlist_setting_speed");
        public final static int alterMenuRemotecontrollerText = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "alter_menu_remotecontroller_text");
        public final static int alterMenuTip = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "alter_menu_tip");
        public final static int alterMenukeyText = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "alter_menukey_text");
        public final static int an = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "an");
        public final static int apiCodeIsNull = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "api_code_is_null");
        public final static int apiUrlIsNull = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "api_url_is_null");
        public final static int appDialogText = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "app_dialog_text");
        public final static int appItemCount = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "app_item_count");
        public final static int appMenuRecoveryTipHead = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "app_menu_recovery_tip_head");
        public final static int appMenuRecoveryTipTail = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "app_menu_recovery_tip_tail");
        public final static int appMenuSystemTip = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "app_menu_system_tip");
        public final static int appMenuText = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "app_menu_text");
        public final static int appName = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "app_name");
        public final static int appNameCracked = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "app_name_cracked");
        public final static int appNameGitv = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "app_name_gitv");
        public final static int appNameLitchi = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "app_name_litchi");
        public final static int appNameNologo = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "app_name_nologo");
        public final static int appTabAllApp = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "app_tab_all_app");
        public final static int apply = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "apply");
        public final static int arefreshLoginCancel = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "arefresh_login_cancel");
        public final static int arefreshLoginMess = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "arefresh_login_mess");
        public final static int arefreshLoginOk = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "arefresh_login_ok");
        public final static int artist = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "artist");
        public final static int averageSpeed = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "average_speed");
        public final static int back = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "back");
        public final static int btOpenVip = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "bt_open_vip");
        public final static int btUpgradeVip = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "bt_upgrade_vip");
        public final static int btnBuyAlbum = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "btn_buy_album");
        public final static int btnJoinVip = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "btn_join_vip");
        public final static int btnLoginText = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "btn_login_text");
        public final static int btnLoginTip = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "btn_login_tip");
        public final static int btnOffline = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "btn_offline");
        public final static int btnOfflineFinished = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "btn_offline_finished");
        public final static int btnOfflineNotSupport = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "btn_offline_not_support");
        public final static int btnOfflineTaskAdded = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "btn_offline_task_added");
        public final static int btnOpenOfflinePage = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "btn_open_offline_page");
        public final static int btnOpenOfflinePageHuawei = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "btn_open_offline_page_huawei");
        public final static int btnUpgradeVip = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "btn_upgrade_vip");
        public final static int buyAlbum = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "buy_album");
        public final static int buyAlbumCodeDesc = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "buy_album_code_desc");
        public final static int buyAlbumFromOther = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "buy_album_from_other");
        public final static int buyPayFail = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "buy_pay_fail");
        public final static int buyPeriod = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "buy_period");
        public final static int buyPeriodDesc = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "buy_period_desc");
        public final static int buyPrice = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "buy_price");
        public final static int cancelTest = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "cancel_test");
        public final static int cannotConnInternet = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "cannot_conn_internet");
        public final static int carouselErrorToast = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "carousel_error_toast");
        public final static int carouselMoreChannels = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "carousel_more_channels");
        public final static int carouselNoChannel = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "carousel_no_channel");
        public final static int changeChannel = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "change_channel");
        public final static int changeDefinitionTip = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "change_definition_tip");
        public final static int changeingStream = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "changeing_stream");
        public final static int channelList = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "channel_list");
        public final static int channelTabAllChannel = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "channel_tab_all_channel");
        public final static int checkNetwork = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "check_network");
        public final static int checkUpdateException = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "check_update_exception");
        public final static int checkingUpdate = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "checking_update");
        public final static int chooseOffDefinition = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "choose_off_definition");
        public final static int chooseStorage = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "choose_storage");
        public final static int cinemaDialogNo = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "cinema_dialog_no");
        public final static int cinemaDialogRechoose = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "cinema_dialog_rechoose");
        public final static int cinemaDialogTip = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "cinema_dialog_tip");
        public final static int clear = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "clear");
        public final static int clearAll = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "clear_all");
        public final static int clickRecommandTip = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "click_recommand_tip");
        public final static int clickServiceTip = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "click_service_tip");
        public final static int clickShopTip = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "click_shop_tip");
        public final static int closeJumpHeader = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "close_jump_header");
        public final static int cnd = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "cnd");
        public final static int comfirm = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "comfirm");
        public final static int commRegistTimetip = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "comm_regist_timetip");
        public final static int commonApiErrorMsg = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "common_api_error_msg");
        public final static int commonDataErrorMsg = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "common_data_error_msg");
        public final static int commonLiveError = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "common_live_error");
        public final static int confirmLoginByphone = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "confirm_login_byphone");
        public final static int confirmLoginBytv = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "confirm_login_bytv");
        public final static int confirmLogout = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "confirm_logout");
        public final static int connectionError = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "connection_error");
        public final static int continuePlay = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "continue_play");
        public final static int continuePlayLive = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "continue_play_live");
        public final static int continuePlayNext = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "continue_play_next");
        public final static int continuePlayNextEpisode = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "continue_play_next_episode");
        public final static int copyRestrictionError = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "copy_restriction_error");
        public final static int copyRestrictionLiveError = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "copy_restriction_live_error");
        public final static int countDownTip = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "count_down_tip");
        public final static int crEndAlert = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "cr_end_alert");
        public final static int crEndAlert1 = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "cr_end_alert1");
        public final static int crackedByName = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "cracked_by_name");
        public final static int crash = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "crash");
        public final static int currentPlay = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "current_play");
        public final static int currentStream = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "current_stream");
        public final static int currentVersion = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "current_version");
        public final static int dailyEconomic = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "daily_economic");
        public final static int dailyEntertainment = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "daily_entertainment");
        public final static int dailyFun = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "daily_fun");
        public final static int dailyNews = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "daily_news");
        public final static int dailyOriginal = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "daily_original");
        public final static int dailyRecommend = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "daily_recommend");
        public final static int dataExceptionNoErrorcode = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "data_exception_no_errorcode");
        public final static int dataExceptionUnreachable = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "data_exception_unreachable");
        public final static int dataExceptionUnreachableServerError = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "data_exception_unreachable_server_error");
        public final static int dayUnit = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "day_unit");
        public final static int dbgFloatingWindow = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "dbg_floating_window");
        public final static int dbgLeftfloatingWindow = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "dbg_leftfloating_window");
        public final static int defaultCodeStream = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "default_code_stream");
        public final static int defaultVarietyName = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "default_variety_name");
        /**
         * Case inside a name matters. "definition_1080P" and "definition_1080p_dolby" differ in
         * the case of the P, and each must match its R field exactly.
         */
        public final static int definition1080P = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "definition_1080P");
        public final static int definition1080pDolby = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "definition_1080p_dolby");
        public final static int definition1080pH265 = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "definition_1080p_h265");
        public final static int definition4K = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "definition_4K");
        public final static int definition4kDolby = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "definition_4k_dolby");
        public final static int definition4kH265 = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "definition_4k_h265");
        public final static int definition5M = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "definition_5M");
        public final static int definition720P = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "definition_720P");
        public final static int definition720pDolby = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "definition_720p_dolby");
        public final static int definition720pH265 = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "definition_720p_h265");
        public final static int definition8M = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "definition_8M");
        public final static int definitionFluency = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "definition_fluency");
        public final static int definitionHigh = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "definition_high");
        public final static int definitionStandard = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "definition_standard");
        public final static int delete = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "delete");
        /**
         * The six numbered names are separate fields. Nothing here indexes them by number, so
         * looking them up by index would need its own mapping.
         */
        public final static int detailComment0 = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "detail_comment_0");
        public final static int detailComment1 = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "detail_comment_1");
        public final static int detailComment2 = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "detail_comment_2");
        public final static int detailComment3 = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "detail_comment_3");
        public final static int detailComment4 = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "detail_comment_4");
        public final static int detailComment5 = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "detail_comment_5");
        public final static int detailCommentTips = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "detail_comment_tips");
        public final static int detailRecommendEmptyError = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "detail_recommend_empty_error");
        public final static int detailTabContentTagList = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "detail_tab_content_tag_list");
        public final static int detailTabContentTagRecommend = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "detail_tab_content_tag_recommend");
        public final static int detailTabContentTagSuperalbum = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "detail_tab_content_tag_superalbum");
        public final static int detailTabContentTitleEpisodelist = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "detail_tab_content_title_episodelist");
        public final static int detailTabContentTitleProgramlist = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "detail_tab_content_title_programlist");
        public final static int detailTabContentTitleRecommend = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "detail_tab_content_title_recommend");
        public final static int detailTabContentTitleSuperalbum = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "detail_tab_content_title_superalbum");
        public final static int detailorder = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "detailorder");
        public final static int devcheckFail = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "devcheck_fail");
        public final static int devcheckHttpException = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "devcheck_http_exception");
        public final static int devcheckJsonException = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "devcheck_json_exception");
        public final static int deviceCannotUse = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "device_cannot_use");
        public final static int dialogAppDownloadBack = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "dialog_app_download_back");
        public final static int dialogAppDownloadCancel = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "dialog_app_download_cancel");
        public final static int dialogAppDownloadError = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "dialog_app_download_error");
        public final static int dialogAppDownloadPointApp = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "dialog_app_download_point_app");
        public final static int dialogAppDownloadPointGame = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "dialog_app_download_point_game");
        public final static int dialogAppDownloading = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "dialog_app_downloading");
        public final static int digitAutoOutputPassthrough = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "digit_auto_output_passthrough");
        public final static int digitAutoOutputPcm = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "digit_auto_output_pcm");
        public final static int digitAutoOutputTitle = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "digit_auto_output_title");
        public final static int director = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "director");
        public final static int displayPositionAn = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "display_position_an");
        public final static int displayPositionDown = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "display_position_down");
        public final static int displayPositionDownTip = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "display_position_down_tip");
        public final static int displayPositionExit = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "display_position_exit");
        public final static int displayPositionFourDirection = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "display_position_four_direction");
        public final static int displayPositionLeft = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "display_position_left");
        public final static int displayPositionLeftTip = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "display_position_left_tip");
        public final static int displayPositionRight = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "display_position_right");
        public final static int displayPositionRightTip = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "display_position_right_tip");
        public final static int displayPositionTip = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "display_position_tip");
        public final static int displayPositionUp = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "display_position_up");
        public final static int displayPositionUpTip = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "display_position_up_tip");
        public final static int displayScopeTitle = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "display_scope_title");
        public final static int displaySettings = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "display_settings");
        public final static int downKey = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "down_key");
        public final static int downKeyHighlightTip = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "down_key_highlight_tip");
        public final static int downloadAppMsg = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "download_app_msg");
        public final static int downloadBtnCancel = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "download_btn_cancel");
        public final static int drcClose = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "drc_close");
        public final static int drcOpen = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "drc_open");
        public final static int drcTitle = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "drc_title");
        public final static int energyScreensaverTime = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "energy_screensaver_time");
        public final static int energySettings = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "energy_settings");
        public final static int energySleepTime = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "energy_sleep_time");
        public final static int enterChannel = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "enter_channel");
        public final static int episodeHistoryContinuePlay2 = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "episode_history_continue_play2");
        public final static int episodeListEmpty = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "episode_list_empty");
        public final static int exceptionDialogTipErrorcode = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "exception_dialog_tip_errorcode");
        public final static int exceptionDialogTipNetError = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "exception_dialog_tip_net_error");
        public final static int exit = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "exit");
        public final static int exitCancelBtn = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "exit_cancel_btn");
        public final static int exitLoginMsg = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "exit_login_msg");
        public final static int exitLoginOk = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "exit_login_ok");
        public final static int exitOkBtn = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "exit_ok_btn");
        public final static int exitSetBtn = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "exit_set_btn");
        public final static int exitTip = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "exit_tip");
        public final static int exitTipAutostart = ResourceIds.readIntField(ResourceIds.findResourceClass("string"), "exit_tip_autostart");
    }

}
