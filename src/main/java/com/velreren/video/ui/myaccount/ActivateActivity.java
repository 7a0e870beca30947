/*
 * Screen for redeeming an activation code. The user types a code and a password with an on-screen
 * keyboard, a verification image is fetched in the background, and the activate button sends code,
 * password and device id to BOSSHelper.buyProductByActivationCode. onCreate reads an intent extra,
 * finds the views, binds the keyboard to the code field, puts the cursor there and then requests
 * the first verification image. Whichever field holds the cursor also owns the keyboard's listener
 * and commit label. canRefresh gates image refreshes, updateUi and runOnMainThread hand helper
 * tasks to the UI thread, and saveVipUser stores a returned user's membership and sends a
 * pingback.
 */
package com.velreren.video.ui.myaccount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velreren.tvapi.vrs.BOSSHelper;
import com.velreren.tvapi.vrs.model.DeadLine;
import com.velreren.tvapi.vrs.model.QiyiVipInfo;
import com.velreren.tvapi.vrs.model.User;
import com.velreren.video.R;
import com.velreren.video.albumlist3.view.CursorTextView;
import com.velreren.video.player.ui.widget.ProgressBarNewItem;
import com.velreren.video.qiyipingback2.QiyiPingBack2;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.utils.ThreadUtils;
import com.velreren.video.utils.ViewScaleUtils;
import com.velreren.video.widget.KeyListener;
import com.velreren.video.widget.QIYIKeyboard;

public class ActivateActivity extends Activity implements View.OnClickListener, View.OnFocusChangeListener {

     
	private Button activateButton;
    CursorTextView codeInput,passwordInput;
    TextView accountError, messageView, passwordError;
	private ImageView accountErrorIcon, passwordErrorIcon;
	private QIYIKeyboard keyboard;
	private String lastAccount;
	private LinearLayout codeContainer,passwordContainer;
	/**
	 * Code and password are copied here only when both pass validation at submit. extraString is
	 * the launch extra that saveVipUser forwards in its pingback.
	 */
	private String activationCode,password,extraString;
	
	public final String logTag = "EPG/myaccount/LoginFragment";
	
	/**
	 * Handed to each image task as the current bitmap.
	 */
	Bitmap verificationBitmap = null;
	ImageView refreshImage;
	ProgressBarNewItem progressBar;
	 
	String deviceId;
	/**
	 * Set false as soon as a fetch starts; the verification image click only triggers a refresh
	 * while it is true.
	 */
	boolean canRefresh;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activate_layout);
		Intent intent = getIntent();
		if(intent != null){
			// Stays null when the intent lacks the extra, and is passed on as is.
			extraString = intent.getStringExtra("ActivateActivity_s1");
			if(LogUtils.mIsDebug){
				LogUtils.d(logTag, ">>>>> intent.getStringExtra --- s1=", extraString);
			}
		}
		
		initViews();
		// The listener fields are set by field initializers during construction, so
		// codeKeyListener is already non-null here.
		bindKeyboard(keyboard, 0, codeKeyListener);
		 
		// View.post queues the runnable on the UI thread, so it runs after onCreate has returned.
		initKeyboard();
		
		focusCursor(codeInput,false);
		
		// Runs last because the refresh uses refreshImage and progressBar, which initViews looks
		// up.
		initVerification();
	}
	
	private void initVerification(){
		deviceId = com.velreren.video.system.preference.AccountPreference.getDeviceId(this);
		if(StringUtils2.isEmpty((CharSequence) deviceId)){
			finish();
		}
		canRefresh = true;
		refreshVerificationCode();
	}
	
	/**
	 * Clears the old image and shows the progress bar first. It then asks BOSSHelper for a code
	 * sized to the 190dp by 76dp dimensions in pixels and hands the result to a background task.
	 */
	final void refreshVerificationCode(){		
		refreshImage.setImageDrawable(null);
		progressBar.setVisibility(View.VISIBLE);
		String result = BOSSHelper.getVerificationCode((int)getResources().getDimension(R.dimen.dimen_190dp),
						(int)getResources().getDimension(R.dimen.dimen_76dp),deviceId);
		fetchVerificationImage(result);
	}	 
	
	private void fetchVerificationImage(String result){
		canRefresh = false;
		Bitmap bitmap = this.verificationBitmap;
		ThreadUtils.execute(new VerificationImageTask(this, result, bitmap));
	}
	
	private void bindKeyboard(QIYIKeyboard input, int what, KeyListener keyListener) {
		input.setKeyListener(keyListener);
		input.setKeyboardType(1);
	}
	
	/**
	 * Puts the icon at the left of the text, sized w by h, centers the content and pads p on the
	 * left and right.
	 */
	private void setDrawableStyle(TextView textView, int imageId, int w, int h, int p) {
		Drawable iconDrawable = getResources().getDrawable(imageId);
		iconDrawable.setBounds(0,0,w,h);
		textView.setCompoundDrawables(iconDrawable, null, null, null);
		textView.setGravity(Gravity.CENTER);
		textView.setPadding(p,0,p,0);
	}
	
	private void initViews(){
		activateButton = (Button)this.findViewById(R.id.btn_activate);
		int w = (int)getResources().getDimension(R.dimen.dimen_59dp);
		int h = (int)getResources().getDimension(R.dimen.dimen_57dp);
		int p = (int)getResources().getDimension(R.dimen.dimen_42dp);
		setDrawableStyle(activateButton, R.drawable.ic_activate, w, h, p);
		
		codeInput = (CursorTextView)this.findViewById(R.id.edit_account);
		passwordInput = (CursorTextView)this.findViewById(R.id.edit_password);
		codeContainer = (LinearLayout)this.findViewById(R.id.layout_account);
		passwordContainer = (LinearLayout)this.findViewById(R.id.layout_password);
		accountError = (TextView)this.findViewById(R.id.text_account_error);
		messageView = (TextView)this.findViewById(R.id.text_error);
		passwordError = (TextView)this.findViewById(R.id.text_password_error);
		
		progressBar = (ProgressBarNewItem)this.findViewById(R.id.progressBar);
		accountErrorIcon = (ImageView)this.findViewById(R.id.img_account_error);
		passwordErrorIcon = (ImageView)this.findViewById(R.id.img_password_error);
		
		refreshImage = (ImageView)this.findViewById(R.id.c_code);
		
		keyboard = (QIYIKeyboard)this.findViewById(R.id.keyboard);
		
		
		accountError.setVisibility(View.INVISIBLE);
		messageView.setVisibility(View.INVISIBLE);
		passwordError.setVisibility(View.INVISIBLE);
		accountErrorIcon.setVisibility(View.INVISIBLE);
		passwordErrorIcon.setVisibility(View.INVISIBLE);
		
		activateButton.setOnClickListener(this);  
		activateButton.setOnFocusChangeListener(this);
		
		codeInput.setOnClickListener(this);
		codeInput.setOnFocusChangeListener(this);
		
		passwordInput.setOnClickListener(this);
		passwordInput.setOnFocusChangeListener(this);
		
		this.refreshImage.setOnClickListener(this);
	}
	
	private void initKeyboard() {
		keyboard.setEditText("");
		codeInput.post(new KeyboardInitRunnable(this));
	}
	
	/**
	 * Stops both cursors before starting the target's, so only one field shows a cursor. It then
	 * loads the keyboard with the target's text and listener.
	 */
	private void focusCursor(CursorTextView target,boolean needMove){
		if(codeInput != null){
			codeInput.stopCursor();
		}
		if(passwordInput != null){
			passwordInput.stopCursor();
		}
		
		target.startCursor(650L);
		
		updateKeyboardFor((TextView)target, needMove);
	}
	
	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.btn_activate) {
			submitActivation();
		} else if (id == R.id.edit_account) {
			focusCursor(codeInput, false);
		} else if (id == R.id.edit_password) {
			updatePasswordCursor(false);
		} else if(id == R.id.c_code && canRefresh){
			refreshVerificationCode();
		}
	}
	
	final void submitActivation(){
		// Short-circuit evaluation checks the password only once the code is non-empty. At most
		// one empty-field error shows, and the cursor lands on the first empty field.
		if (validateAccount() && validatePassword()) {
			activationCode = getAccount();
			password = getPassword();
			buyProduct(activationCode, password);
		}
	}
	
	private void buyProduct(String code, String passwd){
		
		BOSSHelper.buyProductByActivationCode.call(
				new ActivationCallback(this), 
				code,
				passwd,
				deviceId);
	}

	/**
	 * A focused view grows from 1 to 1.02 over 200 ms. For the two fields the scale applies to
	 * their container and the container frame switches drawables. The hint also turns from grey
	 * 0xff999999 to near-white 0xfff1f1f1.
	 */
	@Override
	public void onFocusChange(View view, boolean hasfocus) {
		int id = view.getId();
		if (id == R.id.btn_activate) {
			if (hasfocus) {
				ViewScaleUtils.animateScale(view, 1f, 1.02f, 200L);
			} else {
				ViewScaleUtils.animateScale(view, 1.02f, 1f, 200L);
			}
		} else if (id == R.id.edit_account) {
			setBackgroundFocus(codeContainer, hasfocus);
			if (hasfocus) {
				ViewScaleUtils.animateScale(codeContainer, 1f, 1.02f, 200L);
				codeInput.setHintTextColor(0xfff1f1f1);
			} else {
				ViewScaleUtils.animateScale(codeContainer, 1.02f, 1f, 200L);
				codeInput.setHintTextColor(0xff999999);
			}
		} else if (id == R.id.edit_password) {
			setBackgroundFocus(passwordContainer, hasfocus);
			if (hasfocus) {
				ViewScaleUtils.animateScale(passwordContainer, 1f, 1.02f, 200L);
				passwordInput.setHintTextColor(0xfff1f1f1);
			} else {
				ViewScaleUtils.animateScale(passwordContainer, 1.02f, 1f, 200L);
				passwordInput.setHintTextColor(0xff999999);
			}
		}
	}
	
	private void setBackgroundFocus(View view, boolean hasfocus) {
		view.setBackgroundResource(hasfocus ? R.drawable.home_extrude_title_focus : R.drawable.home_extrude_title_nofocus);
	}
	
	
	/**
	 * There is one listener per field; updateKeyboardFor swaps which one the keyboard uses.
	 */
	private KeyListener codeKeyListener = new CodeKeyListener(this);
    
    private KeyListener passwordKeyListener = new PasswordKeyListener(this);
	
	/**
	 * The password field only takes the cursor once a code has been entered. Otherwise
	 * validateAccount shows the error and moves the cursor back to the code.
	 */
	private void updatePasswordCursor(boolean needMove) {
		if (validateAccount()) {
			focusCursor(passwordInput, needMove);
		}
	}
	
	private boolean validateAccount() {
		boolean validate = false;
		if (StringUtils2.isEmpty((CharSequence) getAccount())) {
			showError(R.string.error_code_empty);
			focusCursor(codeInput, false);
		} else {
			showError(-1);
			// Both branches leave lastAccount equal to the current code.
			if (lastAccount == null) {
				lastAccount = getAccount();
			} else if (!lastAccount.equals(getAccount())) {
				lastAccount = getAccount();
			}
			validate = true;
		}
		return validate;
	}
	
	private boolean validatePassword() {
		boolean validate = false;
		if (StringUtils2.isEmpty((CharSequence) getPassword())) {
			showError(R.string.error_password_empty);
			focusCursor(passwordInput, false);
		} else {
			showError(-1);
			validate = true;
		}
		return validate;
	}
	
	/**
	 * Copies the field's text into the keyboard and sets the commit label and listener for that
	 * field. Without needMove, key 101 gets focus; with it, the commit key does.
	 */
	private void updateKeyboardFor(TextView target, boolean needMove) {
		keyboard.setEditText(target.getText().toString());
		int id = target.getId();
		if (id == R.id.edit_account) {
			keyboard.setCommitText(R.string.send, 0);
			keyboard.setKeyListener(codeKeyListener);
        } else if (id == R.id.edit_password){
        	keyboard.setCommitText(R.string.home_login, 0);
        	keyboard.setKeyListener(passwordKeyListener);	
        } 
	
		if(!needMove){
			keyboard.requestKeyFocus(101);
		}else{
			keyboard.requestKeyFocus(keyboard.getCommitId());
		}
		
	}
	
	/**
	 * Every call first hides all error views and icons, so -1 just clears them. The empty-code
	 * error shows under the code field with its icon, and the empty-password error shows under the
	 * password field. Any other message goes to the shared message view with both icons, and each
	 * fades in over 100 ms.
	 */
	private void showError(int errorId) {
		accountError.setVisibility(View.INVISIBLE);
		messageView.setVisibility(View.INVISIBLE);
		passwordError.setVisibility(View.INVISIBLE);
		accountErrorIcon.setVisibility(View.INVISIBLE);
		passwordErrorIcon.setVisibility(View.INVISIBLE);
		if (errorId > 0) {
			TextView errorView = messageView;
			if (errorId == R.string.error_code_empty) {
				errorView = accountError;
				accountErrorIcon.setVisibility(View.VISIBLE);
			} else if (errorId == R.string.error_password_empty) {
				errorView = passwordError;
				passwordErrorIcon.setVisibility(View.VISIBLE);
			} else {
				accountErrorIcon.setVisibility(View.VISIBLE);
				passwordErrorIcon.setVisibility(View.VISIBLE);
			}
			errorView.setText(errorId);
			errorView.setVisibility(View.VISIBLE);
			ViewScaleUtils.animateAlpha(errorView, 0f, 1f, 100L);
		}
	}
	
	@Override
	public void onPause(){
		super.onPause();
	}
	
	private String getAccount() {
		return codeInput.getText().toString();
	}

	private String getPassword() {
		return passwordInput.getText().toString();
	}
	
	/**
	 * Always posts through a Handler on the main looper, so the task runs later even when called
	 * from the UI thread.
	 */
	final void runOnMainThread(){
		new Handler(Looper.getMainLooper()).post(new MainThreadTask(this));
	}
	
	/**
	 * runOnUiThread runs the task at once when already on the UI thread and posts it otherwise.
	 */
	final void updateUi(final String desc){
		runOnUiThread(new UiUpdateTask(this,desc));
	}
	
	/**
	 * Does nothing when the app context or user is null. Any exception inside, such as a null
	 * userinfo or a deadline that is not a number, is caught and printed, which also skips the
	 * pingback.
	 */
	protected void saveVipUser(User user){
		try{
			Context context = com.velreren.video.AppContext.getInstance().getContext();	
			if(context != null && user != null){
				LogUtils.d(logTag, "--- setVipUser--- isVipMember = ",user.isVipMember(),",getUserType = ",user.getUserType());
				
				com.velreren.video.system.preference.AccountPreference.setVipMember(context, user.isVipMember());
				com.velreren.video.system.preference.AccountPreference.setUserType(context, user.getUserType());
				com.velreren.video.system.preference.AccountPreference.setExpiredMember(context, user.isExpiredMember());
				com.velreren.video.system.preference.AccountPreference.setUid(context, user.userinfo.uid);
				
				com.velreren.video.system.preference.AccountPreference.saveUserInfo(context);
			 
				String duringTime = "";
				QiyiVipInfo qiyiVipInfo = user.getQiyiVipInfo();
				if(qiyiVipInfo != null){
					DeadLine deadLine = qiyiVipInfo.getDeadLine();
					if(deadLine != null){
						// days left until the VIP membership expires, rounded up
						long time = System.currentTimeMillis();
						long expiredDate = Long.parseLong(deadLine.t);
						// A deadline 36 hours ahead gives 1.5 days, which rounds up to 2. One 12
						// hours past gives -0.5, which rounds up to 0.
						float days = (float)(expiredDate - time) / (24 * 60 * 60 * 1000) ;
						int duringTimeInt = (int)Math.ceil(days);
						duringTime = "" + duringTimeInt ;
						
						com.velreren.video.system.preference.AccountPreference.setVipDeadlineDate(context, deadLine.date);
						com.velreren.video.system.preference.AccountPreference.setVipDeadlineTime(context, deadLine.t);
					}
				}
				
				if(LogUtils.mIsDebug){
					LogUtils.i(logTag,">>>>>BOSSHelper.buyProductByActivationCode.call --- payCode pingback length=",duringTime);
				}
				// duringTime stays empty when the user has no VIP info or deadline.
				QiyiPingBack2.get().payCode("",
						"",			
						extraString
						,duringTime		
						);
				
			 }
     	}catch(Exception e){
     		e.printStackTrace();
     	}
	}
	 
}
