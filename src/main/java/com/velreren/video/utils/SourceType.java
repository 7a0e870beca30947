/*
 * Defines a fixed set of source kinds and converts integer codes into them through getByInt.
 */
package com.velreren.video.utils;

public enum SourceType {
    COMMON,
    PUSH,
    OUTSIDE,
    VOD,
    DAILY_NEWS,
    I_KAN_TAB,
    BO_DAN,
    NO_CHECK,
    LIVE,
    MAILBOX_UGC,
    MAILBOX_CLOUD,
    CAROUSEL;

    /**
     * Codes follow the switch, not ordinal(): 10 yields MAILBOX_UGC although its ordinal is 9.
     * Code 9, negative numbers and any other unlisted code all fall back to PUSH, and CAROUSEL is
     * never returned.
     */
    public static com.velreren.video.utils.SourceType getByInt(int value) {
        switch (value) {
            case 0:
                return COMMON;
            case 1:
                return PUSH;
            case 2:
                return OUTSIDE;
            case 3:
                return VOD;
            case 4:
                return DAILY_NEWS;
            case 5:
                return I_KAN_TAB;
            case 6:
                return BO_DAN;
            case 7:
                return NO_CHECK;
            case 8:
                return LIVE;
            case 10:
                return MAILBOX_UGC;
            case 11:
                return MAILBOX_CLOUD;
            default:
                return PUSH;
        }
    }
}
