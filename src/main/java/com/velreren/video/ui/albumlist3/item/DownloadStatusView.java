package com.velreren.video.ui.albumlist3.item;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Download state shown over an offline item, in place of the built-in progress ring, when the
 * project config supplies one.
 */
public abstract class DownloadStatusView extends FrameLayout {

    public DownloadStatusView(Context context) {
        super(context);
    }

    public abstract void start(int progress);

    public abstract void pause(int progress);

    public abstract void waiting(int progress);

    public abstract void error(int progress);

    public abstract void update(int progress);

    public abstract void completed();

    public void foucsed() {
    }

    public void normal() {
    }
}
