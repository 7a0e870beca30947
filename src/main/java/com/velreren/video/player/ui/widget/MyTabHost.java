/*
 * Keeps three parallel lists (tags, indicators and content ids) in which one index names one tab,
 * plus a current index that is -1 while there are none. Adding a tab puts its indicator in the
 * TabWidget and wires click and focus to setCurrentTab. setCurrentTab hides the old content, shows
 * the new and tells the change listener. Hiding a tab only hides its indicator, so visible
 * positions from getIndicator can differ from the tab indexes used elsewhere.
 */
package com.velreren.video.player.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs over their contents: a TabWidget (android:id/tabs) of indicators and a frame
 * (android:id/tabcontent) holding each tab's content view, of which the current tab's is shown.
 * Tabs can be hidden; the indicator counts and positions name the visible ones.
 */
public class MyTabHost extends LinearLayout {
    public interface OnTabVisibilityChangeListener {
        void onTabVisibilityChanged(int visibleTabCount);
    }

    /**
     * Same index across all three lists; the indicator listeners capture that index when the tab
     * is added.
     */
    private final List<String> mTags = new ArrayList<String>();
    private final List<View> mIndicators = new ArrayList<View>();
    private final List<Integer> mContentIds = new ArrayList<Integer>();
    private int mCurrent = -1;
    /**
     * Checked at addTab, where further tabs are dropped; lowering it removes none already added.
     */
    private int mMaxTabCount = Integer.MAX_VALUE;
    private TabChangeListener mTabChangeListener;
    private TabFocusListener mTabFocusListener;
    private OnTabVisibilityChangeListener mVisibilityListener;

    /**
     * Only the attribute constructor exists, so the host comes from XML holding the tabs and
     * tabcontent children looked up by id.
     */
    public MyTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public TabWidget getTabWidget() {
        return (TabWidget) findViewById(android.R.id.tabs);
    }

    public FrameLayout getTabContentView() {
        return (FrameLayout) findViewById(android.R.id.tabcontent);
    }

    public void setMaxTabCount(int max) {
        mMaxTabCount = max;
    }

    public void setTabChangeListener(TabChangeListener listener) {
        mTabChangeListener = listener;
    }

    public void setTabFocusListener(TabFocusListener listener) {
        mTabFocusListener = listener;
    }

    public void setTabVisibilityChangeListener(OnTabVisibilityChangeListener listener) {
        mVisibilityListener = listener;
    }

    public void setTabWidgetHeight(int px) {
        // Changes the layout params in place; the new height shows at the next layout pass.
        getTabWidget().getLayoutParams().height = px;
    }

    public void setTabContentHeight(int px) {
        getTabContentView().getLayoutParams().height = px;
    }

    /** Adds a tab unless the host is full; the first tab becomes the current one. */
    public void addTab(String tag, View indicator, int contentViewId) {
        if (mTags.size() >= mMaxTabCount) {
            return;
        }
        final int index = mTags.size();
        mTags.add(tag);
        mIndicators.add(indicator);
        mContentIds.add(contentViewId);
        getTabWidget().addView(indicator);
        indicator.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentTab(index);
            }
        });
        indicator.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus selects the tab first, so the change listener hears it before the focus
                // listener.
                if (hasFocus) {
                    setCurrentTab(index);
                }
                if (mTabFocusListener != null) {
                    mTabFocusListener.onTabFocusChange(v, hasFocus);
                }
            }
        });
        // New content starts hidden; only the first tab, added while none is current, is shown at
        // once.
        showContent(index, false);
        if (mCurrent < 0) {
            setCurrentTab(index);
        }
        notifyCountChanged();
    }

    public void clearAllTabs() {
        getTabWidget().removeAllViews();
        // Content is hidden before the id list is cleared, since showContent looks ids up in it.
        // No tab change is reported, only the count of 0.
        for (int i = 0; i < mContentIds.size(); i++) {
            showContent(i, false);
        }
        mTags.clear();
        mIndicators.clear();
        mContentIds.clear();
        mCurrent = -1;
        notifyCountChanged();
    }

    public void setCurrentTab(int index) {
        // Reselecting the current tab does nothing, so repeated focus brings no repeat callbacks;
        // out-of-range indexes are ignored.
        if (index == mCurrent || index < 0 || index >= mTags.size()) {
            return;
        }
        if (mCurrent >= 0) {
            showContent(mCurrent, false);
        }
        mCurrent = index;
        showContent(index, true);
        getTabWidget().setCurrentTab(index);
        if (mTabChangeListener != null) {
            mTabChangeListener.onTabChanged(mTags.get(index));
        }
    }

    public String getCurrentTabTag() {
        return mCurrent < 0 ? null : mTags.get(mCurrent);
    }

    public View getCurrentTabView() {
        return mCurrent < 0 ? null : mIndicators.get(mCurrent);
    }

    public View getCurrentIndicator() {
        return getCurrentTabView();
    }

    public void hideTab(String tag) {
        setTabVisibility(tag, View.GONE);
    }

    public void showTab(String tag) {
        setTabVisibility(tag, View.VISIBLE);
    }

    public int getIndicatorCount() {
        return visibleIndicators().size();
    }

    public View getIndicator(int index) {
        // Counts visible indicators only: with tabs A, B, C and B hidden, getIndicator(1) is C
        // while setCurrentTab(1) selects B.
        return visibleIndicators().get(index);
    }

    private List<View> visibleIndicators() {
        List<View> visible = new ArrayList<View>();
        for (View v : mIndicators) {
            if (v.getVisibility() == View.VISIBLE) {
                visible.add(v);
            }
        }
        return visible;
    }

    private void setTabVisibility(String tag, int visibility) {
        // indexOf finds the first tab with the tag, so duplicate tags hide or show only that one.
        int index = mTags.indexOf(tag);
        // Unknown tags and unchanged visibility return early, so the listener hears only real
        // changes, with the visible count; the current tab is not moved.
        if (index < 0 || mIndicators.get(index).getVisibility() == visibility) {
            return;
        }
        mIndicators.get(index).setVisibility(visibility);
        if (mVisibilityListener != null) {
            mVisibilityListener.onTabVisibilityChanged(getIndicatorCount());
        }
    }

    private void showContent(int index, boolean shown) {
        View content = getTabContentView().findViewById(mContentIds.get(index));
        if (content != null) {
            content.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    private void notifyCountChanged() {
        if (mTabChangeListener != null) {
            mTabChangeListener.onTabCountChanged(mTags.size());
        }
    }
}
