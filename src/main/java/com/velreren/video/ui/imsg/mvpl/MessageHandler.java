/*
 * Handler bound to the given looper that moves the presenter to the row position carried in arg1,
 * refreshes the adapter selection and replaces the message content shown.
 */
package com.velreren.video.ui.imsg.mvpl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MessageHandler extends Handler {

    final MsgListPresenter presenter;

    MessageHandler(MsgListPresenter presenter, Looper looper) {
        super(looper);
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        //切换到消息携带的条目位置并刷新
        presenter.position = msg.arg1;
        presenter.adapter.refreshSelection();
        presenter.msgView.clearContent();
        presenter.msgView.showContent(presenter.position);
        presenter.msgView.onPositionChanged(presenter.position);
    }

}
