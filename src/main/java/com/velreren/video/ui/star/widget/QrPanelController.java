/*
 * Manages two mutually exclusive bottom areas of a screen, a tip layout and a QR feedback panel.
 * Each is inflated from its ViewStub in the root view on first access and then cached. Showing one
 * hides the other, hideAll hides both, and showing the QR panel also posts a focus request to its
 * button.
 */
package com.velreren.video.ui.star.widget;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.ui.album4.utils.AppContextProvider;
import com.velreren.video.widget.GlobalQRFeedbackPanel;

public class QrPanelController {
    private GlobalQRFeedbackPanel qrPanel;
    private LinearLayout tipLayout;

    private View rootView;

    public QrPanelController(View rootView) {
        this.rootView = rootView;
    }

    /**
     * A ViewStub can be inflated only once and is replaced in the hierarchy afterwards, so after
     * the first call the cached field is the only way back to the tip layout.
     */
    private LinearLayout getTipLayout() {
        if (tipLayout == null) {
            ViewStub stub = (ViewStub) rootView.findViewById(R.id.bottom_layout_stub);
            tipLayout = (LinearLayout) stub.inflate();

            TextView tipText = (TextView) tipLayout.findViewById(R.id.sv_tip_text);
            tipText.setTextColor(AppContextProvider.getColor(R.color.star_tip_color));
        }

        return tipLayout;
    }

    public GlobalQRFeedbackPanel getQrPanel() {
        if (qrPanel == null) {
            ViewStub stub = (ViewStub) rootView.findViewById(R.id.album_star_feedback_panel_stub);
            qrPanel = (GlobalQRFeedbackPanel) stub.inflate();
        }

        return qrPanel;
    }

    private void hideQrPanel() {
        // Checks the field before calling the getter so that hiding never inflates a panel that
        // was never shown.
        if (qrPanel == null || getQrPanel().getVisibility() == View.GONE) {
            return;
        }

        getQrPanel().setVisibility(View.GONE);
    }

    private void hideTipLayout() {
        // Same null check as hideQrPanel, so hideAll on a fresh controller inflates nothing.
        if (tipLayout == null || getTipLayout().getVisibility() == View.GONE) {
            return;
        }

        getTipLayout().setVisibility(View.GONE);
    }

    public void showTipLayout() {
        getTipLayout().setVisibility(View.VISIBLE);
        hideQrPanel();
    }

    public void hideAll() {
        hideQrPanel();
        hideTipLayout();
    }

    public void showQrPanel() {
        hideTipLayout();

        getQrPanel().setVisibility(View.VISIBLE);

        focusButton();
    }

    private void focusButton() {
        Button button = getQrPanel().getButton();
        // There is nothing to focus if the panel has no button or the button is not visible.
        // Otherwise the request is posted, so it runs after the visibility change above.
        if (button == null || button.getVisibility() != View.VISIBLE) {
            return;
        }
        button.post(new FocusButtonTask(this, button));
    }
}
