/*
 * Shows the page for a logged-in account. It lists the name, the account and the VIP status,
 * offers VIP guide buttons and a logout action, and opens an overlay where a phone can log in by
 * scanning a QR code. On resume, unless this is the first login, it logs in again with the saved
 * cookie through LoginWithCookieTask and reports success or failure to
 * mAccountStateChangedListener; on the first login it instead offers to merge history and
 * favourites. The quick-login path runs loadQrCode, then LoadQrTask on a worker thread, then
 * ShowQrRunnable on the UI thread, then countdownRunnable every second, which polls
 * CheckPhoneScanTask every two seconds and loads a new code when the old one expires. Most of the
 * static nested classes keep a reference to the fragment and read or write its package-private
 * fields directly, so those fields are the state shared between threads and callbacks.
 */
package com.velreren.video.account.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.os.SystemClock;

import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.result.ApiResultCode;
import com.velreren.user.passport.base.PResultCode;
import com.velreren.user.passport.model.UserInfo;
import com.velreren.user.type.UserType;
import com.velreren.video.account.AccountMoudle;
import com.velreren.video.account.helper.AccountHelper;
import com.velreren.video.account.model.AccountInfo;
import com.velreren.video.account.model.LoginFailureResponse;
import com.velreren.video.account.model.LoginSuccResponse;
import com.velreren.video.account.project.AccountProject;
import com.velreren.video.account.utils.AnimationUtils2;
import com.velreren.video.account.utils.AsyncProgressTask;
import com.velreren.video.account.utils.IntentUtils;
import com.velreren.video.account.utils.ResourceUtils;
import com.velreren.video.account.utils.ToastUtils;
import com.velreren.video.account.widget.GlobalDialog;
import com.velreren.video.api.ApiException;
import com.velreren.video.baidu.BaiduStat;
import com.velreren.video.baidu.BaiduStatEvent;
import com.velreren.video.baidu.QiyiCustomEvent;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.NetUtils;
import com.velreren.video.utils.ThreadUtils;
import com.velreren.tvapi.vrs.UserHelper;
import com.velreren.user.api.PassportHelper;
import com.velreren.user.passport.IPassport;
import com.velreren.user.passport.PassportConfig;
import com.velreren.video.account.utils.BitmapUtils;
import com.velreren.video.qiyipingback.QiyiPingBack;

/**
 * Fields without the private modifier are read and written by the static nested classes further
 * down, so renaming or hiding one means updating those classes too.
 */
@SuppressLint("NewApi")
public class LoginCompletedFragment extends BaseLoginFragment {
    /**
     * Taken from the runtime class, so a subclass logs under its own simple name.
     */
    private final String logTag = this.getClass().getSimpleName();
    /**
     * Seconds elapsed since the current QR code was shown. countdownRunnable increments it, and it
     * is reset to 0 on expiry and in hideQuickLogin, so a reopened overlay starts a full count.
     */
    private int countdown;
    /**
     * Lifetime of the QR login token in seconds, set from passport.getLoginTokenExpireTime each
     * time ShowQrRunnable shows a code. It stays 0 until the first code arrives.
     */
    int expireSeconds;
    /**
     * The '#' in this template is replaced by the seconds left. For example, with expireSeconds 60
     * and countdown 15 the tip shows 45.
     */
    String refreshTipFormat; //刷新提示文案
    View quickLoginView; //快速登录界面
    private View vipIcon;
    private TextView vipInfoText, loginNameText, accountText;
    private ImageView vipTitleImage;
    private View vipLoadingView;
    private Button unloginButton;
    Button phoneLoginButton;
    private View vipGuideLayout1, vipGuideLayout2;
    private TextView vipActionText1, vipActionText2;
    private ImageView vipActionIcon;
    private View quickLoginLayout;
    ImageView qrCodeImage; //二维码图片
    View loadingView, refreshTipLayout, failureView; //loading view、刷新提示布局、失败view
    TextView refreshTipText; //刷新文字
    private TextView errorText;
    private ImageView errorIcon;
    /**
     * Set to true just before CheckPhoneScanTask is queued, so at most one poll is in flight. A
     * poll that returns anything but SUCCESS clears it, and loadQrCode also clears it. After a
     * SUCCESS it stays true, so no further polls start until a new code is loaded.
     */
    boolean checkingPhoneScan; //当前正在检测是否扫码
    /**
     * While this is true, loadQrCode returns at once. LoadQrTask clears it after its fetch
     * returns, whether or not a bitmap came back.
     */
    boolean qrLoading; //是否正在加载二维码
    /**
     * Pixel size taken from dimen_361dp and passed to the passport so the QR bitmap is produced at
     * that size.
     */
    int qrSize; //二维码图片大小
    private String userName, userAccount;
    AccountInfo accountInfo;
    private LoginSuccResponse loginSuccResponse;
    private LoginFailureResponse loginFailureResponse;
    /**
     * Only the scan-confirmation dialog is stored here. The merge and logout dialogs are held in
     * local variables of the same name, so loadQrCode can only dismiss the scan dialog.
     */
    GlobalDialog globalDialog;
    /**
     * Reports the history merge to the listener with true as the first argument and the outcome as
     * the second. A stat event is counted only on success.
     */
    IVrsCallback<ApiResultCode> mergeHistoryCallback = new IVrsCallback<ApiResultCode>() {
        public void onSuccess(ApiResultCode resultCode) {
            mAccountStateChangedListener.onMergeData(true, true);
            BaiduStatEvent event = new BaiduStatEvent(QiyiCustomEvent.EVENT_ID.HISTORY.getEventId(), QiyiCustomEvent.HISTORY_LABEL.MERGE.toString());
            // If the callback arrives while the fragment is detached, the stat event is skipped
            // but the listener has already been told.
            if (getActivity() != null) {
                BaiduStat.get().onCountEvent(getActivity(), event);
            }
        }

        public void onException(ApiException error) {
            mAccountStateChangedListener.onMergeData(true, false);
        }
    };
    /**
     * Mirrors mergeHistoryCallback for the favourites merge, passing false as the first argument
     * and sending no stat event.
     */
    IVrsCallback<ApiResultCode> mergeCollectsCallback = new IVrsCallback<ApiResultCode>() {
        public void onSuccess(ApiResultCode resultCode) {
            mAccountStateChangedListener.onMergeData(false, true);
        }

        public void onException(ApiException error) {
            mAccountStateChangedListener.onMergeData(false, false);
        }
    };
    /**
     * Posted on qrCodeImage, so it runs on the UI thread once per second. With expireSeconds 60,
     * ticks 1 to 59 show 59 down to 1 and repost themselves; tick 60 loads a new code, resets the
     * count and stops reposting.
     */
    Runnable countdownRunnable = new Runnable() {
        public void run() {
            // 0 is View.VISIBLE. Once the overlay is hidden, the chain ends here without
            // reposting, so closing the overlay stops both the ticking and the polling.
            if (quickLoginView.getVisibility() != 0) { //判断界面是否可见
                return;
            }
            countdown++;
            if (countdown >= expireSeconds) {
                // Nothing is reposted on this path. A new chain is started by ShowQrRunnable when
                // the next bitmap arrives; a failed load shows the failure view and starts no
                // chain.
                loadQrCode();
                countdown = 0;
                return;
            }
            refreshTipText.setText(refreshTipFormat.replace("#", (expireSeconds - countdown) + ""));
            qrCodeImage.postDelayed(this, 1000); //每秒都执行刷新
            // True on ticks 2, 4, 6 and so on, so the phone-scan check runs every two seconds
            // while the code is valid.
            if (countdown % 2 == 0) { //每两秒钟检测一次
                Log.e(getClass().getSimpleName(), "checkPhoneScan ----- ");
                if (!checkingPhoneScan) {
                    checkingPhoneScan = true;
                    ThreadUtils.execute(new CheckPhoneScanTask(LoginCompletedFragment.this));
                }
            }
        }
    };
    /**
     * Built once on a worker thread by BlurBackgroundTask and recycled in onDestroy. While
     * null, the overlay falls back to a plain tint.
     */
    Bitmap blurredBackground; //模糊背景

    /**
     * Fragments are rebuilt by the framework through a public no-argument constructor, so state
     * must come from getArguments rather than constructor parameters.
     */
    public LoginCompletedFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without an AccountInfo argument, accountInfo, userName and userAccount stay null, and
        // the name and account text are left unset in onCreateView.
        if ((bundle == null) || (bundle.get("AccountInfo") == null)) {
            return;
        }
        accountInfo = (AccountInfo) bundle.get("AccountInfo");
        userName = accountInfo.getName();
        userAccount = accountInfo.getAccount();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() == null) {
            return container;
        }
        // The layout and every view id below are looked up by resource name through ResourceUtils,
        // so renaming a resource in XML must be matched in these strings.
        View mContext = inflater.inflate(ResourceUtils.getLayoutId(getActivity(), "login_success_layout"), container, false);
        if (getActivity() != null) {
            qrSize = (int) (getResources().getDimension(ResourceUtils.getDimenId(getActivity(), "dimen_361dp")));
            refreshTipFormat = getResources().getString(ResourceUtils.getStringId(getActivity(), "refreshTip"));

            // These three sizes go to setTextViewDrawable from the base class for the icons of
            // both buttons below.
            int xl_40dip = (int) (getResources().getDimension(ResourceUtils.getDimenId(getActivity(), "dimen_40dp")));
            int xl_34dip = (int) (getResources().getDimension(ResourceUtils.getDimenId(getActivity(), "dimen_34dp")));
            int xl_25dip = (int) (getResources().getDimension(ResourceUtils.getDimenId(getActivity(), "dimen_25dp")));
            phoneLoginButton = (Button) mContext.findViewById(ResourceUtils.getViewId(getActivity(), "btn_phonelogin"));
            setTextViewDrawable(phoneLoginButton, ResourceUtils.getDrawableId(getActivity(), "ico_phone"), xl_40dip, xl_34dip, xl_25dip);
            unloginButton = (Button) mContext.findViewById(ResourceUtils.getViewId(getActivity(), "btn_unlogin"));
            setTextViewDrawable(unloginButton, ResourceUtils.getDrawableId(getActivity(), "ico_logout"), xl_40dip, xl_34dip, xl_25dip);
            loginNameText = (TextView) mContext.findViewById(ResourceUtils.getViewId(getActivity(), "login_info_name"));
            accountText = (TextView) mContext.findViewById(ResourceUtils.getViewId(getActivity(), "login_info_account"));
            vipIcon = mContext.findViewById(ResourceUtils.getViewId(getActivity(), "login_icon_vip"));
            vipInfoText = (TextView) mContext.findViewById(ResourceUtils.getViewId(getActivity(), "login_info_vip"));
            vipLoadingView = mContext.findViewById(ResourceUtils.getViewId(getActivity(), "login_info_vip_loading"));
            vipTitleImage = (ImageView) mContext.findViewById(ResourceUtils.getViewId(getActivity(), "img_vip_title"));
            vipGuideLayout1 = mContext.findViewById(ResourceUtils.getViewId(getActivity(), "btn_layout_1"));
            vipActionText1 = (TextView) mContext.findViewById(ResourceUtils.getViewId(getActivity(), "btn_1_txt"));
            vipActionIcon = (ImageView) mContext.findViewById(ResourceUtils.getViewId(getActivity(), "btn_1_img"));
            vipGuideLayout2 = mContext.findViewById(ResourceUtils.getViewId(getActivity(), "btn_layout_2"));
            vipActionText2 = (TextView) mContext.findViewById(ResourceUtils.getViewId(getActivity(), "btn_2_txt"));

            quickLoginLayout = mContext.findViewById(ResourceUtils.getViewId(getActivity(), "quick_login_layout"));
            qrCodeImage = (ImageView) mContext.findViewById(ResourceUtils.getViewId(getActivity(), "view_codeimage"));
            loadingView = mContext.findViewById(ResourceUtils.getViewId(getActivity(), "view_loading"));
            failureView = mContext.findViewById(ResourceUtils.getViewId(getActivity(), "view_failure"));
            refreshTipText = (TextView) mContext.findViewById(ResourceUtils.getViewId(getActivity(), "txt_refresh_tip"));
            errorText = (TextView) mContext.findViewById(ResourceUtils.getViewId(getActivity(), "txt_tip_error"));
            errorIcon = (ImageView) mContext.findViewById(ResourceUtils.getViewId(getActivity(), "ico_error"));
            refreshTipLayout = mContext.findViewById(ResourceUtils.getViewId(getActivity(), "layout_refresh_tip"));
            quickLoginView = mContext.findViewById(ResourceUtils.getViewId(getActivity(), "view_quick_login"));
            
            // Each name is drawn only when it is not blank, cut with a trailing ellipsis to fit
            // the width of dimen_350dp.
            if (!AccountHelper.isAnyBlank(new String[]{userName})) {
                loginNameText.setText(TextUtils.ellipsize(userName, loginNameText.getPaint(), getResources().getDimension(ResourceUtils.getDimenId(getActivity(), "dimen_350dp")), TextUtils.TruncateAt.END));
            }
            if (!AccountHelper.isAnyBlank(new String[]{userAccount})) {
                accountText.setText(TextUtils.ellipsize(userAccount, accountText.getPaint(), getResources().getDimension(ResourceUtils.getDimenId(getActivity(), "dimen_350dp")), TextUtils.TruncateAt.END));
            }
            // The error hint stays hidden until refreshVipUI finds the expired flag. The overlay
            // starts hidden, which countdownRunnable, LoadQrTask and goBack all read as not
            // active.
            errorText.setVisibility(View.INVISIBLE);
            errorIcon.setVisibility(View.INVISIBLE);
            quickLoginView.setVisibility(View.INVISIBLE);

            // The fragment itself handles clicks and focus, and onClick and onFocusChange tell
            // views apart by resource id. The QR area gets a click listener but no focus listener.
            quickLoginLayout.setOnClickListener(this);
            unloginButton.setOnClickListener(this);
            phoneLoginButton.setOnClickListener(this);
            unloginButton.setOnFocusChangeListener(this);
            phoneLoginButton.setOnFocusChangeListener(this);
            
            vipGuideLayout1.setOnClickListener(this);
            vipGuideLayout1.setOnFocusChangeListener(this);
            vipGuideLayout2.setOnClickListener(this);
            vipGuideLayout2.setOnFocusChangeListener(this);
        }
        // Must run after the views above are bound, because it writes into them.
        refreshVipUI();
        // Without the VIP guide, both guide buttons are hidden and focus starts on the phone-login
        // button. Otherwise guide button 1 takes focus, which runs onFocusChange to swap its
        // background and animate it.
        if (!AccountProject.get().getConfig().isNeedVipGuid()) {
            vipGuideLayout1.setVisibility(View.INVISIBLE);
            vipGuideLayout2.setVisibility(View.INVISIBLE);
            phoneLoginButton.requestFocus();
        } else {
            vipGuideLayout1.requestFocus(); //焦点改变回调
        }

        //登录成功以后显示弹窗UI
        Bundle bundle = getArguments();
        // On the first login, the merge offer and a welcome toast are shown here, and onResume
        // skips the cookie login for this same flag.
        if ((bundle != null) && (bundle.getBoolean("is_first_login", false))) {
            if (getActivity() != null) {
                // This is a local dialog that shadows the field, so loadQrCode never dismisses it.
                final GlobalDialog globalDialog = AccountProject.get().getGlobalDialog(getActivity());
                View.OnClickListener confirmListener = new MergeConfirmListener(this, globalDialog);
                View.OnClickListener cancelListener = new MergeCancelListener(globalDialog);
                globalDialog.setParams(getActivity().getString(ResourceUtils.getStringId(getActivity(), "login_msg_merge_history_and_fav")),
                                    getActivity().getString(ResourceUtils.getStringId(getActivity(), "login_btn_merge")), confirmListener,
                                    getActivity().getString(ResourceUtils.getStringId(getActivity(), "login_btn_not_merge")), cancelListener);
                globalDialog.show();
            }
            ToastUtils.showToast(getActivity(), "欢迎回来，" + userName, Toast.LENGTH_LONG);
        }
        // The blurred background is built once for each fragment instance. onDestroy recycles it
        // and sets it back to null.
        if ((blurredBackground == null) && (getActivity() != null)) {
            ThreadUtils.execute(new BlurBackgroundTask(this));
        }
        return mContext;
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = getArguments();
        // The cookie login runs only when arguments exist and is_first_login is false. With no
        // arguments at all, nothing happens here.
        if ((bundle != null) && (!bundle.getBoolean("is_first_login", false))) {
            if (NetUtils.isNetworkAvailable(getActivity())) { //检查网络是否可用
                loginWithCookie(); //cookie登录
                // This runs right after the async login starts, so it shows the stored state.
                // taskDone calls refreshVipUI again after a successful login.
                refreshVipUI();
            } else {
                Log.e(logTag, (logTag + "---onResume----Network connect failed!---"));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycling frees the pixel memory. Setting the field to null makes any later open of the
        // overlay fall back to the plain tint.
        if (blurredBackground != null) {
            blurredBackground.recycle();
            blurredBackground = null;
        }
    }

    @Override
    public void onClick(View view) {
        if (getActivity() == null) {
            return;
        }
        int id = view.getId();
        if (id == ResourceUtils.getViewId(getActivity(), "btn_phonelogin")) { //快速登录
            // LoadQrTask posts its bitmap only if the overlay is visible when its fetch returns,
            // and the next line is what makes it visible.
            loadQrCode();
            quickLoginView.setVisibility(View.VISIBLE);
            if (blurredBackground != null) {
                quickLoginView.setBackgroundDrawable(new BitmapDrawable(getResources(), blurredBackground));
            } else {
                // A translucent black tint with alpha 0x55 is used until the blur is ready.
                // BlurBackgroundTask replaces it if the overlay is still open when the blur
                // finishes.
                quickLoginView.setBackgroundColor(0x55000000);
            }
            quickLoginLayout.requestFocus();
        } else if (id == ResourceUtils.getViewId(getActivity(), "btn_unlogin")) { //退出登录
            if (getActivity() != null) {
                // The logout confirmation also uses a local dialog. Only LogoutConfirmListener
                // logs out; cancelling just closes the dialog.
                final GlobalDialog globalDialog = AccountProject.get().getGlobalDialog(getActivity());
                View.OnClickListener logoutListener = new LogoutConfirmListener(this, globalDialog);
                View.OnClickListener cancelListener = new LogoutCancelListener(globalDialog);
                globalDialog.setParams(getString(ResourceUtils.getStringId(getActivity(), "exit_login_msg")),
                                    getString(ResourceUtils.getStringId(getActivity(), "exit_login_ok")), logoutListener,
                                    getString(ResourceUtils.getStringId(getActivity(), "Cancel")), cancelListener);
                globalDialog.show();
            }
        } else if (id == ResourceUtils.getViewId(getActivity(), "btn_layout_1")) { //点击开通VIP
            if (AccountProject.get().getConfig().isNeedVipGuid()) {
                // Tags 1 and 2 are forwarded as they are, and every other tag becomes 3. For
                // example, a fromTag of 4 opens the guide with 3.
                if (getFromTag() == 1) {
                    IntentUtils.startVipGuideActivity(getActivity(), 1);
                } else if (getFromTag() == 2) {
                    IntentUtils.startVipGuideActivity(getActivity(), 2);
                } else {
                    IntentUtils.startVipGuideActivity(getActivity(), 3);
                }
            }
        } else if (id == ResourceUtils.getViewId(getActivity(), "btn_layout_2")) { //点击查看VIP专区的所有内容
            if (AccountProject.get().getConfig().isNeedVipGuid()) {
                IntentUtils.startVipAlbumListActivity(getActivity());
            }
        } else if (id == ResourceUtils.getViewId(getActivity(), "quick_login_layout")) { //点击二维码区域
            // Tapping the QR area retries only while the failure view is showing. Otherwise it
            // shows a toast that depends on whether a load is still in progress, passing 3000 as
            // the duration.
            if (failureView.getVisibility() == View.VISIBLE) { //刷新弹层
                loadQrCode();
            } else if (loadingView.getVisibility() == View.VISIBLE) {
                ToastUtils.showToast(getActivity(), ResourceUtils.getStringId(getActivity(), "str_is_loading"), 3000);
            } else {
                ToastUtils.showToast(getActivity(), ResourceUtils.getStringId(getActivity(), "str_phone_login"), 3000);
            }
        }
    }

    @Override
    public boolean goBack(int targetFragmentId) { //返回键
        boolean b;
        // Back closes the overlay first and consumes the key. Only a back press with the overlay
        // hidden reaches the base class.
        if (quickLoginView.getVisibility() == View.VISIBLE) {
            hideQuickLogin();
            b = true;
        } else {
            b = super.goBack(targetFragmentId);
        }
        return b;
    }

    /**
     * 关闭快速登录界面
     */
    final void hideQuickLogin() {
        // Hiding the overlay makes countdownRunnable stop at its next tick. Resetting countdown
        // here matters because ShowQrRunnable does not reset it.
        quickLoginView.setVisibility(View.INVISIBLE);
        countdown = 0;
        phoneLoginButton.requestFocus();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (getActivity() == null) {
            return;
        }
        int id = view.getId();
        // Only guide button 1 swaps its background with focus. Every registered view gets the 1.1
        // scale focus animation.
        if (id == ResourceUtils.getViewId(getActivity(), "btn_layout_1") && hasFocus) {
            vipGuideLayout1.setBackgroundResource(ResourceUtils.getDrawableId(getActivity(), "btn_focus"));
        } else if (id == ResourceUtils.getViewId(getActivity(), "btn_layout_1") && !hasFocus) {
            vipGuideLayout1.setBackgroundResource(ResourceUtils.getDrawableId(getActivity(), "btn_normal"));
        }
        AnimationUtils2.animateFocus(view, hasFocus, 1.1f, true);
    }

    /**
     * cookie 自动登陆
     */
    private void loginWithCookie() {
        // The cookie held in accountInfo is passed as the task's only parameter, and doTask reads
        // it as params[0].
        String cookie = accountInfo.getCookie();
        LogUtils.e(logTag, logTag + ">>>>> Start -- LoginWithCookieTask");
        LoginWithCookieTask loginWithCookieTask = new LoginWithCookieTask(PResultCode.UNKNOW_FAIL);
        loginWithCookieTask.execute(new String[]{cookie});
    }

    /** cookie 自动登陆的异步任务 */
    class LoginWithCookieTask extends AsyncProgressTask<String, Void, PResultCode> {
        /**
         * This is an inner class, so besides this explicit reference it also reaches the outer
         * fields directly, such as vipInfoText and accountInfo.
         */
        private LoginCompletedFragment fragment;

        public LoginWithCookieTask(PResultCode result) {
            super(result);
            this.fragment = LoginCompletedFragment.this;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // For fromTag 4, an activation toast is shown and the VIP text is replaced by the
            // loading view until taskDone puts it back.
            if ((fragment.getFromTag() == 4) && (fragment.getActivity() != null)) {
                ToastUtils.showToast(fragment.getActivity(), ResourceUtils.getStringId(fragment.getActivity(), "login_msg_activate_success"), Toast.LENGTH_LONG);
            }
            if (fragment.getFromTag() == 4) {
                vipInfoText.setVisibility(View.GONE);
                vipLoadingView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected PResultCode doTask(String... params) {
            try {
                if (fragment.getFromTag() == 4) {
                    // For fromTag 4, the login call is delayed by 4000 ms while the loading view
                    // from onPreExecute stays up.
                    Thread.sleep(4000);
                }
                //获取登录结果状态码
                PResultCode code = fragment.mPassport.loginWithAuthCookie(params[0], NetUtils.getMacAddress());
                // 判断登录结果状态码
                if (code == PResultCode.SUCCESS) {
                    // Success needs both the user info and its user object to be non-null. If
                    // either is null, it is logged and the method falls through to UNKNOW_FAIL.
                    UserInfo userInfo = fragment.mPassport.getUserInfo(params[0]).getData();
                    if (userInfo != null) {
                        if (userInfo.getUser() != null) {
                            // The cookie is saved and the VIP user is set before the success
                            // response is built. taskDone later hands that response to
                            // onLoginSucc.
                            AccountHelper.saveCookie(fragment.getActivity(), params[0]);
                            fragment.setVipUser(userInfo.getUser());
                            //获取登陆成功的返回包对象
                            LoginSuccResponse loginSuccResponse = fragment.setLoginSuccResponse(accountInfo.getAccount(), params[0], userInfo.getUser(), AccountMoudle.LoginType.AUTO);
                            fragment.loginSuccResponse = loginSuccResponse;
                            LogUtils.d(logTag, logTag + ">>>>>LoginWithCookieTask -- PResultCode.SUCCESS -- account --" + fragment.loginSuccResponse.getAccount());
                            LogUtils.d(logTag, logTag + ">>>>>LoginWithCookieTask -- PResultCode.SUCCESS -- name --" + fragment.loginSuccResponse.getName());
                            // If the top-level uid is blank, the uid nested in userinfo is used
                            // instead.
                            if (AccountHelper.isAnyBlank(new String[]{userInfo.getUser().uid})) {
                                fragment.loginSuccResponse.setUid(userInfo.getUser().userinfo.uid);
                            } else {
                                fragment.loginSuccResponse.setUid(userInfo.getUser().uid);
                            }
                            return code;
                        } else {
                            LogUtils.e(logTag, logTag + ">>>>>LoginWithCookieTask -- PResultCode.SUCCESS -- userInfo.getUser() is null");
                        }
                    } else {
                        LogUtils.e(logTag, logTag + ">>>>>LoginWithCookieTask -- PResultCode.SUCCESS -- userInfo is null");
                    }
                }
                // AUTH_FAIL is returned on its own so that taskDone can send the user back to the
                // login page. Any other code, or an exception, ends as UNKNOW_FAIL below.
                if (code == PResultCode.AUTH_FAIL) {
                    LogUtils.e(logTag, logTag + ">>>>> LoginWithCookieTask -- doTask -- PResultCode.AUTH_FAIL");
                    return code;
                }
            } catch (Exception e) {
                LogUtils.e(logTag, logTag + ">>>>> LoginWithCookieTask -- doTask -- Exception" + e);
                e.printStackTrace();
            }
            LogUtils.e(logTag, logTag + ">>>>> LoginWithCookieTask -- doTask -- PResultCode.UNKNOW_FAIL----" + String.valueOf(quickLoginView));
            return PResultCode.UNKNOW_FAIL;
        }

        @Override
        protected void taskDone(PResultCode result) {
            if (result != PResultCode.SUCCESS) {
                // AUTH_FAIL reports a failed AUTO login with the shown account and switches to
                // fragment 1. Other failures are logged, the VIP views are restored and the page
                // stays.
                if (result == PResultCode.AUTH_FAIL) {
                    LogUtils.e(logTag, logTag + ">>>>> LoginWithCookieTask -- taskDone -- 登录失败 -- AUTH_FAIL -- do mAccountStateChangedListener.onLoginFailed --- goto LoginOrRegisterFragment");
                    if(getActivity() != null){
                        ToastUtils.cancelToast(getActivity());
                    }
                    loginFailureResponse = new LoginFailureResponse();
                    loginFailureResponse.setAccount(accountText.getText().toString());
                    loginFailureResponse.setMessage(result.name());
                    loginFailureResponse.setLoginType(AccountMoudle.LoginType.AUTO);
                    mAccountStateChangedListener.onLoginFailed(loginFailureResponse);
                    switchFragment(1, null); //cookie登录失败时回到登录界面
                } else {
                    LogUtils.e(logTag, logTag + ">>>>> LoginWithCookieTask -- taskDone -- 登录失败 --Unknow Failure -- ");
                    if (fragment.getFromTag() == 4) {
                        vipLoadingView.setVisibility(View.GONE);
                        vipInfoText.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // loginSuccResponse was filled in by doTask before it returned SUCCESS.
                mAccountStateChangedListener.onLoginSucc(loginSuccResponse);
                if (fragment.getActivity() != null) {
                    if (fragment.getFromTag() == 4) {
                        vipLoadingView.setVisibility(View.GONE);
                        vipInfoText.setVisibility(View.VISIBLE);
                    }
                    refreshVipUI();
                    // For fromTag 5, the payment toast appears only if the stored user type is now
                    // platinum. Tags 4 and 5 are both reset afterwards, so later logins skip the
                    // delay and the toasts.
                    if(getFromTag() == 5){
                        if((AccountHelper.getUserType(fragment.getActivity()) == UserType.PLATINUM_VIP_MEMBER) && (fragment.getActivity() != null)){
                            ToastUtils.showToast(fragment.getActivity(), ResourceUtils.getStringId(fragment.getActivity(), "login_msg_pay_success"), Toast.LENGTH_LONG);
                        }
                        fragment.resetFromTag();
                    }else if ((fragment.getFromTag() == 4)){
                        fragment.resetFromTag();
                    }
                }
            }
        }
    }

    /**
     * 更新VIP界面
     */
    private void refreshVipUI() {
        if (this.getActivity() == null) {
            return;
        }
        // This stays empty in the branch for a logged-in user with no VIP level, so the info text
        // is cleared there.
        String vipInfo = "";
        Log.d(logTag, logTag + "--refreshVipUI ---- " + AccountHelper.isLoggedIn(getActivity()) + ", " + AccountHelper.getUserType(getActivity()));
        if (AccountHelper.isLoggedIn(getActivity())) {
            vipIcon.setVisibility(View.VISIBLE);
            UserType userType = AccountHelper.getUserType(getActivity());
            // Silver and gold share the upgrade assets, platinum and expired share the renew
            // assets, and any other type gets the become-VIP assets. Paid levels show their label
            // and the VIP deadline separated by " | ".
            if (userType == UserType.SILVER_VIP_MEMBER) {
                // 普通VIP
                vipInfo = getString(ResourceUtils.getStringId(getActivity(), "login_vip_info_silver")) + " | " + AccountHelper.getVipDeadline(getActivity());
                vipTitleImage.setImageResource(ResourceUtils.getDrawableId(getActivity(), "login_view_img_become_platinum_vip"));
                vipActionText1.setText(ResourceUtils.getStringId(getActivity(), "login_vip_btn_upgrade_vip"));
                vipActionIcon.setImageResource(ResourceUtils.getDrawableId(getActivity(), "login_view_icon_upgrade_vip"));
                vipActionText2.setText(ResourceUtils.getStringId(getActivity(), "login_vip_btn_try_vip"));
            } else if (userType == UserType.GOLD_VIP_MEMBER) {
                // 高级VIP
                vipInfo = getString(ResourceUtils.getStringId(getActivity(), "login_vip_info_gold")) + " | " + AccountHelper.getVipDeadline(getActivity());
                vipTitleImage.setImageResource(ResourceUtils.getDrawableId(getActivity(), "login_view_img_become_platinum_vip"));
                vipActionText1.setText(ResourceUtils.getStringId(getActivity(), "login_vip_btn_upgrade_vip"));
                vipActionIcon.setImageResource(ResourceUtils.getDrawableId(getActivity(), "login_view_icon_upgrade_vip"));
                vipActionText2.setText(ResourceUtils.getStringId(getActivity(), "login_vip_btn_try_vip"));
            } else if (userType == UserType.PLATINUM_VIP_MEMBER) {
                // 白金VIP
                vipInfo = getString(ResourceUtils.getStringId(getActivity(), "login_vip_info_platinum")) + " | " + AccountHelper.getVipDeadline(getActivity());
                vipTitleImage.setImageResource(ResourceUtils.getDrawableId(getActivity(), "login_view_img_platinum_vip"));
                vipActionText1.setText(ResourceUtils.getStringId(getActivity(), "login_vip_btn_renew_vip"));
                vipActionIcon.setImageResource(ResourceUtils.getDrawableId(getActivity(), "login_view_icon_become_vip"));
                vipActionText2.setText(ResourceUtils.getStringId(getActivity(), "login_vip_btn_vip_album"));
            } else if (userType == UserType.EXPIRE_MEMBER) {
                vipInfo = getString(ResourceUtils.getStringId(getActivity(), "vip_info_error_2"));
                // 过期VIP
                vipTitleImage.setImageResource(ResourceUtils.getDrawableId(getActivity(), "login_view_img_platinum_vip"));
                vipActionText1.setText(ResourceUtils.getStringId(getActivity(), "login_vip_btn_renew_vip"));
                vipActionIcon.setImageResource(ResourceUtils.getDrawableId(getActivity(), "login_view_icon_become_vip"));
                vipActionText2.setText(ResourceUtils.getStringId(getActivity(), "login_vip_btn_vip_album"));
            } else {
                // 0级VIP
                vipTitleImage.setImageResource(ResourceUtils.getDrawableId(getActivity(), "login_view_img_become_vip"));
                vipActionText1.setText(ResourceUtils.getStringId(getActivity(), "login_vip_btn_become_vip"));
                vipActionIcon.setImageResource(ResourceUtils.getDrawableId(getActivity(), "login_view_icon_become_vip"));
                vipActionText2.setText(ResourceUtils.getStringId(getActivity(), "login_vip_btn_try_vip"));
            }
            vipInfoText.setText(vipInfo);
            Activity activity = getActivity();
            // The "expired" flag read through an AccountHelper for the store named account_user_db
            // decides whether the error hint is shown.
            AccountHelper accountHelper = new AccountHelper(activity, "account_user_db");
            if (accountHelper.isFlagSet("expired")) {
                errorText.setVisibility(View.VISIBLE);
                errorIcon.setVisibility(View.VISIBLE);
            } else {
                errorText.setVisibility(View.INVISIBLE);
                errorIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            // When logged out, the VIP views go back to their defaults and the error hint is
            // hidden.
            vipIcon.setVisibility(View.INVISIBLE);
            vipInfoText.setText(ResourceUtils.getStringId(getActivity(), "vip_info_null"));
            vipTitleImage.setImageResource(ResourceUtils.getDrawableId(getActivity(), "login_view_img_become_vip"));
            vipActionText1.setText(ResourceUtils.getStringId(getActivity(), "login_vip_btn_become_vip"));
            vipActionIcon.setImageResource(ResourceUtils.getDrawableId(getActivity(), "login_view_icon_become_vip"));
            vipActionText2.setText(ResourceUtils.getStringId(getActivity(), "login_vip_btn_try_vip"));
            errorText.setVisibility(View.INVISIBLE);
            errorIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 加载二维码
     */
    private void loadQrCode() {
        // Calls made while a fetch is in flight are ignored. For example, a countdown expiry and a
        // tap on the failure view cannot start two loads.
        if (qrLoading) {
            return;
        }
        // Closes any scan-confirmation dialog stored from an earlier code before the new code is
        // fetched.
        if (globalDialog != null) {
            globalDialog.dismiss();
        }
        qrLoading = true;
        // Cleared so that polling can start again for the new code.
        checkingPhoneScan = false;
        // The loading view alone stays visible until ShowQrRunnable chooses either the code or the
        // failure view.
        loadingView.setVisibility(View.VISIBLE);
        LogUtils.e("loading", "loading open----- big QR");
        qrCodeImage.setVisibility(View.GONE);
        refreshTipLayout.setVisibility(View.GONE);
        failureView.setVisibility(View.GONE);
        // 获取二维码
        ThreadUtils.execute(new LoadQrTask(this));
    }

    /**
     * 重新加载
     */
    @Override
    public void reload() {
        // Only the cookie login is repeated here. Unlike onResume, it does not check
        // is_first_login and does not call refreshVipUI directly, and it logs the same message as
        // onResume when the network is down.
        super.reload();
        if (getActivity() != null) {
            if (NetUtils.isNetworkAvailable(getActivity())) { //检查网络是否可用
                loginWithCookie(); //cookie登录
            } else {
                Log.e(logTag, (logTag + "---onResume----Network connect failed!---"));
            }
        }
    }

    /**
     * Both merge calls receive the login token and the id that getAnonymity returns for this
     * device and client. Each reports back through the fragment's matching callback.
     */
    static class MergeConfirmListener implements View.OnClickListener {
        private GlobalDialog dialog;
        private LoginCompletedFragment fragment;

        MergeConfirmListener(LoginCompletedFragment fragment, GlobalDialog dialog) {
            this.fragment = fragment;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            this.dialog.dismiss();
            String loginToken = AccountHelper.getLoginToken(fragment.getActivity());
            Activity activity = fragment.getActivity();
            // The passport domain is set from the project config before the passport is used for
            // getAnonymity.
            PassportConfig.setDomain(AccountProject.get().getConfig().getDomainName());
            String userId = PassportHelper.getInstance().getPassport().getAnonymity(AccountHelper.getDeviceId(), AccountHelper.getClientId(activity));
            UserHelper.mergeHistory.call(fragment.mergeHistoryCallback, loginToken, userId);
            UserHelper.mergeCollects.call(fragment.mergeCollectsCallback, loginToken, userId);
        }
    }

    static class MergeCancelListener implements View.OnClickListener {
        private GlobalDialog dialog;

        MergeCancelListener(GlobalDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            this.dialog.dismiss();
        }
    }

    /**
     * Order on confirm: delete the account, clear the pingback passport id, send the logout
     * events, switch to fragment 1, then notify the listener with the old accountInfo.
     */
    static class LogoutConfirmListener implements View.OnClickListener {
        private LoginCompletedFragment fragment;
        private GlobalDialog dialog;

        LogoutConfirmListener(LoginCompletedFragment fragment, GlobalDialog dialog) {
            this.fragment = fragment;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            this.dialog.dismiss();
            fragment.deleteAccount();
            QiyiPingBack.get().setPassportId("");
            QiyiPingBack.get().loginEvent("8");
            BaiduStatEvent event  = new BaiduStatEvent(QiyiCustomEvent.EVENT_ID.LOGOUT.getEventId(), QiyiCustomEvent.LOGOUT_LABEL.LOGOUT.toString());
            BaiduStat.get().onCountEvent(fragment.getActivity(), event);
            fragment.switchFragment(1, null);
            fragment.mAccountStateChangedListener.onLoginOut(fragment.accountInfo);
        }
    }

    static class LogoutCancelListener implements View.OnClickListener {
        private GlobalDialog dialog;

        LogoutCancelListener(GlobalDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            this.dialog.dismiss();
        }
    }

    /**
     * Runs on a ThreadUtils worker because the passport fetch blocks. If the fragment is detached
     * or the overlay was closed, the bitmap is dropped; reopening the overlay calls loadQrCode
     * again.
     */
    static class LoadQrTask implements Runnable {
        final LoginCompletedFragment fragment;

        LoadQrTask(LoginCompletedFragment fragment) {
            this.fragment = fragment;
        }

        public void run() {
            IPassport passport = fragment.mPassport;
            // The fixed app label, the current login token and qrSize are passed to the passport
            // to produce the code.
            final Bitmap bitmap = passport.getLoginQuickMarkForPhone("示例视频TV版", AccountHelper.getLoginToken(fragment.getActivity()), fragment.qrSize);
            fragment.qrLoading = false;
            if ((fragment.getActivity() != null) && (fragment.quickLoginView.getVisibility() == View.VISIBLE)) {
                fragment.getActivity().runOnUiThread(new ShowQrRunnable(this, passport, bitmap));
            }
        }
    }

    static class ShowQrRunnable implements Runnable {
        private LoadQrTask outer;
        private IPassport passport;
        private Bitmap bitmap;

        ShowQrRunnable(LoadQrTask o, IPassport passport, Bitmap bitmap) {
            this.outer = o;
            this.passport = passport;
            this.bitmap = bitmap;
        }

        /**
         * Runs on the UI thread. A null bitmap shows the failure view and starts no countdown, so
         * tapping the QR area retries through loadQrCode.
         */
        public void run() {
            LoginCompletedFragment fragment = this.outer.fragment;
            if (this.bitmap == null) {
                fragment.qrCodeImage.setVisibility(View.GONE);
                fragment.refreshTipLayout.setVisibility(View.GONE);
                fragment.loadingView.setVisibility(View.GONE);
                LogUtils.e("loading", "loading close----- big QR");
                fragment.failureView.setVisibility(View.VISIBLE);
                return;
            }
            // The code is shown with its top corners rounded by BitmapUtils.
            fragment.qrCodeImage.setImageBitmap(BitmapUtils.GetRoundCornerBitmap(this.bitmap, BitmapUtils.Direction.TOP));
            fragment.qrCodeImage.setVisibility(View.VISIBLE);
            fragment.refreshTipLayout.setVisibility(View.VISIBLE);
            fragment.loadingView.setVisibility(View.GONE);
            LogUtils.e("loading", "loading close----- big QR");
            fragment.failureView.setVisibility(View.GONE);
            // Read again on every load, so each code counts down its own lifetime.
            fragment.expireSeconds = this.passport.getLoginTokenExpireTime();
            fragment.refreshTipText.setText(fragment.refreshTipFormat.replace("#", fragment.expireSeconds + ""));
            // Removing before posting keeps a single countdown chain. For example, a reload while
            // an old tick is pending would otherwise run two chains and count twice as fast.
            fragment.qrCodeImage.removeCallbacks(fragment.countdownRunnable);
            fragment.qrCodeImage.postDelayed(fragment.countdownRunnable, 1000);
        }
    }

    static class CheckPhoneScanTask implements Runnable {
        final LoginCompletedFragment fragment;

        CheckPhoneScanTask(LoginCompletedFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Runs on a worker thread. The result stays null when the fragment is detached, and null
         * is handled like any other non-success result.
         */
        public void run() {
            PResultCode result = null;
            if (fragment.getActivity() != null) {
                result = fragment.mPassport.checkPhoneScan(AccountHelper.getLoginToken(fragment.getActivity()));
            }
            LogUtils.e("###", result);
            // On SUCCESS, checkingPhoneScan is left true and the confirmation dialog is built on
            // the UI thread.
            if (result == PResultCode.SUCCESS) {
                final CheckPhoneScanTask self = this;
                fragment.getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        LoginCompletedFragment fragment = self.fragment;
                        fragment.globalDialog = AccountProject.get().getGlobalDialog(fragment.getActivity());
                        View.OnClickListener confirmListener = new ScanConfirmListener(self.fragment);
                        View.OnClickListener cancelListener = new ScanCancelListener(self.fragment);
                        // The dismiss listener makes every way of closing this dialog, confirm or
                        // cancel, also hide the overlay.
                        fragment.globalDialog.setOnDismissListener(new ScanDialogDismissListener(fragment));
                        // isGitvUI picks which of the two confirmation messages to show.
                        fragment.globalDialog.setParams(fragment.getString(AccountProject.get().getConfig().isGitvUI() ? ResourceUtils.getStringId(fragment.getActivity(), "phone_login_confirm_gitv") : ResourceUtils.getStringId(fragment.getActivity(), "phone_login_confirm")),
                                        fragment.getString(ResourceUtils.getStringId(fragment.getActivity(), "phone_login_ok")), confirmListener,
                                        fragment.getString(ResourceUtils.getStringId(fragment.getActivity(), "phone_login_cancel")), cancelListener);
                        fragment.globalDialog.show();
                    }
                });
                return;
            }
            fragment.checkingPhoneScan = false;
        }
    }

    static class ScanConfirmListener implements View.OnClickListener {
        final LoginCompletedFragment fragment;

        ScanConfirmListener(LoginCompletedFragment fragment) {
            this.fragment = fragment;
        }

        public void onClick(View v) {
            // Dismissing also fires ScanDialogDismissListener, which hides the quick login overlay.
            fragment.globalDialog.dismiss();
            final ScanConfirmListener self = this;
            // confirmPhoneLogin is called off the UI thread, and its result is not read here.
            ThreadUtils.execute(new Runnable() {
                public void run() {
                    if (self.fragment.getActivity() != null) {
                        self.fragment.mPassport.confirmPhoneLogin(AccountHelper.getLoginToken(self.fragment.getActivity()));
                    }
                }
            });
        }
    }

    static class ScanCancelListener implements View.OnClickListener {
        private LoginCompletedFragment fragment;

        ScanCancelListener(LoginCompletedFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * The dismiss listener then hides the overlay, so scanning again means reopening it and
         * getting a new code.
         */
        public void onClick(View v) {
            fragment.globalDialog.dismiss();
        }
    }

    static class ScanDialogDismissListener implements DialogInterface.OnDismissListener {
        private LoginCompletedFragment fragment;

        ScanDialogDismissListener(LoginCompletedFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * The overlay is hidden only if it is still visible, so focus is not moved back to the
         * phone-login button a second time.
         */
        public void onDismiss(DialogInterface dialogInterface) {
            if (fragment.quickLoginView.getVisibility() == View.VISIBLE) {
                fragment.hideQuickLogin();
            }
        }
    }

    /**
     * Scales the wallpaper and a screenshot of the window to 20 percent, draws the screenshot over
     * the wallpaper, blurs the result and stores it in blurredBackground for the overlay.
     */
    static class BlurBackgroundTask implements Runnable {
        final LoginCompletedFragment fragment;

        BlurBackgroundTask(LoginCompletedFragment fragment) {
            this.fragment = fragment;
        }

        public void run() {
            Bitmap wallpaperBitmap = BitmapUtils.scale(((BitmapDrawable) fragment.getActivity().getResources().getDrawable(ResourceUtils.getDrawableId(fragment.getActivity(), "setting_bg_wallpaper_2"))).getBitmap(), 0.2f);
            // 等待界面绘制完成
            fragment.phoneLoginButton.setDrawingCacheEnabled(true);
            // The drawing cache stays null until the button has been drawn, so this polls every
            // 100 ms, using the button as a sign that the layout is on screen.
            Bitmap iconBitmap = fragment.phoneLoginButton.getDrawingCache();
            while (iconBitmap == null) {
                SystemClock.sleep(100);
                iconBitmap = fragment.phoneLoginButton.getDrawingCache();
            }
            fragment.phoneLoginButton.setDrawingCacheEnabled(false);
            if (fragment.getActivity() != null) {
                View decorView = fragment.getActivity().getWindow().getDecorView();
                decorView.setDrawingCacheEnabled(true);
                decorView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
                Bitmap screenShotBitmap = decorView.getDrawingCache();
                // The low-quality decor-view cache is polled every 100 ms in the same way until a
                // screenshot is available.
                while (screenShotBitmap == null) {
                    SystemClock.sleep(100);
                    screenShotBitmap = decorView.getDrawingCache();
                }
                // 壁纸与界面截图叠加后模糊，作为快速登录背景
                screenShotBitmap = BitmapUtils.scale(screenShotBitmap, 0.2f);
                // The canvas takes the size of the scaled screenshot. For example, a 1920x1080
                // window gives 384x216, and both images are drawn at the origin with the wallpaper
                // underneath.
                fragment.blurredBackground = Bitmap.createBitmap(screenShotBitmap.getWidth(), screenShotBitmap.getHeight(), screenShotBitmap.getConfig());
                Canvas c = new Canvas(fragment.blurredBackground);
                c.drawBitmap(wallpaperBitmap, 0, 0, null);
                c.drawBitmap(screenShotBitmap, 0, 0, null);
                // fastblur is called with 5 as its blur argument. A null result leaves the field
                // null, so the overlay keeps the plain tint.
                fragment.blurredBackground = BitmapUtils.fastblur(fragment.getActivity(), fragment.blurredBackground, 5);
                if (fragment.blurredBackground == null) {
                    return;
                }
                decorView.setDrawingCacheEnabled(false);
                // If the overlay is already open, the blur is applied on the UI thread. Otherwise
                // onClick picks it up the next time the overlay opens.
                if (fragment.quickLoginView.getVisibility() == View.VISIBLE) {
                    final BlurBackgroundTask self = this;
                    fragment.getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            self.fragment.quickLoginView.setBackgroundDrawable(new BitmapDrawable(self.fragment.getResources(), self.fragment.blurredBackground));
                        }
                    });
                }
            }
        }
    }
}
