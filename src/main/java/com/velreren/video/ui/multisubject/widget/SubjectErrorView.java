/*
 * Shows and hides two overlays inside a root view: an error message layout and a QR feedback
 * panel. Each overlay is inflated from its ViewStub on first access and cached in a field after
 * that. Showing the feedback panel also posts a focus request to the panel's button.
 */
package com.velreren.video.ui.multisubject.widget;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.ui.album4.utils.AppContextProvider;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.widget.GlobalQRFeedbackPanel;

public class SubjectErrorView
{
    private String tag = "EPG/multisubject/SubjectErrorView";
    
    private View rootView;
    private GlobalQRFeedbackPanel qrFeedbackPanel;
    private LinearLayout errorLayout;
    
    public SubjectErrorView(View rootView)
    {
        this.rootView = rootView;
    }
    
    /**
     * Inflating a ViewStub removes it from the hierarchy, so the stub can be found and inflated
     * only once. The cached field makes later calls reuse the inflated layout instead of looking
     * up the stub again.
     */
    private LinearLayout getErrorLayout()
    {
        if (errorLayout == null)
        {
            ViewStub vs = (ViewStub)rootView.findViewById(R.id.error_view_stub);
            errorLayout = (LinearLayout) vs.inflate();
            TextView errorText = (TextView) errorLayout.findViewById(R.id.epg_error_msg_tv);
            errorText.setTextColor(AppContextProvider.getColor(R.color.yellow));
        }

        return errorLayout;
    }
    
    public GlobalQRFeedbackPanel getQrFeedbackPanel()
    {
        if (qrFeedbackPanel == null)
        {
            ViewStub qrFeedbackPanelViewStub = (ViewStub)rootView.findViewById(R.id.qr_feedback_panel_viewstub);
            qrFeedbackPanel = (GlobalQRFeedbackPanel) qrFeedbackPanelViewStub.inflate();
        }
        return qrFeedbackPanel;
    }
    
    /**
     * Hiding goes through the getter, so calling this before the panel was ever shown still
     * inflates it.
     */
    public void hideNoResultPanel()
    {
        getQrFeedbackPanel().setVisibility(View.GONE);
    }
    
    public void showNoResultPanel()
    {
        LogUtils.e(tag, "showNoResultPanel");
        getQrFeedbackPanel().setVisibility(View.VISIBLE);
        requestButtonFocus();
    }
    
    public void hideErrorLayout()
    {
        getErrorLayout().setVisibility(View.GONE);
    }
    
    public void showErrorLayout()
    {
        getErrorLayout().setVisibility(View.VISIBLE);
    }
    
    private void requestButtonFocus()
    {
        Button btn = getQrFeedbackPanel().getButton();
        if (btn != null) {
            // Posting defers requestFocus until the button's message queue runs it, which happens
            // after the visibility change above has been processed.
            btn.post(new FocusButtonRunnable(this, btn));
        }
    }
}
