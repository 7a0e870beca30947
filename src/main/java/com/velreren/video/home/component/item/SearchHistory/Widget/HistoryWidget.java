/*
 * Stacks long-history cards above a search-history row, and mViewType chooses which ones appear:
 * type 1 shows two cards and the row, type 2 shows one card and the row, and type 3 shows only the
 * row. The overridden hooks read shared superclass fields (view type, heights, width, margins,
 * focus tag, next-focus-up id) to create, tag, attach, size and link focus between the three
 * children. createViews must run before the hooks that read layout params or set tags, because
 * those use every child without a null check. The public setters push data into one child and
 * refuse view types where that child is not attached.
 */
package com.velreren.video.home.component.item.SearchHistory.Widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.velreren.video.home.component.item.SearchHistory.View.LongHistoryData;
import com.velreren.video.home.component.item.SearchHistory.View.LongHistoryView;
import com.velreren.video.home.component.item.SearchHistory.View.SearchHistoryData;
import com.velreren.video.home.component.item.SearchHistory.View.SearchHistoryView;
import com.velreren.video.utils.LogUtils;

public class HistoryWidget extends SearchHistoryBaseWidget {
    private LongHistoryView firstLongHistoryView;
    private LongHistoryView secondLongHistoryView;
    private SearchHistoryView searchHistoryView;

    public HistoryWidget(Context context) {
        super(context);
    }

    /**
     * Refused with an error log only for view type 3, where the first card is not attached. Every
     * other type, including unrecognised ones, forwards the data to the card.
     */
    public void setFirstLongHistoryContent(LongHistoryData data) {
        if (this.firstLongHistoryView == null) {
            LogUtils.e("HistoryWidget", "setFirstLongHistoryContent --- mFirstLongHistoryItem is null");
        } else if (3 == this.mViewType) {
            LogUtils.e("HistoryWidget", "setFirstLongHistoryContent --- current ViewType do not support this method, mViewType =", Integer.valueOf(this.mViewType));
        } else {
            this.firstLongHistoryView.setData(data);
        }
    }

    /**
     * Only view type 1 attaches the second card, so every other type is refused with a log.
     */
    public void setSecondLongHistoryContent(LongHistoryData data) {
        if (this.secondLongHistoryView == null) {
            LogUtils.e("HistoryWidget", "setSecondLongHistoryContent --- mSecondLongHistoryItem is null");
        } else if (1 != this.mViewType) {
            LogUtils.e("HistoryWidget", "setSecondLongHistoryContent --- current ViewType do not support this method, mViewType =", Integer.valueOf(this.mViewType));
        } else {
            this.secondLongHistoryView.setData(data);
        }
    }

    /**
     * After new data is set, the row's title position and icon size are recomputed from the
     * current view type, row height and width.
     */
    public void setSearchHistoryViewContent(SearchHistoryData data) {
        LogUtils.d("HistoryWidget", "setFirstSearchHistoryItemContent ");
        if (this.searchHistoryView == null) {
            LogUtils.e("HistoryWidget", "setFirstSearchHistoryItemContent --- Component is null---return.");
            return;
        }
        this.searchHistoryView.setData(data);
        this.searchHistoryView.adjustTitleViewPlaceAndIconSize(this.mViewType, this.mSearchHistoryItemHeight, this.mWidth);
    }

    @Override
    protected void createViews() {
        // All three children are created whatever the view type. addViews decides which ones are
        // attached, while setViewTags, resetFocus, registerListeners and adjustSize still act on
        // all three.
        this.firstLongHistoryView = createLongHistoryView();
        this.secondLongHistoryView = createLongHistoryView();
        this.searchHistoryView = createSearchHistoryView(this.mBgDrawable);
    }

    // tags 10/11/12 identify the child that held focus (see requestFocusAgain)
    @Override
    protected void setViewTags() {
        this.firstLongHistoryView.setTag(Integer.valueOf(10));
        this.secondLongHistoryView.setTag(Integer.valueOf(11));
        this.searchHistoryView.setTag(Integer.valueOf(12));
    }

    @Override
    protected void resetFocus() {
        // Applied to all three children, including any that the view type leaves detached.
        resetFocusForView(this.firstLongHistoryView);
        resetFocusForView(this.secondLongHistoryView);
        resetFocusForView(this.searchHistoryView);
    }

    @Override
    protected void setViewsPlaceAndFocus() {
        LinearLayout.LayoutParams fisrtLongBgParams = (LinearLayout.LayoutParams) this.firstLongHistoryView.getLayoutParams();
        LinearLayout.LayoutParams secondLongParams = (LinearLayout.LayoutParams) this.secondLongHistoryView.getLayoutParams();
        LinearLayout.LayoutParams searchParams = (LinearLayout.LayoutParams) this.searchHistoryView.getLayoutParams();
        switch (this.mViewType) {
            // In type 1 the first card sits flush, and the second card and the row are each pushed
            // down by mMarginLongHistroy. setFocus is called on each adjacent pair, from the top
            // down.
            case 1:
                fisrtLongBgParams.setMargins(0, 0, 0, 0);
                secondLongParams.setMargins(0, this.mMarginLongHistroy, 0, 0);
                searchParams.setMargins(0, this.mMarginLongHistroy, 0, 0);
                setFocus(this.firstLongHistoryView, this.secondLongHistoryView);
                setFocus(this.secondLongHistoryView, this.searchHistoryView);
                return;
            // Type 2 does the same without the second card, so the first card is paired directly
            // with the row.
            case 2:
                fisrtLongBgParams.setMargins(0, 0, 0, 0);
                searchParams.setMargins(0, this.mMarginLongHistroy, 0, 0);
                setFocus(this.firstLongHistoryView, this.searchHistoryView);
                return;
            // Type 3 has a single child, so only its margins are reset and no focus pairing is
            // made.
            case 3:
                searchParams.setMargins(0, 0, 0, 0);
                return;
            // Unrecognised view types change neither margins nor focus.
            default:
                return;
        }
    }

    @Override
    protected void addViews() {
        // Children are attached in display order and mFocusView is set to the first one. An
        // unrecognised view type attaches nothing and leaves mFocusView as it was.
        switch (this.mViewType) {
            case 1:
                addView(this.firstLongHistoryView);
                addView(this.secondLongHistoryView);
                addView(this.searchHistoryView);
                this.mFocusView = this.firstLongHistoryView;
                return;
            case 2:
                addView(this.firstLongHistoryView);
                addView(this.searchHistoryView);
                this.mFocusView = this.firstLongHistoryView;
                return;
            case 3:
                addView(this.searchHistoryView);
                this.mFocusView = this.searchHistoryView;
                return;
            default:
                return;
        }
    }

    @Override
    protected void registerListeners() {
        registerListenerForView(this.firstLongHistoryView);
        registerListenerForView(this.secondLongHistoryView);
        registerListenerForView(this.searchHistoryView);
    }

    @Override
    protected void setNextFocusUpIdForFirtCardItem() {
        LogUtils.i("HistoryWidget", "setNextFocusUpIdForFirtCardItem -- mNextFocusUpId = " + this.mNextFocusUpId + "--mViewType=" + this.mViewType);
        // Only the first attached child gets mNextFocusUpId, which sets where focus goes when
        // moving up out of the widget. Unrecognised types set nothing.
        switch (this.mViewType) {
            case 1:
            case 2:
                if (this.firstLongHistoryView != null) {
                    this.firstLongHistoryView.setNextFocusUpId(this.mNextFocusUpId);
                    return;
                }
                return;
            case 3:
                if (this.searchHistoryView != null) {
                    this.searchHistoryView.setNextFocusUpId(this.mNextFocusUpId);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void requestFocusAgain() {
        LogUtils.i("HistoryWidget", "requestFocusAgain --mFoucTag = " + this.mFoucTag + " ;mViewType = " + this.mViewType);
        // Focus is restored only if a tag was saved (not -1) or the widget itself holds focus. In
        // type 1, tag 12 picks the row, 11 picks the second card and any other tag picks the first
        // card. Type 2 maps 12 to the row and every other tag to the first card, and type 3 always
        // picks the row. A null target means no focus request is made.
        if (-1 != this.mFoucTag || isFocused()) {
            switch (this.mViewType) {
                case 1:
                    if (12 != this.mFoucTag) {
                        if (11 != this.mFoucTag) {
                            if (this.firstLongHistoryView != null) {
                                this.firstLongHistoryView.requestFocus();
                                break;
                            }
                        } else if (this.secondLongHistoryView != null) {
                            this.secondLongHistoryView.requestFocus();
                            break;
                        }
                    } else if (this.searchHistoryView != null) {
                        this.searchHistoryView.requestFocus();
                        break;
                    }
                    break;
                case 2:
                    if (12 != this.mFoucTag) {
                        if (this.firstLongHistoryView != null) {
                            this.firstLongHistoryView.requestFocus();
                            break;
                        }
                    } else if (this.searchHistoryView != null) {
                        this.searchHistoryView.requestFocus();
                        break;
                    }
                    break;
                case 3:
                    if (this.searchHistoryView != null) {
                        this.searchHistoryView.requestFocus();
                        break;
                    }
                    break;
            }
            // The saved tag is cleared on both paths, so it drives at most one restore.
            this.mFoucTag = -1;
            return;
        }
        this.mFoucTag = -1;
    }

    @Override
    protected void adjustSize() {
        // Both cards get mLongHistoryItemHeight and the row gets mSearchHistoryItemHeight; the row
        // then re-lays out its title for that height and mWidth.
        LinearLayout.LayoutParams firstParams = (LinearLayout.LayoutParams) this.firstLongHistoryView.getLayoutParams();
        LinearLayout.LayoutParams secondParams = (LinearLayout.LayoutParams) this.secondLongHistoryView.getLayoutParams();
        LinearLayout.LayoutParams parentParams = (LinearLayout.LayoutParams) this.searchHistoryView.getLayoutParams();
        firstParams.height = this.mLongHistoryItemHeight;
        secondParams.height = this.mLongHistoryItemHeight;
        parentParams.height = this.mSearchHistoryItemHeight;
        this.searchHistoryView.adjustTitleViewPlaceAndIconSize(this.mViewType, this.mSearchHistoryItemHeight, this.mWidth);
    }

    /**
     * Each child's title is reset to its normal color, skipping any child not yet created.
     */
    public void setNormalTitleColor() {
        if (this.firstLongHistoryView != null) {
            this.firstLongHistoryView.setNormalTitleColor();
        }
        if (this.secondLongHistoryView != null) {
            this.secondLongHistoryView.setNormalTitleColor();
        }
        if (this.searchHistoryView != null) {
            this.searchHistoryView.setNormalTitleColor();
        }
    }

    @Override
    protected View getDefaultFocusedView() {
        // Matches the first child that addViews attaches for types 1 to 3; unrecognised types fall
        // back to the search row.
        switch (this.mViewType) {
            case 1:
            case 2:
                return this.firstLongHistoryView;
            case 3:
                return this.searchHistoryView;
            default:
                return this.searchHistoryView;
        }
    }

    @Override
    public void refreshBG() {
        if (this.firstLongHistoryView != null) {
            this.firstLongHistoryView.refreshBG();
        }
        if (this.secondLongHistoryView != null) {
            this.secondLongHistoryView.refreshBG();
        }
        if (this.searchHistoryView != null) {
            this.searchHistoryView.refreshBG();
        }
    }
}
