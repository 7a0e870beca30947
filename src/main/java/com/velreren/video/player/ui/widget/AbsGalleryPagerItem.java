package com.velreren.video.player.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

/**
 * One item of a gallery pager (the player's episode and recommendation rows, the detail and
 * subject pages): a picture with a title and corner mark that grows when focused.
 */
public abstract class AbsGalleryPagerItem extends RelativeLayout {
    protected Context context;
    /** How much the item grows when focused. */
    protected float zoomRatio;
    protected Drawable focusBackground;
    protected Drawable normalBackground;
    protected boolean hasFocus;
    /** The corner mark shown on the picture; 0 for none. */
    protected int cornerResId;

    public AbsGalleryPagerItem(Context context) {
        super(context);
        this.context = context;
    }

    public abstract void setText(String text);

    public abstract void setImageBitmap(Bitmap bitmap);

    public abstract void setCornerIconResId(int resId);

    public abstract void setIsPlaying(boolean isPlaying);

    /** Items that show a score override this; the others show none. */
    public void setScore(String score) {
    }

    public abstract Drawable getFocusBackground();

    public abstract Drawable getNormalBackground();
}
