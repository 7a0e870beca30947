package com.velreren.video.ui.home.widget.extrude;

import android.view.View;

/**
 * Focus of the whole recommend card: it lands on the extrude view, or on the label list when it
 * was pulled back up from the bottom view; on leaving, the focused part is told.
 */
class RecommendFocusListener implements View.OnFocusChangeListener {
    private final QRecommendCloudView view;

    RecommendFocusListener(QRecommendCloudView view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (view.bottomFocusRequested) {
                view.bottomFocusRequested = false;
                view.focusPosition = 2;
                view.labelFocusListener.onFocusChange(view.labelView, true);
            } else {
                view.focusPosition = 1;
                view.extrudeFocusListener.onFocusChange(view.extrudeView, true);
            }
        } else {
            if (view.focusPosition == 2) {
                view.labelFocusListener.onFocusChange(view.labelView, false);
            } else if (view.focusPosition == 1) {
                view.extrudeFocusListener.onFocusChange(view.extrudeView, false);
            }
            view.focusPosition = 0;
        }
    }
}
