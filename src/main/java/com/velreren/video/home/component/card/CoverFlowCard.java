/*
 * Shows card items as a horizontally flowing row inside a FlowCardView and advances through them
 * automatically. buildView sizes each item to a common height, creates its view, and defers adding
 * it, layout changes and a final layout step through post. refreshCard reruns buildView and
 * restores focus. Auto scroll is a delayed message on a main-looper handler. Events, left/right
 * keys and resume restart it, and pause and release remove it. With four or more items, item 3 is
 * shown first.
 */
package com.velreren.video.home.component.card;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velreren.video.home.component.Widget;
import com.velreren.video.home.component.WidgetItem;
import com.velreren.video.home.data.WidgetChangeStatus;
import com.velreren.video.home.view.FlowCardView;

public class CoverFlowCard extends AndroidCard {
    FlowCardView cardView;
    private Handler handler;
    /**
     * True while a scroll message is expected; read by CoverFlowKeyListener and by the resume
     * handling.
     */
    boolean autoScrolling;
    private LayoutHelper layoutHelper;

    public CoverFlowCard(int cardType) {
        super(cardType);
        layoutHelper = new LayoutHelper(cardType);
        handler = new AutoScrollHandler(this, Looper.getMainLooper());
    }

    @Override
    public void release() {
        super.release();
        // Pending messages are removed while handler is still set, because stopAutoScroll needs it
        // before it is cleared.
        stopAutoScroll();
        handler = null;
        removeView(cardView);
        cardView = null;
    }

    final void startAutoScroll() {
        // Schedules message 0 to arrive five seconds later.
        handler.sendEmptyMessageDelayed(0, 5000L);
        autoScrolling = true;
    }

    final void stopAutoScroll() {
        handler.removeMessages(0);
        autoScrolling = false;
    }

    // With four or more items, the first four positions are rotated by one
    private WidgetItem getItemAt(int position) {
        // Example with five items: positions 0 to 4 read items 3, 0, 1, 2 and 4. With three or
        // fewer items, the order is unchanged.
        int order = position;
        if (getItemCount() >= 4) {
            if (position == 0) {
                order = 3;
            } else if (position == 1) {
                order = 0;
            } else if (position == 2) {
                order = 1;
            } else if (position == 3) {
                order = 2;
            }
        }
        return getItem(order);
    }

    @Override
    public Object getDisplayContent() {
        super.getDisplayContent();
        return cardView;
    }

    @Override
    protected ViewGroup getContentView() {
        return cardView;
    }

    @Override
    public void onEvent(int event, Object param) {
        super.onEvent(event, param);
        switch (event) {
        case 261:
        case 517:
            // Restarts the five-second wait, and keeps scrolling only while the card is valid.
            stopAutoScroll();
            if (isValid()) {
                startAutoScroll();
            }
            break;
        case 3:
            // Event 3 carries a Boolean: true starts scrolling if it is not already running, and
            // false stops it.
            boolean isResume = (Boolean) param;
            Log.d("CoverFlowCard", "activity resume: " + isResume);
            if (isResume) {
                if (isValid() && !autoScrolling) {
                    startAutoScroll();
                }
            } else {
                if (autoScrolling) {
                    stopAutoScroll();
                }
            }
            break;
        }
    }

    @Override
    public void onChildEvent(int event, Object param) {
        super.onChildEvent(event, param);
        // Walks the items in display order, starting from the state of the last one so the row is
        // treated as a ring. It sends event 774 to each detached item whose predecessor is
        // attached. Example: attached states false, true, true, false send it only to the last
        // item.
        if ((event == 770) && getItemCount() > 3) {
            final int count = getItemCount();
            boolean firstFlag = getItemAt(count - 1).isAttached();
            for (int i = 0; i < count; i++) {
                Widget item = getItemAt(i);
                if (item.isAttached() != firstFlag) {
                    if (firstFlag) {
                        item.onEvent(774, true);
                    }
                    firstFlag = !firstFlag;
                }
            }
        }
    }

    private void ensureCardView(Context context) {
        // Built once; later calls reuse the same view and key listener.
        if (cardView == null) {
            layoutHelper.init(context);
            cardView = new FlowCardView(context);
            // Height is the card height plus item spacing, scaled.
            int itemHeight = layoutHelper.scale(height + layoutHelper.getItemSpacing());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, itemHeight);
            cardView.setLayoutParams(lp);
            cardView.setOnKeyListener(new CoverFlowKeyListener(this));
            addView(cardView);
            layoutHelper.init(null);
        }
    }

    @Override
    public Object buildView(Context context) {
        ensureCardView(context);
        Log.d("CoverFlowCard", "change status: " + getChangeStatus());

        layoutHelper.init(context);
        measure();

        int layoutItemSpacing = layoutHelper.getItemSpacing();
        int layoutItemHeight = layoutHelper.getItemHeight(0);

        final int itemCount = getItemCount();
        int margin = 0, marginBottom = 0;
        /* All items should have same horizontal margin and vertical margin */
        WidgetItem item = getItem(0);
        if (item != null) {
            margin = item.getMarginTop();
            marginBottom = item.getMarginBottom();
            cardView.setChildIntersectionLeftRight(layoutHelper.scaleIntersection(item.getMarginHorizontal()));
        }
        // Each slot's height is top margin plus spacing plus bottom margin, scaled; the item is
        // pushed down inside it by scaledOffsetY.
        int itemHeight = layoutHelper.scale(marginBottom + layoutItemSpacing + margin);
        int totalItemWidth = 0;
        int itemWidth;
        boolean needAnimation = true;
        int scaledOffsetY = layoutHelper.scale(height - margin);
        // An empty view means a first build, so every item gets a view. Otherwise, items before
        // the first one marked ItemLayoutChange or InitChange only get a ChangeStatusTask. At that
        // item a LayoutChangeTask is posted, and it and every later item are recreated.
        boolean initChangeFound = (cardView.getChildCount() == 0);
        for (int i = 0; i < itemCount; i++) {
            item = getItemAt(i);
            Log.d("CoverFlowCard", "child change status: " + item.getChangeStatus());
            itemWidth = item.getWidth();
            // Width keeps the design aspect ratio at the layout height: an item 800 wide at design
            // height 400 becomes 600 wide at height 300.
            if ((item.getDesignHeight() > 0) && (layoutItemHeight > 0)
                    && (item.getDesignHeight() != layoutItemHeight)) {
                itemWidth = Math.round((float) itemWidth * layoutItemHeight / item.getDesignHeight());
            }
            item.setSize(layoutHelper.scale(itemWidth), layoutHelper.scale(layoutItemHeight));
            // Any unscaled width outside 600 to 1200 turns off the final animation for the whole
            // card.
            if (needAnimation && (itemWidth < 600 || itemWidth > 1200)) {
                needAnimation = false;
            }
            totalItemWidth += itemWidth;
            if (!initChangeFound) {
                WidgetChangeStatus status = item.getChangeStatus();
                if (status == WidgetChangeStatus.ItemLayoutChange
                || status == WidgetChangeStatus.InitChange) {
                    initChangeFound = true;
                    post(new LayoutChangeTask(this, i));
                } else {
                    post(new ChangeStatusTask(this, item));
                    continue;
                }
            }
            View childView = (View) item.createView(context);
            if (childView != null) {
                childView.setFocusable(true);
                childView.setClickable(true);
                bindView(item, childView);
                if (focusUpId > 0) {
                    childView.setNextFocusUpId(focusUpId);
                }
                // Slot width adds the horizontal margin on both sides before scaling.
                int layoutWidth = layoutHelper.scale(itemWidth + (item.getMarginHorizontal() << 1));
                Log.d("CoverFlowCard", "item view size: " + layoutWidth + "x"
                        + itemHeight + ",next focus up id : " + focusUpId);
                ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(layoutWidth, itemHeight);
                params.topMargin = scaledOffsetY;
                post(new AddItemViewTask(this, childView, params));
            }
        }

        layoutHelper.init(null);
        post(new LayoutDoneTask(this, needAnimation));
        // Returns null when every width is zero or there are no items.
        return (totalItemWidth == 0) ? null : cardView;
    }

    @Override
    public Object refreshCard() {
        // The focused child is read before rebuilding, and a posted task restores it only when the
        // rebuild returned a view.
        View child = cardView.getFocusedChild();
        FlowCardView newCard = (buildView(cardView.getContext()) != null) ? cardView : null;
        if (newCard != null) {
            post(new RestoreFocusTask(this, child));
        }
        return newCard;
    }
}
