/*
 * Shows a GlobalDialog saying the app store is not installed. With no download address the dialog
 * shows only the message. Otherwise confirm dismisses it and starts an AppDownloader download, and
 * cancel just dismisses it. A finished download, or a file already on the device, goes to
 * AppStoreManager.install; a failed download and a download already running are reported as toasts
 * on the UI thread.
 */
package com.velreren.video.system;

import android.app.Activity;
import android.view.View;

import com.ixrerix.tvappstore.AppStoreManager;
import com.velreren.video.R;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.ui.ToastHelper;
import com.velreren.video.ui.home.utils.download.AppDownloader;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.utils.download.DownloadListener;
import com.velreren.video.widget.GlobalDialog;

/**
 * Tells that the app a tile opens (type 1: the app store) is not installed and, when its
 * download address is known, offers to download it; the downloaded APK goes to the app store's
 * installer.
 */
public class AppOpenDialog {
    private final Activity mActivity;
    private final String mDownloadUrl;

    public AppOpenDialog(Activity activity, String downloadUrl, int type) {
        mActivity = activity;
        mDownloadUrl = downloadUrl;
    }

    public void showDialog() {
        final GlobalDialog dialog = ProjectManager.getInstance().getConfig().getGlobalDialog(mActivity);
        String message = mActivity.getString(R.string.app_store_not_installed);
        // With no address there is nothing to download, so the dialog gets no buttons.
        if (StringUtils2.isEmpty(mDownloadUrl)) {
            dialog.setParams(message);
        } else {
            dialog.setParams(message, mActivity.getString(R.string.offline_guide_confirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    download();
                }
            }, mActivity.getString(R.string.global_dialog_cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    private void download() {
        AppDownloader downloader = AppDownloader.getInstance();
        downloader.init(mActivity);
        int result = downloader.startDownload(mActivity.getString(R.string.app_store), mDownloadUrl, new DownloadListener() {
            @Override
            public void onComplete(int status, String path, String detail) {
                // A cancelled download ends silently; any other status besides success gives the
                // failure toast.
                if (status == AppDownloader.STATUS_SUCCESS) {
                    // path is the downloaded file as the listener reports it.
                    AppStoreManager.getInstance().install(path);
                } else if (status != AppDownloader.STATUS_CANCELLED) {
                    toast(R.string.download_fail);
                }
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
            }
        });
        // startDownload's result covers the cases the listener never sees: with RESULT_EXISTS the
        // file is already present, so it is installed right away from the path AppDownloader gives
        // for this address; with RESULT_DOWNLOADING a download is already running, so only a toast
        // is shown.
        if (result == AppDownloader.RESULT_EXISTS) {
            AppStoreManager.getInstance().install(downloader.getDownloadFilePath(mDownloadUrl));
        } else if (result == AppDownloader.RESULT_DOWNLOADING) {
            toast(R.string.already_downloading);
        }
    }

    private void toast(final int resId) {
        // runOnUiThread lets this be called from the download listener as well as from the UI
        // thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastHelper.showToast(mActivity, resId, 0);
            }
        });
    }
}
