/*
 * Names the keys of the Bundles that commands read and return, with typed getters and setters.
 * Missing keys give defaults: command -1, intent flags 0, hasResult false and result code -1. As
 * RESULT_SUCCESS is 0, the -1 default tells a bundle with no code from a success.
 */
package com.velreren.video.openplay.service;

import android.os.Bundle;
import android.os.Parcelable;

import com.velreren.tv.client.data.Media;

/**
 * The keys of the bundles that go to and come from commands.
 */
public class CommandParams {
    private static final String KEY_COMMAND = "command";
    private static final String KEY_INTENT_FLAGS = "intentFlags";
    private static final String KEY_MEDIA = "media";
    private static final String KEY_HAS_RESULT = "hasResult";
    private static final String KEY_RESULT_CODE = "resultCode";
    private static final String KEY_RESULT_DATA = "resultData";

    public static int getCommandId(Bundle params) {
        // A request without a command id gives -1, which OpenApiManager answers with
        // RESULT_NO_COMMAND unless some command was registered under -1.
        return params.getInt(KEY_COMMAND, -1);
    }

    public static void setCommandId(Bundle params, int id) {
        params.putInt(KEY_COMMAND, id);
    }

    public static int getIntentFlags(Bundle params) {
        return params.getInt(KEY_INTENT_FLAGS, 0);
    }

    public static Media getMedia(Bundle params) {
        // A Bundle from another app has to know Media's class loader to unparcel it; without it
        // getParcelable can fail to find the class.
        params.setClassLoader(Media.class.getClassLoader());
        return params.getParcelable(KEY_MEDIA);
    }

    public static void setMedia(Bundle params, Media media) {
        params.putParcelable(KEY_MEDIA, media);
    }

    /**
     * createResult always sets this to true, marking the bundle as an answer.
     */
    public static void setHasResult(Bundle result, boolean hasResult) {
        result.putBoolean(KEY_HAS_RESULT, hasResult);
    }

    public static boolean hasResult(Bundle result) {
        return result.getBoolean(KEY_HAS_RESULT, false);
    }

    public static void setResultCode(Bundle result, int code) {
        result.putInt(KEY_RESULT_CODE, code);
    }

    public static int getResultCode(Bundle result) {
        return result.getInt(KEY_RESULT_CODE, -1);
    }

    public static void setResultData(Bundle result, Parcelable data) {
        result.putParcelable(KEY_RESULT_DATA, data);
    }

    public static Parcelable getResultData(Bundle result) {
        return result.getParcelable(KEY_RESULT_DATA);
    }
}
