/*
 * Maps numeric key codes, or a ready kind, to a PingbackKind and reports it through the callback's
 * onPingback. Both send overloads return without effect when the callback is null, so callers need
 * no null check.
 */
package com.velreren.multiscreen.dmr.util;

import com.velreren.multiscreen.dmr.IQiyiMSExpand;

public class Pingback {
    /**
     * Event kinds reported to onPingback; the key-code overload never yields PULLVIDEO or
     * PUSHVIDEO, which reach the callback only through send(callback, type).
     */
    public enum PingbackKind {
        LEFT, RIGHT, TOP, BOTTOM,
        CLICK, HOME, MENU, BACK,
        FLING, PULLVIDEO,PUSHVIDEO,
        SEEK, VOLUME;
    }

    public static void send(final IQiyiMSExpand callback, final int keyCode) {
        if(callback != null) {
            // Codes with no case fall through silently. Paired codes share a kind: 0 and 127 both
            // give TOP, 53/54 SEEK, 55/56 VOLUME, 57/58 FLING; for example 56 reports VOLUME.
            switch(keyCode) {
                case 0:
                case 127:
                    callback.onPingback(PingbackKind.TOP);
                    break;
                case 1:
                    callback.onPingback(PingbackKind.BOTTOM);
                    break;
                case 2:
                    callback.onPingback(PingbackKind.LEFT);
                    break;
                case 3:
                    callback.onPingback(PingbackKind.RIGHT);
                    break;
                case 49:
                    callback.onPingback(PingbackKind.HOME);
                    break;
                case 50:
                    callback.onPingback(PingbackKind.CLICK);
                    break;
                case 51:
                    callback.onPingback(PingbackKind.BACK);
                    break;
                case 52:
                    callback.onPingback(PingbackKind.MENU);
                    break;
                case 53:
                case 54:
                    callback.onPingback(PingbackKind.SEEK);
                    break;
                case 55:
                case 56:
                    callback.onPingback(PingbackKind.VOLUME);
                    break;
                case 57:
                case 58:
                    callback.onPingback(PingbackKind.FLING);
                    break;
            }
        }
    }

    /**
     * Passes the kind unchanged, null included.
     */
    public static void send(final IQiyiMSExpand callback, final PingbackKind type) {
        if(callback != null) {
            callback.onPingback(type);
        }
    }
}
