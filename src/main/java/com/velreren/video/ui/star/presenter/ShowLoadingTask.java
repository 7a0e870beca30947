/*
 * The presenter's loading task, posted after 1500 ms or at once on reconnect, which calls the
 * view's subscribe when run.
 */
package com.velreren.video.ui.star.presenter;

class ShowLoadingTask implements Runnable {
    final StarsPresenterImpl presenter;

    ShowLoadingTask(StarsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.view.subscribe();
    }
}
