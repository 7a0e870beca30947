package com.velreren.video.account.ui;

import android.view.View;

import com.velreren.user.passport.base.PResultCode;
import com.velreren.video.account.helper.AccountHelper;
import com.velreren.video.account.project.AccountProject;
import com.velreren.video.account.utils.ResourceUtils;
import com.velreren.video.utils.LogUtils;

/**
 * Worker that asks the passport whether the current QR code has been scanned.
 */
class LoginCompletedFragment$9 implements Runnable {
    final LoginCompletedFragment fragment;

    LoginCompletedFragment$9(LoginCompletedFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        PResultCode result = null;
        if (fragment.getActivity() != null) {
            // Without an activity the result stays null. It is then treated like a failed check.
            result = fragment.mPassport.checkPhoneScan(AccountHelper.getLoginToken(fragment.getActivity()));
        }
        LogUtils.e("###", result);
        // On SUCCESS checkingPhoneScan stays true, so no more checks or dialogs run until
        // loadQrCode resets it.
        if (result == PResultCode.SUCCESS) {
            final LoginCompletedFragment$9 self = this;
            fragment.getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    LoginCompletedFragment fragment = self.fragment;
                    // The dialog is stored in the fragment so loadQrCode can dismiss it when a new
                    // code loads.
                    fragment.globalDialog = AccountProject.get().getGlobalDialog(fragment.getActivity());
                    View.OnClickListener confirmListener = new LoginCompletedFragment$10(self.fragment);
                    View.OnClickListener cancelListener = new LoginCompletedFragment$11(self.fragment);
                    fragment.globalDialog.setOnDismissListener(new LoginCompletedFragment$12(fragment));
                    // isGitvUI picks the message variant. The buttons are the same in both cases.
                    fragment.globalDialog.setParams(fragment.getString(AccountProject.get().getConfig().isGitvUI() ? ResourceUtils.getStringId(fragment.getActivity(), "phone_login_confirm_gitv") : ResourceUtils.getStringId(fragment.getActivity(), "phone_login_confirm")),
                                    fragment.getString(ResourceUtils.getStringId(fragment.getActivity(), "phone_login_ok")), confirmListener,
                                    fragment.getString(ResourceUtils.getStringId(fragment.getActivity(), "phone_login_cancel")), cancelListener);
                    fragment.globalDialog.show();
                }
            });
            return;
        }
        // Any other result allows the next even tick to check again.
        fragment.checkingPhoneScan = false;
    }
}
