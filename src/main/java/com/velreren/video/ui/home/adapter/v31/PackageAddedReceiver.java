/*
 * Deletes the app store's downloaded APK once that package is installed, for whichever of the two
 * tab pages created the receiver. Each constructor sets exactly one of the two page fields, and
 * onReceive branches on which one it is. The operate page gets the whole case: the parsed package
 * name, the store package and its download url. The store page only gets the package name parsed;
 * the check and the removal happen here.
 */
package com.velreren.video.ui.home.adapter.v31;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velreren.video.project.ProjectManager;
import com.velreren.video.ui.home.utils.download.AppDownloader;
import com.velreren.video.utils.download.DownloadHelper;

/**
 * Told of each installed package ("package:<name>"): once the app store the tab downloaded is
 * installed, its downloaded APK is removed.
 */
class PackageAddedReceiver extends BroadcastReceiver {
    /**
     * Count of characters that the page strips from the intent's data string to leave the bare
     * package name.
     */
    private static final int PREFIX_LENGTH = "package:".length();
    final QTabAppStorePage storePage;
    final QTabAppOperatePage operatePage;

    PackageAddedReceiver(QTabAppStorePage page) {
        storePage = page;
        operatePage = null;
    }

    PackageAddedReceiver(QTabAppOperatePage page) {
        storePage = null;
        operatePage = page;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The operate page decides and acts for itself, so the store-page check below never runs
        // for it.
        if (operatePage != null) {
            operatePage.onPackageInstalled(operatePage.getPackageNameFrom(intent.getDataString(), PREFIX_LENGTH),
                    QTabAppOperatePage.appStorePkgName, operatePage.downloadUrl);
            return;
        }
        String packageName = storePage.getReceiverPackageName(intent.getDataString(), PREFIX_LENGTH);
        // The APK is removed only if all three hold: a name was parsed, the store page reports the
        // store installed, and the name matches the store package from the project config.
        if (packageName != null && storePage.isAppStoreInstalled()
                && packageName.equals(ProjectManager.getInstance().getConfig().getAppStorePkgName())) {
            DownloadHelper.removeDownload(AppDownloader.getInstance().getDownloadInfo(storePage.appStoreDownloadUrl));
        }
    }
}
