package com.velreren.video.player.lib.ui;

import android.view.View;

public interface DownloadListener {
    void startDownload(View view);
}
