/*
 * Builds a lookup table from DataHelper.ContentType ordinals to the numbers 1 to 6, so code can
 * switch on a content type through this array. Slots for constants not listed here stay 0.
 */
package com.velreren.video.player;

import com.velreren.video.player.utils.DataHelper;

class ContentTypeSwitchMap {

    // Maps each content type ordinal to its switch case index.
    static final int[] CONTENT_TYPE_INDEX = new int[DataHelper.ContentType.values().length];

    static {
        // Each entry sits in its own try block, so a constant missing from the enum at run time
        // leaves only its slot at 0 instead of failing class initialisation.
        try {
            CONTENT_TYPE_INDEX[DataHelper.ContentType.TYPE_EPISODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CONTENT_TYPE_INDEX[DataHelper.ContentType.TYPE_PROGRAMS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CONTENT_TYPE_INDEX[DataHelper.ContentType.TYPE_EPISODE_DEFAULT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CONTENT_TYPE_INDEX[DataHelper.ContentType.TYPE_PROGRAMS_DEFAULT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            CONTENT_TYPE_INDEX[DataHelper.ContentType.TYPE_SINGLE_VIDEO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            CONTENT_TYPE_INDEX[DataHelper.ContentType.TYPE_SINGLE_VIDEO_DEFAULT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
