package com.velreren.video.ui.detail;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.utils.AnimationUtil;

/**
 * A row of a detail list showing one album: its sizes and backgrounds come from the subclass's
 * style, focus zooms it by scaleRatio.
 */
public abstract class AbsDetailListViewItem extends RelativeLayout implements View.OnFocusChangeListener {
    protected static final String TAG = "Detail/DetailListViewItem";
    protected Context context;
    protected int drawablePadding;
    protected int dividerHeight;
    protected int dividerBgResId;
    protected int focusBgResId;
    protected int normalBgResId;
    protected int contentWidth;
    protected int contentHeight;
    protected float scaleRatio = 1.05f;

    public AbsDetailListViewItem(Context context) {
        super(context);
        this.context = context;
    }

    /** The top padding of the normal (else the focused) background, kept on each side of the content. */
    protected int getDrawablePadding() {
        int resId = normalBgResId > 0 ? normalBgResId : focusBgResId;
        if (resId <= 0) {
            return 0;
        }
        Rect rect = new Rect();
        getResources().getDrawable(resId).getPadding(rect);
        return rect.top;
    }

    protected void animateFocusIn(View v) {
        AnimationUtil.zoomInAnimation(v, scaleRatio);
    }

    protected void animateFocusOut(View v) {
        AnimationUtil.zoomOutAnimation(v, scaleRatio);
    }

    public abstract void setPlaying(boolean playing);

    public abstract void setAlbum(Album album);
}
