/*
 * Shows the signed-in account: name, account and VIP status drawn from AccountPrefs, plus a logout
 * dialog and an enlarged QR code overlay. onCreate reads AccountInfo from the arguments;
 * onCreateView builds the views, draws the VIP panel and starts loading the small QR bitmap;
 * onResume repeats the cookie login unless this is the first login. Pressing the QR button starts
 * a background load whose result reaches showQr, which shows either the code with a per-second
 * countdown or an error view. The background tasks, dialog listeners and callbacks are all
 * constructed with a reference to this fragment.
 */
package com.velreren.video.ui.myaccount.ui;

import android.annotation.SuppressLint;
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

import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.result.ApiResultCode;
import com.velreren.user.passport.IPassport;
import com.velreren.user.passport.base.PResultCode;
import com.velreren.user.type.UserType;
import com.velreren.video.R;
import com.velreren.video.ui.ToastHelper;
import com.velreren.video.ui.myaccount.prefs.AccountPrefs;
import com.velreren.video.ui.myaccount.manager.AccountManager;
import com.velreren.video.ui.myaccount.vip.VipNavigator;
import com.velreren.video.ui.myaccount.model.AccountInfo;
import com.velreren.video.ui.myaccount.model.LoginFailureResponse;
import com.velreren.video.ui.myaccount.model.LoginInfo;
import com.velreren.video.utils.BitmapUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.NetUtils;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.utils.ThreadUtils;
import com.velreren.video.utils.ViewAnimUtils;
import com.velreren.video.widget.GlobalDialog;

@SuppressLint({"NewApi"})
public class LoginCompletedFragment extends BaseLoginFragment
{
  private final String logTag = "EPG/myaccount/LoginCompletedFragment";
  private String userName;
  private String userAccount;
  private View vipBuyButton;
  TextView accountText;
  ImageView bigQrImage;
  private TextView vipDateText;
  private TextView vipTitleText;
  private TextView vipActionText;
  private TextView autoRenewText;
  private ImageView autoRenewIcon;
  private ImageView vipIcon;
  private TextView vipStatusText;
  private Button logoutButton;
  private TextView nameText;
  Button qrButton;
  private View vipInfoView;
  private View vipDetailView;
  TextView countdownText;
  GlobalDialog dialog;
  private View vipGuideButton;
  private View qrPanel;
  AccountInfo accountInfo;
  private View loadingView;
  private View errorView;
  private View closeButton;
  Bitmap qrBitmap;
  // Guards showBigQr: while true, further QR clicks start no new load.
  boolean bigQrLoading;
  View qrOverlay;
  private View qrContainer;
  // Cleared by every showBigQr, so startCookieLogin can launch one cookie login per QR load.
  boolean cookieLoginStarted;
  // Seconds left on the QR login token, read from the passport in showQr and put into
  // countdownFormat.
  int tokenExpireSeconds;
  int qrSize;
  int guideStep;
  String countdownFormat;
  LoginInfo accountModel;
  LoginFailureResponse loginFailure;
  IVrsCallback<ApiResultCode> loginCallback = new LoginResultCallback(this);
  IVrsCallback<ApiResultCode> cookieLoginCallback = new CookieLoginResultCallback(this);
  // A single shared instance, so removeCallbacks in startCountdown can cancel a pending tick
  // before the next one is posted.
  Runnable countdownRunnable = new CountdownRunnable(this);

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Runs before onCreateView, so the name and account are ready when initViews fills the text
    // views.
    readAccountInfo();
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // When detached, the container itself is returned and no views are built.
    View view = container;
    if (getActivity() != null)
    {
      view = inflater.inflate(R.layout.account_login_completed_fragment, container, false);
      initViews(view);
      refreshVipUI();
      setupVipGuide();
      loadQrBitmap();
    }
    return view;
  }

  public void onResume()
  {
    super.onResume();
    handleResumeLogin();
  }

  private void handleResumeLogin()
  {
    Bundle arguments = getArguments();
    // With no arguments, or on a first login, no cookie login runs on resume; every later resume
    // refreshes the session while the network is up.
    if ((arguments == null) || (arguments.getBoolean("is_first_login", false)))
      return;
    loginIfNetworkAvailable();
  }

  private void setupVipGuide()
  {
    if (!AccountManager.getInstance().getConfig().isNeedVipGuid())
    {
      // 4 is INVISIBLE, so the hidden guide and buy buttons keep their space; focus then goes to
      // the QR button instead of the guide.
      this.vipGuideButton.setVisibility(4);
      this.vipBuyButton.setVisibility(4);
      this.qrButton.requestFocus();
    }
    else
    {
      this.vipGuideButton.requestFocus();
    }
    Bundle arguments = getArguments();
    if ((arguments != null) && (arguments.getBoolean("is_first_login", false)))
    {
      // A first login shows the welcome dialog and a long toast greeting the stored user name.
      showWelcomeDialog();
      ToastHelper.showToast(getActivity(), "欢迎回来，" + this.userName, Toast.LENGTH_LONG);
    }
  }

  private void initViews(View view)
  {
    if (getActivity() != null)
    {
      // qrSize and countdownFormat are cached here for later use; width, height and dx set the
      // icon size and padding of the QR and logout buttons.
      this.qrSize = ((int)getResources().getDimension(R.dimen.acc_dimen_0503));
      this.countdownFormat = getResources().getString(R.string.account_qr_countdown);
      int width = (int)getResources().getDimension(R.dimen.acc_dimen_03bd);
      int height = (int)getResources().getDimension(R.dimen.acc_dimen_03b7);
      int dx = (int)getResources().getDimension(R.dimen.acc_dimen_03ad);
      this.qrButton = ((Button)view.findViewById(R.id.lc_qr_button));
      styleTextButton(this.qrButton, R.drawable.acc_icon_qr, width, height, dx);
      this.logoutButton = ((Button)view.findViewById(R.id.lc_logout_button));
      styleTextButton(this.logoutButton, R.drawable.acc_icon_logout, width, height, dx);
      this.nameText = ((TextView)view.findViewById(R.id.lc_name));
      this.accountText = ((TextView)view.findViewById(R.id.lc_account));
      this.vipInfoView = view.findViewById(R.id.lc_vip_info);
      this.vipDateText = ((TextView)view.findViewById(R.id.lc_vip_date));
      this.vipDetailView = view.findViewById(R.id.lc_vip_detail);
      this.vipStatusText = ((TextView)view.findViewById(R.id.lc_vip_status));
      this.qrPanel = view.findViewById(R.id.lc_qr_panel);
      // Shadow with radius 8, shifted 4 pixels down, under the VIP status text.
      this.vipStatusText.setShadowLayer(8.0F, 0.0F, 4.0F, 1711276032);
      this.vipGuideButton = view.findViewById(R.id.lc_vip_guide);
      this.vipTitleText = ((TextView)view.findViewById(R.id.lc_vip_title));
      this.vipIcon = ((ImageView)view.findViewById(R.id.lc_vip_icon));
      this.vipBuyButton = view.findViewById(R.id.lc_vip_buy);
      this.vipActionText = ((TextView)view.findViewById(R.id.lc_vip_action));
      this.closeButton = view.findViewById(R.id.lc_qr_close);
      this.bigQrImage = ((ImageView)view.findViewById(R.id.lc_big_qr));
      this.loadingView = view.findViewById(R.id.lc_qr_loading);
      this.errorView = view.findViewById(R.id.lc_qr_error);
      this.countdownText = ((TextView)view.findViewById(R.id.lc_qr_countdown));
      this.autoRenewText = ((TextView)view.findViewById(R.id.lc_auto_renew_text));
      this.autoRenewIcon = ((ImageView)view.findViewById(R.id.lc_auto_renew_icon));
      this.qrContainer = view.findViewById(R.id.lc_qr_container);
      this.qrOverlay = view.findViewById(R.id.lc_qr_overlay);
      // Name and account are cut with an ellipsis to the same pixel width; empty values leave the
      // layout's default text.
      if (!StringUtils2.isEmpty(this.userName))
        this.nameText.setText(TextUtils.ellipsize(this.userName, this.nameText.getPaint(), getResources().getDimension(R.dimen.acc_dimen_04f8), TextUtils.TruncateAt.END));
      if (!StringUtils2.isEmpty(this.userAccount))
        this.accountText.setText(TextUtils.ellipsize(this.userAccount, this.accountText.getPaint(), getResources().getDimension(R.dimen.acc_dimen_04f8), TextUtils.TruncateAt.END));
      // The auto-renew marks and the QR overlay start hidden until refreshVipUI or a QR click
      // shows them.
      this.autoRenewText.setVisibility(View.INVISIBLE);
      this.autoRenewIcon.setVisibility(View.INVISIBLE);
      this.qrOverlay.setVisibility(View.INVISIBLE);
      this.closeButton.setOnClickListener(this);
      this.logoutButton.setOnClickListener(this);
      this.qrButton.setOnClickListener(this);
      this.logoutButton.setOnFocusChangeListener(this);
      this.qrButton.setOnFocusChangeListener(this);
      this.vipGuideButton.setOnClickListener(this);
      this.vipGuideButton.setOnFocusChangeListener(this);
      this.vipBuyButton.setOnClickListener(this);
      this.vipBuyButton.setOnFocusChangeListener(this);
    }
  }

  private void showWelcomeDialog()
  {
    if (getActivity() != null)
    {
      // Both listeners are constructed with the dialog, and the message, OK and cancel labels come
      // from string resources.
      GlobalDialog dialog = AccountManager.getInstance().createDialog(getActivity());
      WelcomeDialogOkListener okListener = new WelcomeDialogOkListener(this, dialog);
      WelcomeDialogCancelListener cancelListener = new WelcomeDialogCancelListener(this, dialog);
      dialog.setParams(getActivity().getString(R.string.account_welcome_text), getActivity().getString(R.string.account_welcome_ok), okListener, getActivity().getString(R.string.account_welcome_cancel), cancelListener);
      dialog.show();
    }
  }

  private void readAccountInfo()
  {
    Bundle arguments = getArguments();
    // Without AccountInfo in the arguments, userName, userAccount and accountInfo stay null;
    // loginWithCookie reads the cookie from accountInfo and so needs it.
    if ((arguments != null) && (arguments.get("AccountInfo") != null))
    {
      this.accountInfo = ((AccountInfo)arguments.get("AccountInfo"));
      this.userName = this.accountInfo.getName();
      this.userAccount = this.accountInfo.getAccount();
    }
  }

  public void onDestroy()
  {
    super.onDestroy();
    // Recycling frees the bitmap memory, and nulling it lets loadQrBitmap fetch a new one for a
    // later view.
    if (this.qrBitmap != null)
    {
      this.qrBitmap.recycle();
      this.qrBitmap = null;
    }
  }

  public void onClick(View view)
  {
    // All clicks are ignored while the fragment is detached.
    if (getActivity() != null)
    {
      int id = view.getId();
      if (id == R.id.lc_qr_button)
      {
        showBigQr();
        this.qrOverlay.setVisibility(View.VISIBLE);
        // The overlay uses the cached small QR as its background when present, and a fixed color
        // otherwise.
        if (this.qrBitmap != null)
          this.qrOverlay.setBackgroundDrawable(new BitmapDrawable(getResources(), this.qrBitmap));
        else
          this.qrOverlay.setBackgroundColor(1426063360);
        this.closeButton.requestFocus();
      }
      else if (id == R.id.lc_logout_button)
      {
        showLogoutDialog();
      }
      else if (id == 2131428139)
      {
        // For this raw id nothing happens unless the config needs the VIP guide; states 1 and 2
        // pass through as guide modes, and any other state becomes 3.
        if(AccountManager.getInstance().getConfig().isNeedVipGuid()){
        if (getState() == 1)
          VipNavigator.startVipGuide(getActivity(), 1);
        else if (getState() == 2)
          VipNavigator.startVipGuide(getActivity(), 2);
        else
          VipNavigator.startVipGuide(getActivity(), 3);
        }
      }
      else if (id == 2131428142)
      {
        if(AccountManager.getInstance().getConfig().isNeedVipGuid())
        VipNavigator.startVipBuy(getActivity());
      }
      else if (id == R.id.lc_qr_close)
      {
        // The close button does not close: after an error it retries the load, and otherwise it
        // only shows a toast saying whether loading is still running or done.
        if (this.errorView.getVisibility() == View.VISIBLE)
          showBigQr();
        else
          if (this.loadingView.getVisibility() == View.VISIBLE)
            ToastHelper.showToast(getActivity(), R.string.account_qr_loading_toast, 3000);
          else
            ToastHelper.showToast(getActivity(), R.string.account_qr_loaded_toast, 3000);
      }
    }
  }

  @Override
  public boolean handleBackPress(int caller)
  {
    // An open QR overlay takes the back press first; the base routing runs only when the overlay
    // is hidden.
    if (this.qrOverlay.getVisibility() == View.VISIBLE){
    	hideQrOverlay();
    	return true;
    }else{
    		return super.handleBackPress(caller);
    }
  }

 final void hideQrOverlay(){
    this.qrOverlay.setVisibility(View.INVISIBLE);
    // guideStep returns to 0 and focus goes back to the QR button, the control that opens the
    // overlay.
    this.guideStep = 0;
    this.qrButton.requestFocus();
  }

  public void onFocusChange(View view, boolean hasFocus)
  {
    if (getActivity() != null)
    {
      if ((view.getId() == R.id.lc_vip_guide) && (hasFocus))
        this.vipGuideButton.setBackgroundResource(R.drawable.acc_focus_bg);
      else if ((view.getId() == R.id.lc_vip_guide) && (!hasFocus))
        this.vipGuideButton.setBackgroundResource(R.drawable.acc_normal_bg);
      // Every registered view zooms to 1.1 on focus, while only the VIP guide also swaps its
      // background.
      ViewAnimUtils.zoomOnFocus(view, hasFocus, 1.1F, true);
    }
  }

  void loginWithCookie()
  {
    // The cookie comes from AccountInfo, and the task is constructed with PResultCode.UNKNOW_FAIL
    // alongside it.
    String cookie = this.accountInfo.getCookie();
    LogUtils.e("EPG/myaccount/LoginCompletedFragment", "Start -- LoginWithCookieTask");
    new LoginWithCookieTask(this, PResultCode.UNKNOW_FAIL).execute(new String[] { cookie });
  }

  void refreshVipUI()
  {
    if (getActivity() != null)
    {
      LogUtils.d("EPG/myaccount/LoginCompletedFragment", new Object[] { "--refreshVipUI ---- ", Boolean.valueOf(AccountPrefs.isVipMember(getActivity())), ", ", AccountPrefs.getUserType(getActivity()) });
      // vipDate stays empty for an unrecognised VIP type, which clears the date text.
      String vipDate = "";
      if (AccountPrefs.isVipMember(getActivity()))
      {
        this.vipInfoView.setVisibility(0);
        UserType userType = AccountPrefs.getUserType(getActivity());
        if (userType == UserType.SILVER_VIP_MEMBER)
        {
          // For silver, gold and platinum the date line is the tier label, a " | " separator and
          // the saved deadline.
          vipDate = getString(2131099949) + " | " + AccountPrefs.getDeadline(getActivity());
          this.vipStatusText.setText(2131099972);
          this.vipTitleText.setText(2131099953);
          this.vipIcon.setImageResource(2130838191);
          this.vipActionText.setText(2131099956);
        }
        else if (userType == UserType.GOLD_VIP_MEMBER)
        {
          vipDate = getString(2131099950) + " | " + AccountPrefs.getDeadline(getActivity());
          this.vipStatusText.setText(2131099972);
          this.vipTitleText.setText(2131099953);
          this.vipIcon.setImageResource(2130838191);
          this.vipActionText.setText(2131099956);
        }
        else if (userType == UserType.PLATINUM_VIP_MEMBER)
        {
          vipDate = getString(2131099951) + " | " + AccountPrefs.getDeadline(getActivity());
          this.vipStatusText.setText(2131099973);
          this.vipTitleText.setText(2131099955);
          this.vipIcon.setImageResource(2130838191);
          this.vipActionText.setText(2131099957);
        }
        else if (userType == UserType.EXPIRE_MEMBER)
        {
          // An expired member sees only a fixed text, with no deadline.
          vipDate = getString(2131100391);
          this.vipStatusText.setText(2131099973);
          this.vipTitleText.setText(2131099955);
          this.vipIcon.setImageResource(2130838191);
          this.vipActionText.setText(2131099957);
        }
        else
        {
          this.vipStatusText.setText(2131099972);
          this.vipTitleText.setText(2131099953);
          this.vipIcon.setImageResource(2130838191);
          this.vipActionText.setText(2131099956);
        }
        this.vipDateText.setText(vipDate);
        // The auto-renew marks appear only for VIP members with auto-renew saved; 0 is VISIBLE and
        // 4 is INVISIBLE.
        if (AccountPrefs.isAutoRenew(getActivity()))
        {
          this.autoRenewText.setVisibility(0);
          this.autoRenewIcon.setVisibility(0);
        }
        else
        {
          this.autoRenewText.setVisibility(4);
          this.autoRenewIcon.setVisibility(4);
        }
      }
      else
      {
        // Non-members get the VIP info hidden and the same default texts and icon as the
        // unknown-type case, plus a fixed date text.
        this.vipInfoView.setVisibility(4);
        this.vipDateText.setText(2131100385);
        this.vipStatusText.setText(2131099972);
        this.vipTitleText.setText(2131099953);
        this.vipIcon.setImageResource(2130838191);
        this.vipActionText.setText(2131099956);
        this.autoRenewText.setVisibility(4);
        this.autoRenewIcon.setVisibility(4);
      }
    }
  }

  private void showLogoutDialog()
  {
    if (getActivity() != null)
    {
      GlobalDialog dialog = AccountManager.getInstance().createDialog(getActivity());
      LogoutConfirmListener confirmListener = new LogoutConfirmListener(this, dialog);
      LogoutCancelListener cancelListener = new LogoutCancelListener(this, dialog);
      dialog.setParams(getString(R.string.account_logout_text), getString(R.string.account_logout_ok), confirmListener, getString(R.string.account_cancel), cancelListener);
      dialog.show();
    }
  }

  final void showVipDetail()
  {
    // Detail and date swap only while the shared state is 4; in any other state both methods do
    // nothing.
    if (getState() == 4)
    {
      this.vipDateText.setVisibility(8);
      this.vipDetailView.setVisibility(0);
    }
  }

  private void hideVipDetail()
  {
    if (getState() == 4)
    {
      this.vipDetailView.setVisibility(8);
      this.vipDateText.setVisibility(0);
    }
  }

  private void loginIfNetworkAvailable()
  {
    if (NetUtils.isNetworkAvailable(getActivity()))
    {
      // The VIP panel is redrawn from the saved preferences right away, before the asynchronous
      // cookie login has reported back.
      loginWithCookie();
      refreshVipUI();
    }
    else
    {
      Log.e("EPG/myaccount/LoginCompletedFragment", "---onResume----Network connect failed!---");
    }
  }

  final void showBigQr()
  {
    // Any open renew dialog is dismissed, and the loading view replaces the QR panel, container
    // and error view until showQr gets the result.
    if (!this.bigQrLoading)
    {
      if (this.dialog != null)
        this.dialog.dismiss();
      this.bigQrLoading = true;
      this.cookieLoginStarted = false;
      this.qrPanel.setVisibility(View.INVISIBLE);
      this.loadingView.setVisibility(View.VISIBLE);
      LogUtils.e("loading", "loading open----- big QR");
      this.bigQrImage.setVisibility(View.GONE);
      this.qrContainer.setVisibility(View.GONE);
      this.errorView.setVisibility(View.GONE);
      ThreadUtils.execute(new LoadBigQrTask(this));
    }
  }

  final void onLoginFinished()
  {
    if (getActivity() != null)
    {
      hideVipDetail();
      refreshVipUI();
      // State 5 shows a toast for platinum members and state 4 does not; both then reset to -1,
      // and other states are left unchanged.
      if (getState() == 5)
      {
        if (AccountPrefs.getUserType(getActivity()) == UserType.PLATINUM_VIP_MEMBER)
          if (getActivity() != null)
            ToastHelper.showToast(getActivity(), 2131099961, 1);
        resetState();
      }
      else if (getState() == 4)
      {
        resetState();
      }
    }
  }

  void showQr(IPassport passport, Bitmap qrBitmap)
  {
    // A null bitmap means the load failed: the error view is shown, and the QR panel stays hidden
    // as showBigQr left it.
    if (qrBitmap == null)
    {
      this.bigQrImage.setVisibility(View.GONE);
      this.qrContainer.setVisibility(View.GONE);
      this.loadingView.setVisibility(View.GONE);
      LogUtils.e("loading", "loading close----- big QR");
      this.errorView.setVisibility(View.VISIBLE);
    }
    else
    {
      this.bigQrImage.setImageBitmap(BitmapUtils.cutCorner(qrBitmap, BitmapUtils.CornerCut.TOP));
      this.bigQrImage.setVisibility(View.VISIBLE);
      this.qrContainer.setVisibility(View.VISIBLE);
      this.loadingView.setVisibility(View.GONE);
      this.qrPanel.setVisibility(View.VISIBLE);
      LogUtils.e("loading", "loading close----- big QR");
      this.errorView.setVisibility(View.GONE);
      // The token lifetime seeds the countdown; for example, 120 makes the first text show 120 in
      // place of #.
      this.tokenExpireSeconds = passport.getLoginTokenExpireTime();
      startCountdown();
    }
  }

  private void startCountdown()
  {
    this.countdownText.setText(this.countdownFormat.replace("#", "" + this.tokenExpireSeconds));
    // Removing before posting keeps at most one pending tick, so repeated showQr calls do not
    // speed up the countdown; the first tick comes after 1000 ms.
    this.bigQrImage.removeCallbacks(this.countdownRunnable);
    this.bigQrImage.postDelayed(this.countdownRunnable, 1000L);
  }

  final void startCookieLogin()
  {
    if (!this.cookieLoginStarted)
    {
      // The flag is set before the thread starts, so a second call before the next showBigQr
      // starts nothing.
      this.cookieLoginStarted = true;
      ThreadUtils.execute(new CookieLoginRunnable(this));
    }
  }

  final void showRenewDialog()
  {
    // The dialog is kept in a field so a later showBigQr can dismiss it; the message depends on
    // the gitv UI setting.
    this.dialog = AccountManager.getInstance().createDialog(getActivity());
    RenewDialogOkListener okListener = new RenewDialogOkListener(this);
    RenewDialogCancelListener cancelListener = new RenewDialogCancelListener(this);
    this.dialog.setOnDismissListener(new RenewDialogDismissListener(this));
    this.dialog.setParams(getString(AccountManager.getInstance().getConfig().isGitvUI() ? R.string.account_qr_expired_gitv : R.string.account_qr_expired),getString(R.string.account_qr_renew), okListener, getString(R.string.account_qr_close), cancelListener);
    this.dialog.show();
  }

  final int getQrLayoutRes(){
    return R.drawable.acc_qr_frame;
  }

  private void loadQrBitmap()
  {
    // No load starts when a bitmap is already cached or the fragment is detached.
    if ((this.qrBitmap == null) && (getActivity() != null))
      ThreadUtils.execute(new LoadQrBitmapTask(this));
  }

  @Override
  public void onReload()
  {
    super.onReload();
    if (getActivity() != null)
    {
      // Unlike loginIfNetworkAvailable, a reload only starts the cookie login and leaves the VIP
      // panel as it was drawn.
      if (NetUtils.isNetworkAvailable(getActivity()))
        loginWithCookie();
      else
        Log.e("EPG/myaccount/LoginCompletedFragment", "---onResume----Network connect failed!---");
    }
  }

}
