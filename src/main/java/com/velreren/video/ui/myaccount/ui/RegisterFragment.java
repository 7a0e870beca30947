/*
 * Registers an account through an on-screen keyboard shared by three cursor fields: account,
 * password and verify code. Each time a field takes the cursor, updateKeyboard gives the keyboard
 * that field's listener and action text. checkAccountValid sets codeRow visible or gone from the
 * typed account. updateKeyboard, onSubmit and getSettingsModel later read that visibility to
 * choose between the phone path and the email path. The code button starts a SendVerifyCodeTask,
 * and a successful result from handleSendCodeResult starts a 60-second countdown posted on that
 * button. Submitting starts a RegisterTask; onRegisterSuccess builds the session that
 * onLoginSuccess passes on, and toFailureTip turns a failure code into a tip id.
 */
package com.velreren.video.ui.myaccount.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velreren.user.passport.base.PResultCode;
import com.velreren.video.R;
import com.velreren.user.passport.model.User;
import com.velreren.video.albumlist3.view.CursorTextView;
import com.velreren.video.baidu.BaiduStat;
import com.velreren.video.baidu.BaiduStatEvent;
import com.velreren.video.baidu.QiyiCustomEvent;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.ui.ToastHelper;
import com.velreren.video.ui.myaccount.AccountMoudle.RegisterType;
import com.velreren.video.ui.myaccount.manager.AccountManager;
import com.velreren.video.ui.myaccount.util.PasswordTransformation;
import com.velreren.video.ui.myaccount.model.AccountInfo;
import com.velreren.video.ui.myaccount.model.InputItem;
import com.velreren.video.ui.myaccount.model.LoginSession;
import com.velreren.video.ui.myaccount.model.RegisterFailureResponse;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.utils.ThreadUtils;
import com.velreren.video.utils.ViewAnimUtils;
import com.velreren.video.widget.GlobalDialog;
import com.velreren.video.widget.InputKeyListener;
import com.velreren.video.widget.QIYIKeyboard;

/**
 * Registration screen driven by an on-screen keyboard. A phone account makes codeRow visible and
 * registers as PHONE with a verify code. An email account hides codeRow and registers as MAIL.
 */
public class RegisterFragment extends BaseLoginFragment {
	private static final String LOG_TAG = "EPG/myaccount/RegisterFragment";
	/**
	 * These fields take text only through the on-screen keyboard; focusInput stops all three
	 * cursors before starting one, and getSettingsModel picks the active field by its running
	 * cursor.
	 */
	CursorTextView accountInput, passwordInput, codeInput;
	/**
	 * Text placed after the seconds count on codeButton, e.g. 60 followed by this string;
	 * bindViews loads it from R.string.account_code_seconds.
	 */
	String countdownSuffix;

	private Button registerButton;
	Button codeButton;

	QIYIKeyboard keyboard;
	/**
	 * Holds the verify-code field; its visibility stands for phone (VISIBLE) versus email (GONE)
	 * registration and is set only in checkAccountValid.
	 */
	View codeRow;

	private LinearLayout layoutAccount;
	private LinearLayout layoutPassword;
	private LinearLayout layoutCode;
	private TextView accounttip, commonTip, passwordTip, codetip;
	private ImageView phoneError, passwordError, codeError;

	/**
	 * Rebuilt on every failure in toFailureTip and passed to loginListener.onRegisterFailed.
	 */
	private RegisterFailureResponse failureResponse;
	private LoginSession loginSession;
	private AccountInfo loginUser;
	/**
	 * At most one registration task and one account-check task are kept; starting a new one calls
	 * cancel(true) on the previous one first.
	 */
	private RegisterTask mRegisterTask;
	private CheckAccountTask mCheckTask;

	/**
	 * Each listener holds this fragment and is attached to the keyboard by updateKeyboard when its
	 * field takes the cursor.
	 */
	private InputKeyListener accountKeyListener = new AccountKeyListener(this);
	private InputKeyListener pwdKeyListener = new PasswordKeyListener(this);
	private InputKeyListener codeKeyListener = new CodeKeyListener(this);

	@Override
	public void onPause() {
		notifyHostNext();
		super.onPause();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Without an attached activity nothing is inflated and the container itself is returned as
		// the view.
		if (getActivity() == null)
			return container;

		View rootView = inflater.inflate(R.layout.account_register_fragment, container, false);
		// bindViews must run first because initHints and setupKeyboard use the views it looks up.
		bindViews(rootView);
		initHints();

		setupKeyboard(keyboard, 0, accountKeyListener);
		// needRepit false, so the keyboard opens on key 101 with the account field's action text.
		focusInput(accountInput, false);

		return rootView;
	}

	private void initHints() {
		styleTextButton(registerButton, R.drawable.acc_icon_register, getDimenPixels(R.dimen.acc_dimen_03bd), getDimenPixels(R.dimen.acc_dimen_03b7),
				getDimenPixels(R.dimen.acc_dimen_0474));

		// Grey prompt plus amber content hint; onFocusChange switches to an all-light version
		// while the field is focused and back to this one afterwards.
		accountInput.setHint(Html.fromHtml("<font color=#999999>" + "请输入" + "</font>" + "<font color=#FFB400>" + "手机号/邮箱" + "</font>"));
		passwordInput.setHint(Html.fromHtml("<font color=#999999>" + "请输入" + "</font>" + "<font color=#FFB400>" + "4&#8211;20位字母或数字" + "</font>"));
		// D-pad down from the account field and up from the code button both land on passwordInput.
		accountInput.setNextFocusDownId(passwordInput.getId());
		codeButton.setNextFocusUpId(passwordInput.getId());
	}

	private void bindViews(View registView) {
		countdownSuffix = getString(R.string.account_code_seconds);
		registerButton = (Button) registView.findViewById(R.id.regist_submits);
		codeButton = (Button) registView.findViewById(R.id.regist_get_yanzhengm);

		accountInput = (CursorTextView) registView.findViewById(R.id.regist_account_et);
		passwordInput = (CursorTextView) registView.findViewById(R.id.regist_pawd_et);
		// Only the on-screen display is masked; getPassword still returns the raw text.
		passwordInput.setTransformationMethod(new PasswordTransformation());
		codeInput = (CursorTextView) registView.findViewById(R.id.regist_yanzhengma_et);
		layoutAccount = (LinearLayout) registView.findViewById(R.id.regist_account_bg);
		layoutPassword = (LinearLayout) registView.findViewById(R.id.regist_pawd_bg);
		layoutCode = (LinearLayout) registView.findViewById(R.id.regist_yanzhengma_bg);
		keyboard = (QIYIKeyboard) registView.findViewById(R.id.regist_keyboard);
		accounttip = (TextView) registView.findViewById(R.id.tv_account_tip);
		commonTip = (TextView) registView.findViewById(R.id.tv_pawd_tip);
		passwordTip = (TextView) registView.findViewById(R.id.tv_tip);
		codetip = (TextView) registView.findViewById(R.id.reg_code_tip);
		phoneError = (ImageView) registView.findViewById(R.id.phone_error);
		passwordError = (ImageView) registView.findViewById(R.id.pwd_error);
		codeError = (ImageView) registView.findViewById(R.id.code_error);

		// Its visibility comes from the layout until checkAccountValid first changes it.
		codeRow = registView.findViewById(R.id.regist_pawd_layout);

		// All tips and error icons start hidden; showTip later reveals one tip view and up to two
		// icons.
		accounttip.setVisibility(View.INVISIBLE);
		commonTip.setVisibility(View.INVISIBLE);
		passwordTip.setVisibility(View.INVISIBLE);
		passwordError.setVisibility(View.INVISIBLE);
		phoneError.setVisibility(View.INVISIBLE);
		codeError.setVisibility(View.INVISIBLE);
		codetip.setVisibility(View.INVISIBLE);

		// The fragment handles clicks and focus changes for all five controls itself, dispatching
		// by view id in onClick and onFocusChange.
		accountInput.setOnClickListener(this);
		accountInput.setOnFocusChangeListener(this);
		passwordInput.setOnClickListener(this);
		passwordInput.setOnFocusChangeListener(this);
		codeInput.setOnClickListener(this);
		codeInput.setOnFocusChangeListener(this);
		registerButton.setOnClickListener(this);
		registerButton.setOnFocusChangeListener(this);
		codeButton.setOnClickListener(this);
		codeButton.setOnFocusChangeListener(this);

	}

	/**
	 * needRepit false selects a fixed start key (101 for the account field and passwordInput, 110 for
	 * the code field); true selects the commit key. Action text R.string.account_next goes to every field
	 * that is followed by another input; the last field of each flow gets R.string.account_done.
	 */
	private void updateKeyboard(TextView inputView, boolean needRepit) {
		// The keyboard is reseeded with the field's current text, so typing continues from what is
		// shown instead of starting empty.
		String txt = inputView.getText().toString();
		keyboard.setInputText(txt);

		int viewId = inputView.getId();

		if (viewId == R.id.regist_account_et) {
			keyboard.setActionText(R.string.account_next, 0);
			keyboard.setKeyListener(accountKeyListener);

			if (needRepit == false)
				keyboard.selectKey(101);
			else
				keyboard.selectKey(keyboard.getCommitId());
		} else if (viewId == R.id.regist_pawd_et) {

			// 需要验证码时与账号框使用相同的按键文字
			if (codeRow.getVisibility() == View.VISIBLE)
				keyboard.setActionText(R.string.account_next, 0);
			else
				keyboard.setActionText(R.string.account_done, 0);

			// pwdKeyListener is attached whichever action text was chosen above.
			keyboard.setKeyListener(pwdKeyListener);
			if (needRepit == false)
				keyboard.selectKey(101);
			else
				keyboard.selectKey(keyboard.getCommitId());
		} else if (viewId == R.id.regist_yanzhengma_et) {
			keyboard.setActionText(R.string.account_done, 0);
			keyboard.setKeyListener(codeKeyListener);
			if (needRepit == false)
				keyboard.selectKey(110);
			else
				keyboard.selectKey(keyboard.getCommitId());
		}
	}

	private void requestVerifyCode() {
		// Both checks must pass: checkAccountValid(true) updates codeRow and starts the server
		// check, then checkAccountFormat rejects an email, because only phone accounts get codes.
		if (checkAccountValid(true) == false || checkAccountFormat() == false)
			return;

		// startCountdown sets countdown to 60. While it is above zero a repeat request only shows
		// the remaining seconds, e.g. 42 formatted into R.string.account_code_wait.
		if (countdown > 0) {
			// 倒计时未结束时只给出提示，不重复请求
			String tipCnt = String.format(getString(R.string.account_code_wait), countdown);
			ToastHelper.showToast(getActivity(), tipCnt, Toast.LENGTH_SHORT);
			return;
		}

		if (getActivity() == null)
			return;

		// 请求验证码
		ThreadUtils.execute(new SendVerifyCodeTask(this));
	}

	/**
	 * The result may arrive after the fragment is detached, so nothing is touched without an
	 * activity. SHORT_INTERVAL_CREATE_VERIFICATION_CODE shows no tip and starts no countdown. Any
	 * unlisted failure falls back to R.string.account_code_fail.
	 */
	void handleSendCodeResult(PResultCode rescode) {
		if (getActivity() == null)
			return;

		if (rescode == PResultCode.SUCCESS) {
			// 光标移到验证码框并启动倒计时
			focusInput(codeInput, false);
			// The cursor moves to codeInput before the countdown starts, so the code can be typed
			// while the button counts down.
			startCountdown();
		} else if (rescode != PResultCode.SHORT_INTERVAL_CREATE_VERIFICATION_CODE) {
			if (rescode == PResultCode.OUT_CREATE_VERIFICATION_LIMIT)
				showTip(R.string.account_code_limit);
			else if (rescode == PResultCode.CREATE_VERIFICATION_CODE_FAIL)
				showTip(R.string.account_code_create_fail);
			else if (rescode == PResultCode.SEND_VERIFICATION_CODE_FAIL)
				showTip(R.string.account_code_send_fail);
			else if (rescode == PResultCode.OUT_GET_VERIFICATION_LIMIT)
				showTip(R.string.account_code_get_limit);
			else
				showTip(R.string.account_code_fail);
		}
	}

	/**
	 * byDpad becomes updateKeyboard's needRepit: true puts the keyboard on its commit key and
	 * false puts it on the field's start key. All three cursors are stopped first, so only view
	 * blinks, with 650 passed to startCursor.
	 */
	void focusInput(CursorTextView view, boolean byDpad) {
		if (accountInput != null)
			accountInput.stopCursor();

		if (passwordInput != null)
			passwordInput.stopCursor();

		if (codeInput != null)
			codeInput.stopCursor();

		view.startCursor(650);

		updateKeyboard(view, byDpad);
	}

	/**
	 * Checks run in order: account, password, then the code for the phone flow only.
	 * checkAccountValid(false) resets codeRow from the current account text, so the visibility
	 * tests below match what is typed now. It also starts no server check.
	 */
	final void onSubmit() {
		if (checkAccountValid(false) == false || checkPasswordValid() == false)
			return;

		// 验证码行可见时为手机注册，没有验证码则无法注册
		if (codeRow.getVisibility() == View.VISIBLE && checkCodeValid() == false)
			return;

		// 手机注册或邮箱注册
		if (codeRow.getVisibility() == View.VISIBLE) {
			startRegisterTask(RegisterType.PHONE);
		} else {
			startRegisterTask(RegisterType.MAIL);
		}

	}

	/**
	 * The previous registration is cancelled first, so results from two submits are not both
	 * pending.
	 */
	private void startRegisterTask(RegisterType type) {
		if (mRegisterTask != null)
			mRegisterTask.cancel(true);
		mRegisterTask = new RegisterTask(this, type);
		try {
			// The password is logged only as asterisks.
			LogUtils.d(LOG_TAG, "开始注册 ---- mRegisterTask.execute(getAccountTxt(), getPasswordTxt())---", this.getAccount(), "---", "******");
			mRegisterTask.execute(getAccount(), getPassword());
		} catch (Exception e) {
			LogUtils.d(LOG_TAG, "开始注册 ---- startRegisterTask --- catch (Exception e) ");
			// If execute throws, the user sees the network tip, the host is notified, and
			// mRegisterTask keeps the task that failed to start.
			showTip(R.string.account_register_net);
			notifyHostNext();
			e.printStackTrace();
		}
	}

	final boolean checkPasswordValid() {
		if (getActivity() == null)
			return false;

		// Empty text and bad format give different tips; either failure moves the cursor back to
		// passwordInput.
		if (StringUtils2.isEmpty(getPassword())) { // verify password is not empty
			showTip(R.string.account_register_empty_password);
			focusInput(passwordInput, false);
			return false;
		}

		if (!StringUtils2.isValidPassword(getPassword())) { // verify password's format
			showTip(R.string.account_password_invalid);
			focusInput(passwordInput, false);
			return false;
		}
		return true;
	}

	private boolean checkCodeValid() {
		if (getActivity() == null)
			return false;

		String code = codeInput.getText().toString();
		// Text equal to the field's hint counts as empty, so a field that still shows its hint
		// text cannot pass.
		if (StringUtils2.isEmpty(code) || code.equals(codeInput.getHint())) {
			showTip(R.string.account_code_empty);
			focusInput(codeInput, false);
			return false;
		}

		return true;
	}

	/**
	 * Side effect: a phone number shows codeRow and an email hides it. Text that is neither leaves
	 * codeRow unchanged. realTime true also cancels any running CheckAccountTask and starts a new
	 * one; false only validates locally.
	 */
	private boolean checkAccountValid(boolean realTime) {
		if (getActivity() == null)
			return false;

		if (StringUtils2.isEmpty(getAccount())) {
			showTip(R.string.account_register_empty_account);
			focusInput(accountInput, false);
			return false;
		}

		// 邮箱或手机号检测
		boolean checkValid = false;
		// Phone is tested before email, so text that matches both is treated as a phone number and
		// shows codeRow.
		if (StringUtils2.isPhoneNumber(getAccount())) {
			checkValid = true;

			// 手机号注册需要验证码
			codeRow.setVisibility(View.VISIBLE);
		} else if (StringUtils2.isEmail(getAccount())) {
			checkValid = true;

			codeRow.setVisibility(View.GONE);
		}

		if (checkValid == false) {
			showTip(R.string.account_register_bad_account);
			focusInput(accountInput, false);
			return false;
		} else {
			if (realTime) {
				if (mCheckTask != null)
					mCheckTask.cancel(true);
				mCheckTask = new CheckAccountTask(this);
				try {
					// If execute throws, only the host is notified; the method still returns true
					// because the local checks passed.
					mCheckTask.execute(getAccount());
				} catch (Exception e) {
					notifyHostNext();
				}
			}
			return true;
		}
	}

	/**
	 * Phone-only check used before requesting a code: an email passes checkAccountValid but fails
	 * here with the bad-account tip.
	 */
	private boolean checkAccountFormat() {
		if (getActivity() == null)
			return false;

		if (StringUtils2.isEmpty(getAccount())) {
			showTip(R.string.account_register_empty_account);
			focusInput(accountInput, false);
			return false;
		}

		if (StringUtils2.isPhoneNumber(getAccount()) == false) {
			showTip(R.string.account_register_bad_account);
			focusInput(accountInput, false);
			return false;
		}

		return true;
	}

	/**
	 * Focus moves to passwordInput only after the account passes, and this also starts the server
	 * check.
	 */
	void focusAccount(boolean byDpad) {
		if (checkAccountValid(true) == false)
			return;

		focusInput(passwordInput, byDpad);
	}

	/**
	 * Both earlier fields must pass before the code field takes the cursor; with an empty password
	 * the cursor lands on passwordInput instead.
	 */
	void focusCode(boolean byDpad) {
		if (checkAccountValid(true) == false || checkPasswordValid() == false)
			return;

		focusInput(codeInput, byDpad);
	}

	/**
	 * Every tip and icon is hidden before anything is shown, so only one tip view is visible at a
	 * time. The message id then chooses the tip view and icons; unlisted ids use commonTip and
	 * mark both the phone and password icons.
	 */
	final void showTip(int msgId) {
		if (msgId == R.string.account_exists) {
			showAccountExistDialog();
			return;
		}

		accounttip.setVisibility(View.INVISIBLE);
		commonTip.setVisibility(View.INVISIBLE);
		passwordTip.setVisibility(View.INVISIBLE);
		codetip.setVisibility(View.INVISIBLE);

		codeError.setVisibility(View.INVISIBLE);
		phoneError.setVisibility(View.INVISIBLE);
		passwordError.setVisibility(View.INVISIBLE);

		// A zero or negative id stops right after clearing; onClick passes -1 to hide all tips and
		// icons.
		if (getActivity() == null || msgId <= 0)
			return;

		TextView tipView = commonTip;
		if (msgId == R.string.account_exists || msgId == R.string.account_register_empty_account || msgId == R.string.account_account_wrong
				|| msgId == R.string.account_register_bad_account) {
			tipView = accounttip;
			phoneError.setVisibility(View.VISIBLE);
		} else if (msgId == R.string.account_register_empty_password || msgId == R.string.account_password_invalid) {
			tipView = passwordTip;
			passwordError.setVisibility(View.VISIBLE);
		} else if (msgId == R.string.account_code_invalid) {
			tipView = codetip;
			codeError.setVisibility(View.VISIBLE);
			// An invalid code from the server also moves the cursor to codeInput; for an empty
			// code, checkCodeValid moves the cursor itself.
			focusInput(codeInput, false);
		} else if (msgId == R.string.account_code_empty) {
			tipView = codetip;
			codeError.setVisibility(View.VISIBLE);

		} else if (msgId == R.string.account_code_fail || msgId == R.string.account_code_limit || msgId == R.string.account_code_create_fail || msgId == R.string.account_code_send_fail
				|| msgId == R.string.account_code_get_limit) {
			// Code-request failures show text only, with no error icon.
			tipView = codetip;
		} else {
			phoneError.setVisibility(View.VISIBLE);
			passwordError.setVisibility(View.VISIBLE);
		}

		tipView.setText(msgId);
		tipView.setVisibility(View.VISIBLE);
		ViewAnimUtils.animateAlpha(tipView, 0.0f, 1.0f, 100L);
	}

	private void showAccountExistDialog() {
		if (getActivity() == null)
			return;

		// Both listeners hold the dialog, so each button can act on this fragment and on the
		// dialog.
		GlobalDialog dlg = AccountManager.getInstance().createDialog(getActivity());
		PositiveDialogListener yesListener = new PositiveDialogListener(this,
				dlg);
		NegativeDialogListener noListener = new NegativeDialogListener(
				this,dlg);
		dlg.setParams(getString(R.string.account_exists), getString(R.string.account_exists_login), yesListener, getString(R.string.account_exists_other), noListener);
		dlg.show();
	}

	/**
	 * Seconds left before another code request is allowed; 0 means none is running. startCountdown
	 * sets it and requestVerifyCode reads it.
	 */
	int countdown = 0;
	Runnable countdownRunnable = new CodeCountdownRunnable(this);

	private void startCountdown() {
		countdown = 60;
		codeButton.setText(countdown + countdownSuffix);
		if (getActivity() != null) {
			// Any pending tick is removed first, so a restart cannot leave two runnables ticking;
			// the first tick runs one second later.
			codeButton.removeCallbacks(countdownRunnable);
			codeButton.postDelayed(countdownRunnable, 1000);
		}
	}

	Runnable focusRunnable = new FocusRunnable(this);

	final void onLoginSuccess() {
		// The host is forwarded to only when the listener has not handled the registration. loginSession and
		// loginUser are set in onRegisterSuccess and are null before it runs.
		if (loginListener == null || !loginListener.onRegisterSucc(loginSession)) {
			Bundle bundle = new Bundle();
			bundle.putBoolean("is_first_login", true);
			// The host receives a first-login flag and the AccountInfo built in onRegisterSuccess.
			bundle.putSerializable("AccountInfo", loginUser);
			forwardToHost(0, bundle);
		}
	}

	/**
	 * ACCOUNT_EXIST maps to R.string.account_exists, which showTip turns into the dialog. Every unlisted code,
	 * including null, maps to R.string.account_register_fail. The failure is reported with the register type and the
	 * code name, or an empty message for null.
	 */
	int toFailureTip(PResultCode rescode, RegisterType type) {
		int tip = 0;
		if (rescode == PResultCode.ACCOUNT_EXIST) {
			tip = R.string.account_exists;
		} else if (rescode == PResultCode.NET_TIMEOUT) {
			tip = R.string.account_register_net;
		} else if (rescode == PResultCode.INVALID_VERIFICATION_CODE) {
			tip = R.string.account_code_invalid;
		} else {
			tip = R.string.account_register_fail;
		}

		failureResponse = new RegisterFailureResponse();
		failureResponse.setRegisterType(type);
		if (rescode == null)
			failureResponse.setMessage("");
		else
			failureResponse.setMessage(rescode.name());

		// The listener hears about the failure before the tip id is returned, whatever the caller
		// then does with the tip.
		if (loginListener != null)
			loginListener.onRegisterFailed(failureResponse);
		return tip;
	}

	/**
	 * For MAIL the account comes from param[0], so a mail caller must pass at least one value;
	 * PHONE reads the current account field, and any other type leaves the account empty.
	 */
	void onRegisterSuccess(User registResponse, RegisterType type, String... param) {
		String account = "";
		if (type == RegisterType.MAIL) {
			account = param[0];
		} else if (type == RegisterType.PHONE) {
			account = getAccount();
		}
		// The account is saved and the VIP state set before the session objects are built.
		saveAccount(registResponse.cookie_qencry, registResponse.uname, account, registResponse.uid);
		setVipUser(registResponse);

		loginSession = new LoginSession();
		loginSession.setAccount(account);
		loginSession.setCookie(registResponse.cookie_qencry);
		loginSession.setName(registResponse.uname);
		loginSession.setUid(registResponse.uid);
		loginSession.setRegisterType(type);

		// loginUser copies only account, cookie and name from loginSession; uid and register type
		// stay in the session.
		loginUser = new AccountInfo();
		loginUser.setAccount(loginSession.getAccount());
		loginUser.setCookie(loginSession.getCookie());
		loginUser.setName(loginSession.getName());

		QiyiPingBack.get().loginEvent("32");

		// The registration is counted as a login event with the REGISTER label.
		BaiduStatEvent baiduStatEvent = new BaiduStatEvent(QiyiCustomEvent.EVENT_ID.LOGIN.getEventId(), QiyiCustomEvent.LOGIN_LABEL.REGISTER.toString());
		BaiduStat.get().onCountEvent(getActivity(), baiduStatEvent);

	}

	final String getAccount() {
		return accountInput.getText().toString();
	}

	final String getPassword() {
		return passwordInput.getText().toString();
	}

	@Override
	public void onClick(View v) {
		if (getActivity() == null)
			return;

		// Every click first clears any visible tip and error icon.
		showTip(-1);
		int viewId = v.getId();

		// 注册按钮
		if (viewId == R.id.regist_submits)
			onSubmit();
		else if (viewId == R.id.regist_account_et)
			focusInput(accountInput, false);
		else if (viewId == R.id.regist_pawd_et)
			focusAccount(false);
		else if (viewId == R.id.regist_yanzhengma_et)
			focusCode(false);
		else if (viewId == R.id.regist_get_yanzhengm)
			requestVerifyCode(); // 获取验证码
	}

	@Override
	public void onFocusChange(View focusView, boolean hasFocus) {
		if (getActivity() == null)
			return;

		int viewId = focusView.getId();

		if (viewId == R.id.regist_submits || viewId == R.id.regist_get_yanzhengm) {
			// Buttons scale themselves by 1.02, while input fields scale their background layout.
			ViewAnimUtils.animateFocusScale(focusView, hasFocus, 1.02f, false);
		} else if (viewId == R.id.regist_account_et) {
			setFocusBackground(layoutAccount, hasFocus);
			ViewAnimUtils.animateFocusScale(layoutAccount, hasFocus, 1.02f, true);
			if (hasFocus == true)
				accountInput.setHint(Html.fromHtml("<font color=#F1F1F1>" + "请输入" + "</font>" + "<font color=#F1F1F1>" + "手机号/邮箱" + "</font>"));
			else
				accountInput.setHint(Html.fromHtml("<font color=#999999>" + "请输入" + "</font>" + "<font color=#FFB400>" + "手机号/邮箱" + "</font>"));
		} else if (viewId == R.id.regist_pawd_et) {
			setFocusBackground(layoutPassword, hasFocus);
			ViewAnimUtils.animateFocusScale(layoutPassword, hasFocus, 1.02f, true);
			if (hasFocus == true)
				passwordInput.setHint(Html.fromHtml("<font color=#F1F1F1>" + "请输入" + "</font>" + "<font color=#F1F1F1>" + "4&#8211;20位字母或数字" + "</font>"));
			else
				passwordInput.setHint(Html.fromHtml("<font color=#999999>" + "请输入" + "</font>" + "<font color=#FFB400>" + "4&#8211;20位字母或数字" + "</font>"));
		} else if (viewId == R.id.regist_yanzhengma_et) {
			setFocusBackground(layoutCode, hasFocus);
			ViewAnimUtils.animateFocusScale(layoutCode, hasFocus, 1.02f, true);
			if (hasFocus == true)
				codeInput.setHintTextColor(0xfff1f1f1);
			else
				codeInput.setHintTextColor(0xff999999);
		}
	}

	@Override
	public InputItem getSettingsModel() {
		InputItem fItem = null;

		// The field with a running cursor decides the item, and null is returned when none runs.
		// passwordInput reports type 5 while codeRow is visible and 6 otherwise, and it is always
		// marked as a password.
		if (accountInput != null && accountInput.isRunning() == true) {
			fItem = new InputItem();
			fItem.keyboardCode = 5;
			fItem.inputContent = accountInput.getCurrentText();
			fItem.inputRegular = null;
			fItem.itemId = accountInput.getId() + "";
		} else if (passwordInput != null && passwordInput.isRunning() == true) {
			fItem = new InputItem();
			fItem.keyboardCode = 6;
			if (codeRow.getVisibility() == View.VISIBLE)
				fItem.keyboardCode = 5;

			fItem.inputContent = passwordInput.getCurrentText();
			fItem.inputRegular = null;
			fItem.itemId = passwordInput.getId() + "";
			// Only the password item is marked for encryption; the account and code items leave
			// needEncrypt at its default.
			fItem.needEncrypt = true;
		} else if (codeInput != null && codeInput.isRunning() == true) {
			fItem = new InputItem();
			fItem.keyboardCode = 6;

			fItem.inputContent = codeInput.getCurrentText();
			fItem.inputRegular = null;
			fItem.itemId = codeInput.getId() + "";
		}

		return fItem;
	}

	@Override
	public void onLoginResult(String result, String itemId) {
		Activity activity = getActivity();
		if (activity == null)
			return;

		// The update is posted to the UI thread, and nothing is posted once the fragment is
		// detached.
		activity.runOnUiThread(new SetInputContentRunnable(this, itemId, result));
		if (LogUtils.mIsDebug) {
			LogUtils.d(LOG_TAG, "setInputContent content = ", result, " itemId = ", itemId);
		}

	}

	@Override
	public void onLoginError(String itemId) {
		Activity activity = getActivity();
		if (activity == null)
			return;
		// Posted the same way as onLoginResult, carrying only the item id.
		activity.runOnUiThread(new SetItemIdRunnable(this, itemId));
		if (LogUtils.mIsDebug) {
			LogUtils.d(LOG_TAG, "setInputContent itemId = ", itemId);
		}
	}
	
	

}
