/*
 * Maps a KeyKind to an Android key code and injects it as a key press into an activity;
 * MultiScreenManager.onKeyKind hands remote keys of a phone to it.
 */
package com.velreren.video.multiscreen.utils;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;

import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.multiscreen.dmr.util.MSKeyUtils;

public class MsUtils {

    /**
     * HOME asks MSKeyUtils for its code; UNKNOW and any other kind not listed give
     * KEYCODE_UNKNOWN.
     */
    public static int getKeyCode(MSMessage.KeyKind kind) {
        switch (kind) {
        case UP:
            return KeyEvent.KEYCODE_DPAD_UP;
        case DOWN:
            return KeyEvent.KEYCODE_DPAD_DOWN;
        case LEFT:
            return KeyEvent.KEYCODE_DPAD_LEFT;
        case RIGHT:
            return KeyEvent.KEYCODE_DPAD_RIGHT;
        case CLICK:
            return KeyEvent.KEYCODE_DPAD_CENTER;
        case BACK:
            return KeyEvent.KEYCODE_BACK;
        case MENU:
            return KeyEvent.KEYCODE_MENU;
        case HOME:
            return MSKeyUtils.getHomeKeyCode();
        default:
            return KeyEvent.KEYCODE_UNKNOWN;
        }
    }

    /**
     * Presses and releases the key of the given kind on the activity in front; false when the
     * context is no activity or no view took the key.
     */
    public static boolean sendSysKey(Context context, MSMessage.KeyKind kind) {
        // The null check has to come before getKeyCode, since a switch on a null enum throws
        // NullPointerException.
        if (!(context instanceof Activity) || kind == null) {
            return false;
        }
        Activity activity = (Activity) context;
        int code = getKeyCode(kind);
        // The up event is sent even when no view took the down, so every press is paired with a
        // release.
        boolean down = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        boolean up = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        // True when either event was taken; a kind that maps to KEYCODE_UNKNOWN is dispatched all
        // the same.
        return down || up;
    }
}
