package com.velreren.video.ui.album4.common;

/** Told whether a page may load again (true) after its network came back. */
public interface ResultListener {
    void onRefreshResult(boolean success);
}
