/*
 * Offers two ways to log in from a phone, a QR code and a short URL, each fetched on a background
 * task. The screen shows a countdown of the code's validity and has two tabs that hand control
 * back to the host. onCreateView inflates and wires the views, applies the initial focus and tip
 * icon, and then starts loadQrCode and loadShortUrl. Their tasks call showQrCode and showShortUrl,
 * and whichever first succeeds while expireSeconds is still negative starts the countdown runnable
 * on qrImage. Boolean flags stop a second QR, short URL, user-info or login-status task from
 * starting while they are set. handleLoginResult builds and saves the session and reports the
 * login once, and the countdown callback is removed from qrImage on stop and on back press.
 */
package com.velreren.video.ui.myaccount.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreren.user.passport.base.PResult;
import com.velreren.user.passport.model.CommonUserInfo;
import com.velreren.user.passport.model.User;
import com.velreren.user.passport.model.UserInfo;
import com.velreren.video.R;
import com.velreren.video.baidu.BaiduStat;
import com.velreren.video.baidu.BaiduStatEvent;
import com.velreren.video.baidu.QiyiCustomEvent;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.ui.ToastHelper;
import com.velreren.video.ui.myaccount.AccountMoudle.LoginType;
import com.velreren.video.ui.myaccount.model.AccountInfo;
import com.velreren.video.ui.myaccount.model.LoginInfo;
import com.velreren.video.utils.BitmapUtils;
import com.velreren.video.utils.BitmapUtils.CornerCut;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ThreadUtils;
import com.velreren.video.utils.ViewAnimUtils;

@SuppressLint({"NewApi"})
public class LoginOrRegisterFragment extends BaseLoginFragment {
    private final String logTag = "EPG/myaccount/LoginOrRegisterFragment";
    View qrFrame;
    private View qrContainer;
    ImageView qrImage;
    View qrRetryView;
    View qrLoadingView;
    TextView countdownText;
    // Countdown text template; every "#" in it is replaced with the current seconds value.
    String countdownFormat;
    // Pixel size read from the 190dp dimension resource.
    int qrSize;
    // While true, further loadQrCode calls do nothing; shortUrlLoading guards loadShortUrl the
    // same way.
    boolean qrLoading;
    private RelativeLayout shortLoginTab;
    private RelativeLayout scanQrTab;
    private View qrRefreshButton;
    private View shortUrlLoadingView;
    private TextView shortUrlText;
    private TextView hintText;
    private ImageView tipIcon;
    boolean shortUrlLoading;
    boolean userInfoRequested;
    // The cookie and login type of the code or short link a phone confirmed, for UserInfoTask.
    String confirmedCookie;
    LoginType confirmedType;
    boolean loginRequested;
    int refreshCount = 0;
    private LoginInfo loginSession;
    // -1 means the countdown has not started; showQrCode and showShortUrl start it only while this
    // is negative.
    int expireSeconds = -1;
    // Makes the listener or host notification and the analytics events happen at most once for
    // this fragment.
    private boolean loginReported;
    // Posted on qrImage by startCountdown and removed in onStop and handleBackPress.
    Runnable refreshRunnable = new CountdownRunnable(this);
    private AccountInfo accountInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without an activity nothing is inflated and the container argument itself is returned.
        View view = container;
        if (getActivity() != null) {
            view = inflater.inflate(R.layout.account_login_or_register_fragment, container, false);

            initViews(view);

            applyInitialState();
            loadQrCode();
            loadShortUrl();
        }

        return view;
    }

    private void applyInitialState() {
        if (this.hintText != null) {
            this.hintText.setText(Html.fromHtml("<html><head></head><body><p><font color=\"#264205\">在示例视频手机APP登录后<br/>进入我的账号页面<br/>扫描右侧二维码即可</font></p></body></html>"));
        }

        // Defaults to 2 when there are no arguments; 2 focuses the short-login tab, 3 the QR tab,
        // and any other value focuses neither. These match the codes onClick sends for the two
        // tabs.
        int tabInputType = 2;

        Bundle args = getArguments();
        if (args != null) {
            tabInputType = args.getInt("from_fragment", 2);
        }

        if (tabInputType == 2) {
            this.shortLoginTab.requestFocus();
        } else if (tabInputType == 3) {
            this.scanQrTab.requestFocus();
        }

        // States 1 and 2 set the search tip icon but keep it hidden, state 3 shows the loading
        // icon, and any other state leaves the icon as laid out.
        switch (getState()) {
            case 1:
            case 2:
                this.tipIcon.setImageResource(R.drawable.sld_icon_tip_search);
                this.tipIcon.setVisibility(View.GONE);
                break;
            case 3:
                this.tipIcon.setImageResource(R.drawable.sld_icon_tip_loading);
                this.tipIcon.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void initViews(View view) {
        this.shortLoginTab = ((RelativeLayout) view.findViewById(R.id.button_login));
        this.scanQrTab = ((RelativeLayout) view.findViewById(R.id.qr_login_tab));
        this.qrRefreshButton = view.findViewById(R.id.left_qr_refresh_btn);
        this.hintText = ((TextView) view.findViewById(R.id.right_tip_two));
        this.qrImage = ((ImageView) view.findViewById(R.id.left_small_qr_img));
        this.tipIcon = ((ImageView) view.findViewById(R.id.right_loading));
        this.qrLoadingView = view.findViewById(R.id.left_qr_loading);
        this.qrContainer = view.findViewById(R.id.right_account_small_qr_rel);
        this.qrRetryView = view.findViewById(R.id.left_qr_error_view);
        this.countdownText = ((TextView) view.findViewById(R.id.left_small_qr_valid_text));
        this.qrFrame = view.findViewById(R.id.left_small_qr_img_bg);
        this.shortUrlLoadingView = view.findViewById(R.id.right_url_loading);
        this.shortUrlText = ((TextView) view.findViewById(R.id.right_url_text));

        this.qrSize = ((int) getResources().getDimension(R.dimen.dimen_190dp));
        this.countdownFormat = getResources().getString(R.string.account_small_qr_valid_time);

        this.shortLoginTab.setOnClickListener(this);
        this.scanQrTab.setOnClickListener(this);
        this.qrRefreshButton.setOnClickListener(this);

        this.shortLoginTab.setOnFocusChangeListener(this);
        this.scanQrTab.setOnFocusChangeListener(this);
        this.qrRefreshButton.setOnFocusChangeListener(this);
    }

    final void loadShortUrl() {
        // The flag is set before the task runs, so repeated calls cannot start a second short URL
        // request.
        if (!this.shortUrlLoading) {
            this.shortUrlLoading = true;
            this.shortUrlLoadingView.setVisibility(View.VISIBLE);
            LogUtils.e("loading", "loading open----- shortUrl");
            this.shortUrlText.setVisibility(View.INVISIBLE);
            ThreadUtils.execute(new ShortUrlTask(this));
        }
    }

    final void loadQrCode() {
        if (!this.qrLoading) {
            this.qrLoading = true;
            // Only the loading view is left showing; the container, image, frame and retry view
            // are hidden until showQrCode runs.
            this.qrContainer.setVisibility(View.INVISIBLE);
            this.qrLoadingView.setVisibility(View.VISIBLE);
            LogUtils.e("loading", "loading open----- QR");
            this.qrImage.setVisibility(View.GONE);
            this.qrFrame.setVisibility(View.GONE);
            this.qrRetryView.setVisibility(View.GONE);
            ThreadUtils.execute(new QrCodeTask(this));
        }
    }

    void showShortUrl(String shortUrl) {
        // A null result hides both the loading view and the text, leaving the area blank.
        if (shortUrl == null) {
            this.shortUrlLoadingView.setVisibility(View.INVISIBLE);
            LogUtils.e("loading", "loading close----- shortUrl");
            this.shortUrlText.setVisibility(View.INVISIBLE);
        } else {
            this.shortUrlText.setText(shortUrl);
            this.shortUrlLoadingView.setVisibility(View.GONE);
            LogUtils.e("loading", "loading close----- shortUrl");
            this.shortUrlText.setVisibility(View.VISIBLE);
            // The countdown begins with whichever of the QR code or the short URL arrives first,
            // because the other then finds expireSeconds no longer negative.
            if (this.expireSeconds < 0) {
                this.expireSeconds = LoginTokenConfig.getLoginTokenExpireTime();
                startCountdown();
            }
        }
    }

    void showQrCode(Bitmap qrCode) {
        // A null bitmap shows the retry view, which onClick checks to decide whether the refresh
        // button reloads the code.
        if (qrCode == null) {
            this.qrImage.setVisibility(View.GONE);
            this.qrFrame.setVisibility(View.GONE);
            this.qrLoadingView.setVisibility(View.GONE);
            LogUtils.e("loading", "loading close----- QR");
            this.qrRetryView.setVisibility(View.VISIBLE);
        } else {
            // The top corners of the bitmap are cut before it is shown.
            Bitmap roundCorner = BitmapUtils.cutCorner(qrCode, CornerCut.TOP);
            this.qrImage.setImageBitmap(roundCorner);
            this.qrImage.setVisibility(View.VISIBLE);
            this.qrFrame.setVisibility(View.VISIBLE);
            this.qrLoadingView.setVisibility(View.GONE);
            this.qrContainer.setVisibility(View.VISIBLE);
            LogUtils.e("loading", "loading close----- QR");
            this.qrRetryView.setVisibility(View.GONE);
            if (this.expireSeconds < 0) {
                this.expireSeconds = LoginTokenConfig.getLoginTokenExpireTime();
                startCountdown();
            }
        }
    }

    void startCountdown() {
        LogUtils.e(this.logTag, "startRefreshThread ---- invalidTime = ", Integer.valueOf(this.expireSeconds));
        // The text shows the value before the clamp below. For example, a configured time of 0
        // displays "0", and expireSeconds then becomes 60.
        this.countdownText.setText(this.countdownFormat.replace("#", this.expireSeconds + ""));
        if (this.expireSeconds <= 0) {
            this.expireSeconds = 60;
        }
        // The first countdown tick is posted to run one second later.
        this.qrImage.postDelayed(this.refreshRunnable, 1000L);
    }

    // One-shot: userInfoRequested is never cleared here, so later calls do nothing.
    final void requestUserInfo() {
        if (!this.userInfoRequested) {
            this.userInfoRequested = true;
            ThreadUtils.execute(new UserInfoTask(this));
        }
    }

    // One-shot in the same way as requestUserInfo, guarded by loginRequested.
    final void requestLoginStatus() {
        if (!this.loginRequested) {
            this.loginRequested = true;
            ThreadUtils.execute(new LoginStatusTask(this));
        }
    }

    // Does nothing when the result carries no data. The session's name is null when the user has
    // no common info, and its uid is set only when that info exists.
    void handleLoginResult(PResult<UserInfo> result, LoginType type) {
        UserInfo userInfo = result.getData();
        if (userInfo != null) {
            User user = userInfo.getUser();
            CommonUserInfo commonUserInfo = user.getUserInfo();
            setVipUser(user);
            this.loginSession = buildLoginInfo(commonUserInfo != null ? commonUserInfo.user_name : null, user.authcookie, user, type);
            if (commonUserInfo != null) {
                this.loginSession.setUid(commonUserInfo.uid);
            }
            this.accountInfo = new AccountInfo();
            this.accountInfo.setAccount(this.loginSession.getAccount());
            this.accountInfo.setCookie(this.loginSession.getCookie());
            this.accountInfo.setName(this.loginSession.getName());
            // The account is saved on every call, even though the reporting below happens only
            // once.
            saveAccount(this.loginSession.getCookie(), this.loginSession.getName(), this.loginSession.getAccount(), this.loginSession.getUid());
            if (!this.loginReported) {
                this.loginReported = true;
                // firstLogin is true only when a listener exists and its onLoginSucc returns true.
                boolean firstLogin = this.loginListener != null && this.loginListener.onLoginSucc(this.loginSession);
                // The host receives code 0 with the account info only when the listener has not
                // handled the login.
                if (!firstLogin) {
                    Bundle data = new Bundle();
                    data.putBoolean("is_first_login", true);
                    data.putSerializable("AccountInfo", this.accountInfo);
                    forwardToHost(0, data);
                }
                if (commonUserInfo != null) {
                    QiyiPingBack.get().setPassportId(commonUserInfo.uid);
                }
                // A login type other than SCANQR or SHORT reports an empty page and label.
                String pingBackPage = "";
                String pingBackLabel = "";
                if (type == LoginType.SCANQR) {
                    pingBackPage = "QRlogin";
                    pingBackLabel = QiyiCustomEvent.LOGIN_LABEL.LOGIN_QUICKMARK.toString();
                } else if (type == LoginType.SHORT) {
                    pingBackPage = "URLlogin";
                    pingBackLabel = QiyiCustomEvent.LOGIN_LABEL.LOGIN_SHORT.toString();
                }
                QiyiPingBack.get().loginEvent(pingBackPage);
                BaiduStatEvent model = new BaiduStatEvent(QiyiCustomEvent.EVENT_ID.LOGIN.getEventId(), pingBackLabel);
                BaiduStat.get().onCountEvent(getActivity(), model);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_login:
                // The two tabs only forward their codes, 2 and 3, to the host; this fragment does
                // not switch screens itself.
                forwardToHost(2, null);
                return;
            case R.id.qr_login_tab:
                forwardToHost(3, null);
                return;
            case R.id.left_qr_refresh_btn:
                // The refresh button reloads only after a failed load. Otherwise it shows a 3000
                // ms toast saying the code is still generating or already loaded.
                if (this.qrRetryView.getVisibility() == View.VISIBLE) {
                    loadQrCode();
                    return;
                }
                if (this.qrLoadingView.getVisibility() == View.VISIBLE) {
                    if (getActivity() != null) {
                        ToastHelper.showToast(getActivity(), R.string.account_qr_generating, 3000);
                    }
                } else if (getActivity() != null) {
                    ToastHelper.showToast(getActivity(), R.string.account_qr_loaded, 3000);
                }
                return;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // All three focusable views scale by 1.1 on focus.
        ViewAnimUtils.scaleOnFocus(v, hasFocus, 1.1f, true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing the callback stops the countdown while the fragment is not visible.
        if (this.refreshRunnable != null) {
            LogUtils.d(this.logTag, ">>>>> onStop() ---- mImageCode.removeCallbacks(r)---【ShortLogin && ScanQRLogin】");
            this.qrImage.removeCallbacks(this.refreshRunnable);
        }
    }

    @Override
    public boolean handleBackPress(int keyCode) {
        // The countdown is removed before the superclass decides what the back key does.
        if ((this.refreshRunnable != null) && (this.qrImage != null)) {
            LogUtils.d(this.logTag, ">>>>> goBack() ---- mImageCode.removeCallbacks(r)---【ShortLogin && ScanQRLogin】");
            this.qrImage.removeCallbacks(this.refreshRunnable);
        }
        return super.handleBackPress(keyCode);
    }
}
