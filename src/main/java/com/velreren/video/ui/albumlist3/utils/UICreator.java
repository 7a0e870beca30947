package com.velreren.video.ui.albumlist3.utils;

import android.content.Context;
import android.view.View;

import com.velreren.video.R;
import com.velreren.video.api.ApiException;
import com.velreren.video.ui.albumlist3.model.ErrorKind;
import com.velreren.video.widget.GlobalQRFeedbackPanel;
import com.velreren.video.widget.MultiMenuPanel;

/**
 * Builds the album lists' shared views: the filter menu and the empty or error page.
 */
public class UICreator {

    public static View createMenu(Context context) {
        return new MultiMenuPanel(context);
    }

    /**
     * Fills the panel with the message for the kind (and the error code, if any) and shows it.
     * Returns the feedback picture made for the panel; there is none without a feedback server,
     * so null.
     */
    public static Object maketNoResultView(Context context, GlobalQRFeedbackPanel panel, ErrorKind kind,
            ApiException exception) {
        if (panel == null) {
            return null;
        }
        int resId;
        switch (kind) {
            case NET_ERROR:
                resId = R.string.albumlist3_net_error;
                break;
            case NO_PLAYHISTORY:
            case NO_PLAYHISTORY1:
                resId = R.string.albumlist3_no_playhistory;
                break;
            case ACCOUNT_ERROR:
                resId = R.string.albumlist3_account_error;
                break;
            case NO_FAVOURITE_RESULT:
                resId = R.string.albumlist3_no_favourite;
                break;
            case NO_OFFLINE_RESULT:
                resId = R.string.albumlist3_no_offline;
                break;
            case SHOW_QR:
                resId = R.string.albumlist3_load_error;
                break;
            default:
                resId = R.string.albumlist3_no_result;
                break;
        }
        String text = context.getString(resId);
        if (exception != null && exception.getCode() != null && exception.getCode().length() > 0) {
            text = text + " (" + exception.getCode() + ")";
        }
        panel.setText(text);
        panel.setVisibility(View.VISIBLE);
        return null;
    }
}
