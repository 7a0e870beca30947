/*
 * A process-wide singleton that pages ask whether home data is ready and whether the network is
 * up. When a tile cannot proceed, it shows a toast naming the reason. The last startup error event
 * is the only readiness state, and onStartupError is the only thing that sets it. init must be
 * called with the status icons before they are shown or tips can appear. Until then, the network
 * counts as available and no toast is shown.
 */
package com.velreren.video.ui.home.controller;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.velreren.tvapi.tv2.model.ResId;
import com.velreren.video.R;
import com.velreren.video.startup.StartupService;
import com.velreren.video.ui.home.model.ErrorEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of the home data the tab pages read from: whether the last round of loading worked,
 * whether the network is up, and the status icons and tips that tell the user about it.
 */
public class HomeDataManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final HomeDataManager instance = new HomeDataManager();

    private Context context;
    private ImageView durationIcon;
    private ImageView updateIcon;
    private ErrorEvent lastEvent;
    private List<ResId> homeResIds = new ArrayList<ResId>();
    private boolean showUpdateTip = true;

    public static HomeDataManager getInstance() {
        return instance;
    }

    public void init(Activity activity, ImageView durationIcon, ImageView updateIcon) {
        // Keeps the application context, not the activity, so a finished activity is not held.
        this.context = activity.getApplicationContext();
        this.durationIcon = durationIcon;
        this.updateIcon = updateIcon;
        updateIcons();
    }

    public void onStart() {
        updateIcons();
    }

    public void onResume() {
        updateIcons();
    }

    public void onStop() {
    }

    public void onDestroy() {
        // Only the icons are dropped. The context stays, so tips still work after the home screen
        // is destroyed.
        durationIcon = null;
        updateIcon = null;
    }

    public void release() {
        onDestroy();
        // Also forgets the last event, so isDataReady is false until the next startup event
        // arrives.
        lastEvent = null;
    }

    public void onStartupError(ErrorEvent event) {
        lastEvent = event;
        updateIcons();
    }

    private void updateIcons() {
        if (durationIcon != null) {
            // The duration icon is a "no network" mark: visible only while no connection is up.
            durationIcon.setVisibility(isNetworkAvailable() ? View.INVISIBLE : View.VISIBLE);
        }
        if (updateIcon != null) {
            updateIcon.setVisibility(View.INVISIBLE);
        }
    }

    public boolean isDataReady() {
        // False before any event arrives, and for every event other than C_SUCCESS.
        return lastEvent == ErrorEvent.C_SUCCESS;
    }

    private boolean isNetworkAvailable() {
        if (context == null) {
            // Before init there is no context to ask, so the network is assumed to be up.
            return true;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network, or one that is not connected, counts as unavailable.
        return info != null && info.isConnected();
    }

    /**
     * True when a tile may open its screen; without network the user is told so instead.
     */
    public boolean checkState() {
        if (!isNetworkAvailable()) {
            showTip(R.string.home_network_error);
            return false;
        }
        return true;
    }

    /** Loads the home data again, e.g. when a tile was clicked before its data arrived. */
    public void requestReload() {
        StartupService.requestStartupData();
    }

    public boolean checkStateIllegal() {
        return checkState();
    }

    private void showTip(int resId) {
        // Tips asked for before init are silently dropped.
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }

    public void showNoDataTip() {
        showTip(R.string.home_no_data);
    }

    public void handleNoData() {
        showNoDataTip();
    }

    public void handleEmptyData() {
        showNoDataTip();
    }

    public void onDataNotReady() {
        // Tells "still loading" apart from "no network", so the message names the actual reason
        // the data is missing.
        showTip(isNetworkAvailable() ? R.string.home_data_loading : R.string.home_network_error);
    }

    public void notifyDataError() {
        showTip(R.string.home_data_error);
    }

    public void onAppStoreDataMissing() {
        showNoDataTip();
    }

    public boolean canOpenAppStore() {
        return checkState();
    }

    public boolean canDownloadAppStore() {
        return checkState();
    }

    public boolean shouldShowUpdateTip() {
        return showUpdateTip;
    }

    public List<ResId> getHomeResIds() {
        return homeResIds;
    }

    public void setHomeResIds(List<ResId> resIds) {
        // A null list is replaced by an empty one, so getHomeResIds never returns null.
        homeResIds = resIds == null ? new ArrayList<ResId>() : resIds;
    }
}
