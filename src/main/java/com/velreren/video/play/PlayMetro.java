package com.velreren.video.play;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * Base of the micro-window player services: a start command with the extras play_id and
 * play_type either plays in a small window laid over the screen at PLAY_PARAM_X/Y/W/H, goes to
 * full screen ("full_window_play") or pulls the video to the phone ("pull_video").
 */
public abstract class PlayMetro extends Service {
    public static final String TYPE_PULL_VIDEO = "pull_video";
    public static final String TYPE_FULL_WINDOW = "full_window_play";

    private WindowManager windowManager;
    private boolean windowShown;

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_NOT_STICKY;
        }
        String id = intent.getStringExtra("play_id");
        String type = intent.getStringExtra("play_type");
        if (TYPE_PULL_VIDEO.equals(type)) {
            onPullVideo(id);
        } else if (TYPE_FULL_WINDOW.equals(type)) {
            onNeedSave4SwitchWindow();
            hideWindow();
            playOnFullScreen(id);
        } else {
            showWindow(intent.getIntExtra("PLAY_PARAM_X", 0), intent.getIntExtra("PLAY_PARAM_Y", 0),
                    intent.getIntExtra("PLAY_PARAM_W", 0), intent.getIntExtra("PLAY_PARAM_H", 0));
            playOnMicroWindow(id, true);
        }
        return START_NOT_STICKY;
    }

    private void showWindow(int x, int y, int w, int h) {
        View view = getChildView();
        if (view == null || w <= 0 || h <= 0) {
            return;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(w, h,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.x = x;
        params.y = y;
        if (windowShown) {
            windowManager.updateViewLayout(view, params);
        } else {
            windowManager.addView(view, params);
            windowShown = true;
        }
    }

    private void hideWindow() {
        if (windowShown) {
            windowManager.removeView(getChildView());
            windowShown = false;
        }
    }

    @Override
    public void onDestroy() {
        hideWindow();
        onStop();
        super.onDestroy();
    }

    /** The player's view shown in the window. */
    protected abstract View getChildView();

    protected abstract void onStop();

    protected abstract void playOnFullScreen(String id);

    protected abstract void playOnMicroWindow(String id, boolean needPlaySound);

    /** The window play is about to give way to another: its state is to be saved. */
    protected abstract void onNeedSave4SwitchWindow();

    protected abstract void onPullVideo(String id);
}
