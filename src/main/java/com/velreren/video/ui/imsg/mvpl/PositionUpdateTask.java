/*
 * Scrolls the label view to MsgCountHelper's count plus the presenter's offset; a count of 5 and
 * an offset of 2 scroll to 7.
 */
package com.velreren.video.ui.imsg.mvpl;

import com.velreren.video.ui.imsg.MsgCountHelper;

class PositionUpdateTask implements Runnable {

    final LabelPresenter presenter;

    PositionUpdateTask(LabelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        int startPosition = MsgCountHelper.getCount();
        presenter.view.scrollToPosition(startPosition + presenter.offset);
    }
}
