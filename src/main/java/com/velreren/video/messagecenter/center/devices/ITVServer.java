/*
 * Singleton that keeps ITV device state in a shared-preferences file named itv: a push-service
 * device id, a bind device id and a guide-page flag. initliaze should run first, to start the push
 * SDK and store the id that SDK reports. The other methods read or write preferences through
 * whatever Context the caller passes. getQCodeString appends the stored bind id to the download
 * page address. isGuidePage asks DataCenter whether ITV messages exist and turns the guide off for
 * good once they do.
 */
package com.velreren.video.messagecenter.center.devices;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.iqiyi.sdk.android.pushservice.api.iQiyiPushManager;
import com.velreren.video.messagecenter.log.Logger;
import com.velreren.video.messagecenter.center.DataCenter;
import com.velreren.video.messagecenter.center.config.MessageCenterConfig;
import com.velreren.video.messagecenter.center.config.enumeration.Platform;

public class ITVServer implements IServer
{
    /**
     * Created eagerly at class load. The private constructor means instance() is the only way to
     * reach it.
     */
    private static final ITVServer singleton = new ITVServer();
    private final String preferencesName = "itv";
    private final String deviceIdKey = "device_id";
    private final String pushServiceDeviceIdKey = "push_service_device_id";
    private final String guidePageKey = "guide_page";
    /**
     * Held in memory only, unlike the other values, so it starts empty in each process and is not
     * persisted.
     */
    private String deviceRegisterErrorCode = "";

    private ITVServer()
    {}

    /**
     * Synchronized, so concurrent calls run one after another. Each call initialises the push SDK
     * again and overwrites the stored push id with whatever getDeviceId returns.
     */
    public synchronized void initliaze(Context context, String currentVersion)
    {
        Logger.info("ITVServer iQiyiPushManager init appid = YOUR_PUSH_APP_ID");
        iQiyiPushManager.init((short) 1012,
                "YOUR_PUSH_SECRET_KEY",
                MessageCenterConfig.getMessageCenterPackageName(),
                currentVersion);

        // 获取设备Id
        String deviceId = iQiyiPushManager.getDeviceId(context);
        Logger.info("ITVServer getPushServiceDeviceId from iPushServer:" + deviceId);
        setPushServiceDeviceId(context, deviceId);
    }

    public static ITVServer instance()
    {
        return singleton;
    }

    /**
     * Uses the bind device id, not the push-service id. Before setDeviceString has stored one, the
     * query ends in an empty deviceSid.
     */
    public String getQCodeString(Context context)
    {
        return MessageCenterConfig.getTVAssistantDownloadUrl() + "?deviceSid=" + getDeviceIdString(context);
    }

    public void setPushServiceDeviceId(Context context, String deviceId)
    {
        // MODE_MULTI_PROCESS is passed on every access, so the file is reloaded when another
        // process has changed it.
        SharedPreferences.Editor edit = context.getSharedPreferences(preferencesName, Context.MODE_MULTI_PROCESS).edit();
        edit.putString(pushServiceDeviceIdKey, deviceId);
        // commit writes synchronously and returns only after the write completes, unlike apply.
        edit.commit();
    }

    public String getPushServiceDeviceId(Context context)
    {
        return context.getSharedPreferences(preferencesName, Context.MODE_MULTI_PROCESS).getString(
                pushServiceDeviceIdKey, "");
    }

    public void setDeviceRegisterErrorCode(String errCode)
    {
        deviceRegisterErrorCode = errCode;
    }

    public String getDeviceRegisterErrorCode()
    {
        return deviceRegisterErrorCode;
    }

    @SuppressLint("NewApi")
    public boolean isDeviceIdEmpty(Context context)
    {
        // True before setDeviceString runs and again after clearDeviceIdString, because clearing
        // stores an empty string rather than removing the key.
        return context.getSharedPreferences(preferencesName, Context.MODE_MULTI_PROCESS).getString(deviceIdKey, "")
                .isEmpty();
    }

    public String getDeviceIdString(Context context)
    {
        return context.getSharedPreferences(preferencesName, Context.MODE_MULTI_PROCESS).getString(deviceIdKey, "");
    }

    // 删除deviceCode
    public void clearDeviceIdString(Context context)
    {
        SharedPreferences.Editor edit = context.getSharedPreferences(preferencesName, Context.MODE_MULTI_PROCESS).edit();
        edit.putString(deviceIdKey, "");
        edit.commit();
    }

    // 设置deviceCode
    public void setDeviceString(Context context, String deviceId)
    {
        SharedPreferences.Editor edit = context.getSharedPreferences(preferencesName, Context.MODE_MULTI_PROCESS).edit();
        edit.putString(deviceIdKey, deviceId);
        edit.commit();
    }

    public void setGuidePage(Context context, boolean guide)
    {
        SharedPreferences.Editor edit = context.getSharedPreferences(preferencesName, Context.MODE_MULTI_PROCESS).edit();
        edit.putBoolean(guidePageKey, guide);
        edit.commit();
    }

    public boolean isGuidePage(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences(preferencesName, Context.MODE_MULTI_PROCESS);
        // Defaults to true, so the guide shows until the flag is stored as false.
        boolean isGuide = preferences.getBoolean(guidePageKey, true);
        Logger.info("get guide page 1: " + isGuide);

        // Once at least one ITV message is counted, false is saved. Later calls read false, and
        // the && skips the DataCenter lookup. Only setGuidePage with true turns the guide back on.
        if (isGuide == true && DataCenter.get().getAllMessageSize(Platform.ITV) > 0)
        {
            isGuide = false;
            SharedPreferences.Editor edit = preferences.edit();
            edit.putBoolean(guidePageKey, false);
            edit.commit();
        }
        Logger.info("get guide page 2: " + isGuide);
        return isGuide;
    }
}
