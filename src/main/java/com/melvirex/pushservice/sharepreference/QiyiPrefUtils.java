/*
 * Stores and reads push-service settings (UUID, device ids, app info list and check, app id,
 * message id, app version, domain flag) through PPPrefHelper, with one preference key per value.
 * Every method is static and synchronized, so calls through this class lock the class object and
 * never interleave with one another. Each getter returns a fixed fallback when the context is
 * null, and each setter logs and returns without writing when the context is null. The string
 * setters also refuse empty input, and setAppId refuses negative ids.
 */
package com.melvirex.pushservice.sharepreference;

import android.content.Context;
import android.text.TextUtils;

import static com.melvirex.pushservice.utils.LogUtils.logd;

public class QiyiPrefUtils {
    private static final String TAG = "PrefUtils";

    /**
     * These key strings name the saved entries, so changing one leaves values already stored under
     * the old key unreadable through this class.
     */
    private static final String UUID = "RandomUUID";
    private static final String DEVICE_ID_PREF_KEY = "IM_Push_DeviceId";
    private static final String APP_INFO_LIST_JSON = "app_info_list_json";
    private static final String APP_INFO_LIST_CHECK = "app_info_list_check";

    private static final String APPID_KEY = "appId";
    private static final String MSGID = "msgid";
    private static final String APPVER_KEY = "appVer";

    private static final String QYVID_KEY = "qyvid";

    //这里表示域名相关的
    private static final String IS_QIYI_DOMAIN_KEY = "is_qiyi_domain_key";



    /**
     * Returns "" both for a null context and for a key that was never written. Because setUUID
     * refuses empty strings, an empty result means no UUID was saved through this class.
     */
    synchronized public static String getUUID(Context context) {
        if (context == null) {
            logd(TAG, "getUUID error context = null");
            return "";
        }

        return PPPrefHelper.getString(context, UUID, "");
    }

    synchronized public static void setUUID(Context context, String uuid) {
        if (context == null) {
            logd(TAG, "setUUID error context = null");
            return;
        }

        // TextUtils.isEmpty is true for null as well as "", so neither can overwrite a stored
        // value. There is therefore no way to clear the UUID through this setter.
        if (TextUtils.isEmpty(uuid)) {
            logd(TAG, "setUUID error uuid = null");
            return;
        }
        PPPrefHelper.putString(context, UUID, uuid);
    }

    synchronized public static String getDeviceId(Context context) {
        if (context == null) {
            logd(TAG, "getDeviceId error context = null");
            return "";
        }

        return PPPrefHelper.getString(context, DEVICE_ID_PREF_KEY, "");
    }

    synchronized public static void setDeviceId(Context context, String deviceId) {
        if (context == null) {
            logd(TAG, "setDeviceId error context = null");
            return;
        }

        if (TextUtils.isEmpty(deviceId)) {
            logd(TAG, "setDeviceId error deviceId = null");
            return;
        }
        PPPrefHelper.putString(context, DEVICE_ID_PREF_KEY, deviceId);
    }

    /**
     * Holds the app info list as a single string under APP_INFO_LIST_JSON. Its companion value,
     * read by getAppInfoCheck, sits under a separate key, so the two are stored independently.
     */
    synchronized public static String getAppInfoList(Context context) {
        if (context == null) {
            logd(TAG, "getAppInfoList error context = null");
            return "";
        }

        return PPPrefHelper.getString(context, APP_INFO_LIST_JSON, "");
    }

    synchronized public static void setAppInfoList(Context context, String appInfoList) {
        if (context == null) {
            logd(TAG, "setAppInfoList error context = null");
            return;
        }

        if (TextUtils.isEmpty(appInfoList)) {
            logd(TAG, "setAppInfoList error appInfoList = null");
            return;
        }
        PPPrefHelper.putString(context, APP_INFO_LIST_JSON, appInfoList);
    }

    synchronized public static String getAppInfoCheck(Context context) {
        if (context == null) {
            logd(TAG, "getAppInfoCheck error context = null");
            return "";
        }

        return PPPrefHelper.getString(context, APP_INFO_LIST_CHECK, "");
    }

    synchronized public static void setAppInfoCheck(Context context, String check) {
        if (context == null) {
            logd(TAG, "setAppInfoCheck error context = null");
            return;
        }

        if (TextUtils.isEmpty(check)) {
            logd(TAG, "setAppInfoCheck error appInfoList = null");
            return;
        }
        PPPrefHelper.putString(context, APP_INFO_LIST_CHECK, check);
    }

    /**
     * -1 is the "unset" marker here. setAppId rejects negative ids, so -1 can only come from a
     * null context or from a key that was never written.
     */
    synchronized public static int getAppId(Context context) {
        if (context == null) {
            logd(TAG, "getAppId error context = null");
            return -1;
        }

        return PPPrefHelper.getInt(context, APPID_KEY, -1);
    }

    synchronized public static void setAppId(Context context, int appId) {
        // One check covers both failure reasons. For example, setAppId(ctx, -5) logs "context =
        // null appId = -5" and leaves the stored id unchanged; the printed appId tells the two
        // cases apart.
        if (context == null || appId < 0) {
            logd(TAG, "setAppId error context = null" + " appId = " + appId);
            return;
        }

        PPPrefHelper.putInt(context, APPID_KEY, appId);
    }

    /**
     * The fallback is 0, but setMsgId accepts any long, including 0 and negative values. A 0
     * result can therefore be either a stored id or no id at all.
     */
    synchronized public static long getMsgId(Context context) {
        if (context == null) {
            logd(TAG, "getMsgId error context = null");
            return 0;
        }

        return PPPrefHelper.getLong(context, MSGID, 0);
    }

    synchronized public static void setMsgId(Context context, long msgId) {
        if (context == null) {
            logd(TAG, "setMsgId error context = null");
            return;
        }

        PPPrefHelper.putLong(context, MSGID, msgId);
    }

    synchronized public static String getAppVer(Context context) {
        if (context == null) {
            logd(TAG, "getAppVer error context = null");
            return "";
        }

        return PPPrefHelper.getString(context, APPVER_KEY, "");
    }

    synchronized public static void setAppVer(Context context, String appVer) {
        if (context == null) {
            logd(TAG, "setAppVer error context = null");
            return;
        }

        if (TextUtils.isEmpty(appVer)) {
            logd(TAG, "setAppVer error appVer = null");
            return;
        }

        PPPrefHelper.putString(context, APPVER_KEY, appVer);
    }

    /**
     * Reads the "qyvid" key, which is separate from DEVICE_ID_PREF_KEY, so this id and the one
     * from getDeviceId are stored and changed independently.
     */
    synchronized public static String getQiyiDeviceId(Context context) {
        if (context == null) {
            logd(TAG, "getQDeviceId error context = null");
            return "";
        }

        return PPPrefHelper.getString(context, QYVID_KEY, "");
    }

    synchronized public static void setQiyiDeviceId(Context context, String deviceId) {
        if (context == null) {
            logd(TAG, "setQDeviceId error context = null");
            return;
        }

        if (TextUtils.isEmpty(deviceId)) {
            logd(TAG, "setQDeviceId error deviceId = null");
            return;
        }
        PPPrefHelper.putString(context, QYVID_KEY, deviceId);
    }

    /**
     * Only the context is checked here, since both boolean values are valid to store.
     */
    synchronized public static void setDomain(Context context, boolean isQiyiDomain) {
        if (context == null) {
            logd(TAG, "setDomain error context = null");
            return;
        }
        PPPrefHelper.putBoolean(context, IS_QIYI_DOMAIN_KEY, isQiyiDomain);
    }

    /**
     * true is returned both for a null context and for an unset key, so the flag reads as true
     * until setDomain(context, false) has been stored.
     */
    synchronized public static boolean getDomain(Context context) {
        if (context == null) {
            logd(TAG, "getDomain error context = null");
            return true;
        }

        return PPPrefHelper.getBoolean(context, IS_QIYI_DOMAIN_KEY, true);
    }

}
