/*
 * Drives the startup presentation as a chain of handler messages that read and write the
 * presenter's fields directly. Message 768 shows a screen ad, or else the presenter's dynamic
 * bitmap, and schedules message 256 after 3000 ms. If neither can be shown, it falls straight
 * through to 256. Message 256 hides the view, releases the bitmap and opens the preview when one
 * is enabled. Otherwise it falls through to 512, which tears down the preview and calls
 * onPresentFinished.
 */
package com.velreren.video.home;

import android.os.Handler;
import android.os.Message;

import com.velreren.video.home.view.ScreenPreview;
import com.velreren.video.project.PlayerConfigProvider;
import com.velreren.video.system.preference.SystemPreference;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ad.ScreenAdHelper;

class StartupPresentHandler extends Handler {
    final StartupPresenter presenter;

    StartupPresentHandler(StartupPresenter startupPresenter) {
        this.presenter = startupPresenter;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 768:
                // Set before anything is chosen, so the flag is on even when nothing is shown and
                // the sequence falls straight through to finishing.
                this.presenter.presenting = true;
                // A screen ad takes precedence over the dynamic bitmap, and it needs both an
                // available ad and the config flag.
                if (ScreenAdHelper.getInstance().hasScreenAd() && PlayerConfigProvider.getInstance().getConfig().isShowScreenAd()) {
                    this.presenter.showScreenAd(ScreenAdHelper.getInstance());
                    // The break stops the fall-through, so the hide step waits the full 3000 ms.
                    sendEmptyMessageDelayed(256, 3000);
                    break;
                } else if (this.presenter.dynamicBitmap != null) {
                    if (LogUtils.mIsDebug) {
                        LogUtils.d("StartupPresent", "mDynamicBitmap != null");
                    }
                    ScreenAdHelper.getInstance().showBitmap(this.presenter.container, this.presenter.dynamicBitmap);
                    sendEmptyMessageDelayed(256, 3000);
                    break;
                }
                // nothing to show: finish right away
            case 256:
                this.presenter.hideView();
                if (this.presenter.dynamicBitmap != null) {
                    // Nulling after recycle keeps a later 768 message from drawing a recycled
                    // bitmap.
                    this.presenter.dynamicBitmap.recycle();
                    this.presenter.dynamicBitmap = null;
                }
                if (this.presenter.previewEnabled) {
                    this.presenter.preview = new ScreenPreview(this.presenter.rootLayout);
                    this.presenter.preview.show();
                    // Writes false under the presenter's key right after the preview is shown.
                    SystemPreference.setShowPreview(this.presenter.key, false);
                    // While the preview is visible the sequence waits here for a separate 512
                    // message.
                    break;
                }
                // no preview: finish right away
            case 512:
                LogUtils.d("StartupPresent", "show preview completed");
                // Repeated because 512 can arrive on its own, without passing through the 256
                // step.
                this.presenter.hideView();
                if (this.presenter.previewView != null) {
                    this.presenter.rootLayout.removeView(this.presenter.previewView);
                }
                if (this.presenter.preview != null) {
                    this.presenter.preview.hide();
                    this.presenter.preview = null;
                }
                this.presenter.onPresentFinished();
                break;
            default:
                break;
        }
    }
}
