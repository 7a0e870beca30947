/*
 * A RecyclerView fixed to horizontal mode, so place() puts every item in one row, left to right.
 */
package com.velreren.video.albumlist4.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Items left to right in one row. */
public class HorizontalGridView extends RecyclerView {

    public HorizontalGridView(Context context) {
        super(context, false);
    }

    public HorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs, false);
    }
}
