/*
 * Tab page whose content is a single TileView configured from a QTabInfo, which is either read
 * from an asset JSON file or passed in. onCreate builds the tile view once. It picks the tile
 * background from the tab info or the subclass and derives the border padding from that
 * background. Subclasses then bind their child views, each given that background and this page as
 * click listener, and call bindComplete. Pager, focus, scroll and key callbacks are forwarded to
 * the tile view, and clicks are mapped to tile locations before reaching the abstract
 * onClick(View, int). Methods that delegate to tileView need createTileView to have run first.
 */
package com.velreren.video.widget.metro.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ViewUtils;
import com.velreren.video.widget.metro.TileView;
import com.velreren.video.widget.metro.TileView.OnKeyEventListener;
import com.velreren.video.widget.metro.TileView.OnTileScaleListener;
import com.velreren.video.widget.metro.TileView.OnTileScrollListener;
import com.velreren.video.widget.metro.model.QTabInfo;
import com.velreren.video.widget.metro.model.QTileModel;
import com.velreren.video.widget.metro.model.QTileParameter;
import com.velreren.video.widget.metro.utils.QAnimationUtils;
import com.velreren.video.widget.metro.utils.QAssetsUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * Tab page whose content is a {@link TileView} laid out from a {@link QTabInfo}.
 */
public abstract class MetroTabPage extends BaseTabPage implements View.OnClickListener, OnTileScrollListener,
        OnTileScaleListener {
    private QTabInfo tabInfo;
    private TileView tileView;
    /**
     * index used when focus leaves the tab bar to the up direction
     */
    private int indexFromTabBarToUp = 0;
    /**
     * Public index constants from 0 to 25; of these, this class itself uses only TILE_INDEX_0, in
     * focusChild4TurnPageRTL.
     */
    public static final int TILE_INDEX_1 = 1;

    public static final int TILE_INDEX_2 = 2;
    public static final int TILE_INDEX_3 = 3;
    public static final int TILE_INDEX_4 = 4;

    public static final int TILE_INDEX_5 = 5;
    public static final int TILE_INDEX_6 = 6;
    public static final int TILE_INDEX_7 = 7;

    public static final int TILE_INDEX_8 = 8;
    public static final int TILE_INDEX_9 = 9;
    public static final int TILE_INDEX_10 = 10;
    public static final int TILE_INDEX_11 = 11;

    public static final int TILE_INDEX_12 = 12;
    public static final int TILE_INDEX_13 = 13;
    public static final int TILE_INDEX_14 = 14;
    public static final int TILE_INDEX_15 = 15;

    public static final int TILE_INDEX_16 = 16;
    public static final int TILE_INDEX_17 = 17;
    public static final int TILE_INDEX_18 = 18;
    public static final int TILE_INDEX_19 = 19;

    public static final int TILE_INDEX_20 = 20;
    public static final int TILE_INDEX_21 = 21;
    public static final int TILE_INDEX_22 = 22;
    public static final int TILE_INDEX_23 = 23;

    public static final int TILE_INDEX_24 = 24;
    public static final int TILE_INDEX_25 = 25;
    public static final int TILE_INDEX_0 = 0;
    /**
     * -1 means no id has been set; bindComplete reapplies only positive ids.
     */
    protected int mDownFocusId = -1;
    protected int mUpFocusId = -1;

    public MetroTabPage(Context context, String jsonName) {
        // The named asset is parsed before the other constructor runs; a JSON that parses to null
        // throws IllegalStateException from resolveJsonData.
        this(context, resolveJsonData(context, jsonName));
    }

    public MetroTabPage(Context context, QTabInfo tabInfo) {
        super(context);
        this.tabInfo = tabInfo;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The tile view exists only after this call, so a subclass that binds views in onCreate
        // must call super first.
        createTileView();
    }

    /**
     * Builds the tile view; pages that lay out their tiles in their constructor call it there.
     */
    protected void createTileView() {
        // Guarded so that a tile view already built, or supplied through setTileView, is not
        // rebuilt when onCreate runs.
        if (tileView == null) {
            Context curContext = mContext;
            // A background name in the tab info takes priority over the subclass resource; it is
            // looked up as a drawable in getPackageName()'s package.
            if (tabInfo != null && !StringUtils.isEmpty(tabInfo.getBackground())) {
                backgroundResource = resolveDrawableId(tabInfo.getBackground());
            } else {
                backgroundResource = getBackgroundResource();
            }
            tileView = new TileView(mContext);
            QTileParameter info = new QTileParameter();
            // Must follow the backgroundResource assignment above, because getBgPadding measures
            // that drawable and caches the result for getBorderOffset.
            info.setBgPadding(getBgPadding(curContext));
            info.setHorizontalMargin(getHorizontalMargin());
            info.setMarginTop(getMarginTop());
            info.setMarginLeft(getMarginLeft());
            info.setTileHeight(getTileHeight());
            info.setTileWidth(getTileWidth());
            info.setVerticalMargin(getVerticalMargin());
            tileView.setTileParameter(info);
            tileView.setOnKeyEventListener(keyEventListener);
            tileView.setOnTileScaleListener((OnTileScaleListener) this);
            tileView.setOnTileScrollListener((OnTileScrollListener) this);
            tileView.setPackageName(getPackageName());
            tileView.setTabInfo(tabInfo);
        }
    }

    protected int getMarginTop() {
        return 0;
    }

    protected int getMarginLeft() {
        return 0;
    }

    private OnKeyEventListener keyEventListener = new OnKeyEventListener() {
        @Override
        public final boolean onKeyEvent(KeyEvent event) {
            // Key events from the tile view go to dispatchKeyEvent, which returns false unless a
            // subclass overrides it.
            return dispatchKeyEvent(event);
        }
    };

    public void unBindView(int index) {
        tileView.unbindView(index);
    }

    /**
     * bind the child view onto tile view
     */
    public void bindView(View view, int index) {
        bindView(view, index, true);
    }

    public void bindView(View view, int index, boolean focusScale) {
        // Defaults to focus scaling on and the page background resolved in createTileView.
        bindView(view, index, focusScale, backgroundResource);
    }

    public void bindView(View view, int index, boolean focusScale, int bgResId) {
        // Views that already have a background keep it; the page background only fills in missing
        // ones.
        setBackgroundResource(view, bgResId);
        setOnClickListener(view);
        tileView.bindView(view, index, focusScale);
    }

    /**
     * the view will be binded on the order <br>
     * manually bind child to TileView in the order of addition .
     */
    public void bindView(View... childs) {
        // Each child gets the page background and click listener before the tile view receives the
        // whole array.
        for (View child : childs) {
            setBackgroundResource(child, backgroundResource);
            setOnClickListener(child);
        }
        tileView.bindViews(childs);
    }

    public void addHeaderView(View headerv, FrameLayout.LayoutParams params) {
        tileView.addHeaderView(headerv, params);
    }

    public void addFooterView(View footerv, FrameLayout.LayoutParams params) {
        tileView.addFooterView(footerv, params);
    }

    /**
     * only execute this method in {@link #onCreate()}
     */
    public void setFocusScale(boolean focusScale) {
        tileView.setFocusScale(focusScale);
    }

    protected static QTabInfo resolveJsonData(Context context, String jsonFileName) {
        String json = QAssetsUtils.getDataFromAssets(context, jsonFileName);
        // A null parse result becomes an IllegalStateException naming the file, so callers never
        // receive a null QTabInfo.
        QTabInfo tabInfo = JSON.parseObject(json, QTabInfo.class);
        if (tabInfo == null) {
            throw new IllegalStateException("failed to analyze json " + jsonFileName + "!");
        }
        return tabInfo;
    }

    /**
     * @param view
     * @return view 属于 ViewGroup 的index
     */
    @Deprecated
    public int getIndex(View view) {
        return getMetroIndex(view);
    }

    /**
     * @param view
     * @return view 属于 ViewGroup 的index
     */
    public int getMetroIndex(View view) {
        return TileView.getTileIndex(view);
    }

    public void setNextFocusUpId(int nextUpId) {
        // Kept so that bindComplete can apply it again after the children are bound.
        this.mUpFocusId = nextUpId;
        tileView.setNextFocusUpId(nextUpId);
    }

    public void setNextFocusDownId(int nextDownId) {
        this.mDownFocusId = nextDownId;
        tileView.setNextFocusDownId(nextDownId);
    }

    public int getNextFocusIdFromUp(int upViewId) {
        return tileView.getNextFocusIdFromUp(upViewId);
    }

    public int getNextFocusIdFromDown(int downViewId) {
        return tileView.getNextFocusIdFromDown(downViewId);
    }

    public TileView getTileView() {
        return tileView;
    }

    public void setTileView(TileView tileView) {
        this.tileView = tileView;
    }

    protected void setBackgroundResource(View view, int resId) {
        // Only fills a missing background, so views styled in XML or code keep their own.
        if (view.getBackground() == null) {
            view.setBackgroundResource(resId);
        }
    }

    protected void setOnClickListener(View view) {
        view.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        // Repaints the tile view if it exists; before createTileView it does nothing.
        if (tileView != null) {
            tileView.invalidate();
        }
    }

    @Override
    public void onClick(View view) {
        // Subclasses receive the tile location as index, not the view id.
        int idx = TileView.getTileLocation(view);
        onClick(view, idx);
    }

    protected abstract void onClick(View view, int index);

    public boolean dispatchKeyEvent(KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * generate a focusable ImageView with the page background
     */
    protected ImageView generateImageView() {
        ImageView imageView = new ImageView(mContext);
        // Uses the page background as resolved in createTileView, so this should be called after
        // that.
        imageView.setBackgroundResource(backgroundResource);
        imageView.setFocusable(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setId(ViewUtils.generateViewId());
        return imageView;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Base handling runs first to record the state and possibly start a memory restore; the
        // tile view then receives the same state.
        super.onPageScrollStateChanged(state);
        tileView.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        tileView.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int selected) {
        tileView.onPageSelected(selected);
    }

    @Override
    public boolean isNeedTouchEvent(MotionEvent ev) {
        // The tile view decides touch interception here, replacing the base default of false.
        return tileView.isNeedTouchEvent(ev);
    }

    /**
     * @param indexFromTab
     *            the index which want to shift focus to up direction {@link #TILE_INDEX_1}
     */
    public void setIndexFromTabBarToUp(int indexFromTab) {
        this.indexFromTabBarToUp = indexFromTab;
    }

    /**
     * get the index which want to shift focus to upper direction , or {@link #TILE_INDEX_1}
     */
    public int getIndexFromTabBarToUp() {
        return indexFromTabBarToUp;
    }

    /**
     * get the time which tile scroll animation duration cost
     */
    public int getScrollerDuration() {
        return tileView.getScrollerDuration();
    }

    /**
     * set tile scroll animation duration
     * @param duration
     *            animation duration
     */
    public void setScrollerDuration(int duration) {
        tileView.setScrollerDuration(duration);
    }

    private int bgPadding;

    /**
     * Zero until getBgPadding(Context) runs in createTileView; after that it holds the nine-patch
     * border of the page background.
     */
    public final int getBorderOffset() {
        return bgPadding;
    }

    @Override
    public View getCurFocusChildView() {
        return tileView.getCurFocusChildView();
    }

    /**
     * -1 until createTileView resolves it from the tab info or from getBackgroundResource.
     */
    private int backgroundResource = -1;

    protected abstract int getBackgroundResource();

    protected abstract int getHorizontalMargin();

    protected abstract int getVerticalMargin();

    protected abstract int getTileWidth();

    protected abstract int getTileHeight();

    protected int getBgPadding(Context context) {
        // Assigns and returns in one step: the measured padding is cached in bgPadding and handed
        // back to createTileView.
        return bgPadding = super.getBgPadding(context, backgroundResource);
    }

    protected String getPackageName() {
        return mContext.getPackageName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the view built in onCreate and ignores inflater and container; null if onCreate
        // has not run.
        return tileView;
    }

    @Override
    public int getFocusRowOnScrollExit(int keyCode) {
        return tileView.getFocusRowOnScrollExit(keyCode);
    }

    @Override
    public void focusRowOnScrollEnter(int keyCode, int childId) {
        // The tile view picks the child to focus from the key code and child id; requestFocus
        // falls back to requestDefaultFocus when it returns null.
        View childView = tileView.findFocusViewOnScrollEnter(keyCode, childId);
        requestFocus(childView);
    }

    @Override
    public void clearFocus() {
        tileView.clearFocus();
    }

    @Override
    public void invalidate() {
        tileView.invalidate();
    }

    public View getChildByIndex(int index) {
        return tileView.getChildByIndex(index);
    }

    public int getChildIdByIndex(int index) {
        return tileView.getChildIdByIndex(index);
    }

    public View getDecorByIndex(int index) {
        return tileView.getDecorByIndex(index);
    }

    /**
     * @return the index of the view which want to get focus when turning page from the right-up
     */
    public int getIndexInRightUp() {
        return tileView.getIndexInRightUp();
    }

    /**
     * @return The index of the specified child of the tab page.
     */
    public int getIndexFromCurTabPage(View child) {
        return TileView.getTileIndex(child);
    }

    /**
     * @return 该元素是否在children 的左侧
     */
    @Override
    public boolean isLeftOfView(View curFoucsedView) {
        return tileView.isLeftOfView(curFoucsedView);
    }

    /**
     * @return 该元素是否在children 的右侧
     */
    @Override
    public boolean isRightOfView(View curFoucsedView) {
        return tileView.isRightOfView(curFoucsedView);
    }

    public QTabInfo getTabInfo() {
        return tabInfo;
    }

    @Override
    public boolean hasFocus() {
        return tileView.hasFocus();
    }

    @Override
    public void focusChild4TurnPageRTL() {
        // This turn focuses the child at index 0; a missing child leads to requestDefaultFocus.
        View cur = getChildByIndex(TILE_INDEX_0);
        requestFocus(cur);
    }

    @Override
    public void focusChild4TurnPageLTR() {
        // This turn focuses the child whose index the tile view reports through getIndexInRightUp.
        View cur = getChildByIndex(getIndexInRightUp());
        requestFocus(cur);
    }

    /**
     * reset scroll status . if it's touch mode, then doing nothing
     */
    public void resetScroll(boolean needInvalidate) {
        // In touch mode the scroll position is left unchanged.
        if (!tileView.isInTouchMode()) {
            tileView.resetScroll(needInvalidate);
        }
    }

    /**
     * get the content width of specified child position
     */
    public int getViewContentWidth(int childIndex) {
        return tileView.getTileBounds(childIndex).contentWidth;
    }

    /**
     * get the content height of specified child position
     */
    public int getViewContentHeight(int childIndex) {
        return tileView.getTileBounds(childIndex).contentHeight;
    }

    @Override
    public void onTabPageScrollExit() {
        // Forwards to the deprecated hook so subclasses that still override it keep receiving the
        // exit callback.
        onTabPageScrollToHidden();
    }

    /**
     * @deprecated use {@link #onTabPageScrollExit()} instead
     */
    @Deprecated
    public void onTabPageScrollToHidden() {
    }

    @Override
    public void onTileStartScroll() {
    }

    @Override
    public void onTileFinishScroll() {
    }

    @Override
    public void onTileScale(View focusedView, boolean hasFocus, float ratio) {
        QAnimationUtils.scale(focusedView, hasFocus, ratio, 50);
    }

    public QTileModel getTileMode(int index) {
        return tileView.getTileModel(index);
    }

    public float getScaleRate() {
        return tileView.getScaleRate();
    }

    public void setScaleRate(float scaleRate) {
        tileView.setScaleRate(scaleRate);
    }

    protected void bindComplete() {
        // Focus ids set before binding are applied again afterwards: e.g. an earlier
        // setNextFocusDownId(5) is reapplied here, while the -1 default is skipped.
        tileView.bindComplete();
        if (mUpFocusId > 0) {
            tileView.setNextFocusUpId(mUpFocusId);
        }
        if (mDownFocusId > 0) {
            tileView.setNextFocusDownId(mDownFocusId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // super cancels any pending trim; the tile view is resumed only when this tab is the
        // selected one.
        if (isThisTabShowing()) {
            tileView.onResume();
        }
    }

    public int getDefaultFocusIndex() {
        return tileView.getDefaultFocusIndex();
    }

    @Override
    public boolean isDefaultTab() {
        return tileView.isDefaultTab();
    }

    private int resolveDrawableId(String fileName) {
        int resId = 0;
        try {
            // getIdentifier returns 0 for a missing resource, so resId is 0 in that case as well
            // as when the lookup throws.
            resId = mContext.getResources().getIdentifier(fileName, "drawable", getPackageName());
        } catch (Resources.NotFoundException e) {
            LogUtils.w("EPG/MetroUI/MetroTabPage", fileName + " is not found !");
        }
        return resId;
    }
}
