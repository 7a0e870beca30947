/*
 * Handles the server's device upgrade check for QUpdateController. It stores the result as the
 * shared UpgradeInfo in SystemStateManager, then posts a follow-up task to the controller's
 * mHandler, so the dialog or toast is shown on that handler's thread rather than the callback's.
 */
package com.velreren.video.ui.home.controller;

import com.velreren.tvapi.tv2.model.DeviceCheck;
import com.velreren.tvapi.tv2.result.ApiResultDeviceCheck;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.startup.UpgradeInfo;
import com.velreren.video.system.SystemStateManager;
import com.velreren.video.utils.LogUtils;

class DeviceCheckCallback implements IApiCallback<ApiResultDeviceCheck> {
    final QUpdateController controller;

    DeviceCheckCallback(QUpdateController qUpdateController) {
        this.controller = qUpdateController;
    }

    @Override
    public void onSuccess(ApiResultDeviceCheck apiResult) {
        UpgradeInfo info = new UpgradeInfo();
        DeviceCheck deviceCheck = apiResult.data;
        // With null data, an UpgradeInfo with unset fields is still stored, and the success task
        // shows the no-update toast.
        if (deviceCheck != null) {
            info.setVersion(deviceCheck.version);
            info.setTip(deviceCheck.tip);
            info.setUrl(deviceCheck.url);
            // upgradeType becomes text by string concatenation, e.g. 2 becomes "2".
            info.setUpgradeType(deviceCheck.upgradeType + "");
        }

        SystemStateManager.getInstance().setUpgradeInfo(info);

        controller.mHandler.post(new DeviceCheckSuccessTask(this, deviceCheck));
    }

    @Override
    public void onException(ApiException apiException) {
        if (LogUtils.mIsDebug) {
            LogUtils.e("EPG/home/QUpdateController", "checkUpdate() -> ApiException() -> e:", apiException);
        }

        controller.mHandler.post(new DeviceCheckFailureTask(this));
    }
}
