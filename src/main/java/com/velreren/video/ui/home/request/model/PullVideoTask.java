package com.velreren.video.ui.home.request.model;

import com.velreren.multiscreen.dmr.model.PullVideo;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.model.ChannelLabel;

/**
 * Hands the video of a focused tile to a phone that pulls it: the reply names its album and
 * episode, from the start. A tile without both ids sends no reply.
 */
class PullVideoTask implements Runnable {
    final ChannelLabel label;

    PullVideoTask(ChannelLabelModel model) {
        this.label = (ChannelLabel) model.getImpData();
    }

    PullVideoTask(RunningManModel model) {
        this.label = (ChannelLabel) model.getImpData();
    }

    @Override
    public void run() {
        Album video = label == null ? null : label.getVideo();
        if (video != null && video.qpId != null && video.tvQid != null) {
            PullVideo.get().setReply(video.qpId, video.tvQid, "0");
        }
    }
}
