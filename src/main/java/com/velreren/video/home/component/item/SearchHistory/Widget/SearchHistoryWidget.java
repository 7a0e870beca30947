/*
 * Concrete widget with one long-history item and two search-history items, created once and shown
 * in one of two layouts: HISTORY_SEARCH shows the two search items, LONG_HISTORY_SEARCH stacks the
 * long item above them. It fills the base class's hooks for creating, tagging, linking, adding and
 * focusing the items, and offers setters that hand data to each item, re-fitting search items to
 * the current height and width. Other view types create the items but add none of them.
 */
package com.velreren.video.home.component.item.SearchHistory.Widget;

import android.content.Context;
import android.view.View;

import com.velreren.video.cloudui.CloudView;
import com.velreren.video.home.component.item.SearchHistory.View.LongHistoryData;
import com.velreren.video.home.component.item.SearchHistory.View.LongHistoryView;
import com.velreren.video.home.component.item.SearchHistory.View.SearchHistoryData;
import com.velreren.video.home.component.item.SearchHistory.View.SearchHistoryView;
import com.velreren.video.utils.LogUtils;

public class SearchHistoryWidget extends SearchHistoryBaseWidget
{
    /**
     * Null until the first setViewType builds them, which is why the public setters check for
     * null.
     */
    private LongHistoryView longHistoryView;
    private SearchHistoryView firstSearchHistoryView;
    private SearchHistoryView secondSearchHistoryView;

    public SearchHistoryWidget(Context context)
    {       
        super(context);
    }

    /**
     * Data set before the first setViewType is logged and dropped, not kept for later.
     */
    public void setLongHistoryContent(LongHistoryData data) 
    {
        if(longHistoryView == null) 
        {
            LogUtils.e(LOG_TAG, "setFirstLongHistoryContent --- mFirstLongHistoryItem is null");
            return;
        } 
        longHistoryView.setData(data);
    }
    
    public void setFirstSearchHistoryViewContent(SearchHistoryData data)
    {
        LogUtils.d(LOG_TAG, "setFirstSearchHistoryItemContent ");
        if (firstSearchHistoryView == null)
        {
            LogUtils.e(LOG_TAG, "setFirstSearchHistoryItemContent --- Component is null---return.");
            return;
        }
        firstSearchHistoryView.setData(data);
        // Re-fits title and icon to the current type, item height and width after new data.
        firstSearchHistoryView.adjustTitleViewPlaceAndIconSize(mViewType, mSearchHistoryItemHeight, mWidth);
    }
    
    public void setSecondSearchHistoryViewContent(SearchHistoryData data)
    {
        if (secondSearchHistoryView == null)
        {
            LogUtils.e(LOG_TAG, "setSecondSearchHistoryItemContent --- mSecondSearchHistoryItem is null---return.");
            return;
        }
        secondSearchHistoryView.setData(data);
        secondSearchHistoryView.adjustTitleViewPlaceAndIconSize(mViewType, mSearchHistoryItemHeight, mWidth);
    }

    @Override
    protected void createViews() 
    {
        longHistoryView = createLongHistoryView();
        // The long item and first search item get the no-shadow background, the second gets
        // mBgDrawable; both must be set before this first build.
        firstSearchHistoryView = createSearchHistoryView(mNoShadowBgDrawable);
        secondSearchHistoryView = createSearchHistoryView(mBgDrawable);
    }

    @Override
    protected void setViewTags()
    {
        // Autoboxed to Integer, the type ItemClickForwarder casts back; SECOND_LONG_HISTORY_TAG is
        // not used in this layout.
        longHistoryView.setTag(FIRST_LONG_HISTORY_TAG);
        firstSearchHistoryView.setTag(FIRST_SEARCH_HISTORY_ITEM_TAG);
        secondSearchHistoryView.setTag(SECOND_SEARCH_HISTORY_ITEM_TAG);

    }

    @Override
    protected void resetFocus()
    {
        resetFocusForView(longHistoryView);
        resetFocusForView(firstSearchHistoryView);
        resetFocusForView(secondSearchHistoryView);
    }

    /**
     * The top item gets a zero margin, each later one its negative margin so it overlaps the item
     * above; setFocus then chains them so down and up move one item at a time. Other types leave
     * params and links untouched.
     */
    @Override
    protected void setViewsPlaceAndFocus()
    {
        LayoutParams params1 = (LayoutParams)longHistoryView.getLayoutParams();
        LayoutParams params2 = (LayoutParams)firstSearchHistoryView.getLayoutParams();
        LayoutParams params3 = (LayoutParams)secondSearchHistoryView.getLayoutParams();

        switch (mViewType)
        {

        case (HISTORY_SEARCH):
            params2.setMargins(0, 0, 0, 0);
            params3.setMargins(0, mMarginSearchHistory, 0, 0);
            setFocus(firstSearchHistoryView, secondSearchHistoryView);
            break;
            
        case (LONG_HISTORY_SEARCH):
            params1.setMargins(0, 0, 0, 0);
            params2.setMargins(0, mMarginLongHistroy, 0, 0);
            params3.setMargins(0, mMarginSearchHistory, 0, 0);
            setFocus(longHistoryView, firstSearchHistoryView);
            setFocus(firstSearchHistoryView, secondSearchHistoryView);            
            break;
            
        default:
            break;
        }
    }

    /**
     * Adds only the items of the current type, top to bottom, and makes the top item the recorded
     * focus, so after each refresh focus re-enters at the top unless requestFocusAgain moves it.
     */
    @Override
    protected void addViews() 
    {
        LogUtils.i(LOG_TAG, "addViews ..mViewType = " + mViewType);
        switch (mViewType)
        {
        case (HISTORY_SEARCH) :
            addView(firstSearchHistoryView);
            addView(secondSearchHistoryView);
            mFocusView = firstSearchHistoryView;
            break;
        case (LONG_HISTORY_SEARCH) :
            addView(longHistoryView);
            addView(firstSearchHistoryView);
            addView(secondSearchHistoryView);
            mFocusView = longHistoryView;
            break;
        default:
            break;
        }
    }

    @Override
    protected void registerListeners()
    {
        registerListenerForView(longHistoryView);
        registerListenerForView(firstSearchHistoryView);
        registerListenerForView(secondSearchHistoryView);
    }

    /**
     * Only the top item gets the outside up id; the rest were linked to their upper neighbour by
     * setFocus.
     */
    @Override
    protected void setNextFocusUpIdForFirtCardItem()
    {
        LogUtils.i(LOG_TAG, "setNextFocusUpIdForFirtCardItem -- mNextFocusUpId = " + mNextFocusUpId + "--mViewType=" + mViewType);
        switch (mViewType)
        {
        case (HISTORY_SEARCH) :            
            if (firstSearchHistoryView!= null){
                firstSearchHistoryView.setNextFocusUpId(mNextFocusUpId);
            }            
            break;
        case (LONG_HISTORY_SEARCH) :
            if (longHistoryView != null){
                longHistoryView.setNextFocusUpId(mNextFocusUpId);
            }
            break;
        default:
            break;
        }
    }

    @Override
    protected void requestFocusAgain()
    {
        LogUtils.i(LOG_TAG, "requestFocusAgain --mFoucTag = " + mFoucTag + " ;mViewType = " + mViewType);
        // Does nothing when no tag is pending and the widget itself is not focused. Otherwise
        // focuses the item named by mFoucTag, falling back to the top item for any other tag, such
        // as NO_TAG while the widget is focused, then clears the tag.
        if (mFoucTag == NO_TAG && !isFocused())
        {
            mFoucTag = NO_TAG;
        }
        else
        {
            switch (mViewType)
            {
            case (HISTORY_SEARCH) :
                // Example: tag 13 focuses the second item; 12 or anything else focuses the first.
                if (mFoucTag == SECOND_SEARCH_HISTORY_ITEM_TAG)
                {
                    if (secondSearchHistoryView != null){
                        secondSearchHistoryView.requestFocus();
                    }
                }
                else
                {
                    if (firstSearchHistoryView != null){
                        firstSearchHistoryView.requestFocus();
                    }
                }
                break;
            case (LONG_HISTORY_SEARCH) :                
                // FIRST_LONG_HISTORY_TAG and any unmatched tag both land on the long item.
                if (mFoucTag == FIRST_SEARCH_HISTORY_ITEM_TAG)
                {
                    if (firstSearchHistoryView != null){
                        firstSearchHistoryView.requestFocus();
                    }
                }
                else if (mFoucTag == SECOND_SEARCH_HISTORY_ITEM_TAG)
                {
                    if (secondSearchHistoryView != null){
                        secondSearchHistoryView.requestFocus();
                    }
                }
                else
                {
                    if (longHistoryView != null){
                        longHistoryView.requestFocus();
                    }
                }
                break;
            default:
                break;
            }

            mFoucTag = NO_TAG;
        }
    }

    /**
     * Runs on refreshes after the first: only heights change, widths set at creation stay, and
     * search items re-fit to the new height.
     */
    @Override
    protected void adjustSize()
    {
        LayoutParams long_history_params = (LayoutParams)longHistoryView.getLayoutParams();
        LayoutParams first_history_search_item_params = (LayoutParams)firstSearchHistoryView.getLayoutParams();
        LayoutParams second_history_search_item_params = (LayoutParams)secondSearchHistoryView.getLayoutParams();

        long_history_params.height = mLongHistoryItemHeight;
        first_history_search_item_params.height = mSearchHistoryItemHeight;
        second_history_search_item_params.height = mSearchHistoryItemHeight;

        firstSearchHistoryView.adjustTitleViewPlaceAndIconSize(mViewType, mSearchHistoryItemHeight, mWidth);
        secondSearchHistoryView.adjustTitleViewPlaceAndIconSize(mViewType, mSearchHistoryItemHeight, mWidth);
    }

    /**
     * Null-safe, so it may be called before the items exist.
     */
    public void setNormalTitleColor()
    {
        if (longHistoryView != null){
            longHistoryView.setNormalTitleColor();
        }   
        if (firstSearchHistoryView != null){
            firstSearchHistoryView.setNormalTitleColor();
        }     
        if (secondSearchHistoryView != null){
            secondSearchHistoryView.setNormalTitleColor();
        }
    }
    
    /**
     * Any type other than LONG_HISTORY_SEARCH gives the first search item; before the items are
     * built this is null.
     */
    @Override
    protected View getDefaultFocusedView()
    {
        CloudView view = null;
        switch (mViewType)
        {
        case (HISTORY_SEARCH) :            
            view = firstSearchHistoryView;           
            break;
        case (LONG_HISTORY_SEARCH) :
            view = longHistoryView;
            break;
        default:
            view = firstSearchHistoryView;
            break;
        }
        
        return view;
    }
    
    /**
     * Each item refreshes its own background; items not yet created are skipped.
     */
    @Override
    public void refreshBG()
    {
        if (longHistoryView != null)
        {
            longHistoryView.refreshBG();
        }
        
        if (firstSearchHistoryView != null)
        {
            firstSearchHistoryView.refreshBG();
        }
        
        if (secondSearchHistoryView != null)
        {
            secondSearchHistoryView.refreshBG();
        }
    }
}
