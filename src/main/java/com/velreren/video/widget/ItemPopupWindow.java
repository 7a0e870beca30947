/*
 * Shows a single text view in a wrap-content popup window anchored to a view. The hint's text is
 * measured before showing so its offset can be computed for the chosen side and alignment. The
 * nested types carry a hint's text and the bubble style for callers that build this window.
 */
package com.velreren.video.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A hint bubble shown next to a list item (above or below it, aligned left, centred or right).
 */
public class ItemPopupWindow {

    public enum VerticalPosition {
        ABOVE, BELOW
    }

    public enum HorizontalPosition {
        LEFT, CENTER, RIGHT
    }

    /** The text of an item's hint. */
    public static class ItemHint {
        private final String mContent;

        public ItemHint(String content) {
            mContent = content;
        }

        public String getHintContent() {
            return mContent;
        }
    }

    /** The look of the bubbles: text size (a dimen resource) and background (a drawable). */
    public static class HintWindowStyle {
        private final int mTextSizeResId;
        private final int mTextBgResId;

        public HintWindowStyle(int textSizeResId, int textBgResId) {
            mTextSizeResId = textSizeResId;
            mTextBgResId = textBgResId;
        }

        public int getTextSizeResId() {
            return mTextSizeResId;
        }

        public int getTextBgResId() {
            return mTextBgResId;
        }
    }

    private final PopupWindow mWindow;
    private final TextView mText;

    public ItemPopupWindow(Context context, int textSizePx, int textBgResId) {
        mText = new TextView(context);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        // A background resource id of 0 means no background is set.
        if (textBgResId != 0) {
            mText.setBackgroundResource(textBgResId);
        }
        mWindow = new PopupWindow(mText, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show(View anchor, String content, VerticalPosition vertical, HorizontalPosition horizontal) {
        mText.setText(content);
        // Measuring with UNSPECIFIED gives the text's natural size before the window lays it out,
        // which the offsets below need.
        mText.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = mText.getMeasuredWidth();
        // x is relative to the anchor's left edge; e.g. with an anchor 200 px wide and a bubble 80
        // px wide, RIGHT gives 120, LEFT 0, and CENTER 60. A bubble wider than the anchor gets a
        // negative x.
        int x = horizontal == HorizontalPosition.RIGHT ? anchor.getWidth() - width
                : horizontal == HorizontalPosition.LEFT ? 0 : (anchor.getWidth() - width) / 2;
        // showAsDropDown places the window below the anchor, so ABOVE lifts it by both heights;
        // e.g. an anchor 50 px high and a bubble 30 px high give y = -80, putting the bubble's
        // bottom on the anchor's top.
        int y = vertical == VerticalPosition.ABOVE ? -anchor.getHeight() - mText.getMeasuredHeight() : 0;
        mWindow.showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY);
    }

    public void dismiss() {
        // The guard makes dismiss a no-op when the window is not showing.
        if (mWindow.isShowing()) {
            mWindow.dismiss();
        }
    }
}
