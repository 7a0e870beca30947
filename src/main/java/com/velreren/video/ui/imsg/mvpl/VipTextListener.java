/*
 * Receives text updates and posts a VipTextUpdateTask to the fragment's handler, so the work runs
 * on that handler's thread instead of the caller's.
 */
package com.velreren.video.ui.imsg.mvpl;

import com.velreren.video.home.data.callback.TextUpdateCallback;

class VipTextListener implements TextUpdateCallback {

    final MsgFragment fragment;

    VipTextListener(MsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextUpdate(String contentTxt) {
        fragment.handler.post(new VipTextUpdateTask(this, contentTxt));
    }
}
