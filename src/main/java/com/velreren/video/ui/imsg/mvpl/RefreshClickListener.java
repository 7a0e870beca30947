/*
 * Click handler that focuses the message list, hides loading and notifies a data change, and only
 * after those steps has the fragment reload.
 */
package com.velreren.video.ui.imsg.mvpl;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

    final MsgFragment fragment; 

    RefreshClickListener(MsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.msgView.requestListFocus();
        fragment.msgView.hideLoading();
        fragment.msgView.notifyDataChanged();
        fragment.reload();
    }
}
