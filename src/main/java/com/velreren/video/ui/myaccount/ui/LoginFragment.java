/*
 * Collects an account and a password through a shared on-screen keyboard and starts a login task
 * with them. onCreateView inflates the layout, wires the views and sets the keyboard to the
 * account listener. It then pre-fills the account from the "account" argument and puts the cursor
 * in the account field. A click on a field moves the blinking cursor there and points the keyboard
 * at that field's key listener. The login button validates both fields before running LoginTask,
 * and every error label and icon is set through showError. getSettingsModel reports whichever
 * field's cursor is running, and the two onLogin callbacks post their results to the UI thread.
 */
package com.velreren.video.ui.myaccount.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.albumlist3.view.CursorTextView;
import com.velreren.video.ui.myaccount.util.PasswordTransformation;
import com.velreren.video.ui.myaccount.model.AccountInfo;
import com.velreren.video.ui.myaccount.model.InputItem;
import com.velreren.video.ui.myaccount.model.LoginFailureResponse;
import com.velreren.video.ui.myaccount.model.LoginInfo;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.utils.ViewAnimUtils;
import com.velreren.video.widget.InputKeyListener;
import com.velreren.video.widget.QIYIKeyboard;

public class LoginFragment extends BaseLoginFragment {
    public final String logTag = "EPG/myaccount/LoginFragment";

    private QIYIKeyboard keyboard;
    private Button loginButton;
    CursorTextView accountInput;
    private LinearLayout accountContainer;
    private LinearLayout passwordContainer;
    private TextView accountErrorText;
    private TextView messageText;
    private TextView passwordErrorText;
    private ImageView accountErrorIcon;
    private ImageView passwordErrorIcon;
    CursorTextView passwordInput;
    LoginInfo loginSession;
    LoginFailureResponse failureResponse;
    AccountInfo accountInfo;
    /**
     * Holds at most one login task: attemptLogin cancels the previous one before replacing this
     * reference.
     */
    private LoginTask loginTask;
    /**
     * The last account that passed validation, compared on each validation to detect that the user
     * typed a different account.
     */
    private String lastAccount;
    /**
     * Reset to 0 by validateAccount whenever the validated account differs from lastAccount.
     */
    int loginAttempts = 0;

    /**
     * Both listeners are created once and swapped onto the one shared keyboard by updateKeyboard,
     * depending on which field has the cursor.
     */
    private InputKeyListener accountKeyListener = new LoginAccountKeyListener(this);
    private InputKeyListener passwordKeyListener = new LoginPasswordKeyListener(this);
    Runnable delayedRunnable = new DelayedRunnable(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without an activity nothing is inflated and the container argument itself is returned.
        View v = container;
        if (getActivity() != null) {
            v = inflater.inflate(R.layout.account_login_fragment, container, false);
            initViews(v);
            // initViews must run first because the keyboard reference it assigns is used here, in
            // loadArgumentAccount and in focusInput.
            setupKeyboard(this.keyboard, 0, this.accountKeyListener);
            loadArgumentAccount();
            focusInput(this.accountInput, false);
        }

        return v;
    }

    private void initViews(View v) {
        this.loginButton = (Button) v.findViewById(R.id.button_login);

        int buttonPadding = (int) getResources().getDimension(R.dimen.dimen_20dp);
        int buttonVerticalPadding = (int) getResources().getDimension(R.dimen.dimen_12dp);
        int textSize = (int) getResources().getDimension(R.dimen.dimen_14dp);

        styleTextButton(this.loginButton, R.drawable.sld_btn_yellow_style1, buttonPadding, buttonVerticalPadding, textSize);
        this.accountInput = (CursorTextView) v.findViewById(R.id.username);
        this.passwordInput = (CursorTextView) v.findViewById(R.id.password);
        // The transformation changes only how the text is displayed, so getPassword still reads
        // the typed characters.
        this.passwordInput.setTransformationMethod(new PasswordTransformation());

        this.accountContainer = (LinearLayout) v.findViewById(R.id.username_layout);
        this.passwordContainer = (LinearLayout) v.findViewById(R.id.password_layout);
        this.accountErrorText = (TextView) v.findViewById(R.id.username_error_text);
        this.messageText = (TextView) v.findViewById(R.id.error_msg);
        this.passwordErrorText = (TextView) v.findViewById(R.id.password_error_text);
        this.accountErrorIcon = (ImageView) v.findViewById(R.id.username_error_icon);
        this.passwordErrorIcon = (ImageView) v.findViewById(R.id.password_error_icon);
        this.keyboard = ((QIYIKeyboard) v.findViewById(R.id.qiyi_keyboard));
        // Error views start INVISIBLE rather than GONE, keeping their layout space; showError uses
        // the same visibility when it clears them.
        this.accountErrorText.setVisibility(View.INVISIBLE);
        this.messageText.setVisibility(View.INVISIBLE);
        this.passwordErrorText.setVisibility(View.INVISIBLE);
        this.accountErrorIcon.setVisibility(View.INVISIBLE);
        this.passwordErrorIcon.setVisibility(View.INVISIBLE);

        // The fragment listens to all three views itself, and onClick and onFocusChange tell them
        // apart by view id.
        this.loginButton.setOnClickListener(this);
        this.loginButton.setOnFocusChangeListener(this);
        this.accountInput.setOnClickListener(this);
        this.accountInput.setOnFocusChangeListener(this);
        this.passwordInput.setOnClickListener(this);
        this.passwordInput.setOnFocusChangeListener(this);
    }

    private void loadArgumentAccount() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            String account = arguments.getString("account");
            // A missing or empty "account" argument leaves both the field and the keyboard
            // untouched.
            if (!StringUtils2.isEmpty(account)) {
                this.keyboard.setInputText(account);
                // The field is filled through a runnable posted to its message queue, so it runs
                // after the current pass rather than immediately.
                this.accountInput.post(new FillAccountRunnable(this, account));
            }
        }
    }

    /**
     * Both cursors are stopped first so that only the target field blinks; getSettingsModel relies
     * on isRunning to tell which field is active.
     */
    private void focusInput(CursorTextView input, boolean cancelKeyboard) {
        if (this.accountInput != null) this.accountInput.stopCursor();
        if (this.passwordInput != null) this.passwordInput.stopCursor();
        input.startCursor(650);
        updateKeyboard(input, cancelKeyboard);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.username:
                focusInput(this.accountInput, false);
                return;
            case R.id.password:
                // Moving to the password goes through validateAccount, so with an empty account
                // the cursor stays in the account field and its error is shown.
                focusPasswordInput(false);
                return;
            case R.id.button_login:
                attemptLogin();
                return;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (getActivity() != null) {
            switch (v.getId()) {
                case R.id.button_login:
                    // The button itself scales on focus, while the two fields scale their
                    // surrounding containers.
                    ViewAnimUtils.scaleOnFocus(v, hasFocus, 1.02f, false);
                    return;
                case R.id.username:
                    setFocusBackground(this.accountContainer, hasFocus);
                    ViewAnimUtils.scaleOnFocus(this.accountContainer, hasFocus, 1.02f, true);
                    // The hint color switches between two fixed colors depending on focus.
                    if (hasFocus) {
                        this.accountInput.setHintTextColor(-921103);
                        return;
                    } else {
                        this.accountInput.setHintTextColor(-6710887);
                        return;
                    }
                case R.id.password:
                    setFocusBackground(this.passwordContainer, hasFocus);
                    ViewAnimUtils.scaleOnFocus(this.passwordContainer, hasFocus, 1.02f, true);
                    if (hasFocus) {
                        this.passwordInput.setHintTextColor(-921103);
                        return;
                    } else {
                        this.passwordInput.setHintTextColor(-6710887);
                        return;
                    }
                default:
                    return;
            }
        }
    }

    final void attemptLogin() {
        // The && short-circuits, so while the account is empty the password is not checked and
        // only the account error appears.
        if (validateAccount() && validatePassword()) {
            // Cancelling before replacing the reference keeps a second click from leaving two
            // logins running.
            if (this.loginTask != null) this.loginTask.cancel(true);
            this.loginTask = new LoginTask(this);
            try {
                // Any earlier error is cleared before the request starts.
                showError(-1);
                this.loginTask.execute(new String[]{getAccount(), getPassword()});
                return;
            } catch (Exception e) {
                if (getActivity() != null) {
                    showError(R.string.account_error_unknown);
                }
                notifyHostNext();
                e.printStackTrace();
            }
        }
    }

    private void focusPasswordInput(boolean cancelKeyboard) {
        if (validateAccount()) focusInput(this.passwordInput, cancelKeyboard);
    }

    /**
     * Returns false after showing the empty-account error and moving the cursor back to the
     * account field. Otherwise it clears errors and tracks the account: with lastAccount "a" and
     * the field now "b", loginAttempts becomes 0 and lastAccount becomes "b"; with the field still
     * "a", the count is kept.
     */
    private boolean validateAccount() {
        boolean result = false;
        if (StringUtils2.isEmpty(getAccount())) {
            if (getActivity() != null) {
                showError(R.string.account_error_empty_account);
            }
            focusInput(this.accountInput, false);
            return result;
        }
        showError(-1);
        if (this.lastAccount == null) {
            this.lastAccount = getAccount();
        } else if (!this.lastAccount.equals(getAccount())) {
            this.loginAttempts = 0;
            this.lastAccount = getAccount();
        }
        return true;
    }

    /**
     * Returns false after showing the empty-password error and putting the cursor in the password
     * field, otherwise clears errors.
     */
    private boolean validatePassword() {
        boolean result = false;
        if (StringUtils2.isEmpty(getPassword())) {
            showError(R.string.account_error_empty_password);
            focusInput(this.passwordInput, false);
            return result;
        }
        showError(-1);
        return true;
    }

    private void updateKeyboard(TextView input, boolean commit) {
        // The keyboard's buffer is loaded from the field so typing continues from its current
        // text.
        this.keyboard.setInputText(input.getText().toString());
        InputKeyListener listener;
        // For any other view id the description and key listener stay as they were.
        switch (input.getId()) {
            case R.id.username:
                this.keyboard.setDescription(R.string.account_keyboard_description_email, 0);
                listener = this.accountKeyListener;
                this.keyboard.setKeyListener(listener);
                break;
            case R.id.password:
                this.keyboard.setDescription(R.string.account_keyboard_description_password, 0);
                listener = this.passwordKeyListener;
                this.keyboard.setKeyListener(listener);
                break;
        }
        // With commit true the keyboard focuses its commit key, otherwise key 101.
        if (commit) {
            this.keyboard.focusKey(keyboard.getCommitId());
        } else {
            this.keyboard.focusKey(101);
        }
    }

    /**
     * Every call first hides all five error views, so at most one message is visible at a time;
     * zero or a negative id, such as -1, only clears them.
     */
    final void showError(int errorId) {
        if (getActivity() != null) {
            this.accountErrorText.setVisibility(View.INVISIBLE);
            this.messageText.setVisibility(View.INVISIBLE);
            this.passwordErrorText.setVisibility(View.INVISIBLE);
            this.accountErrorIcon.setVisibility(View.INVISIBLE);
            this.passwordErrorIcon.setVisibility(View.INVISIBLE);
            // A positive id shows that message beside the matching field; -1 only clears
            if (errorId > 0) {
                TextView textView = this.messageText;
                if (errorId == R.string.account_error_empty_account) {
                    textView = this.accountErrorText;
                    this.accountErrorIcon.setVisibility(View.VISIBLE);
                } else if (errorId == R.string.account_error_empty_password) {
                    textView = this.passwordErrorText;
                    this.passwordErrorIcon.setVisibility(View.VISIBLE);
                } else {
                    this.accountErrorIcon.setVisibility(View.VISIBLE);
                    this.passwordErrorIcon.setVisibility(View.VISIBLE);
                }
                textView.setText(errorId);
                textView.setVisibility(View.VISIBLE);
                // The chosen label fades in from transparent over 100 ms.
                ViewAnimUtils.fadeAlpha(textView, 0.0f, 1.0f, 100L);
            }
        }
    }

    @Override
    public void onPause() {
        // notifyHostNext runs before the superclass pause, on every pause.
        notifyHostNext();
        super.onPause();
    }

    private String getAccount() {
        return this.accountInput.getText().toString();
    }

    private String getPassword() {
        return this.passwordInput.getText().toString();
    }

    /**
     * Returns a model for the field whose cursor is running, checking the account first, or null
     * when neither cursor runs. itemId is the view id as a decimal string, and only the password
     * model is flagged needEncrypt.
     */
    @Override
    public InputItem getSettingsModel() {
        InputItem model = null;
        if (this.accountInput != null && this.accountInput.isRunning()) {
            model = new InputItem();
            model.keyboardCode = 5;
            model.inputContent = getAccount();
            model.inputRegular = null;
            model.itemId = this.accountInput.getId() + "";
        } else if (this.passwordInput != null && this.passwordInput.isRunning()) {
            model = new InputItem();
            model.keyboardCode = 6;
            model.inputContent = getPassword();
            model.inputRegular = null;
            model.itemId = this.passwordInput.getId() + "";
            model.needEncrypt = true;
        }
        return model;
    }

    /**
     * The update is posted to the UI thread, so this may be called from any thread; nothing
     * happens once the fragment is detached.
     */
    @Override
    public void onLoginResult(String content, String itemId) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new LoginInputContentRunnable(this, itemId, content));

            if (LogUtils.mIsDebug) {
                LogUtils.d(logTag, "setInputContent content = ", content, " itemId = ", itemId);
            }
        }
    }

    /**
     * Like onLoginResult, the action for itemId runs on the UI thread and is skipped when
     * detached.
     */
    @Override
    public void onLoginError(String itemId) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new SetInputActionRunnable(this, itemId));

            if (LogUtils.mIsDebug) {
                LogUtils.d(logTag, "setInputAction itemId = ", itemId);
            }
        }
    }
}
