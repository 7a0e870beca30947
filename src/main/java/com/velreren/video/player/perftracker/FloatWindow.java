/*
 * Wraps one view in its own application overlay window. Show adds it through the window manager,
 * anchored top-left and sized to its content. Hide removes it again. A shown flag makes each call
 * do nothing when the window is already in that state.
 */
package com.velreren.video.player.perftracker;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * A small window over every screen that shows one view, without taking focus or touches.
 */
class FloatWindow {
    private final WindowManager mWindowManager;
    private final View mView;
    private boolean mShown;

    FloatWindow(Context context, View view) {
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mView = view;
    }

    View getView() {
        return mView;
    }

    void show() {
        if (!mShown) {
            // TYPE_APPLICATION_OVERLAY windows need the draw-over-other-apps permission.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSLUCENT);
            lp.gravity = Gravity.TOP | Gravity.LEFT;
            mWindowManager.addView(mView, lp);
            mShown = true;
        }
    }

    void hide() {
        // The flag guards removeView, which the window manager rejects for a view it does not
        // hold.
        if (mShown) {
            mWindowManager.removeView(mView);
            mShown = false;
        }
    }
}
