package com.velreren.video.player.player.system;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velreren.video.player.data.VideoInfo;

/**
 * The preloader's worker: message 1 starts caching a video (arg1 is the start position), message
 * 2 stops every cache of its tv id.
 */
class PreloadWorker extends Handler {
    private final AndroidPreloader preloader;

    PreloadWorker(AndroidPreloader preloader, Looper looper) {
        super(looper);
        this.preloader = preloader;
    }

    @Override
    public void handleMessage(Message msg) {
        VideoInfo video = (VideoInfo) msg.obj;
        if (msg.what == 1) {
            preloader.startCache(video, msg.arg1);
        } else if (msg.what == 2) {
            preloader.stopCache(video);
        }
    }
}
