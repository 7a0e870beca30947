/*
 * Posted by HomeController.init with a 180000 ms delay. It forces firstUpdateComplete to true, so
 * later layout changes are deferred even if some page never reported.
 */
package com.velreren.video.home.controller;

import com.velreren.video.utils.LogUtils;

class FirstUpdateTimeoutTask implements Runnable {
    final HomeController controller;

    FirstUpdateTimeoutTask(HomeController homeController) {
        this.controller = homeController;
    }

    @Override
    public void run() {
        this.controller.firstUpdateComplete = true;
        LogUtils.d("HomeController", "mfirstupdateComplete = true");
    }
}
