/*
 * Shows a QR-code login page: onCreateView finds the views, sets the scan hint and a login code,
 * reveals the keyboard login button when the player config allows it, and calls refreshQrCode.
 * refreshQrCode clears the header, shows the loading container and starts ScanLoginRefreshTask on
 * a worker thread. qrRefresher is posted on qrImage once per resume, guarded by qrPosted, and
 * removed in onStop. tokenReady gates checkQrLogin, and the keyboard button swaps in
 * CommLoginFragment with the same arguments.
 */
package com.velreren.video.ui.myaccount.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreren.tvapi.vrs.PassportTVHelper;
import com.velreren.video.home.data.model.DynamicResult;
import com.velreren.video.home.data.provider.HomeDataProvider;
import com.velreren.video.project.PlayerConfigProvider;
import com.velreren.video.ui.myaccount.bean.UserInfoBean;
import com.velreren.video.ui.myaccount.util.PingbackSender;
import com.velreren.video.utils.FocusAnimationUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.utils.ThreadUtils;

public class ScanLoginFragment extends BaseLoginFragment implements View.OnClickListener,
        View.OnFocusChangeListener {

    private static final String TAG = "EPG/login/LoginFragment";

    private View rootView;

    View qrContainer;


    View headerPanel;


    View refreshPanel;


    private View phoneLoginPanel;


    private View qrTipPanel;


    private TextView loginCodeText;


    private TextView scanTipText;

    ImageView qrImage;

    Button keyboardLoginButton;

    int retryCount = 0;

    /**
     * Keeps onResume from posting qrRefresher twice; onStop clears it.
     */
    private boolean qrPosted;

    /* 登录成功后要跳转到的页面 */
    int successTarget;

    /* 从后台取到的 scanToken */
    String loginToken;

    UserInfoBean userInfo;

    /**
     * checkQrLogin polls only while this is true; onCreateView and onStop set it.
     */
    boolean tokenReady;

    boolean resumed;

    boolean visible;

    int lastIndex = -1;

    Runnable qrRefresher = new ScanCountdownTask(this);

    @Override
    public void onAttach(Activity act) {
        super.onAttach(act);
        if (mLoginListener != null) {
            mLoginListener.attachFragment(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            // successTarget stays -1 when "succ_to" is absent.
            successTarget = b.getInt("succ_to", -1);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(2130903124, null);
        qrContainer = rootView.findViewById(2131493365);
        headerPanel = rootView.findViewById(2131493363);
        refreshPanel = rootView.findViewById(2131493366);
        phoneLoginPanel = rootView.findViewById(2131493361);
        qrTipPanel = rootView.findViewById(2131493360);
        scanTipText = (TextView) rootView.findViewById(2131493368);
        loginCodeText = (TextView) rootView.findViewById(2131493369);
        qrImage = (ImageView) rootView.findViewById(2131493364);
        keyboardLoginButton = (Button) rootView.findViewById(2131493362);

        scanTipText.setText(Html
            .fromHtml("<html><head></head><body><font color=\"#000000\">请使用手机扫码</font><font color=\"#19cc03\">登录/注册</font></body></html>"));
        if (PlayerConfigProvider.getInstance().getConfig().isOpenKeyboardLogin()) {
            keyboardLoginButton.setVisibility(View.VISIBLE);
        }

        DynamicResult dynamicResult = HomeDataProvider.getInstance().getDynamicResult();
        String loginCode = "";
        if (dynamicResult != null) {
            loginCode = dynamicResult.loginCode;
        }
        // Falls back to a string resource when the dynamic result is missing or its code is empty.
        loginCodeText.setText(StringUtils2.isEmpty((CharSequence) loginCode) ? getStr(2131165584) : loginCode);
        tokenReady = true;
        phoneLoginPanel.requestFocus();
        refreshQrCode();
        // event
        refreshPanel.setOnClickListener(this);
        keyboardLoginButton.setOnClickListener(this);
        keyboardLoginButton.setOnFocusChangeListener(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        visible = true;
        // Posts only when no post is pending and the views exist.
        if (!qrPosted && qrImage != null && qrRefresher != null) {
            LogUtils.i(TAG, "mQRImage.post(r) ----- ");
            qrPosted = true;
            qrImage.post(qrRefresher);
        }
    }

    /**
     * refresh the qr code and retry.
     */
    final void refreshQrCode() {
        if (qrRefresher != null) {

            // Removing the pending refresher first prevents two copies from running.
            qrImage.removeCallbacks(qrRefresher);

        }
        headerPanel.setBackgroundColor(getColorValue(2131361814));
        qrImage.setVisibility(View.INVISIBLE);
        qrContainer.setVisibility(View.VISIBLE);
        refreshPanel.setVisibility(View.GONE);
        ThreadUtils.execute(new ScanLoginRefreshTask(this));
    }

    protected void requestLoginToken() {
        // ScanLoginTokenCallback receives the new token.
        PassportTVHelper.getTVLoginToken.call(new ScanLoginTokenCallback(this), "示例TV版");
    }

    /**
     * check if scan login success.
     */
    protected void checkQrLogin() {

        if (tokenReady) {
            LogUtils.i(TAG, "checkQRLoad() --------- ");

            // loginToken is sent as is; ScanLoginCheckCallback handles the reply.
            PassportTVHelper.checkTVLogin.call(new ScanLoginCheckCallback(this), loginToken);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (qrImage != null && qrRefresher != null) {
            LogUtils.e(TAG, "mQRImage.removeCallbacks(r) ----- onStop() ");
            qrImage.removeCallbacks(qrRefresher);
            qrPosted = false;
            // Re-arms polling and posting for the next onResume.
            tokenReady = true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131493366:
                // The refresh runs only while the refresh panel is shown.
                if (refreshPanel.getVisibility() == View.VISIBLE) {
                    refreshQrCode();
                }
                break;
            case 2131493362:
                // Sends a pingback, then replaces this fragment with CommLoginFragment, passing
                // the same arguments.
                if (keyboardLoginButton.getVisibility() == View.VISIBLE && mLoginListener != null) {
                    PingbackSender.sendPingback("login_QR", "tvlogin", "account", mFrom);
                    mLoginListener.switchFragment(new CommLoginFragment(), getArguments());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case 2131493362:// 键盘登陆
                // Hides the tip panel while the button has focus and scales the button by 1.2 with
                // duration 200.
                qrTipPanel.setVisibility(hasFocus ? View.INVISIBLE : View.VISIBLE);
                FocusAnimationUtils.animateFocus(v, hasFocus, 1.2F, 200);
                break;
            default:
                break;
        }
    }

}
