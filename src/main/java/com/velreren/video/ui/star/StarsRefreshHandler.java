/*
 * CancelListener given to StarsAdapter for the header; when it fires, the fragment's detail view
 * opens and an intro-click pingback is sent with the album info.
 */
package com.velreren.video.ui.star;

import com.velreren.video.ui.star.pingback.StarsPingbackUtil;
import com.velreren.video.ui.star.widget.CancelListener;

class StarsRefreshHandler implements CancelListener {
    final StarsFragment fragment;

    StarsRefreshHandler(StarsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        this.fragment.showDetailView();
        StarsPingbackUtil.sendIntroClick(this.fragment.albumInfo);
    }
}
