package com.velreren.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Menu of a list screen for removing items (delete the focused one, clear all, cancel). Each
 * item carries its index as tag; a click hands the index to the callback.
 */
public class MenuPanel4Delete extends LinearLayout {

    public interface onClickCallback {
        void OnClickCallback(int which);
    }

    protected onClickCallback mOnClickCallback;

    public MenuPanel4Delete(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public MenuPanel4Delete(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public void setOnClickCallback(onClickCallback callback) {
        mOnClickCallback = callback;
    }

    /** Adds a menu item with the given index and text. */
    protected TextView addItem(int index, int textResId) {
        TextView item = new TextView(getContext());
        item.setText(textResId);
        item.setTag(index);
        item.setFocusable(true);
        item.setGravity(Gravity.CENTER);
        item.setPadding(20, 10, 20, 10);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickCallback != null) {
                    mOnClickCallback.OnClickCallback((Integer) v.getTag());
                }
            }
        });
        addView(item);
        return item;
    }

    private View findItem(int which) {
        return findViewWithTag(which);
    }

    public void setItemVisibility(int which, int visibility) {
        View item = findItem(which);
        if (item != null) {
            item.setVisibility(visibility);
        }
    }

    public void setDeleteItemEnable() {
        setItemVisibility(0, VISIBLE);
    }

    public void setDeleteItemDisable() {
        setItemVisibility(0, GONE);
    }
}
