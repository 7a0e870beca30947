/*
 * Click listener that forwards every click on the view it is attached to into the owner's
 * onPanelClick.
 */
package com.velreren.video.ui.star.widget;

import android.view.View;

/* package */class PanelClickListener implements View.OnClickListener {
    final StarsHeaderHelper owner;

    /* package */PanelClickListener(StarsHeaderHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onPanelClick();
    }
}
