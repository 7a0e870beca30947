package com.velreren.video.albumlist4.widget;

import android.content.Context;
import android.util.AttributeSet;

/** A vertical list, one item a row, with a divider before each item. */
public class ListView extends VerticalGridView {
    public ListView(Context context) {
        super(context);
    }

    public ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemDivider(ItemDecoration divider) {
        setItemDecoration(divider);
    }

    /** The divider's and the focus background's sizes; this list draws neither. */
    public void setDividerWidth(int width) {
    }

    public void setBackgroundWidth(int width) {
    }
}
