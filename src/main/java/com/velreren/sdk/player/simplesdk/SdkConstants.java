/*
 * Key names for intent extras that carry the video type and album info.
 */
package com.velreren.sdk.player.simplesdk;

public class SdkConstants {

    public static final String INTENT_PARAM_VIDEO_TYPE = "videoType";

    public static final String INTENT_PARAM_ALBUM_INFO = "albumInfo";

}
