package com.velreren.video.widget.metro.utils;

import android.app.Instrumentation;

import com.velreren.video.utils.ThreadUtils;

public class KeyEventUtils {

    /**
     * Sends a key press as if from the remote; it must not run on the main thread.
     */
    public static void simulateKeyEvent(final int keyCode) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    new Instrumentation().sendKeyDownUpSync(keyCode);
                } catch (Exception e) {
                }
            }
        });
    }
}
