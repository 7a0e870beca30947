/*
 * Handles the answer to the startup device check. It stores the home resource group ids in
 * HomeDataManager and DeviceCheckProvider and marks the check as passed. When the answer reports a
 * newer version, it saves an UpgradeInfo in SystemStateManager and posts an UpdateEvent. Failures
 * are only logged, so a failed check changes no state.
 */
package com.velreren.video.startup;

import com.velreren.tvapi.tv2.model.DeviceCheck;
import com.velreren.video.ui.home.controller.HomeDataManager;
import com.velreren.video.ui.home.model.DeviceCheckProvider;
import com.velreren.tvapi.tv2.result.ApiResultDeviceCheck;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.system.SystemStateManager;
import com.velreren.video.utils.LogUtils;

/**
 * The device check made at startup: a newer version is kept and announced with an UpdateEvent.
 */
class UpdateCheckCallback implements IApiCallback<ApiResultDeviceCheck> {

    @Override
    public void onSuccess(ApiResultDeviceCheck result) {
        DeviceCheck check = result.data;
        if (check != null) {
            // The home page's resource groups; a first answer with some loads the home data again.
            boolean first = HomeDataManager.getInstance().getHomeResIds().isEmpty();
            HomeDataManager.getInstance().setHomeResIds(check.homeResId);
            DeviceCheckProvider.getInstance().setHomeResId(check.homeResId);
            DeviceCheckProvider.getInstance().setDevCheckPass(true);
            // first is read before the new ids are set, so startup data is requested only on the
            // change from no ids to some; a later answer, or one that is still empty, requests
            // nothing.
            if (first && !HomeDataManager.getInstance().getHomeResIds().isEmpty()) {
                StartupService.requestStartupData();
            }
        }
        if (check != null && check.hasUpdateVersion()) {
            UpgradeInfo info = new UpgradeInfo();
            info.setVersion(check.version);
            info.setTip(check.tip);
            info.setUrl(check.url);
            // Adding "" turns the value into text, e.g. 2 becomes "2", the string
            // SystemStateManager.isForceUpdate compares.
            info.setUpgradeType(check.upgradeType + "");
            SystemStateManager.getInstance().setUpgradeInfo(info);
            QiyiVideoClient.get().postEvent(new UpdateEvent(info));
        }
    }

    @Override
    public void onException(ApiException e) {
        LogUtils.e("EPG/home/StartupService", "device check failed: ", e);
    }
}
