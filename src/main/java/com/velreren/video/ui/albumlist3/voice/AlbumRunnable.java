/*
 * When run, looks up the vertical grid by id in the Activity given at construction, then focuses
 * and clicks the view at the stored position. It does nothing when the context is not an Activity,
 * the grid is missing or of another type, or no view exists at that position.
 */
package com.velreren.video.ui.albumlist3.voice;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.velreren.video.R;
import com.velreren.video.albumlist3.view.VerticalGridView;

/**
 * Voice command "play the n-th": clicks the item at that position of the screen's album grid.
 */
public class AlbumRunnable implements Runnable {
    private final Context mContext;
    private final int mIndex;

    public AlbumRunnable(Context context, int index) {
        mContext = context;
        mIndex = index;
    }

    @Override
    public void run() {
        if (!(mContext instanceof Activity)) {
            return;
        }
        View grid = ((Activity) mContext).findViewById(R.id.vertical_gridview_layout);
        if (grid instanceof VerticalGridView) {
            View item = ((VerticalGridView) grid).getViewByPos(mIndex);
            if (item != null) {
                // Focus is requested before the click, so focus lands on the item being opened.
                item.requestFocus();
                item.performClick();
            }
        }
    }
}
