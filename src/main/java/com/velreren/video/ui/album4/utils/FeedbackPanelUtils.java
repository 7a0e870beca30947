/*
 * Writes an error message to a feedback panel and makes the panel visible; isShowing reports
 * whether it is visible.
 */
package com.velreren.video.ui.album4.utils;

import android.content.Context;
import android.view.View;

import com.velreren.video.api.ApiException;
import com.velreren.video.widget.GlobalQRFeedbackPanel;

/**
 * Shows an error on a screen's feedback panel.
 */
public class FeedbackPanelUtils {
    public static boolean isShowing(GlobalQRFeedbackPanel panel) {
        // A null panel counts as not showing.
        return panel != null && panel.getVisibility() == View.VISIBLE;
    }

    public static void showError(Context context, GlobalQRFeedbackPanel panel, String message, ApiException e) {
        // An explicit message wins; otherwise the exception's non-empty message is used, or else
        // the generic load-failed text.
        if (message == null)
            message = e != null && e.getMessage() != null && e.getMessage().length() > 0 ? e.getMessage()
                    : context.getString(com.velreren.video.R.string.web_load_failed);
        panel.setText(message);
        panel.setVisibility(View.VISIBLE);
    }
}
