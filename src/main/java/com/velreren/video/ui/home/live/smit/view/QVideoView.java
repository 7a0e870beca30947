/*
 * Builds a frame with a full-size VideoView and a TextView centred over it. Callers reach both
 * through the getters, to play the picture and to show the channel name.
 */
package com.velreren.video.ui.home.live.smit.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * The live TV window of the dongle tab: the video with the channel name over it.
 */
public class QVideoView extends FrameLayout {
    private final VideoView videoView;
    private final TextView textView;

    public QVideoView(Context context) {
        super(context);
        videoView = new VideoView(context);
        // The video is added first, so it lies beneath the text, which draws later in the frame's
        // child order.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textView = new TextView(context);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public VideoView getVideoView() {
        return videoView;
    }

    public TextView getTextView() {
        return textView;
    }
}
