/*
 * Shows the channel list as a variable number of tiles, at most 33, built from the shared list
 * request. When data outnumbers the controllers it creates new ones, and when it falls short it
 * removes trailing ones. Clicks are honored only after getNewData has once returned a non-empty
 * list, because hasChannelData stays false until then. After binding, decor view 0 is resized to
 * the number of full rows of three. A click checks network state, data presence and the tile's tag
 * before sending a pingback and handing the item ClickParams.
 */
package com.velreren.video.ui.home.adapter.v31;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.velreren.video.R;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.ui.home.controller.QChannelController;
import com.velreren.video.ui.home.controller.HomeDataManager;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.ui.home.request.model.ClickParams;
import com.velreren.video.ui.home.request.v31.QChannelListDataRequest;
import com.velreren.video.ui.home.utils.DimenUtils;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.widget.metro.model.QTabInfo;

import java.util.List;

public class QTabChannelPage extends QControllerTabPage {

    public static final int UPDATE_DELAY_TIME = 1000;

    private final int maxCount = 33;
    private final int defaultCount = 15;

    /**
     * Holds 15 until data is shown, then min(list size, 33).
     */
    private int displayCount = defaultCount;
    /**
     * Starts at 0, so the first call to updateDecorWidth with a nonzero count is always treated as
     * a change.
     */
    private int lastVisibleCount;

    // 获取频道接口返回结果
    protected boolean hasChannelData;
    private List<AppStoreItem> channelList;
    private final QChannelListDataRequest channelDataRequest;

    public QTabChannelPage(Context context, QTabInfo qTabInfo) {
        super(context, qTabInfo);
        TAG = "EPG/home/QTabChannelPage";

        channelDataRequest = QChannelListDataRequest.getInstance();

        mQtcurl = "tab_channel";
    }

    @Override
    protected void generateChildViewForIndex() {
    }

    @Override
    protected void showDefaultImage() {
    }

    @Override
    protected boolean getNewData() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "getNewData()");
        }
        channelList = channelDataRequest.getChannelData();
        if (ListUtils.isEmpty(channelList)) {
            // A null or empty list returns false and leaves hasChannelData as it was.
            return false;
        }
        // Nothing resets this, so once set it stays true.
        hasChannelData = true;
        return true;
    }

    @Override
    protected void showImageByNewData() {
        if (ListUtils.isEmpty(channelList)) {
            LogUtils.d(TAG, "showImageByNewData() -> mChannelList is empty");
            return;
        }

        int size = channelList.size();
        // Caps the count: 40 items show 33 tiles, 10 items show 10.
        displayCount = size <= maxCount ? size : maxCount;
        int viewSize = controllers.size();
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "showImageByNewData() -> size=" + displayCount + "view size=" + viewSize);
        }

        // 如果数据数小于视图数，取消绑定多余视图
        if (displayCount < viewSize) {
            // Removes from the end. With 12 views and 10 items, index 11 goes first, then index
            // 10, so each removed index is still valid as the list shrinks.
            int unBindCount = viewSize - displayCount;
            for (int i = 1; i <= unBindCount; i++) {
                controllers.remove(viewSize - i);
                unBindView(viewSize - i);
            }
        }

        for (int i = 0; i < displayCount; i++) {
            AppStoreItem channelData = channelList.get(i);

            // 数据数大于视图数，生成view
            if (i >= controllers.size()) {
                // Controllers only grow by one here, so i equals controllers.size() and the new
                // controller takes index i. Indexes 0 to 5 are flagged as top row.
                QChannelController channelController = new QChannelController(mContext, isTopRow(i));
                channelController.setDefault(null, R.drawable.common_item_default);
                addController(channelController, i);
            }
            // A null entry at an index past the existing views still gets a new controller; it
            // just has no data bound.
            if (null == channelData) {
                // A null entry leaves the tile at that index with its previous data.
                continue;
            }
            controllers.get(i).setData(channelData);
        }

        updateDecorWidth(displayCount);
        bindComplete();
    }

    private void updateDecorWidth(int count) {
        if (count != lastVisibleCount) {// 数据数不同时更新

            // Recorded before the decor lookup, so if decor 0 is missing, the same count is not
            // tried again later.
            lastVisibleCount = count;

            View decorByIndex = getDecorByIndex(0);
            if (decorByIndex == null) {
                return;
            }
            int decorWidth = 0;

            // Width comes from full rows of three. Count 7 gives row 2: 4 tiles and 3 margins.
            // Count 12 gives row 4: 6 tiles and 5 margins. Counts under 3 give width 0.
            int row = count / 3;
            if (row > 0 && row <= 2) {
                decorWidth = row * 2 * getTileWidth() + (2 * row - 1) * getHorizontalMargin();
            } else if (row > 2) {
                decorWidth = (row + 2) * getTileWidth() + (row + 1) * getHorizontalMargin();
            }

            // Requires decor 0 to sit in a FrameLayout, or the cast throws.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) decorByIndex.getLayoutParams();
            layoutParams.width = decorWidth;
            decorByIndex.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onTabPageScrollEnter() {
        super.onTabPageScrollEnter();
        if (!hasFocus()) {
            // Only resets the scroll position when the page is entered without focus.
            resetScroll(false);
        }
    }

    private boolean isTopRow(int i) {
        return i < 3 * 2;
    }

    @Override
    protected void onClick(View view, int index) {
        if (!HomeDataManager.getInstance().checkState()) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onClick() -> checkStateIllegal error");
            }
            return;
        }

        if (!hasChannelData) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onClick() -> mIsGetChannelDataOK=false");
            }
            HomeDataManager.getInstance().showNoDataTip();
            return;
        }

        AppStoreItem channelData = (AppStoreItem) view.getTag();

        if (channelData == null) {
            HomeDataManager.getInstance().showNoDataTip();
            return;
        }

        QiyiPingBack.get().setSeIdByStartEventId();// 设置seId
        // Uses a 1-based position: tile index 0 reports "channel[1]", and the item id is included.
        QiyiPingBack.get().pageClick(channelData.getTextContent(), "channel", "i", "channel[" + (index + 1) + "]", "channel", "", "", channelData.getId());

        ClickParams clickParams = new ClickParams();
        clickParams.setActivity(getActivity());

        channelData.onClick(clickParams);
    }

    @Override
    protected int getTileWidth() {
        return (int) DimenUtils.getDimension(mContext, R.dimen.channel_tile_width);
    }

    @Override
    protected int getMarginLeft() {
        return (int) DimenUtils.getDimension(mContext, R.dimen.home_entertainment_Item_margin_top);
    }

}
