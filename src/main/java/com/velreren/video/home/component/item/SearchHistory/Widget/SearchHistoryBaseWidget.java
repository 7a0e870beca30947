/*
 * Base for a vertical LinearLayout that stacks search-history item views and treats them as one
 * focus target. setViewType stores the layout type and size and runs refreshUI, which computes
 * item heights, lets the subclass create the views once (later only resizing them), relinks their
 * up/down focus, re-adds them and restores focus. Outside focus search sees only the widget;
 * entering focus is redirected to mFocusView, which the focus forwarder keeps on the last focused
 * item, and center or enter clicks that item. Items overlap through negative top margins, and the
 * focused child is drawn last so it sits on top.
 */
package com.velreren.video.home.component.item.SearchHistory.Widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velreren.video.cloudui.CloudUtils;
import com.velreren.video.home.component.item.SearchHistory.View.LongHistoryView;
import com.velreren.video.home.component.item.SearchHistory.View.SearchHistoryView;
import com.velreren.video.home.component.item.widget.ItemFocusListenerHost;
import com.velreren.video.ui.album4.utils.AppContextProvider;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class SearchHistoryBaseWidget extends LinearLayout implements ItemFocusListenerHost
{
    /**
     * Item tags set on the item views; ItemClickForwarder reports them to onItemClick, and
     * setFoucTag uses them to pick the item requestFocusAgain focuses.
     */
    public static final int FIRST_LONG_HISTORY_TAG = 10;
    public static final int SECOND_LONG_HISTORY_TAG = 11;
    public static final int FIRST_SEARCH_HISTORY_ITEM_TAG = 12;
    public static final int SECOND_SEARCH_HISTORY_ITEM_TAG = 13;
    
    /**
     * Equals View.NO_ID, so it serves both as "no explicit neighbour" for next-focus ids and as
     * "no pending tag".
     */
    public static final int NO_TAG = -1;
    
    /**
     * Layout types for mViewType; calcItemHeights derives item heights from them, and subclasses
     * switch on them to decide which items to show.
     */
    public static final int LONG_LONG_HISTORY = 1;
    public static final int LONG_HISTORY = 2;
    public static final int ONLY_HISTORY = 3;
    public static final int HISTORY_SEARCH = 4;
    public static final int LONG_HISTORY_SEARCH = 5;
    public static final int ONLY_SEARCH = 6;
    
    /**
     * Pixel dimensions loaded once per class; initView subtracts them from mNineBorderMargin, so
     * they set how much of each item's border stays uncovered when items overlap.
     */
    protected static final int SEARCH_HISTORY_VISIBLE_MARGIN = AppContextProvider.getDimen(2131428339);
    protected static final int LONG_HISTORY_VISIBLE_MARGIN = AppContextProvider.getDimen(2131428337);

    /**
     * Last focused item: the target when focus enters the widget and when center or enter is
     * pressed.
     */
    protected View mFocusView;
    /**
     * Zero matches no type constant, so until setViewType runs, calcItemHeights leaves both
     * heights at 0.
     */
    protected int mViewType = 0;
    protected int mHeight = 0;
    protected int mWidth = 0;
    protected int mNineBorderMargin = 0;
    
    /**
     * Kept so refreshUI can reapply it to the top item after resetFocus clears every item's links.
     */
    protected int mNextFocusUpId = NO_TAG;
    /**
     * Tag of the item to focus on the next requestFocusAgain, which resets it to NO_TAG.
     */
    protected int mFoucTag = NO_TAG;

    protected int mLongHistoryItemHeight = 0;
    protected int mSearchHistoryItemHeight = 0;
    
    protected Drawable mBgDrawable;
    protected Drawable mNoShadowBgDrawable;
    
    protected Context mContext;
    protected String LOG_TAG = "SearchHistoryBaseWidget";
    /**
     * Views are built once; every later refresh only resizes them through adjustSize.
     */
    private boolean needCreateViews = true;
    
    /**
     * Negative top margins, computed in initView, that pull each item up over the one above.
     */
    protected int mMarginLongHistroy = 0;
    protected int mMarginSearchHistory = 0;
    
    /**
     * Each forwarder holds this widget and reads its package-private fields, so one instance of
     * each serves every item.
     */
    private View.OnFocusChangeListener focusChangeHandler = new ItemFocusForwarder(this);
    private final View.OnClickListener clickHandler = new ItemClickForwarder(this);
    OnItemFocusChangeListener itemFocusChangeListener;
    OnItemClickListener itemClickListener;
    
    public SearchHistoryBaseWidget(Context context)
    {       
        super(context);
        initView(context);

    }
    
    private void initView(Context context)
    {
        // Needed for getChildDrawingOrder to be consulted; unclipped children may draw outside
        // their own bounds where items overlap.
        setChildrenDrawingOrderEnabled(true);
        setClipChildren(false);
        mContext = context;
        LOG_TAG = "item/SearchHistory" + getClass().getSimpleName() + "@" + Integer.toHexString(hashCode());
        setOrientation(VERTICAL);   
        
        // Twice the value CloudUtils.calcNinePatchBorder returns for that drawable;
        // calcItemHeights adds it back to mHeight when sizing items.
        mNineBorderMargin = 2*CloudUtils.calcNinePatchBorder(AppContextProvider.getDrawable(2130837637));
        LogUtils.i(LOG_TAG, "buildUI --- mNineBorderMargin = ", mNineBorderMargin);
        
        // Example: with mNineBorderMargin 20 and a visible margin of 4 this gives -16, so an item
        // is placed 16 px up over the one above.
        mMarginLongHistroy = -(mNineBorderMargin - LONG_HISTORY_VISIBLE_MARGIN);
        mMarginSearchHistory = -(mNineBorderMargin - SEARCH_HISTORY_VISIBLE_MARGIN);
    }
    
    public int getViewType()
    {
        return mViewType;
    }
    
    /**
     * Sets the layout and rebuilds at once; mWidth is also the width given to item views when they
     * are first created.
     */
    public void setViewType(int viewType, int height, int width)
    {
        mViewType = viewType;
        mHeight = height;
        mWidth = width;
        refreshWithFocus();
    }
    
    private void refreshWithFocus()
    {
        refreshUI();
        // Because addFocusables offers only the widget, FOCUS_AFTER_DESCENDANTS makes requestFocus
        // try onRequestFocusInDescendants first and focus the widget itself only when that returns
        // false.
        setFocusable(true);
        setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
    }
    
    /**
     * Order matters: views must exist before their links are reset, old links are cleared before
     * new ones are set, children are removed before addViews because a view that still has a
     * parent cannot be added again, the top item's up id is reapplied after the reset, and focus
     * is requested last, once the views are attached.
     */
    public void refreshUI()
    {
        LogUtils.i(LOG_TAG, "refreshUI()");
        
        buildViews();
        resetFocus();
        removeAllViews();
        setViewsPlaceAndFocus();
        addViews();      
        setNextFocusUpIdForFirtCardItem();
        requestFocusAgain();
    }
    
    /**
     * Makes the next focus entry land on the subclass's default item instead of the last focused
     * one.
     */
    public void resetFocusRecord()
    {
        mFocusView = getDefaultFocusedView();
    }
    
    @Override
    public void setNextFocusUpId(int nextFocusUpId)
    {
        LogUtils.i(LOG_TAG, "setNextFocusUpId -- setNextFocusUpId = " + nextFocusUpId);
        mNextFocusUpId = nextFocusUpId;
        setNextFocusUpIdForFirtCardItem();
    }
    
    /**
     * Only read when item views are first created, so it has to be set before the first
     * setViewType to reach them.
     */
    public void setBgDrawable(Drawable drawable)
    {
        mBgDrawable = drawable;
    }
    
    public void setNoShadowBgDrawable(Drawable drawable)
    {
        mNoShadowBgDrawable = drawable;
    }
    
    /**
     * Consumed by the next requestFocusAgain, normally during the refresh triggered by
     * setViewType.
     */
    public void setFoucTag(int tag)
    {
        mFoucTag = tag;
    }
                    
	/**
	 * Heights are recomputed on every refresh; the first refresh creates the views, tags them and
	 * attaches the forwarders, later ones just apply the new heights.
	 */
	private void buildViews()
    {
        calcItemHeights();
        
        if (needCreateViews)
        {
            createViews();
            setViewTags();
            registerListeners();
            needCreateViews = false;
        }
        else
        {
            adjustSize();
        }       
    }
	
	protected abstract void createViews();
    
	protected abstract void resetFocus();
    
	/**
	 * Setting -1 (View.NO_ID) drops explicit up/down links so only those set afterwards apply.
	 */
	protected void resetFocusForView(View view)
	{
	    if (view != null){
	        view.setNextFocusDownId(NO_TAG);
            view.setNextFocusUpId(NO_TAG);
	    }
	}
	
	protected abstract void setViewsPlaceAndFocus();
    
	protected abstract void addViews();
	
	protected abstract void registerListeners();
	
	/**
	 * Both shared forwarders are attached; null views are skipped.
	 */
	protected void registerListenerForView(View view)
	{
	    if (view != null){
            view.setOnFocusChangeListener(focusChangeHandler);
            view.setOnClickListener(this.clickHandler);
        }
	}
	
	protected abstract void setViewTags();
	
	protected abstract void setNextFocusUpIdForFirtCardItem();
    
	protected abstract void requestFocusAgain();
	
	protected abstract void adjustSize();
	
	/**
	 * Must run after calcItemHeights, which buildViews ensures; the generated id is needed because
	 * setFocus links items by id.
	 */
	protected LongHistoryView createLongHistoryView()
	{
        LongHistoryView view = new LongHistoryView(mContext);
        view.setId(ViewUtils.generateViewId());
        view.setBackgroundDrawable(mNoShadowBgDrawable);
        
        LayoutParams params_item = new LayoutParams(mWidth, mLongHistoryItemHeight);
        view.setLayoutParams(params_item);
        
        return view;
    }
	
	/**
	 * Like createLongHistoryView, but with the caller's background and the search item height.
	 */
	protected SearchHistoryView createSearchHistoryView(Drawable drawable)
    {
        SearchHistoryView view = new SearchHistoryView(mContext);
        view.setId(ViewUtils.generateViewId());
        view.setBackgroundDrawable(drawable);

        LayoutParams params_item = new LayoutParams(mWidth, mSearchHistoryItemHeight);
        view.setLayoutParams(params_item);

        return view;
    }

	/**
	 * With both views, links them both ways by id; with only one, points that view's open side at
	 * itself so pressing that direction keeps focus on it. Two nulls do nothing.
	 */
	protected void setFocus(View preView, View nextView)
	{
	    if (preView != null && nextView != null)
        {
            preView.setNextFocusDownId(nextView.getId());
            nextView.setNextFocusUpId(preView.getId());
        }
        else if (preView == null && nextView != null)
        {
            nextView.setNextFocusUpId(nextView.getId());
        }
        else if(preView != null && nextView == null)
        {
            preView.setNextFocusDownId(preView.getId());
        }
	}

	/**
	 * Heights are chosen so the stacked items, after their negative margins, add up to mHeight;
	 * integer division can leave the total a pixel or two short.
	 */
	private void calcItemHeights()
    {
        if (mHeight <= 0)
        {
            LogUtils.e(LOG_TAG, "calcHeight -- mHeight<=0--return. mHeight = " + mHeight);
        }
        
        // Reset first so a type without a long item, or an unknown type, leaves that height 0.
        mLongHistoryItemHeight = 0;
        mSearchHistoryItemHeight = 0;
        
        switch (mViewType)
        {
        case (LONG_LONG_HISTORY):
            // Three items with two overlaps of (border - visible margin): 3h - 2(border - visible)
            // = mHeight.
            mLongHistoryItemHeight = (mHeight+2*mNineBorderMargin-2*LONG_HISTORY_VISIBLE_MARGIN)/3;
            mSearchHistoryItemHeight = mLongHistoryItemHeight;
            break;
        case (LONG_HISTORY):
            //	mHeight为图标需要框的高度，需要加上四条阴影带来的高度
            mLongHistoryItemHeight = (mHeight+2*mNineBorderMargin-LONG_HISTORY_VISIBLE_MARGIN)/3;
            // The two heights sum to mHeight + border - visible margin, exactly one overlap, so
            // the pair fills mHeight with the long item taking about a third.
            mSearchHistoryItemHeight = (2*mHeight+mNineBorderMargin-2*LONG_HISTORY_VISIBLE_MARGIN)/3;
            break;
            
        case (ONLY_HISTORY):
            mSearchHistoryItemHeight = mHeight;
            break;
            
        case (HISTORY_SEARCH):
            // Two items, one overlap. Example: mHeight 300, border 20, visible 6 gives (300 + 14)
            // / 2 = 157, and 2 x 157 - 14 = 300.
            mSearchHistoryItemHeight = (mHeight + mNineBorderMargin - SEARCH_HISTORY_VISIBLE_MARGIN)/2;
            break;
            
        case (LONG_HISTORY_SEARCH):
            // Three items, two different overlaps. Example: mHeight 300, border 20, search visible
            // 6, long visible 4 gives (300 + 40 - 10) / 3 = 110, and 3 x 110 - 14 - 16 = 300.
            mLongHistoryItemHeight = (mHeight + 2*mNineBorderMargin - SEARCH_HISTORY_VISIBLE_MARGIN
                                      - LONG_HISTORY_VISIBLE_MARGIN)/3;
            mSearchHistoryItemHeight = mLongHistoryItemHeight;
            break;
        default:
            break;
        }
    }
    
    /**
     * Ignores direction and mode and offers only the widget, so focus search from outside never
     * lands on an item directly; entering goes through requestFocus and
     * onRequestFocusInDescendants.
     */
    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode)
    {
        views.add(this);
    }
    
    /**
     * Returning false with no recorded item lets FOCUS_AFTER_DESCENDANTS give focus to the widget
     * itself.
     */
    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect)
    {
        if (mFocusView != null)
        {
            mFocusView.requestFocus(direction, previouslyFocusedRect);
            return true;
        }
        else
        {
            return false;
        }
    }
    
    /**
     * Widget-level listeners that ItemFocusForwarder tells about every item focus change;
     * additions and removals lock the list, and duplicates are not added.
     */
    final List<View.OnFocusChangeListener> focusChangeListeners = new ArrayList<View.OnFocusChangeListener>();
	@Override
    public void registerFocusChangeListener(View.OnFocusChangeListener listener)
    {
        if (listener != null)
        {
            synchronized (focusChangeListeners)
            {
                if (!focusChangeListeners.contains(listener))
                {
                    focusChangeListeners.add(listener);
                }
            }
        }
    }

    @Override
    public void unregisterFocusChangeListener(View.OnFocusChangeListener listener)
    {
        if (listener != null)
        {
            synchronized (focusChangeListeners)
            {
                focusChangeListeners.remove(listener);
            }
        }
    }
    
    /**
     * Only the press of center or enter is consumed, and only while an item is recorded: it clicks
     * mFocusView, which reaches itemClickListener through ItemClickForwarder. Releases and all
     * other keys take the default path.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        boolean hasEventHandled = false;
        int keyCode = event.getKeyCode();

        if ((keyCode != KeyEvent.KEYCODE_DPAD_CENTER && event.getKeyCode() != KeyEvent.KEYCODE_ENTER)
                || event.getAction() != KeyEvent.ACTION_DOWN 
                || mFocusView == null)
        {
            hasEventHandled = super.dispatchKeyEvent(event);
        }
        else
        {
            mFocusView.performClick();
            LogUtils.d(LOG_TAG, "mFocusView!=null---ACTION_DOWN");
            hasEventHandled = true;
        }
        return hasEventHandled;
    }
    
    public abstract void refreshBG();
    
    protected abstract View getDefaultFocusedView();

    public void setOnItemFocusChangeListener(OnItemFocusChangeListener listener)
	{
	    itemFocusChangeListener = listener;
	}
    
    public void setOnItemClickListener(OnItemClickListener listener)
	{
	    itemClickListener = listener;
	}
    
    /**
     * Overridden to only redraw: the default moves the child to the end of the child list, which
     * would reorder the vertical layout; getChildDrawingOrder raises the focused item instead.
     */
    @Override
    public void bringChildToFront(View child)
    {
        invalidate();
    }
    
    /**
     * When an item, not the widget, has focus, it is drawn last. Example: 3 children, focused one
     * at index 0: slots 0, 1, 2 map to children 1, 2, 0.
     */
    @Override
    protected int getChildDrawingOrder(int childCount, int index)
    {
        if (hasFocus() && !isFocused())
        {
            int focus = indexOfChild(getFocusedChild());
            // put the focused item last
            if (index == childCount - 1)
            {
                index = focus;
            } 
            else if (index >= focus)
            {
                index++;
            }
        }
        return index;
    }
}
