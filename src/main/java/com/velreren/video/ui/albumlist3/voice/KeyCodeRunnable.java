/*
 * Maps a multi-screen key kind to an Android key code and dispatches a press and release of it to
 * the Activity given at construction. Only CLICK is mapped, to the D-pad centre key; any other
 * kind, or a context that is not an Activity, does nothing.
 */
package com.velreren.video.ui.albumlist3.voice;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;

import com.velreren.multiscreen.dmr.model.MSMessage;

/**
 * Voice command that stands for a remote-control key: sends that key to the screen.
 */
public class KeyCodeRunnable implements Runnable {
    private final Context mContext;
    private final MSMessage.KeyKind mKind;

    public KeyCodeRunnable(Context context, MSMessage.KeyKind kind) {
        mContext = context;
        mKind = kind;
    }

    @Override
    public void run() {
        if (!(mContext instanceof Activity)) {
            return;
        }
        int keyCode;
        switch (mKind) {
            case CLICK:
                keyCode = KeyEvent.KEYCODE_DPAD_CENTER;
                break;
            default:
                return;
        }
        Activity activity = (Activity) mContext;
        // A down event followed by an up event makes one complete key press; handlers that act on
        // key up would not react to the down event alone.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }
}
