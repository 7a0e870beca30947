package com.velreren.video.ui.home.adapter.v31;

import com.velreren.video.widget.TextTileView;

/** Reads the signed-in user's name off the UI thread and shows it on the account tile. */
class UserInfoLoadTask implements Runnable {
    final QTabApkSettingPage page;

    UserInfoLoadTask(QTabApkSettingPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        final String name = page.getUsername();
        page.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!page.views.isEmpty()) {
                    ((TextTileView) page.views.get(0)).setText(name);
                }
            }
        });
    }
}
