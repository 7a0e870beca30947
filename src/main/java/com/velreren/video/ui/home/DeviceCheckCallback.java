/*
 * Turns the update-check result into one message dialog: the server's tip when a newer version
 * exists, a no-update text otherwise, or a failure text on error. Each outcome is posted to the
 * activity's handler, so the dialog is shown on that handler's thread and not on the callback's.
 */
package com.velreren.video.ui.home;

import com.velreren.tvapi.tv2.model.DeviceCheck;
import com.velreren.tvapi.tv2.result.ApiResultDeviceCheck;
import com.velreren.video.R;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;

/**
 * Answer of the update check started from the update overlay: shows the update tip, or says
 * there is none.
 */
class DeviceCheckCallback implements IApiCallback<ApiResultDeviceCheck> {
    final HomeActivity activity;

    DeviceCheckCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResultDeviceCheck result) {
        final DeviceCheck check = result.data;
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                // A missing data object counts the same as no update.
                if (check != null && check.hasUpdateVersion()) {
                    activity.showMessageDialog(check.tip);
                } else {
                    activity.showMessageDialog(activity.getString(R.string.home_no_update));
                }
            }
        });
    }

    @Override
    public void onException(ApiException e) {
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                // The exception itself is not shown or logged, only the generic failure text.
                activity.showMessageDialog(activity.getString(R.string.home_update_check_failed));
            }
        });
    }
}
