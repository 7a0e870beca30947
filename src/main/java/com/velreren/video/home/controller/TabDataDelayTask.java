/*
 * Defers a tab data change until allPagesBuilt is set, retrying every 4000 ms with the same
 * instance. It then reloads tab data and posts message 96 so the handler updates tab titles and
 * pages.
 */
package com.velreren.video.home.controller;

class TabDataDelayTask implements Runnable {
    final TabInfoChangeListener listener;

    TabDataDelayTask(TabInfoChangeListener tabInfoChangeListener) {
        this.listener = tabInfoChangeListener;
    }

    @Override
    public void run() {
        if (HomeController.allPagesBuilt) {
            this.listener.controller.layoutManager.loadTabData(this.listener.controller.context);
            this.listener.controller.handler.sendMessage(this.listener.controller.handler.obtainMessage(96));
            return;
        }
        this.listener.controller.handler.postDelayed(this, 4000);
    }
}
