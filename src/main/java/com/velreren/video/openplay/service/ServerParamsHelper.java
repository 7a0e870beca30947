/*
 * Static readers that pull typed values out of a command's parameter Bundle under fixed keys; each
 * falls back to Bundle's own default when the key is absent.
 */
package com.velreren.video.openplay.service;

import android.os.Bundle;

/**
 * Reads the parameters an outside app gives a command.
 */
public class ServerParamsHelper {

    public static int parseIntentFlag(Bundle params) {
        // Passes the whole Bundle on to CommandParams, which reads the flags.
        return CommandParams.getIntentFlags(params);
    }

    public static boolean parseIsFullScreen(Bundle params) {
        // An absent key gives false.
        return params.getBoolean("isFullScreen", false);
    }

    public static int parsePosition(Bundle params) {
        // An absent key gives -1, so callers can tell a missing position from 0.
        return params.getInt("position", -1);
    }

    public static String parseTitle(Bundle params) {
        // getString gives null for an absent key, so callers must check before use.
        return params.getString("title");
    }

    public static String parseChannelId(Bundle params) {
        return params.getString("channelId");
    }

    public static String parseKeyword(Bundle params) {
        return params.getString("keyword");
    }
}
