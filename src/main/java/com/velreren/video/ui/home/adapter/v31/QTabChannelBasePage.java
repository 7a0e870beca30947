/*
 * Fills a fixed channel-detail tile layout with two kinds of item: three tag ("prop") items on the
 * first three controllers, and up to nine recommended items on controllers picked through a fixed
 * index table. Both lists come from the shared detail request for the subclass's channel id.
 * generateChildViewForIndex must run before showImageByNewData, because it builds the two
 * controller lists that bindData walks. A click first checks HomeDataManager state, then goes to
 * the tag or recommendation handler by tile index. Each handler reads the item from the view tag,
 * sends a pingback and passes ClickParams to the item.
 */
package com.velreren.video.ui.home.adapter.v31;

import android.content.Context;
import android.view.View;

import com.velreren.tvapi.tv2.model.Prop;
import com.velreren.video.R;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.ui.home.controller.BaseViewController;
import com.velreren.video.ui.home.controller.HomeDataManager;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.ui.home.request.model.ClickParams;
import com.velreren.video.ui.home.request.v31.QChannelDetailDataRequest;
import com.velreren.video.ui.home.utils.DimenUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.widget.metro.model.QTabInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class QTabChannelBasePage extends QControllerTabPage {

    protected String pageName;
    protected String pingbackBlock;
    protected String statPrefix;
    protected String statBlock;

    private final int propCount = 3;
    /**
     * Order in which recommendation tiles receive data: item i goes to controller
     * recommendIndexes[i], so item 0 lands on tile 3, item 1 on tile 6 and item 3 on tile 4. The
     * controllers list must therefore reach index 11.
     */
    private final int[] recommendIndexes = new int[]{ 3, 6, 9, 4, 7, 10, 5, 8, 11 };

    private List<BaseViewController> propControllers;
    private List<BaseViewController> recommendControllers;
    public List<AppStoreItem> mPropDatas;// 标签数据
    public List<AppStoreItem> mResDatas;// 推荐位数据列表
    protected final QChannelDetailDataRequest channelDataRequest;

    public QTabChannelBasePage(Context context, QTabInfo qTabInfo) {
        super(context, qTabInfo);
        TAG = "EPG/home/QTabChannelBasePage";

        channelDataRequest = QChannelDetailDataRequest.getInstance();

        // Runs inside this constructor, before any subclass constructor body or field initializer
        // has run, so subclass implementations cannot rely on their own initialized fields here.
        restoreMemoryAsync();
    }

    protected abstract void restoreMemoryAsync();

    protected abstract int getChannelId();

    @Override
    protected void generateChildViewForIndex() {
        // Tiles 0 to 2 become tag tiles; controllers must already hold at least 12 entries or
        // get() throws.
        propControllers = new ArrayList<BaseViewController>();
        for (int i = 0; i < propCount; i++) {
            propControllers.add(controllers.get(i));
        }

        int size = recommendIndexes.length;
        recommendControllers = new ArrayList<BaseViewController>();
        for (int i = 0; i < size; i++) {
            recommendControllers.add(controllers.get(recommendIndexes[i]));
        }

    }

    @Override
    protected boolean getNewData() {
        // Either list may be null; bindData treats null as empty.
        mPropDatas = channelDataRequest.getChannelPropById(getChannelId());// 标签
        mResDatas = channelDataRequest.getChannelResById(getChannelId());// 推荐位

        // Reports success even when both lists are null, so showImageByNewData still runs and
        // empties every tile.
        return true;
    }

    @Override
    protected void showDefaultImage() {
    }

    @Override
    protected void showImageByNewData() {

        bindData(propControllers, mPropDatas);
        bindData(recommendControllers, mResDatas);

    }

    /**
     * Pads with null. With 9 recommendation targets and 4 items, targets 0 to 3 get data and
     * targets 4 to 8 get setData(null) instead of keeping whatever item they held before.
     */
    private void bindData(List<BaseViewController> targets, List<AppStoreItem> datas) {
        int targetSize = targets.size();
        int dataSize = datas == null ? 0 : datas.size();
        BaseViewController target;
        for (int i = 0; i < targetSize; i++) {
            target = targets.get(i);
            if (i < dataSize) {
                target.setData(datas.get(i));
            } else {
                target.setData(null);
            }
        }

    }

    @Override
    protected void onClick(View view, int index) {
        if (!HomeDataManager.getInstance().checkState()) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "onClick() －》 checkStateIllegal networkState error!!");
            }
            return;
        }
        // Reached only when checkState() passes; otherwise the click is dropped with at most a
        // debug log.
        dispatchClick(view, index);
    }

    private void dispatchClick(View view, int index) {
        // Indexes 0 to 2 are tag tiles and every other index counts as a recommendation.
        // Exceptions from either handler are caught and logged only in debug builds, so they never
        // leave onClick.
        switch (index) {
        case 0:
        case 1:
        case 2:// 属性列表
            try {
                onPropClick(view, index);
            } catch (Exception e) {
                if (LogUtils.mIsDebug) {
                    LogUtils.e(TAG, "onClickView() －> onLeftViewClick e:", e);
                }
            }
            break;
        default:
            try {
                onRecommendClick(view, index);
            } catch (Exception e) {
                if (LogUtils.mIsDebug) {
                    LogUtils.e(TAG, "onClickView() -> onRecommendClickView e:", e);
                }
            }
            break;
        }

    }

    private void onPropClick(View view, int index) {
        AppStoreItem homeData = (AppStoreItem) view.getTag();
        if (homeData == null) {
            HomeDataManager.getInstance().showNoDataTip();
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "onPropViewClick() -> view.getTag() == null, no data");
            }
        } else {

            String textContent = homeData.getTextContent();
            Prop impData = (Prop) homeData.getImpData();
            // Falls back to the Prop's vals when the item has no text; the cast requires impData
            // to be a Prop or null.
            if (StringUtils2.isEmpty((CharSequence) textContent) && impData != null) {
                textContent = impData.vals;
            }

            // 点击埋点
            QiyiPingBack.get().pageClick("", pageName, "i", textContent, pingbackBlock, "");

            ClickParams clickParams = new ClickParams();
            clickParams.setFrom(statPrefix + textContent);
            clickParams.setActivity(getActivity());
            // Uses a 1-based position, so tile index 2 appends "_entry[3]" to statBlock.
            clickParams.setBlock(statBlock + "_entry[" + (index + 1) + "]");

            homeData.onClick(clickParams);
        }
    }

    private void onRecommendClick(View view, int index) {
        AppStoreItem homeData = (AppStoreItem) view.getTag();
        if (homeData == null) {
            HomeDataManager.getInstance().showNoDataTip();
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "onRecommendClickView() -> view.getTag() == null, no homeData");
            }
        } else {

            // 点击埋点
            QiyiPingBack.get().pageClick("", pageName, "i", "rec[" + (index - 2) + "]", pingbackBlock, "");

            ClickParams clickParams = new ClickParams();
            clickParams.setFrom(statPrefix + "rec");
            clickParams.setActivity(getActivity());
            // Pingback and block number tiles differently. The pingback uses the raw index minus
            // 2, so tile 4 gives "rec[2]". The block maps through recommendIndexes: tile 4 reads
            // recommendIndexes[1] = 6, giving "rec[4]". An index outside 3 to 11 throws here,
            // which dispatchClick catches.
            clickParams.setBlock(statBlock + "rec[" + (recommendIndexes[index - 3] - 2) + "]");

            homeData.onClick(clickParams);
        }
    }

    @Override
    public boolean canPullVideo() {
        return true;
    }

    @Override
    public void pullVideo() {
        // Without focus there is no focused tile to take data from.
        if (!hasFocus()) {
            return;
        }
        View focusedChild = getTileView().getFocusedChild();
        if (focusedChild ==  null) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "pullVideo() -> focusedChild == null");
            }
            return;
        }

        AppStoreItem data = getDataByView(focusedChild);
        if (data != null) {
            data.pullVideo();
        } else {
            LogUtils.e(TAG, "pullVideo() -> dataModel=" + data);
        }
    }

    private AppStoreItem getDataByView(View view) {
        int index = getIndex(view);
        AppStoreItem videoToPull = null;
        // Tag tiles 0 to 2 and indexes of 12 or more give null, which makes pullVideo log an
        // error. A tag that is not an AppStoreItem throws ClassCastException, which is caught and
        // also gives null.
        if (index > 2 && index < 12) {// 只有推荐位可拉取视频
            try {
                videoToPull = (AppStoreItem) view.getTag();
            } catch (Exception e) {
                if (LogUtils.mIsDebug) {
                    LogUtils.d(TAG, "getVideoToPull() -> e =", e);
                }
            }
        }

        return videoToPull;
    }

    @Override
    protected int getTileWidth() {
        return (int) DimenUtils.getDimension(mContext, R.dimen.channel_recommend_poster_width);
    }

    @Override
    protected int getTileHeight() {
        return (int) DimenUtils.getDimension(mContext, R.dimen.channel_tile_width);
    }

    @Override
    protected int getMarginLeft() {
        return (int) DimenUtils.getDimension(mContext, R.dimen.home_entertainment_Item_margin_top);
    }

}
