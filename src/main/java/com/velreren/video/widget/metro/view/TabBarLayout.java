/*
 * Shows a horizontal row of tab views made by a TabStateListener, which also restyles them. Focus
 * landing on a tab calls turnPage, which keeps one selectedIndex, has the listener unstyle the old
 * tab and style the new one, and then tells the OnTurnPageListener. setAdapter must run first,
 * because it creates the children, hooks their focus and click listeners and resets the selection.
 */
package com.velreren.video.widget.metro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of tab names. A tab that gains focus becomes the selected one and asks the listener to turn
 * the pager to its page.
 */
public class TabBarLayout extends LinearLayout {

    public interface OnTurnPageListener {
        void onTurnPage(int index);
    }

    private TabStateListener adapter;
    private OnTurnPageListener turnPageListener;
    /**
     * -1 means no tab is selected; setAdapter resets it each time, so the first tab focused
     * afterwards always counts as a change.
     */
    private int selectedIndex = -1;

    public TabBarLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public TabBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Builds one child per tab; with focusable set, the tabs take D-pad focus.
     */
    public void setAdapter(TabStateListener adapter, boolean focusable) {
        this.adapter = adapter;
        removeAllViews();
        selectedIndex = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied into a final local so each tab's focus listener keeps its own position.
            final int index = i;
            View child = adapter.getView(i, null, this);
            if (child.getLayoutParams() == null) {
                child.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            // A tab without an id gets a generated one, so getTabBarIds has a real id for every
            // tab.
            if (child.getId() == View.NO_ID) {
                child.setId(View.generateViewId());
            }
            child.setFocusable(focusable);
            child.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    TabBarLayout.this.adapter.onChildFocusChanged(v, hasFocus);
                    // Losing focus leaves the selection as it is; only gaining focus turns the
                    // page, so focus leaving the bar keeps the last tab selected.
                    if (hasFocus) {
                        turnPage(index);
                    }
                }
            });
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TabBarLayout.this.adapter.onClick(v);
                }
            });
            addView(child);
        }
    }

    public void setNeedTurnPageListener(OnTurnPageListener listener) {
        this.turnPageListener = listener;
    }

    /**
     * Marks the tab at index selected and tells the listener, once per change.
     */
    public void turnPage(int index) {
        // Out-of-range indexes and the tab that is already selected return early: focusing tab 2
        // twice reaches the listener once.
        if (index < 0 || index >= getChildCount() || index == selectedIndex) {
            return;
        }
        // The old tab is unstyled only while it still exists among the children.
        if (selectedIndex >= 0 && selectedIndex < getChildCount() && adapter != null) {
            adapter.onChildSelectChanged(getChildAt(selectedIndex), false);
        }
        selectedIndex = index;
        if (adapter != null) {
            adapter.onChildSelectChanged(getChildAt(index), true);
        }
        if (turnPageListener != null) {
            turnPageListener.onTurnPage(index);
        }
    }

    public int[] getTabBarIds() {
        int[] ids = new int[getChildCount()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = getChildAt(i).getId();
        }
        return ids;
    }

    /**
     * Has the adapter clear every tab's focus styling; does nothing until an adapter is set.
     */
    public void clearChildFocus() {
        for (int i = 0; i < getChildCount(); i++) {
            if (adapter != null) {
                adapter.clearChildFocus(getChildAt(i));
            }
        }
    }
}
