package com.velreren.video.ui.album4.helper;

import android.app.Activity;
import android.view.View;

import com.velreren.video.ui.album4.model.AlbumInfoModel;

import java.util.ArrayList;

/**
 * Links a page's top bar (the menu root) with its content: UP from the content reaches the bar's
 * first focusable view, DOWN from the bar returns to the view focused last.
 */
public class PageHelper {
    private final View mMenuRoot;
    private int mLastFocusId = View.NO_ID;

    public PageHelper(Activity activity, View menuRoot, AlbumInfoModel albumInfo) {
        mMenuRoot = menuRoot;
    }

    private View firstFocusable() {
        ArrayList<View> views = mMenuRoot.getFocusables(View.FOCUS_DOWN);
        return views.isEmpty() ? null : views.get(0);
    }

    /** Whether the top bar holds anything to focus. */
    public boolean hasContent() {
        return firstFocusable() != null;
    }

    public int getNextFocusUpId() {
        View view = firstFocusable();
        return view != null ? view.getId() : View.NO_ID;
    }

    public void setLastFocusId(int id) {
        mLastFocusId = id;
        start();
    }

    public void start() {
        for (View view : mMenuRoot.getFocusables(View.FOCUS_DOWN)) {
            view.setNextFocusDownId(mLastFocusId);
        }
    }

    /** The bar keeps nothing to release. */
    public void stop() {
    }
}
