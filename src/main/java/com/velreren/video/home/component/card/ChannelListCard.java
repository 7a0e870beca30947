/*
 * Turns a list of channel models into rows of focusable item views, six per row for card type 19
 * and five otherwise. buildView creates the row list once and, in the init state, runs applyModels
 * and then layoutItems. buildUiOnMainThread repeats that for the first build. Once the dispatcher
 * has moved buildState to update, it either rebuilds everything or posts an update for each
 * existing item. applyModels stores the last applied list in dataModels, and its size against
 * uiModels decides which path is taken. Adding views and updating items are deferred through post,
 * and one focus animator is shared by every item.
 */
package com.velreren.video.home.component.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.velreren.video.home.component.Widget;
import com.velreren.video.home.component.WidgetItem;
import com.velreren.video.home.component.item.CarouselChannelItem;
import com.velreren.video.home.component.item.ChannelItemBase;
import com.velreren.video.home.component.item.ChannelListItem;
import com.velreren.video.home.controller.CardHelper;
import com.velreren.video.home.controller.HomeController;
import com.velreren.video.home.data.model.ChannelModel;
import com.velreren.video.home.view.ChannelListCardView;
import com.velreren.video.home.view.FocusAnimator;
import com.velreren.video.utils.CollectionUtils2;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ChannelListCard extends AndroidCard {
    /**
     * Rebuilt in the constructor from getLogTag plus the identity hash in hex, so each instance
     * logs under its own tag.
     */
    protected String logTag = "ChannelListCard";
    protected int itemsPerRow = 0;
    protected Context context = null;
    /**
     * uiModels is the list every build applies. dataModels is the list stored by the last
     * applyModels call, and needsRebuild uses it to decide whether widgets can be reused.
     */
    protected List<ChannelModel> uiModels = new ArrayList<ChannelModel>();
    protected List<ChannelModel> dataModels = new ArrayList<ChannelModel>();
    /**
     * Guards the buildState check and the build that follows it, so two build calls cannot both
     * run the init path.
     */
    private final Object lock = new Object();
    /**
     * Starts as init and becomes completed after the first build. BuildStateListener switches it
     * to update when the dispatcher sends event 1.
     */
    protected UIBuildState buildState = UIBuildState.UI_BUILD_INIT;
    /**
     * One LinearLayout per row, filled by layoutItems; null until buildView runs.
     */
    protected List<LinearLayout> cardViews;
    protected SizeHelper sizeHelper;

    /**
     * Shared by every item view's FocusScaleListener.
     */
    FocusAnimator focusAnimator;

    public ChannelListCard(int cardType) {
        super(cardType);
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "ChannelListCard Constructor");
        }
        // At this point getLogTag still returns the default tag, so the result is
        // ChannelListCard/ChannelListCard followed by @ and the hash, unless getLogTag is
        // overridden.
        logTag = "ChannelListCard/" + getLogTag() + "@" + Integer.toHexString(hashCode());
        if (this.cardType == 19) {
            itemsPerRow = 6;
        } else {
            itemsPerRow = 5;
        }
        sizeHelper = new SizeHelper(this.cardType);
        focusAnimator = new FocusAnimator(0.0f, 1.0f);
        focusAnimator.setDuration(200L);
        focusAnimator.setInterpolator(new LinearInterpolator());
        HomeController.sEventDispatcher.register(new BuildStateListener(this));
    }

    protected String getLogTag() {
        return logTag;
    }

    /**
     * @param models 需要重新展示的列表模型
     * @return 返回值，如果true则需要重新build ui，否则不需要
     */
    protected synchronized boolean applyModels(List<ChannelModel> models) {
        int length = !CollectionUtils2.isEmpty(models) ? models.size() : 0;
        LogUtils.d(logTag, "add widget, length = " + length);
        LogUtils.d(logTag, "add widget, length cardata" + getDataSize());
        // The rebuild decision comes from needsRebuild, which looks at the stored dataModels and
        // at uiModels rather than at the models argument. On rebuild, all child widgets and row
        // views are dropped and one new widget is created per model; otherwise the existing item
        // at each index is refilled in place.
        boolean needRebuild = needsRebuild();
        if (needRebuild) {
            removeAllChildren();
            if (!CollectionUtils2.isEmpty(cardViews)) {
                cardViews.clear();
            }
        }
        int size = models.size();
        setRefreshable(false);
        // Example: on the first build dataModels is empty, so ten models become ten new widgets
        // with indexes 1 to 10. A later call where dataModels and uiModels both hold ten refills
        // items 0 to 9 instead.
        for (int i = 0; i < size; i++) {
            if (needRebuild) {
                Widget wget = null;
                if (cardType == 19) {
                    wget = Widget.create(259);
                } else {
                    wget = Widget.create(268);
                }
                Widget widget = createItemWidget(models.get(i), wget, i + 1);
                // Calls the superclass directly because this class overrides onComponentAdded with
                // an empty body.
                super.onComponentAdded(widget);
            } else {
                WidgetItem item = getItem(i);
                // An index with no existing item is skipped, so on this path a model beyond the
                // current item count is ignored.
                if (item != null) {
                    createItemWidget(models.get(i), item, i + 1);
                }
            }
        }
        // Stored after the loop so that the next needsRebuild compares against the list just
        // applied.
        dataModels = models;
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "need build ui = " + needRebuild);
        }
        return needRebuild;
    }

    /**
     * @return true if the ui needs to be rebuild, otherwise reuses the present
     *         ui.
     */
    private boolean needsRebuild() {
        // Empty stored data means nothing has been built yet, and a size mismatch means the row
        // layout cannot be reused. Lists of the same size with different contents still count as
        // reusable.
        if (CollectionUtils2.isEmpty(dataModels) || dataModels.size() != uiModels.size()) {
            return true;
        }
        return false;
    }

    protected Widget createItemWidget(ChannelModel model, Widget widget,
            int index) {
        // Returns null in this class. On rebuild, applyModels registers whatever widget this
        // returns, and it passes in a 1-based index.
        return null;
    }

    private void buildUiIfNeeded() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "build ui on data");
        }

        // With no models the state stays init, so a later build call can still run the first
        // build.
        if (CollectionUtils2.isEmpty(uiModels)) {
            return;
        }

        synchronized (lock) {
            // Only the first build happens here; builds in the update state go through
            // buildUiOnMainThread.
            if (buildState == UIBuildState.UI_BUILD_INIT) {
                applyModels(uiModels);
                layoutItems();
                onChildEvent(773, true);
                buildState = UIBuildState.UI_BUILD_COMPLETED;
            }
        }
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    protected ViewGroup getContentView() {
        // The first row serves as the content view; this returns null before any row exists.
        if (cardViews != null && cardViews.size() > 0) {
            return cardViews.get(0);
        }
        return null;
    }


    /**
     * Left empty so that calls through this class do nothing; applyModels reaches the superclass
     * method directly.
     */
    @Override
    public void onComponentAdded(Widget component) {
    }

    /**
     * 获取展示内容的方法
     * @return 返回展示内容的对象
     */
    @Override
    public Object getDisplayContent() {
        super.getDisplayContent();
        // Returns the whole row list, not a single view.
        return cardViews;
    }

    protected void buildUiOnMainThread() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "build ui on data on main thread");
        }

        if (CollectionUtils2.isEmpty(uiModels)) {
            return;
        }
        synchronized (lock) {

            // The init path matches buildUiIfNeeded, but it also reports the built card to
            // CardHelper once buildView has set a context.
            if (buildState == UIBuildState.UI_BUILD_INIT) {
                if (LogUtils.mIsDebug) {
                    LogUtils.d(logTag, "build ui on data on main thread init");
                }
                applyModels(uiModels);
                layoutItems();
                if (context != null) {
                    CardHelper.onCardBuilt(context, this);
                }
                onChildEvent(773, true);
                buildState = UIBuildState.UI_BUILD_COMPLETED;
            } else if (buildState == UIBuildState.UI_BUILD_UPDATE) {
                if (LogUtils.mIsDebug) {
                    LogUtils.d(logTag, "build ui on data on main thread update");
                }
                // Update path: a size change rebuilds the widgets and lays out new rows. Otherwise
                // each existing item is refreshed through a posted UpdateItemTask and the layout
                // is left alone.
                boolean needRebuild = applyModels(uiModels);
                if (needRebuild) {
                    layoutItems();
                    if (context != null) {
                        CardHelper.onCardBuilt(context, this);
                    }
                } else {
                    if (LogUtils.mIsDebug) {
                        LogUtils.d(logTag, "update ui");
                    }
                    ChannelItemBase item = null;
                    // Any item that is not a ChannelListItem is cast to CarouselChannelItem.
                    for (int i = 0; i < getItemCount(); i++) {
                        WidgetItem wget = getItem(i);
                        if (wget instanceof ChannelListItem) {
                            item = (ChannelListItem)wget;
                        } else {
                            item = (CarouselChannelItem)wget;
                        }
                        post(new UpdateItemTask(this, item));
                    }
                }

                onChildEvent(773, true);
                // Stays in update, so every later main-thread build takes this path again.
                buildState = UIBuildState.UI_BUILD_UPDATE;
            }
        }
    }

    /**
     * Builds the card views with the given context.
     *
     * @param ctx
     */
    @Override
    public Object buildView(Context ctx) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "build ui context = " + ctx);
        }

        context = ctx;
        sizeHelper.init(ctx);
        // Rows and the first build are made only on the first call. Later calls refresh the
        // context and sizes and return the same list.
        if (cardViews == null) {
            cardViews = new ArrayList<LinearLayout>();
            buildUiIfNeeded();
        }

        return cardViews;
    }

    /**
     * Shared sizes come from the item at index 1, or index 0 when it is the only item, so every
     * item gets the same width and height.
     */
    protected synchronized void layoutItems() {

        final int count = getItemCount();
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "item count = " + count);
        }
        WidgetItem secondItem = null;
        if (count > 1) {
            secondItem = getItem(1);
        } else if (count == 1) {
            secondItem = getItem(0);
        }

        int dy = getHorizontalPadding();
        int dx = getVerticalPadding();
        int marginTop = 0;
        int marginBottom = 0;
        int marginLeft = 0;
        int marginRight = 0;
        if (secondItem != null) {
            marginTop = secondItem.getMarginTop();
            marginBottom = secondItem.getMarginBottom();
            marginLeft = secondItem.getMarginHorizontal();
            marginRight = secondItem.getMarginHorizontal();
        }

        // Width adds getVerticalPadding and both horizontal margins; height adds
        // getHorizontalPadding and the vertical margins. With zero padding, horizontal margin 20
        // and vertical margins 10 each, this gives scale(40) by scale(20).
        int width = sizeHelper.scale(dx + marginLeft + marginRight);
        int height = sizeHelper.scale(marginTop + marginBottom + dy);

        int linesCount = 0;
        // Row count with five per row: 0 to 4 items give 1 row, 10 items give 2, and 12 give 3.
        if ((count / itemsPerRow) < 1 && (count % itemsPerRow) < itemsPerRow) {
            linesCount = 1;
        } else if ((count / itemsPerRow) >= 1 && (count % itemsPerRow == 0)) {
            linesCount = (count / itemsPerRow);
        } else if ((count / itemsPerRow) >= 1 && (count % itemsPerRow < itemsPerRow)) {
            linesCount = (count / itemsPerRow) + 1;
        }

        // Fresh ids are generated on every layout, so focus links set by an earlier layout no
        // longer match.
        viewIds = new int[count];
        for (int i = 0; i < count; i++) {
            viewIds[i] = ViewUtils.generateViewId();//new one id for every item
        }

        for (int i = 0; i < count; i++) {
            WidgetItem wgetItem = getItem(i);
            // Only a ChannelListItem gets a view; other items are skipped without starting a row.
            if (!(wgetItem instanceof ChannelListItem)) {
                continue;
            }
            ChannelListItem item = (ChannelListItem) wgetItem;
            // A new row starts at each multiple of itemsPerRow. Its tag is the 1-based row number,
            // and it is told the total row count.
            if (i % itemsPerRow == 0) {
                ChannelListCardView linearLayout = new ChannelListCardView(context);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                linearLayout.setTag(i / itemsPerRow + 1);
                linearLayout.setCount(linesCount);
                cardViews.add(linearLayout);
            }

            if (i / itemsPerRow == 0) {
                ChannelListCardView linearLayout = (ChannelListCardView) cardViews.get(i
                        / itemsPerRow);
                // Card type 24 puts a fixed title on the first row only.
                if (cardType == 24) {
                    linearLayout.setHasTitle(true);
                    linearLayout.setTitle("全部频道");
                }
            }

            ChannelListCardView channelView = (ChannelListCardView) cardViews.get(i
                    / itemsPerRow);
            View pushView = (View)item.createView(context);
            if (pushView != null) {
                item.setViewId(viewIds[i]);
                // Left and right focus links chain through all items in order, across row breaks.
                // The first item's left link and the last item's right link point to themselves,
                // and a single item gets no links.
                if (count > 1) {
                    if (i == 0) {
                        item.setFocusLeftId(viewIds[i]);
                        item.setFocusRightId(viewIds[i + 1]);
                    } else if (i == count - 1) {
                        item.setFocusRightId(viewIds[i]);
                        item.setFocusLeftId(viewIds[i - 1]);
                    } else {
                        item.setFocusRightId(viewIds[i + 1]);
                        item.setFocusLeftId(viewIds[i - 1]);
                    }
                }
                pushView.setFocusable(true);
                pushView.setClickable(true);
                bindView(item, pushView);

                // Only items in the first row get the up link, and only when focusUpId is above
                // zero.
                if (i / itemsPerRow == 0 && focusUpId > 0) {
                    pushView.setNextFocusUpId(focusUpId);
                }

                // add focus animation
                View.OnFocusChangeListener originalFocusChangeListener = pushView.getOnFocusChangeListener();
                // Wraps any listener the view already has, so it still runs before the scale
                // effect.
                pushView.setOnFocusChangeListener(new FocusScaleListener(this, originalFocusChangeListener));

                // Margins start at zero. With horizontal margin 20, a row's first column gets left
                // -scale(20) and right -scale(8), its last column gets the mirror of that, and
                // middle columns get -scale(8) on both sides.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
                // A single item gets the first-column and first-row margins.
                if (count == 1) {
                    lp.leftMargin = lp.leftMargin
                            - sizeHelper.scale(item.getMarginHorizontal());
                    lp.rightMargin = lp.rightMargin
                            - sizeHelper.scale(item.getMarginHorizontal() - 12);
                    lp.topMargin = sizeHelper.scale(42);
                    lp.bottomMargin = lp.bottomMargin
                            - sizeHelper.scale(item.getMarginBottom() - 12);
                } else {
                    if (i == (itemsPerRow * (i / itemsPerRow))) {
                        lp.leftMargin = lp.leftMargin
                                - sizeHelper.scale(item.getMarginHorizontal());
                        lp.rightMargin = lp.rightMargin
                                - sizeHelper.scale(item.getMarginHorizontal() - 12);
                    } else {
                        if (i == (((itemsPerRow * (i / itemsPerRow + 1))) - 1)) {
                            lp.leftMargin = lp.leftMargin
                                    - sizeHelper.scale(item.getMarginHorizontal() - 12);
                            lp.rightMargin = lp.rightMargin
                                    - sizeHelper.scale(item.getMarginHorizontal());
                        } else {
                            lp.leftMargin = lp.leftMargin
                                    - sizeHelper.scale(item.getMarginHorizontal() - 12);
                            lp.rightMargin = lp.rightMargin
                                    - sizeHelper.scale(item.getMarginHorizontal() - 12);
                        }
                    }
                    // The first row sits scale(42) below the top. Items strictly inside the last
                    // row, not in its first or last position, get no bottom margin; with five per
                    // row and three rows, that means indexes 11 to 13.
                    if (i < itemsPerRow) {
                        lp.topMargin = sizeHelper.scale(42);
                        lp.bottomMargin = lp.bottomMargin
                                - sizeHelper.scale(item.getMarginBottom() - 12);
                    } else if (((linesCount - 1) * itemsPerRow) < i && i < (itemsPerRow * linesCount - 1)) {
                        lp.topMargin = lp.topMargin
                                - sizeHelper.scale(item.getMarginTop() - 12);
                        lp.bottomMargin = 0;
                    } else {
                        lp.topMargin = lp.topMargin
                                - sizeHelper.scale(item.getMarginTop() - 12);
                        lp.bottomMargin = lp.bottomMargin
                                - sizeHelper.scale(item.getMarginBottom() - 12);
                    }
                }

                // The view is added to its row later through post, not during this loop.
                post(new AddViewTask(this, channelView, pushView, lp));
            }
        }
    }

    /**
     * Holds one id per item from the latest layoutItems call, indexed like the items.
     */
    private int[] viewIds = null;

    /**
     * Both paddings return 0 here and are added into each item's width and height in layoutItems.
     */
    public int getHorizontalPadding() {
        return 0;
    }

    public int getVerticalPadding() {
        return 0;
    }
}
