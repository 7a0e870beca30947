package com.velreren.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velreren.video.R;

/**
 * Loading indicator: a spinning progress ring with a line of text beside it.
 */
public class ProgressBarItem extends LinearLayout {
    private TextView mText;
    private ProgressBar mProgress;

    public ProgressBarItem(Context context) {
        super(context);
        init(context);
    }

    public ProgressBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setGravity(Gravity.CENTER);
        mProgress = new ProgressBar(context);
        addView(mProgress);
        mText = new TextView(context);
        addView(mText);
    }

    public void setText(CharSequence text) {
        mText.setText(text);
    }

    public CharSequence getText() {
        return mText.getText();
    }

    /** Shows the spinner with the loading text. */
    public void show() {
        mProgress.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    /** Shows a message (and a hint after it) in place of the spinner. */
    public void showTextTip(String text, String hint) {
        mProgress.setVisibility(GONE);
        mText.setText(hint == null ? text : text + " " + hint);
        setVisibility(VISIBLE);
    }

    /** Shows the load error in place of the spinner; kind 0 is a failed list, others a failed picture. */
    public void showErrorTip(int kind) {
        showTextTip(getContext().getString(kind == 0 ? R.string.albumlist3_load_error : R.string.lists_picture_error), null);
    }

    public void setTextColor(int color) {
        mText.setTextColor(color);
    }
}
