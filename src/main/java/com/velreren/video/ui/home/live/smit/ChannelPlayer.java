package com.velreren.video.ui.home.live.smit;

import android.content.Context;

import com.velreren.video.ui.home.live.smit.view.QVideoView;

/**
 * Plays the dongle's live channels in the tab's window through the DVB service.
 */
class ChannelPlayer {
    private static ChannelPlayer instance;
    private final SmitServiceManager service;

    private ChannelPlayer(Context context) {
        service = SmitServiceManager.getSmitServiceManager(context.getApplicationContext());
    }

    static synchronized ChannelPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new ChannelPlayer(context);
        }
        return instance;
    }

    void setVideoView(QVideoView view) {
        service.setQVideoView(view);
    }

    String getCurrentChannelName() {
        return service.getcurrentChannelName();
    }

    /** Switches the dongle to the channel and shows its stream. */
    void playChannel(String name) {
        if (name != null) {
            service.playICastByChannelName(name);
        }
        service.Play();
    }

    void stopPlay() {
        service.releasePlayer();
    }

    void release() {
        service.releasePlayer();
    }
}
