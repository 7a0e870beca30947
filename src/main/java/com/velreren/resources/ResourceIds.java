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
     * Both the nested class and every lookup share this directory name, so all entries in Dimen
     * resolve against the same resource class. It is a compile-time constant, so its value is
     * copied into each use. Changing it changes every lookup at once.
     */
    private static final String COMMON_DIM_DIR = "dimen";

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

            /**
             * Resource ids resolved by name at runtime.
             */

        /**
         * Every field here is a static final int set by a method call, so none is a compile-time
         * constant. The compiler cannot inline them, they cannot be used as switch case labels or
         * annotation values, and they hold their values only once StringIds has been initialized. The
         * first access to any one field runs all 305 initializers, in declaration order, on the thread
         * making that access. If any lookup throws, that access fails with
         * ExceptionInInitializerError, and every later use of the class fails with
         * NoClassDefFoundError. findResourceClass("string") is evaluated again for each field; nothing in this
         * class shares its result between initializers. The values are computed once per loading of
         * the class and never refreshed.
         */
        public final static int exitTipAutostartCracked = readIntField(findResourceClass("string"), "exit_tip_autostart_cracked");
        public final static int exitTipAutostartGitv = readIntField(findResourceClass("string"), "exit_tip_autostart_gitv");
        public final static int exitTipAutostartLitchi = readIntField(findResourceClass("string"), "exit_tip_autostart_litchi");
        public final static int exitTipDrpeng = readIntField(findResourceClass("string"), "exit_tip_drpeng");
        public final static int exitTipGitv = readIntField(findResourceClass("string"), "exit_tip_gitv");
        public final static int exitTipLitchi = readIntField(findResourceClass("string"), "exit_tip_litchi");
        public final static int exitUnsetBtn = readIntField(findResourceClass("string"), "exit_unset_btn");
        public final static int externalStorage = readIntField(findResourceClass("string"), "external_storage");
        /**
         * Field names mix snake_case and camelCase, and callers refer to each field by its exact
         * identifier. Changing one field's style is a rename for every caller, even though its key
         * literal stays the same.
         */
        public final static int factory_recorvery_msg = readIntField(findResourceClass("string"), "factory_recorvery_msg");
        public final static int fav_failed = readIntField(findResourceClass("string"), "fav_failed");
        public final static int favouriteClearConfirm = readIntField(findResourceClass("string"), "favourite_clear_confirm");
        /**
         * The "feed_back_" keys come before the "feedback_" keys because "_" sorts ahead of "b".
         * The two prefixes name different keys and are not interchangeable in the literals.
         */
        public final static int feedBackDns = readIntField(findResourceClass("string"), "feed_back_dns");
        public final static int feedBackInfo = readIntField(findResourceClass("string"), "feed_back_info");
        public final static int feedBackIp = readIntField(findResourceClass("string"), "feed_back_ip");
        public final static int feedBackMac = readIntField(findResourceClass("string"), "feed_back_mac");
        public final static int feedBackTitle = readIntField(findResourceClass("string"), "feed_back_title");
        public final static int feedBackVersion = readIntField(findResourceClass("string"), "feed_back_version");
        public final static int feedbackBbsNumber = readIntField(findResourceClass("string"), "feedback_bbs_number");
        public final static int feedbackBbsTitle = readIntField(findResourceClass("string"), "feedback_bbs_title");
        public final static int feedbackBlockMsg = readIntField(findResourceClass("string"), "feedback_block_msg");
        public final static int feedbackBlurringMsg = readIntField(findResourceClass("string"), "feedback_blurring_msg");
        public final static int feedbackColon = readIntField(findResourceClass("string"), "feedback_colon");
        public final static int feedbackCommonMsg = readIntField(findResourceClass("string"), "feedback_common_msg");
        public final static int feedbackGuide = readIntField(findResourceClass("string"), "feedback_guide");
        public final static int feedbackOtherMsg = readIntField(findResourceClass("string"), "feedback_other_msg");
        public final static int feedbackOtherMsgGitv = readIntField(findResourceClass("string"), "feedback_other_msg_gitv");
        public final static int feedbackOtherMsgLauncher = readIntField(findResourceClass("string"), "feedback_other_msg_launcher");
        public final static int feedbackOtherMsgLitchi = readIntField(findResourceClass("string"), "feedback_other_msg_litchi");
        public final static int feedbackQqNumber = readIntField(findResourceClass("string"), "feedback_qq_number");
        public final static int feedback_qq_title = readIntField(findResourceClass("string"), "feedback_qq_title");
        public final static int feedbackRetry = readIntField(findResourceClass("string"), "feedback_retry");
        public final static int feedbackSending = readIntField(findResourceClass("string"), "feedback_sending");
        public final static int feedbackServiceNumber = readIntField(findResourceClass("string"), "feedback_service_number");
        public final static int feedbackServiceTitle = readIntField(findResourceClass("string"), "feedback_service_title");
        public final static int feedbackTip = readIntField(findResourceClass("string"), "feedback_tip");
        /**
         * There are eight separate fields for the keys "feedback_title_0" through
         * "feedback_title_7". This class provides no array or by-number lookup over them, so code
         * choosing one by index needs its own mapping to these fields.
         */
        public final static int feedbackTitle0 = readIntField(findResourceClass("string"), "feedback_title_0");
        public final static int feedbackTitle1 = readIntField(findResourceClass("string"), "feedback_title_1");
        public final static int feedbackTitle2 = readIntField(findResourceClass("string"), "feedback_title_2");
        public final static int feedbackTitle3 = readIntField(findResourceClass("string"), "feedback_title_3");
        public final static int feedbackTitle4 = readIntField(findResourceClass("string"), "feedback_title_4");
        public final static int feedbackTitle5 = readIntField(findResourceClass("string"), "feedback_title_5");
        public final static int feedbackTitle6 = readIntField(findResourceClass("string"), "feedback_title_6");
        public final static int feedbackTitle7 = readIntField(findResourceClass("string"), "feedback_title_7");
        public final static int feedbackWeixinTitle = readIntField(findResourceClass("string"), "feedback_weixin_title");
        public final static int feedbackXiaomiMsg = readIntField(findResourceClass("string"), "feedback_xiaomi_msg");
        public final static int footFav = readIntField(findResourceClass("string"), "foot_fav");
        public final static int foot_offline = readIntField(findResourceClass("string"), "foot_offline");
        public final static int footPlayhistory = readIntField(findResourceClass("string"), "foot_playhistory");
        public final static int footStr = readIntField(findResourceClass("string"), "foot_str");
        public final static int foreign_ip_error = readIntField(findResourceClass("string"), "foreign_ip_error");
        public final static int full_screen = readIntField(findResourceClass("string"), "full_screen");
        public final static int getCaptcha = readIntField(findResourceClass("string"), "get_captcha");
        public final static int globalErrorFeedback = readIntField(findResourceClass("string"), "global_error_feedback");
        public final static int globalErrorText = readIntField(findResourceClass("string"), "global_error_text");
        public final static int globalFeedbackCancel = readIntField(findResourceClass("string"), "global_feedback_cancel");
        public final static int globalFeedbackUploading = readIntField(findResourceClass("string"), "global_feedback_uploading");
        public final static int guest = readIntField(findResourceClass("string"), "guest");
        public final static int hDirector = readIntField(findResourceClass("string"), "h_director");
        public final static int hGuest = readIntField(findResourceClass("string"), "h_guest");
        public final static int hHost = readIntField(findResourceClass("string"), "h_host");
        public final static int hMainActor = readIntField(findResourceClass("string"), "h_main_actor");
        public final static int hSetAll = readIntField(findResourceClass("string"), "h_set_all");
        public final static int hStar = readIntField(findResourceClass("string"), "h_star");
        public final static int hUpdateTo = readIntField(findResourceClass("string"), "h_update_to");
        public final static int hWatchPoint = readIntField(findResourceClass("string"), "h_watch_point");
        public final static int haierCinemaOutOfStorage = readIntField(findResourceClass("string"), "haier_cinema_out_of_storage");
        public final static int haierCinemaTip = readIntField(findResourceClass("string"), "haier_cinema_tip");
        public final static int haierNoDeviceTip = readIntField(findResourceClass("string"), "haier_no_device_tip");
        public final static int haierSearchDefaultTextBehind = readIntField(findResourceClass("string"), "haier_search_default_text_behind");
        public final static int haierSearchDefaultTextFront = readIntField(findResourceClass("string"), "haier_search_default_text_front");
        public final static int haierSearchDefaultTextLink = readIntField(findResourceClass("string"), "haier_search_default_text_link");
        public final static int haierTvName = readIntField(findResourceClass("string"), "haier_tv_name");
        public final static int haoping = readIntField(findResourceClass("string"), "haoping");
        public final static int hasChangeStream = readIntField(findResourceClass("string"), "has_change_stream");
        public final static int hasJumpHeader = readIntField(findResourceClass("string"), "has_jump_header");
        public final static int hasJumpHeaderNoMenu = readIntField(findResourceClass("string"), "has_jump_header_no_menu");
        public final static int hasJumpHeaderTouch = readIntField(findResourceClass("string"), "has_jump_header_touch");
        public final static int helloWorld = readIntField(findResourceClass("string"), "hello_world");
        public final static int hisenseAlbumNetTimeout = readIntField(findResourceClass("string"), "hisense_album_net_timeout");
        public final static int hisenseSearchHotwordTimeout = readIntField(findResourceClass("string"), "hisense_search_hotword_timeout");
        public final static int hisenseSearchNetTimeout = readIntField(findResourceClass("string"), "hisense_search_net_timeout");
        public final static int home1 = readIntField(findResourceClass("string"), "home_1");
        public final static int home2 = readIntField(findResourceClass("string"), "home_2");
        public final static int homeDailyDefaultTxt = readIntField(findResourceClass("string"), "home_daily_default_txt");
        public final static int homeHistory = readIntField(findResourceClass("string"), "home_history");
        public final static int home_hot = readIntField(findResourceClass("string"), "home_hot");
        public final static int homeImail = readIntField(findResourceClass("string"), "home_imail");
        public final static int home_movie_title_all = readIntField(findResourceClass("string"), "home_movie_title_all");
        public final static int homeMovieTitlePersion = readIntField(findResourceClass("string"), "home_movie_title_persion");
        public final static int homeMovieTitleVip = readIntField(findResourceClass("string"), "home_movie_title_vip");
        public final static int home_page = readIntField(findResourceClass("string"), "home_page");
        public final static int home_search = readIntField(findResourceClass("string"), "home_search");
        public final static int home_setting_message_num_max = readIntField(findResourceClass("string"), "home_setting_message_num_max");
        public final static int homeSettingOpenError = readIntField(findResourceClass("string"), "home_setting_open_error");
        public final static int homeSettingTitleAbout = readIntField(findResourceClass("string"), "home_setting_title_about");
        public final static int homeSettingTitleAccount = readIntField(findResourceClass("string"), "home_setting_title_account");
        public final static int homeSettingTitleCommon = readIntField(findResourceClass("string"), "home_setting_title_common");
        public final static int homeSettingTitleDisplay = readIntField(findResourceClass("string"), "home_setting_title_display");
        public final static int homeSettingTitleNetwork = readIntField(findResourceClass("string"), "home_setting_title_network");
        public final static int home_setting_title_update = readIntField(findResourceClass("string"), "home_setting_title_update");
        public final static int homeSettingTitleUserZone = readIntField(findResourceClass("string"), "home_setting_title_user_zone");
        public final static int homeSubjectReview = readIntField(findResourceClass("string"), "home_subject_review");
        public final static int horizontal_date_di = readIntField(findResourceClass("string"), "horizontal_date_di");
        public final static int horizontal_date_qi = readIntField(findResourceClass("string"), "horizontal_date_qi");
        public final static int host = readIntField(findResourceClass("string"), "host");
        public final static int hot = readIntField(findResourceClass("string"), "hot");
        public final static int hourUnit = readIntField(findResourceClass("string"), "hour_unit");
        public final static int huaweiDownloadPauseTip = readIntField(findResourceClass("string"), "huawei_download_pause_tip");
        public final static int huaweiDownloadWaitTip = readIntField(findResourceClass("string"), "huawei_download_wait_tip");
        public final static int huaweiFootPlayhistory = readIntField(findResourceClass("string"), "huawei_foot_playhistory");
        public final static int huaweiMenuCancel = readIntField(findResourceClass("string"), "huawei_menu_cancel");
        public final static int huaweiMenuClear = readIntField(findResourceClass("string"), "huawei_menu_clear");
        public final static int huaweiMenuDelete = readIntField(findResourceClass("string"), "huawei_menu_delete");
        public final static int huaweiSpeedTestServerError = readIntField(findResourceClass("string"), "huawei_speed_test_server_error");
        public final static int ikanPlaylistError = readIntField(findResourceClass("string"), "ikan_playlist_error");
        public final static int imailClearConfirm = readIntField(findResourceClass("string"), "imail_clear_confirm");
        public final static int imailLayerText = readIntField(findResourceClass("string"), "imail_layer_text");
        public final static int imailListDevicecode = readIntField(findResourceClass("string"), "imail_list_devicecode");
        public final static int imailListException = readIntField(findResourceClass("string"), "imail_list_exception");
        public final static int imailOverdueToastPic = readIntField(findResourceClass("string"), "imail_overdue_toast_pic");
        public final static int imailOverdueToastVideo = readIntField(findResourceClass("string"), "imail_overdue_toast_video");
        public final static int imailPlayErrorTip = readIntField(findResourceClass("string"), "imail_play_error_tip");
        public final static int imailPlayErrorTipPreview = readIntField(findResourceClass("string"), "imail_play_error_tip_preview");
        public final static int immediateSpeed = readIntField(findResourceClass("string"), "immediate_speed");
        public final static int infomation = readIntField(findResourceClass("string"), "infomation");
        public final static int internalStorage = readIntField(findResourceClass("string"), "internal_storage");
        public final static int internet = readIntField(findResourceClass("string"), "internet");
        public final static int ip = readIntField(findResourceClass("string"), "ip");
        public final static int ipAddress = readIntField(findResourceClass("string"), "ip_address");
        public final static int iqiyi = readIntField(findResourceClass("string"), "iqiyi");
        public final static int jian = readIntField(findResourceClass("string"), "jian");
        public final static int jie = readIntField(findResourceClass("string"), "jie");
        public final static int jumpAd = readIntField(findResourceClass("string"), "jump_ad");
        public final static int jumpAdUp = readIntField(findResourceClass("string"), "jump_ad_up");
        public final static int jumpErrorVideo = readIntField(findResourceClass("string"), "jump_error_video");
        public final static int jumpHeadTail = readIntField(findResourceClass("string"), "jump_head_tail");
        public final static int jumpVideoHive = readIntField(findResourceClass("string"), "jump_video_hive");
        public final static int keyBack = readIntField(findResourceClass("string"), "key_back");
        public final static int keyMenu = readIntField(findResourceClass("string"), "key_menu");
        public final static int keyboard_activation = readIntField(findResourceClass("string"), "keyboard_activation");
        public final static int keyboardBlank = readIntField(findResourceClass("string"), "keyboard_blank");
        public final static int keyboard_char = readIntField(findResourceClass("string"), "keyboard_char");
        public final static int keyboardCharWithSymbol = readIntField(findResourceClass("string"), "keyboard_char_with_symbol");
        public final static int keyboardLetter = readIntField(findResourceClass("string"), "keyboard_letter");
        public final static int keyboardLetterWithSymbol = readIntField(findResourceClass("string"), "keyboard_letter_with_symbol");
        public final static int keyboardLogin = readIntField(findResourceClass("string"), "keyboard_login");
        public final static int keyboard_register = readIntField(findResourceClass("string"), "keyboard_register");
        public final static int labelAll = readIntField(findResourceClass("string"), "label_all");
        public final static int labelCarrousel = readIntField(findResourceClass("string"), "label_carrousel");
        public final static int labelLongVip = readIntField(findResourceClass("string"), "label_long_vip");
        public final static int labelOpenVip = readIntField(findResourceClass("string"), "label_open_vip");
        public final static int labelPlayList = readIntField(findResourceClass("string"), "label_playList");
        public final static int labelRecommend = readIntField(findResourceClass("string"), "label_recommend");
        public final static int labelSelect = readIntField(findResourceClass("string"), "label_select");
        public final static int laterGetcaptchaAgain = readIntField(findResourceClass("string"), "later_getcaptcha_again");
        /**
         * The field name and the key differ: the key is "laucher_app_fail_msg". Only the literal
         * is handed to readIntField, so editing its spelling changes what is looked up, while renaming
         * the field only affects callers. Its place in the list follows the key, which sorts
         * between "later_getcaptcha_again" and "left_square_bracket".
         */
        public final static int launcherAppFailMsg = readIntField(findResourceClass("string"), "laucher_app_fail_msg");
        public final static int leftSquareBracket = readIntField(findResourceClass("string"), "left_square_bracket");
        public final static int liao = readIntField(findResourceClass("string"), "liao");
        public final static int litchiPreviewEndTip = readIntField(findResourceClass("string"), "litchi_preview_end_tip");
        /**
         * The field is preview_tip_episode, but the key is "litchi_preview_tip_episode". That is
         * why it sits among the other litchi_ keys rather than near the p's.
         */
        public final static int preview_tip_episode = readIntField(findResourceClass("string"), "litchi_preview_tip_episode");
        public final static int litchiPreviewTipNMin = readIntField(findResourceClass("string"), "litchi_preview_tip_n_min");
        public final static int live_loding_name = readIntField(findResourceClass("string"), "live_loding_name");
        public final static int liveSeekNotSupport = readIntField(findResourceClass("string"), "live_seek_not_support");
        public final static int liveTag = readIntField(findResourceClass("string"), "live_tag");
        public final static int liveTryplayTipNeedBuy = readIntField(findResourceClass("string"), "live_tryplay_tip_need_buy");
        public final static int loadingData = readIntField(findResourceClass("string"), "loading_data");
        public final static int loadingError = readIntField(findResourceClass("string"), "loading_error");
        public final static int loading_txt = readIntField(findResourceClass("string"), "loading_txt");
        public final static int loadingviewBandwidthHint = readIntField(findResourceClass("string"), "loadingview_bandwidth_hint");
        public final static int loadingviewLowNetworkSpeed = readIntField(findResourceClass("string"), "loadingview_low_network_speed");
        public final static int login_btn_merge = readIntField(findResourceClass("string"), "login_btn_merge");
        public final static int loginBtnNotMerge = readIntField(findResourceClass("string"), "login_btn_not_merge");
        public final static int loginCheckText = readIntField(findResourceClass("string"), "login_check_text");
        public final static int loginFailMsg = readIntField(findResourceClass("string"), "login_fail_msg");
        public final static int loginFailMsg1 = readIntField(findResourceClass("string"), "login_fail_msg1");
        public final static int loginFailOnNetError = readIntField(findResourceClass("string"), "login_fail_on_net_error");
        public final static int login_for_collect = readIntField(findResourceClass("string"), "login_for_collect");
        public final static int loginForVip = readIntField(findResourceClass("string"), "login_for_vip");
        public final static int loginMsgActivateSuccess = readIntField(findResourceClass("string"), "login_msg_activate_success");
        public final static int login_msg_merge_history_and_fav = readIntField(findResourceClass("string"), "login_msg_merge_history_and_fav");
        public final static int login_msg_pay_no_success = readIntField(findResourceClass("string"), "login_msg_pay_no_success");
        public final static int loginMsgPaySuccess = readIntField(findResourceClass("string"), "login_msg_pay_success");
        public final static int login_mycenter_become_vip = readIntField(findResourceClass("string"), "login_mycenter_become_vip");
        public final static int login_mycenter_logout = readIntField(findResourceClass("string"), "login_mycenter_logout");
        public final static int loginMycenterPay = readIntField(findResourceClass("string"), "login_mycenter_pay");
        public final static int loginMycenterSecurityCenter = readIntField(findResourceClass("string"), "login_mycenter_security_center");
        public final static int loginMycenterThirdlogin = readIntField(findResourceClass("string"), "login_mycenter_thirdlogin");
        public final static int loginMycenterVipEquily = readIntField(findResourceClass("string"), "login_mycenter_vip_equily");
        public final static int loginQrTip = readIntField(findResourceClass("string"), "login_qr_tip");
        public final static int loginShortText1 = readIntField(findResourceClass("string"), "login_short_text1");
        public final static int loginShortText2 = readIntField(findResourceClass("string"), "login_short_text2");
        public final static int loginShortText3 = readIntField(findResourceClass("string"), "login_short_text3");
        public final static int login_short_text4 = readIntField(findResourceClass("string"), "login_short_text4");
        public final static int loginSuccTip1 = readIntField(findResourceClass("string"), "login_succ_tip1");
        public final static int loginSuccTip2 = readIntField(findResourceClass("string"), "login_succ_tip2");
        public final static int loginSuccTip3 = readIntField(findResourceClass("string"), "login_succ_tip3");
        public final static int loginSuccTip4 = readIntField(findResourceClass("string"), "login_succ_tip4");
        public final static int loginSuccTip5 = readIntField(findResourceClass("string"), "login_succ_tip5");
        public final static int loginSuccTip6 = readIntField(findResourceClass("string"), "login_succ_tip6");
        public final static int login_vip_become_vip_tip = readIntField(findResourceClass("string"), "login_vip_become_vip_tip");
        public final static int login_vip_btn_become_vip = readIntField(findResourceClass("string"), "login_vip_btn_become_vip");
        public final static int loginVipBtnRenewVip = readIntField(findResourceClass("string"), "login_vip_btn_renew_vip");
        public final static int loginVipBtnTryVip = readIntField(findResourceClass("string"), "login_vip_btn_try_vip");
        public final static int loginVipBtnUpgradeVip = readIntField(findResourceClass("string"), "login_vip_btn_upgrade_vip");
        public final static int login_vip_btn_vip_album = readIntField(findResourceClass("string"), "login_vip_btn_vip_album");
        public final static int loginVipInfoGold = readIntField(findResourceClass("string"), "login_vip_info_gold");
        public final static int login_vip_info_loading = readIntField(findResourceClass("string"), "login_vip_info_loading");
        public final static int loginVipInfoPlatinum = readIntField(findResourceClass("string"), "login_vip_info_platinum");
        public final static int login_vip_info_silver = readIntField(findResourceClass("string"), "login_vip_info_silver");
        public final static int login_vip_platinum_vip_tip = readIntField(findResourceClass("string"), "login_vip_platinum_vip_tip");
        public final static int logout = readIntField(findResourceClass("string"), "logout");
        /**
         * The keys "logrecordFailed", "logrecordRetry" and "logrecordSuccess" carry capitals, so
         * this group comes before the all-lowercase "logrecordfailed_" keys further down. The
         * order is case-sensitive. A new key goes where its exact bytes sort, not where a
         * case-insensitive sort would put it.
         */
        public final static int logrecordFailed = readIntField(findResourceClass("string"), "logrecordFailed");
        public final static int logrecordFailedNotConnectServer = readIntField(findResourceClass("string"), "logrecordFailed_not_connect_server");
        public final static int logrecordFailedWithQr = readIntField(findResourceClass("string"), "logrecordFailed_with_qr");
        public final static int logrecordRetry = readIntField(findResourceClass("string"), "logrecordRetry");
        public final static int logrecordSuccess = readIntField(findResourceClass("string"), "logrecordSuccess");
        public final static int logrecordSuccessWithQr = readIntField(findResourceClass("string"), "logrecordSuccess_with_qr");
        /**
         * These keys start with lowercase "logrecordfailed_" and are distinct from the
         * "logrecordFailed" keys above. Both spellings occur, so the case of each literal has to
         * be kept as written.
         */
        public final static int logrecordfailed_inter_know = readIntField(findResourceClass("string"), "logrecordfailed_inter_know");
        public final static int logrecordFailedInternalErrorCode = readIntField(findResourceClass("string"), "logrecordfailed_internal_error_code");
        public final static int logrecordFailedJsonInvalidCode = readIntField(findResourceClass("string"), "logrecordfailed_json_invalid_code");
        public final static int logrecordFailedNullRequestBodyCode = readIntField(findResourceClass("string"), "logrecordfailed_null_request_body_code");
        public final static int logrecordFailedUngzipErrorCode = readIntField(findResourceClass("string"), "logrecordfailed_ungzip_error_code");
        /**
         * The key is "logrecordfailed_unknow", and the field name keeps the same ending. As with
         * every entry, the literal is what is looked up, so it has to stay exactly as written.
         */
        public final static int logrecordFailedUnknow = readIntField(findResourceClass("string"), "logrecordfailed_unknow");
        public final static int macAddress = readIntField(findResourceClass("string"), "mac_address");
        public final static int macIsnull = readIntField(findResourceClass("string"), "mac_isnull");
        public final static int mainActor = readIntField(findResourceClass("string"), "main_actor");
        public final static int mainRole = readIntField(findResourceClass("string"), "main_role");
        public final static int make_producer = readIntField(findResourceClass("string"), "make_producer");
        public final static int menuAlterFavorite = readIntField(findResourceClass("string"), "menu_alter_favorite");
        public final static int menuAlterOffline = readIntField(findResourceClass("string"), "menu_alter_offline");
        public final static int menuAlterOfflineSeries = readIntField(findResourceClass("string"), "menu_alter_offline_series");
        public final static int menuAlterSearchOtherTag = readIntField(findResourceClass("string"), "menu_alter_search_other_tag");
        public final static int menuAlterTextAppManager = readIntField(findResourceClass("string"), "menu_alter_text_app_manager");
        public final static int menuAlterTextCleanHistory1 = readIntField(findResourceClass("string"), "menu_alter_text_clean_history1");
        public final static int menuAlterTextCleanHistory2 = readIntField(findResourceClass("string"), "menu_alter_text_clean_history2");
        public final static int menuAlterTextClearOffline = readIntField(findResourceClass("string"), "menu_alter_text_clear_offline");
        /**
         * The key contains a double underscore ("select__or"), and the field name repeats it.
         * Collapsing it in the literal changes which resource name is looked up. Collapsing it in
         * the field name breaks every caller.
         */
        public final static int menu_alter_text_select__or_search_other_tag = readIntField(findResourceClass("string"), "menu_alter_text_select__or_search_other_tag");
        public final static int menuAlterTextSelectOtherChannel = readIntField(findResourceClass("string"), "menu_alter_text_select_other_channel");
        public final static int menu_alter_text_select_other_tag = readIntField(findResourceClass("string"), "menu_alter_text_select_other_tag");
        public final static int menu_alter_total_episode = readIntField(findResourceClass("string"), "menu_alter_total_episode");
        public final static int menuAlterTotalJi = readIntField(findResourceClass("string"), "menu_alter_total_ji");
        public final static int menuAlterTotalUnits = readIntField(findResourceClass("string"), "menu_alter_total_units");
        public final static int menuKey = readIntField(findResourceClass("string"), "menu_key");
        public final static int menuSettings = readIntField(findResourceClass("string"), "menu_settings");
        public final static int menupanel_2dto3d_title = readIntField(findResourceClass("string"), "menupanel_2dto3d_title");
        public final static int messageTextEnter = readIntField(findResourceClass("string"), "message_text_enter");
        public final static int messageTextTypeNewMessage = readIntField(findResourceClass("string"), "message_text_type_new_message");
        public final static int messageTextTypePic = readIntField(findResourceClass("string"), "message_text_type_pic");
        public final static int messageTextTypeRecice = readIntField(findResourceClass("string"), "message_text_type_recice");
        public final static int messageTextTypeShow = readIntField(findResourceClass("string"), "message_text_type_show");
        public final static int messageTextTypeVideo = readIntField(findResourceClass("string"), "message_text_type_video");
        public final static int minitvPlayerToastLag = readIntField(findResourceClass("string"), "minitv_player_toast_lag");
        public final static int minuteUnit = readIntField(findResourceClass("string"), "minute_unit");
        public final static int multiAdTextDesc = readIntField(findResourceClass("string"), "multi_ad_text_desc");
        public final static int mycenterUid = readIntField(findResourceClass("string"), "mycenter_uid");
        public final static int mycenter_uname = readIntField(findResourceClass("string"), "mycenter_uname");
        public final static int mycenterUstatus = readIntField(findResourceClass("string"), "mycenter_ustatus");
        /**
         * "name_3D" precedes "name_7Day" because the digit "3" sorts before "7". Both come ahead
         * of "name_favourite" because digits (0x30–0x39) sort before lowercase letters.
         */
        public final static int name3D = readIntField(findResourceClass("string"), "name_3D");
        public final static int name_7Day = readIntField(findResourceClass("string"), "name_7Day");
        public final static int nameFavourite = readIntField(findResourceClass("string"), "name_favourite");
        public final static int nameHot = readIntField(findResourceClass("string"), "name_hot");
        public final static int nameOfflineFilm = readIntField(findResourceClass("string"), "name_offline_film");
        public final static int namePlayhistory = readIntField(findResourceClass("string"), "name_playhistory");
        public final static int namePraise = readIntField(findResourceClass("string"), "name_praise");
        public final static int nameTagall = readIntField(findResourceClass("string"), "name_tagall");
        public final static int nameTaghot = readIntField(findResourceClass("string"), "name_taghot");
        public final static int nameTagpraise = readIntField(findResourceClass("string"), "name_tagpraise");
        public final static int nameVip = readIntField(findResourceClass("string"), "name_vip");
        public final static int nameWeekendFilm = readIntField(findResourceClass("string"), "name_weekend_film");
        public final static int nativePlayerBlock = readIntField(findResourceClass("string"), "native_player_block");
        public final static int nativePlayerError = readIntField(findResourceClass("string"), "native_player_error");
        /**
         * The field is spelled nativerror_4011_4012, while the key is "nativeerror_4011_4012".
         * Callers use the first spelling and the lookup uses the second, so the two change
         * independently. "native_player_block" and "native_player_error" come just before it
         * because "_" sorts ahead of "e".
         */
        public final static int nativerror_4011_4012 = readIntField(findResourceClass("string"), "nativeerror_4011_4012");
        public final static int nativeerror_4016 = readIntField(findResourceClass("string"), "nativeerror_4016");
        public final static int netDiagnosisCdn = readIntField(findResourceClass("string"), "net_diagnosis_cdn");
        public final static int netDiagnosisIng = readIntField(findResourceClass("string"), "net_diagnosis_ing");
        public final static int netDiagnosisNet = readIntField(findResourceClass("string"), "net_diagnosis_net");
        public final static int netDiagnosisOther = readIntField(findResourceClass("string"), "net_diagnosis_other");
        public final static int netDiagnosisRoute = readIntField(findResourceClass("string"), "net_diagnosis_route");
        public final static int netDiagnosisSpeedTest = readIntField(findResourceClass("string"), "net_diagnosis_speed_test");
        public final static int netDiagnosisTitls = readIntField(findResourceClass("string"), "net_diagnosis_titls");
        public final static int netReportNotice = readIntField(findResourceClass("string"), "net_report_notice");
        public final static int netSpeed = readIntField(findResourceClass("string"), "net_speed");
        public final static int netSpeedLow = readIntField(findResourceClass("string"), "net_speed_low");
        public final static int newestVersion = readIntField(findResourceClass("string"), "newest_version");
        public final static int nextName = readIntField(findResourceClass("string"), "next_name");
        public final static int no_album_episode = readIntField(findResourceClass("string"), "no_album_episode");
        public final static int noNetwork = readIntField(findResourceClass("string"), "no_network");
        public final static int notNeedUpdate = readIntField(findResourceClass("string"), "not_need_update");
        /**
         * The key "offline_add_error_unkown" is spelled this way in the literal, and the field
         * name carries the same letters. Only the literal decides which resource name is
         * requested.
         */
        public final static int offlineAddErrorUnkown = readIntField(findResourceClass("string"), "offline_add_error_unkown");
        public final static int offlineAddingText = readIntField(findResourceClass("string"), "offline_adding_text");
        public final static int offlineAlbumDownOrAuthFail = readIntField(findResourceClass("string"), "offline_album_down_or_auth_fail");
        public final static int offlineAlbumPlayOrder = readIntField(findResourceClass("string"), "offline_album_play_order");
        public final static int offlineAvailableStorage = readIntField(findResourceClass("string"), "offline_available_storage");
        public final static int offlineBigFileNotSupportedHint = readIntField(findResourceClass("string"), "offline_big_file_not_supported_hint");
        public final static int offlineBtnPause = readIntField(findResourceClass("string"), "offline_btn_pause");
        public final static int offlineBtnResume = readIntField(findResourceClass("string"), "offline_btn_resume");
        public final static int offline_btn_start = readIntField(findResourceClass("string"), "offline_btn_start");
        public final static int offlineBtnStartImmediately = readIntField(findResourceClass("string"), "offline_btn_start_immediately");
        public final static int offlineBtnWatch = readIntField(findResourceClass("string"), "offline_btn_watch");
        public final static int offlineChannelNotSupported = readIntField(findResourceClass("string"), "offline_channel_not_supported");
        public final static int offlineClearAllConfirm = readIntField(findResourceClass("string"), "offline_clear_all_confirm");
        public final static int offlineClearEpiConfirm = readIntField(findResourceClass("string"), "offline_clear_epi_confirm");
        public final static int offlineCompletedHint = readIntField(findResourceClass("string"), "offline_completed_hint");

            // Resource ids resolved at runtime by looking up the resource class and field by name.

        /**
         * Holds one int id per string resource. Each field is static final but set by a method call,
         * so none is a compile-time constant. The values are therefore not inlined into other classes,
         * and they cannot be used as case labels in a switch; compare them with if/else or put them in
         * a map at runtime instead.
         */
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

            // Holds the Dimen nested class, which maps dimension resource names to their integer ids,
            // looked up by reflection through findResourceClass and readIntField.

        /**
         * Every field below is assigned during Dimen's static initialization. That runs once per class
         * loader, on first use of Dimen, with the initializers in textual order. The JVM's
         * class-initialization lock covers it, so threads racing on first access all see the finished
         * values. If any single initializer throws, Dimen fails with ExceptionInInitializerError, and
         * every later access to any Dimen field throws NoClassDefFoundError. So one failing name makes
         * all the other constants unreachable, not just its own. Calling ResourceIds.readIntField or
         * findResourceClass also initializes the enclosing ResourceIds class first if that has not
         * happened yet.
         */
        /**
         * The initializer is a method call, so this is not a compile-time constant. Callers read
         * the field at run time rather than having a number inlined into their own class files.
         * For the same reason it cannot be used as a switch case label or as an annotation element
         * value. The value is fixed at the first access to Dimen. If the lookup would give a
         * different result later, this field keeps the first one.
         */
        public static final int dimen_013dp                                                 = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_013dp");
        public static final int dimen_014dp                                                 = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_014dp");
        public static final int dimen_015dp                                                 = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_015dp");
        public static final int dimen_016dp                                                 = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_016dp");
        public static final int dimen_017dp                                                 = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_017dp");
        public static final int dimen_018dp                                                 = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_018dp");
        public static final int dimen_019dp                                                 = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_019dp");
        public static final int dimen_020dp                                                 = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_020dp");
        public static final int dimen_021dp                                                 = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_021dp");
        /**
         * The fields are not in numeric order of their names. This one and dimen_0141dp sit among
         * the shorter names, while dimen_01dp and dimen_02dp come later, after the album entry.
         * Their position only sets the order in which the lookups run during initialization.
         */
        public static final int dimen_0140dp                                                = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0140dp");
        public static final int dimen_0141dp                                                = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0141dp");

        /**
         * The Java name here differs from the looked-up name. The string
         * "album_bottom_marginright" decides which field is read, so renaming this constant leaves
         * its value unchanged, but editing the string changes it. Everywhere else in Dimen the
         * field name and the string are the same text. Nothing checks that they agree, so keep
         * them matched by hand when adding entries.
         */
        public static final int albumBottomMarginright                            = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "album_bottom_marginright");
        /**
         * No line here guards against a string that the looked-up class lacks. Whatever
         * readIntField does with such a name applies at class initialization. If it throws, the
         * whole of Dimen fails as described at the class.
         */
        public static final int dimen_01dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_01dp");

        /**
         * When adding an entry, copy the whole call with a new string. Pointing a new constant at
         * an existing string, or leaving a pasted string unchanged, goes unnoticed by the
         * compiler.
         */
        public static final int dimen_02dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_02dp");

        public static final int dimen_022dp                                            = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_022dp");
        public static final int dimen_023dp                                            = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_023dp");
        public static final int dimen_024dp                                            = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_024dp");
        public static final int dimen_025dp                                            = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_025dp");
        public static final int dimen_026dp                                            = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_026dp");
        public static final int dimen_027dp                                            = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_027dp");
        public static final int dimen_028dp                                            = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_028dp");
        public static final int dimen_029dp                                            = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_029dp");
        public static final int dimen_030dp                                            = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_030dp");
        public static final int dimen_031dp                                            = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_031dp");
        public static final int dimen_032dp                                            = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_032dp");
        public static final int dimen_033dp                                            = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_033dp");
        public static final int dimen_034dp                                            = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_034dp");
        public static final int dimen_035dp                                            = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_035dp");
        public static final int dimen_036dp                                            = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_036dp");
        public static final int dimen_037dp                                            = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_037dp");
        public static final int dimen_038dp                                            = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_038dp");
        /**
         * A second field with an existing Java name will not compile. Two fields with different
         * names but the same string do compile, and each holds whatever readIntField returns for
         * that string.
         */
        public static final int dimen_0142dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0142dp");
        public static final int dimen_0143dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0143dp");
        public static final int dimen_0144dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0144dp");
        public static final int dimen_0145dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0145dp");
        public static final int dimen_0146dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0146dp");
        public static final int dimen_0147dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0147dp");
        public static final int dimen_0148dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0148dp");
        public static final int dimen_0149dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0149dp");
        public static final int dimen_0150dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0150dp");
        public static final int dimen_0151dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0151dp");
        public static final int dimen_0152dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0152dp");
        public static final int dimen_0153dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0153dp");
        public static final int dimen_0154dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0154dp");
        public static final int dimen_0155dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0155dp");
        public static final int dimen_0156dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0156dp");
        public static final int dimen_0157dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0157dp");
        public static final int dimen_0158dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0158dp");
        public static final int dimen_0159dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0159dp");
        public static final int dimen_0160dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0160dp");
        public static final int dimen_0161dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0161dp");
        public static final int dimen_0162dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0162dp");
        public static final int dimen_0163dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0163dp");
        public static final int dimen_0164dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0164dp");
        public static final int dimen_0165dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0165dp");
        public static final int dimen_0166dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0166dp");
        public static final int dimen_0167dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0167dp");
        public static final int dimen_0168dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0168dp");
        public static final int dimen_0169dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0169dp");
        public static final int dimen_0170dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0170dp");
        public static final int dimen_0171dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0171dp");
        public static final int dimen_0172dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0172dp");
        public static final int dimen_0173dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0173dp");
        public static final int dimen_0174dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0174dp");
        public static final int dimen_0175dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0175dp");
        public static final int dimen_0176dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0176dp");
        public static final int dimen_0177dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0177dp");
        public static final int dimen_0178dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0178dp");
        public static final int dimen_0179dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0179dp");
        public static final int dimen_0180dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0180dp");
        public static final int dimen_0181dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0181dp");
        public static final int dimen_0182dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0182dp");
        public static final int dimen_0183dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0183dp");
        public static final int dimen_0184dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0184dp");
        public static final int dimen_0185dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0185dp");
        public static final int dimen_0186dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0186dp");
        public static final int dimen_0187dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0187dp");
        public static final int dimen_0188dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0188dp");
        public static final int dimen_0189dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0189dp");
        public static final int dimen_0190dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0190dp");
        public static final int dimen_0191dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0191dp");

        public static final int dimen_0192dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0192dp");
        public static final int dimen_0193dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0193dp");
        public static final int dimen_0194dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0194dp");
        public static final int dimen_0195dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0195dp");
        public static final int dimen_0196dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0196dp");
        public static final int dimen_0197dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0197dp");
        public static final int dimen_0198dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0198dp");
        public static final int dimen_0199dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0199dp");
        public static final int dimen_0200dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0200dp");
        public static final int dimen_0201dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0201dp");
        public static final int dimen_0202dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0202dp");
        public static final int dimen_0203dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0203dp");
        public static final int dimen_0204dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0204dp");
        public static final int dimen_0205dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0205dp");
        public static final int dimen_0206dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0206dp");
        public static final int dimen_0207dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0207dp");
        public static final int dimen_0208dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0208dp");
        public static final int dimen_0209dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0209dp");
        public static final int dimen_0210dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0210dp");
        public static final int dimen_0211dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0211dp");
        public static final int dimen_0212dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0212dp");
        public static final int dimen_0213dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0213dp");
        public static final int dimen_0214dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0214dp");

        public static final int dimen_0215dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0215dp");
        public static final int dimen_0216dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0216dp");
        public static final int dimen_0217dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0217dp");
        public static final int dimen_0218dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0218dp");
        public static final int dimen_0219dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0219dp");
        public static final int dimen_0220dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0220dp");
        public static final int dimen_0221dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0221dp");
        public static final int dimen_0222dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0222dp");
        public static final int dimen_0223dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0223dp");
        public static final int dimen_0224dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0224dp");
        public static final int dimen_0225dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0225dp");
        public static final int dimen_0226dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0226dp");
        public static final int dimen_0227dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0227dp");
        public static final int dimen_0228dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0228dp");
        public static final int dimen_0229dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0229dp");
        public static final int dimen_0230dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0230dp");
        public static final int dimen_0231dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0231dp");
        public static final int dimen_0232dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0232dp");
        public static final int dimen_0233dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0233dp");
        public static final int dimen_0234dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0234dp");
        public static final int dimen_0235dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0235dp");
        public static final int dimen_0236dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0236dp");
        public static final int dimen_0237dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0237dp");
        public static final int dimen_0238dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0238dp");
        public static final int dimen_0239dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0239dp");
        public static final int dimen_0240dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0240dp");
        public static final int dimen_0241dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0241dp");
        public static final int dimen_0242dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0242dp");
        public static final int dimen_0243dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0243dp");
        public static final int dimen_0244dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0244dp");
        public static final int dimen_0245dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0245dp");
        public static final int dimen_0246dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0246dp");
        public static final int dimen_0247dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0247dp");
        public static final int dimen_0248dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0248dp");
        public static final int dimen_0249dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0249dp");
        public static final int dimen_0250dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0250dp");

        public static final int dimen_0251dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0251dp");
        public static final int dimen_0252dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0252dp");
        public static final int dimen_0253dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0253dp");
        public static final int dimen_0254dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0254dp");
        public static final int dimen_0255dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0255dp");
        public static final int dimen_0256dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0256dp");
        public static final int dimen_0257dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0257dp");
        public static final int dimen_0258dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0258dp");
        public static final int dimen_0259dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0259dp");
        public static final int dimen_0260dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0260dp");
        public static final int dimen_0261dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0261dp");
        public static final int dimen_0262dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0262dp");
        public static final int dimen_0263dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0263dp");
        public static final int dimen_0264dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0264dp");
        public static final int dimen_0265dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0265dp");
        public static final int dimen_0266dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0266dp");
        public static final int dimen_0267dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0267dp");
        public static final int dimen_0268dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0268dp");
        public static final int dimen_0269dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0269dp");
        public static final int dimen_0270dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0270dp");
        public static final int dimen_0271dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0271dp");
        public static final int dimen_0272dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0272dp");

        public static final int dimen_0273dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0273dp");
        public static final int dimen_0274dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0274dp");
        public static final int dimen_0275dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0275dp");
        public static final int dimen_0276dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0276dp");
        public static final int dimen_0277dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0277dp");
        public static final int dimen_0278dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0278dp");
        public static final int dimen_0279dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0279dp");

        public static final int dimen_0280dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0280dp");
        public static final int dimen_0281dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0281dp");
        public static final int dimen_0282dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0282dp");
        public static final int dimen_0283dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0283dp");
        public static final int dimen_0284dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0284dp");
        public static final int dimen_0285dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0285dp");
        public static final int dimen_0286dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0286dp");
        public static final int dimen_0287dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0287dp");
        public static final int dimen_0288dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0288dp");
        public static final int dimen_0289dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0289dp");
        public static final int dimen_0290dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0290dp");
        public static final int dimen_0291dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0291dp");
        public static final int dimen_0292dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0292dp");
        public static final int dimen_0293dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0293dp");
        public static final int dimen_0294dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0294dp");
        public static final int dimen_0295dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0295dp");
        public static final int dimen_0296dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0296dp");
        public static final int dimen_0297dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0297dp");
        public static final int dimen_0298dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0298dp");
        public static final int dimen_0299dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0299dp");
        public static final int dimen_0300dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0300dp");

        public static final int dimen_0301dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0301dp");
        public static final int dimen_0302dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0302dp");
        public static final int dimen_0303dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0303dp");
        public static final int dimen_0304dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0304dp");
        public static final int dimen_0305dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0305dp");
        public static final int dimen_0306dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0306dp");
        public static final int dimen_0307dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0307dp");
        public static final int dimen_0308dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0308dp");
        public static final int dimen_0309dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0309dp");
        public static final int dimen_0310dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0310dp");

        public static final int dimen_0311dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0311dp");
        public static final int dimen_0312dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0312dp");
        public static final int dimen_0313dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0313dp");
        public static final int dimen_0314dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0314dp");
        public static final int dimen_0315dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0315dp");
        public static final int dimen_0316dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0316dp");
        public static final int dimen_0317dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0317dp");
        public static final int dimen_0318dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0318dp");
        public static final int dimen_0319dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0319dp");
        public static final int dimen_0320dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0320dp");

        public static final int dimen_0321dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0321dp");
        public static final int dimen_0322dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0322dp");
        public static final int dimen_0323dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0323dp");
        public static final int dimen_0324dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0324dp");
        public static final int dimen_0325dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0325dp");
        public static final int dimen_0326dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0326dp");
        public static final int dimen_0327dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0327dp");
        public static final int dimen_0328dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0328dp");
        public static final int dimen_0329dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0329dp");
        public static final int dimen_0330dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0330dp");
        public static final int dimen_0331dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0331dp");
        public static final int dimen_0332dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0332dp");
        public static final int dimen_0333dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0333dp");
        public static final int dimen_0334dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0334dp");
        public static final int dimen_0335dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0335dp");
        public static final int dimen_0336dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0336dp");
        public static final int dimen_0337dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0337dp");
        public static final int dimen_0338dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0338dp");
        public static final int dimen_0339dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0339dp");
        public static final int dimen_0340dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0340dp");
        public static final int dimen_0341dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0341dp");

        public static final int dimen_0342dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0342dp");
        public static final int dimen_0343dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0343dp");
        public static final int dimen_0344dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0344dp");
        public static final int dimen_0345dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0345dp");
        public static final int dimen_0346dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0346dp");
        public static final int dimen_0347dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0347dp");
        public static final int dimen_0348dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0348dp");
        public static final int dimen_0349dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0349dp");
        public static final int dimen_0350dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0350dp");
        public static final int dimen_0351dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0351dp");
        public static final int dimen_0352dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0352dp");
        public static final int dimen_0353dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0353dp");
        public static final int dimen_0354dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0354dp");

        public static final int dimen_0355dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0355dp");
        public static final int dimen_0356dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0356dp");
        public static final int dimen_0357dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0357dp");
        public static final int dimen_0358dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0358dp");
        public static final int dimen_0359dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0359dp");
        public static final int dimen_0360dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0360dp");
        public static final int dimen_0361dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0361dp");
        public static final int dimen_0362dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0362dp");
        public static final int dimen_0363dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0363dp");
        public static final int dimen_0364dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0364dp");
        public static final int dimen_0365dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0365dp");
        public static final int dimen_0366dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0366dp");
        public static final int dimen_0367dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0367dp");
        public static final int dimen_0368dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0368dp");
        public static final int dimen_0369dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0369dp");
        public static final int dimen_0370dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0370dp");

        public static final int dimen_0371dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0371dp");
        public static final int dimen_0372dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0372dp");
        public static final int dimen_0373dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0373dp");
        public static final int dimen_0374dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0374dp");
        public static final int dimen_0375dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0375dp");
        public static final int dimen_0376dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0376dp");
        public static final int dimen_0377dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0377dp");
        public static final int dimen_0378dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0378dp");
        public static final int dimen_0379dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0379dp");
        public static final int dimen_0380dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0380dp");
        public static final int dimen_0381dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0381dp");
        public static final int dimen_0382dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0382dp");
        public static final int dimen_0383dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0383dp");
        public static final int dimen_0384dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0384dp");
        public static final int dimen_0385dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0385dp");
        public static final int dimen_0386dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0386dp");
        public static final int dimen_0387dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0387dp");
        public static final int dimen_0388dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0388dp");
        public static final int dimen_0389dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0389dp");
        public static final int dimen_0390dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0390dp");

        public static final int dimen_0391dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0391dp");
        public static final int dimen_0392dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0392dp");
        public static final int dimen_0393dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0393dp");
        public static final int dimen_0394dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0394dp");
        public static final int dimen_0395dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0395dp");
        public static final int dimen_0396dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0396dp");

            /**
             * Holds resource identifiers that are looked up by name when the class initializes, rather than
             * compiled in as constants. Callers therefore depend on these names existing in the resource class
             * that findResourceClass returns at run time.
             */

	/**
	 * Every field here is set from the same lookup pattern, findResourceClass("dimen") followed by
	 * readIntField with a string key. Java initializes this nested class separately from
	 * ResourceIds, the first time code touches any Dimen field. At that point all the initializers
	 * below run once, top to bottom.
	 */

		/**
		 * The initializer is a method call, so these ints are not compile-time constants. They
		 * cannot be used as switch case labels or annotation values, and callers read the value
		 * from this class at run time instead of copying it into their own bytecode. Any exception
		 * escaping one of these initializers aborts initialization of Dimen as a whole, so a later
		 * read of any field in this class also fails.
		 */
		public static final int dimen039dp = readIntField(findResourceClass("dimen"), "dimen_039dp");
		/**
		 * The string key is what decides the value; the Java field name is only a handle. Renaming
		 * a field leaves the lookup unchanged, while editing the string changes which resource is
		 * read. Field names follow the key with the underscore after "dimen" removed, for example
		 * "dimen_03dp" becomes dimen03dp. New entries should keep that one-to-one mapping so a
		 * field name always points to a single key.
		 */
		public static final int dimen03dp = readIntField(findResourceClass("dimen"), "dimen_03dp");
		public static final int dimen0400dp = readIntField(findResourceClass("dimen"), "dimen_0400dp");
		public static final int dimen0401dp = readIntField(findResourceClass("dimen"), "dimen_0401dp");
		public static final int dimen0402dp = readIntField(findResourceClass("dimen"), "dimen_0402dp");
		public static final int dimen0403dp = readIntField(findResourceClass("dimen"), "dimen_0403dp");
		public static final int dimen0404dp = readIntField(findResourceClass("dimen"), "dimen_0404dp");
		public static final int dimen0405dp = readIntField(findResourceClass("dimen"), "dimen_0405dp");
		public static final int dimen0406dp = readIntField(findResourceClass("dimen"), "dimen_0406dp");
		public static final int dimen0407dp = readIntField(findResourceClass("dimen"), "dimen_0407dp");
		public static final int dimen0408dp = readIntField(findResourceClass("dimen"), "dimen_0408dp");
		public static final int dimen0409dp = readIntField(findResourceClass("dimen"), "dimen_0409dp");
		/**
		 * Keys of different lengths with the same leading digits are separate entries, for example
		 * "dimen_040dp" and "dimen_0400dp". Dropping the underscore keeps them apart only because
		 * the digit strings themselves differ, so the digits must be copied exactly.
		 */
		public static final int dimen040dp = readIntField(findResourceClass("dimen"), "dimen_040dp");
		public static final int dimen0410dp = readIntField(findResourceClass("dimen"), "dimen_0410dp");
		public static final int dimen0411dp = readIntField(findResourceClass("dimen"), "dimen_0411dp");
		public static final int dimen0412dp = readIntField(findResourceClass("dimen"), "dimen_0412dp");
		public static final int dimen0413dp = readIntField(findResourceClass("dimen"), "dimen_0413dp");
		public static final int dimen0414dp = readIntField(findResourceClass("dimen"), "dimen_0414dp");
		public static final int dimen0415dp = readIntField(findResourceClass("dimen"), "dimen_0415dp");
		public static final int dimen0416dp = readIntField(findResourceClass("dimen"), "dimen_0416dp");
		public static final int dimen0417dp = readIntField(findResourceClass("dimen"), "dimen_0417dp");
		public static final int dimen0418dp = readIntField(findResourceClass("dimen"), "dimen_0418dp");
		public static final int dimen0419dp = readIntField(findResourceClass("dimen"), "dimen_0419dp");
		public static final int dimen041dp = readIntField(findResourceClass("dimen"), "dimen_041dp");
		public static final int dimen0420dp = readIntField(findResourceClass("dimen"), "dimen_0420dp");
		public static final int dimen0421dp = readIntField(findResourceClass("dimen"), "dimen_0421dp");
		public static final int dimen0422dp = readIntField(findResourceClass("dimen"), "dimen_0422dp");
		public static final int dimen0423dp = readIntField(findResourceClass("dimen"), "dimen_0423dp");
		public static final int dimen0424dp = readIntField(findResourceClass("dimen"), "dimen_0424dp");
		public static final int dimen0425dp = readIntField(findResourceClass("dimen"), "dimen_0425dp");
		public static final int dimen0426dp = readIntField(findResourceClass("dimen"), "dimen_0426dp");
		public static final int dimen0427dp = readIntField(findResourceClass("dimen"), "dimen_0427dp");
		public static final int dimen0428dp = readIntField(findResourceClass("dimen"), "dimen_0428dp");
		public static final int dimen0429dp = readIntField(findResourceClass("dimen"), "dimen_0429dp");
		public static final int dimen042dp = readIntField(findResourceClass("dimen"), "dimen_042dp");
		public static final int dimen0430dp = readIntField(findResourceClass("dimen"), "dimen_0430dp");
		public static final int dimen0431dp = readIntField(findResourceClass("dimen"), "dimen_0431dp");
		public static final int dimen0432dp = readIntField(findResourceClass("dimen"), "dimen_0432dp");
		public static final int dimen0433dp = readIntField(findResourceClass("dimen"), "dimen_0433dp");
		public static final int dimen0434dp = readIntField(findResourceClass("dimen"), "dimen_0434dp");
		public static final int dimen0435dp = readIntField(findResourceClass("dimen"), "dimen_0435dp");
		public static final int dimen0436dp = readIntField(findResourceClass("dimen"), "dimen_0436dp");
		public static final int dimen0437dp = readIntField(findResourceClass("dimen"), "dimen_0437dp");
		public static final int dimen0438dp = readIntField(findResourceClass("dimen"), "dimen_0438dp");
		public static final int dimen0439dp = readIntField(findResourceClass("dimen"), "dimen_0439dp");
		public static final int dimen043dp = readIntField(findResourceClass("dimen"), "dimen_043dp");
		public static final int dimen0440dp = readIntField(findResourceClass("dimen"), "dimen_0440dp");
		public static final int dimen0441dp = readIntField(findResourceClass("dimen"), "dimen_0441dp");
		public static final int dimen0442dp = readIntField(findResourceClass("dimen"), "dimen_0442dp");
		public static final int dimen0443dp = readIntField(findResourceClass("dimen"), "dimen_0443dp");
		public static final int dimen0444dp = readIntField(findResourceClass("dimen"), "dimen_0444dp");
		public static final int dimen0445dp = readIntField(findResourceClass("dimen"), "dimen_0445dp");
		public static final int dimen0446dp = readIntField(findResourceClass("dimen"), "dimen_0446dp");
		public static final int dimen0447dp = readIntField(findResourceClass("dimen"), "dimen_0447dp");
		public static final int dimen0448dp = readIntField(findResourceClass("dimen"), "dimen_0448dp");
		public static final int dimen0449dp = readIntField(findResourceClass("dimen"), "dimen_0449dp");
		public static final int dimen044dp = readIntField(findResourceClass("dimen"), "dimen_044dp");
		public static final int dimen0450dp = readIntField(findResourceClass("dimen"), "dimen_0450dp");
		public static final int dimen0451dp = readIntField(findResourceClass("dimen"), "dimen_0451dp");
		public static final int dimen0452dp = readIntField(findResourceClass("dimen"), "dimen_0452dp");
		public static final int dimen0453dp = readIntField(findResourceClass("dimen"), "dimen_0453dp");
		public static final int dimen0454dp = readIntField(findResourceClass("dimen"), "dimen_0454dp");
		public static final int dimen0455dp = readIntField(findResourceClass("dimen"), "dimen_0455dp");
		public static final int dimen0456dp = readIntField(findResourceClass("dimen"), "dimen_0456dp");
		public static final int dimen0457dp = readIntField(findResourceClass("dimen"), "dimen_0457dp");
		public static final int dimen0458dp = readIntField(findResourceClass("dimen"), "dimen_0458dp");
		public static final int dimen0459dp = readIntField(findResourceClass("dimen"), "dimen_0459dp");
		public static final int dimen045dp = readIntField(findResourceClass("dimen"), "dimen_045dp");
		public static final int dimen0460dp = readIntField(findResourceClass("dimen"), "dimen_0460dp");
		public static final int dimen0461dp = readIntField(findResourceClass("dimen"), "dimen_0461dp");
		public static final int dimen0462dp = readIntField(findResourceClass("dimen"), "dimen_0462dp");
		public static final int dimen0463dp = readIntField(findResourceClass("dimen"), "dimen_0463dp");
		public static final int dimen0464dp = readIntField(findResourceClass("dimen"), "dimen_0464dp");
		public static final int dimen0465dp = readIntField(findResourceClass("dimen"), "dimen_0465dp");
		public static final int dimen0466dp = readIntField(findResourceClass("dimen"), "dimen_0466dp");
		public static final int dimen0467dp = readIntField(findResourceClass("dimen"), "dimen_0467dp");
		public static final int dimen0468dp = readIntField(findResourceClass("dimen"), "dimen_0468dp");
		public static final int dimen0469dp = readIntField(findResourceClass("dimen"), "dimen_0469dp");
		public static final int dimen046dp = readIntField(findResourceClass("dimen"), "dimen_046dp");
		public static final int dimen0470dp = readIntField(findResourceClass("dimen"), "dimen_0470dp");
		public static final int dimen0471dp = readIntField(findResourceClass("dimen"), "dimen_0471dp");
		public static final int dimen0472dp = readIntField(findResourceClass("dimen"), "dimen_0472dp");
		public static final int dimen0473dp = readIntField(findResourceClass("dimen"), "dimen_0473dp");
		public static final int dimen0474dp = readIntField(findResourceClass("dimen"), "dimen_0474dp");
		public static final int dimen0475dp = readIntField(findResourceClass("dimen"), "dimen_0475dp");
		public static final int dimen0476dp = readIntField(findResourceClass("dimen"), "dimen_0476dp");
		public static final int dimen0477dp = readIntField(findResourceClass("dimen"), "dimen_0477dp");
		public static final int dimen0478dp = readIntField(findResourceClass("dimen"), "dimen_0478dp");
		public static final int dimen0479dp = readIntField(findResourceClass("dimen"), "dimen_0479dp");
		public static final int dimen047dp = readIntField(findResourceClass("dimen"), "dimen_047dp");
		public static final int dimen0480dp = readIntField(findResourceClass("dimen"), "dimen_0480dp");
		public static final int dimen0481dp = readIntField(findResourceClass("dimen"), "dimen_0481dp");
		public static final int dimen0482dp = readIntField(findResourceClass("dimen"), "dimen_0482dp");
		public static final int dimen0483dp = readIntField(findResourceClass("dimen"), "dimen_0483dp");
		public static final int dimen0484dp = readIntField(findResourceClass("dimen"), "dimen_0484dp");
		public static final int dimen0485dp = readIntField(findResourceClass("dimen"), "dimen_0485dp");
		public static final int dimen0486dp = readIntField(findResourceClass("dimen"), "dimen_0486dp");
		public static final int dimen0487dp = readIntField(findResourceClass("dimen"), "dimen_0487dp");
		public static final int dimen0488dp = readIntField(findResourceClass("dimen"), "dimen_0488dp");
		public static final int dimen0489dp = readIntField(findResourceClass("dimen"), "dimen_0489dp");
		public static final int dimen048dp = readIntField(findResourceClass("dimen"), "dimen_048dp");
		public static final int dimen0490dp = readIntField(findResourceClass("dimen"), "dimen_0490dp");
		public static final int dimen0491dp = readIntField(findResourceClass("dimen"), "dimen_0491dp");
		public static final int dimen0492dp = readIntField(findResourceClass("dimen"), "dimen_0492dp");
		public static final int dimen0493dp = readIntField(findResourceClass("dimen"), "dimen_0493dp");
		public static final int dimen0494dp = readIntField(findResourceClass("dimen"), "dimen_0494dp");
		public static final int dimen0495dp = readIntField(findResourceClass("dimen"), "dimen_0495dp");
		public static final int dimen0496dp = readIntField(findResourceClass("dimen"), "dimen_0496dp");
		public static final int dimen0497dp = readIntField(findResourceClass("dimen"), "dimen_0497dp");
		public static final int dimen0498dp = readIntField(findResourceClass("dimen"), "dimen_0498dp");
		public static final int dimen0499dp = readIntField(findResourceClass("dimen"), "dimen_0499dp");
		public static final int dimen049dp = readIntField(findResourceClass("dimen"), "dimen_049dp");
		/**
		 * "dimen_04dp" and "dimen_040dp" are distinct keys even though they share a prefix. Each
		 * gets its own field, and they are not assumed to hold the same value.
		 */
		public static final int dimen04dp = readIntField(findResourceClass("dimen"), "dimen_04dp");
		public static final int dimen0500dp = readIntField(findResourceClass("dimen"), "dimen_0500dp");
		/**
		 * These three entries sit after dimen0500dp rather than before dimen039dp. Declaration
		 * order only fixes the order in which the initializers run, and no field here reads
		 * another, so their position does not change any value.
		 */
		public static final int dimen0397dp = readIntField(findResourceClass("dimen"), "dimen_0397dp");
		public static final int dimen0398dp = readIntField(findResourceClass("dimen"), "dimen_0398dp");
		public static final int dimen0399dp = readIntField(findResourceClass("dimen"), "dimen_0399dp");
		public static final int dimen050dp = readIntField(findResourceClass("dimen"), "dimen_050dp");
		public static final int dimen051dp = readIntField(findResourceClass("dimen"), "dimen_051dp");
		public static final int dimen052dp = readIntField(findResourceClass("dimen"), "dimen_052dp");
		public static final int dimen053dp = readIntField(findResourceClass("dimen"), "dimen_053dp");
		public static final int dimen054dp = readIntField(findResourceClass("dimen"), "dimen_054dp");
		public static final int dimen055dp = readIntField(findResourceClass("dimen"), "dimen_055dp");
		public static final int dimen056dp = readIntField(findResourceClass("dimen"), "dimen_056dp");
		public static final int dimen057dp = readIntField(findResourceClass("dimen"), "dimen_057dp");
		public static final int dimen058dp = readIntField(findResourceClass("dimen"), "dimen_058dp");
		public static final int dimen059dp = readIntField(findResourceClass("dimen"), "dimen_059dp");
		public static final int dimen05dp = readIntField(findResourceClass("dimen"), "dimen_05dp");
		public static final int dimen060dp = readIntField(findResourceClass("dimen"), "dimen_060dp");
		public static final int dimen061dp = readIntField(findResourceClass("dimen"), "dimen_061dp");
		public static final int dimen062dp = readIntField(findResourceClass("dimen"), "dimen_062dp");
		public static final int dimen063dp = readIntField(findResourceClass("dimen"), "dimen_063dp");
		public static final int dimen064dp = readIntField(findResourceClass("dimen"), "dimen_064dp");
		public static final int dimen065dp = readIntField(findResourceClass("dimen"), "dimen_065dp");
		public static final int dimen066dp = readIntField(findResourceClass("dimen"), "dimen_066dp");
		public static final int dimen067dp = readIntField(findResourceClass("dimen"), "dimen_067dp");
		public static final int dimen068dp = readIntField(findResourceClass("dimen"), "dimen_068dp");
		public static final int dimen069dp = readIntField(findResourceClass("dimen"), "dimen_069dp");
		public static final int dimen06dp = readIntField(findResourceClass("dimen"), "dimen_06dp");
		public static final int dimen070dp = readIntField(findResourceClass("dimen"), "dimen_070dp");
		public static final int dimen071dp = readIntField(findResourceClass("dimen"), "dimen_071dp");
		public static final int dimen072dp = readIntField(findResourceClass("dimen"), "dimen_072dp");
		public static final int dimen073dp = readIntField(findResourceClass("dimen"), "dimen_073dp");
		public static final int dimen074dp = readIntField(findResourceClass("dimen"), "dimen_074dp");
		public static final int dimen075dp = readIntField(findResourceClass("dimen"), "dimen_075dp");
		public static final int dimen076dp = readIntField(findResourceClass("dimen"), "dimen_076dp");
		public static final int dimen077dp = readIntField(findResourceClass("dimen"), "dimen_077dp");
		public static final int dimen078dp = readIntField(findResourceClass("dimen"), "dimen_078dp");
		public static final int dimen079dp = readIntField(findResourceClass("dimen"), "dimen_079dp");
		public static final int dimen07dp = readIntField(findResourceClass("dimen"), "dimen_07dp");
		public static final int dimen080dp = readIntField(findResourceClass("dimen"), "dimen_080dp");
		public static final int dimen081dp = readIntField(findResourceClass("dimen"), "dimen_081dp");
		public static final int dimen082dp = readIntField(findResourceClass("dimen"), "dimen_082dp");
		public static final int dimen083dp = readIntField(findResourceClass("dimen"), "dimen_083dp");
		public static final int dimen084dp = readIntField(findResourceClass("dimen"), "dimen_084dp");
		public static final int dimen085dp = readIntField(findResourceClass("dimen"), "dimen_085dp");
		public static final int dimen086dp = readIntField(findResourceClass("dimen"), "dimen_086dp");
		public static final int dimen087dp = readIntField(findResourceClass("dimen"), "dimen_087dp");
		public static final int dimen088dp = readIntField(findResourceClass("dimen"), "dimen_088dp");
		public static final int dimen089dp = readIntField(findResourceClass("dimen"), "dimen_089dp");
		public static final int dimen08dp = readIntField(findResourceClass("dimen"), "dimen_08dp");
		public static final int dimen090dp = readIntField(findResourceClass("dimen"), "dimen_090dp");
		public static final int dimen091dp = readIntField(findResourceClass("dimen"), "dimen_091dp");
		public static final int dimen092dp = readIntField(findResourceClass("dimen"), "dimen_092dp");
		public static final int dimen093dp = readIntField(findResourceClass("dimen"), "dimen_093dp");
		public static final int dimen094dp = readIntField(findResourceClass("dimen"), "dimen_094dp");
		public static final int dimen095dp = readIntField(findResourceClass("dimen"), "dimen_095dp");
		public static final int dimen096dp = readIntField(findResourceClass("dimen"), "dimen_096dp");
		public static final int dimen097dp = readIntField(findResourceClass("dimen"), "dimen_097dp");
		public static final int dimen098dp = readIntField(findResourceClass("dimen"), "dimen_098dp");
		public static final int dimen099dp = readIntField(findResourceClass("dimen"), "dimen_099dp");
		public static final int dimen09dp = readIntField(findResourceClass("dimen"), "dimen_09dp");
		/**
		 * Shortest key of this kind, "dimen_0dp". Its field follows the same underscore-dropping
		 * rule, giving dimen0dp.
		 */
		public static final int dimen0dp = readIntField(findResourceClass("dimen"), "dimen_0dp");
		/**
		 * Keys with four digits after "dimen_" sit next to shorter ones that share their leading
		 * digits, such as "dimen_1000dp" and "dimen_100dp". Each one is looked up on its own.
		 */
		public static final int dimen1000dp = readIntField(findResourceClass("dimen"), "dimen_1000dp");
		public static final int dimen1001dp = readIntField(findResourceClass("dimen"), "dimen_1001dp");
		public static final int dimen1002dp = readIntField(findResourceClass("dimen"), "dimen_1002dp");
		public static final int dimen1003dp = readIntField(findResourceClass("dimen"), "dimen_1003dp");
		public static final int dimen1004dp = readIntField(findResourceClass("dimen"), "dimen_1004dp");
		public static final int dimen1005dp = readIntField(findResourceClass("dimen"), "dimen_1005dp");
		public static final int dimen1006dp = readIntField(findResourceClass("dimen"), "dimen_1006dp");
		public static final int dimen1007dp = readIntField(findResourceClass("dimen"), "dimen_1007dp");
		public static final int dimen1008dp = readIntField(findResourceClass("dimen"), "dimen_1008dp");
		public static final int dimen1009dp = readIntField(findResourceClass("dimen"), "dimen_1009dp");
		public static final int dimen100dp = readIntField(findResourceClass("dimen"), "dimen_100dp");
		/**
		 * The key ends in "sp" rather than "dp", so dimen100dp and dimen100sp are two separate
		 * lookups. The suffix is part of both the key and the field name.
		 */
		public static final int dimen100sp = readIntField(findResourceClass("dimen"), "dimen_100sp");
		public static final int dimen1010dp = readIntField(findResourceClass("dimen"), "dimen_1010dp");
		public static final int dimen1011dp = readIntField(findResourceClass("dimen"), "dimen_1011dp");
		public static final int dimen1012dp = readIntField(findResourceClass("dimen"), "dimen_1012dp");
		public static final int dimen1013dp = readIntField(findResourceClass("dimen"), "dimen_1013dp");
		public static final int dimen1014dp = readIntField(findResourceClass("dimen"), "dimen_1014dp");
		public static final int dimen1015dp = readIntField(findResourceClass("dimen"), "dimen_1015dp");
		public static final int dimen1016dp = readIntField(findResourceClass("dimen"), "dimen_1016dp");
		public static final int dimen1017dp = readIntField(findResourceClass("dimen"), "dimen_1017dp");
		public static final int dimen1018dp = readIntField(findResourceClass("dimen"), "dimen_1018dp");
		public static final int dimen1019dp = readIntField(findResourceClass("dimen"), "dimen_1019dp");
		public static final int dimen101dp = readIntField(findResourceClass("dimen"), "dimen_101dp");
		public static final int dimen1020dp = readIntField(findResourceClass("dimen"), "dimen_1020dp");
		public static final int dimen1021dp = readIntField(findResourceClass("dimen"), "dimen_1021dp");
		public static final int dimen1022dp = readIntField(findResourceClass("dimen"), "dimen_1022dp");
		public static final int dimen1023dp = readIntField(findResourceClass("dimen"), "dimen_1023dp");
		public static final int dimen1024dp = readIntField(findResourceClass("dimen"), "dimen_1024dp");
		public static final int dimen1025dp = readIntField(findResourceClass("dimen"), "dimen_1025dp");
		public static final int dimen1026dp = readIntField(findResourceClass("dimen"), "dimen_1026dp");
		public static final int dimen1027dp = readIntField(findResourceClass("dimen"), "dimen_1027dp");
		public static final int dimen1028dp = readIntField(findResourceClass("dimen"), "dimen_1028dp");
		public static final int dimen1029dp = readIntField(findResourceClass("dimen"), "dimen_1029dp");
		public static final int dimen102dp = readIntField(findResourceClass("dimen"), "dimen_102dp");
		public static final int dimen1030dp = readIntField(findResourceClass("dimen"), "dimen_1030dp");
		public static final int dimen1031dp = readIntField(findResourceClass("dimen"), "dimen_1031dp");
		public static final int dimen1032dp = readIntField(findResourceClass("dimen"), "dimen_1032dp");
		public static final int dimen1033dp = readIntField(findResourceClass("dimen"), "dimen_1033dp");
		public static final int dimen1034dp = readIntField(findResourceClass("dimen"), "dimen_1034dp");
		public static final int dimen1035dp = readIntField(findResourceClass("dimen"), "dimen_1035dp");
		public static final int dimen1036dp = readIntField(findResourceClass("dimen"), "dimen_1036dp");
		public static final int dimen1037dp = readIntField(findResourceClass("dimen"), "dimen_1037dp");
		public static final int dimen1038dp = readIntField(findResourceClass("dimen"), "dimen_1038dp");
		public static final int dimen1039dp = readIntField(findResourceClass("dimen"), "dimen_1039dp");
		public static final int dimen103dp = readIntField(findResourceClass("dimen"), "dimen_103dp");
		public static final int dimen1040dp = readIntField(findResourceClass("dimen"), "dimen_1040dp");
		public static final int dimen1041dp = readIntField(findResourceClass("dimen"), "dimen_1041dp");
		public static final int dimen1042dp = readIntField(findResourceClass("dimen"), "dimen_1042dp");
		public static final int dimen1043dp = readIntField(findResourceClass("dimen"), "dimen_1043dp");
		public static final int dimen1044dp = readIntField(findResourceClass("dimen"), "dimen_1044dp");
		public static final int dimen1045dp = readIntField(findResourceClass("dimen"), "dimen_1045dp");
		public static final int dimen1046dp = readIntField(findResourceClass("dimen"), "dimen_1046dp");
		public static final int dimen1047dp = readIntField(findResourceClass("dimen"), "dimen_1047dp");
		public static final int dimen1048dp = readIntField(findResourceClass("dimen"), "dimen_1048dp");
		public static final int dimen1049dp = readIntField(findResourceClass("dimen"), "dimen_1049dp");
		public static final int dimen104dp = readIntField(findResourceClass("dimen"), "dimen_104dp");
		public static final int dimen1050dp = readIntField(findResourceClass("dimen"), "dimen_1050dp");
		public static final int dimen1051dp = readIntField(findResourceClass("dimen"), "dimen_1051dp");
		public static final int dimen1052dp = readIntField(findResourceClass("dimen"), "dimen_1052dp");
		public static final int dimen1053dp = readIntField(findResourceClass("dimen"), "dimen_1053dp");
		public static final int dimen1054dp = readIntField(findResourceClass("dimen"), "dimen_1054dp");
		public static final int dimen1055dp = readIntField(findResourceClass("dimen"), "dimen_1055dp");
		public static final int dimen1056dp = readIntField(findResourceClass("dimen"), "dimen_1056dp");
		public static final int dimen1057dp = readIntField(findResourceClass("dimen"), "dimen_1057dp");
		public static final int dimen1058dp = readIntField(findResourceClass("dimen"), "dimen_1058dp");
		public static final int dimen1059dp = readIntField(findResourceClass("dimen"), "dimen_1059dp");
		public static final int dimen105dp = readIntField(findResourceClass("dimen"), "dimen_105dp");
		public static final int dimen1060dp = readIntField(findResourceClass("dimen"), "dimen_1060dp");
		public static final int dimen1061dp = readIntField(findResourceClass("dimen"), "dimen_1061dp");
		public static final int dimen1062dp = readIntField(findResourceClass("dimen"), "dimen_1062dp");
		public static final int dimen1063dp = readIntField(findResourceClass("dimen"), "dimen_1063dp");
		public static final int dimen1064dp = readIntField(findResourceClass("dimen"), "dimen_1064dp");
		public static final int dimen1065dp = readIntField(findResourceClass("dimen"), "dimen_1065dp");
		public static final int dimen1066dp = readIntField(findResourceClass("dimen"), "dimen_1066dp");
		public static final int dimen1067dp = readIntField(findResourceClass("dimen"), "dimen_1067dp");
		public static final int dimen1068dp = readIntField(findResourceClass("dimen"), "dimen_1068dp");
		public static final int dimen1069dp = readIntField(findResourceClass("dimen"), "dimen_1069dp");
		public static final int dimen106dp = readIntField(findResourceClass("dimen"), "dimen_106dp");
		public static final int dimen1070dp = readIntField(findResourceClass("dimen"), "dimen_1070dp");
		public static final int dimen1071dp = readIntField(findResourceClass("dimen"), "dimen_1071dp");
		public static final int dimen1072dp = readIntField(findResourceClass("dimen"), "dimen_1072dp");
		public static final int dimen1073dp = readIntField(findResourceClass("dimen"), "dimen_1073dp");
		public static final int dimen1074dp = readIntField(findResourceClass("dimen"), "dimen_1074dp");
		public static final int dimen1075dp = readIntField(findResourceClass("dimen"), "dimen_1075dp");
		public static final int dimen1076dp = readIntField(findResourceClass("dimen"), "dimen_1076dp");
		public static final int dimen1077dp = readIntField(findResourceClass("dimen"), "dimen_1077dp");
		public static final int dimen1078dp = readIntField(findResourceClass("dimen"), "dimen_1078dp");
		public static final int dimen1079dp = readIntField(findResourceClass("dimen"), "dimen_1079dp");
		public static final int dimen107dp = readIntField(findResourceClass("dimen"), "dimen_107dp");
		public static final int dimen1080dp = readIntField(findResourceClass("dimen"), "dimen_1080dp");
		public static final int dimen1081dp = readIntField(findResourceClass("dimen"), "dimen_1081dp");
		public static final int dimen1082dp = readIntField(findResourceClass("dimen"), "dimen_1082dp");
		public static final int dimen1083dp = readIntField(findResourceClass("dimen"), "dimen_1083dp");
		public static final int dimen1084dp = readIntField(findResourceClass("dimen"), "dimen_1084dp");
		public static final int dimen1085dp = readIntField(findResourceClass("dimen"), "dimen_1085dp");
		public static final int dimen1086dp = readIntField(findResourceClass("dimen"), "dimen_1086dp");
		public static final int dimen1087dp = readIntField(findResourceClass("dimen"), "dimen_1087dp");
		public static final int dimen1088dp = readIntField(findResourceClass("dimen"), "dimen_1088dp");
		public static final int dimen1089dp = readIntField(findResourceClass("dimen"), "dimen_1089dp");
		public static final int dimen108dp = readIntField(findResourceClass("dimen"), "dimen_108dp");
		public static final int dimen1090dp = readIntField(findResourceClass("dimen"), "dimen_1090dp");
		public static final int dimen1091dp = readIntField(findResourceClass("dimen"), "dimen_1091dp");
		public static final int dimen1092dp = readIntField(findResourceClass("dimen"), "dimen_1092dp");
		public static final int dimen1093dp = readIntField(findResourceClass("dimen"), "dimen_1093dp");
		public static final int dimen1094dp = readIntField(findResourceClass("dimen"), "dimen_1094dp");
		public static final int dimen1095dp = readIntField(findResourceClass("dimen"), "dimen_1095dp");
		public static final int dimen1096dp = readIntField(findResourceClass("dimen"), "dimen_1096dp");
		public static final int dimen1097dp = readIntField(findResourceClass("dimen"), "dimen_1097dp");
		public static final int dimen1098dp = readIntField(findResourceClass("dimen"), "dimen_1098dp");
		public static final int dimen1099dp = readIntField(findResourceClass("dimen"), "dimen_1099dp");
		public static final int dimen109dp = readIntField(findResourceClass("dimen"), "dimen_109dp");
		public static final int dimen10dp = readIntField(findResourceClass("dimen"), "dimen_10dp");
		/**
		 * Same pattern as dimen100sp. The "sp" suffix makes this a different key from "dimen_10dp"
		 * on the line above.
		 */
		public static final int dimen10sp = readIntField(findResourceClass("dimen"), "dimen_10sp");

            /**
             * This class does no lookups itself. Loading or initializing ResourceIds does not run the Dimen
             * lookups. Java initializes a nested static class separately, the first time one of its own static
             * members is used.
             */

        // Dimension resource ids, looked up by name when the class is loaded.
        /**
         * Entries follow the string order of the resource names, not numeric order. "dimen_1109dp"
         * comes before "dimen_110dp" because at the first differing character '9' sorts before
         * 'd'. No initializer reads another field, so the order has no effect on any value.
         * Keeping the order makes a name easy to find and a repeat easy to spot.
         */
        public static final int dimen1100dp = readIntField(findResourceClass("dimen"), "dimen_1100dp");
        public static final int dimen1101dp = readIntField(findResourceClass("dimen"), "dimen_1101dp");
        public static final int dimen1102dp = readIntField(findResourceClass("dimen"), "dimen_1102dp");
        public static final int dimen1103dp = readIntField(findResourceClass("dimen"), "dimen_1103dp");
        public static final int dimen1104dp = readIntField(findResourceClass("dimen"), "dimen_1104dp");
        public static final int dimen1105dp = readIntField(findResourceClass("dimen"), "dimen_1105dp");
        public static final int dimen1106dp = readIntField(findResourceClass("dimen"), "dimen_1106dp");
        public static final int dimen1107dp = readIntField(findResourceClass("dimen"), "dimen_1107dp");
        public static final int dimen1108dp = readIntField(findResourceClass("dimen"), "dimen_1108dp");
        public static final int dimen1109dp = readIntField(findResourceClass("dimen"), "dimen_1109dp");
        /**
         * This entry sits between dimen_1109dp and dimen_1110dp because of the string ordering.
         * "dimen_110dp" vs "dimen_1110dp" differ first at '0' vs '1'. A repeated field name would
         * not compile, but the same string under two field names would compile, and both fields
         * would then hold the same lookup result.
         */
        public static final int dimen110dp = readIntField(findResourceClass("dimen"), "dimen_110dp");
        public static final int dimen1110dp = readIntField(findResourceClass("dimen"), "dimen_1110dp");
        public static final int dimen1111dp = readIntField(findResourceClass("dimen"), "dimen_1111dp");
        public static final int dimen1112dp = readIntField(findResourceClass("dimen"), "dimen_1112dp");
        public static final int dimen1113dp = readIntField(findResourceClass("dimen"), "dimen_1113dp");
        public static final int dimen1114dp = readIntField(findResourceClass("dimen"), "dimen_1114dp");
        public static final int dimen1115dp = readIntField(findResourceClass("dimen"), "dimen_1115dp");
        public static final int dimen1116dp = readIntField(findResourceClass("dimen"), "dimen_1116dp");
        public static final int dimen1117dp = readIntField(findResourceClass("dimen"), "dimen_1117dp");
        public static final int dimen1118dp = readIntField(findResourceClass("dimen"), "dimen_1118dp");
        public static final int dimen1119dp = readIntField(findResourceClass("dimen"), "dimen_1119dp");
        public static final int dimen111dp = readIntField(findResourceClass("dimen"), "dimen_111dp");
        public static final int dimen1120dp = readIntField(findResourceClass("dimen"), "dimen_1120dp");
        public static final int dimen1121dp = readIntField(findResourceClass("dimen"), "dimen_1121dp");
        public static final int dimen1122dp = readIntField(findResourceClass("dimen"), "dimen_1122dp");
        public static final int dimen1123dp = readIntField(findResourceClass("dimen"), "dimen_1123dp");
        public static final int dimen1124dp = readIntField(findResourceClass("dimen"), "dimen_1124dp");
        public static final int dimen1125dp = readIntField(findResourceClass("dimen"), "dimen_1125dp");
        public static final int dimen1126dp = readIntField(findResourceClass("dimen"), "dimen_1126dp");
        public static final int dimen1127dp = readIntField(findResourceClass("dimen"), "dimen_1127dp");
        public static final int dimen1128dp = readIntField(findResourceClass("dimen"), "dimen_1128dp");
        public static final int dimen1129dp = readIntField(findResourceClass("dimen"), "dimen_1129dp");
        public static final int dimen112dp = readIntField(findResourceClass("dimen"), "dimen_112dp");
        public static final int dimen1130dp = readIntField(findResourceClass("dimen"), "dimen_1130dp");
        public static final int dimen1131dp = readIntField(findResourceClass("dimen"), "dimen_1131dp");
        public static final int dimen1132dp = readIntField(findResourceClass("dimen"), "dimen_1132dp");
        public static final int dimen1133dp = readIntField(findResourceClass("dimen"), "dimen_1133dp");
        public static final int dimen1134dp = readIntField(findResourceClass("dimen"), "dimen_1134dp");
        public static final int dimen1135dp = readIntField(findResourceClass("dimen"), "dimen_1135dp");
        public static final int dimen1136dp = readIntField(findResourceClass("dimen"), "dimen_1136dp");
        public static final int dimen1137dp = readIntField(findResourceClass("dimen"), "dimen_1137dp");
        public static final int dimen1138dp = readIntField(findResourceClass("dimen"), "dimen_1138dp");
        public static final int dimen1139dp = readIntField(findResourceClass("dimen"), "dimen_1139dp");
        public static final int dimen113dp = readIntField(findResourceClass("dimen"), "dimen_113dp");
        public static final int dimen1140dp = readIntField(findResourceClass("dimen"), "dimen_1140dp");
        public static final int dimen1141dp = readIntField(findResourceClass("dimen"), "dimen_1141dp");
        public static final int dimen1142dp = readIntField(findResourceClass("dimen"), "dimen_1142dp");
        public static final int dimen1143dp = readIntField(findResourceClass("dimen"), "dimen_1143dp");
        public static final int dimen1144dp = readIntField(findResourceClass("dimen"), "dimen_1144dp");
        public static final int dimen1145dp = readIntField(findResourceClass("dimen"), "dimen_1145dp");
        public static final int dimen1146dp = readIntField(findResourceClass("dimen"), "dimen_1146dp");
        public static final int dimen1147dp = readIntField(findResourceClass("dimen"), "dimen_1147dp");
        public static final int dimen1148dp = readIntField(findResourceClass("dimen"), "dimen_1148dp");
        public static final int dimen1149dp = readIntField(findResourceClass("dimen"), "dimen_1149dp");
        public static final int dimen114dp = readIntField(findResourceClass("dimen"), "dimen_114dp");
        public static final int dimen1150dp = readIntField(findResourceClass("dimen"), "dimen_1150dp");
        public static final int dimen1151dp = readIntField(findResourceClass("dimen"), "dimen_1151dp");
        public static final int dimen1152dp = readIntField(findResourceClass("dimen"), "dimen_1152dp");
        public static final int dimen1153dp = readIntField(findResourceClass("dimen"), "dimen_1153dp");
        public static final int dimen1154dp = readIntField(findResourceClass("dimen"), "dimen_1154dp");
        public static final int dimen1155dp = readIntField(findResourceClass("dimen"), "dimen_1155dp");
        public static final int dimen1156dp = readIntField(findResourceClass("dimen"), "dimen_1156dp");
        public static final int dimen1157dp = readIntField(findResourceClass("dimen"), "dimen_1157dp");
        public static final int dimen1158dp = readIntField(findResourceClass("dimen"), "dimen_1158dp");
        public static final int dimen1159dp = readIntField(findResourceClass("dimen"), "dimen_1159dp");
        public static final int dimen115dp = readIntField(findResourceClass("dimen"), "dimen_115dp");
        public static final int dimen1160dp = readIntField(findResourceClass("dimen"), "dimen_1160dp");
        public static final int dimen1161dp = readIntField(findResourceClass("dimen"), "dimen_1161dp");
        public static final int dimen1162dp = readIntField(findResourceClass("dimen"), "dimen_1162dp");
        public static final int dimen1163dp = readIntField(findResourceClass("dimen"), "dimen_1163dp");
        public static final int dimen1164dp = readIntField(findResourceClass("dimen"), "dimen_1164dp");
        public static final int dimen1165dp = readIntField(findResourceClass("dimen"), "dimen_1165dp");
        public static final int dimen1166dp = readIntField(findResourceClass("dimen"), "dimen_1166dp");
        public static final int dimen1167dp = readIntField(findResourceClass("dimen"), "dimen_1167dp");
        public static final int dimen1168dp = readIntField(findResourceClass("dimen"), "dimen_1168dp");
        public static final int dimen1169dp = readIntField(findResourceClass("dimen"), "dimen_1169dp");
        public static final int dimen116dp = readIntField(findResourceClass("dimen"), "dimen_116dp");
        public static final int dimen1170dp = readIntField(findResourceClass("dimen"), "dimen_1170dp");
        public static final int dimen1171dp = readIntField(findResourceClass("dimen"), "dimen_1171dp");
        public static final int dimen1172dp = readIntField(findResourceClass("dimen"), "dimen_1172dp");
        public static final int dimen1173dp = readIntField(findResourceClass("dimen"), "dimen_1173dp");
        public static final int dimen1174dp = readIntField(findResourceClass("dimen"), "dimen_1174dp");
        public static final int dimen1175dp = readIntField(findResourceClass("dimen"), "dimen_1175dp");
        public static final int dimen1176dp = readIntField(findResourceClass("dimen"), "dimen_1176dp");
        public static final int dimen1177dp = readIntField(findResourceClass("dimen"), "dimen_1177dp");
        public static final int dimen1178dp = readIntField(findResourceClass("dimen"), "dimen_1178dp");
        public static final int dimen1179dp = readIntField(findResourceClass("dimen"), "dimen_1179dp");
        public static final int dimen117dp = readIntField(findResourceClass("dimen"), "dimen_117dp");
        public static final int dimen1180dp = readIntField(findResourceClass("dimen"), "dimen_1180dp");
        public static final int dimen1181dp = readIntField(findResourceClass("dimen"), "dimen_1181dp");
        public static final int dimen1182dp = readIntField(findResourceClass("dimen"), "dimen_1182dp");
        public static final int dimen1183dp = readIntField(findResourceClass("dimen"), "dimen_1183dp");
        public static final int dimen1184dp = readIntField(findResourceClass("dimen"), "dimen_1184dp");
        public static final int dimen1185dp = readIntField(findResourceClass("dimen"), "dimen_1185dp");
        public static final int dimen1186dp = readIntField(findResourceClass("dimen"), "dimen_1186dp");
        public static final int dimen1187dp = readIntField(findResourceClass("dimen"), "dimen_1187dp");
        public static final int dimen1188dp = readIntField(findResourceClass("dimen"), "dimen_1188dp");
        public static final int dimen1189dp = readIntField(findResourceClass("dimen"), "dimen_1189dp");
        public static final int dimen118dp = readIntField(findResourceClass("dimen"), "dimen_118dp");
        public static final int dimen1190dp = readIntField(findResourceClass("dimen"), "dimen_1190dp");
        public static final int dimen1191dp = readIntField(findResourceClass("dimen"), "dimen_1191dp");
        public static final int dimen1192dp = readIntField(findResourceClass("dimen"), "dimen_1192dp");
        public static final int dimen1193dp = readIntField(findResourceClass("dimen"), "dimen_1193dp");
        public static final int dimen1194dp = readIntField(findResourceClass("dimen"), "dimen_1194dp");
        public static final int dimen1195dp = readIntField(findResourceClass("dimen"), "dimen_1195dp");
        public static final int dimen1196dp = readIntField(findResourceClass("dimen"), "dimen_1196dp");
        public static final int dimen1197dp = readIntField(findResourceClass("dimen"), "dimen_1197dp");
        public static final int dimen1198dp = readIntField(findResourceClass("dimen"), "dimen_1198dp");
        public static final int dimen1199dp = readIntField(findResourceClass("dimen"), "dimen_1199dp");
        public static final int dimen119dp = readIntField(findResourceClass("dimen"), "dimen_119dp");
        /**
         * The same ordering puts dimen_119dp before dimen_11dp ('9' before 'd'). It also puts
         * dimen_11dp before dimen_11sp ('d' before 's').
         */
        public static final int dimen11dp = readIntField(findResourceClass("dimen"), "dimen_11dp");
        /**
         * The sp suffix is kept in the field name, so dimen11dp and dimen11sp are separate fields
         * for separate resource names. Dropping either suffix would make the two names collide and
         * the class would not compile.
         */
        public static final int dimen11sp = readIntField(findResourceClass("dimen"), "dimen_11sp");
        /**
         * dimen_11sp precedes dimen_1200dp because they first differ at '1' vs '2', so the run of
         * 120x names starts only after all names beginning "dimen_11" are done.
         */
        public static final int dimen1200dp = readIntField(findResourceClass("dimen"), "dimen_1200dp");
        public static final int dimen1201dp = readIntField(findResourceClass("dimen"), "dimen_1201dp");
        public static final int dimen1202dp = readIntField(findResourceClass("dimen"), "dimen_1202dp");
        public static final int dimen1203dp = readIntField(findResourceClass("dimen"), "dimen_1203dp");
        public static final int dimen1204dp = readIntField(findResourceClass("dimen"), "dimen_1204dp");
        public static final int dimen1205dp = readIntField(findResourceClass("dimen"), "dimen_1205dp");
        public static final int dimen1206dp = readIntField(findResourceClass("dimen"), "dimen_1206dp");
        public static final int dimen1207dp = readIntField(findResourceClass("dimen"), "dimen_1207dp");
        public static final int dimen1208dp = readIntField(findResourceClass("dimen"), "dimen_1208dp");
        public static final int dimen1209dp = readIntField(findResourceClass("dimen"), "dimen_1209dp");
        public static final int dimen120dp = readIntField(findResourceClass("dimen"), "dimen_120dp");
        public static final int dimen1210dp = readIntField(findResourceClass("dimen"), "dimen_1210dp");
        public static final int dimen1211dp = readIntField(findResourceClass("dimen"), "dimen_1211dp");
        public static final int dimen1212dp = readIntField(findResourceClass("dimen"), "dimen_1212dp");
        public static final int dimen1213dp = readIntField(findResourceClass("dimen"), "dimen_1213dp");
        public static final int dimen1214dp = readIntField(findResourceClass("dimen"), "dimen_1214dp");
        public static final int dimen1215dp = readIntField(findResourceClass("dimen"), "dimen_1215dp");
        public static final int dimen1216dp = readIntField(findResourceClass("dimen"), "dimen_1216dp");
        public static final int dimen1217dp = readIntField(findResourceClass("dimen"), "dimen_1217dp");
        public static final int dimen1218dp = readIntField(findResourceClass("dimen"), "dimen_1218dp");
        public static final int dimen1219dp = readIntField(findResourceClass("dimen"), "dimen_1219dp");
        public static final int dimen121dp = readIntField(findResourceClass("dimen"), "dimen_121dp");
        public static final int dimen1220dp = readIntField(findResourceClass("dimen"), "dimen_1220dp");
        public static final int dimen1221dp = readIntField(findResourceClass("dimen"), "dimen_1221dp");
        public static final int dimen1222dp = readIntField(findResourceClass("dimen"), "dimen_1222dp");
        public static final int dimen1223dp = readIntField(findResourceClass("dimen"), "dimen_1223dp");
        public static final int dimen1224dp = readIntField(findResourceClass("dimen"), "dimen_1224dp");
        public static final int dimen1225dp = readIntField(findResourceClass("dimen"), "dimen_1225dp");
        public static final int dimen1226dp = readIntField(findResourceClass("dimen"), "dimen_1226dp");
        public static final int dimen1227dp = readIntField(findResourceClass("dimen"), "dimen_1227dp");
        public static final int dimen1228dp = readIntField(findResourceClass("dimen"), "dimen_1228dp");
        public static final int dimen1229dp = readIntField(findResourceClass("dimen"), "dimen_1229dp");
        public static final int dimen122dp = readIntField(findResourceClass("dimen"), "dimen_122dp");
        public static final int dimen1230dp = readIntField(findResourceClass("dimen"), "dimen_1230dp");
        public static final int dimen1231dp = readIntField(findResourceClass("dimen"), "dimen_1231dp");
        public static final int dimen1232dp = readIntField(findResourceClass("dimen"), "dimen_1232dp");
        public static final int dimen1233dp = readIntField(findResourceClass("dimen"), "dimen_1233dp");
        public static final int dimen1234dp = readIntField(findResourceClass("dimen"), "dimen_1234dp");
        public static final int dimen1235dp = readIntField(findResourceClass("dimen"), "dimen_1235dp");
        public static final int dimen1236dp = readIntField(findResourceClass("dimen"), "dimen_1236dp");
        public static final int dimen1237dp = readIntField(findResourceClass("dimen"), "dimen_1237dp");
        public static final int dimen1238dp = readIntField(findResourceClass("dimen"), "dimen_1238dp");
        public static final int dimen1239dp = readIntField(findResourceClass("dimen"), "dimen_1239dp");
        public static final int dimen123dp = readIntField(findResourceClass("dimen"), "dimen_123dp");
        public static final int dimen1240dp = readIntField(findResourceClass("dimen"), "dimen_1240dp");
        public static final int dimen1241dp = readIntField(findResourceClass("dimen"), "dimen_1241dp");
        public static final int dimen1242dp = readIntField(findResourceClass("dimen"), "dimen_1242dp");
        public static final int dimen1243dp = readIntField(findResourceClass("dimen"), "dimen_1243dp");
        public static final int dimen1244dp = readIntField(findResourceClass("dimen"), "dimen_1244dp");
        public static final int dimen1245dp = readIntField(findResourceClass("dimen"), "dimen_1245dp");
        public static final int dimen1246dp = readIntField(findResourceClass("dimen"), "dimen_1246dp");
        public static final int dimen1247dp = readIntField(findResourceClass("dimen"), "dimen_1247dp");
        public static final int dimen1248dp = readIntField(findResourceClass("dimen"), "dimen_1248dp");
        public static final int dimen1249dp = readIntField(findResourceClass("dimen"), "dimen_1249dp");
        public static final int dimen124dp = readIntField(findResourceClass("dimen"), "dimen_124dp");
        public static final int dimen1250dp = readIntField(findResourceClass("dimen"), "dimen_1250dp");
        public static final int dimen1251dp = readIntField(findResourceClass("dimen"), "dimen_1251dp");
        public static final int dimen1252dp = readIntField(findResourceClass("dimen"), "dimen_1252dp");
        public static final int dimen1253dp = readIntField(findResourceClass("dimen"), "dimen_1253dp");
        public static final int dimen1254dp = readIntField(findResourceClass("dimen"), "dimen_1254dp");
        public static final int dimen1255dp = readIntField(findResourceClass("dimen"), "dimen_1255dp");
        public static final int dimen1256dp = readIntField(findResourceClass("dimen"), "dimen_1256dp");
        public static final int dimen1257dp = readIntField(findResourceClass("dimen"), "dimen_1257dp");
        public static final int dimen1258dp = readIntField(findResourceClass("dimen"), "dimen_1258dp");
        public static final int dimen1259dp = readIntField(findResourceClass("dimen"), "dimen_1259dp");
        public static final int dimen125dp = readIntField(findResourceClass("dimen"), "dimen_125dp");
        public static final int dimen1260dp = readIntField(findResourceClass("dimen"), "dimen_1260dp");
        public static final int dimen1261dp = readIntField(findResourceClass("dimen"), "dimen_1261dp");
        public static final int dimen1262dp = readIntField(findResourceClass("dimen"), "dimen_1262dp");
        public static final int dimen1263dp = readIntField(findResourceClass("dimen"), "dimen_1263dp");
        public static final int dimen1264dp = readIntField(findResourceClass("dimen"), "dimen_1264dp");
        public static final int dimen1265dp = readIntField(findResourceClass("dimen"), "dimen_1265dp");
        public static final int dimen1266dp = readIntField(findResourceClass("dimen"), "dimen_1266dp");
        public static final int dimen1267dp = readIntField(findResourceClass("dimen"), "dimen_1267dp");
        public static final int dimen1268dp = readIntField(findResourceClass("dimen"), "dimen_1268dp");
        public static final int dimen1269dp = readIntField(findResourceClass("dimen"), "dimen_1269dp");
        public static final int dimen126dp = readIntField(findResourceClass("dimen"), "dimen_126dp");
        public static final int dimen1270dp = readIntField(findResourceClass("dimen"), "dimen_1270dp");
        public static final int dimen1271dp = readIntField(findResourceClass("dimen"), "dimen_1271dp");
        public static final int dimen1272dp = readIntField(findResourceClass("dimen"), "dimen_1272dp");
        public static final int dimen1273dp = readIntField(findResourceClass("dimen"), "dimen_1273dp");
        public static final int dimen1274dp = readIntField(findResourceClass("dimen"), "dimen_1274dp");
        public static final int dimen1275dp = readIntField(findResourceClass("dimen"), "dimen_1275dp");
        public static final int dimen1276dp = readIntField(findResourceClass("dimen"), "dimen_1276dp");
        public static final int dimen1277dp = readIntField(findResourceClass("dimen"), "dimen_1277dp");
        public static final int dimen1278dp = readIntField(findResourceClass("dimen"), "dimen_1278dp");
        public static final int dimen1279dp = readIntField(findResourceClass("dimen"), "dimen_1279dp");
        public static final int dimen127dp = readIntField(findResourceClass("dimen"), "dimen_127dp");
        public static final int dimen1280dp = readIntField(findResourceClass("dimen"), "dimen_1280dp");
        public static final int dimen1281dp = readIntField(findResourceClass("dimen"), "dimen_1281dp");
        public static final int dimen1282dp = readIntField(findResourceClass("dimen"), "dimen_1282dp");
        public static final int dimen1283dp = readIntField(findResourceClass("dimen"), "dimen_1283dp");
        public static final int dimen1284dp = readIntField(findResourceClass("dimen"), "dimen_1284dp");
        public static final int dimen1285dp = readIntField(findResourceClass("dimen"), "dimen_1285dp");
        public static final int dimen1286dp = readIntField(findResourceClass("dimen"), "dimen_1286dp");
        public static final int dimen1287dp = readIntField(findResourceClass("dimen"), "dimen_1287dp");
        public static final int dimen1288dp = readIntField(findResourceClass("dimen"), "dimen_1288dp");
        public static final int dimen1289dp = readIntField(findResourceClass("dimen"), "dimen_1289dp");
        public static final int dimen128dp = readIntField(findResourceClass("dimen"), "dimen_128dp");
        public static final int dimen1290dp = readIntField(findResourceClass("dimen"), "dimen_1290dp");
        public static final int dimen1291dp = readIntField(findResourceClass("dimen"), "dimen_1291dp");
        public static final int dimen1292dp = readIntField(findResourceClass("dimen"), "dimen_1292dp");
        public static final int dimen1293dp = readIntField(findResourceClass("dimen"), "dimen_1293dp");
        public static final int dimen1294dp = readIntField(findResourceClass("dimen"), "dimen_1294dp");
        public static final int dimen1295dp = readIntField(findResourceClass("dimen"), "dimen_1295dp");
        public static final int dimen1296dp = readIntField(findResourceClass("dimen"), "dimen_1296dp");
        public static final int dimen1297dp = readIntField(findResourceClass("dimen"), "dimen_1297dp");
        public static final int dimen1298dp = readIntField(findResourceClass("dimen"), "dimen_1298dp");
        public static final int dimen1299dp = readIntField(findResourceClass("dimen"), "dimen_1299dp");
        public static final int dimen129dp = readIntField(findResourceClass("dimen"), "dimen_129dp");
        /**
         * The pattern repeats at each hundred: dimen_129dp, then dimen_12dp, then dimen_12sp, then
         * dimen_1300dp.
         */
        public static final int dimen12dp = readIntField(findResourceClass("dimen"), "dimen_12dp");
        public static final int dimen12sp = readIntField(findResourceClass("dimen"), "dimen_12sp");
        public static final int dimen1300dp = readIntField(findResourceClass("dimen"), "dimen_1300dp");
        public static final int dimen1301dp = readIntField(findResourceClass("dimen"), "dimen_1301dp");
        public static final int dimen1302dp = readIntField(findResourceClass("dimen"), "dimen_1302dp");
        public static final int dimen1303dp = readIntField(findResourceClass("dimen"), "dimen_1303dp");
        public static final int dimen1304dp = readIntField(findResourceClass("dimen"), "dimen_1304dp");
        public static final int dimen1305dp = readIntField(findResourceClass("dimen"), "dimen_1305dp");
        public static final int dimen1306dp = readIntField(findResourceClass("dimen"), "dimen_1306dp");
        public static final int dimen1307dp = readIntField(findResourceClass("dimen"), "dimen_1307dp");
        public static final int dimen1308dp = readIntField(findResourceClass("dimen"), "dimen_1308dp");
        public static final int dimen1309dp = readIntField(findResourceClass("dimen"), "dimen_1309dp");
        public static final int dimen130dp = readIntField(findResourceClass("dimen"), "dimen_130dp");
        public static final int dimen1310dp = readIntField(findResourceClass("dimen"), "dimen_1310dp");
        public static final int dimen1311dp = readIntField(findResourceClass("dimen"), "dimen_1311dp");
        public static final int dimen1312dp = readIntField(findResourceClass("dimen"), "dimen_1312dp");
        public static final int dimen1313dp = readIntField(findResourceClass("dimen"), "dimen_1313dp");
        public static final int dimen1314dp = readIntField(findResourceClass("dimen"), "dimen_1314dp");
        public static final int dimen1315dp = readIntField(findResourceClass("dimen"), "dimen_1315dp");
        public static final int dimen1316dp = readIntField(findResourceClass("dimen"), "dimen_1316dp");
        public static final int dimen1317dp = readIntField(findResourceClass("dimen"), "dimen_1317dp");
        public static final int dimen1318dp = readIntField(findResourceClass("dimen"), "dimen_1318dp");
        public static final int dimen1319dp = readIntField(findResourceClass("dimen"), "dimen_1319dp");
        public static final int dimen131dp = readIntField(findResourceClass("dimen"), "dimen_131dp");
        public static final int dimen1320dp = readIntField(findResourceClass("dimen"), "dimen_1320dp");
        public static final int dimen1321dp = readIntField(findResourceClass("dimen"), "dimen_1321dp");
        public static final int dimen1322dp = readIntField(findResourceClass("dimen"), "dimen_1322dp");
        public static final int dimen1323dp = readIntField(findResourceClass("dimen"), "dimen_1323dp");
        public static final int dimen1324dp = readIntField(findResourceClass("dimen"), "dimen_1324dp");
        public static final int dimen1325dp = readIntField(findResourceClass("dimen"), "dimen_1325dp");
        public static final int dimen1326dp = readIntField(findResourceClass("dimen"), "dimen_1326dp");
        public static final int dimen1327dp = readIntField(findResourceClass("dimen"), "dimen_1327dp");
        public static final int dimen1328dp = readIntField(findResourceClass("dimen"), "dimen_1328dp");
        public static final int dimen1329dp = readIntField(findResourceClass("dimen"), "dimen_1329dp");
        public static final int dimen132dp = readIntField(findResourceClass("dimen"), "dimen_132dp");
        public static final int dimen1330dp = readIntField(findResourceClass("dimen"), "dimen_1330dp");
        public static final int dimen1331dp = readIntField(findResourceClass("dimen"), "dimen_1331dp");
        public static final int dimen1332dp = readIntField(findResourceClass("dimen"), "dimen_1332dp");
        public static final int dimen1333dp = readIntField(findResourceClass("dimen"), "dimen_1333dp");
        public static final int dimen1334dp = readIntField(findResourceClass("dimen"), "dimen_1334dp");
        public static final int dimen1335dp = readIntField(findResourceClass("dimen"), "dimen_1335dp");
        public static final int dimen1336dp = readIntField(findResourceClass("dimen"), "dimen_1336dp");
        public static final int dimen1337dp = readIntField(findResourceClass("dimen"), "dimen_1337dp");
        public static final int dimen1338dp = readIntField(findResourceClass("dimen"), "dimen_1338dp");
        public static final int dimen1339dp = readIntField(findResourceClass("dimen"), "dimen_1339dp");
        public static final int dimen133dp = readIntField(findResourceClass("dimen"), "dimen_133dp");
        public static final int dimen1340dp = readIntField(findResourceClass("dimen"), "dimen_1340dp");
        public static final int dimen1341dp = readIntField(findResourceClass("dimen"), "dimen_1341dp");
        public static final int dimen1342dp = readIntField(findResourceClass("dimen"), "dimen_1342dp");
        public static final int dimen1343dp = readIntField(findResourceClass("dimen"), "dimen_1343dp");
        public static final int dimen1344dp = readIntField(findResourceClass("dimen"), "dimen_1344dp");
        public static final int dimen1345dp = readIntField(findResourceClass("dimen"), "dimen_1345dp");
        public static final int dimen1346dp = readIntField(findResourceClass("dimen"), "dimen_1346dp");
        public static final int dimen1347dp = readIntField(findResourceClass("dimen"), "dimen_1347dp");
        public static final int dimen1348dp = readIntField(findResourceClass("dimen"), "dimen_1348dp");
        public static final int dimen1349dp = readIntField(findResourceClass("dimen"), "dimen_1349dp");
        public static final int dimen134dp = readIntField(findResourceClass("dimen"), "dimen_134dp");
        public static final int dimen1350dp = readIntField(findResourceClass("dimen"), "dimen_1350dp");
        public static final int dimen1351dp = readIntField(findResourceClass("dimen"), "dimen_1351dp");
        public static final int dimen1352dp = readIntField(findResourceClass("dimen"), "dimen_1352dp");
        public static final int dimen1353dp = readIntField(findResourceClass("dimen"), "dimen_1353dp");
        public static final int dimen1354dp = readIntField(findResourceClass("dimen"), "dimen_1354dp");
        /**
         * A new entry needs a field name not already used in this class and a string that matches
         * the resource name exactly, including case and the dp or sp suffix. Placing it by the
         * same string ordering keeps neighbors predictable. Whatever readIntField does with a name
         * it cannot find happens during initialization of Dimen, on the first read of any field
         * here, not at compile time.
         */
        public static final int dimen1355dp = readIntField(findResourceClass("dimen"), "dimen_1355dp");

            /**
             * 请勿直接引用R，请引用该类
             * 资源 id 在运行时按名称查找
             */

        /**
         * Every field here is a blank static final, so the static block below must assign each one
         * exactly once. A field declared without its assignment, or assigned twice, fails to compile.
         * These values are not constant expressions, so javac does not inline them into callers, and
         * they cannot be used as switch case labels or annotation arguments.
         */
        /**
         * Fields are ordered by plain string comparison of their names, not by numeric value.
         * "dimen1359dp" sorts before "dimen135dp" because at the ninth character '9' is less than
         * 'd'. So dimen1356dp to dimen1359dp come first, then dimen135dp, then dimen1360dp. The
         * static block follows the same order, so inserting in this order keeps the two lists in
         * step.
         */
        public static final int dimen1356dp;
        public static final int dimen1357dp;
        public static final int dimen1358dp;
        public static final int dimen1359dp;
        /**
         * Under that ordering dimen135dp sits after dimen1359dp and before dimen1360dp. The same
         * pattern repeats for every hundred, e.g. dimen136dp after dimen1369dp.
         */
        public static final int dimen135dp;
        public static final int dimen1360dp;
        public static final int dimen1361dp;
        public static final int dimen1362dp;
        public static final int dimen1363dp;
        public static final int dimen1364dp;
        public static final int dimen1365dp;
        public static final int dimen1366dp;
        public static final int dimen1367dp;
        public static final int dimen1368dp;
        public static final int dimen1369dp;
        public static final int dimen136dp;
        public static final int dimen1370dp;
        public static final int dimen1371dp;
        public static final int dimen1372dp;
        public static final int dimen1373dp;
        public static final int dimen1374dp;
        public static final int dimen1375dp;
        public static final int dimen1376dp;
        public static final int dimen1377dp;
        public static final int dimen1378dp;
        public static final int dimen1379dp;
        public static final int dimen137dp;
        public static final int dimen1380dp;
        public static final int dimen1381dp;
        public static final int dimen1382dp;
        public static final int dimen1383dp;
        public static final int dimen1384dp;
        public static final int dimen1385dp;
        public static final int dimen1386dp;
        public static final int dimen1387dp;
        public static final int dimen1388dp;
        public static final int dimen1389dp;
        public static final int dimen138dp;
        public static final int dimen1390dp;
        public static final int dimen1391dp;
        public static final int dimen1392dp;
        public static final int dimen1393dp;
        public static final int dimen1394dp;
        public static final int dimen1395dp;
        public static final int dimen1396dp;
        public static final int dimen1397dp;
        public static final int dimen1398dp;
        public static final int dimen1399dp;
        public static final int dimen139dp;
        /**
         * dimen13dp and dimen13sp come after every dimen139xdp entry, since 'd' and 's' sort after
         * the digits. They come before dimen1400dp because "dimen13" sorts before "dimen14". The
         * dp entry precedes the sp entry because 'd' is less than 's'.
         */
        public static final int dimen13dp;
        /**
         * The sp and dp entries with the same number are separate fields with separate lookups.
         * One does not stand in for the other.
         */
        public static final int dimen13sp;
        public static final int dimen1400dp;
        public static final int dimen1401dp;
        public static final int dimen1402dp;
        public static final int dimen1403dp;
        public static final int dimen1404dp;
        public static final int dimen1405dp;
        public static final int dimen1406dp;
        public static final int dimen1407dp;
        public static final int dimen1408dp;
        public static final int dimen1409dp;
        public static final int dimen140dp;
        public static final int dimen1410dp;
        public static final int dimen1411dp;
        public static final int dimen1412dp;
        public static final int dimen1413dp;
        public static final int dimen1414dp;
        public static final int dimen1415dp;
        public static final int dimen1416dp;
        public static final int dimen1417dp;
        public static final int dimen1418dp;
        public static final int dimen1419dp;
        public static final int dimen141dp;
        public static final int dimen1420dp;
        public static final int dimen1421dp;
        public static final int dimen1422dp;
        public static final int dimen1423dp;
        public static final int dimen1424dp;
        public static final int dimen1425dp;
        public static final int dimen1426dp;
        public static final int dimen1427dp;
        public static final int dimen1428dp;
        public static final int dimen1429dp;
        public static final int dimen142dp;
        public static final int dimen1430dp;
        public static final int dimen1431dp;
        public static final int dimen1432dp;
        public static final int dimen1433dp;
        public static final int dimen1434dp;
        public static final int dimen1435dp;
        public static final int dimen1436dp;
        public static final int dimen1437dp;
        public static final int dimen1438dp;
        public static final int dimen1439dp;
        public static final int dimen143dp;
        public static final int dimen1440dp;
        public static final int dimen1441dp;
        public static final int dimen1442dp;
        public static final int dimen1443dp;
        public static final int dimen1444dp;
        public static final int dimen1445dp;
        public static final int dimen1446dp;
        public static final int dimen1447dp;
        public static final int dimen1448dp;
        public static final int dimen1449dp;
        public static final int dimen144dp;
        public static final int dimen1450dp;
        public static final int dimen1451dp;
        public static final int dimen1452dp;
        public static final int dimen1453dp;
        public static final int dimen1454dp;
        public static final int dimen1455dp;
        public static final int dimen1456dp;
        public static final int dimen1457dp;
        public static final int dimen1458dp;
        public static final int dimen1459dp;
        public static final int dimen145dp;
        public static final int dimen1460dp;
        public static final int dimen1461dp;
        public static final int dimen1462dp;
        public static final int dimen1463dp;
        public static final int dimen1464dp;
        public static final int dimen1465dp;
        public static final int dimen1466dp;
        public static final int dimen1467dp;
        public static final int dimen1468dp;
        public static final int dimen1469dp;
        public static final int dimen146dp;
        public static final int dimen1470dp;
        public static final int dimen1471dp;
        public static final int dimen1472dp;
        public static final int dimen1473dp;
        public static final int dimen1474dp;
        public static final int dimen1475dp;
        public static final int dimen1476dp;
        public static final int dimen1477dp;
        public static final int dimen1478dp;
        public static final int dimen1479dp;
        public static final int dimen147dp;
        public static final int dimen1480dp;
        public static final int dimen1481dp;
        public static final int dimen1482dp;
        public static final int dimen1483dp;
        public static final int dimen1484dp;
        public static final int dimen1485dp;
        public static final int dimen1486dp;
        public static final int dimen1487dp;
        public static final int dimen1488dp;
        public static final int dimen1489dp;
        public static final int dimen148dp;
        public static final int dimen1490dp;
        public static final int dimen1491dp;
        public static final int dimen1492dp;
        public static final int dimen1493dp;
        public static final int dimen1494dp;
        public static final int dimen1495dp;
        public static final int dimen1496dp;
        public static final int dimen1497dp;
        public static final int dimen1498dp;
        public static final int dimen1499dp;
        public static final int dimen149dp;
        public static final int dimen14dp;
        public static final int dimen14sp;
        public static final int dimen1500dp;
        public static final int dimen1501dp;
        public static final int dimen1502dp;
        public static final int dimen1503dp;
        public static final int dimen1504dp;
        public static final int dimen1505dp;
        public static final int dimen1506dp;
        public static final int dimen1507dp;
        public static final int dimen1508dp;
        public static final int dimen1509dp;
        public static final int dimen150dp;
        public static final int dimen1510dp;
        public static final int dimen1511dp;
        public static final int dimen1512dp;
        public static final int dimen1513dp;
        public static final int dimen1514dp;
        public static final int dimen1515dp;
        public static final int dimen1516dp;
        public static final int dimen1517dp;
        public static final int dimen1518dp;
        public static final int dimen1519dp;
        public static final int dimen151dp;
        public static final int dimen1520dp;
        public static final int dimen1521dp;
        public static final int dimen1522dp;
        public static final int dimen1523dp;
        public static final int dimen1524dp;
        public static final int dimen1525dp;
        public static final int dimen1526dp;
        public static final int dimen1527dp;
        public static final int dimen1528dp;
        public static final int dimen1529dp;
        public static final int dimen152dp;
        public static final int dimen1530dp;
        public static final int dimen1531dp;
        public static final int dimen1532dp;
        public static final int dimen1533dp;
        public static final int dimen1534dp;
        public static final int dimen1535dp;
        public static final int dimen1536dp;
        public static final int dimen1537dp;
        public static final int dimen1538dp;
        public static final int dimen1539dp;
        public static final int dimen153dp;
        public static final int dimen1540dp;
        public static final int dimen1541dp;
        public static final int dimen1542dp;
        public static final int dimen1543dp;
        public static final int dimen1544dp;
        public static final int dimen1545dp;
        public static final int dimen1546dp;
        public static final int dimen1547dp;
        public static final int dimen1548dp;
        public static final int dimen1549dp;
        public static final int dimen154dp;
        public static final int dimen1550dp;
        public static final int dimen1551dp;
        public static final int dimen1552dp;
        public static final int dimen1553dp;
        public static final int dimen1554dp;
        public static final int dimen1555dp;
        public static final int dimen1556dp;
        public static final int dimen1557dp;
        public static final int dimen1558dp;
        public static final int dimen1559dp;
        public static final int dimen155dp;
        public static final int dimen1560dp;
        public static final int dimen1561dp;
        public static final int dimen1562dp;
        public static final int dimen1563dp;
        public static final int dimen1564dp;
        public static final int dimen1565dp;
        public static final int dimen1566dp;
        public static final int dimen1567dp;
        public static final int dimen1568dp;
        public static final int dimen1569dp;
        public static final int dimen156dp;
        public static final int dimen1570dp;
        public static final int dimen1571dp;
        public static final int dimen1572dp;
        public static final int dimen1573dp;
        public static final int dimen1574dp;
        public static final int dimen1575dp;
        public static final int dimen1576dp;
        public static final int dimen1577dp;
        public static final int dimen1578dp;
        public static final int dimen1579dp;
        public static final int dimen157dp;
        public static final int dimen1580dp;
        public static final int dimen1581dp;
        public static final int dimen1582dp;
        public static final int dimen1583dp;
        public static final int dimen1584dp;
        public static final int dimen1585dp;
        public static final int dimen1586dp;
        public static final int dimen1587dp;
        public static final int dimen1588dp;
        public static final int dimen1589dp;
        public static final int dimen158dp;
        public static final int dimen1590dp;
        public static final int dimen1591dp;
        public static final int dimen1592dp;
        public static final int dimen1593dp;
        public static final int dimen1594dp;
        public static final int dimen1595dp;
        public static final int dimen1596dp;
        public static final int dimen1597dp;
        public static final int dimen1598dp;
        public static final int dimen1599dp;
        public static final int dimen159dp;
        public static final int dimen15dp;
        public static final int dimen15sp;
        public static final int dimen1600dp;
        public static final int dimen1601dp;
        public static final int dimen1602dp;
        public static final int dimen1603dp;
        public static final int dimen1604dp;
        public static final int dimen1605dp;
        public static final int dimen1606dp;
        public static final int dimen1607dp;
        public static final int dimen1608dp;
        public static final int dimen1609dp;

        static {
            // The class object is looked up once and reused for every read below. The static block
            // runs on the first read of any field of Dimen and resolves all of them in one pass.
            // The JVM runs it once under the class-initialization lock, so another thread reading
            // a field meanwhile waits and then sees the assigned values. A static initializer
            // cannot throw a checked exception. If findResourceClass or any readIntField call
            // throws an unchecked one, initialization of Dimen fails as a whole. The first access
            // then gets ExceptionInInitializerError, every later access gets NoClassDefFoundError,
            // and no field of this class can be read.
            Class<?> dimenClass = findResourceClass("dimen");
            // The string is the name passed to readIntField together with dimenClass. The field on
            // the left is only the Java-side handle for it. Renaming the field needs no change to
            // the string, but a change to the name on the dimenClass side does.
            // Where a digit follows the underscore, only the underscore is dropped: "dimen_1356dp"
            // maps to dimen1356dp. Each name is read independently of the others, so the order of
            // these statements does not change any value.
            dimen1356dp = readIntField(dimenClass, "dimen_1356dp");
            dimen1357dp = readIntField(dimenClass, "dimen_1357dp");
            dimen1358dp = readIntField(dimenClass, "dimen_1358dp");
            dimen1359dp = readIntField(dimenClass, "dimen_1359dp");
            // This reads "dimen_135dp", which is a different entry from "dimen_1350dp" and up,
            // despite the shared prefix.
            dimen135dp = readIntField(dimenClass, "dimen_135dp");
            dimen1360dp = readIntField(dimenClass, "dimen_1360dp");
            dimen1361dp = readIntField(dimenClass, "dimen_1361dp");
            dimen1362dp = readIntField(dimenClass, "dimen_1362dp");
            dimen1363dp = readIntField(dimenClass, "dimen_1363dp");
            dimen1364dp = readIntField(dimenClass, "dimen_1364dp");
            dimen1365dp = readIntField(dimenClass, "dimen_1365dp");
            dimen1366dp = readIntField(dimenClass, "dimen_1366dp");
            dimen1367dp = readIntField(dimenClass, "dimen_1367dp");
            dimen1368dp = readIntField(dimenClass, "dimen_1368dp");
            dimen1369dp = readIntField(dimenClass, "dimen_1369dp");
            dimen136dp = readIntField(dimenClass, "dimen_136dp");
            dimen1370dp = readIntField(dimenClass, "dimen_1370dp");
            dimen1371dp = readIntField(dimenClass, "dimen_1371dp");
            dimen1372dp = readIntField(dimenClass, "dimen_1372dp");
            dimen1373dp = readIntField(dimenClass, "dimen_1373dp");
            dimen1374dp = readIntField(dimenClass, "dimen_1374dp");
            dimen1375dp = readIntField(dimenClass, "dimen_1375dp");
            dimen1376dp = readIntField(dimenClass, "dimen_1376dp");
            dimen1377dp = readIntField(dimenClass, "dimen_1377dp");
            dimen1378dp = readIntField(dimenClass, "dimen_1378dp");
            dimen1379dp = readIntField(dimenClass, "dimen_1379dp");
            dimen137dp = readIntField(dimenClass, "dimen_137dp");
            dimen1380dp = readIntField(dimenClass, "dimen_1380dp");
            dimen1381dp = readIntField(dimenClass, "dimen_1381dp");
            dimen1382dp = readIntField(dimenClass, "dimen_1382dp");
            dimen1383dp = readIntField(dimenClass, "dimen_1383dp");
            dimen1384dp = readIntField(dimenClass, "dimen_1384dp");
            dimen1385dp = readIntField(dimenClass, "dimen_1385dp");
            dimen1386dp = readIntField(dimenClass, "dimen_1386dp");
            dimen1387dp = readIntField(dimenClass, "dimen_1387dp");
            dimen1388dp = readIntField(dimenClass, "dimen_1388dp");
            dimen1389dp = readIntField(dimenClass, "dimen_1389dp");
            dimen138dp = readIntField(dimenClass, "dimen_138dp");
            dimen1390dp = readIntField(dimenClass, "dimen_1390dp");
            dimen1391dp = readIntField(dimenClass, "dimen_1391dp");
            dimen1392dp = readIntField(dimenClass, "dimen_1392dp");
            dimen1393dp = readIntField(dimenClass, "dimen_1393dp");
            dimen1394dp = readIntField(dimenClass, "dimen_1394dp");
            dimen1395dp = readIntField(dimenClass, "dimen_1395dp");
            dimen1396dp = readIntField(dimenClass, "dimen_1396dp");
            dimen1397dp = readIntField(dimenClass, "dimen_1397dp");
            dimen1398dp = readIntField(dimenClass, "dimen_1398dp");
            dimen1399dp = readIntField(dimenClass, "dimen_1399dp");
            dimen139dp = readIntField(dimenClass, "dimen_139dp");
            // "dimen_13dp" and "dimen_13sp" are looked up as two distinct names. A typo in either
            // string affects only its own field, yet through the failed initialization it makes
            // the whole class unusable.
            dimen13dp = readIntField(dimenClass, "dimen_13dp");
            dimen13sp = readIntField(dimenClass, "dimen_13sp");
            dimen1400dp = readIntField(dimenClass, "dimen_1400dp");
            dimen1401dp = readIntField(dimenClass, "dimen_1401dp");
            dimen1402dp = readIntField(dimenClass, "dimen_1402dp");
            dimen1403dp = readIntField(dimenClass, "dimen_1403dp");
            dimen1404dp = readIntField(dimenClass, "dimen_1404dp");
            dimen1405dp = readIntField(dimenClass, "dimen_1405dp");
            dimen1406dp = readIntField(dimenClass, "dimen_1406dp");
            dimen1407dp = readIntField(dimenClass, "dimen_1407dp");
            dimen1408dp = readIntField(dimenClass, "dimen_1408dp");
            dimen1409dp = readIntField(dimenClass, "dimen_1409dp");
            dimen140dp = readIntField(dimenClass, "dimen_140dp");
            dimen1410dp = readIntField(dimenClass, "dimen_1410dp");
            dimen1411dp = readIntField(dimenClass, "dimen_1411dp");
            dimen1412dp = readIntField(dimenClass, "dimen_1412dp");
            dimen1413dp = readIntField(dimenClass, "dimen_1413dp");
            dimen1414dp = readIntField(dimenClass, "dimen_1414dp");
            dimen1415dp = readIntField(dimenClass, "dimen_1415dp");
            dimen1416dp = readIntField(dimenClass, "dimen_1416dp");
            dimen1417dp = readIntField(dimenClass, "dimen_1417dp");
            dimen1418dp = readIntField(dimenClass, "dimen_1418dp");
            dimen1419dp = readIntField(dimenClass, "dimen_1419dp");
            dimen141dp = readIntField(dimenClass, "dimen_141dp");
            dimen1420dp = readIntField(dimenClass, "dimen_1420dp");
            dimen1421dp = readIntField(dimenClass, "dimen_1421dp");
            dimen1422dp = readIntField(dimenClass, "dimen_1422dp");
            dimen1423dp = readIntField(dimenClass, "dimen_1423dp");
            dimen1424dp = readIntField(dimenClass, "dimen_1424dp");
            dimen1425dp = readIntField(dimenClass, "dimen_1425dp");
            dimen1426dp = readIntField(dimenClass, "dimen_1426dp");
            dimen1427dp = readIntField(dimenClass, "dimen_1427dp");
            dimen1428dp = readIntField(dimenClass, "dimen_1428dp");
            dimen1429dp = readIntField(dimenClass, "dimen_1429dp");
            dimen142dp = readIntField(dimenClass, "dimen_142dp");
            dimen1430dp = readIntField(dimenClass, "dimen_1430dp");
            dimen1431dp = readIntField(dimenClass, "dimen_1431dp");
            dimen1432dp = readIntField(dimenClass, "dimen_1432dp");
            dimen1433dp = readIntField(dimenClass, "dimen_1433dp");
            dimen1434dp = readIntField(dimenClass, "dimen_1434dp");
            dimen1435dp = readIntField(dimenClass, "dimen_1435dp");
            dimen1436dp = readIntField(dimenClass, "dimen_1436dp");
            dimen1437dp = readIntField(dimenClass, "dimen_1437dp");
            dimen1438dp = readIntField(dimenClass, "dimen_1438dp");
            dimen1439dp = readIntField(dimenClass, "dimen_1439dp");
            dimen143dp = readIntField(dimenClass, "dimen_143dp");
            dimen1440dp = readIntField(dimenClass, "dimen_1440dp");
            dimen1441dp = readIntField(dimenClass, "dimen_1441dp");
            dimen1442dp = readIntField(dimenClass, "dimen_1442dp");
            dimen1443dp = readIntField(dimenClass, "dimen_1443dp");
            dimen1444dp = readIntField(dimenClass, "dimen_1444dp");
            dimen1445dp = readIntField(dimenClass, "dimen_1445dp");
            dimen1446dp = readIntField(dimenClass, "dimen_1446dp");
            dimen1447dp = readIntField(dimenClass, "dimen_1447dp");
            dimen1448dp = readIntField(dimenClass, "dimen_1448dp");
            dimen1449dp = readIntField(dimenClass, "dimen_1449dp");
            dimen144dp = readIntField(dimenClass, "dimen_144dp");
            dimen1450dp = readIntField(dimenClass, "dimen_1450dp");
            dimen1451dp = readIntField(dimenClass, "dimen_1451dp");
            dimen1452dp = readIntField(dimenClass, "dimen_1452dp");
            dimen1453dp = readIntField(dimenClass, "dimen_1453dp");
            dimen1454dp = readIntField(dimenClass, "dimen_1454dp");
            dimen1455dp = readIntField(dimenClass, "dimen_1455dp");
            dimen1456dp = readIntField(dimenClass, "dimen_1456dp");
            dimen1457dp = readIntField(dimenClass, "dimen_1457dp");
            dimen1458dp = readIntField(dimenClass, "dimen_1458dp");
            dimen1459dp = readIntField(dimenClass, "dimen_1459dp");
            dimen145dp = readIntField(dimenClass, "dimen_145dp");
            dimen1460dp = readIntField(dimenClass, "dimen_1460dp");
            dimen1461dp = readIntField(dimenClass, "dimen_1461dp");
            dimen1462dp = readIntField(dimenClass, "dimen_1462dp");
            dimen1463dp = readIntField(dimenClass, "dimen_1463dp");
            dimen1464dp = readIntField(dimenClass, "dimen_1464dp");
            dimen1465dp = readIntField(dimenClass, "dimen_1465dp");
            dimen1466dp = readIntField(dimenClass, "dimen_1466dp");
            dimen1467dp = readIntField(dimenClass, "dimen_1467dp");
            dimen1468dp = readIntField(dimenClass, "dimen_1468dp");
            dimen1469dp = readIntField(dimenClass, "dimen_1469dp");
            dimen146dp = readIntField(dimenClass, "dimen_146dp");
            dimen1470dp = readIntField(dimenClass, "dimen_1470dp");
            dimen1471dp = readIntField(dimenClass, "dimen_1471dp");
            dimen1472dp = readIntField(dimenClass, "dimen_1472dp");
            dimen1473dp = readIntField(dimenClass, "dimen_1473dp");
            dimen1474dp = readIntField(dimenClass, "dimen_1474dp");
            dimen1475dp = readIntField(dimenClass, "dimen_1475dp");
            dimen1476dp = readIntField(dimenClass, "dimen_1476dp");
            dimen1477dp = readIntField(dimenClass, "dimen_1477dp");
            dimen1478dp = readIntField(dimenClass, "dimen_1478dp");
            dimen1479dp = readIntField(dimenClass, "dimen_1479dp");
            dimen147dp = readIntField(dimenClass, "dimen_147dp");
            dimen1480dp = readIntField(dimenClass, "dimen_1480dp");
            dimen1481dp = readIntField(dimenClass, "dimen_1481dp");
            dimen1482dp = readIntField(dimenClass, "dimen_1482dp");
            dimen1483dp = readIntField(dimenClass, "dimen_1483dp");
            dimen1484dp = readIntField(dimenClass, "dimen_1484dp");
            dimen1485dp = readIntField(dimenClass, "dimen_1485dp");
            dimen1486dp = readIntField(dimenClass, "dimen_1486dp");
            dimen1487dp = readIntField(dimenClass, "dimen_1487dp");
            dimen1488dp = readIntField(dimenClass, "dimen_1488dp");
            dimen1489dp = readIntField(dimenClass, "dimen_1489dp");
            dimen148dp = readIntField(dimenClass, "dimen_148dp");
            dimen1490dp = readIntField(dimenClass, "dimen_1490dp");
            dimen1491dp = readIntField(dimenClass, "dimen_1491dp");
            dimen1492dp = readIntField(dimenClass, "dimen_1492dp");
            dimen1493dp = readIntField(dimenClass, "dimen_1493dp");
            dimen1494dp = readIntField(dimenClass, "dimen_1494dp");
            dimen1495dp = readIntField(dimenClass, "dimen_1495dp");
            dimen1496dp = readIntField(dimenClass, "dimen_1496dp");
            dimen1497dp = readIntField(dimenClass, "dimen_1497dp");
            dimen1498dp = readIntField(dimenClass, "dimen_1498dp");
            dimen1499dp = readIntField(dimenClass, "dimen_1499dp");
            dimen149dp = readIntField(dimenClass, "dimen_149dp");
            // Same pairing as for 13, with the dp entry read before the sp entry to match the
            // declaration order.
            dimen14dp = readIntField(dimenClass, "dimen_14dp");
            dimen14sp = readIntField(dimenClass, "dimen_14sp");
            dimen1500dp = readIntField(dimenClass, "dimen_1500dp");
            dimen1501dp = readIntField(dimenClass, "dimen_1501dp");
            dimen1502dp = readIntField(dimenClass, "dimen_1502dp");
            dimen1503dp = readIntField(dimenClass, "dimen_1503dp");
            dimen1504dp = readIntField(dimenClass, "dimen_1504dp");
            dimen1505dp = readIntField(dimenClass, "dimen_1505dp");
            dimen1506dp = readIntField(dimenClass, "dimen_1506dp");
            dimen1507dp = readIntField(dimenClass, "dimen_1507dp");
            dimen1508dp = readIntField(dimenClass, "dimen_1508dp");
            dimen1509dp = readIntField(dimenClass, "dimen_1509dp");
            dimen150dp = readIntField(dimenClass, "dimen_150dp");
            dimen1510dp = readIntField(dimenClass, "dimen_1510dp");
            dimen1511dp = readIntField(dimenClass, "dimen_1511dp");
            dimen1512dp = readIntField(dimenClass, "dimen_1512dp");
            dimen1513dp = readIntField(dimenClass, "dimen_1513dp");
            dimen1514dp = readIntField(dimenClass, "dimen_1514dp");
            dimen1515dp = readIntField(dimenClass, "dimen_1515dp");
            dimen1516dp = readIntField(dimenClass, "dimen_1516dp");
            dimen1517dp = readIntField(dimenClass, "dimen_1517dp");
            dimen1518dp = readIntField(dimenClass, "dimen_1518dp");
            dimen1519dp = readIntField(dimenClass, "dimen_1519dp");
            dimen151dp = readIntField(dimenClass, "dimen_151dp");
            dimen1520dp = readIntField(dimenClass, "dimen_1520dp");
            dimen1521dp = readIntField(dimenClass, "dimen_1521dp");
            dimen1522dp = readIntField(dimenClass, "dimen_1522dp");
            dimen1523dp = readIntField(dimenClass, "dimen_1523dp");
            dimen1524dp = readIntField(dimenClass, "dimen_1524dp");
            dimen1525dp = readIntField(dimenClass, "dimen_1525dp");
            dimen1526dp = readIntField(dimenClass, "dimen_1526dp");
            dimen1527dp = readIntField(dimenClass, "dimen_1527dp");
            dimen1528dp = readIntField(dimenClass, "dimen_1528dp");
            dimen1529dp = readIntField(dimenClass, "dimen_1529dp");
            dimen152dp = readIntField(dimenClass, "dimen_152dp");
            dimen1530dp = readIntField(dimenClass, "dimen_1530dp");
            dimen1531dp = readIntField(dimenClass, "dimen_1531dp");
            dimen1532dp = readIntField(dimenClass, "dimen_1532dp");
            dimen1533dp = readIntField(dimenClass, "dimen_1533dp");
            dimen1534dp = readIntField(dimenClass, "dimen_1534dp");
            dimen1535dp = readIntField(dimenClass, "dimen_1535dp");
            dimen1536dp = readIntField(dimenClass, "dimen_1536dp");
            dimen1537dp = readIntField(dimenClass, "dimen_1537dp");
            dimen1538dp = readIntField(dimenClass, "dimen_1538dp");
            dimen1539dp = readIntField(dimenClass, "dimen_1539dp");
            dimen153dp = readIntField(dimenClass, "dimen_153dp");
            dimen1540dp = readIntField(dimenClass, "dimen_1540dp");
            dimen1541dp = readIntField(dimenClass, "dimen_1541dp");
            dimen1542dp = readIntField(dimenClass, "dimen_1542dp");
            dimen1543dp = readIntField(dimenClass, "dimen_1543dp");
            dimen1544dp = readIntField(dimenClass, "dimen_1544dp");
            dimen1545dp = readIntField(dimenClass, "dimen_1545dp");
            dimen1546dp = readIntField(dimenClass, "dimen_1546dp");
            dimen1547dp = readIntField(dimenClass, "dimen_1547dp");
            dimen1548dp = readIntField(dimenClass, "dimen_1548dp");
            dimen1549dp = readIntField(dimenClass, "dimen_1549dp");
            dimen154dp = readIntField(dimenClass, "dimen_154dp");
            dimen1550dp = readIntField(dimenClass, "dimen_1550dp");
            dimen1551dp = readIntField(dimenClass, "dimen_1551dp");
            dimen1552dp = readIntField(dimenClass, "dimen_1552dp");
            dimen1553dp = readIntField(dimenClass, "dimen_1553dp");
            dimen1554dp = readIntField(dimenClass, "dimen_1554dp");
            dimen1555dp = readIntField(dimenClass, "dimen_1555dp");
            dimen1556dp = readIntField(dimenClass, "dimen_1556dp");
            dimen1557dp = readIntField(dimenClass, "dimen_1557dp");
            dimen1558dp = readIntField(dimenClass, "dimen_1558dp");
            dimen1559dp = readIntField(dimenClass, "dimen_1559dp");
            dimen155dp = readIntField(dimenClass, "dimen_155dp");
            dimen1560dp = readIntField(dimenClass, "dimen_1560dp");
            dimen1561dp = readIntField(dimenClass, "dimen_1561dp");
            dimen1562dp = readIntField(dimenClass, "dimen_1562dp");
            dimen1563dp = readIntField(dimenClass, "dimen_1563dp");
            dimen1564dp = readIntField(dimenClass, "dimen_1564dp");
            dimen1565dp = readIntField(dimenClass, "dimen_1565dp");
            dimen1566dp = readIntField(dimenClass, "dimen_1566dp");
            dimen1567dp = readIntField(dimenClass, "dimen_1567dp");
            dimen1568dp = readIntField(dimenClass, "dimen_1568dp");
            dimen1569dp = readIntField(dimenClass, "dimen_1569dp");
            dimen156dp = readIntField(dimenClass, "dimen_156dp");
            dimen1570dp = readIntField(dimenClass, "dimen_1570dp");
            dimen1571dp = readIntField(dimenClass, "dimen_1571dp");
            dimen1572dp = readIntField(dimenClass, "dimen_1572dp");
            dimen1573dp = readIntField(dimenClass, "dimen_1573dp");
            dimen1574dp = readIntField(dimenClass, "dimen_1574dp");
            dimen1575dp = readIntField(dimenClass, "dimen_1575dp");
            dimen1576dp = readIntField(dimenClass, "dimen_1576dp");
            dimen1577dp = readIntField(dimenClass, "dimen_1577dp");
            dimen1578dp = readIntField(dimenClass, "dimen_1578dp");
            dimen1579dp = readIntField(dimenClass, "dimen_1579dp");
            dimen157dp = readIntField(dimenClass, "dimen_157dp");
            dimen1580dp = readIntField(dimenClass, "dimen_1580dp");
            dimen1581dp = readIntField(dimenClass, "dimen_1581dp");
            dimen1582dp = readIntField(dimenClass, "dimen_1582dp");
            dimen1583dp = readIntField(dimenClass, "dimen_1583dp");
            dimen1584dp = readIntField(dimenClass, "dimen_1584dp");
            dimen1585dp = readIntField(dimenClass, "dimen_1585dp");
            dimen1586dp = readIntField(dimenClass, "dimen_1586dp");
            dimen1587dp = readIntField(dimenClass, "dimen_1587dp");
            dimen1588dp = readIntField(dimenClass, "dimen_1588dp");
            dimen1589dp = readIntField(dimenClass, "dimen_1589dp");
            dimen158dp = readIntField(dimenClass, "dimen_158dp");
            dimen1590dp = readIntField(dimenClass, "dimen_1590dp");
            dimen1591dp = readIntField(dimenClass, "dimen_1591dp");
            dimen1592dp = readIntField(dimenClass, "dimen_1592dp");
            dimen1593dp = readIntField(dimenClass, "dimen_1593dp");
            dimen1594dp = readIntField(dimenClass, "dimen_1594dp");
            dimen1595dp = readIntField(dimenClass, "dimen_1595dp");
            dimen1596dp = readIntField(dimenClass, "dimen_1596dp");
            dimen1597dp = readIntField(dimenClass, "dimen_1597dp");
            dimen1598dp = readIntField(dimenClass, "dimen_1598dp");
            dimen1599dp = readIntField(dimenClass, "dimen_1599dp");
            dimen159dp = readIntField(dimenClass, "dimen_159dp");
            // Same pairing as for 13 and 14.
            dimen15dp = readIntField(dimenClass, "dimen_15dp");
            dimen15sp = readIntField(dimenClass, "dimen_15sp");
            dimen1600dp = readIntField(dimenClass, "dimen_1600dp");
            dimen1601dp = readIntField(dimenClass, "dimen_1601dp");
            dimen1602dp = readIntField(dimenClass, "dimen_1602dp");
            dimen1603dp = readIntField(dimenClass, "dimen_1603dp");
            dimen1604dp = readIntField(dimenClass, "dimen_1604dp");
            dimen1605dp = readIntField(dimenClass, "dimen_1605dp");
            dimen1606dp = readIntField(dimenClass, "dimen_1606dp");
            dimen1607dp = readIntField(dimenClass, "dimen_1607dp");
            dimen1608dp = readIntField(dimenClass, "dimen_1608dp");
            // This is the last assignment, and it matches the last declared field. An entry added
            // to the field list needs its own readIntField line here in the same sorted position,
            // or the class does not compile.
            dimen1609dp = readIntField(dimenClass, "dimen_1609dp");
        }


        /**
         * Dimen is a static nested class, so the JVM initializes it separately from ResourceIds.
         * Loading ResourceIds does not run the lookups below. The first read of any single Dimen field
         * runs every initializer in this class.
         */
        /**
         * Static initializers run top to bottom in the order written. If any call throws, Dimen
         * fails to initialize with ExceptionInInitializerError, and no field after that line is
         * ever assigned. Every later use of Dimen in the same class loader then fails with
         * NoClassDefFoundError, so one bad name makes the whole class unusable. findResourceClass
         * is called again here with the same argument "dimen", as it is on every line. Nothing in
         * this class keeps its result, so any change to that call affects every field at once.
         */
        public static final int dimen160dp = readIntField(findResourceClass("dimen"), "dimen_160dp");
        /**
         * Digits are copied from the resource name unchanged, so dimen_1610dp becomes dimen1610dp.
         * A field name therefore has to be checked against its literal, not guessed from its
         * neighbours.
         */
        public static final int dimen1610dp = readIntField(findResourceClass("dimen"), "dimen_1610dp");
        public static final int dimen1611dp = readIntField(findResourceClass("dimen"), "dimen_1611dp");
        public static final int dimen1612dp = readIntField(findResourceClass("dimen"), "dimen_1612dp");
        public static final int dimen1613dp = readIntField(findResourceClass("dimen"), "dimen_1613dp");
        public static final int dimen1614dp = readIntField(findResourceClass("dimen"), "dimen_1614dp");
        public static final int dimen1615dp = readIntField(findResourceClass("dimen"), "dimen_1615dp");
        public static final int dimen1616dp = readIntField(findResourceClass("dimen"), "dimen_1616dp");
        public static final int dimen1617dp = readIntField(findResourceClass("dimen"), "dimen_1617dp");
        public static final int dimen1618dp = readIntField(findResourceClass("dimen"), "dimen_1618dp");
        public static final int dimen1619dp = readIntField(findResourceClass("dimen"), "dimen_1619dp");
        /**
         * The list follows the character order of the resource names, not their numeric order.
         * dimen_1619dp sorts before dimen_161dp because '9' comes before 'd'. A new entry keeps
         * the sequence only if it goes where its string sorts.
         */
        public static final int dimen161dp = readIntField(findResourceClass("dimen"), "dimen_161dp");
        /**
         * Because each field is final and set once during class initialization, its value is fixed
         * for as long as Dimen stays loaded. Changing what the lookup returns afterwards does not
         * update these fields.
         */
        public static final int dimen1620dp = readIntField(findResourceClass("dimen"), "dimen_1620dp");
        public static final int dimen1621dp = readIntField(findResourceClass("dimen"), "dimen_1621dp");
        public static final int dimen1622dp = readIntField(findResourceClass("dimen"), "dimen_1622dp");
        public static final int dimen1623dp = readIntField(findResourceClass("dimen"), "dimen_1623dp");
        public static final int dimen1624dp = readIntField(findResourceClass("dimen"), "dimen_1624dp");
        public static final int dimen1625dp = readIntField(findResourceClass("dimen"), "dimen_1625dp");
        public static final int dimen1626dp = readIntField(findResourceClass("dimen"), "dimen_1626dp");
        public static final int dimen1627dp = readIntField(findResourceClass("dimen"), "dimen_1627dp");
        public static final int dimen1628dp = readIntField(findResourceClass("dimen"), "dimen_1628dp");
        public static final int dimen1629dp = readIntField(findResourceClass("dimen"), "dimen_1629dp");
        public static final int dimen162dp = readIntField(findResourceClass("dimen"), "dimen_162dp");
        public static final int dimen1630dp = readIntField(findResourceClass("dimen"), "dimen_1630dp");
        public static final int dimen1631dp = readIntField(findResourceClass("dimen"), "dimen_1631dp");
        public static final int dimen1632dp = readIntField(findResourceClass("dimen"), "dimen_1632dp");
        public static final int dimen1633dp = readIntField(findResourceClass("dimen"), "dimen_1633dp");
        public static final int dimen1634dp = readIntField(findResourceClass("dimen"), "dimen_1634dp");
        public static final int dimen1635dp = readIntField(findResourceClass("dimen"), "dimen_1635dp");
        public static final int dimen1636dp = readIntField(findResourceClass("dimen"), "dimen_1636dp");
        public static final int dimen1637dp = readIntField(findResourceClass("dimen"), "dimen_1637dp");
        public static final int dimen1638dp = readIntField(findResourceClass("dimen"), "dimen_1638dp");
        public static final int dimen1639dp = readIntField(findResourceClass("dimen"), "dimen_1639dp");
        public static final int dimen163dp = readIntField(findResourceClass("dimen"), "dimen_163dp");
        public static final int dimen1640dp = readIntField(findResourceClass("dimen"), "dimen_1640dp");
        public static final int dimen1641dp = readIntField(findResourceClass("dimen"), "dimen_1641dp");
        public static final int dimen1642dp = readIntField(findResourceClass("dimen"), "dimen_1642dp");
        public static final int dimen1643dp = readIntField(findResourceClass("dimen"), "dimen_1643dp");
        public static final int dimen1644dp = readIntField(findResourceClass("dimen"), "dimen_1644dp");
        public static final int dimen1645dp = readIntField(findResourceClass("dimen"), "dimen_1645dp");
        public static final int dimen1646dp = readIntField(findResourceClass("dimen"), "dimen_1646dp");
        public static final int dimen1647dp = readIntField(findResourceClass("dimen"), "dimen_1647dp");
        public static final int dimen1648dp = readIntField(findResourceClass("dimen"), "dimen_1648dp");
        public static final int dimen1649dp = readIntField(findResourceClass("dimen"), "dimen_1649dp");
        public static final int dimen164dp = readIntField(findResourceClass("dimen"), "dimen_164dp");
        public static final int dimen1650dp = readIntField(findResourceClass("dimen"), "dimen_1650dp");
        public static final int dimen1651dp = readIntField(findResourceClass("dimen"), "dimen_1651dp");
        public static final int dimen1652dp = readIntField(findResourceClass("dimen"), "dimen_1652dp");
        public static final int dimen1653dp = readIntField(findResourceClass("dimen"), "dimen_1653dp");
        public static final int dimen1654dp = readIntField(findResourceClass("dimen"), "dimen_1654dp");
        public static final int dimen1655dp = readIntField(findResourceClass("dimen"), "dimen_1655dp");
        public static final int dimen1656dp = readIntField(findResourceClass("dimen"), "dimen_1656dp");
        public static final int dimen1657dp = readIntField(findResourceClass("dimen"), "dimen_1657dp");
        public static final int dimen1658dp = readIntField(findResourceClass("dimen"), "dimen_1658dp");
        public static final int dimen1659dp = readIntField(findResourceClass("dimen"), "dimen_1659dp");
        public static final int dimen165dp = readIntField(findResourceClass("dimen"), "dimen_165dp");
        public static final int dimen1660dp = readIntField(findResourceClass("dimen"), "dimen_1660dp");
        public static final int dimen1661dp = readIntField(findResourceClass("dimen"), "dimen_1661dp");
        public static final int dimen1662dp = readIntField(findResourceClass("dimen"), "dimen_1662dp");
        public static final int dimen1663dp = readIntField(findResourceClass("dimen"), "dimen_1663dp");
        public static final int dimen1664dp = readIntField(findResourceClass("dimen"), "dimen_1664dp");
        public static final int dimen1665dp = readIntField(findResourceClass("dimen"), "dimen_1665dp");
        public static final int dimen1666dp = readIntField(findResourceClass("dimen"), "dimen_1666dp");
        public static final int dimen1667dp = readIntField(findResourceClass("dimen"), "dimen_1667dp");
        public static final int dimen1668dp = readIntField(findResourceClass("dimen"), "dimen_1668dp");
        public static final int dimen1669dp = readIntField(findResourceClass("dimen"), "dimen_1669dp");
        public static final int dimen166dp = readIntField(findResourceClass("dimen"), "dimen_166dp");
        public static final int dimen1670dp = readIntField(findResourceClass("dimen"), "dimen_1670dp");
        public static final int dimen1671dp = readIntField(findResourceClass("dimen"), "dimen_1671dp");
        public static final int dimen1672dp = readIntField(findResourceClass("dimen"), "dimen_1672dp");
        public static final int dimen1673dp = readIntField(findResourceClass("dimen"), "dimen_1673dp");
        public static final int dimen1674dp = readIntField(findResourceClass("dimen"), "dimen_1674dp");
        public static final int dimen1675dp = readIntField(findResourceClass("dimen"), "dimen_1675dp");
        public static final int dimen1676dp = readIntField(findResourceClass("dimen"), "dimen_1676dp");
        public static final int dimen1677dp = readIntField(findResourceClass("dimen"), "dimen_1677dp");
        public static final int dimen1678dp = readIntField(findResourceClass("dimen"), "dimen_1678dp");
        public static final int dimen1679dp = readIntField(findResourceClass("dimen"), "dimen_1679dp");
        public static final int dimen167dp = readIntField(findResourceClass("dimen"), "dimen_167dp");
        public static final int dimen1680dp = readIntField(findResourceClass("dimen"), "dimen_1680dp");
        public static final int dimen1681dp = readIntField(findResourceClass("dimen"), "dimen_1681dp");
        public static final int dimen1682dp = readIntField(findResourceClass("dimen"), "dimen_1682dp");
        public static final int dimen1683dp = readIntField(findResourceClass("dimen"), "dimen_1683dp");
        public static final int dimen1684dp = readIntField(findResourceClass("dimen"), "dimen_1684dp");
        public static final int dimen1685dp = readIntField(findResourceClass("dimen"), "dimen_1685dp");
        public static final int dimen1686dp = readIntField(findResourceClass("dimen"), "dimen_1686dp");
        public static final int dimen1687dp = readIntField(findResourceClass("dimen"), "dimen_1687dp");
        public static final int dimen1688dp = readIntField(findResourceClass("dimen"), "dimen_1688dp");
        public static final int dimen1689dp = readIntField(findResourceClass("dimen"), "dimen_1689dp");
        public static final int dimen168dp = readIntField(findResourceClass("dimen"), "dimen_168dp");
        public static final int dimen1690dp = readIntField(findResourceClass("dimen"), "dimen_1690dp");
        public static final int dimen1691dp = readIntField(findResourceClass("dimen"), "dimen_1691dp");
        public static final int dimen1692dp = readIntField(findResourceClass("dimen"), "dimen_1692dp");
        public static final int dimen1693dp = readIntField(findResourceClass("dimen"), "dimen_1693dp");
        public static final int dimen1694dp = readIntField(findResourceClass("dimen"), "dimen_1694dp");
        public static final int dimen1695dp = readIntField(findResourceClass("dimen"), "dimen_1695dp");
        public static final int dimen1696dp = readIntField(findResourceClass("dimen"), "dimen_1696dp");
        public static final int dimen1697dp = readIntField(findResourceClass("dimen"), "dimen_1697dp");
        public static final int dimen1698dp = readIntField(findResourceClass("dimen"), "dimen_1698dp");
        public static final int dimen1699dp = readIntField(findResourceClass("dimen"), "dimen_1699dp");
        public static final int dimen169dp = readIntField(findResourceClass("dimen"), "dimen_169dp");
        /**
         * dimen_16dp comes after dimen_169dp for the same character-order reason, since '9' comes
         * before 'd'.
         */
        public static final int dimen16dp = readIntField(findResourceClass("dimen"), "dimen_16dp");
        /**
         * dimen_16sp follows dimen_16dp because 'd' comes before 's'. The dp and sp suffixes
         * belong to two separate names looked up on their own, so these two fields are independent
         * even though their digits match.
         */
        public static final int dimen16sp = readIntField(findResourceClass("dimen"), "dimen_16sp");
        /**
         * The names starting at dimen_1700dp resume the same order after the shorter dimen_16dp
         * and dimen_17dp-style names are placed. A new shorter name goes where its string sorts,
         * not next to the other names of the same length.
         */
        public static final int dimen1700dp = readIntField(findResourceClass("dimen"), "dimen_1700dp");
        public static final int dimen1701dp = readIntField(findResourceClass("dimen"), "dimen_1701dp");
        public static final int dimen1702dp = readIntField(findResourceClass("dimen"), "dimen_1702dp");
        public static final int dimen1703dp = readIntField(findResourceClass("dimen"), "dimen_1703dp");
        public static final int dimen1704dp = readIntField(findResourceClass("dimen"), "dimen_1704dp");
        public static final int dimen1705dp = readIntField(findResourceClass("dimen"), "dimen_1705dp");
        public static final int dimen1706dp = readIntField(findResourceClass("dimen"), "dimen_1706dp");
        public static final int dimen1707dp = readIntField(findResourceClass("dimen"), "dimen_1707dp");
        public static final int dimen1708dp = readIntField(findResourceClass("dimen"), "dimen_1708dp");
        public static final int dimen1709dp = readIntField(findResourceClass("dimen"), "dimen_1709dp");
        public static final int dimen170dp = readIntField(findResourceClass("dimen"), "dimen_170dp");
        public static final int dimen1710dp = readIntField(findResourceClass("dimen"), "dimen_1710dp");
        public static final int dimen1711dp = readIntField(findResourceClass("dimen"), "dimen_1711dp");
        public static final int dimen1712dp = readIntField(findResourceClass("dimen"), "dimen_1712dp");
        public static final int dimen1713dp = readIntField(findResourceClass("dimen"), "dimen_1713dp");
        public static final int dimen1714dp = readIntField(findResourceClass("dimen"), "dimen_1714dp");
        public static final int dimen1715dp = readIntField(findResourceClass("dimen"), "dimen_1715dp");
        public static final int dimen1716dp = readIntField(findResourceClass("dimen"), "dimen_1716dp");
        public static final int dimen1717dp = readIntField(findResourceClass("dimen"), "dimen_1717dp");
        public static final int dimen1718dp = readIntField(findResourceClass("dimen"), "dimen_1718dp");
        public static final int dimen1719dp = readIntField(findResourceClass("dimen"), "dimen_1719dp");
        public static final int dimen171dp = readIntField(findResourceClass("dimen"), "dimen_171dp");
        public static final int dimen1720dp = readIntField(findResourceClass("dimen"), "dimen_1720dp");
        public static final int dimen1721dp = readIntField(findResourceClass("dimen"), "dimen_1721dp");
        public static final int dimen1722dp = readIntField(findResourceClass("dimen"), "dimen_1722dp");
        public static final int dimen1723dp = readIntField(findResourceClass("dimen"), "dimen_1723dp");
        public static final int dimen1724dp = readIntField(findResourceClass("dimen"), "dimen_1724dp");
        public static final int dimen1725dp = readIntField(findResourceClass("dimen"), "dimen_1725dp");
        public static final int dimen1726dp = readIntField(findResourceClass("dimen"), "dimen_1726dp");
        public static final int dimen1727dp = readIntField(findResourceClass("dimen"), "dimen_1727dp");
        public static final int dimen1728dp = readIntField(findResourceClass("dimen"), "dimen_1728dp");
        public static final int dimen1729dp = readIntField(findResourceClass("dimen"), "dimen_1729dp");
        public static final int dimen172dp = readIntField(findResourceClass("dimen"), "dimen_172dp");
        public static final int dimen1730dp = readIntField(findResourceClass("dimen"), "dimen_1730dp");
        public static final int dimen1731dp = readIntField(findResourceClass("dimen"), "dimen_1731dp");
        public static final int dimen1732dp = readIntField(findResourceClass("dimen"), "dimen_1732dp");
        public static final int dimen1733dp = readIntField(findResourceClass("dimen"), "dimen_1733dp");
        public static final int dimen1734dp = readIntField(findResourceClass("dimen"), "dimen_1734dp");
        public static final int dimen1735dp = readIntField(findResourceClass("dimen"), "dimen_1735dp");
        public static final int dimen1736dp = readIntField(findResourceClass("dimen"), "dimen_1736dp");
        public static final int dimen1737dp = readIntField(findResourceClass("dimen"), "dimen_1737dp");
        public static final int dimen1738dp = readIntField(findResourceClass("dimen"), "dimen_1738dp");
        public static final int dimen1739dp = readIntField(findResourceClass("dimen"), "dimen_1739dp");
        public static final int dimen173dp = readIntField(findResourceClass("dimen"), "dimen_173dp");
        public static final int dimen1740dp = readIntField(findResourceClass("dimen"), "dimen_1740dp");
        public static final int dimen1741dp = readIntField(findResourceClass("dimen"), "dimen_1741dp");
        public static final int dimen1742dp = readIntField(findResourceClass("dimen"), "dimen_1742dp");
        public static final int dimen1743dp = readIntField(findResourceClass("dimen"), "dimen_1743dp");
        public static final int dimen1744dp = readIntField(findResourceClass("dimen"), "dimen_1744dp");
        public static final int dimen1745dp = readIntField(findResourceClass("dimen"), "dimen_1745dp");
        public static final int dimen1746dp = readIntField(findResourceClass("dimen"), "dimen_1746dp");
        public static final int dimen1747dp = readIntField(findResourceClass("dimen"), "dimen_1747dp");
        public static final int dimen1748dp = readIntField(findResourceClass("dimen"), "dimen_1748dp");
        public static final int dimen1749dp = readIntField(findResourceClass("dimen"), "dimen_1749dp");
        public static final int dimen174dp = readIntField(findResourceClass("dimen"), "dimen_174dp");
        public static final int dimen1750dp = readIntField(findResourceClass("dimen"), "dimen_1750dp");
        public static final int dimen1751dp = readIntField(findResourceClass("dimen"), "dimen_1751dp");
        public static final int dimen1752dp = readIntField(findResourceClass("dimen"), "dimen_1752dp");
        public static final int dimen1753dp = readIntField(findResourceClass("dimen"), "dimen_1753dp");
        public static final int dimen1754dp = readIntField(findResourceClass("dimen"), "dimen_1754dp");
        public static final int dimen1755dp = readIntField(findResourceClass("dimen"), "dimen_1755dp");
        public static final int dimen1756dp = readIntField(findResourceClass("dimen"), "dimen_1756dp");
        public static final int dimen1757dp = readIntField(findResourceClass("dimen"), "dimen_1757dp");
        public static final int dimen1758dp = readIntField(findResourceClass("dimen"), "dimen_1758dp");
        public static final int dimen1759dp = readIntField(findResourceClass("dimen"), "dimen_1759dp");
        public static final int dimen175dp = readIntField(findResourceClass("dimen"), "dimen_175dp");
        public static final int dimen1760dp = readIntField(findResourceClass("dimen"), "dimen_1760dp");
        public static final int dimen1761dp = readIntField(findResourceClass("dimen"), "dimen_1761dp");
        public static final int dimen1762dp = readIntField(findResourceClass("dimen"), "dimen_1762dp");
        public static final int dimen1763dp = readIntField(findResourceClass("dimen"), "dimen_1763dp");
        public static final int dimen1764dp = readIntField(findResourceClass("dimen"), "dimen_1764dp");
        public static final int dimen1765dp = readIntField(findResourceClass("dimen"), "dimen_1765dp");
        public static final int dimen1766dp = readIntField(findResourceClass("dimen"), "dimen_1766dp");
        public static final int dimen1767dp = readIntField(findResourceClass("dimen"), "dimen_1767dp");
        public static final int dimen1768dp = readIntField(findResourceClass("dimen"), "dimen_1768dp");
        public static final int dimen1769dp = readIntField(findResourceClass("dimen"), "dimen_1769dp");
        public static final int dimen176dp = readIntField(findResourceClass("dimen"), "dimen_176dp");
        public static final int dimen1770dp = readIntField(findResourceClass("dimen"), "dimen_1770dp");
        public static final int dimen1771dp = readIntField(findResourceClass("dimen"), "dimen_1771dp");
        public static final int dimen1772dp = readIntField(findResourceClass("dimen"), "dimen_1772dp");
        public static final int dimen1773dp = readIntField(findResourceClass("dimen"), "dimen_1773dp");
        public static final int dimen1774dp = readIntField(findResourceClass("dimen"), "dimen_1774dp");
        public static final int dimen1775dp = readIntField(findResourceClass("dimen"), "dimen_1775dp");
        public static final int dimen1776dp = readIntField(findResourceClass("dimen"), "dimen_1776dp");
        public static final int dimen1777dp = readIntField(findResourceClass("dimen"), "dimen_1777dp");
        public static final int dimen1778dp = readIntField(findResourceClass("dimen"), "dimen_1778dp");
        public static final int dimen1779dp = readIntField(findResourceClass("dimen"), "dimen_1779dp");
        public static final int dimen177dp = readIntField(findResourceClass("dimen"), "dimen_177dp");
        public static final int dimen1780dp = readIntField(findResourceClass("dimen"), "dimen_1780dp");
        public static final int dimen1781dp = readIntField(findResourceClass("dimen"), "dimen_1781dp");
        public static final int dimen1782dp = readIntField(findResourceClass("dimen"), "dimen_1782dp");
        public static final int dimen1783dp = readIntField(findResourceClass("dimen"), "dimen_1783dp");
        public static final int dimen1784dp = readIntField(findResourceClass("dimen"), "dimen_1784dp");
        public static final int dimen1785dp = readIntField(findResourceClass("dimen"), "dimen_1785dp");
        public static final int dimen1786dp = readIntField(findResourceClass("dimen"), "dimen_1786dp");
        public static final int dimen1787dp = readIntField(findResourceClass("dimen"), "dimen_1787dp");
        public static final int dimen1788dp = readIntField(findResourceClass("dimen"), "dimen_1788dp");
        public static final int dimen1789dp = readIntField(findResourceClass("dimen"), "dimen_1789dp");
        public static final int dimen178dp = readIntField(findResourceClass("dimen"), "dimen_178dp");
        public static final int dimen1790dp = readIntField(findResourceClass("dimen"), "dimen_1790dp");
        public static final int dimen1792dp = readIntField(findResourceClass("dimen"), "dimen_1792dp");
        public static final int dimen1793dp = readIntField(findResourceClass("dimen"), "dimen_1793dp");
        public static final int dimen1794dp = readIntField(findResourceClass("dimen"), "dimen_1794dp");
        public static final int dimen1795dp = readIntField(findResourceClass("dimen"), "dimen_1795dp");
        public static final int dimen1796dp = readIntField(findResourceClass("dimen"), "dimen_1796dp");
        public static final int dimen1797dp = readIntField(findResourceClass("dimen"), "dimen_1797dp");
        public static final int dimen1798dp = readIntField(findResourceClass("dimen"), "dimen_1798dp");
        public static final int dimen1799dp = readIntField(findResourceClass("dimen"), "dimen_1799dp");
        public static final int dimen179dp = readIntField(findResourceClass("dimen"), "dimen_179dp");
        /**
         * dimen_17dp and dimen_17sp sit after dimen_179dp and before dimen_1800dp, in the same way
         * as the 16 pair above.
         */
        public static final int dimen17dp = readIntField(findResourceClass("dimen"), "dimen_17dp");
        public static final int dimen17sp = readIntField(findResourceClass("dimen"), "dimen_17sp");
        public static final int dimen1800dp = readIntField(findResourceClass("dimen"), "dimen_1800dp");
        public static final int dimen1801dp = readIntField(findResourceClass("dimen"), "dimen_1801dp");
        public static final int dimen1802dp = readIntField(findResourceClass("dimen"), "dimen_1802dp");
        public static final int dimen1803dp = readIntField(findResourceClass("dimen"), "dimen_1803dp");
        public static final int dimen1804dp = readIntField(findResourceClass("dimen"), "dimen_1804dp");
        public static final int dimen1805dp = readIntField(findResourceClass("dimen"), "dimen_1805dp");
        public static final int dimen1806dp = readIntField(findResourceClass("dimen"), "dimen_1806dp");
        public static final int dimen1807dp = readIntField(findResourceClass("dimen"), "dimen_1807dp");
        public static final int dimen1808dp = readIntField(findResourceClass("dimen"), "dimen_1808dp");
        public static final int dimen1809dp = readIntField(findResourceClass("dimen"), "dimen_1809dp");
        /**
         * dimen_180dp comes after dimen_1809dp because '9' comes before 'd'. The same pattern
         * repeats for each group of names that share a prefix.
         */
        public static final int dimen180dp = readIntField(findResourceClass("dimen"), "dimen_180dp");
        public static final int dimen1810dp = readIntField(findResourceClass("dimen"), "dimen_1810dp");
        public static final int dimen1811dp = readIntField(findResourceClass("dimen"), "dimen_1811dp");
        public static final int dimen1812dp = readIntField(findResourceClass("dimen"), "dimen_1812dp");
        public static final int dimen1813dp = readIntField(findResourceClass("dimen"), "dimen_1813dp");
        public static final int dimen1814dp = readIntField(findResourceClass("dimen"), "dimen_1814dp");
        public static final int dimen1815dp = readIntField(findResourceClass("dimen"), "dimen_1815dp");
        public static final int dimen1816dp = readIntField(findResourceClass("dimen"), "dimen_1816dp");
        public static final int dimen1817dp = readIntField(findResourceClass("dimen"), "dimen_1817dp");
        public static final int dimen1818dp = readIntField(findResourceClass("dimen"), "dimen_1818dp");
        public static final int dimen1819dp = readIntField(findResourceClass("dimen"), "dimen_1819dp");
        public static final int dimen181dp = readIntField(findResourceClass("dimen"), "dimen_181dp");
        public static final int dimen1820dp = readIntField(findResourceClass("dimen"), "dimen_1820dp");
        public static final int dimen1821dp = readIntField(findResourceClass("dimen"), "dimen_1821dp");
        public static final int dimen1822dp = readIntField(findResourceClass("dimen"), "dimen_1822dp");
        public static final int dimen1823dp = readIntField(findResourceClass("dimen"), "dimen_1823dp");
        public static final int dimen1824dp = readIntField(findResourceClass("dimen"), "dimen_1824dp");
        public static final int dimen1825dp = readIntField(findResourceClass("dimen"), "dimen_1825dp");
        public static final int dimen1826dp = readIntField(findResourceClass("dimen"), "dimen_1826dp");
        public static final int dimen1827dp = readIntField(findResourceClass("dimen"), "dimen_1827dp");
        public static final int dimen1828dp = readIntField(findResourceClass("dimen"), "dimen_1828dp");
        public static final int dimen1829dp = readIntField(findResourceClass("dimen"), "dimen_1829dp");
        public static final int dimen182dp = readIntField(findResourceClass("dimen"), "dimen_182dp");
        public static final int dimen1830dp = readIntField(findResourceClass("dimen"), "dimen_1830dp");
        public static final int dimen1831dp = readIntField(findResourceClass("dimen"), "dimen_1831dp");
        public static final int dimen1832dp = readIntField(findResourceClass("dimen"), "dimen_1832dp");
        public static final int dimen1833dp = readIntField(findResourceClass("dimen"), "dimen_1833dp");
        public static final int dimen1834dp = readIntField(findResourceClass("dimen"), "dimen_1834dp");
        public static final int dimen1835dp = readIntField(findResourceClass("dimen"), "dimen_1835dp");
        public static final int dimen1836dp = readIntField(findResourceClass("dimen"), "dimen_1836dp");
        public static final int dimen1837dp = readIntField(findResourceClass("dimen"), "dimen_1837dp");
        public static final int dimen1838dp = readIntField(findResourceClass("dimen"), "dimen_1838dp");
        public static final int dimen1839dp = readIntField(findResourceClass("dimen"), "dimen_1839dp");
        public static final int dimen183dp = readIntField(findResourceClass("dimen"), "dimen_183dp");
        public static final int dimen1840dp = readIntField(findResourceClass("dimen"), "dimen_1840dp");
        public static final int dimen1841dp = readIntField(findResourceClass("dimen"), "dimen_1841dp");
        public static final int dimen1842dp = readIntField(findResourceClass("dimen"), "dimen_1842dp");
        public static final int dimen1843dp = readIntField(findResourceClass("dimen"), "dimen_1843dp");
        public static final int dimen1844dp = readIntField(findResourceClass("dimen"), "dimen_1844dp");
        public static final int dimen1845dp = readIntField(findResourceClass("dimen"), "dimen_1845dp");
        public static final int dimen1846dp = readIntField(findResourceClass("dimen"), "dimen_1846dp");
        public static final int dimen1847dp = readIntField(findResourceClass("dimen"), "dimen_1847dp");
        public static final int dimen1848dp = readIntField(findResourceClass("dimen"), "dimen_1848dp");
        public static final int dimen1849dp = readIntField(findResourceClass("dimen"), "dimen_1849dp");
        public static final int dimen184dp = readIntField(findResourceClass("dimen"), "dimen_184dp");
        public static final int dimen1850dp = readIntField(findResourceClass("dimen"), "dimen_1850dp");
        public static final int dimen1851dp = readIntField(findResourceClass("dimen"), "dimen_1851dp");
        public static final int dimen1852dp = readIntField(findResourceClass("dimen"), "dimen_1852dp");
        public static final int dimen1853dp = readIntField(findResourceClass("dimen"), "dimen_1853dp");
        public static final int dimen1854dp = readIntField(findResourceClass("dimen"), "dimen_1854dp");
        public static final int dimen1855dp = readIntField(findResourceClass("dimen"), "dimen_1855dp");
        public static final int dimen1856dp = readIntField(findResourceClass("dimen"), "dimen_1856dp");
        public static final int dimen1857dp = readIntField(findResourceClass("dimen"), "dimen_1857dp");
        public static final int dimen1858dp = readIntField(findResourceClass("dimen"), "dimen_1858dp");
        public static final int dimen1859dp = readIntField(findResourceClass("dimen"), "dimen_1859dp");
        public static final int dimen185dp = readIntField(findResourceClass("dimen"), "dimen_185dp");
        public static final int dimen1860dp = readIntField(findResourceClass("dimen"), "dimen_1860dp");
        public static final int dimen1861dp = readIntField(findResourceClass("dimen"), "dimen_1861dp");
        /**
         * This is the last initializer to run. Dimen is fully initialized only after this line
         * finishes without an exception. The JVM holds a lock during class initialization, so a
         * second thread that reads a Dimen field while the first thread is still initializing
         * waits until this line completes. After that, every thread reads the same assigned
         * values.
         */
        public static final int dimen1862dp = readIntField(findResourceClass("dimen"), "dimen_1862dp");

            /**
             * Holder for resource ids that are read at run time rather than written in as literals. The class
             * is final, so every id is reached through a nested holder such as Dimen.
             */

        // Dimension resource ids, looked up by name at class initialization.

        /**
         * Fields after the first are listed in plain string order of their resource names,
         * character by character, not in numeric order. New entries should be placed by the same
         * rule so that a name is easy to find and a duplicate field shows up next to its twin. A
         * second field with the same Java name does not compile.
         */
        public final static int dimen1863dp = readIntField(findResourceClass("dimen"), "dimen_1863dp");

        public final static int dimen1864dp = readIntField(findResourceClass("dimen"), "dimen_1864dp");

        public final static int dimen1865dp = readIntField(findResourceClass("dimen"), "dimen_1865dp");

        public final static int dimen1866dp = readIntField(findResourceClass("dimen"), "dimen_1866dp");

        public final static int dimen1867dp = readIntField(findResourceClass("dimen"), "dimen_1867dp");

        public final static int dimen1868dp = readIntField(findResourceClass("dimen"), "dimen_1868dp");

        public final static int dimen1869dp = readIntField(findResourceClass("dimen"), "dimen_1869dp");

        /**
         * This name sorts after dimen_1869dp because the two first differ after "dimen_186". There
         * "9" (0x39) comes before "d" (0x64), so every four-digit name starting with 186 precedes
         * the three-digit one.
         */
        public final static int dimen186dp = readIntField(findResourceClass("dimen"), "dimen_186dp");

        public final static int dimen1870dp = readIntField(findResourceClass("dimen"), "dimen_1870dp");

        public final static int dimen1871dp = readIntField(findResourceClass("dimen"), "dimen_1871dp");

        public final static int dimen1872dp = readIntField(findResourceClass("dimen"), "dimen_1872dp");

        public final static int dimen1873dp = readIntField(findResourceClass("dimen"), "dimen_1873dp");

        public final static int dimen1874dp = readIntField(findResourceClass("dimen"), "dimen_1874dp");

        public final static int dimen1875dp = readIntField(findResourceClass("dimen"), "dimen_1875dp");

        public final static int dimen1876dp = readIntField(findResourceClass("dimen"), "dimen_1876dp");

        public final static int dimen1877dp = readIntField(findResourceClass("dimen"), "dimen_1877dp");

        public final static int dimen1878dp = readIntField(findResourceClass("dimen"), "dimen_1878dp");

        public final static int dimen1879dp = readIntField(findResourceClass("dimen"), "dimen_1879dp");

        /**
         * Placed after the whole run dimen_1870dp to dimen_1879dp for the same reason: a digit
         * sorts before the "d" of the suffix.
         */
        public final static int dimen187dp = readIntField(findResourceClass("dimen"), "dimen_187dp");

        public final static int dimen1880dp = readIntField(findResourceClass("dimen"), "dimen_1880dp");

        public final static int dimen1881dp = readIntField(findResourceClass("dimen"), "dimen_1881dp");

        public final static int dimen1882dp = readIntField(findResourceClass("dimen"), "dimen_1882dp");

        public final static int dimen1883dp = readIntField(findResourceClass("dimen"), "dimen_1883dp");

        public final static int dimen1884dp = readIntField(findResourceClass("dimen"), "dimen_1884dp");

        public final static int dimen1885dp = readIntField(findResourceClass("dimen"), "dimen_1885dp");

        public final static int dimen1886dp = readIntField(findResourceClass("dimen"), "dimen_1886dp");

        public final static int dimen1887dp = readIntField(findResourceClass("dimen"), "dimen_1887dp");

        public final static int dimen1888dp = readIntField(findResourceClass("dimen"), "dimen_1888dp");

        public final static int dimen1889dp = readIntField(findResourceClass("dimen"), "dimen_1889dp");

        public final static int dimen188dp = readIntField(findResourceClass("dimen"), "dimen_188dp");

        public final static int dimen1890dp = readIntField(findResourceClass("dimen"), "dimen_1890dp");

        public final static int dimen1891dp = readIntField(findResourceClass("dimen"), "dimen_1891dp");

        public final static int dimen1892dp = readIntField(findResourceClass("dimen"), "dimen_1892dp");

        public final static int dimen1893dp = readIntField(findResourceClass("dimen"), "dimen_1893dp");

        public final static int dimen1894dp = readIntField(findResourceClass("dimen"), "dimen_1894dp");

        public final static int dimen1895dp = readIntField(findResourceClass("dimen"), "dimen_1895dp");

        public final static int dimen1896dp = readIntField(findResourceClass("dimen"), "dimen_1896dp");

        public final static int dimen1897dp = readIntField(findResourceClass("dimen"), "dimen_1897dp");

        public final static int dimen1898dp = readIntField(findResourceClass("dimen"), "dimen_1898dp");

        public final static int dimen1899dp = readIntField(findResourceClass("dimen"), "dimen_1899dp");

        public final static int dimen189dp = readIntField(findResourceClass("dimen"), "dimen_189dp");

        /**
         * The two-digit names come only after every dimen_18x and dimen_18xx entry. "dimen_18d" is
         * compared with "dimen_18<digit>", and digits sort first.
         */
        public final static int dimen18dp = readIntField(findResourceClass("dimen"), "dimen_18dp");

        /**
         * The sp entry follows the dp entry of the same number because "d" (0x64) sorts before "s"
         * (0x73). The pair stays adjacent, dp first.
         */
        public final static int dimen18sp = readIntField(findResourceClass("dimen"), "dimen_18sp");

        /**
         * The range restarts with dimen_1900dp here. "dimen_19" comes after every "dimen_18" name,
         * so the 19xx entries follow the two-digit 18 pair rather than the 18xx run.
         */
        public final static int dimen1900dp = readIntField(findResourceClass("dimen"), "dimen_1900dp");

        public final static int dimen1901dp = readIntField(findResourceClass("dimen"), "dimen_1901dp");

        public final static int dimen1902dp = readIntField(findResourceClass("dimen"), "dimen_1902dp");

        public final static int dimen1903dp = readIntField(findResourceClass("dimen"), "dimen_1903dp");

        public final static int dimen1904dp = readIntField(findResourceClass("dimen"), "dimen_1904dp");

        public final static int dimen1905dp = readIntField(findResourceClass("dimen"), "dimen_1905dp");

        public final static int dimen1906dp = readIntField(findResourceClass("dimen"), "dimen_1906dp");

        public final static int dimen1907dp = readIntField(findResourceClass("dimen"), "dimen_1907dp");

        public final static int dimen1908dp = readIntField(findResourceClass("dimen"), "dimen_1908dp");

        public final static int dimen1909dp = readIntField(findResourceClass("dimen"), "dimen_1909dp");

        public final static int dimen190dp = readIntField(findResourceClass("dimen"), "dimen_190dp");

        public final static int dimen1910dp = readIntField(findResourceClass("dimen"), "dimen_1910dp");

        public final static int dimen1911dp = readIntField(findResourceClass("dimen"), "dimen_1911dp");

        public final static int dimen1912dp = readIntField(findResourceClass("dimen"), "dimen_1912dp");

        public final static int dimen1913dp = readIntField(findResourceClass("dimen"), "dimen_1913dp");

        public final static int dimen1914dp = readIntField(findResourceClass("dimen"), "dimen_1914dp");

        public final static int dimen1915dp = readIntField(findResourceClass("dimen"), "dimen_1915dp");

        public final static int dimen1916dp = readIntField(findResourceClass("dimen"), "dimen_1916dp");

        public final static int dimen1917dp = readIntField(findResourceClass("dimen"), "dimen_1917dp");

        public final static int dimen1918dp = readIntField(findResourceClass("dimen"), "dimen_1918dp");

        public final static int dimen1919dp = readIntField(findResourceClass("dimen"), "dimen_1919dp");

        public final static int dimen191dp = readIntField(findResourceClass("dimen"), "dimen_191dp");

        /**
         * dimen_1920dp comes before dimen_192dp for the same digit-before-letter reason. The
         * four-digit run stops at 1920 here, and the three-digit names dimen_192dp to dimen_199dp
         * follow.
         */
        public final static int dimen1920dp = readIntField(findResourceClass("dimen"), "dimen_1920dp");

        public final static int dimen192dp = readIntField(findResourceClass("dimen"), "dimen_192dp");

        public final static int dimen193dp = readIntField(findResourceClass("dimen"), "dimen_193dp");

        public final static int dimen194dp = readIntField(findResourceClass("dimen"), "dimen_194dp");

        public final static int dimen195dp = readIntField(findResourceClass("dimen"), "dimen_195dp");

        public final static int dimen196dp = readIntField(findResourceClass("dimen"), "dimen_196dp");

        public final static int dimen197dp = readIntField(findResourceClass("dimen"), "dimen_197dp");

        public final static int dimen198dp = readIntField(findResourceClass("dimen"), "dimen_198dp");

        public final static int dimen199dp = readIntField(findResourceClass("dimen"), "dimen_199dp");

        public final static int dimen19dp = readIntField(findResourceClass("dimen"), "dimen_19dp");

        public final static int dimen19sp = readIntField(findResourceClass("dimen"), "dimen_19sp");

        /**
         * dimen_1dp lands after dimen_19sp, not at the start of the list. At the character after
         * "dimen_1", every digit sorts before "d", so all names with a second digit after the 1
         * come first.
         */
        public final static int dimen1dp = readIntField(findResourceClass("dimen"), "dimen_1dp");

        /**
         * dimen_1sp directly follows dimen_1dp: same number, and "d" before "s".
         */
        public final static int dimen1sp = readIntField(findResourceClass("dimen"), "dimen_1sp");

        /**
         * Names starting with 2 begin here, after all names starting with 1. From this point the
         * pattern repeats: ten three-digit names, then the two-digit dp and sp pair, for each tens
         * digit.
         */
        public final static int dimen200dp = readIntField(findResourceClass("dimen"), "dimen_200dp");

        public final static int dimen201dp = readIntField(findResourceClass("dimen"), "dimen_201dp");

        public final static int dimen202dp = readIntField(findResourceClass("dimen"), "dimen_202dp");

        public final static int dimen203dp = readIntField(findResourceClass("dimen"), "dimen_203dp");

        public final static int dimen204dp = readIntField(findResourceClass("dimen"), "dimen_204dp");

        public final static int dimen205dp = readIntField(findResourceClass("dimen"), "dimen_205dp");

        public final static int dimen206dp = readIntField(findResourceClass("dimen"), "dimen_206dp");

        public final static int dimen207dp = readIntField(findResourceClass("dimen"), "dimen_207dp");

        public final static int dimen208dp = readIntField(findResourceClass("dimen"), "dimen_208dp");

        public final static int dimen209dp = readIntField(findResourceClass("dimen"), "dimen_209dp");

        /**
         * The two-digit pair for 20 sits after dimen_209dp. "dimen_20d" is compared with
         * "dimen_20<digit>", and the digit sorts first.
         */
        public final static int dimen20dp = readIntField(findResourceClass("dimen"), "dimen_20dp");

        public final static int dimen20sp = readIntField(findResourceClass("dimen"), "dimen_20sp");

        public final static int dimen210dp = readIntField(findResourceClass("dimen"), "dimen_210dp");

        public final static int dimen211dp = readIntField(findResourceClass("dimen"), "dimen_211dp");

        public final static int dimen212dp = readIntField(findResourceClass("dimen"), "dimen_212dp");

        public final static int dimen213dp = readIntField(findResourceClass("dimen"), "dimen_213dp");

        public final static int dimen214dp = readIntField(findResourceClass("dimen"), "dimen_214dp");

        public final static int dimen215dp = readIntField(findResourceClass("dimen"), "dimen_215dp");

        public final static int dimen216dp = readIntField(findResourceClass("dimen"), "dimen_216dp");

        public final static int dimen217dp = readIntField(findResourceClass("dimen"), "dimen_217dp");

        public final static int dimen218dp = readIntField(findResourceClass("dimen"), "dimen_218dp");

        public final static int dimen219dp = readIntField(findResourceClass("dimen"), "dimen_219dp");

        public final static int dimen21dp = readIntField(findResourceClass("dimen"), "dimen_21dp");

        public final static int dimen21sp = readIntField(findResourceClass("dimen"), "dimen_21sp");

        public final static int dimen220dp = readIntField(findResourceClass("dimen"), "dimen_220dp");

        public final static int dimen221dp = readIntField(findResourceClass("dimen"), "dimen_221dp");

        public final static int dimen222dp = readIntField(findResourceClass("dimen"), "dimen_222dp");

        public final static int dimen223dp = readIntField(findResourceClass("dimen"), "dimen_223dp");

        public final static int dimen224dp = readIntField(findResourceClass("dimen"), "dimen_224dp");

        public final static int dimen225dp = readIntField(findResourceClass("dimen"), "dimen_225dp");

        public final static int dimen226dp = readIntField(findResourceClass("dimen"), "dimen_226dp");

        public final static int dimen227dp = readIntField(findResourceClass("dimen"), "dimen_227dp");

        public final static int dimen228dp = readIntField(findResourceClass("dimen"), "dimen_228dp");

        public final static int dimen229dp = readIntField(findResourceClass("dimen"), "dimen_229dp");

        public final static int dimen22dp = readIntField(findResourceClass("dimen"), "dimen_22dp");

        public final static int dimen22sp = readIntField(findResourceClass("dimen"), "dimen_22sp");

        public final static int dimen230dp = readIntField(findResourceClass("dimen"), "dimen_230dp");

        public final static int dimen231dp = readIntField(findResourceClass("dimen"), "dimen_231dp");

        public final static int dimen232dp = readIntField(findResourceClass("dimen"), "dimen_232dp");

        public final static int dimen233dp = readIntField(findResourceClass("dimen"), "dimen_233dp");

        public final static int dimen234dp = readIntField(findResourceClass("dimen"), "dimen_234dp");

        public final static int dimen235dp = readIntField(findResourceClass("dimen"), "dimen_235dp");

        public final static int dimen236dp = readIntField(findResourceClass("dimen"), "dimen_236dp");

        public final static int dimen237dp = readIntField(findResourceClass("dimen"), "dimen_237dp");

        public final static int dimen238dp = readIntField(findResourceClass("dimen"), "dimen_238dp");

        public final static int dimen239dp = readIntField(findResourceClass("dimen"), "dimen_239dp");

        public final static int dimen23dp = readIntField(findResourceClass("dimen"), "dimen_23dp");

        public final static int dimen23sp = readIntField(findResourceClass("dimen"), "dimen_23sp");

        public final static int dimen240dp = readIntField(findResourceClass("dimen"), "dimen_240dp");

        public final static int dimen241dp = readIntField(findResourceClass("dimen"), "dimen_241dp");

        public final static int dimen242dp = readIntField(findResourceClass("dimen"), "dimen_242dp");

        public final static int dimen243dp = readIntField(findResourceClass("dimen"), "dimen_243dp");

        public final static int dimen244dp = readIntField(findResourceClass("dimen"), "dimen_244dp");

        public final static int dimen245dp = readIntField(findResourceClass("dimen"), "dimen_245dp");

        public final static int dimen246dp = readIntField(findResourceClass("dimen"), "dimen_246dp");

        public final static int dimen247dp = readIntField(findResourceClass("dimen"), "dimen_247dp");

        public final static int dimen248dp = readIntField(findResourceClass("dimen"), "dimen_248dp");

        public final static int dimen249dp = readIntField(findResourceClass("dimen"), "dimen_249dp");

        public final static int dimen24dp = readIntField(findResourceClass("dimen"), "dimen_24dp");

        public final static int dimen24sp = readIntField(findResourceClass("dimen"), "dimen_24sp");

        public final static int dimen250dp = readIntField(findResourceClass("dimen"), "dimen_250dp");

        public final static int dimen251dp = readIntField(findResourceClass("dimen"), "dimen_251dp");

        public final static int dimen252dp = readIntField(findResourceClass("dimen"), "dimen_252dp");

        public final static int dimen253dp = readIntField(findResourceClass("dimen"), "dimen_253dp");

        public final static int dimen254dp = readIntField(findResourceClass("dimen"), "dimen_254dp");

        public final static int dimen255dp = readIntField(findResourceClass("dimen"), "dimen_255dp");

        /**
         * dimen_2560dp precedes dimen_256dp because the two names first differ at "0" versus "d".
         * It is the only four-digit name in the 2xx range.
         */
        public final static int dimen2560dp = readIntField(findResourceClass("dimen"), "dimen_2560dp");

        /**
         * Follows dimen_2560dp. Moving this line above it would break the string ordering the rest
         * of the list keeps.
         */
        public final static int dimen256dp = readIntField(findResourceClass("dimen"), "dimen_256dp");

        public final static int dimen257dp = readIntField(findResourceClass("dimen"), "dimen_257dp");

        public final static int dimen258dp = readIntField(findResourceClass("dimen"), "dimen_258dp");

        public final static int dimen259dp = readIntField(findResourceClass("dimen"), "dimen_259dp");

        public final static int dimen25dp = readIntField(findResourceClass("dimen"), "dimen_25dp");

        public final static int dimen25sp = readIntField(findResourceClass("dimen"), "dimen_25sp");

        public final static int dimen260dp = readIntField(findResourceClass("dimen"), "dimen_260dp");

        public final static int dimen261dp = readIntField(findResourceClass("dimen"), "dimen_261dp");

        public final static int dimen262dp = readIntField(findResourceClass("dimen"), "dimen_262dp");

        public final static int dimen263dp = readIntField(findResourceClass("dimen"), "dimen_263dp");

        public final static int dimen264dp = readIntField(findResourceClass("dimen"), "dimen_264dp");

        public final static int dimen265dp = readIntField(findResourceClass("dimen"), "dimen_265dp");

        public final static int dimen266dp = readIntField(findResourceClass("dimen"), "dimen_266dp");

        public final static int dimen267dp = readIntField(findResourceClass("dimen"), "dimen_267dp");

        public final static int dimen268dp = readIntField(findResourceClass("dimen"), "dimen_268dp");

        public final static int dimen269dp = readIntField(findResourceClass("dimen"), "dimen_269dp");

        public final static int dimen26dp = readIntField(findResourceClass("dimen"), "dimen_26dp");

        public final static int dimen26sp = readIntField(findResourceClass("dimen"), "dimen_26sp");

        public final static int dimen270dp = readIntField(findResourceClass("dimen"), "dimen_270dp");

        public final static int dimen271dp = readIntField(findResourceClass("dimen"), "dimen_271dp");

        public final static int dimen272dp = readIntField(findResourceClass("dimen"), "dimen_272dp");

        public final static int dimen273dp = readIntField(findResourceClass("dimen"), "dimen_273dp");

        public final static int dimen274dp = readIntField(findResourceClass("dimen"), "dimen_274dp");

        public final static int dimen275dp = readIntField(findResourceClass("dimen"), "dimen_275dp");

        public final static int dimen276dp = readIntField(findResourceClass("dimen"), "dimen_276dp");

        public final static int dimen277dp = readIntField(findResourceClass("dimen"), "dimen_277dp");

        public final static int dimen278dp = readIntField(findResourceClass("dimen"), "dimen_278dp");

        public final static int dimen279dp = readIntField(findResourceClass("dimen"), "dimen_279dp");

        public final static int dimen27dp = readIntField(findResourceClass("dimen"), "dimen_27dp");

        public final static int dimen27sp = readIntField(findResourceClass("dimen"), "dimen_27sp");

        public final static int dimen280dp = readIntField(findResourceClass("dimen"), "dimen_280dp");

        public final static int dimen281dp = readIntField(findResourceClass("dimen"), "dimen_281dp");

        public final static int dimen282dp = readIntField(findResourceClass("dimen"), "dimen_282dp");

        public final static int dimen283dp = readIntField(findResourceClass("dimen"), "dimen_283dp");

        public final static int dimen284dp = readIntField(findResourceClass("dimen"), "dimen_284dp");

        public final static int dimen285dp = readIntField(findResourceClass("dimen"), "dimen_285dp");

        public final static int dimen286dp = readIntField(findResourceClass("dimen"), "dimen_286dp");

        public final static int dimen287dp = readIntField(findResourceClass("dimen"), "dimen_287dp");

        public final static int dimen288dp = readIntField(findResourceClass("dimen"), "dimen_288dp");

        public final static int dimen289dp = readIntField(findResourceClass("dimen"), "dimen_289dp");

        public final static int dimen28dp = readIntField(findResourceClass("dimen"), "dimen_28dp");

        public final static int dimen28sp = readIntField(findResourceClass("dimen"), "dimen_28sp");

        public final static int dimen290dp = readIntField(findResourceClass("dimen"), "dimen_290dp");

        public final static int dimen291dp = readIntField(findResourceClass("dimen"), "dimen_291dp");

        public final static int dimen292dp = readIntField(findResourceClass("dimen"), "dimen_292dp");

        public final static int dimen293dp = readIntField(findResourceClass("dimen"), "dimen_293dp");

        public final static int dimen294dp = readIntField(findResourceClass("dimen"), "dimen_294dp");

        public final static int dimen295dp = readIntField(findResourceClass("dimen"), "dimen_295dp");

        public final static int dimen296dp = readIntField(findResourceClass("dimen"), "dimen_296dp");

        public final static int dimen297dp = readIntField(findResourceClass("dimen"), "dimen_297dp");

        public final static int dimen298dp = readIntField(findResourceClass("dimen"), "dimen_298dp");

        public final static int dimen299dp = readIntField(findResourceClass("dimen"), "dimen_299dp");

        public final static int dimen29dp = readIntField(findResourceClass("dimen"), "dimen_29dp");

        public final static int dimen29sp = readIntField(findResourceClass("dimen"), "dimen_29sp");

        /**
         * dimen_2dp is placed after dimen_29sp, mirroring dimen_1dp after dimen_19sp. A
         * single-digit name follows every longer name that shares its first digit.
         */
        public final static int dimen2dp = readIntField(findResourceClass("dimen"), "dimen_2dp");

        /**
         * dimen_2sp follows dimen_2dp, dp before sp.
         */
        public final static int dimen2sp = readIntField(findResourceClass("dimen"), "dimen_2sp");

        /**
         * Names starting with 3 begin here. Each tens group again lists its three-digit names
         * before the matching two-digit dp and sp pair. For example, dimen_30dp and dimen_30sp
         * come after dimen_309dp.
         */
        public final static int dimen300dp = readIntField(findResourceClass("dimen"), "dimen_300dp");

        public final static int dimen301dp = readIntField(findResourceClass("dimen"), "dimen_301dp");

        public final static int dimen302dp = readIntField(findResourceClass("dimen"), "dimen_302dp");

        public final static int dimen303dp = readIntField(findResourceClass("dimen"), "dimen_303dp");

        public final static int dimen304dp = readIntField(findResourceClass("dimen"), "dimen_304dp");

        public final static int dimen305dp = readIntField(findResourceClass("dimen"), "dimen_305dp");

        public final static int dimen306dp = readIntField(findResourceClass("dimen"), "dimen_306dp");

        public final static int dimen307dp = readIntField(findResourceClass("dimen"), "dimen_307dp");

        public final static int dimen308dp = readIntField(findResourceClass("dimen"), "dimen_308dp");

        public final static int dimen309dp = readIntField(findResourceClass("dimen"), "dimen_309dp");

        public final static int dimen30dp = readIntField(findResourceClass("dimen"), "dimen_30dp");

        public final static int dimen30sp = readIntField(findResourceClass("dimen"), "dimen_30sp");

        public final static int dimen310dp = readIntField(findResourceClass("dimen"), "dimen_310dp");

        public final static int dimen311dp = readIntField(findResourceClass("dimen"), "dimen_311dp");

        public final static int dimen312dp = readIntField(findResourceClass("dimen"), "dimen_312dp");

        public final static int dimen313dp = readIntField(findResourceClass("dimen"), "dimen_313dp");

        public final static int dimen314dp = readIntField(findResourceClass("dimen"), "dimen_314dp");

        public final static int dimen315dp = readIntField(findResourceClass("dimen"), "dimen_315dp");

        public final static int dimen316dp = readIntField(findResourceClass("dimen"), "dimen_316dp");

        public final static int dimen317dp = readIntField(findResourceClass("dimen"), "dimen_317dp");

        public final static int dimen318dp = readIntField(findResourceClass("dimen"), "dimen_318dp");

        public final static int dimen319dp = readIntField(findResourceClass("dimen"), "dimen_319dp");

        public final static int dimen31dp = readIntField(findResourceClass("dimen"), "dimen_31dp");

        public final static int dimen31sp = readIntField(findResourceClass("dimen"), "dimen_31sp");

        public final static int dimen320dp = readIntField(findResourceClass("dimen"), "dimen_320dp");

        public final static int dimen321dp = readIntField(findResourceClass("dimen"), "dimen_321dp");

        public final static int dimen322dp = readIntField(findResourceClass("dimen"), "dimen_322dp");

        public final static int dimen323dp = readIntField(findResourceClass("dimen"), "dimen_323dp");

        public final static int dimen324dp = readIntField(findResourceClass("dimen"), "dimen_324dp");

        public final static int dimen325dp = readIntField(findResourceClass("dimen"), "dimen_325dp");

        public final static int dimen326dp = readIntField(findResourceClass("dimen"), "dimen_326dp");

        public final static int dimen327dp = readIntField(findResourceClass("dimen"), "dimen_327dp");

        public final static int dimen328dp = readIntField(findResourceClass("dimen"), "dimen_328dp");

        public final static int dimen329dp = readIntField(findResourceClass("dimen"), "dimen_329dp");

        public final static int dimen32dp = readIntField(findResourceClass("dimen"), "dimen_32dp");

        public final static int dimen32sp = readIntField(findResourceClass("dimen"), "dimen_32sp");

        public final static int dimen330dp = readIntField(findResourceClass("dimen"), "dimen_330dp");

        public final static int dimen331dp = readIntField(findResourceClass("dimen"), "dimen_331dp");

        public final static int dimen332dp = readIntField(findResourceClass("dimen"), "dimen_332dp");

        public final static int dimen333dp = readIntField(findResourceClass("dimen"), "dimen_333dp");

        public final static int dimen334dp = readIntField(findResourceClass("dimen"), "dimen_334dp");

        public final static int dimen335dp = readIntField(findResourceClass("dimen"), "dimen_335dp");

        public final static int dimen336dp = readIntField(findResourceClass("dimen"), "dimen_336dp");

        public final static int dimen337dp = readIntField(findResourceClass("dimen"), "dimen_337dp");

        public final static int dimen338dp = readIntField(findResourceClass("dimen"), "dimen_338dp");

        public final static int dimen339dp = readIntField(findResourceClass("dimen"), "dimen_339dp");

        public final static int dimen33dp = readIntField(findResourceClass("dimen"), "dimen_33dp");

        public final static int dimen33sp = readIntField(findResourceClass("dimen"), "dimen_33sp");

        public final static int dimen340dp = readIntField(findResourceClass("dimen"), "dimen_340dp");

        public final static int dimen341dp = readIntField(findResourceClass("dimen"), "dimen_341dp");

        public final static int dimen342dp = readIntField(findResourceClass("dimen"), "dimen_342dp");

        public final static int dimen343dp = readIntField(findResourceClass("dimen"), "dimen_343dp");

        public final static int dimen344dp = readIntField(findResourceClass("dimen"), "dimen_344dp");

        public final static int dimen345dp = readIntField(findResourceClass("dimen"), "dimen_345dp");

        public final static int dimen346dp = readIntField(findResourceClass("dimen"), "dimen_346dp");

        public final static int dimen347dp = readIntField(findResourceClass("dimen"), "dimen_347dp");

        public final static int dimen348dp = readIntField(findResourceClass("dimen"), "dimen_348dp");

        public final static int dimen349dp = readIntField(findResourceClass("dimen"), "dimen_349dp");

        public final static int dimen34dp = readIntField(findResourceClass("dimen"), "dimen_34dp");

        public final static int dimen34sp = readIntField(findResourceClass("dimen"), "dimen_34sp");

        public final static int dimen350dp = readIntField(findResourceClass("dimen"), "dimen_350dp");

        public final static int dimen351dp = readIntField(findResourceClass("dimen"), "dimen_351dp");

        public final static int dimen352dp = readIntField(findResourceClass("dimen"), "dimen_352dp");

        public final static int dimen353dp = readIntField(findResourceClass("dimen"), "dimen_353dp");

        public final static int dimen354dp = readIntField(findResourceClass("dimen"), "dimen_354dp");

        public final static int dimen355dp = readIntField(findResourceClass("dimen"), "dimen_355dp");

        public final static int dimen356dp = readIntField(findResourceClass("dimen"), "dimen_356dp");

        public final static int dimen357dp = readIntField(findResourceClass("dimen"), "dimen_357dp");

        public final static int dimen358dp = readIntField(findResourceClass("dimen"), "dimen_358dp");

        public final static int dimen359dp = readIntField(findResourceClass("dimen"), "dimen_359dp");

        public final static int dimen35dp = readIntField(findResourceClass("dimen"), "dimen_35dp");

        public final static int dimen35sp = readIntField(findResourceClass("dimen"), "dimen_35sp");

        public final static int dimen360dp = readIntField(findResourceClass("dimen"), "dimen_360dp");

        public final static int dimen361dp = readIntField(findResourceClass("dimen"), "dimen_361dp");

        public final static int dimen362dp = readIntField(findResourceClass("dimen"), "dimen_362dp");

        public final static int dimen363dp = readIntField(findResourceClass("dimen"), "dimen_363dp");

        public final static int dimen364dp = readIntField(findResourceClass("dimen"), "dimen_364dp");

        public final static int dimen365dp = readIntField(findResourceClass("dimen"), "dimen_365dp");

        public final static int dimen366dp = readIntField(findResourceClass("dimen"), "dimen_366dp");

        public final static int dimen367dp = readIntField(findResourceClass("dimen"), "dimen_367dp");

        public final static int dimen368dp = readIntField(findResourceClass("dimen"), "dimen_368dp");

        public final static int dimen369dp = readIntField(findResourceClass("dimen"), "dimen_369dp");

        public final static int dimen36dp = readIntField(findResourceClass("dimen"), "dimen_36dp");

        public final static int dimen36sp = readIntField(findResourceClass("dimen"), "dimen_36sp");

        /**
         * This is the last field, so the lookup for dimen_370dp runs last when Dimen initializes.
         * An exception raised by an earlier lookup stops initialization before this line is
         * reached.
         */
        public final static int dimen370dp = readIntField(findResourceClass("dimen"), "dimen_370dp");

            /**
             * Holder for resource ids that are looked up by name at run time rather than taken from
             * compile-time constants. The class is final, so it cannot be subclassed. Each nested holder is
             * initialized on its own, so touching ResourceIds alone does not run the lookups in Dimen.
             */

        // Dimension resource ids, resolved by name when the class is loaded.
        public static final int dimen_371dp = readIntField(findResourceClass("dimen"), "dimen_371dp");
        public static final int dimen_372dp = readIntField(findResourceClass("dimen"), "dimen_372dp");
        public static final int dimen_373dp = readIntField(findResourceClass("dimen"), "dimen_373dp");
        public static final int dimen_374dp = readIntField(findResourceClass("dimen"), "dimen_374dp");
        public static final int dimen_375dp = readIntField(findResourceClass("dimen"), "dimen_375dp");
        public static final int dimen_376dp = readIntField(findResourceClass("dimen"), "dimen_376dp");
        public static final int dimen_377dp = readIntField(findResourceClass("dimen"), "dimen_377dp");
        public static final int dimen_378dp = readIntField(findResourceClass("dimen"), "dimen_378dp");
        public static final int dimen_379dp = readIntField(findResourceClass("dimen"), "dimen_379dp");
        /**
         * The entries are in plain character order of their names, not numeric order. That is why
         * dimen_37dp comes after dimen_379dp: at the eighth character, '9' (0x39) sorts below 'd'
         * (0x64). Position changes no value, only the order in which the lookups run during
         * initialization.
         */
        public static final int dimen_37dp = readIntField(findResourceClass("dimen"), "dimen_37dp");
        /**
         * Within a number, the dp entry always precedes the sp entry because 'd' sorts below 's'.
         * The two are separate lookups and share nothing.
         */
        public static final int dimen_37sp = readIntField(findResourceClass("dimen"), "dimen_37sp");
        public static final int dimen_380dp = readIntField(findResourceClass("dimen"), "dimen_380dp");
        public static final int dimen_381dp = readIntField(findResourceClass("dimen"), "dimen_381dp");
        public static final int dimen_382dp = readIntField(findResourceClass("dimen"), "dimen_382dp");
        public static final int dimen_383dp = readIntField(findResourceClass("dimen"), "dimen_383dp");
        public static final int dimen_384dp = readIntField(findResourceClass("dimen"), "dimen_384dp");
        public static final int dimen_385dp = readIntField(findResourceClass("dimen"), "dimen_385dp");
        public static final int dimen_386dp = readIntField(findResourceClass("dimen"), "dimen_386dp");
        public static final int dimen_387dp = readIntField(findResourceClass("dimen"), "dimen_387dp");
        public static final int dimen_388dp = readIntField(findResourceClass("dimen"), "dimen_388dp");
        public static final int dimen_389dp = readIntField(findResourceClass("dimen"), "dimen_389dp");
        public static final int dimen_38dp = readIntField(findResourceClass("dimen"), "dimen_38dp");
        public static final int dimen_38sp = readIntField(findResourceClass("dimen"), "dimen_38sp");
        public static final int dimen_390dp = readIntField(findResourceClass("dimen"), "dimen_390dp");
        public static final int dimen_391dp = readIntField(findResourceClass("dimen"), "dimen_391dp");
        public static final int dimen_392dp = readIntField(findResourceClass("dimen"), "dimen_392dp");
        public static final int dimen_393dp = readIntField(findResourceClass("dimen"), "dimen_393dp");
        public static final int dimen_394dp = readIntField(findResourceClass("dimen"), "dimen_394dp");
        public static final int dimen_395dp = readIntField(findResourceClass("dimen"), "dimen_395dp");
        public static final int dimen_396dp = readIntField(findResourceClass("dimen"), "dimen_396dp");
        public static final int dimen_397dp = readIntField(findResourceClass("dimen"), "dimen_397dp");
        public static final int dimen_398dp = readIntField(findResourceClass("dimen"), "dimen_398dp");
        public static final int dimen_399dp = readIntField(findResourceClass("dimen"), "dimen_399dp");
        public static final int dimen_39dp = readIntField(findResourceClass("dimen"), "dimen_39dp");
        public static final int dimen_39sp = readIntField(findResourceClass("dimen"), "dimen_39sp");
        /**
         * The same character ordering puts dimen_3dp after the whole dimen_37 to dimen_39 run
         * rather than before it. New names should be placed by comparing characters so the list
         * stays easy to scan for duplicates. A duplicated field name will not compile, but two
         * fields with the same lookup string would.
         */
        public static final int dimen_3dp = readIntField(findResourceClass("dimen"), "dimen_3dp");
        public static final int dimen_3sp = readIntField(findResourceClass("dimen"), "dimen_3sp");
        public static final int dimen_400dp = readIntField(findResourceClass("dimen"), "dimen_400dp");
        public static final int dimen_401dp = readIntField(findResourceClass("dimen"), "dimen_401dp");
        public static final int dimen_402dp = readIntField(findResourceClass("dimen"), "dimen_402dp");
        public static final int dimen_403dp = readIntField(findResourceClass("dimen"), "dimen_403dp");
        public static final int dimen_404dp = readIntField(findResourceClass("dimen"), "dimen_404dp");
        public static final int dimen_405dp = readIntField(findResourceClass("dimen"), "dimen_405dp");
        public static final int dimen_406dp = readIntField(findResourceClass("dimen"), "dimen_406dp");
        public static final int dimen_407dp = readIntField(findResourceClass("dimen"), "dimen_407dp");
        public static final int dimen_408dp = readIntField(findResourceClass("dimen"), "dimen_408dp");
        public static final int dimen_409dp = readIntField(findResourceClass("dimen"), "dimen_409dp");
        /**
         * dimen_40dp follows dimen_409dp for the same reason, and the pattern repeats for every
         * value from 37 to 59. A numeric sort of these lines would break that order without
         * changing any value.
         */
        public static final int dimen_40dp = readIntField(findResourceClass("dimen"), "dimen_40dp");
        public static final int dimen_40sp = readIntField(findResourceClass("dimen"), "dimen_40sp");
        public static final int dimen_410dp = readIntField(findResourceClass("dimen"), "dimen_410dp");
        public static final int dimen_411dp = readIntField(findResourceClass("dimen"), "dimen_411dp");
        public static final int dimen_412dp = readIntField(findResourceClass("dimen"), "dimen_412dp");
        public static final int dimen_413dp = readIntField(findResourceClass("dimen"), "dimen_413dp");
        public static final int dimen_414dp = readIntField(findResourceClass("dimen"), "dimen_414dp");
        public static final int dimen_415dp = readIntField(findResourceClass("dimen"), "dimen_415dp");
        public static final int dimen_416dp = readIntField(findResourceClass("dimen"), "dimen_416dp");
        public static final int dimen_417dp = readIntField(findResourceClass("dimen"), "dimen_417dp");
        public static final int dimen_418dp = readIntField(findResourceClass("dimen"), "dimen_418dp");
        public static final int dimen_419dp = readIntField(findResourceClass("dimen"), "dimen_419dp");
        public static final int dimen_41dp = readIntField(findResourceClass("dimen"), "dimen_41dp");
        public static final int dimen_41sp = readIntField(findResourceClass("dimen"), "dimen_41sp");
        public static final int dimen_420dp = readIntField(findResourceClass("dimen"), "dimen_420dp");
        public static final int dimen_421dp = readIntField(findResourceClass("dimen"), "dimen_421dp");
        public static final int dimen_422dp = readIntField(findResourceClass("dimen"), "dimen_422dp");
        public static final int dimen_423dp = readIntField(findResourceClass("dimen"), "dimen_423dp");
        public static final int dimen_424dp = readIntField(findResourceClass("dimen"), "dimen_424dp");
        public static final int dimen_425dp = readIntField(findResourceClass("dimen"), "dimen_425dp");
        public static final int dimen_426dp = readIntField(findResourceClass("dimen"), "dimen_426dp");
        public static final int dimen_427dp = readIntField(findResourceClass("dimen"), "dimen_427dp");
        public static final int dimen_428dp = readIntField(findResourceClass("dimen"), "dimen_428dp");
        public static final int dimen_429dp = readIntField(findResourceClass("dimen"), "dimen_429dp");
        public static final int dimen_42dp = readIntField(findResourceClass("dimen"), "dimen_42dp");
        public static final int dimen_42sp = readIntField(findResourceClass("dimen"), "dimen_42sp");
        public static final int dimen_430dp = readIntField(findResourceClass("dimen"), "dimen_430dp");
        public static final int dimen_431dp = readIntField(findResourceClass("dimen"), "dimen_431dp");
        public static final int dimen_432dp = readIntField(findResourceClass("dimen"), "dimen_432dp");
        public static final int dimen_433dp = readIntField(findResourceClass("dimen"), "dimen_433dp");
        public static final int dimen_434dp = readIntField(findResourceClass("dimen"), "dimen_434dp");
        public static final int dimen_435dp = readIntField(findResourceClass("dimen"), "dimen_435dp");
        public static final int dimen_436dp = readIntField(findResourceClass("dimen"), "dimen_436dp");
        public static final int dimen_437dp = readIntField(findResourceClass("dimen"), "dimen_437dp");
        public static final int dimen_438dp = readIntField(findResourceClass("dimen"), "dimen_438dp");
        public static final int dimen_439dp = readIntField(findResourceClass("dimen"), "dimen_439dp");
        public static final int dimen_43dp = readIntField(findResourceClass("dimen"), "dimen_43dp");
        public static final int dimen_43sp = readIntField(findResourceClass("dimen"), "dimen_43sp");
        public static final int dimen_440dp = readIntField(findResourceClass("dimen"), "dimen_440dp");
        public static final int dimen_441dp = readIntField(findResourceClass("dimen"), "dimen_441dp");
        public static final int dimen_442dp = readIntField(findResourceClass("dimen"), "dimen_442dp");
        public static final int dimen_443dp = readIntField(findResourceClass("dimen"), "dimen_443dp");
        public static final int dimen_444dp = readIntField(findResourceClass("dimen"), "dimen_444dp");
        public static final int dimen_445dp = readIntField(findResourceClass("dimen"), "dimen_445dp");
        public static final int dimen_446dp = readIntField(findResourceClass("dimen"), "dimen_446dp");
        public static final int dimen_447dp = readIntField(findResourceClass("dimen"), "dimen_447dp");
        public static final int dimen_448dp = readIntField(findResourceClass("dimen"), "dimen_448dp");
        public static final int dimen_449dp = readIntField(findResourceClass("dimen"), "dimen_449dp");
        public static final int dimen_44dp = readIntField(findResourceClass("dimen"), "dimen_44dp");
        public static final int dimen_44sp = readIntField(findResourceClass("dimen"), "dimen_44sp");
        public static final int dimen_450dp = readIntField(findResourceClass("dimen"), "dimen_450dp");
        public static final int dimen_451dp = readIntField(findResourceClass("dimen"), "dimen_451dp");
        public static final int dimen_452dp = readIntField(findResourceClass("dimen"), "dimen_452dp");
        public static final int dimen_453dp = readIntField(findResourceClass("dimen"), "dimen_453dp");
        public static final int dimen_454dp = readIntField(findResourceClass("dimen"), "dimen_454dp");
        public static final int dimen_455dp = readIntField(findResourceClass("dimen"), "dimen_455dp");
        public static final int dimen_456dp = readIntField(findResourceClass("dimen"), "dimen_456dp");
        public static final int dimen_457dp = readIntField(findResourceClass("dimen"), "dimen_457dp");
        public static final int dimen_458dp = readIntField(findResourceClass("dimen"), "dimen_458dp");
        public static final int dimen_459dp = readIntField(findResourceClass("dimen"), "dimen_459dp");
        public static final int dimen_45dp = readIntField(findResourceClass("dimen"), "dimen_45dp");
        public static final int dimen_45sp = readIntField(findResourceClass("dimen"), "dimen_45sp");
        public static final int dimen_460dp = readIntField(findResourceClass("dimen"), "dimen_460dp");
        public static final int dimen_461dp = readIntField(findResourceClass("dimen"), "dimen_461dp");
        public static final int dimen_462dp = readIntField(findResourceClass("dimen"), "dimen_462dp");
        public static final int dimen_463dp = readIntField(findResourceClass("dimen"), "dimen_463dp");
        public static final int dimen_464dp = readIntField(findResourceClass("dimen"), "dimen_464dp");
        public static final int dimen_465dp = readIntField(findResourceClass("dimen"), "dimen_465dp");
        public static final int dimen_466dp = readIntField(findResourceClass("dimen"), "dimen_466dp");
        public static final int dimen_467dp = readIntField(findResourceClass("dimen"), "dimen_467dp");
        public static final int dimen_468dp = readIntField(findResourceClass("dimen"), "dimen_468dp");
        public static final int dimen_469dp = readIntField(findResourceClass("dimen"), "dimen_469dp");
        public static final int dimen_46dp = readIntField(findResourceClass("dimen"), "dimen_46dp");
        public static final int dimen_46sp = readIntField(findResourceClass("dimen"), "dimen_46sp");
        public static final int dimen_470dp = readIntField(findResourceClass("dimen"), "dimen_470dp");
        public static final int dimen_471dp = readIntField(findResourceClass("dimen"), "dimen_471dp");
        public static final int dimen_472dp = readIntField(findResourceClass("dimen"), "dimen_472dp");
        public static final int dimen_473dp = readIntField(findResourceClass("dimen"), "dimen_473dp");
        public static final int dimen_474dp = readIntField(findResourceClass("dimen"), "dimen_474dp");
        public static final int dimen_475dp = readIntField(findResourceClass("dimen"), "dimen_475dp");
        public static final int dimen_476dp = readIntField(findResourceClass("dimen"), "dimen_476dp");
        public static final int dimen_477dp = readIntField(findResourceClass("dimen"), "dimen_477dp");
        public static final int dimen_478dp = readIntField(findResourceClass("dimen"), "dimen_478dp");
        public static final int dimen_479dp = readIntField(findResourceClass("dimen"), "dimen_479dp");
        public static final int dimen_47dp = readIntField(findResourceClass("dimen"), "dimen_47dp");
        public static final int dimen_47sp = readIntField(findResourceClass("dimen"), "dimen_47sp");
        public static final int dimen_480dp = readIntField(findResourceClass("dimen"), "dimen_480dp");
        public static final int dimen_481dp = readIntField(findResourceClass("dimen"), "dimen_481dp");
        public static final int dimen_482dp = readIntField(findResourceClass("dimen"), "dimen_482dp");
        public static final int dimen_483dp = readIntField(findResourceClass("dimen"), "dimen_483dp");
        public static final int dimen_484dp = readIntField(findResourceClass("dimen"), "dimen_484dp");
        public static final int dimen_485dp = readIntField(findResourceClass("dimen"), "dimen_485dp");
        public static final int dimen_486dp = readIntField(findResourceClass("dimen"), "dimen_486dp");
        public static final int dimen_487dp = readIntField(findResourceClass("dimen"), "dimen_487dp");
        public static final int dimen_488dp = readIntField(findResourceClass("dimen"), "dimen_488dp");
        public static final int dimen_489dp = readIntField(findResourceClass("dimen"), "dimen_489dp");
        public static final int dimen_48dp = readIntField(findResourceClass("dimen"), "dimen_48dp");
        public static final int dimen_48sp = readIntField(findResourceClass("dimen"), "dimen_48sp");
        public static final int dimen_490dp = readIntField(findResourceClass("dimen"), "dimen_490dp");
        public static final int dimen_491dp = readIntField(findResourceClass("dimen"), "dimen_491dp");
        public static final int dimen_492dp = readIntField(findResourceClass("dimen"), "dimen_492dp");
        public static final int dimen_493dp = readIntField(findResourceClass("dimen"), "dimen_493dp");
        public static final int dimen_494dp = readIntField(findResourceClass("dimen"), "dimen_494dp");
        public static final int dimen_495dp = readIntField(findResourceClass("dimen"), "dimen_495dp");
        public static final int dimen_496dp = readIntField(findResourceClass("dimen"), "dimen_496dp");
        public static final int dimen_497dp = readIntField(findResourceClass("dimen"), "dimen_497dp");
        public static final int dimen_498dp = readIntField(findResourceClass("dimen"), "dimen_498dp");
        public static final int dimen_499dp = readIntField(findResourceClass("dimen"), "dimen_499dp");
        public static final int dimen_49dp = readIntField(findResourceClass("dimen"), "dimen_49dp");
        public static final int dimen_49sp = readIntField(findResourceClass("dimen"), "dimen_49sp");
        public static final int dimen_4dp = readIntField(findResourceClass("dimen"), "dimen_4dp");
        public static final int dimen_4sp = readIntField(findResourceClass("dimen"), "dimen_4sp");
        public static final int dimen_500dp = readIntField(findResourceClass("dimen"), "dimen_500dp");
        public static final int dimen_501dp = readIntField(findResourceClass("dimen"), "dimen_501dp");
        public static final int dimen_502dp = readIntField(findResourceClass("dimen"), "dimen_502dp");
        public static final int dimen_503dp = readIntField(findResourceClass("dimen"), "dimen_503dp");
        public static final int dimen_504dp = readIntField(findResourceClass("dimen"), "dimen_504dp");
        public static final int dimen_505dp = readIntField(findResourceClass("dimen"), "dimen_505dp");
        public static final int dimen_506dp = readIntField(findResourceClass("dimen"), "dimen_506dp");
        public static final int dimen_507dp = readIntField(findResourceClass("dimen"), "dimen_507dp");
        public static final int dimen_508dp = readIntField(findResourceClass("dimen"), "dimen_508dp");
        public static final int dimen_509dp = readIntField(findResourceClass("dimen"), "dimen_509dp");
        /**
         * The underscore (0x5F) sorts above '9' and below 'd'. So dimen_50_5dp sits after
         * dimen_509dp and before dimen_50dp, and dimen_52_5dp below follows the same rule. Its
         * lookup string is passed exactly as written, like every other one.
         */
        public static final int dimen_50_5dp = readIntField(findResourceClass("dimen"), "dimen_50_5dp");
        public static final int dimen_50dp = readIntField(findResourceClass("dimen"), "dimen_50dp");
        public static final int dimen_50sp = readIntField(findResourceClass("dimen"), "dimen_50sp");
        public static final int dimen_510dp = readIntField(findResourceClass("dimen"), "dimen_510dp");
        public static final int dimen_511dp = readIntField(findResourceClass("dimen"), "dimen_511dp");
        public static final int dimen_512dp = readIntField(findResourceClass("dimen"), "dimen_512dp");
        public static final int dimen_513dp = readIntField(findResourceClass("dimen"), "dimen_513dp");
        public static final int dimen_514dp = readIntField(findResourceClass("dimen"), "dimen_514dp");
        public static final int dimen_515dp = readIntField(findResourceClass("dimen"), "dimen_515dp");
        public static final int dimen_516dp = readIntField(findResourceClass("dimen"), "dimen_516dp");
        public static final int dimen_517dp = readIntField(findResourceClass("dimen"), "dimen_517dp");
        public static final int dimen_518dp = readIntField(findResourceClass("dimen"), "dimen_518dp");
        public static final int dimen_519dp = readIntField(findResourceClass("dimen"), "dimen_519dp");
        public static final int dimen_51dp = readIntField(findResourceClass("dimen"), "dimen_51dp");
        public static final int dimen_51sp = readIntField(findResourceClass("dimen"), "dimen_51sp");
        public static final int dimen_520dp = readIntField(findResourceClass("dimen"), "dimen_520dp");
        public static final int dimen_521dp = readIntField(findResourceClass("dimen"), "dimen_521dp");
        public static final int dimen_522dp = readIntField(findResourceClass("dimen"), "dimen_522dp");
        public static final int dimen_523dp = readIntField(findResourceClass("dimen"), "dimen_523dp");
        public static final int dimen_524dp = readIntField(findResourceClass("dimen"), "dimen_524dp");
        public static final int dimen_525dp = readIntField(findResourceClass("dimen"), "dimen_525dp");
        public static final int dimen_526dp = readIntField(findResourceClass("dimen"), "dimen_526dp");
        public static final int dimen_527dp = readIntField(findResourceClass("dimen"), "dimen_527dp");
        public static final int dimen_528dp = readIntField(findResourceClass("dimen"), "dimen_528dp");
        public static final int dimen_529dp = readIntField(findResourceClass("dimen"), "dimen_529dp");
        public static final int dimen_52_5dp = readIntField(findResourceClass("dimen"), "dimen_52_5dp");
        public static final int dimen_52dp = readIntField(findResourceClass("dimen"), "dimen_52dp");
        public static final int dimen_52sp = readIntField(findResourceClass("dimen"), "dimen_52sp");
        public static final int dimen_530dp = readIntField(findResourceClass("dimen"), "dimen_530dp");
        public static final int dimen_531dp = readIntField(findResourceClass("dimen"), "dimen_531dp");
        public static final int dimen_532dp = readIntField(findResourceClass("dimen"), "dimen_532dp");
        public static final int dimen_533dp = readIntField(findResourceClass("dimen"), "dimen_533dp");
        public static final int dimen_534dp = readIntField(findResourceClass("dimen"), "dimen_534dp");
        public static final int dimen_535dp = readIntField(findResourceClass("dimen"), "dimen_535dp");
        public static final int dimen_536dp = readIntField(findResourceClass("dimen"), "dimen_536dp");
        public static final int dimen_537dp = readIntField(findResourceClass("dimen"), "dimen_537dp");
        public static final int dimen_538dp = readIntField(findResourceClass("dimen"), "dimen_538dp");
        public static final int dimen_539dp = readIntField(findResourceClass("dimen"), "dimen_539dp");
        public static final int dimen_53dp = readIntField(findResourceClass("dimen"), "dimen_53dp");
        public static final int dimen_53sp = readIntField(findResourceClass("dimen"), "dimen_53sp");
        public static final int dimen_540dp = readIntField(findResourceClass("dimen"), "dimen_540dp");
        public static final int dimen_541dp = readIntField(findResourceClass("dimen"), "dimen_541dp");
        public static final int dimen_542dp = readIntField(findResourceClass("dimen"), "dimen_542dp");
        public static final int dimen_543dp = readIntField(findResourceClass("dimen"), "dimen_543dp");
        public static final int dimen_544dp = readIntField(findResourceClass("dimen"), "dimen_544dp");
        public static final int dimen_545dp = readIntField(findResourceClass("dimen"), "dimen_545dp");
        public static final int dimen_546dp = readIntField(findResourceClass("dimen"), "dimen_546dp");
        public static final int dimen_547dp = readIntField(findResourceClass("dimen"), "dimen_547dp");
        public static final int dimen_548dp = readIntField(findResourceClass("dimen"), "dimen_548dp");
        public static final int dimen_549dp = readIntField(findResourceClass("dimen"), "dimen_549dp");
        public static final int dimen_54dp = readIntField(findResourceClass("dimen"), "dimen_54dp");
        public static final int dimen_54sp = readIntField(findResourceClass("dimen"), "dimen_54sp");
        public static final int dimen_550dp = readIntField(findResourceClass("dimen"), "dimen_550dp");
        public static final int dimen_551dp = readIntField(findResourceClass("dimen"), "dimen_551dp");
        public static final int dimen_552dp = readIntField(findResourceClass("dimen"), "dimen_552dp");
        public static final int dimen_553dp = readIntField(findResourceClass("dimen"), "dimen_553dp");
        public static final int dimen_554dp = readIntField(findResourceClass("dimen"), "dimen_554dp");
        public static final int dimen_555dp = readIntField(findResourceClass("dimen"), "dimen_555dp");
        public static final int dimen_556dp = readIntField(findResourceClass("dimen"), "dimen_556dp");
        public static final int dimen_557dp = readIntField(findResourceClass("dimen"), "dimen_557dp");
        public static final int dimen_558dp = readIntField(findResourceClass("dimen"), "dimen_558dp");
        public static final int dimen_559dp = readIntField(findResourceClass("dimen"), "dimen_559dp");
        public static final int dimen_55dp = readIntField(findResourceClass("dimen"), "dimen_55dp");
        public static final int dimen_55sp = readIntField(findResourceClass("dimen"), "dimen_55sp");
        public static final int dimen_560dp = readIntField(findResourceClass("dimen"), "dimen_560dp");
        public static final int dimen_561dp = readIntField(findResourceClass("dimen"), "dimen_561dp");
        public static final int dimen_562dp = readIntField(findResourceClass("dimen"), "dimen_562dp");
        public static final int dimen_563dp = readIntField(findResourceClass("dimen"), "dimen_563dp");
        public static final int dimen_564dp = readIntField(findResourceClass("dimen"), "dimen_564dp");
        public static final int dimen_565dp = readIntField(findResourceClass("dimen"), "dimen_565dp");
        public static final int dimen_566dp = readIntField(findResourceClass("dimen"), "dimen_566dp");
        public static final int dimen_567dp = readIntField(findResourceClass("dimen"), "dimen_567dp");
        public static final int dimen_568dp = readIntField(findResourceClass("dimen"), "dimen_568dp");
        public static final int dimen_569dp = readIntField(findResourceClass("dimen"), "dimen_569dp");
        public static final int dimen_56dp = readIntField(findResourceClass("dimen"), "dimen_56dp");
        public static final int dimen_56sp = readIntField(findResourceClass("dimen"), "dimen_56sp");
        public static final int dimen_570dp = readIntField(findResourceClass("dimen"), "dimen_570dp");
        public static final int dimen_571dp = readIntField(findResourceClass("dimen"), "dimen_571dp");
        public static final int dimen_572dp = readIntField(findResourceClass("dimen"), "dimen_572dp");
        public static final int dimen_573dp = readIntField(findResourceClass("dimen"), "dimen_573dp");
        public static final int dimen_574dp = readIntField(findResourceClass("dimen"), "dimen_574dp");
        public static final int dimen_575dp = readIntField(findResourceClass("dimen"), "dimen_575dp");
        public static final int dimen_576dp = readIntField(findResourceClass("dimen"), "dimen_576dp");
        public static final int dimen_577dp = readIntField(findResourceClass("dimen"), "dimen_577dp");
        public static final int dimen_578dp = readIntField(findResourceClass("dimen"), "dimen_578dp");
        public static final int dimen_579dp = readIntField(findResourceClass("dimen"), "dimen_579dp");
        public static final int dimen_57dp = readIntField(findResourceClass("dimen"), "dimen_57dp");
        public static final int dimen_57sp = readIntField(findResourceClass("dimen"), "dimen_57sp");
        public static final int dimen_580dp = readIntField(findResourceClass("dimen"), "dimen_580dp");
        public static final int dimen_581dp = readIntField(findResourceClass("dimen"), "dimen_581dp");
        public static final int dimen_582dp = readIntField(findResourceClass("dimen"), "dimen_582dp");
        public static final int dimen_583dp = readIntField(findResourceClass("dimen"), "dimen_583dp");
        public static final int dimen_584dp = readIntField(findResourceClass("dimen"), "dimen_584dp");
        public static final int dimen_585dp = readIntField(findResourceClass("dimen"), "dimen_585dp");
        public static final int dimen_586dp = readIntField(findResourceClass("dimen"), "dimen_586dp");
        public static final int dimen_587dp = readIntField(findResourceClass("dimen"), "dimen_587dp");
        public static final int dimen_588dp = readIntField(findResourceClass("dimen"), "dimen_588dp");
        public static final int dimen_589dp = readIntField(findResourceClass("dimen"), "dimen_589dp");
        public static final int dimen_58dp = readIntField(findResourceClass("dimen"), "dimen_58dp");
        public static final int dimen_58sp = readIntField(findResourceClass("dimen"), "dimen_58sp");
        public static final int dimen_590dp = readIntField(findResourceClass("dimen"), "dimen_590dp");
        public static final int dimen_591dp = readIntField(findResourceClass("dimen"), "dimen_591dp");
        public static final int dimen_592dp = readIntField(findResourceClass("dimen"), "dimen_592dp");
        public static final int dimen_593dp = readIntField(findResourceClass("dimen"), "dimen_593dp");
        public static final int dimen_594dp = readIntField(findResourceClass("dimen"), "dimen_594dp");
        public static final int dimen_595dp = readIntField(findResourceClass("dimen"), "dimen_595dp");
        public static final int dimen_596dp = readIntField(findResourceClass("dimen"), "dimen_596dp");
        public static final int dimen_597dp = readIntField(findResourceClass("dimen"), "dimen_597dp");
        public static final int dimen_598dp = readIntField(findResourceClass("dimen"), "dimen_598dp");
        public static final int dimen_599dp = readIntField(findResourceClass("dimen"), "dimen_599dp");
        public static final int dimen_59dp = readIntField(findResourceClass("dimen"), "dimen_59dp");
        public static final int dimen_59sp = readIntField(findResourceClass("dimen"), "dimen_59sp");
        /**
         * dimen_5dp and dimen_5sp come only after every dimen_5 entry with more digits, matching
         * dimen_3dp and dimen_4dp above.
         */
        public static final int dimen_5dp = readIntField(findResourceClass("dimen"), "dimen_5dp");
        public static final int dimen_5sp = readIntField(findResourceClass("dimen"), "dimen_5sp");
        public static final int dimen_600dp = readIntField(findResourceClass("dimen"), "dimen_600dp");
        public static final int dimen_601dp = readIntField(findResourceClass("dimen"), "dimen_601dp");
        public static final int dimen_602dp = readIntField(findResourceClass("dimen"), "dimen_602dp");
        public static final int dimen_603dp = readIntField(findResourceClass("dimen"), "dimen_603dp");
        public static final int dimen_604dp = readIntField(findResourceClass("dimen"), "dimen_604dp");
        /**
         * This is the last initializer to run. A field added below it still runs after every field
         * above, and a lookup failure there still takes down every Dimen field, because all of
         * them belong to the one class initialization.
         */
        public static final int dimen_605dp = readIntField(findResourceClass("dimen"), "dimen_605dp");

            /**
             * Holder for resource identifiers that are resolved at run time by name rather than written in as
             * literal numbers. Each group of identifiers sits in its own nested class, and each nested class
             * is initialized on its own.
             */

        // Dimension resource ids, looked up by name when the class is loaded.
        /**
         * The field name comes from the resource name by dropping each underscore and upper-casing
         * the letter after it. For example, "dimen_606dp" becomes dimen606dp, and
         * "album_bottom_marginright" becomes albumBottomMarginright, with the inner "r" left lower
         * case because the resource name has no underscore there. A field name and its string must
         * stay paired. Renaming only one of them leaves the field pointing at a different
         * resource, or at none.
         */
        public static final int dimen606dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_606dp");
        /**
         * Each initializer calls findResourceClass again with the same argument and does not reuse
         * the class found for the line above. Each field's value depends only on its own two
         * calls.
         */
        public static final int dimen607dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_607dp");
        public static final int dimen608dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_608dp");
        public static final int dimen609dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_609dp");
        /**
         * These values are read by method calls, so the fields are not constant variables in the
         * Java sense. A caller compiled against this class reads the field when it runs rather
         * than keeping a copied number, and the fields cannot serve as switch case labels.
         */
        public static final int dimen60dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_60dp");
        /**
         * The list follows the plain character order of the resource names, not numeric order.
         * "dimen_609dp" comes before "dimen_60dp" because '9' sorts before 'd', and "dimen_60dp"
         * comes before "dimen_60sp" because 'd' sorts before 's'. No initializer reads another
         * field, so the order does not change any value. It only keeps each name easy to find and
         * makes an accidental duplicate field show up next to its twin.
         */
        public static final int dimen60sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_60sp");
        public static final int dimen610dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_610dp");
        public static final int dimen611dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_611dp");
        public static final int dimen612dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_612dp");
        public static final int dimen613dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_613dp");
        public static final int dimen614dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_614dp");
        public static final int dimen615dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_615dp");
        public static final int dimen616dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_616dp");
        public static final int dimen617dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_617dp");
        public static final int dimen618dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_618dp");
        public static final int dimen619dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_619dp");
        /**
         * The same character order puts the two-digit names after every three-digit name that
         * shares their prefix. "dimen_619dp" comes before "dimen_61dp", and "dimen_61dp" before
         * "dimen_61sp".
         */
        public static final int dimen61dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_61dp");
        public static final int dimen61sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_61sp");
        public static final int dimen620dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_620dp");
        public static final int dimen621dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_621dp");
        public static final int dimen622dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_622dp");
        public static final int dimen623dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_623dp");
        public static final int dimen624dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_624dp");
        public static final int dimen625dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_625dp");
        public static final int dimen626dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_626dp");
        public static final int dimen627dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_627dp");
        public static final int dimen628dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_628dp");
        public static final int dimen629dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_629dp");
        public static final int dimen62dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_62dp");
        public static final int dimen62sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_62sp");
        public static final int dimen630dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_630dp");
        public static final int dimen631dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_631dp");
        public static final int dimen632dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_632dp");
        public static final int dimen633dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_633dp");
        public static final int dimen634dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_634dp");
        public static final int dimen635dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_635dp");
        public static final int dimen636dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_636dp");
        public static final int dimen637dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_637dp");
        public static final int dimen638dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_638dp");
        public static final int dimen639dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_639dp");
        public static final int dimen63dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_63dp");
        public static final int dimen63sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_63sp");
        public static final int dimen640dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_640dp");
        public static final int dimen641dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_641dp");
        public static final int dimen642dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_642dp");
        public static final int dimen643dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_643dp");
        public static final int dimen644dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_644dp");
        public static final int dimen645dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_645dp");
        public static final int dimen646dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_646dp");
        public static final int dimen647dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_647dp");
        public static final int dimen648dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_648dp");
        public static final int dimen649dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_649dp");
        public static final int dimen64dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_64dp");
        public static final int dimen64sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_64sp");
        public static final int dimen650dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_650dp");
        public static final int dimen651dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_651dp");
        public static final int dimen652dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_652dp");
        public static final int dimen653dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_653dp");
        public static final int dimen654dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_654dp");
        public static final int dimen655dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_655dp");
        public static final int dimen656dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_656dp");
        public static final int dimen657dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_657dp");
        public static final int dimen658dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_658dp");
        public static final int dimen659dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_659dp");
        public static final int dimen65dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_65dp");
        public static final int dimen65sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_65sp");
        public static final int dimen660dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_660dp");
        public static final int dimen661dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_661dp");
        public static final int dimen662dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_662dp");
        public static final int dimen663dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_663dp");
        public static final int dimen664dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_664dp");
        public static final int dimen665dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_665dp");
        public static final int dimen666dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_666dp");
        public static final int dimen667dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_667dp");
        public static final int dimen668dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_668dp");
        public static final int dimen669dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_669dp");
        public static final int dimen66dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_66dp");
        public static final int dimen66sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_66sp");
        public static final int dimen670dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_670dp");
        public static final int dimen671dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_671dp");
        public static final int dimen672dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_672dp");
        public static final int dimen673dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_673dp");
        public static final int dimen674dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_674dp");
        public static final int dimen675dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_675dp");
        public static final int dimen676dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_676dp");
        public static final int dimen677dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_677dp");
        public static final int dimen678dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_678dp");
        public static final int dimen679dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_679dp");
        public static final int dimen67dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_67dp");
        public static final int dimen67sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_67sp");
        public static final int dimen680dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_680dp");
        public static final int dimen681dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_681dp");
        public static final int dimen682dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_682dp");
        public static final int dimen683dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_683dp");
        public static final int dimen684dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_684dp");
        public static final int dimen685dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_685dp");
        public static final int dimen686dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_686dp");
        public static final int dimen687dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_687dp");
        public static final int dimen688dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_688dp");
        public static final int dimen689dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_689dp");
        public static final int dimen68dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_68dp");
        public static final int dimen68sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_68sp");
        public static final int dimen690dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_690dp");
        public static final int dimen691dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_691dp");
        public static final int dimen692dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_692dp");
        public static final int dimen693dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_693dp");
        public static final int dimen694dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_694dp");
        public static final int dimen695dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_695dp");
        public static final int dimen696dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_696dp");
        public static final int dimen697dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_697dp");
        public static final int dimen698dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_698dp");
        public static final int dimen699dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_699dp");
        public static final int dimen69dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_69dp");
        public static final int dimen69sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_69sp");
        /**
         * An underscore between two digits cannot simply be dropped, because "dimen_6_7dp" would
         * then read like "dimen_67dp", which is a separate entry at dimen67dp. Here the inner
         * underscore is written as "Point", giving dimen6Point7dp and keeping the two names apart.
         * The string still carries the underscore exactly as the resource is named.
         */
        public static final int dimen6Point7dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_6_7dp");
        /**
         * '_' sorts before 'd', so "dimen_6_7dp" comes before "dimen_6dp". Both come after
         * "dimen_69sp" because '9' sorts before '_'.
         */
        public static final int dimen6dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_6dp");
        public static final int dimen6sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_6sp");
        public static final int dimen700dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_700dp");
        public static final int dimen701dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_701dp");
        public static final int dimen702dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_702dp");
        public static final int dimen703dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_703dp");
        public static final int dimen704dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_704dp");
        public static final int dimen705dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_705dp");
        public static final int dimen706dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_706dp");
        public static final int dimen707dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_707dp");
        public static final int dimen708dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_708dp");
        public static final int dimen709dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_709dp");
        public static final int dimen70dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_70dp");
        public static final int dimen70sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_70sp");
        public static final int dimen710dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_710dp");
        public static final int dimen711dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_711dp");
        public static final int dimen712dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_712dp");
        public static final int dimen713dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_713dp");
        public static final int dimen714dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_714dp");
        public static final int dimen715dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_715dp");
        public static final int dimen716dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_716dp");
        public static final int dimen717dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_717dp");
        public static final int dimen718dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_718dp");
        public static final int dimen719dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_719dp");
        public static final int dimen71dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_71dp");
        public static final int dimen71sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_71sp");
        public static final int dimen720dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_720dp");
        public static final int dimen721dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_721dp");
        public static final int dimen722dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_722dp");
        public static final int dimen723dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_723dp");
        public static final int dimen724dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_724dp");
        public static final int dimen725dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_725dp");
        public static final int dimen726dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_726dp");
        public static final int dimen727dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_727dp");
        public static final int dimen728dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_728dp");
        public static final int dimen729dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_729dp");
        public static final int dimen72dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_72dp");
        public static final int dimen72sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_72sp");
        public static final int dimen730dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_730dp");
        public static final int dimen731dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_731dp");
        public static final int dimen732dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_732dp");
        public static final int dimen733dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_733dp");
        public static final int dimen734dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_734dp");
        public static final int dimen735dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_735dp");
        public static final int dimen736dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_736dp");
        public static final int dimen737dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_737dp");
        public static final int dimen738dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_738dp");
        public static final int dimen739dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_739dp");
        public static final int dimen73dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_73dp");
        public static final int dimen73sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_73sp");
        public static final int dimen740dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_740dp");
        public static final int dimen741dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_741dp");
        public static final int dimen742dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_742dp");
        public static final int dimen743dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_743dp");
        public static final int dimen744dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_744dp");
        public static final int dimen745dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_745dp");
        public static final int dimen746dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_746dp");
        public static final int dimen747dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_747dp");
        public static final int dimen748dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_748dp");
        public static final int dimen749dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_749dp");
        public static final int dimen74dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_74dp");
        public static final int dimen74sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_74sp");
        public static final int dimen750dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_750dp");
        public static final int dimen751dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_751dp");
        public static final int dimen752dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_752dp");
        public static final int dimen753dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_753dp");
        public static final int dimen754dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_754dp");
        public static final int dimen755dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_755dp");
        public static final int dimen756dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_756dp");
        public static final int dimen757dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_757dp");
        public static final int dimen758dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_758dp");
        public static final int dimen759dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_759dp");
        public static final int dimen75dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_75dp");
        public static final int dimen75sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_75sp");
        public static final int dimen760dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_760dp");
        public static final int dimen761dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_761dp");
        public static final int dimen762dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_762dp");
        public static final int dimen763dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_763dp");
        public static final int dimen764dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_764dp");
        public static final int dimen765dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_765dp");
        public static final int dimen766dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_766dp");
        public static final int dimen767dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_767dp");
        public static final int dimen768dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_768dp");
        public static final int dimen769dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_769dp");
        public static final int dimen76dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_76dp");
        public static final int dimen76sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_76sp");
        public static final int dimen770dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_770dp");
        public static final int dimen771dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_771dp");
        public static final int dimen772dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_772dp");
        public static final int dimen773dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_773dp");
        public static final int dimen774dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_774dp");
        public static final int dimen775dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_775dp");
        public static final int dimen776dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_776dp");
        public static final int dimen777dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_777dp");
        public static final int dimen778dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_778dp");
        public static final int dimen779dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_779dp");
        public static final int dimen77dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_77dp");
        public static final int dimen77sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_77sp");
        public static final int dimen780dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_780dp");
        public static final int dimen781dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_781dp");
        public static final int dimen782dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_782dp");
        public static final int dimen783dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_783dp");
        public static final int dimen784dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_784dp");
        public static final int dimen785dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_785dp");
        public static final int dimen786dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_786dp");
        public static final int dimen787dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_787dp");
        public static final int dimen788dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_788dp");
        public static final int dimen789dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_789dp");
        public static final int dimen78dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_78dp");
        public static final int dimen78sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_78sp");
        public static final int dimen790dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_790dp");
        public static final int dimen791dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_791dp");
        public static final int dimen792dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_792dp");
        public static final int dimen793dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_793dp");
        public static final int dimen794dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_794dp");
        public static final int dimen795dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_795dp");
        public static final int dimen796dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_796dp");
        public static final int dimen797dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_797dp");
        public static final int dimen798dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_798dp");
        public static final int dimen799dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_799dp");
        public static final int dimen79dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_79dp");
        public static final int dimen79sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_79sp");
        /**
         * Single-digit names follow the same rule as the others. "dimen_7dp" comes after every
         * "dimen_7" name that has a second digit, and just before "dimen_7sp".
         */
        public static final int dimen7dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_7dp");
        public static final int dimen7sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_7sp");
        /**
         * From here the numbers run on with three digits while a "dimen_8x" two-digit pair follows
         * each group of ten. "dimen_809dp" comes before "dimen_80dp" and "dimen_80sp", so a new
         * entry goes wherever its full string falls in character order, not by its number.
         */
        public static final int dimen800dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_800dp");
        public static final int dimen801dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_801dp");
        public static final int dimen802dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_802dp");
        public static final int dimen803dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_803dp");
        public static final int dimen804dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_804dp");
        public static final int dimen805dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_805dp");
        public static final int dimen806dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_806dp");
        public static final int dimen807dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_807dp");
        public static final int dimen808dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_808dp");
        public static final int dimen809dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_809dp");
        public static final int dimen80dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_80dp");
        public static final int dimen80sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_80sp");
        public static final int dimen810dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_810dp");
        public static final int dimen811dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_811dp");
        public static final int dimen812dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_812dp");
        public static final int dimen813dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_813dp");
        public static final int dimen814dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_814dp");
        public static final int dimen815dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_815dp");
        public static final int dimen816dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_816dp");
        public static final int dimen817dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_817dp");
        public static final int dimen818dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_818dp");
        public static final int dimen819dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_819dp");
        public static final int dimen81dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_81dp");
        public static final int dimen81sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_81sp");
        public static final int dimen820dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_820dp");
        public static final int dimen821dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_821dp");
        public static final int dimen822dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_822dp");
        public static final int dimen823dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_823dp");
        public static final int dimen824dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_824dp");
        public static final int dimen825dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_825dp");
        public static final int dimen826dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_826dp");
        public static final int dimen827dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_827dp");
        public static final int dimen828dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_828dp");
        public static final int dimen829dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_829dp");
        public static final int dimen82dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_82dp");
        public static final int dimen82sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_82sp");
        public static final int dimen830dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_830dp");
        public static final int dimen831dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_831dp");
        public static final int dimen832dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_832dp");
        public static final int dimen833dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_833dp");
        public static final int dimen834dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_834dp");
        public static final int dimen835dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_835dp");
        public static final int dimen836dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_836dp");
        public static final int dimen837dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_837dp");
        public static final int dimen838dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_838dp");
        public static final int dimen839dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_839dp");
        public static final int dimen83dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_83dp");
        public static final int dimen83sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_83sp");
        /**
         * This is the last entry in the list. A name added after it, or anywhere above, needs the
         * same two-part form: the shared directory constant plus the exact resource name as a
         * string. It is looked up during the same one-time initialization of Dimen as all the
         * others.
         */
        public static final int dimen840dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_840dp");

            /**
             * 资源id
             */

	/**
	 * Dimen holds one int per "dimen" key. None of these fields is a compile-time constant,
	 * because each is set by a method call. So they cannot serve as case labels in a switch.
	 * Reading any of them from another class also triggers Dimen's initialization rather than
	 * being inlined. On that first use the JVM runs every initializer below once, in textual
	 * order, under its class-initialization lock, so all the lookups happen together and other
	 * threads wait until they finish. If any initializer throws, Dimen fails to initialize. The
	 * first access then gets ExceptionInInitializerError and later accesses get
	 * NoClassDefFoundError, so one failing key makes every field here unreachable.
	 */
        // dimen
        public static final int dimen841dp = readIntField(findResourceClass("dimen"), "dimen_841dp");
        /**
         * Fields are ordered by plain character-by-character comparison of their key strings, not
         * by numeric value. Keeping that order when adding a key makes its place predictable and
         * shows quickly whether the key is already present. A second field with the same key would
         * only pass the same string again under another name.
         */
        public static final int dimen842dp = readIntField(findResourceClass("dimen"), "dimen_842dp");
        public static final int dimen843dp = readIntField(findResourceClass("dimen"), "dimen_843dp");
        public static final int dimen844dp = readIntField(findResourceClass("dimen"), "dimen_844dp");
        public static final int dimen845dp = readIntField(findResourceClass("dimen"), "dimen_845dp");
        public static final int dimen846dp = readIntField(findResourceClass("dimen"), "dimen_846dp");
        public static final int dimen847dp = readIntField(findResourceClass("dimen"), "dimen_847dp");
        public static final int dimen848dp = readIntField(findResourceClass("dimen"), "dimen_848dp");
        public static final int dimen849dp = readIntField(findResourceClass("dimen"), "dimen_849dp");
        /**
         * "dimen_84dp" comes after "dimen_849dp" because after the shared "dimen_84" the next
         * characters are '9' (0x39) and 'd' (0x64). So every three-digit "dimen_84x" key sorts
         * first, then "dimen_84dp", then "dimen_84sp", since 'd' < 's'.
         */
        public static final int dimen84dp = readIntField(findResourceClass("dimen"), "dimen_84dp");
        /**
         * A dp key and an sp key with the same number are separate strings and separate fields.
         * dimen84dp and dimen84sp each pass their own key.
         */
        public static final int dimen84sp = readIntField(findResourceClass("dimen"), "dimen_84sp");
        public static final int dimen850dp = readIntField(findResourceClass("dimen"), "dimen_850dp");
        public static final int dimen851dp = readIntField(findResourceClass("dimen"), "dimen_851dp");
        public static final int dimen852dp = readIntField(findResourceClass("dimen"), "dimen_852dp");
        public static final int dimen853dp = readIntField(findResourceClass("dimen"), "dimen_853dp");
        public static final int dimen854dp = readIntField(findResourceClass("dimen"), "dimen_854dp");
        public static final int dimen855dp = readIntField(findResourceClass("dimen"), "dimen_855dp");
        public static final int dimen856dp = readIntField(findResourceClass("dimen"), "dimen_856dp");
        public static final int dimen857dp = readIntField(findResourceClass("dimen"), "dimen_857dp");
        public static final int dimen858dp = readIntField(findResourceClass("dimen"), "dimen_858dp");
        public static final int dimen859dp = readIntField(findResourceClass("dimen"), "dimen_859dp");
        public static final int dimen85dp = readIntField(findResourceClass("dimen"), "dimen_85dp");
        public static final int dimen85sp = readIntField(findResourceClass("dimen"), "dimen_85sp");
        public static final int dimen860dp = readIntField(findResourceClass("dimen"), "dimen_860dp");
        public static final int dimen861dp = readIntField(findResourceClass("dimen"), "dimen_861dp");
        public static final int dimen862dp = readIntField(findResourceClass("dimen"), "dimen_862dp");
        public static final int dimen863dp = readIntField(findResourceClass("dimen"), "dimen_863dp");
        public static final int dimen864dp = readIntField(findResourceClass("dimen"), "dimen_864dp");
        public static final int dimen865dp = readIntField(findResourceClass("dimen"), "dimen_865dp");
        public static final int dimen866dp = readIntField(findResourceClass("dimen"), "dimen_866dp");
        public static final int dimen867dp = readIntField(findResourceClass("dimen"), "dimen_867dp");
        public static final int dimen868dp = readIntField(findResourceClass("dimen"), "dimen_868dp");
        public static final int dimen869dp = readIntField(findResourceClass("dimen"), "dimen_869dp");
        public static final int dimen86dp = readIntField(findResourceClass("dimen"), "dimen_86dp");
        public static final int dimen86sp = readIntField(findResourceClass("dimen"), "dimen_86sp");
        public static final int dimen870dp = readIntField(findResourceClass("dimen"), "dimen_870dp");
        public static final int dimen871dp = readIntField(findResourceClass("dimen"), "dimen_871dp");
        public static final int dimen872dp = readIntField(findResourceClass("dimen"), "dimen_872dp");
        public static final int dimen873dp = readIntField(findResourceClass("dimen"), "dimen_873dp");
        public static final int dimen874dp = readIntField(findResourceClass("dimen"), "dimen_874dp");
        public static final int dimen875dp = readIntField(findResourceClass("dimen"), "dimen_875dp");
        public static final int dimen876dp = readIntField(findResourceClass("dimen"), "dimen_876dp");
        public static final int dimen877dp = readIntField(findResourceClass("dimen"), "dimen_877dp");
        public static final int dimen878dp = readIntField(findResourceClass("dimen"), "dimen_878dp");
        public static final int dimen879dp = readIntField(findResourceClass("dimen"), "dimen_879dp");
        public static final int dimen87dp = readIntField(findResourceClass("dimen"), "dimen_87dp");
        public static final int dimen87sp = readIntField(findResourceClass("dimen"), "dimen_87sp");
        public static final int dimen880dp = readIntField(findResourceClass("dimen"), "dimen_880dp");
        public static final int dimen881dp = readIntField(findResourceClass("dimen"), "dimen_881dp");
        public static final int dimen882dp = readIntField(findResourceClass("dimen"), "dimen_882dp");
        public static final int dimen883dp = readIntField(findResourceClass("dimen"), "dimen_883dp");
        public static final int dimen884dp = readIntField(findResourceClass("dimen"), "dimen_884dp");
        public static final int dimen885dp = readIntField(findResourceClass("dimen"), "dimen_885dp");
        public static final int dimen886dp = readIntField(findResourceClass("dimen"), "dimen_886dp");
        public static final int dimen887dp = readIntField(findResourceClass("dimen"), "dimen_887dp");
        public static final int dimen888dp = readIntField(findResourceClass("dimen"), "dimen_888dp");
        public static final int dimen889dp = readIntField(findResourceClass("dimen"), "dimen_889dp");
        public static final int dimen88dp = readIntField(findResourceClass("dimen"), "dimen_88dp");
        public static final int dimen88sp = readIntField(findResourceClass("dimen"), "dimen_88sp");
        public static final int dimen890dp = readIntField(findResourceClass("dimen"), "dimen_890dp");
        public static final int dimen891dp = readIntField(findResourceClass("dimen"), "dimen_891dp");
        public static final int dimen892dp = readIntField(findResourceClass("dimen"), "dimen_892dp");
        public static final int dimen893dp = readIntField(findResourceClass("dimen"), "dimen_893dp");
        public static final int dimen894dp = readIntField(findResourceClass("dimen"), "dimen_894dp");
        public static final int dimen895dp = readIntField(findResourceClass("dimen"), "dimen_895dp");
        public static final int dimen896dp = readIntField(findResourceClass("dimen"), "dimen_896dp");
        public static final int dimen897dp = readIntField(findResourceClass("dimen"), "dimen_897dp");
        public static final int dimen898dp = readIntField(findResourceClass("dimen"), "dimen_898dp");
        public static final int dimen899dp = readIntField(findResourceClass("dimen"), "dimen_899dp");
        public static final int dimen89dp = readIntField(findResourceClass("dimen"), "dimen_89dp");
        public static final int dimen89sp = readIntField(findResourceClass("dimen"), "dimen_89sp");
        /**
         * "dimen_8dp" sits after "dimen_89sp" because '9' sorts before 'd' after the shared
         * "dimen_8". It sits before "dimen_900dp" because "dimen_8" sorts before "dimen_9".
         */
        public static final int dimen8dp = readIntField(findResourceClass("dimen"), "dimen_8dp");
        public static final int dimen8sp = readIntField(findResourceClass("dimen"), "dimen_8sp");
        public static final int dimen900dp = readIntField(findResourceClass("dimen"), "dimen_900dp");
        public static final int dimen901dp = readIntField(findResourceClass("dimen"), "dimen_901dp");
        public static final int dimen902dp = readIntField(findResourceClass("dimen"), "dimen_902dp");
        public static final int dimen903dp = readIntField(findResourceClass("dimen"), "dimen_903dp");
        public static final int dimen904dp = readIntField(findResourceClass("dimen"), "dimen_904dp");
        public static final int dimen905dp = readIntField(findResourceClass("dimen"), "dimen_905dp");
        public static final int dimen906dp = readIntField(findResourceClass("dimen"), "dimen_906dp");
        public static final int dimen907dp = readIntField(findResourceClass("dimen"), "dimen_907dp");
        public static final int dimen908dp = readIntField(findResourceClass("dimen"), "dimen_908dp");
        public static final int dimen909dp = readIntField(findResourceClass("dimen"), "dimen_909dp");
        public static final int dimen90dp = readIntField(findResourceClass("dimen"), "dimen_90dp");
        public static final int dimen90sp = readIntField(findResourceClass("dimen"), "dimen_90sp");
        public static final int dimen910dp = readIntField(findResourceClass("dimen"), "dimen_910dp");
        public static final int dimen911dp = readIntField(findResourceClass("dimen"), "dimen_911dp");
        public static final int dimen912dp = readIntField(findResourceClass("dimen"), "dimen_912dp");
        public static final int dimen913dp = readIntField(findResourceClass("dimen"), "dimen_913dp");
        public static final int dimen914dp = readIntField(findResourceClass("dimen"), "dimen_914dp");
        public static final int dimen915dp = readIntField(findResourceClass("dimen"), "dimen_915dp");
        public static final int dimen916dp = readIntField(findResourceClass("dimen"), "dimen_916dp");
        public static final int dimen917dp = readIntField(findResourceClass("dimen"), "dimen_917dp");
        public static final int dimen918dp = readIntField(findResourceClass("dimen"), "dimen_918dp");
        public static final int dimen919dp = readIntField(findResourceClass("dimen"), "dimen_919dp");
        public static final int dimen91dp = readIntField(findResourceClass("dimen"), "dimen_91dp");
        public static final int dimen91sp = readIntField(findResourceClass("dimen"), "dimen_91sp");
        public static final int dimen920dp = readIntField(findResourceClass("dimen"), "dimen_920dp");
        public static final int dimen921dp = readIntField(findResourceClass("dimen"), "dimen_921dp");
        public static final int dimen922dp = readIntField(findResourceClass("dimen"), "dimen_922dp");
        public static final int dimen923dp = readIntField(findResourceClass("dimen"), "dimen_923dp");
        public static final int dimen924dp = readIntField(findResourceClass("dimen"), "dimen_924dp");
        public static final int dimen925dp = readIntField(findResourceClass("dimen"), "dimen_925dp");
        public static final int dimen926dp = readIntField(findResourceClass("dimen"), "dimen_926dp");
        public static final int dimen927dp = readIntField(findResourceClass("dimen"), "dimen_927dp");
        public static final int dimen928dp = readIntField(findResourceClass("dimen"), "dimen_928dp");
        public static final int dimen929dp = readIntField(findResourceClass("dimen"), "dimen_929dp");
        public static final int dimen92dp = readIntField(findResourceClass("dimen"), "dimen_92dp");
        public static final int dimen92sp = readIntField(findResourceClass("dimen"), "dimen_92sp");
        public static final int dimen930dp = readIntField(findResourceClass("dimen"), "dimen_930dp");
        public static final int dimen931dp = readIntField(findResourceClass("dimen"), "dimen_931dp");
        public static final int dimen932dp = readIntField(findResourceClass("dimen"), "dimen_932dp");
        public static final int dimen933dp = readIntField(findResourceClass("dimen"), "dimen_933dp");
        public static final int dimen934dp = readIntField(findResourceClass("dimen"), "dimen_934dp");
        public static final int dimen935dp = readIntField(findResourceClass("dimen"), "dimen_935dp");
        public static final int dimen936dp = readIntField(findResourceClass("dimen"), "dimen_936dp");
        public static final int dimen937dp = readIntField(findResourceClass("dimen"), "dimen_937dp");
        public static final int dimen938dp = readIntField(findResourceClass("dimen"), "dimen_938dp");
        public static final int dimen939dp = readIntField(findResourceClass("dimen"), "dimen_939dp");
        public static final int dimen93dp = readIntField(findResourceClass("dimen"), "dimen_93dp");
        public static final int dimen93sp = readIntField(findResourceClass("dimen"), "dimen_93sp");
        public static final int dimen940dp = readIntField(findResourceClass("dimen"), "dimen_940dp");
        public static final int dimen941dp = readIntField(findResourceClass("dimen"), "dimen_941dp");
        public static final int dimen942dp = readIntField(findResourceClass("dimen"), "dimen_942dp");
        public static final int dimen943dp = readIntField(findResourceClass("dimen"), "dimen_943dp");
        public static final int dimen944dp = readIntField(findResourceClass("dimen"), "dimen_944dp");
        public static final int dimen945dp = readIntField(findResourceClass("dimen"), "dimen_945dp");
        public static final int dimen946dp = readIntField(findResourceClass("dimen"), "dimen_946dp");
        public static final int dimen947dp = readIntField(findResourceClass("dimen"), "dimen_947dp");
        public static final int dimen948dp = readIntField(findResourceClass("dimen"), "dimen_948dp");
        public static final int dimen949dp = readIntField(findResourceClass("dimen"), "dimen_949dp");
        public static final int dimen94dp = readIntField(findResourceClass("dimen"), "dimen_94dp");
        public static final int dimen94sp = readIntField(findResourceClass("dimen"), "dimen_94sp");
        public static final int dimen950dp = readIntField(findResourceClass("dimen"), "dimen_950dp");
        public static final int dimen951dp = readIntField(findResourceClass("dimen"), "dimen_951dp");
        public static final int dimen952dp = readIntField(findResourceClass("dimen"), "dimen_952dp");
        public static final int dimen953dp = readIntField(findResourceClass("dimen"), "dimen_953dp");
        public static final int dimen954dp = readIntField(findResourceClass("dimen"), "dimen_954dp");
        public static final int dimen955dp = readIntField(findResourceClass("dimen"), "dimen_955dp");
        public static final int dimen956dp = readIntField(findResourceClass("dimen"), "dimen_956dp");
        public static final int dimen957dp = readIntField(findResourceClass("dimen"), "dimen_957dp");
        public static final int dimen958dp = readIntField(findResourceClass("dimen"), "dimen_958dp");
        public static final int dimen959dp = readIntField(findResourceClass("dimen"), "dimen_959dp");
        public static final int dimen95dp = readIntField(findResourceClass("dimen"), "dimen_95dp");
        public static final int dimen95sp = readIntField(findResourceClass("dimen"), "dimen_95sp");
        public static final int dimen960dp = readIntField(findResourceClass("dimen"), "dimen_960dp");
        public static final int dimen961dp = readIntField(findResourceClass("dimen"), "dimen_961dp");
        public static final int dimen962dp = readIntField(findResourceClass("dimen"), "dimen_962dp");
        public static final int dimen963dp = readIntField(findResourceClass("dimen"), "dimen_963dp");
        public static final int dimen964dp = readIntField(findResourceClass("dimen"), "dimen_964dp");
        public static final int dimen965dp = readIntField(findResourceClass("dimen"), "dimen_965dp");
        public static final int dimen966dp = readIntField(findResourceClass("dimen"), "dimen_966dp");
        public static final int dimen967dp = readIntField(findResourceClass("dimen"), "dimen_967dp");
        public static final int dimen968dp = readIntField(findResourceClass("dimen"), "dimen_968dp");
        public static final int dimen969dp = readIntField(findResourceClass("dimen"), "dimen_969dp");
        public static final int dimen96dp = readIntField(findResourceClass("dimen"), "dimen_96dp");
        public static final int dimen96sp = readIntField(findResourceClass("dimen"), "dimen_96sp");
        public static final int dimen970dp = readIntField(findResourceClass("dimen"), "dimen_970dp");
        public static final int dimen971dp = readIntField(findResourceClass("dimen"), "dimen_971dp");
        public static final int dimen972dp = readIntField(findResourceClass("dimen"), "dimen_972dp");
        public static final int dimen973dp = readIntField(findResourceClass("dimen"), "dimen_973dp");
        public static final int dimen974dp = readIntField(findResourceClass("dimen"), "dimen_974dp");
        public static final int dimen975dp = readIntField(findResourceClass("dimen"), "dimen_975dp");
        public static final int dimen976dp = readIntField(findResourceClass("dimen"), "dimen_976dp");
        public static final int dimen977dp = readIntField(findResourceClass("dimen"), "dimen_977dp");
        public static final int dimen978dp = readIntField(findResourceClass("dimen"), "dimen_978dp");
        public static final int dimen979dp = readIntField(findResourceClass("dimen"), "dimen_979dp");
        public static final int dimen97dp = readIntField(findResourceClass("dimen"), "dimen_97dp");
        public static final int dimen97sp = readIntField(findResourceClass("dimen"), "dimen_97sp");
        public static final int dimen980dp = readIntField(findResourceClass("dimen"), "dimen_980dp");
        public static final int dimen981dp = readIntField(findResourceClass("dimen"), "dimen_981dp");
        public static final int dimen982dp = readIntField(findResourceClass("dimen"), "dimen_982dp");
        public static final int dimen983dp = readIntField(findResourceClass("dimen"), "dimen_983dp");
        public static final int dimen984dp = readIntField(findResourceClass("dimen"), "dimen_984dp");
        public static final int dimen985dp = readIntField(findResourceClass("dimen"), "dimen_985dp");
        public static final int dimen986dp = readIntField(findResourceClass("dimen"), "dimen_986dp");
        public static final int dimen987dp = readIntField(findResourceClass("dimen"), "dimen_987dp");
        public static final int dimen988dp = readIntField(findResourceClass("dimen"), "dimen_988dp");
        public static final int dimen989dp = readIntField(findResourceClass("dimen"), "dimen_989dp");
        public static final int dimen98dp = readIntField(findResourceClass("dimen"), "dimen_98dp");
        public static final int dimen98sp = readIntField(findResourceClass("dimen"), "dimen_98sp");
        public static final int dimen990dp = readIntField(findResourceClass("dimen"), "dimen_990dp");
        public static final int dimen991dp = readIntField(findResourceClass("dimen"), "dimen_991dp");
        public static final int dimen992dp = readIntField(findResourceClass("dimen"), "dimen_992dp");
        public static final int dimen993dp = readIntField(findResourceClass("dimen"), "dimen_993dp");
        public static final int dimen994dp = readIntField(findResourceClass("dimen"), "dimen_994dp");
        public static final int dimen995dp = readIntField(findResourceClass("dimen"), "dimen_995dp");
        public static final int dimen996dp = readIntField(findResourceClass("dimen"), "dimen_996dp");
        public static final int dimen997dp = readIntField(findResourceClass("dimen"), "dimen_997dp");
        public static final int dimen998dp = readIntField(findResourceClass("dimen"), "dimen_998dp");
        public static final int dimen999dp = readIntField(findResourceClass("dimen"), "dimen_999dp");
        public static final int dimen99dp = readIntField(findResourceClass("dimen"), "dimen_99dp");
        public static final int dimen99sp = readIntField(findResourceClass("dimen"), "dimen_99sp");
        public static final int dimen9dp = readIntField(findResourceClass("dimen"), "dimen_9dp");
        public static final int dimen9sp = readIntField(findResourceClass("dimen"), "dimen_9sp");
        /**
         * Keys starting with "dimen_h" follow every numeric key, because 'h' (0x68) sorts after
         * all digits (0x30 to 0x39).
         */
        public static final int dimenH018dp = readIntField(findResourceClass("dimen"), "dimen_h018dp");
        public static final int dimenH030dp = readIntField(findResourceClass("dimen"), "dimen_h030dp");
        public static final int dimenH045dp = readIntField(findResourceClass("dimen"), "dimen_h045dp");
        public static final int dimenH062dp = readIntField(findResourceClass("dimen"), "dimen_h062dp");
        public static final int dimenH240dp = readIntField(findResourceClass("dimen"), "dimen_h240dp");
        public static final int dimenH300dp = readIntField(findResourceClass("dimen"), "dimen_h300dp");
        /**
         * "dimen_h30dp" and "dimen_h030dp" are different strings, so dimenH30dp and dimenH030dp
         * are distinct fields, each passing its own key; the leading zero is part of the key.
         * "dimen_h300dp" sorts before "dimen_h30dp" because '0' < 'd' after the shared
         * "dimen_h30".
         */
        public static final int dimenH30dp = readIntField(findResourceClass("dimen"), "dimen_h30dp");
        public static final int dimenH70dp = readIntField(findResourceClass("dimen"), "dimen_h70dp");
        /**
         * Keys are copied exactly as written, spelling included, and the Java name keeps the same
         * spelling. Changing one letter in the string changes which key is passed, so the string
         * must keep matching the entry it names.
         */
        public static final int domyEpsoideBtnHeight =
                readIntField(findResourceClass("dimen"), "domy_epsoide_btn_height");
        public static final int domySeekbarMarginTop =
                readIntField(findResourceClass("dimen"), "domy_seekbar_margin_top");
        public static final int downloadAppMsgTextFontSize =
                readIntField(findResourceClass("dimen"), "download_app_msg_text_font_size");

        public static final int downloadExceptionHeight =
                readIntField(findResourceClass("dimen"), "download_exception_height");
        public static final int downloadExceptionWidth =
                readIntField(findResourceClass("dimen"), "download_exception_width");
        public static final int downloadPausedHeight =
                readIntField(findResourceClass("dimen"), "download_paused_height");
        public static final int downloadPausedWidth =
                readIntField(findResourceClass("dimen"), "download_paused_width");
        public static final int downloadPointerHeight =
                readIntField(findResourceClass("dimen"), "download_pointer_height");
        public static final int downloadPointerWidth =
                readIntField(findResourceClass("dimen"), "download_pointer_width");
        public static final int downloadRingWith =
                readIntField(findResourceClass("dimen"), "download_ring_with");
        public static final int downloadWaitingHeight =
                readIntField(findResourceClass("dimen"), "download_waiting_height");
        public static final int downloadWaitingWidth =
                readIntField(findResourceClass("dimen"), "download_waiting_width");
        public static final int enjoyRightmargin =
                readIntField(findResourceClass("dimen"), "enjoy_rightmargin");
        public static final int enjoyTextSize =
                readIntField(findResourceClass("dimen"), "enjoy_text_size");
        public static final int enjoyTopmargin =
                readIntField(findResourceClass("dimen"), "enjoy_topmargin");
        public static final int episodeItemHeight =
                readIntField(findResourceClass("dimen"), "episode_item_height");
        public static final int episodeItemLine1Width =
                readIntField(findResourceClass("dimen"), "episode_item_line1_width");
        /**
         * A key that is a prefix of another sorts first, so "episode_item_line1_width" precedes
         * "episode_item_line1_width2". The suffix "2" is part of the key, so the two fields pass
         * different strings.
         */
        public static final int episodeItemLine1Width2 =
                readIntField(findResourceClass("dimen"), "episode_item_line1_width2");
        public static final int episodeItemLine2Width =
                readIntField(findResourceClass("dimen"), "episode_item_line2_width");
        public static final int episodeItemMarginleft =
                readIntField(findResourceClass("dimen"), "episode_item_marginleft");
        public static final int episodeSecondLineMargintop =
                readIntField(findResourceClass("dimen"), "episode_second_line_margintop");
        public static final int episodeWidgetHeight =
                readIntField(findResourceClass("dimen"), "episode_widget_height");
        public static final int episodeWidgetMarginleft =
                readIntField(findResourceClass("dimen"), "episode_widget_marginleft");
        public static final int episodeWidgetMargintop =
                readIntField(findResourceClass("dimen"), "episode_widget_margintop");
        public static final int episodeWidgetTextMarginleft =
                readIntField(findResourceClass("dimen"), "episode_widget_text_marginleft");
        public static final int episodeWidgetWidth =
                readIntField(findResourceClass("dimen"), "episode_widget_width");
        public static final int exceptionDialogHeight =
                readIntField(findResourceClass("dimen"), "exception_dialog_height");
        public static final int exceptionDialogLine2Height =
                readIntField(findResourceClass("dimen"), "exception_dialog_line2_height");
        public static final int exceptionDialogLinespace =
                readIntField(findResourceClass("dimen"), "exception_dialog_linespace");
        public static final int exceptionDialogMsg1TextFontSize =
                readIntField(findResourceClass("dimen"), "exception_dialog_msg1_text_font_size");
        public static final int exceptionDialogMsg2TextFontSize =
                readIntField(findResourceClass("dimen"), "exception_dialog_msg2_text_font_size");
        public static final int exceptionDialogWidth =
                readIntField(findResourceClass("dimen"), "exception_dialog_width");
        public static final int favorMenuButtonHeightWidth =
                readIntField(findResourceClass("dimen"), "favor_menu_button_height_width");
        /**
         * The key keeps its upper-case 'V' as written, and the field name keeps it too. It follows
         * "favor_menu_button_height_width" because '_' (0x5F) sorts before 'i' (0x69) after the
         * shared "favor".
         */
        public static final int favoriteNoresultTextViewMargin =
                readIntField(findResourceClass("dimen"), "favorite_noresult_textView_margin");
        /**
         * These two lines differ from the rest only in spacing and follow the same pattern.
         * "guess_margin" sorts before "guess_text_margin", which sorts before the
         * "guess_you_like_" keys, since 'm' < 't' < 'y'.
         */
        public static final int guessMargin=readIntField(findResourceClass("dimen"),  "guess_margin");
        public static final int guessTextMargin=readIntField(findResourceClass("dimen"),  "guess_text_margin");
        public static final int guessYouLikeHorizontalHeight =
                readIntField(findResourceClass("dimen"), "guess_you_like_horizontal_height");
        public static final int guessYouLikeMarginHorizontalLeft =
                readIntField(findResourceClass("dimen"), "guess_you_like_margin_horizontal_left");
        public static final int guessYouLikeMarginHorizontalRight =
                readIntField(findResourceClass("dimen"), "guess_you_like_margin_horizontal_right");
        public static final int guessYouLikeMarginHorizontalTop =
                readIntField(findResourceClass("dimen"), "guess_you_like_margin_horizontal_top");
        public static final int guessYouLikeMarginLeft =
                readIntField(findResourceClass("dimen"), "guess_you_like_margin_left");
        public static final int guessYouLikeMarginRight =
                readIntField(findResourceClass("dimen"), "guess_you_like_margin_right");
        public static final int guessYouLikeMarginTop =
                readIntField(findResourceClass("dimen"), "guess_you_like_margin_top");
        /**
         * "guess_you_like_text1_margin_bottom" precedes "guess_you_like_text_margin_bottom"
         * because '1' (0x31) sorts before '_' (0x5F). The "text1" and "text" fields pass different
         * keys and are not interchangeable.
         */
        public static final int guessYouLikeText1MarginBottom =
                readIntField(findResourceClass("dimen"), "guess_you_like_text1_margin_bottom");
        public static final int guessYouLikeText1MarginLeft =
                readIntField(findResourceClass("dimen"), "guess_you_like_text1_margin_left");
        public static final int guessYouLikeTextMarginBottom =
                readIntField(findResourceClass("dimen"), "guess_you_like_text_margin_bottom");
        public static final int guessYouLikeTextMarginLeft =
                readIntField(findResourceClass("dimen"), "guess_you_like_text_margin_left");
        public static final int guessYouLikeWidgetMarginLeft =
                readIntField(findResourceClass("dimen"), "guess_you_like_widget_margin_left");
        public static final int guessYouLikeWidgetMarginTop =
                readIntField(findResourceClass("dimen"), "guess_you_like_widget_margin_top");
        public static final int guessYouLikeWidgetWidth =
                readIntField(findResourceClass("dimen"), "guess_you_like_widget_width");
                
        /**
         * Like every field here, this is a static final int set once during Dimen's
         * initialization. The stored number never changes afterwards, whatever happens after that
         * point.
         */
        public static final int halfScreenWidth =
                readIntField(findResourceClass("dimen"), "half_screen_width");
        public static final int historyAndFavoriteAlbumMarginleft =
                readIntField(findResourceClass("dimen"), "history_and_favorite_album_marginleft");
        public static final int historyAndFavoriteAlbumMargintop =
                readIntField(findResourceClass("dimen"), "history_and_favorite_album_margintop");
        public static final int historyHorizontalDescPadding =
                readIntField(findResourceClass("dimen"), "history_horizontal_desc_padding");
        public static final int historyHorizontalDescPaddingBottom =
                readIntField(findResourceClass("dimen"), "history_horizontal_desc_padding_bottom");
        /**
         * The key keeps its upper-case 'T' as written. It sorts before "hompage_text_size" because
         * the fourth characters differ: 'e' in "home" against 'p' in "homp".
         */
        public static final int homepageViewpagerLayoutMarginTop=
                readIntField(findResourceClass("dimen"), "homepage_viewpager_layout_marginTop");
        /**
         * The key is passed as written, spelling included, and the Java name keeps that spelling.
         */
        public static final int hompageTextSize =
                readIntField(findResourceClass("dimen"), "hompage_text_size");
        public static final int horizontalAlbumTitle1Fontsize =
                readIntField(findResourceClass("dimen"), "horizontal_album_title1_fontsize");
        public static final int horizontalAlbumTitle2Fontsize =
                readIntField(findResourceClass("dimen"), "horizontal_album_title2_fontsize");
        public static final int horizontalAlbumTitle3Fontsize =
                readIntField(findResourceClass("dimen"), "horizontal_album_title3_fontsize");
        public static final int hotwordFrameHeight =
                readIntField(findResourceClass("dimen"), "hotword_frame_height");
        public static final int hotwordFrameWidth =
                readIntField(findResourceClass("dimen"), "hotword_frame_width");
        public static final int hotwordItemWidth =
                readIntField(findResourceClass("dimen"), "hotword_item_width");
        public static final int hotwordMarginbottom =
                readIntField(findResourceClass("dimen"), "hotword_marginbottom");
        public static final int hotwordMargintop =
                readIntField(findResourceClass("dimen"), "hotword_margintop");
        public static final int hotwordTextFontSize =
                readIntField(findResourceClass("dimen"), "hotword_text_font_size");
        public static final int jumptipHeight =
                readIntField(findResourceClass("dimen"), "jumptip_height");
        public static final int jumptipRightmargin =
                readIntField(findResourceClass("dimen"), "jumptip_rightmargin");
        public static final int jumptipTopmargin =
                readIntField(findResourceClass("dimen"), "jumptip_topmargin");
        public static final int jumptipTxtTopmargin =
                readIntField(findResourceClass("dimen"), "jumptip_txt_topmargin");
        public static final int jumptipTxtsize =
                readIntField(findResourceClass("dimen"), "jumptip_txtsize");
        public static final int jumptipWidth =
                readIntField(findResourceClass("dimen"), "jumptip_width");
        /**
         * "keybard_char_text_font_size" sorts before the "keyboard_" keys because the fifth
         * characters are 'a' and 'o'. The key is passed as written, and the field name keeps the
         * same spelling.
         */
        public static final int keybardCharTextFontSize =
                readIntField(findResourceClass("dimen"), "keybard_char_text_font_size");
        public static final int keyboardKeyHeight =
                readIntField(findResourceClass("dimen"), "keyboard_key_height");
        public static final int keyboardKeyWidth =
                readIntField(findResourceClass("dimen"), "keyboard_key_width");
        public static final int keyboardLongKeyWidth =
                readIntField(findResourceClass("dimen"), "keyboard_long_key_width");

            /**
             * Holds resource ids that are looked up at run time by name, not compile-time constants. Each
             * nested class covers one resource type, and the type string it passes to findResourceClass has to
             * match that group.
             */

        // Maps dimension resource names to integer ids.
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

            /**
             * Resource ids resolved at class load time by looking up fields of the
             * generated resource classes by name.
             */

	/**
	 * Holds dimension ids. Its initializers run only when Dimen itself is first used, not when
	 * ResourceIds or Color2 is, so a failing lookup here shows up at the first read of a Dimen
	 * field. If any initializer throws, the JVM wraps it in ExceptionInInitializerError, and every
	 * later use of Dimen fails with NoClassDefFoundError rather than trying the lookups again.
	 */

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
