/*
 * Posts message 94 when the page 1 build from message 95 finishes, which binds the pages and wakes
 * the init waiter.
 */
package com.velreren.video.home.controller;

class TabBuildCallback implements BuildCallback {
    final HomeControllerHandler handler;

    TabBuildCallback(HomeControllerHandler homeControllerHandler) {
        this.handler = homeControllerHandler;
    }

    @Override
    public void onComplete() {
        this.handler.controller.handler.sendMessage(this.handler.controller.handler.obtainMessage(94));
    }
}
