package com.velreren.video.player.utils;

import com.velreren.video.utils.LogUtils;

/**
 * The player's bus of named messages (a tip arrived, a tip is shown or hidden). Nothing in this
 * program observes these names, so a message is only logged.
 */
public class MessageBus {
    private static final String TAG = "Player/MessageBus";
    private static final MessageBus sDefault = new MessageBus();

    public static MessageBus defaultMessageBus() {
        return sDefault;
    }

    public void sendMessage(String name, int arg1, int arg2) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "sendMessage(" + name + ", " + arg1 + ", " + arg2 + ")");
        }
    }

    public void sendMessage(String name, Object obj, int arg) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "sendMessage(" + name + ", " + obj + ", " + arg + ")");
        }
    }
}
