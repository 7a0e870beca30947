/*
 * Builds a titleless dialog from a layout and size set chosen by initParams, inserts a separately
 * inflated text view into the text container, and wires both buttons. The setParams overloads then
 * fill in the text and pick the button layout by which button texts are null. layoutOneButton and
 * layoutTwoButton resize the buttons and move focus to OK. Focus changes mark a button as selected
 * so its selector can style it.
 */
package com.velreren.video.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velreren.video.R;

/**
 * The app's message dialog: a text and none, one or two buttons. Subclasses change the layouts and
 * sizes in initParams.
 */
public class GlobalDialog extends Dialog implements View.OnFocusChangeListener {
	/**
	 * These fields are filled by initParams before the layout is set; subclasses change them by
	 * overriding it.
	 */
	protected int mDialogLayoutResId;
	protected int mContentResId;
	protected int mDialogWidth;
	protected int mOnlyOneBtnWidth;
	protected int mOnlyOneBtnHeight;
	protected int mFirstBtnWidth;
	protected int mFirstBtnHeight;
	protected int mSecondBtnWidth;
	protected int mSecondBtnHeight;
	protected TextView mTextOK;
	protected TextView mTextCancel;
	protected TextView mContentTextView;

	public GlobalDialog(Context context) {
		// The GlobalDialog style resource is the default theme.
		this(context, R.style.GlobalDialog);
	}

	public GlobalDialog(Context context, int theme) {
		super(context, theme);
		// Both constructors that take a context build the whole view here, so the view fields are
		// usable as soon as construction returns.
		init();
	}

	public GlobalDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	private void init() {
		// A window feature has to be requested before setContentView, so this must stay first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// It is called from the superclass constructor, so an override runs before the subclass's
		// own field initializers and constructor body; it may rely only on the context and
		// resources.
		initParams();
		setContentView(mDialogLayoutResId);
		LinearLayout container = (LinearLayout) findViewById(R.id.dialog_text_container);
		// Inflating with the container but attachToRoot false gives the text view LinearLayout
		// params from its XML; addView then places it in the container.
		mContentTextView = (TextView) LayoutInflater.from(getContext()).inflate(mContentResId, container, false);
		container.addView(mContentTextView);
		mTextOK = (TextView) findViewById(R.id.dialog_btn_ok);
		mTextCancel = (TextView) findViewById(R.id.dialog_btn_cancel);
		// Both buttons share the dialog's own focus listener.
		mTextOK.setOnFocusChangeListener(this);
		mTextCancel.setOnFocusChangeListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A width of zero or less leaves the window at the theme's size; only the width is forced,
		// and the height wraps the content.
		if (mDialogWidth > 0) {
			getWindow().setLayout(mDialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}

	protected void initParams() {
		mDialogLayoutResId = R.layout.global_dialog_layout;
		mContentResId = R.layout.global_dialog_text_view;
		mDialogWidth = getDimen(R.dimen.dimen_466dp);
		mOnlyOneBtnWidth = getDimen(R.dimen.dimen_406dp);
		mOnlyOneBtnHeight = getDimen(R.dimen.dimen_39dp);
		mFirstBtnWidth = getDimen(R.dimen.dimen_176dp);
		mFirstBtnHeight = getDimen(R.dimen.dimen_35dp);
		mSecondBtnWidth = getDimen(R.dimen.dimen_176dp);
		mSecondBtnHeight = getDimen(R.dimen.dimen_35dp);
	}

	protected int getDimen(int id) {
		return getContext().getResources().getDimensionPixelSize(id);
	}

	public TextView getContentTextView() {
		return mContentTextView;
	}

	public GlobalDialog setMessage(String message) {
		return setParams(message);
	}

	/** A styled message (e.g. from Html.fromHtml), shown as it is. */
	public GlobalDialog setMessage(CharSequence message) {
		// setParams(null) hides the button row and clears the text; the styled text then replaces
		// it, keeping its spans.
		setParams(null);
		mContentTextView.setText(message);
		return this;
	}

	public GlobalDialog setMessageText(String message) {
		return setParams(message);
	}

	public void setContentText(String content) {
		mContentTextView.setText(content);
	}

	public void setMessageGravity(int gravity) {
		mContentTextView.setGravity(gravity);
	}

	/**
	 * With no button texts this always selects the no-button layout.
	 */
	public GlobalDialog setParams(String content) {
		return setParams(content, null, null, null, null);
	}

	public GlobalDialog setParams(String content, String okBtnText, View.OnClickListener okBtnListener) {
		return setParams(content, okBtnText, okBtnListener, null, null);
	}

	public GlobalDialog setParams(String content, String okBtnText, View.OnClickListener okBtnListener,
			String cancelBtnText, View.OnClickListener cancelBtnListener) {
		mContentTextView.setText(content);
		// Which layout is used depends only on the two texts: both null gives none; only cancel
		// null gives one; otherwise two, even when the OK text alone is null, in which case OK
		// shows an empty label.
		if (okBtnText == null && cancelBtnText == null) {
			layoutNoButtonUI();
		} else if (cancelBtnText == null) {
			layoutOneButton(okBtnText, okBtnListener);
		} else {
			layoutTwoButton(okBtnText, okBtnListener, cancelBtnText, cancelBtnListener);
		}
		return this;
	}

	protected void layoutNoButtonUI() {
		findViewById(R.id.dialog_btn_container).setVisibility(View.GONE);
	}

	protected void layoutOneButton(String oneButtonName, View.OnClickListener listener) {
		findViewById(R.id.dialog_btn_container).setVisibility(View.VISIBLE);
		setButton(mTextOK, oneButtonName, listener, mOnlyOneBtnWidth, mOnlyOneBtnHeight);
		mTextCancel.setVisibility(View.GONE);
		// OK takes focus so a remote's centre key confirms by default.
		mTextOK.requestFocus();
	}

	protected void layoutTwoButton(String firstName, View.OnClickListener firstListener, String secondName,
			View.OnClickListener secondListener) {
		findViewById(R.id.dialog_btn_container).setVisibility(View.VISIBLE);
		setButton(mTextOK, firstName, firstListener, mFirstBtnWidth, mFirstBtnHeight);
		setButton(mTextCancel, secondName, secondListener, mSecondBtnWidth, mSecondBtnHeight);
		mTextOK.requestFocus();
	}

	/**
	 * This changes the button's existing layout params from the inflated layout, so the button
	 * must already be in the view tree. Width and height come from the dimen fields set in
	 * initParams.
	 */
	private void setButton(TextView button, String name, View.OnClickListener listener, int width, int height) {
		button.setVisibility(View.VISIBLE);
		button.setText(name);
		button.setOnClickListener(listener);
		ViewGroup.LayoutParams params = button.getLayoutParams();
		params.width = width;
		params.height = height;
		button.setLayoutParams(params);
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// Selected mirrors focus, so a state-list background or text colour can highlight the
		// focused button.
		view.setSelected(hasFocus);
	}
}
