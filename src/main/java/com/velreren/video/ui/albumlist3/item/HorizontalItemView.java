/*
 * Builds a two-pane row entirely in code: a left pane holding the album picture with its length
 * text pinned to the bottom-right corner, and a right column of three single-line texts for title,
 * description and date. Both panes share the row width equally. The view only creates and exposes
 * its children through getters; callers fill in pictures, texts and sizes.
 */
package com.velreren.video.ui.albumlist3.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreren.video.uiutils.albumcorner.AlbumItemCornerImage;

/**
 * Landscape list item: the album picture with its length on the left, title, description and
 * date on the right. The UI style sets its sizes.
 */
public class HorizontalItemView extends LinearLayout {
    private final AlbumItemCornerImage mAlbumView;
    private final TextView mTime;
    private final TextView mTitle;
    private final TextView mDesc;
    private final TextView mDate;

    public HorizontalItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setFocusable(true);
        RelativeLayout left = new RelativeLayout(context);
        mAlbumView = new AlbumItemCornerImage(context);
        mAlbumView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The picture fills the left pane and is added before the length text, so the text draws
        // on top of it.
        left.addView(mAlbumView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        mTime = new TextView(context);
        RelativeLayout.LayoutParams timeLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        timeLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        timeLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        left.addView(mTime, timeLp);
        // Width 0 with weight 1 on both panes splits the row into equal halves, and -1
        // (MATCH_PARENT) gives each pane the full row height.
        addView(left, new LayoutParams(0, -1, 1));
        LinearLayout right = new LinearLayout(context);
        right.setOrientation(VERTICAL);
        right.setGravity(Gravity.CENTER_VERTICAL);
        mTitle = newText(context, right);
        mDesc = newText(context, right);
        mDate = newText(context, right);
        addView(right, new LayoutParams(0, -1, 1));
    }

    /**
     * Each text is held to one line and cut with an ellipsis at its end, so a long title cannot
     * push the lines below it out of the vertically centred column; texts stack in the order they
     * are created.
     */
    private static TextView newText(Context context, LinearLayout parent) {
        TextView text = new TextView(context);
        text.setSingleLine();
        text.setEllipsize(TextUtils.TruncateAt.END);
        parent.addView(text);
        return text;
    }

    public AlbumItemCornerImage getLeftAlbumView() {
        return mAlbumView;
    }

    public TextView getLeftTextTime() {
        return mTime;
    }

    public TextView getRightTextTitle() {
        return mTitle;
    }

    public TextView getRightTextDec() {
        return mDesc;
    }

    public TextView getRightTextDate() {
        return mDate;
    }
}
