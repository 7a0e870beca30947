/*
 * Runs on the fragment's handler: it logs the received text, then asks the list presenter to
 * update the VIP text, passing it the fragment's handler.
 */
package com.velreren.video.ui.imsg.mvpl;

import com.velreren.video.utils.LogUtils;

class VipTextUpdateTask implements Runnable {

    final VipTextListener outer;
    final String text;

    VipTextUpdateTask(VipTextListener outer, String text) {
        this.outer = outer;
        this.text = text;
    }

    @Override
    public void run() {
        LogUtils.d("updateviptext", text);
        outer.fragment.listPresenter.updateVipText(outer.fragment.handler);
    }

}
