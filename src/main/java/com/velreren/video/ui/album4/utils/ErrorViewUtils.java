/*
 * Picks one of three texts by error kind and writes it into the panel, adding the API error code
 * when there is one.
 */
package com.velreren.video.ui.album4.utils;

import android.content.Context;

import com.velreren.video.R;
import com.velreren.video.api.ApiException;
import com.velreren.video.ui.album4.enums.ErrorKind;
import com.velreren.video.widget.GlobalQRFeedbackPanel;

/** Puts why a page shows nothing into its error panel. */
public class ErrorViewUtils {

    public static void showError(Context context, GlobalQRFeedbackPanel panel, ErrorKind kind, ApiException e) {
        int text;
        // NET_ERROR and NO_RESULT have their own texts; LIST and any other kind fall to the
        // list-failure text.
        switch (kind) {
            case NET_ERROR:
                text = R.string.later_error_net;
                break;
            case NO_RESULT:
                text = R.string.later_error_no_result;
                break;
            default:
                text = R.string.later_error_list;
                break;
        }
        String message = context.getString(text);
        // With a code, the message reads the chosen text followed by the code in brackets; the
        // panel's visibility is left unchanged here.
        if (e != null && e.getCode() != null) {
            message = message + " (" + e.getCode() + ")";
        }
        panel.setText(message);
    }
}
