/*
 * Fills the base list screen with launchable apps. prepareListData queries the activities that
 * answer the launcher intent, drops this app's own entries, sorts the rest by label and stores
 * them in mInfoList. The AppListAdapter shows that list, and onItemClicked reads it back by
 * position to start the chosen app. The description view is hidden.
 */
package com.velreren.video.ui.albumlist3.listpage;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.velreren.video.R;
import com.velreren.video.ui.albumlist3.adapter.AppListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All installed apps (those with a launcher entry), as icon and name; a click starts the app.
 */
public class AppListActivity extends BaseListActivity {

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_more_channel_page);
    }

    @Override
    protected void prepareListData() {
        PackageManager pm = getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> apps = new ArrayList<ResolveInfo>();
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            // Entries from this app's own package are left out, so the list cannot relaunch the
            // app itself.
            if (!getPackageName().equals(info.activityInfo.packageName)) {
                apps.add(info);
            }
        }
        // Sorting uses the label the package manager shows to the user, not the package name.
        Collections.sort(apps, new ResolveInfo.DisplayNameComparator(pm));
        mInfoList = apps;
    }

    @Override
    protected void initAdapter() {
        mAdapter = new AppListAdapter(this);
    }

    @Override
    protected void onItemClicked(int position) {
        // The bounds check ignores positions that fall outside the current list.
        if (position >= 0 && position < mInfoList.size()) {
            ResolveInfo info = (ResolveInfo) mInfoList.get(position);
            Intent intent = getPackageManager().getLaunchIntentForPackage(info.activityInfo.packageName);
            // getLaunchIntentForPackage can return null for a package without a launch entry; the
            // click then does nothing.
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onItemSelect(int position) {
    }

    @Override
    protected void setDescViewProperty(View desView) {
        desView.setVisibility(View.GONE);
    }
}
