/*
 * Holds process-wide settings as static state. It keeps a replaceable MessageCenterProperty, one
 * BroadcastProperty, and a system time that CloudMessage.isOutOfDate compares with message expiry.
 * The other getters return fixed paths and strings that ITVServer and PPQServer read.
 */
package com.velreren.video.messagecenter.center.config;

import com.velreren.video.messagecenter.builddata.receiver.BroadcastProperty;

public class MessageCenterConfig
{
    /**
     * Starts as a default instance, so the getter returns null only if the setter is given null.
     */
    private static MessageCenterProperty messageCenterProperty = new MessageCenterProperty();
    private static BroadcastProperty broadcastProperty = new BroadcastProperty();
    /**
     * Zero means unset. While it is zero, neither expiry branch in CloudMessage.isOutOfDate can
     * fire.
     */
    private static long systemTime = 0;

    public static void setMessageCenterProperty(MessageCenterProperty property)
    {
        messageCenterProperty = property;
    }

    public static MessageCenterProperty getMessageCenterProperty()
    {
        return messageCenterProperty;
    }

    public static String getCoocaaTvQrcode()
    {
        return "/data/skyvar/res/coocaa_tvqrcode.png";
    }

    public static String getCoocaaWxQrcode()
    {
        return "/data/skyvar/res/coocaa_wxqrcode.png";
    }

    public static String getTVAssistantDownloadUrl()
    {
        return "http://www.iqiyi.com/common/tv/tvassistant/download.html";
    }

    public static String getMessageCenterPackageName()
    {
        return "com.velreren.video.messagecenter";
    }

    public static void setSystemTime(long systemTime)
    {
        MessageCenterConfig.systemTime = systemTime;
    }

    public static long getSystemTime()
    {
        return systemTime;
    }

    public static BroadcastProperty getBroadcastProperty()
    {
        return broadcastProperty;
    }
}
