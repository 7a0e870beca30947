package com.velreren.video.ui.home;

import android.view.View;

/**
 * The update overlay's button: closes the overlay and asks the server whether an update exists.
 */
class UpdateButtonClickListener implements View.OnClickListener {
    final HomeActivity activity;

    UpdateButtonClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideUpdateOverlay();
        activity.checkDevice();
    }
}
