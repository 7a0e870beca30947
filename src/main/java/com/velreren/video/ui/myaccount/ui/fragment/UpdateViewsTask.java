/*
 * Applies an already computed login result to the center fragment. It updates one adapter row,
 * fills the title, subtitle and tip texts, and refreshes the VIP state. It then warns when the
 * account has expired and, while isMember is set, opens a confirm dialog wired to the three
 * listener classes.
 */
package com.velreren.video.ui.myaccount.ui.fragment;

import android.view.View;

import com.velreren.tvapi.type.UserType;
import com.velreren.video.ui.HintToast;
import com.velreren.video.widget.ConfirmDialog;

class UpdateViewsTask implements Runnable {
    final MyCenterFragment fragment;
    /**
     * itemPosition and itemState go unchanged to adapter.updateItem, which is skipped when the
     * fragment has no adapter.
     */
    final int itemPosition;
    final int itemState;
    final String nameText;
    final String phoneText;
    final String expireText;
    final boolean isVip;
    final int limitDays;
    /**
     * userType is only checked for expiry here; the VIP decision comes in through isVip and
     * limitDays.
     */
    final UserType userType;

    UpdateViewsTask(MyCenterFragment fragment, int itemPosition, int itemState, String nameText, String phoneText, String expireText, boolean isVip, int limitDays, UserType userType) {
        this.fragment = fragment;
        this.itemPosition = itemPosition;
        this.itemState = itemState;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.expireText = expireText;
        this.isVip = isVip;
        this.limitDays = limitDays;
        this.userType = userType;
    }

    public void run() {
        if (this.fragment.adapter != null) {
            this.fragment.adapter.updateItem(this.itemPosition, this.itemState);
        }
        this.fragment.titleText.setText(this.fragment.formatResString(2131166257, this.nameText));
        this.fragment.subtitleView.setText(this.fragment.formatResString(2131166258, this.phoneText));
        this.fragment.tipView.setText(this.expireText);
        MyCenterFragment.updateVipState(this.fragment, this.isVip, this.limitDays);
        // An expired account gets a three-second toast on top of the updated views.
        if (this.userType.isExpire()) {
            HintToast.show(this.fragment.context, this.fragment.getResString(2131166050), 3000);
        }
        // isMember stays true until DialogDismissListener clears it on dismiss, so a run made
        // before then opens the dialog.
        if (this.fragment.isMember) {
            ConfirmDialog dialog = new ConfirmDialog(this.fragment.getActivity());
            View.OnClickListener clickListener = new PositiveClickListener(this, dialog);
            View.OnClickListener dismissListener = new DismissClickListener(this, dialog);
            dialog.setOnDismissListener(new DialogDismissListener(this));
            // clickListener reveals the QR and phone login panel when clicked, while
            // dismissListener only closes the dialog.
            dialog.setContent(this.fragment.getResString(2131166264), this.fragment.getResString(2131166266), clickListener, this.fragment.getResString(2131166263), dismissListener);
            dialog.show();
        }
    }
}
