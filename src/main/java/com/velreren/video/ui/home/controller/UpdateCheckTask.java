/*
 * Started through ThreadUtils.execute by checkRomUpdate. It asks UpgradeUtil, through the
 * context's content resolver, whether a ROM update exists, then posts the answer to the main
 * thread as an UpdateVisibilityTask.
 */
package com.velreren.video.ui.home.controller;

import com.velbeno.qiyi.settings.util.UpgradeUtil;
import com.velreren.video.utils.LogUtils;

class UpdateCheckTask implements Runnable {
    final QUpdateController controller;

    UpdateCheckTask(QUpdateController qUpdateController) {
        this.controller = qUpdateController;
    }

    @Override
    public void run() {
        try {
            boolean newVerion = UpgradeUtil.hasUpdate(controller.mContext.getContentResolver());

            LogUtils.d("EPG/home/QUpdateController", "has new rom version:" + newVerion);

            controller.postOnMainThread(new UpdateVisibilityTask(this, newVerion));
        } catch (Exception e) {
            if (LogUtils.mIsDebug) {
                LogUtils.e("EPG/home/QUpdateController", "checkLanucherUpdate() -> onFailure() e=", e);
            }
        }
    }
}
