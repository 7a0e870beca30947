/*
 * Drives the update tile along two paths, chosen by the project's isHomeVersion flag. On home
 * builds, checkUpdate starts UpdateCheckTask through ThreadUtils, its ROM answer toggles the
 * text_bg image on the main thread, and a click opens the system upgrade settings. On other
 * builds, a click calls the device check API, and DeviceCheckCallback then posts either
 * showUpdateDialog or showNoUpdateToast. Every click also sends a pingback.
 */
package com.velreren.video.ui.home.controller;

import android.content.Context;

import com.velreren.tvapi.tv2.TVApi;
import com.velreren.video.R;
import com.velreren.video.cloudui.CuteImageView;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.system.SystemStateManager;
import com.velreren.video.ui.ToastHelper;
import com.velreren.video.utils.ThreadUtils;

public class QUpdateController extends CloudViewController {
    CuteImageView textBgImage;

    public QUpdateController(Context cxt, String startId) {
        super(cxt, startId);
        // textBgImage must be set here, before any ROM check result arrives, because
        // UpdateVisibilityTask dereferences it.
        initTextBackground();
    }

    private void initTextBackground() {
        textBgImage = mCloudView.getImageView("text_bg");
    }

    public void checkUpdate() {
        if (ProjectManager.getInstance().getConfig().isHomeVersion()) {
            checkRomUpdate();
        }
    }

    @Override
    public void onClick() {
        super.onClick();

        if (ProjectManager.getInstance().getConfig().isHomeVersion()) {
            openSetting("mipt.qiyi.settings.action.UPGRADE");
        } else {
            checkDeviceUpdate();
        }

        QiyiPingBack.get().pageClick("", "setting", "i", "update", "setting", "");
    }

    /**
     * 检测rom升级
     */
    private void checkRomUpdate() {
        ThreadUtils.execute(new UpdateCheckTask(this));
    }

    /**
     * 检测盒子升级
     */
    private void checkDeviceUpdate() {
        TVApi.deviceCheck.call(new DeviceCheckCallback(this));
    }

    final void showNoUpdateToast() {
        ToastHelper.showToast(getActivity(), getString2(R.string.mipt_ui_update_none), 3000);
    }

    public void showUpdateDialog(final boolean forceExit) {
        // forceExit matters only on cancel, where UpdateExitListener reports a cancelled forced
        // update to StartupService.
        SystemStateManager.getInstance().showUpdateDialog(getActivity(), new UpdateExitListener(this, forceExit));
    }

}
