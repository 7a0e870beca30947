/*
 * Builds a centred vertical column in a fixed order: message, picture, caption, and button.
 * Everything except the message starts hidden. The picture and caption appear when given a
 * non-null value and hide again on null; the button stays hidden until a caller makes it visible
 * through getButton.
 */
package com.velreren.video.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Empty or error page of a screen: a message, and below it an optional picture (the feedback
 * QR code) with its caption.
 */
public class GlobalQRFeedbackPanel extends LinearLayout {
    private TextView mText;
    private ImageView mQRImage;
    private TextView mQRText;
    private Button mButton;

    public GlobalQRFeedbackPanel(Context context) {
        super(context);
        init(context);
    }

    public GlobalQRFeedbackPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The order of the addView calls fixes the top-to-bottom order of the four children.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        addView(mText);
        mQRImage = new ImageView(context);
        mQRImage.setVisibility(GONE);
        addView(mQRImage);
        mQRText = new TextView(context);
        mQRText.setVisibility(GONE);
        addView(mQRText);
        mButton = new Button(context);
        mButton.setVisibility(GONE);
        addView(mButton);
    }

    /** The panel's button (hidden until a page gives it an action). */
    public Button getButton() {
        return mButton;
    }

    public void setText(CharSequence text) {
        mText.setText(text);
    }

    public CharSequence getText() {
        return mText.getText();
    }

    public void setQRImage(Bitmap bitmap) {
        mQRImage.setImageBitmap(bitmap);
        // Passing null both clears the picture and hides it, so no empty gap is left in the
        // column.
        mQRImage.setVisibility(bitmap == null ? GONE : VISIBLE);
    }

    public void setQRText(CharSequence text) {
        mQRText.setText(text);
        // Only null hides the caption; an empty string keeps it visible, taking up its space.
        mQRText.setVisibility(text == null ? GONE : VISIBLE);
    }

    public void setQRTextColor(int color) {
        mQRText.setTextColor(color);
    }
}
