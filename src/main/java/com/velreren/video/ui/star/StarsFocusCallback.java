/*
 * DismissListener that StarsFragment gives its StarDetailView, so that a dismissal hides that
 * detail view again.
 */
package com.velreren.video.ui.star;

import com.velreren.video.ui.star.widget.DismissListener;

class StarsFocusCallback implements DismissListener {
    final StarsFragment fragment;

    StarsFocusCallback(StarsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        this.fragment.hideDetailView();
    }
}
