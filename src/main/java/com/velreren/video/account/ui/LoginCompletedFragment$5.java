package com.velreren.video.account.ui;

import android.view.View;

import com.velreren.video.account.widget.GlobalDialog;
import com.velreren.video.baidu.BaiduStat;
import com.velreren.video.baidu.BaiduStatEvent;
import com.velreren.video.baidu.QiyiCustomEvent;
import com.velreren.video.qiyipingback.QiyiPingBack;

/**
 * Logout confirmation: deletes the stored account, reports the logout, and returns to fragment 1.
 */
class LoginCompletedFragment$5 implements View.OnClickListener {
    private LoginCompletedFragment fragment;
    private GlobalDialog dialog;
    
    LoginCompletedFragment$5(LoginCompletedFragment fragment, GlobalDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        fragment.deleteAccount();
        // The ping-back passport id is cleared before the logout event "8" is sent.
        QiyiPingBack.get().setPassportId("");
        QiyiPingBack.get().loginEvent("8");
        BaiduStatEvent event  = new BaiduStatEvent(QiyiCustomEvent.EVENT_ID.LOGOUT.getEventId(), QiyiCustomEvent.LOGOUT_LABEL.LOGOUT.toString());
        BaiduStat.get().onCountEvent(fragment.getActivity(), event);
        fragment.switchFragment(1, null);
        // The listener receives the account that was logged in, read from the fragment arguments.
        fragment.mAccountStateChangedListener.onLoginOut(fragment.accountInfo);
    }
}
