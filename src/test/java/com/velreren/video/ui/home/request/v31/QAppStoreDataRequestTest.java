/*
 * Registers one launcher activity of the game category with Robolectric's package manager and runs
 * the app-store request in the test thread. It checks that the installed-app list holds exactly
 * that package, and that the first category entry has the game category's number as its id and
 * 'Games' as its text. It also checks that the download address comes back null when there is none
 * to give.
 */
package com.velreren.video.ui.home.request.v31;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.velreren.video.ui.home.request.model.AppStoreItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The app-store tab's data: the store (a stand-in over PackageManager) offers the installed apps. */
@RunWith(RobolectricTestRunner.class)
public class QAppStoreDataRequestTest {

    @Test
    public void deliversTheInstalledAppsAndTheirCategories() {
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = "org.example.game";
        ri.activityInfo.name = "org.example.game.Main";
        ri.activityInfo.applicationInfo = new ApplicationInfo();
        ri.activityInfo.applicationInfo.packageName = "org.example.game";
        ri.activityInfo.applicationInfo.category = ApplicationInfo.CATEGORY_GAME;
        // The info is added under a MAIN intent with the LAUNCHER category, so only a query for
        // launcher activities returns it. The package name is set on both the activity info and
        // its application info.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ri);

        QAppStoreDataRequest request = QAppStoreDataRequest.getInstance();
        request.requestDataInThread(new Bundle());

        List<AppStoreItem> apps = request.getExtrudeDataList();
        assertEquals(1, apps.size());
        assertEquals("org.example.game", apps.get(0).getId());
        List<AppStoreItem> categories = request.getCategoryDataList();
        // The category id is the decimal string of the ApplicationInfo constant, so it must equal
        // String.valueOf(CATEGORY_GAME).
        assertEquals(String.valueOf(ApplicationInfo.CATEGORY_GAME), categories.get(0).getId());
        assertEquals("Games", categories.get(0).getTextContent());
        // No store download address from the store nor the system config: callers get null.
        assertNull(request.getDownloadApkUrl());
    }
}
