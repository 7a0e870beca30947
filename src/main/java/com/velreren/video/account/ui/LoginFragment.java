/*
 * Runs an account-and-password sign-in screen driven by one on-screen keyboard view that the name
 * and password fields share. showKeyboardFor rebinds that keyboard's text buffer, confirm label
 * and key listener to whichever field is active. Committing on the account field moves to the
 * password field. Committing on the password field, or clicking the login button, runs
 * submitLogin, which validates both fields and starts a LoginWithAccountTask. The task's doTask
 * calls the passport service and fills the success fields. Its taskDone notifies the account-state
 * listener and either switches fragments or shows an error tip chosen from the result and a
 * per-account failure counter.
 */
package com.velreren.video.account.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velreren.user.passport.base.PResult;
import com.velreren.user.passport.base.PResultCode;
import com.velreren.user.passport.model.User;
import com.velreren.user.passport.model.UserInfo;
import com.velreren.video.account.AccountMoudle;
import com.velreren.video.account.common.AccountHelper;
import com.velreren.video.account.model.AccountInfo;
import com.velreren.video.account.model.LoginFailureResponse;
import com.velreren.video.account.model.LoginSuccResponse;
import com.velreren.video.account.project.PasswordMaskTransformation;
import com.velreren.video.account.utils.AnimationUtils2;
import com.velreren.video.account.utils.AsyncProgressTask;
import com.velreren.video.account.utils.ResourceUtils;
import com.velreren.video.account.widget.IKeyboardListener;
import com.velreren.video.account.widget.QIYIKeyboard;
import com.velreren.video.albumlist3.view.CursorTextView;
import com.velreren.video.baidu.BaiduStat;
import com.velreren.video.baidu.BaiduStatEvent;
import com.velreren.video.baidu.QiyiCustomEvent;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.NetUtils;

public class LoginFragment extends BaseLoginFragment {
	public final String LOG_TAG = getClass().getSimpleName();
	
	/**
	 * Holds at most one task: submitLogin cancels any earlier task before creating a new one.
	 */
	private LoginWithAccountTask loginTask;
	/**
	 * Written by doTask on a successful login and read by taskDone, so the two phases of the task
	 * share the result through the fragment.
	 */
	private LoginSuccResponse loginSuccResponse;
	private LoginFailureResponse loginFailureResponse;
	private AccountInfo accountInfo;

	private QIYIKeyboard keyboard;

	CursorTextView nameInput;
	CursorTextView passwordInput;
	private LinearLayout accountContainer;
	private LinearLayout passwordContainer;

	/**
	 * Counts failed logins for lastAccount. It resets to zero when checkAccountInput sees a
	 * different account, and once it reaches 3, taskDone shows the other failure message.
	 */
	private int failCount = 0;
	private Button btnLogin;
	private ImageView errorIconTop;
	private ImageView errorIconBottom;
	private TextView tipTop;
	private TextView tipMiddle;
	private TextView tipBottom;
	/**
	 * Stays null until the first successful account check.
	 */
	private String lastAccount;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Every resource lookup below needs the activity, so without one the container is returned
		// instead of an inflated layout.
		if (getActivity() == null) {
			return container;
		}
		View layout = inflater.inflate(ResourceUtils.getLayoutId(getActivity(), "login_layout"), container, false);
		btnLogin = (Button) layout.findViewById(ResourceUtils.getViewId(getActivity(), "btn_login"));
		int drawPadding = (int) getResources().getDimension(ResourceUtils.getDimenId(getActivity(), "dimen_40dp"));
		int btnWidth = (int) getResources().getDimension(ResourceUtils.getDimenId(getActivity(), "dimen_34dp"));
		int btnHeight = (int) getResources().getDimension(ResourceUtils.getDimenId(getActivity(), "dimen_220dp"));
		setTextViewDrawable(btnLogin, ResourceUtils.getDrawableId(getActivity(), "ico_login"), drawPadding, btnWidth, btnHeight);

		nameInput = (CursorTextView) layout.findViewById(ResourceUtils.getViewId(getActivity(), "input_login_name"));
		passwordInput = (CursorTextView) layout.findViewById(ResourceUtils.getViewId(getActivity(), "input_login_password"));
		passwordInput.setTransformationMethod(new PasswordMaskTransformation());

		accountContainer = (LinearLayout) layout.findViewById(ResourceUtils.getViewId(getActivity(), "input_login_name_container"));
		passwordContainer = (LinearLayout) layout.findViewById(ResourceUtils.getViewId(getActivity(), "input_login_password_container"));

		tipTop = (TextView) layout.findViewById(ResourceUtils.getViewId(getActivity(), "txt_tip_top"));
		tipMiddle = (TextView) layout.findViewById(ResourceUtils.getViewId(getActivity(), "txt_tip_middle"));
		tipBottom = (TextView) layout.findViewById(ResourceUtils.getViewId(getActivity(), "txt_tip_bottom"));
		errorIconTop = (ImageView) layout.findViewById(ResourceUtils.getViewId(getActivity(), "ico_error_top"));
		errorIconBottom = (ImageView) layout.findViewById(ResourceUtils.getViewId(getActivity(), "ico_error_bottom"));
		keyboard = (QIYIKeyboard) layout.findViewById(ResourceUtils.getViewId(getActivity(), "Login_keyboard_account"));

		// All tips and error icons start hidden, and showTip later reveals one tip with its icons.
		tipTop.setVisibility(View.INVISIBLE);
		tipMiddle.setVisibility(View.INVISIBLE);
		tipBottom.setVisibility(View.INVISIBLE);
		errorIconTop.setVisibility(View.INVISIBLE);
		errorIconBottom.setVisibility(View.INVISIBLE);

		btnLogin.setOnClickListener(this);
		btnLogin.setOnFocusChangeListener(this);
		nameInput.setOnClickListener(this);
		nameInput.setOnFocusChangeListener(this);
		passwordInput.setOnClickListener(this);
		passwordInput.setOnFocusChangeListener(this);

		initKeyboard(keyboard, 0, accountKeyListener);
		Bundle bundle = getArguments();
		if (bundle != null) {
			final String account = bundle.getString("account");
			if (!AccountHelper.isEmpty(account)) {
				// The keyboard buffer is filled at once, but the posted runnable runs only after
				// the name-field call below. A prefilled account therefore ends with the password
				// field active.
				keyboard.updateTextBuffer(account);
				// Prefill the account and move input to the password field
				nameInput.post(new Runnable() {
					public void run() {
						nameInput.setText(account);
						showKeyboardFor(passwordInput, false);
					}
				});
			}
		}
		showKeyboardFor(nameInput, false);
		return layout;
	}

	/**
	 * Stops both cursors so only the target blinks, then copies the target's text into the
	 * keyboard buffer so editing continues from the current content. The confirm label and
	 * listener are picked by view id, and an unmatched id keeps the previous listener. forceShow
	 * decides which key gets focus: the fixed id 101 when false, or the keyboard's commit key when
	 * true.
	 */
	final void showKeyboardFor(CursorTextView targetEdit, boolean forceShow) {
		if (nameInput != null) {
			nameInput.stopCursor();
		}

		if (passwordInput != null) {
			passwordInput.stopCursor();
		}

		targetEdit.startCursor(650L);
	
		keyboard.updateTextBuffer(targetEdit.getText().toString());
		
		int id = targetEdit.getId();
		if (id == ResourceUtils.getViewId(getActivity(), "input_login_name")) {
			keyboard.setConfirmTextAndDrawable(ResourceUtils.getStringId(getActivity(), "OK"), 0);
			keyboard.setKeyListener(accountKeyListener);
		} else if (id == ResourceUtils.getViewId(getActivity(), "input_login_password")) {
			keyboard.setConfirmTextAndDrawable(ResourceUtils.getStringId(getActivity(), "keyboard_login"), 0);
			keyboard.setKeyListener(passwordKeyListener);
		}
	
		if (!forceShow) {
			keyboard.restoreFocus(101);
		} else {
			keyboard.restoreFocus(keyboard.getCommitId());
		}
	}

	@Override
	public void onClick(View v) {
		// Clicks on the password field go through showPasswordKeyboard, so the account is
		// validated before the password keyboard appears.
		int id = v.getId();
		if (id == ResourceUtils.getViewId(getActivity(), "btn_login")) {
			submitLogin();
		} else if (id == ResourceUtils.getViewId(getActivity(), "input_login_name")) {
			showKeyboardFor(nameInput, false);
		} else if (id == ResourceUtils.getViewId(getActivity(), "input_login_password")) {
			showPasswordKeyboard(false);
		}
	}

	@Override
	public void onFocusChange(View view, boolean arg1) {
		if (getActivity() == null) {
			return;
		}
		int id = view.getId();
		if (id == ResourceUtils.getViewId(getActivity(), "btn_login")) {
			AnimationUtils2.zoomOnFocus(view, arg1, 1.02f, false);

		} else if (id == ResourceUtils.getViewId(getActivity(), "input_login_name")) {
			updateBackground(accountContainer, arg1);
			AnimationUtils2.zoomOnFocus(accountContainer, arg1, 1.02f, true);
			if (arg1) {
				nameInput.setHintTextColor(0xfff1f1f1);
			} else {
				nameInput.setHintTextColor(0xff999999);
			}

		} else if (id == ResourceUtils.getViewId(getActivity(), "input_login_password")) {
			updateBackground(passwordContainer, arg1);
			AnimationUtils2.zoomOnFocus(passwordContainer, arg1, 1.02f, true);
			if (arg1) {
				passwordInput.setHintTextColor(0xfff1f1f1);
			} else {
				passwordInput.setHintTextColor(0xff999999);
			}
		}
	}

	/**
	 * Mirrors every keyboard change into nameInput. Commit goes to showPasswordKeyboard(true),
	 * which re-checks the account and then focuses the commit key.
	 */
	private IKeyboardListener accountKeyListener = new IKeyboardListener() {
	
		@Override
		public void onCommit(String text) {
			showPasswordKeyboard(true);
		}

		@Override
		public void onTextChange(String text) {
			nameInput.setText(text);
		}

		@Override
		public void onSearchActor(String text) {
		
		}
	};

	/**
	 * Commit submits the login. Each text change reschedules passwordRefreshRunnable for 1000 ms,
	 * so it fires only after a full second without typing.
	 */
	private IKeyboardListener passwordKeyListener = new IKeyboardListener() {

		@Override
		public void onCommit(String text) {
			submitLogin();
		}

		@Override
		public void onTextChange(String text) {
			passwordInput.setText(text);
			passwordInput.removeCallbacks(passwordRefreshRunnable);
			passwordInput.postDelayed(passwordRefreshRunnable, 1000);
		}

		@Override
		public void onSearchActor(String text) {
	
		}
	};

	/**
	 * The account check runs first and may show its own tip and return false. An empty password
	 * shows the password tip and reopens the password keyboard instead of starting a task.
	 */
	private void submitLogin() {
		if (checkAccountInput()) {
			boolean needLogin = true;
			if (AccountHelper.isEmpty(getPasswordText())) {
				showTip(ResourceUtils.getStringId(getActivity(), "InputPassword"));
				showKeyboardFor(passwordInput, false);
				needLogin = false;
			} else {
				showTip(-1);
			}
			if (needLogin) {
				if (loginTask != null) {
					loginTask.cancel(true);
				}
				loginTask = new LoginWithAccountTask();
				// If execute throws, the network-error tip is shown and the progress bar hidden,
				// because taskDone will not run for this attempt.
				try {
					showTip(-1);
					loginTask.execute(new String[] { getAccountText(), getPasswordText() });
				} catch (Exception e) {
					if (getActivity() != null) {
						showTip(ResourceUtils.getStringId(getActivity(), "login_fail_on_net_error"));
					}
					hideProgressBar();
					e.printStackTrace();
				}
			}
		}
	}

	private void showPasswordKeyboard(boolean forceShow) {
		if (checkAccountInput()) {
			showKeyboardFor(passwordInput, forceShow);
		}
	}

	/**
	 * Returns true only for a non-empty account, clearing tips as a side effect. Example: after
	 * two failures with account "a", entering "b" finds lastAccount "a" different, so failCount
	 * becomes 0 and lastAccount becomes "b". Re-entering "a" then also starts again from 0.
	 */
	private boolean checkAccountInput() {
		boolean valid = false;
		if (AccountHelper.isEmpty(getAccountText())) {
			if (getActivity() != null) {
				showTip(ResourceUtils.getStringId(getActivity(), "InputAccount"));
			}
			showKeyboardFor(nameInput, false);
		} else {
			showTip(-1);

			// Reset the failure count when a different account is entered
			if (lastAccount == null) {
				lastAccount = getAccountText();
			} else if (!lastAccount.equals(getAccountText())) {
				failCount = 0;
				lastAccount = getAccountText();
			} 
			valid = true;
		}
		return valid;
	}

	/**
	 * Any res not above zero, such as -1, only clears every tip and icon. InputAccount uses the
	 * top text with the top icon, InputPassword uses the bottom text with the bottom icon, and any
	 * other string uses the middle text with both icons.
	 */
	private void showTip(int res) {
		if (getActivity() == null) {
			return;
		}
		tipTop.setVisibility(View.INVISIBLE);
		tipMiddle.setVisibility(View.INVISIBLE);
		tipBottom.setVisibility(View.INVISIBLE);
		errorIconTop.setVisibility(View.INVISIBLE);
		errorIconBottom.setVisibility(View.INVISIBLE);
		if (res > 0) {
			TextView text = tipMiddle;
			if (res == ResourceUtils.getStringId(getActivity(), "InputAccount")) {
				text = tipTop;
				errorIconTop.setVisibility(View.VISIBLE);
			} else if (res == ResourceUtils.getStringId(getActivity(), "InputPassword")) {
				text = tipBottom;
				errorIconBottom.setVisibility(View.VISIBLE);
			} else {
				errorIconTop.setVisibility(View.VISIBLE);
				errorIconBottom.setVisibility(View.VISIBLE);
			}
			text.setText(res);
			text.setVisibility(View.VISIBLE);
			AnimationUtils2.animateTip(text);
		}
	}

	@Override
	public void onPause() {
		// Hides the progress bar when paused, so one shown by a still-running login task does not
		// stay visible.
		hideProgressBar();
		super.onPause();
	}

	private String getAccountText() {
		return nameInput.getText().toString();
	}

	private String getPasswordText() {
		return passwordInput.getText().toString();
	}



	/**
	 * Re-sets the password field to its own current text once typing pauses, refreshing how the
	 * view shows it.
	 */
	Runnable passwordRefreshRunnable = new Runnable() {
		@Override
		public void run() {
			passwordInput.setText(passwordInput.getText());
		}
	};

	class LoginWithAccountTask extends AsyncProgressTask<String, String, PResultCode> {
		LoginWithAccountTask() {
			super(null);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();
		}

		/**
		 * params[0] is the account and params[1] the password, in the order submitLogin passes
		 * them, and the device MAC address goes with them. A SUCCESS with a non-null user records
		 * VIP status, builds the success response, copies it into accountInfo and saves the
		 * account. Any exception becomes NET_TIMEOUT. That includes a null result code, whose
		 * name() call throws.
		 */
		@Override
		protected PResultCode doTask(String... params) {
			PResultCode resultCode = null;
			try {
				PResult<UserInfo> loginData = mPassport.loginWithMail(params[0], params[1], NetUtils.getMacAddress());
				resultCode = loginData.getResultCode();
				LogUtils.d(LOG_TAG, LOG_TAG + " --->> doTask, resultName = " + resultCode.name());
				if(PResultCode.SUCCESS == resultCode) {
					User user = loginData.getData().getUser();
					if(user != null) {
						setVipUser(user);
						loginSuccResponse = setLoginSuccResponse(params[0], user.cookie_qencry, user, AccountMoudle.LoginType.NORMAL);
						loginSuccResponse.setUid(user.uid);
						accountInfo = new AccountInfo();
						accountInfo.setAccount(loginSuccResponse.getAccount());
						accountInfo.setCookie(loginSuccResponse.getCookie());
						accountInfo.setName(loginSuccResponse.getName());
						saveAccount(loginSuccResponse.getCookie(), loginSuccResponse.getName(), loginSuccResponse.getAccount(), loginSuccResponse.getUid());
						resultCode = PResultCode.SUCCESS;
					}
				}
			} catch (Exception e) {
				LogUtils.e(LOG_TAG, LOG_TAG + ">>>>> LoginWithAccountTask -- doTask -- Exception" + e);
				e.printStackTrace();
				resultCode = PResultCode.NET_TIMEOUT;
			}
			return resultCode;
		}

		@Override
		protected void taskDone(PResultCode result) {
			LogUtils.d(LOG_TAG, LOG_TAG + " --->> taskDone, --->> resultName = " + result.name());
			int errorMessage = -1;
			hideProgressBar();
			if (result == PResultCode.SUCCESS) {
				if(!mAccountStateChangedListener.onLoginSucc(loginSuccResponse)) {
					Bundle data = new Bundle();
					data.putBoolean("is_first_login", true);
					data.putSerializable("AccountInfo", accountInfo);
					switchFragment(0, data);
				}

				// 登陆上报
				QiyiPingBack.get().loginEvent("7");
				// Reports the successful login as a count event to the statistics service, after
				// the ping-back report above.
				BaiduStatEvent loginEvent = new BaiduStatEvent(QiyiCustomEvent.EVENT_ID.LOGIN.getEventId(), QiyiCustomEvent.LOGIN_LABEL.LOGIN.toString());
				BaiduStat.get().onCountEvent(getActivity(), loginEvent);
			} else {
				if (result == PResultCode.NET_TIMEOUT) {
					if (getActivity() != null) {
						errorMessage = ResourceUtils.getStringId(getActivity(), "login_fail_on_net_error");
					}
				} else if (failCount < 3) {
					if (getActivity() != null) {
						errorMessage = ResourceUtils.getStringId(getActivity(), "login_fail_msg");
					}
					failCount += 1;
				} else if (getActivity() != null) {
					errorMessage = ResourceUtils.getStringId(getActivity(), "login_fail_msg1");
				}
				
				// Every failure, timeouts included, reaches onLoginFailed with the typed account
				// and the result code's name.
				loginFailureResponse = new LoginFailureResponse();
				loginFailureResponse.setAccount(nameInput.getText().toString());
				loginFailureResponse.setLoginType(AccountMoudle.LoginType.NORMAL);
				loginFailureResponse.setMessage(result == null ? "" : result.name());
				mAccountStateChangedListener.onLoginFailed(loginFailureResponse);
			}
			showTip(errorMessage);
		}
	}
}
