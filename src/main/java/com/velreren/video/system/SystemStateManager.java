package com.velreren.video.system;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.velreren.video.R;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.startup.UpgradeInfo;
import com.velreren.video.widget.GlobalDialog;

/**
 * App-wide state the home screen checks before it acts: the newest version the device check
 * reported, and whether a system dialog (the update offer) holds the screen.
 */
public class SystemStateManager {
    private static final SystemStateManager instance = new SystemStateManager();
    private volatile UpgradeInfo upgradeInfo;
    private volatile boolean busy;

    public static SystemStateManager getInstance() {
        return instance;
    }

    public void init() {
        busy = false;
    }

    public boolean isBusy() {
        return busy;
    }

    public UpgradeInfo getUpgradeInfo() {
        return upgradeInfo;
    }

    public void setUpgradeInfo(UpgradeInfo info) {
        this.upgradeInfo = info;
    }

    /** True when the reported update may not be turned down. */
    public boolean isForceUpdate() {
        return upgradeInfo != null && "2".equals(upgradeInfo.getUpgradeType());
    }

    /**
     * Offers the reported update: "update" opens its address and leaves the app, "cancel" tells
     * the listener.
     */
    public void showUpdateDialog(final Activity activity, final UpdateStateListener listener) {
        final UpgradeInfo info = upgradeInfo;
        if (info == null || activity == null) {
            return;
        }
        final GlobalDialog dialog = ProjectManager.getInstance().getConfig().getGlobalDialog(activity);
        String tip = info.getTip() != null ? info.getTip() : activity.getString(R.string.new_update_tip);
        dialog.setParams(tip, activity.getString(R.string.home_update_now), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (info.getUrl() != null) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getUrl())));
                }
                listener.exitApp();
            }
        }, activity.getString(R.string.home_update_later), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.cancelUpdate();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                busy = false;
            }
        });
        busy = true;
        dialog.show();
    }
}
