/*
 * Base for a page hosted in a ViewPager: it mirrors lifecycle callbacks, tracks selection and
 * scroll state, and wraps focus calls around an optional container view. Memory trimming works in
 * two stages. trimMemory(true) queues a main-thread message that, 1500 ms later, sets the trimmed
 * flag and calls onTrimMemory, unless onStart, onResume or another trimMemory(true) removes it
 * first. Restoring happens when a trimmed page is settled on by the pager, either from
 * onPageScrollStateChanged while selected or from onTabPageScrollEnter, and hands onRestoreMemory
 * to ThreadUtils.execute. Most hooks here are empty so subclasses can fill them in.
 */
package com.velreren.video.widget.metro.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.video.utils.ThreadUtils;
import com.velreren.video.widget.metro.utils.NineDrawableUtils;

import java.util.Observable;
import java.util.Observer;

public abstract class BaseTabPage implements ViewPager.OnPageChangeListener, Observer {
    public Context mContext;
    private View rootContainer;
    private View containerView;
    private Activity activity;
    private LayoutInflater layoutInflater;
    /**
     * check this page is selected
     **/
    private boolean selected;
    /***
     * 是否支持数据自动更新（拉取）， 可配合 {@link #pullVideo()} 使用
     */
    private boolean autoUpdateData;
    /**
     * 判断当前页面是否为Metro风格的界面
     */
    private boolean metroStyle;
    /**
     * 记录当前 page 翻页事件状态
     */
    private int pageScrollState;

    /**
     * 本页面在主页面里面的标签的index
     **/
    protected int mThisTabIndex;

    /**
     * Defaults to VISIBLE; in this class it is only stored by setVisible and returned by
     * isVisible.
     */
    private TabVisible visible = TabVisible.VISIBLE;
    private String tabPageName;
    private String tabPageType;
    /**
     * 是否需要内存回收
     **/
    private boolean trimMemory;
    /**
     * Message code for the delayed trim; the same value is used to post, match and remove the
     * message, so all three uses must stay in step.
     */
    private final int trimMessage = 0x0106000b;
    /**
     * Bound to the main looper, so handleMessage, and with it onTrimMemory, runs on the main
     * thread whichever thread called trimMemory(true).
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case trimMessage:
                    // The flag is set before onTrimMemory runs, so from then on the restore checks
                    // in onPageScrollStateChanged and onTabPageScrollEnter see the page as
                    // trimmed.
                    setTrimMemory(true);
                    onTrimMemory();
                    break;
            }
        }
    };
    private int indexInJson;
    protected OnTabDataChangedListener mTabDataChangedListener;

    /** 回收内存 */
    public void onTrimMemory() {
    }

    /** 恢复内存 */
    public void onRestoreMemory() {
    }

    public BaseTabPage(Context context) {
        this.mContext = context;
    }

    public void onCreate() {
    }

    public void onStart() {
        // Cancels a trim still waiting out its 1500 ms delay, so a page started again within that
        // delay is not trimmed by it.
        handler.removeMessages(trimMessage);
    }

    public void onResume() {
        // Same cancellation as onStart, for a page resumed within the delay.
        handler.removeMessages(trimMessage);
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        // Only the activity reference is dropped; mContext is left as it is.
        this.activity = null;
    }

    /** 获取Fragment的布局 */
    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void onPageScrollStateChanged(int state) {
        // Stored so onTabPageScrollEnter can tell whether the pager is idle when this tab is
        // entered.
        this.pageScrollState = state;
        // Restores only once the pager has stopped: a trimmed, selected page sees DRAGGING, then
        // SETTLING, then IDLE, and only the IDLE call triggers restoreMemoryAsync.
        if (state == ViewPager.SCROLL_STATE_IDLE && isTrimMemory() && isSelected()) {
            restoreMemoryAsync();
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
    }

    public boolean isNeedTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void update(Observable observable, Object data) {
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Called when the pager scrolls into this tab.<br>
     * 若翻页状态为 {@link ViewPager#SCROLL_STATE_IDLE} 且内存已回收，则异步恢复内存
     */
    public void onTabPageScrollEnter() {
        // Unlike onPageScrollStateChanged this check does not require selection; entering while a
        // scroll is still in progress leaves the restore to the later IDLE callback, which does
        // require the page to be selected.
        if (pageScrollState == ViewPager.SCROLL_STATE_IDLE && isTrimMemory()) {
            restoreMemoryAsync();
        }
    }

    // 恢复内存占用（异步）
    private void restoreMemoryAsync() {
        // Cleared before the task is queued, so a second IDLE or enter event arriving before
        // onRestoreMemory finishes does not queue another restore.
        this.trimMemory = false;
        // onRestoreMemory is handed to ThreadUtils.execute instead of being called here, so the
        // pager callback returns without waiting for it.
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                onRestoreMemory();
            }
        });
    }

    /**
     * Called when the pager scrolls out of this tab.
     */
    public void onTabPageScrollExit() {
    }

    /**
     * call this method when selected page change
     */
    public final void setSelected(boolean flag) {
        // Plain stored flag; isSelected and isThisTabShowing both read it, and the restore check
        // in onPageScrollStateChanged depends on it.
        this.selected = flag;
    }

    /**
     * check this page is selected ? or not
     */
    public boolean isSelected() {
        return selected;
    }

    public boolean isThisTabShowing() {
        return this.selected;
    }

    public boolean isAutoUpdateData() {
        return autoUpdateData;
    }

    /***
     * 是否支持数据自动更新（拉取）， 可配合 {@link #pullVideo()} 使用
     */
    public void setAutoUpdateData(boolean autoUpdateData) {
        this.autoUpdateData = autoUpdateData;
    }

    public boolean isMetroStyle() {
        return metroStyle;
    }

    public void setMetroStyle(boolean metroStyle) {
        this.metroStyle = metroStyle;
    }
    
    /**
     * @return 是否允许拉取服务端数据
     */
    public boolean canPullVideo() {
        return false;
    }

    /**
     * 拉取数据来更新界面， 子类可重写
     */
    public void pullVideo() {
    }

    /**
     * custom the focus child when turning page from left to right.
     */
    public void focusChild4TurnPageRTL() {
    }

    /**
     * custom the focus child when turning page from right to left.
     */
    public void focusChild4TurnPageLTR() {
    }

    /**
     * @return 该元素是否在children 的左侧
     */
    public boolean isLeftOfView(View curFoucsedView) {
        return false;
    }

    /**
     * @return 该元素是否在children 的右侧
     */
    public boolean isRightOfView(View curFoucsedView) {
        return false;
    }

    public boolean isDefaultTab() {
        return false;
    }

    public void invalidate() {
        // Does nothing until setContainerView has supplied a view; the focus helpers below use the
        // same null check.
        if (containerView != null)
            containerView.invalidate();
    }

    /**
     * 本页面在主页面里面的index
     */
    public void setThisTabIndex(int index) {
        this.mThisTabIndex = index;
    }

    public int getThisTabIndex() {
        return mThisTabIndex;
    }

    /**
     * 根据 containerView 来判断是否有焦点
     */
    public boolean hasFocus() {
        if (containerView != null) {
            return containerView.hasFocus();
        }
        return false;
    }

    /**
     * 执行页面的默认 requestFocus <br>
     * 子类可重写该方法实现自身控制
     */
    public void requestDefaultFocus() {
    }

    public void clearFocus() {
        if (containerView != null) {
            containerView.clearFocus();
        }
    }

    public void setNextFocusUpId(int nextUpId) {
        if (containerView != null) {
            containerView.setNextFocusUpId(nextUpId);
        }
    }

    public void setNextFocusDownId(int nextDownId) {
        if (containerView != null) {
            containerView.setNextFocusDownId(nextDownId);
        } else {
            // Unlike its siblings, this method logs a missing container as an error instead of
            // ignoring it.
            Log.e(getClass().getSimpleName(), "setNextFocusDownId -----  mMainView == null  .");
        }
    }

    /**
     * 获取当前容器中获取焦点的view， 默认返回 null
     */
    public View getCurFocusChildView() {
        return null;
    }

    public Context getContext() {
        return mContext;
    }

    protected Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        // Replaces the constructor's context with the application context, so mContext outlives
        // the activity, while getActivity still returns the activity itself until onDestroy.
        this.mContext = activity.getApplicationContext();
        this.activity = activity;
    }

    public View getContainerView() {
        return containerView;
    }

    public void setContainerView(View containerView) {
        this.containerView = containerView;
    }

    /**
     * 判断是否需要做垃圾回收 <br>
     * 回收推迟 1.5s 执行， 期间如果执行了 {@link #onStart()} 或 {@link #onResume()}， 则该方法不起作用
     * @param isTrim
     *            is need trim
     */
    public void trimMemory(boolean isTrim) {
        // false clears the flag at once without touching the handler queue; true restarts the 1500
        // ms delay, so repeated calls push the trim back, e.g. calls at 0 ms and 1000 ms trim at
        // 2500 ms.
        if (!isTrim) {
            this.trimMemory = isTrim;
        } else {
            handler.removeMessages(trimMessage);
            handler.sendEmptyMessageDelayed(trimMessage, 1500);
        }
    }

    /**
     * is need trim memory
     */
    public final boolean isTrimMemory() {
        return trimMemory;
    }

    /**
     * 设置内存回收状态
     * 
     * @param isTrimMemory
     *            {@link #isTrimMemory}
     */
    @Deprecated
    public final void setTrimMemory(boolean isTrimMemory) {
        this.trimMemory = isTrimMemory;
    }

    protected View getViewFromXml(int resId) {
        // The inflater is created from mContext on first use and then kept, so a later setActivity
        // does not change which context inflates layouts.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(mContext);
        }
        // Inflated with no parent, so the root element's layout attributes are not turned into
        // layout params and the view is not attached anywhere.
        return layoutInflater.inflate(resId, null);
    }

    public View getRootContainer() {
        return rootContainer;
    }

    public void setRootContainer(View rootContainer) {
        this.rootContainer = rootContainer;
    }

    /**
     * require focus for specified View <br>
     * if view is null , then call requestDefaultFocus() to select a appropriate item
     */
    protected final void requestFocus(View view) {
        // In touch mode a non-null view is left unfocused; a null view still falls through to
        // requestDefaultFocus whatever the mode.
        if (view != null && view.getRootView() != null && view.getRootView().isInTouchMode()) {
            // 当为Touch状态时候不requestFocus
            return;
        }
        if (view != null) {
            // Made focusable first because requestFocus has no effect on a view that is not
            // focusable.
            view.setFocusable(true);
            view.requestFocus();
        } else {
            Log.d("EPG/MetroUI/BaseTabPage", "not find specified view when Page Scrolled , so requestDefaultFocus!");
            requestDefaultFocus();
        }
    }

    public interface OnTabDataChangedListener {
        /**
         * 功能: 某个Tab页面数据变化了
         * <br>
         * @param tabIndex tab页面的索引
         */
        void onTabDataChanged(int tabIndex);
    }

    /**
     * 计算九宫格背景带来的边框偏移值
     */
    protected int getBgPadding(Context context, int resId) {
        // The resource must be a StateListDrawable or the cast throws ClassCastException; the
        // border is measured on the drawable for its current state.
        StateListDrawable drawable = (StateListDrawable) context.getResources().getDrawable(resId);
        return NineDrawableUtils.calNinePatchBorder(context, drawable.getCurrent());
    }

    public OnTabDataChangedListener getOnTabDataChangedListener() {
        return mTabDataChangedListener;
    }

    public void setOnTabDataChangedListener(OnTabDataChangedListener onTabDataChangedListener) {
        this.mTabDataChangedListener = onTabDataChangedListener;
    }

    public int getIndexInJson() {
        return indexInJson;
    }

    public void setIndexInJson(int indexInJson) {
        this.indexInJson = indexInJson;
    }

    public String getTabPageName() {
        return tabPageName;
    }

    public void setTabPageName(String tabPageName) {
        this.tabPageName = tabPageName;
    }

    public String getTabPageType() {
        return tabPageType;
    }

    public void setTabPageType(String tabPageType) {
        this.tabPageType = tabPageType;
    }

    /**
     * according to user operate the focus position
     */
    public abstract void focusRowOnScrollEnter(int keyCode, int childId);

    /**
     * 获取离开页面时的焦点行
     */
    public abstract int getFocusRowOnScrollExit(int curKeyCode);

    public void setVisible(TabVisible visible) {
        this.visible = visible;
    }

    public TabVisible isVisible() {
        return this.visible;
    }

    public enum TabVisible {
        /**
         * Codes are set by hand rather than taken from ordinal, so isSame compares against these
         * numbers, e.g. isSame(2) is true only for INVISIBLE.
         */
        GONE(0), VISIBLE(1), INVISIBLE(2);

        private int code;

        private TabVisible(int code) {
            this.code = code;
        }

        public final int getCode() {
            return this.code;
        }

        public final boolean isSame(int code) {
            return getCode() == code;
        }
    }
}
