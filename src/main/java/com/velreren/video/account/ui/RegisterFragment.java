/*
 * Runs a registration form where the user types an account (phone number or email), a password
 * and, for phone accounts, a verification code on one shared on-screen keyboard. Focusing an input
 * rebinds the keyboard to that field's listener. Committing a field validates it and moves focus
 * onward, and the last commit or the register button calls submitRegistration. Validating the name
 * shows or hides the captcha row, and that visibility later decides between phone and mail
 * registration. Network work runs in two async tasks (an account-existence check, and
 * register-then-login) and a worker runnable that requests a code; each result ends in showError,
 * which maps string resource ids to tip views.
 */
package com.velreren.video.account.ui;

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

import com.velreren.user.passport.base.PResult;
import com.velreren.user.passport.base.PResultCode;
import com.velreren.user.passport.model.User;
import com.velreren.user.passport.model.UserInfo;
import com.velreren.video.account.AccountMoudle.RegisterType;
import com.velreren.video.account.helper.AccountHelper;
import com.velreren.video.account.model.AccountInfo;
import com.velreren.video.account.model.RegisterFailureResponse;
import com.velreren.video.account.model.RegisterSuccResponse;
import com.velreren.video.account.project.AccountProject;
import com.velreren.video.account.project.PasswordMaskTransformation;
import com.velreren.video.account.utils.AnimationUtils2;
import com.velreren.video.account.utils.AsyncProgressTask;
import com.velreren.video.account.utils.ResourceUtils;
import com.velreren.video.account.utils.ToastUtils;
import com.velreren.video.account.widget.GlobalDialog;
import com.velreren.video.account.widget.IKeyboardListener;
import com.velreren.video.account.widget.QIYIKeyboard;
import com.velreren.video.albumlist3.view.CursorTextView;
import com.velreren.video.baidu.BaiduStat;
import com.velreren.video.baidu.BaiduStatEvent;
import com.velreren.video.baidu.QiyiCustomEvent;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.utils.NetUtils;
import com.velreren.video.utils.ThreadUtils;

import java.util.regex.Pattern;

/**
 * The fragment registers itself as click and focus listener for every input and button, so onClick
 * and onFocusChange tell views apart by ids resolved through ResourceUtils by name.
 */
public class RegisterFragment extends BaseLoginFragment {

	/**
	 * Error icons pair with tips: top for the name row, bottom for the password row, captcha for
	 * the code row. showError hides all of them before it shows one.
	 */
	private ImageView errorIconTop;
	private ImageView errorIconBottom;
	private ImageView errorIconCaptcha;
	/**
	 * One keyboard serves all three inputs; setupKeyboardFor swaps its listener, confirm label and
	 * text buffer for the active field.
	 */
	QIYIKeyboard keyboard;
	CursorTextView nameInput;
	private CursorTextView passwordInput;
	CursorTextView captchaInput;
	private LinearLayout nameContainer;
	private LinearLayout passwordContainer;
	private LinearLayout captchaContainer;
	private Button registerButton;
	Button captchaButton;
	private TextView tipTop;
	private TextView tipMiddle;
	private TextView tipBottom;
	private TextView tipCaptcha;
	/**
	 * Its visibility is the form's phone/mail state: validateName sets it VISIBLE for a phone
	 * number and GONE for a valid email, and submitRegistration and the password commit branch on
	 * it.
	 */
	private View captchaLayout;

	public RegisterFragment() {

	}

	@Override
	public void onPause() {
		// 确保隐藏进度条，提供健壮性
		hideProgressBar();
		super.onPause();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {
		// Without an attached activity no resource id can be resolved, so the container itself is
		// returned instead of an inflated layout.
		if (getActivity() == null) {
			return container;
		}
		// Layout and view ids are looked up by resource name at runtime, so each name string here
		// must match a resource name exactly.
		View v = inflater.inflate(ResourceUtils.getLayoutId(getActivity(), "mail_register_layout"), container, false);
		// The countdown text is built as the remaining seconds followed by this string, for
		// example 60 + retryText.
		retryText = getString(ResourceUtils.getStringId(getActivity(), "retry_captcha_timer"));

		registerButton = (Button) v.findViewById(ResourceUtils.getViewId(getActivity(), "btn_mail_register"));
		captchaButton = (Button) v.findViewById(ResourceUtils.getViewId(getActivity(), "btn_get_captcha"));
		nameInput = (CursorTextView) v.findViewById(ResourceUtils.getViewId(getActivity(), "input_mail_name"));
		passwordInput = (CursorTextView) v.findViewById(ResourceUtils.getViewId(getActivity(), "input_mail_password"));
		// Only the display is masked; getPasswordText still reads the real characters from
		// passwordInput.
		passwordInput.setTransformationMethod(new PasswordMaskTransformation());
		captchaInput = (CursorTextView) v.findViewById(ResourceUtils.getViewId(getActivity(), "input_mail_captcha"));
		nameContainer = (LinearLayout) v
				.findViewById(ResourceUtils.getViewId(getActivity(), "input_mail_name_container"));
		passwordContainer = (LinearLayout) v.findViewById(ResourceUtils.getViewId(getActivity(),
				"input_mail_password_container"));
		captchaContainer = (LinearLayout) v.findViewById(ResourceUtils.getViewId(getActivity(),
				"input_captcha_container"));
		keyboard = (QIYIKeyboard) v.findViewById(ResourceUtils.getViewId(getActivity(), "keyboard"));
		tipTop = (TextView) v.findViewById(ResourceUtils.getViewId(getActivity(), "txt_tip_top"));
		tipMiddle = (TextView) v.findViewById(ResourceUtils.getViewId(getActivity(), "txt_tip_middle"));
		tipBottom = (TextView) v.findViewById(ResourceUtils.getViewId(getActivity(), "txt_tip_bottom"));
		tipCaptcha = (TextView) v.findViewById(ResourceUtils.getViewId(getActivity(), "txt_tip_captcha"));
		errorIconTop = (ImageView) v.findViewById(ResourceUtils.getViewId(getActivity(), "ico_error_top"));
		errorIconBottom = (ImageView) v.findViewById(ResourceUtils.getViewId(getActivity(), "ico_error_bottom"));
		errorIconCaptcha = (ImageView) v.findViewById(ResourceUtils.getViewId(getActivity(), "ico_error_captcha"));
		captchaLayout = v.findViewById(ResourceUtils.getViewId(getActivity(), "layout_captcha"));

		// Tips and icons start INVISIBLE rather than GONE, so they keep their space and showing
		// one later does not shift the form.
		tipTop.setVisibility(View.INVISIBLE);
		tipMiddle.setVisibility(View.INVISIBLE);
		tipBottom.setVisibility(View.INVISIBLE);
		errorIconCaptcha.setVisibility(View.INVISIBLE);
		errorIconBottom.setVisibility(View.INVISIBLE);
		errorIconTop.setVisibility(View.INVISIBLE);
		tipCaptcha.setVisibility(View.INVISIBLE);

		nameInput.setOnClickListener(this);
		nameInput.setOnFocusChangeListener(this);

		passwordInput.setOnClickListener(this);
		passwordInput.setOnFocusChangeListener(this);

		captchaInput.setOnClickListener(this);
		captchaInput.setOnFocusChangeListener(this);

		registerButton.setOnClickListener(this);
		registerButton.setOnFocusChangeListener(this);
		captchaButton.setOnClickListener(this);
		captchaButton.setOnFocusChangeListener(this);

		setTextViewDrawable(registerButton,
				ResourceUtils.getDrawableId(getActivity(), "ico_regist"),
				getDimen(ResourceUtils.getDimenId(getActivity(), "dimen_40dp")),
				getDimen(ResourceUtils.getDimenId(getActivity(), "dimen_34dp")),
				getDimen(ResourceUtils.getDimenId(getActivity(), "dimen_220dp")));

		// These are the unfocused hint colours; onFocusChange switches between these and the
		// focused variant, so both places must change together.
		nameInput.setHint(Html.fromHtml("<font color=#999999>请输入</font><font color=#FFB400>手机号/邮箱</font>"));
		passwordInput.setHint(Html.fromHtml("<font color=#999999>请输入</font><font color=#FFB400>4&#8211;20位字母或数字</font>"));
		// Directional focus links: down from the name field and up from the captcha button both
		// lead to the password field.
		nameInput.setNextFocusDownId(passwordInput.getId());
		captchaButton.setNextFocusUpId(passwordInput.getId());

		// The keyboard starts bound to the name field, which matches the cursor started by
		// setupKeyboardFor(nameInput, false) on the next line.
		initKeyboard(keyboard, 0, nameKeyListener);
		setupKeyboardFor(nameInput, false);

		return v;
	}

	/**
	 * Makes v the active field. It stops the cursor on all three inputs, starts it on v, and loads
	 * v's current text into the keyboard buffer so typing continues from it. It then sets the
	 * confirm label, listener and focused key for that field. When restoreFocusFromCommit is true,
	 * keyboard focus returns to the commit key, as it does after a commit in the previous field;
	 * when false, a fixed key id per field is used.
	 */
	final void setupKeyboardFor(CursorTextView v, boolean restoreFocusFromCommit) {
		if (null != nameInput) {
			nameInput.stopCursor();
		}

		if (null != passwordInput) {
			passwordInput.stopCursor();
		}

		if (null != captchaInput) {
			captchaInput.stopCursor();
		}

		v.startCursor(650L);
		keyboard.updateTextBuffer(v.getText().toString());

		int id = v.getId();
		
		if (id == ResourceUtils.getViewId(getActivity(), "input_mail_name")) {
			keyboard.setConfirmTextAndDrawable(ResourceUtils.getStringId(getActivity(), "OK"), 0);
			keyboard.setKeyListener(nameKeyListener);
			if (!restoreFocusFromCommit) {
				keyboard.restoreFocus(101);
			} else {
				keyboard.restoreFocus(keyboard.getCommitId());
			}
		} else if (id == ResourceUtils.getViewId(getActivity(), "input_mail_password")) {
			// With the captcha row shown, the password is not the last field, so the confirm key
			// reads OK. Otherwise a password commit submits the form, so the key carries the
			// register label.
			if (captchaLayout.getVisibility() == View.VISIBLE) {
				keyboard.setConfirmTextAndDrawable(ResourceUtils.getStringId(getActivity(), "OK"), 0);
			}else{
				keyboard.setConfirmTextAndDrawable(ResourceUtils.getStringId(getActivity(), "keyboard_register"), 0);
			}
			keyboard.setKeyListener(passwordKeyListener);
			if (!restoreFocusFromCommit) {
				keyboard.restoreFocus(101);
			} else {
				keyboard.restoreFocus(keyboard.getCommitId());
			}
		} else if ((id == ResourceUtils.getViewId(getActivity(), "input_mail_captcha"))) {
			// The captcha field is always the last one, so its confirm key always carries the
			// register label.
			keyboard.setConfirmTextAndDrawable(ResourceUtils.getStringId(getActivity(), "keyboard_register"), 0);
			keyboard.setKeyListener(captchaKeyListener);
			if (!restoreFocusFromCommit) {
				keyboard.restoreFocus(110);
			} else {
				keyboard.restoreFocus(keyboard.getCommitId());
			}
		}
	}

	/**
	 * Runs every local check before any network call: the name (without the server existence
	 * check, because the argument is false), then the password rules, then a non-empty code in the
	 * phone flow. Each failure shows a tip and moves the keyboard to the faulty field. The captcha
	 * row's visibility, set by validateName just before, picks PHONE or MAIL.
	 */
	private void submitRegistration() {
		if (validateName(false) && checkPassword()) { // null && length etc...
														// valid first.
			if (captchaLayout.getVisibility() == View.VISIBLE) {
				boolean isInputCaptch = false;
				if (getActivity() != null) {
					String str = captchaInput.getText().toString();
					// Text equal to the hint counts as missing, so the hint itself can never be
					// submitted as a code.
					if (!AccountHelper.isEmpty(str) && !str.equals(captchaInput.getHint())) {
						isInputCaptch = true;
					} else {
						showError(ResourceUtils.getStringId(getActivity(), "InputCaptcha"));
						setupKeyboardFor(captchaInput, false);
					}
				}
				// isInputCaptch also stays false when the activity is detached, which aborts the
				// submission too.
				if (!isInputCaptch) {
					return;
				}
			}
			if (captchaLayout.getVisibility() == View.VISIBLE) {
				startRegister(RegisterType.PHONE);
			} else {
				startRegister(RegisterType.MAIL);
			}
		}
	}

	/**
	 * State shared with the tasks: RegisterTask.doTask fills successResponse and accountInfo and
	 * taskDone reads them. Each new task replaces the field, so only the newest task is
	 * referenced.
	 */
	private RegisterTask registerTask;
	private RegisterFailureResponse failureResponse;
	private RegisterSuccResponse successResponse;
	private AccountInfo accountInfo;
	private CheckExistAccountTask checkAccountTask;

	/**
	 * 
	 * @param type
	 *            邮箱注册还是手机注册
	 */
	private void startRegister(RegisterType type) {
		// 曾经的正在执行的task进行cancel处理
		if (registerTask != null) {
			registerTask.cancel(true);
		}
		registerTask = new RegisterTask(type);
		try {
			// Name and password arrive in doTask as params[0] and params[1]; the PHONE branch
			// reads the input views directly instead.
			registerTask.execute(getNameText(), getPasswordText());
		} catch (Exception e) {
			// A failure to start the task is reported as a network error, and the progress bar is
			// cleared here because taskDone will not run.
			showError(ResourceUtils.getStringId(getActivity(), "register_fail_on_net_error"));
			hideProgressBar();
			e.printStackTrace();
		}
	}

	/**
	 * Returns true only with an activity attached and a password of 4 to 20 ASCII letters or
	 * digits: "abc" fails on length, "abc_1" fails the pattern, "Abc12" passes. Each failure shows
	 * a bottom-row tip and refocuses the keyboard on the password.
	 */
	private boolean checkPassword() { // 密码的是否为空和密码长度是否在四到二十
		if (getActivity() != null) {
			if (AccountHelper.isEmpty(getPasswordText())) {
				showError(ResourceUtils.getStringId(getActivity(), "InputPassword"));
				setupKeyboardFor(passwordInput, false);
			} else {
				String str = getPasswordText();
				int length = str.length();
				// matches() requires the whole string to fit the class, so one space, symbol or
				// non-ASCII character rejects the password.
				if (length < 4 || length > 20 || !Pattern.compile("[a-z0-9A-Z]+").matcher(str).matches()) {
					showError(ResourceUtils.getStringId(getActivity(), "InputCorrectPassword"));
					setupKeyboardFor(passwordInput, false);
				} else {
					return true;
				}
			}
		}
		return false;
	}

	private boolean validateName(boolean showError) { // 判断邮箱是否为空并且合法
		if (getActivity() != null) {
			if (AccountHelper.isEmpty(getNameText())) {
				showError(ResourceUtils.getStringId(getActivity(), "InputRegisterName"));
				setupKeyboardFor(nameInput, false);
			} else {
				/**
				 * 可以接受手机号或者邮箱
				 */
				if (AccountHelper.isPhoneNumber(getNameText())) {
					// 显示输入验证码选项
					captchaLayout.setVisibility(View.VISIBLE);
				} else {
					// Check email account format:
					String str = getNameText();
					if (AccountHelper.isEmpty(str) || !Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*").matcher(str).matches()) {
						showError(ResourceUtils.getStringId(getActivity(), "wrong_phone_num"));
						setupKeyboardFor(nameInput, false);
						return false;
					}
					// successfully validated.
					captchaLayout.setVisibility(View.GONE);
				}

				if (showError) {
					// verify phone/mail exist on server.
					if (null != checkAccountTask) {
						checkAccountTask.cancel(true);
					}
					checkAccountTask = new CheckExistAccountTask();
					try {
						checkAccountTask.execute(getNameText());
					} catch (Exception e) {
						// If the check cannot start it is dropped, and the name still counts as
						// valid.
						hideProgressBar();
					}
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Reaching the password needs a valid name and also starts the server existence check.
	 */
	private void focusPassword(boolean restoreFocusFromCommit) {
		if (validateName(true)) {
			setupKeyboardFor(passwordInput, restoreFocusFromCommit);
		}
	}

	/**
	 * Reaching the captcha field needs a valid name and password, and it starts another existence
	 * check.
	 */
	private void focusCaptcha(boolean restoreFocusFromCommit) {
		if (validateName(true) && checkPassword()) {
			setupKeyboardFor(captchaInput, restoreFocusFromCommit);
		}
	}

	/**
	 * MailExist opens a dialog that offers to log in with this account or to change it; the inline
	 * tips are left untouched. Any other id first hides every tip and icon, then shows one tip
	 * chosen by id if the id is positive. Passing -1 therefore only clears the tips, which is how
	 * onClick and each commit reset errors.
	 */
	private void showError(int resourceID) {
		if (ResourceUtils.getStringId(getActivity(), "MailExist") == resourceID) {
			if (getActivity() != null) {
				final GlobalDialog globalDialog = AccountProject.get()
						.getGlobalDialog(getActivity());
				globalDialog.setParams(getString(ResourceUtils.getStringId(getActivity(), "MailExist")),
						getString(ResourceUtils.getStringId(getActivity(), "MailExist_login")),
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								globalDialog.dismiss();
								Bundle b = new Bundle();
								// The typed account is handed to fragment 2 under the key
								// "account".
								b.putString("account", getNameText());
								switchFragment(2, b);
							}
						}, 
						getString(ResourceUtils.getStringId(getActivity(), "MailExist_change")), 
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								setupKeyboardFor(nameInput, false);
								// After rebinding the keyboard to the name field, focus moves to
								// the keyboard's clear key.
								keyboard.restoreFocus(keyboard.getClearId());
								globalDialog.dismiss();
							}
						});
				globalDialog.show();
			}
		} else {
			tipTop.setVisibility(View.INVISIBLE);
			tipMiddle.setVisibility(View.INVISIBLE);
			tipBottom.setVisibility(View.INVISIBLE);
			tipCaptcha.setVisibility(View.INVISIBLE);
			errorIconCaptcha.setVisibility(View.INVISIBLE);
			errorIconTop.setVisibility(View.INVISIBLE);
			errorIconBottom.setVisibility(View.INVISIBLE);
			// Everything is already hidden; without an activity the id comparisons below cannot be
			// resolved.
			if (getActivity() == null) {
				return;
			}
			// Non-positive ids such as -1 stop here, leaving the form with no visible tip.
			if (resourceID > 0) {
				TextView tv = tipMiddle;

				if (resourceID == ResourceUtils.getStringId(getActivity(), "MailExist")) {
					tv = tipTop;
					errorIconTop.setVisibility(View.VISIBLE);
				} else if (resourceID == ResourceUtils.getStringId(getActivity(), "InputRegisterName")) {
					tv = tipTop;
					errorIconTop.setVisibility(View.VISIBLE);
				} else if (resourceID == ResourceUtils.getStringId(getActivity(), "InputCorrectMail")) {
					tv = tipTop;
					errorIconTop.setVisibility(View.VISIBLE);
				} else if (resourceID == ResourceUtils.getStringId(getActivity(), "wrong_phone_num")) {
					tv = tipTop;
					errorIconTop.setVisibility(View.VISIBLE);
				} else if (resourceID == ResourceUtils.getStringId(getActivity(), "InputPassword")) {
					tv = tipBottom;
					errorIconBottom.setVisibility(View.VISIBLE);
				} else if (resourceID == ResourceUtils.getStringId(getActivity(), "InputCorrectPassword")) {
					tv = tipBottom;
					errorIconBottom.setVisibility(View.VISIBLE);
				} else if (resourceID == ResourceUtils.getStringId(getActivity(), "CaptchaError405")) {
					tv = tipCaptcha;
					errorIconCaptcha.setVisibility(View.VISIBLE);
					// A rejected code also puts the keyboard back on the captcha field so the code
					// can be typed again.
					setupKeyboardFor(captchaInput, false);
				} else if (resourceID == ResourceUtils.getStringId(getActivity(), "InputCaptcha")) {
					tv = tipCaptcha;
					errorIconCaptcha.setVisibility(View.VISIBLE);
				} else if (resourceID == ResourceUtils.getStringId(getActivity(), "CaptchaError")
						|| resourceID == ResourceUtils.getStringId(getActivity(), "CaptchaError411")
						|| resourceID == ResourceUtils.getStringId(getActivity(), "CaptchaError412")
						|| resourceID == ResourceUtils.getStringId(getActivity(), "CaptchaError413")
						|| resourceID == ResourceUtils.getStringId(getActivity(), "CaptchaError415")) {
					// Errors from requesting a code show in the captcha tip without an icon.
					tv = tipCaptcha;
				} else {
					// Unmapped ids, such as RegisterFail or register_fail_on_net_error, use the
					// middle tip with both the top and bottom icons.
					errorIconTop.setVisibility(View.VISIBLE);
					errorIconBottom.setVisibility(View.VISIBLE);
				}
				tv.setText(resourceID);
				tv.setVisibility(View.VISIBLE);
				AnimationUtils2.playTipAnimation(tv);
			}
		}
	}

	final String getNameText() {
		return nameInput.getText().toString();
	}

	private String getPasswordText() {
		return passwordInput.getText().toString();
	}

	/**
	 * Mirrors keyboard edits into nameInput as they happen. Commit clears tips and tries to move
	 * on to the password, which validates the name and starts the existence check.
	 */
	private IKeyboardListener nameKeyListener = new IKeyboardListener() {

		@Override
		public void onSearchActor(String keyValue) {
		};

		@Override
		public void onTextChange(String key) {
			nameInput.setText(key);
		}

		@Override
		public void onCommit(String key) {
			showError(-1);
			focusPassword(true);
		};
	};

	private IKeyboardListener passwordKeyListener = new IKeyboardListener() {
		@Override
		public void onSearchActor(String keyValue) {
		};

		@Override
		public void onTextChange(String key) {
			passwordInput.setText(key);
			// Each keystroke cancels the pending refresh and schedules a new one a second later,
			// so the refresh runs only after a one-second pause in typing.
			passwordInput.removeCallbacks(cursorRefresher);
			passwordInput.postDelayed(cursorRefresher, 1000);
		}

		@Override
		public void onCommit(String key) {
			showError(-1);
			// With the captcha row shown, a password commit does not submit. While a countdown is
			// running (a code was already requested) the keyboard moves to the captcha field.
			// Otherwise, if the password is valid, focus goes to the get-code button. Without the
			// row the password is the last field, and commit submits.
			if (captchaLayout.getVisibility() == View.VISIBLE) {
				if (captchaCountdown > 0) {
					focusCaptcha(true);
				} else if (checkPassword()) {
					captchaButton.requestFocus();
				}
			} else {
				submitRegistration();
			}
		};
	};

	/**
	 * Committing the code always attempts a full submission, which revalidates the name and
	 * password first.
	 */
	private IKeyboardListener captchaKeyListener = new IKeyboardListener() {
		@Override
		public void onSearchActor(String keyValue) {
		};

		@Override
		public void onTextChange(String key) {
			captchaInput.setText(key);
		}

		@Override
		public void onCommit(String key) {
			showError(-1);
			submitRegistration();
		}
	};

	/**
	 * Seconds left before another code may be requested; 0 means requests are allowed. A
	 * successful request sets it to 60 and countdownTask lowers it once a second.
	 */
	int captchaCountdown = 0;
	String retryText;

	/**
	 * Every click first clears tips and then dispatches on view id. Clicking the password or
	 * captcha field runs the same validation as committing the field before it, so the form cannot
	 * skip past an invalid name or password.
	 */
	@Override
	public void onClick(View v) {
		if (getActivity() == null) {
			return;
		}
		showError(-1);
		int id = v.getId();
		if (id == ResourceUtils.getViewId(getActivity(), "btn_mail_register")) {
			submitRegistration();
		} else if (id == ResourceUtils.getViewId(getActivity(), "input_mail_name")) {
			setupKeyboardFor(nameInput, false);
		} else if (id == ResourceUtils.getViewId(getActivity(), "input_mail_password")) {
			focusPassword(false);
		} else if (id == ResourceUtils.getViewId(getActivity(), "input_mail_captcha")) {
			focusCaptcha(false);
		} else if (id == ResourceUtils.getViewId(getActivity(), "btn_get_captcha")) {
			// validateName(true) also accepts emails, so the phone-number check below is what
			// limits code requests to phone accounts; an email gets the wrong_phone_num tip.
			if (validateName(true)) {
				boolean canGetCaptcha = false;
				if (getActivity() != null) {
					// 手机号是否为空
					if (AccountHelper.isEmpty(getNameText())) {
						showError(ResourceUtils.getStringId(getActivity(), "InputRegisterName"));
						setupKeyboardFor(nameInput, false);
					} else if (!AccountHelper.isPhoneNumber(getNameText())) {
						showError(ResourceUtils.getStringId(getActivity(), "wrong_phone_num"));
						setupKeyboardFor(nameInput, false);
					} else {
						canGetCaptcha = true;
					}
				}
				if (canGetCaptcha) {
					if (captchaCountdown > 0) {
						// During a countdown, a toast formats the remaining seconds into
						// later_getcaptcha_again and no request is sent.
						String text = String.format(getString(ResourceUtils.getStringId(getActivity(), "later_getcaptcha_again")), captchaCountdown);
						ToastUtils.showToast(getActivity(), text, 0);
						return;
					}
					if (null == getActivity()) {
						return;
					}
					// getPhoneRegisterVerificationCode returns its result synchronously, so it
					// runs on a worker thread and the result is posted back through runOnUiThread.
					// Both steps check that the fragment is still attached, because the activity
					// may be gone by the time the call returns.
					ThreadUtils.execute(new Runnable() {

						@Override
						public void run() {
							final PResultCode resultCode = mPassport.getPhoneRegisterVerificationCode(getNameText());
							final Activity activity = getActivity();
							if (activity == null) {
								return;
							}
							activity.runOnUiThread(new Runnable() {

								@Override
								public void run() {
									if (getActivity() != null) {
										if (resultCode == PResultCode.SUCCESS) {
											//成功了， 自动将光标移动到输入框
											setupKeyboardFor(captchaInput, false);
											// Opens a 60-second window: the button shows 60 +
											// retryText now, and countdownTask counts down each
											// second. removeCallbacks first keeps only one chain
											// of ticks running.
											captchaCountdown = 60;
											captchaButton.setText(captchaCountdown + retryText);
											if (null != getActivity()) {
												captchaButton.removeCallbacks(countdownTask);
												captchaButton.postDelayed(countdownTask, 1000);
											}
										} else if (resultCode == PResultCode.SHORT_INTERVAL_CREATE_VERIFICATION_CODE) {
											// no message for this result
										} else if (resultCode == PResultCode.OUT_CREATE_VERIFICATION_LIMIT) {
											showError(ResourceUtils.getStringId(getActivity(), "CaptchaError411"));
										} else if (resultCode == PResultCode.CREATE_VERIFICATION_CODE_FAIL) {
											showError(ResourceUtils.getStringId(getActivity(), "CaptchaError412"));
										} else if (resultCode == PResultCode.SEND_VERIFICATION_CODE_FAIL) {
											showError(ResourceUtils.getStringId(getActivity(), "CaptchaError413"));
										} else if (resultCode == PResultCode.OUT_GET_VERIFICATION_LIMIT) {
											showError(ResourceUtils.getStringId(getActivity(), "CaptchaError415"));
										} else {
											// Any other code, including failures without a
											// dedicated message, shows the general CaptchaError
											// tip.
											showError(ResourceUtils.getStringId(getActivity(), "CaptchaError"));
										}
									}
								}
							});
						}
					});
				}
			}
		}
	}

	/**
	 * Sets the password field to its own current text; passwordKeyListener schedules it one second
	 * after the last keystroke.
	 */
	Runnable cursorRefresher = new Runnable() {

		@Override
		public void run() {
			passwordInput.setText(passwordInput.getText());
		}
	};

	/**
	 * One tick per second: decrements captchaCountdown and reschedules itself while the value
	 * stays above zero. From 60 it shows 59 down to 1, and the tick that reaches 0 shows
	 * retry_captcha and ends the chain, which allows requests again. If the fragment is detached,
	 * the tick stops without decrementing and the count stays above zero.
	 */
	Runnable countdownTask = new Runnable() {

		@Override
		public void run() {
			if (null != getActivity()) {
				captchaCountdown--;

				if (captchaCountdown > 0) {
					captchaButton.setText(captchaCountdown + retryText);
					captchaButton.postDelayed(countdownTask, 1000);
				} else {
					captchaButton.setText(ResourceUtils.getStringId(getActivity(), "retry_captcha"));
				}
			}
		}
	};

	/**
	 * Buttons scale to 1.02 on focus. Each input row updates its container background, scales the
	 * container and switches hint colours between the focused and unfocused variants; the captcha
	 * field only changes its hint text colour.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (getActivity() == null) {
			return;
		}
		int id = v.getId();
		if (id == ResourceUtils.getViewId(getActivity(), "btn_mail_register")
				|| id == ResourceUtils.getViewId(getActivity(), "btn_get_captcha")) {
			AnimationUtils2.scaleOnFocus(v, hasFocus, 1.02f, false);
		}else if (id == ResourceUtils.getViewId(getActivity(), "input_mail_name")) {
			updateBackground(nameContainer, hasFocus);
			AnimationUtils2.scaleOnFocus(nameContainer, hasFocus, 1.02f, true);
			if (hasFocus) {
				nameInput.setHint(Html.fromHtml("<font color=#F1F1F1>请输入</font><font color=#F1F1F1>手机号/邮箱</font>"));
			} else {
				nameInput.setHint(Html.fromHtml("<font color=#999999>请输入</font><font color=#FFB400>手机号/邮箱</font>"));
			}
		} else if (id == ResourceUtils.getViewId(getActivity(), "input_mail_password")) {
			updateBackground(passwordContainer, hasFocus);
			AnimationUtils2.scaleOnFocus(passwordContainer, hasFocus, 1.02f, true);
			if (hasFocus) {
				passwordInput.setHint(Html.fromHtml("<font color=#F1F1F1>请输入</font><font color=#F1F1F1>4&#8211;20位字母或数字</font>"));
			} else {
				passwordInput.setHint(Html.fromHtml("<font color=#999999>请输入</font><font color=#FFB400>4&#8211;20位字母或数字</font>"));
			}
		} else if (id == ResourceUtils.getViewId(getActivity(), "input_mail_captcha")) {
			updateBackground(captchaContainer, hasFocus);
			AnimationUtils2.scaleOnFocus(captchaContainer, hasFocus, 1.02f, true);
			if (hasFocus) {
				captchaInput.setHintTextColor(0xfff1f1f1);
			} else {
				captchaInput.setHintTextColor(0xff999999);
			}
		}
	}

	/**
	 * 注册
	 *
	 */
	class RegisterTask extends AsyncProgressTask<String, String, PResultCode> {

		/**
		 * The progress bar is shown in onPreExecute and hidden in taskDone; type selects the
		 * register call and where the credentials come from.
		 */
		public RegisterTask(RegisterType type) {
			super(null);
			this.type = type;
		}

		private RegisterType type;

		private RegisterFragment fragment = RegisterFragment.this;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			fragment.showProgressBar();
		}

		/**
		 * 1.注册 2.登陆 3.保存cookie等信息 4.记录事件
		 */
		@Override
		protected PResultCode doTask(String... params) { // params= name,pd..
			// Registers, then logs in with the same credentials, saves the account and records
			// events. It returns SUCCESS only when registration and login both succeed and a user
			// is present. ACCOUNT_EXIST, NET_TIMEOUT and INVALID_VERIFICATION_CODE from
			// registration pass through unchanged. A thrown exception becomes NET_TIMEOUT, and
			// anything else, including a failed login, becomes UNKNOW_FAIL.
			PResultCode resultCode = null;
			try {
				// regist:
				if (type == RegisterType.PHONE) {
					// The phone branch reads the code, name and password straight from the input
					// views rather than from params.
					String captchaid = captchaInput.getText().toString();
					resultCode = mPassport.registerByPhone(captchaid, getNameText(), getPasswordText(), NetUtils.getMacAddress());
				} else if (type == RegisterType.MAIL) {
					resultCode = mPassport.registerWithMail(params[0], params[1], NetUtils.getMacAddress()).getResultCode();
				}
				if (resultCode == PResultCode.SUCCESS) {
					// 1.注册 2.登陆
					PResult<UserInfo> resultUser = null;
					if (type == RegisterType.PHONE) {
						// Both types log in with the same loginWithMail call, using the account
						// text and the password.
						resultUser = mPassport.loginWithMail(getNameText(), getPasswordText(), NetUtils.getMacAddress());
					} else if (type == RegisterType.MAIL) {
						resultUser = mPassport.loginWithMail(params[0], params[1], NetUtils.getMacAddress());
					}
					if (resultUser.getResultCode() == PResultCode.SUCCESS) {
						User user = resultUser.getData().getUser();
						if (user != null) {
							// The typed account (phone or email) is kept as the display account,
							// next to the user name from the server.
							String displayName = "";
							if (type == RegisterType.MAIL) {
								displayName = params[0];
							} else if (type == RegisterType.PHONE) {
								displayName = getNameText();
							}
							// 保存用户信息，登录成功
							saveAccount(user.cookie_qencry, user.uname, displayName, user.uid);
							setVipUser(user);
							
							// These objects are stored in fragment fields so that taskDone, which
							// only receives the result code, can pass them on.
							successResponse = new RegisterSuccResponse();
							successResponse.setAccount(displayName);
							successResponse.setCookie(user.cookie_qencry);
							successResponse.setName(user.uname);
							successResponse.setUid(user.uid);
							successResponse.setRegisterType(type);
							
							accountInfo = new AccountInfo();
							accountInfo.setAccount(successResponse.getAccount());
							accountInfo.setCookie(successResponse.getCookie());
							accountInfo.setName(successResponse.getName());
							
							//发送PingBack
							QiyiPingBack.get().loginEvent("32");
							
							//注册成功
							BaiduStatEvent e = new BaiduStatEvent(QiyiCustomEvent.EVENT_ID.LOGIN.getEventId(),
								QiyiCustomEvent.LOGIN_LABEL.REGISTER.toString());
							// Counts the registration as a login event in analytics before
							// returning success.
							BaiduStat.get().onCountEvent(getActivity(), e);
							// regist and login succseed.
							return PResultCode.SUCCESS;
						}
					}
				} else if (resultCode == PResultCode.ACCOUNT_EXIST || resultCode == PResultCode.NET_TIMEOUT || resultCode == PResultCode.INVALID_VERIFICATION_CODE) {
					return resultCode;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return PResultCode.NET_TIMEOUT;
			}
			// something wrong, just treat as reigster error.
			return PResultCode.UNKNOW_FAIL;
		}

		@Override
		protected void taskDone(PResultCode resultCode) {
			ResourceUtils.getStringId(getActivity(), "RegisterFail");

			fragment.hideProgressBar();

			if (resultCode == PResultCode.SUCCESS) {
				// 外部监听器未处理时，切换到注册成功界面
				if (!mAccountStateChangedListener.onRegisterSucc(successResponse)) {
					Bundle data = new Bundle();
					data.putBoolean("is_first_login", true);
					data.putSerializable("AccountInfo", accountInfo);
					fragment.switchFragment(0, data);
				}
			} else {
				int errorResId;
				
				//判断注册失败的类型
				if (resultCode == PResultCode.ACCOUNT_EXIST) {
					errorResId = ResourceUtils.getStringId(getActivity(), "MailExist");
				} else {
					if (resultCode == PResultCode.NET_TIMEOUT) {
						errorResId = ResourceUtils.getStringId(getActivity(), "register_fail_on_net_error");
					} else if (resultCode == PResultCode.INVALID_VERIFICATION_CODE) {
						errorResId = ResourceUtils.getStringId(getActivity(), "CaptchaError405");
					} else {
						errorResId = ResourceUtils.getStringId(getActivity(), "RegisterFail");
					}
				}
				failureResponse = new RegisterFailureResponse();
				failureResponse.setRegisterType(type);
				failureResponse.setMessage(resultCode == null ? "" : resultCode.name());
				mAccountStateChangedListener.onRegisterFailed(failureResponse);
				
				//用当前的界面展示
				fragment.showError(errorResId);
			}
		}
	}

	/**
	 * 判断帐户是否存在
	 */
	class CheckExistAccountTask extends AsyncProgressTask<String, String, PResultCode> {

		private RegisterFragment fragment = RegisterFragment.this;

		public CheckExistAccountTask() {
			super(null);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			fragment.showProgressBar();
		}

		@Override
		protected PResultCode doTask(String... params) { // params = [account]
			// Only SUCCESS from checkAccount gives SUCCESS. Errors and every other result give
			// UNKNOW_FAIL, so the form carries on and the register call reports any conflict.
			try {
				if (mPassport.checkAccount(params[0]).getResultCode() == PResultCode.SUCCESS) { // account
													// already
													// exists.
					return PResultCode.SUCCESS;
				}
			} catch (Exception e) { // something wrong, just leave it to regist
									// step to deal with =)
				e.printStackTrace();
			}
			return PResultCode.UNKNOW_FAIL;
		}

		@Override
		protected void taskDone(PResultCode resultCode) {
			// On SUCCESS it opens the account-exists dialog and rebinds the keyboard to the name
			// field; on any other result it only hides the progress bar.
			fragment.hideProgressBar();

			if (resultCode == PResultCode.SUCCESS) {
				fragment.showError(ResourceUtils.getStringId(getActivity(), "MailExist"));
				fragment.setupKeyboardFor(nameInput, false);
			}
		}
	}
}
