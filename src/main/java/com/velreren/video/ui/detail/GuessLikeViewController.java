/*
 * Shows a one-row paged grid on an album detail screen, either all episodes of the album (channel
 * 3) or recommended albums (any other channel). init must run first: it copies the album, inflates
 * the pager and starts the fetch. Episodes come from a background AsyncTask and recommendations
 * from an async VRS call; both store the list in mGuessLikeData and call onDataReady, which builds
 * the pager on the handler's thread. Empty or failed loads go through a network check that posts
 * result events and leaves the pager invisible. Clicks and voice matches either start playback or
 * open the chosen album's detail and finish the activity, sending pingbacks along the way.
 */
package com.velreren.video.ui.detail;

import android.app.Activity;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;

import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.multiscreen.dmr.model.PullVideo;
import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.tvapi.tv2.result.ApiResultEpisodeList;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.result.ApiResultRecommendListQipu;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.R;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.helper.INetWorkManager;
import com.velreren.video.helper.NetWorkManager;
import com.velreren.video.multiscreen.model.KeyValue;
import com.velreren.video.player.data.VrsChannelId;
import com.velreren.video.project.Project;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.utils.DetailIntentUtils;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.PlayerUtils;
import com.velreren.video.widget.IPageViewListener;
import com.velreren.video.widget.adapter.ViewAdapter;
import com.velreren.video.widget.view.DrawingOrderGridView;
import com.velreren.video.widget.view.GridViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Manage GuessLike & Episode view pager
 */
public class GuessLikeViewController implements IPageViewListener {
    private static final String TAG = "AlbumDetail/GuessLikeViewController";
    /**
     * ROW_NUM, COLUMN_NUM and MAX_PAGE multiply into the trim limit in onDataReady and the page
     * slices in sendGuessLikeShowPingback, e.g. 7 * 3 * 1 = 21 albums at most for non-episode
     * data.
     */
    private static final int ROW_NUM = 1;
    private static final int MAX_PAGE = 3; // limit max data to three page
    /**
     * Read once when the class loads; when false, initAlbumPager also shifts the pager's margins
     * to cancel its content padding.
     */
    private static final boolean IS_ZOOM_ENABLED = Project.get().getConfig().isOpenAnimation();
    /**
     * Rewritten in onDataReady to 7 (portrait) or 5 (chnId 3). The trim runs before that, but
     * only for portrait loads, so it sees the initial 7.
     */
    private int COLUMN_NUM = 7;

    /**
     * A Handler built with no Looper argument binds to the looper of the constructing thread, so
     * every Runnable posted through it touches the views on that thread, not on network or task
     * threads.
     */
    private Handler mHandler = new Handler();
    private Activity mActivity;
    /**
     * A copy of the album being shown; chnId 3 switches fetching, trimming, layout and click
     * handling to episode mode.
     */
    private Album mAlbumInfo;
    /**
     * Set only by onItemSelected and read by pullFocusedVideo, so it stays null until a grid item
     * has been selected.
     */
    private Album mFocusedAlbumInfo;
    private GridViewPager<Album> mAlbumPager;
    /**
     * The full fetched list; pingbacks index into this list, while the pager shows mDataSource,
     * which may be shorter.
     */
    private List<Album> mGuessLikeData;

    /**
     * Margin deltas added by the last initAlbumPager, kept so the next call can subtract them
     * before adding new ones.
     */
    private Rect mPagerAppliedMargins;
    /**
     * The list actually given to the pager; either mGuessLikeData itself or its first 21 items.
     */
    private volatile ArrayList<Album> mDataSource;

    /**
     * Passed to the player when an episode is clicked; null until setFrom is called.
     */
    private String mFrom;

    /**
     * With a null info and no earlier album, mAlbumInfo stays null and the fetch does nothing, so
     * the pager stays as inflated.
     */
    public void init(Activity activity, Album info) {
        mActivity = activity;
        if (info != null) {
            mAlbumInfo = info.copy();
        }
        initViews();

        Project.get().getConfig().initialPagerConfig4Detail();
        fetchGuessLikeOrEpisodesList();
    }

    /**
     * Replaces the album copy without fetching again; a null argument is ignored.
     */
    public void updateAlbumInfo(Album info) {
        if (info != null) {
            mAlbumInfo = info.copy();
        }
    }

    private void initViews() {
        LogUtils.d(TAG, "initViews" + mAlbumPager);
        // A ViewStub can be inflated only once, so the pager is inflated only on the first call.
        if (mAlbumPager == null) {
            ViewStub stub = (ViewStub) mActivity.findViewById(R.id.guessyoulike_list_stub);
            View view = stub.inflate();
            mAlbumPager = (GridViewPager<Album>) view;
        }
    }

    /**
     * only resume image on current page.
     */
    public void resumeImage() {
        if (mAlbumPager == null || mAlbumPager.getChildViews() == null) {
            LogUtils.e(TAG, "resumeImage() mAlbumPager=" + mAlbumPager);
            return;
        }
        ArrayList<DrawingOrderGridView> mViews = mAlbumPager.getChildViews();
        if (ListUtils.isEmpty(mViews)) {
            LogUtils.e(TAG, "resumeImage mViews is empty!");
            return;
        }
        // The pager's current item index is used directly as the index into the list of page
        // views.
        int page = mAlbumPager.getCurrentItem();
        final DrawingOrderGridView view = mViews.get(page);
        BaseDetailGuessLikeAdapter adapter = (BaseDetailGuessLikeAdapter) view.getAdapter();
        adapter.enablePartialUpdate();
    }

    /**
     * release images on all pages.
     */
    public void releaseAllPageImage() {
        // Switches the adapter of every page to its default bitmap.
        if (mAlbumPager == null || mAlbumPager.getChildViews() == null) {
            LogUtils.e(TAG, "releaseAllPageImage() mAlbumPager=" + mAlbumPager);
            return;
        }
        ArrayList<DrawingOrderGridView> mViews = mAlbumPager.getChildViews();
        if (ListUtils.isEmpty(mViews)) {
            LogUtils.e(TAG, "releaseAllPageImage mViews is empty!");
            return;
        }
        for (DrawingOrderGridView view : mViews) {
            BaseDetailGuessLikeAdapter adapter = (BaseDetailGuessLikeAdapter) view.getAdapter();
            adapter.enableDefaultBitmap();
        }
    }

    /**
     * only release image NOT on show list
     */
    private void releaseHidePageImage(final int selectPage) {
        if (mAlbumPager == null || mAlbumPager.getChildViews() == null) {
            LogUtils.e(TAG, "releaseHidePageImage(" + selectPage + ") mAlbumPager=" + mAlbumPager);
            return;
        }
        ArrayList<DrawingOrderGridView> mViews = mAlbumPager.getChildViews();
        if (ListUtils.isEmpty(mViews)) {
            LogUtils.e(TAG, "releaseHidePageImage mViews is empty!");
            return;
        }
        // One pass: the selected page's adapter returns to partial update, every other page falls
        // back to its default bitmap; called only on low-memory devices.
        int count = mViews.size();
        for (int i = 0; i < count; i++) {
            DrawingOrderGridView view = mViews.get(i);
            BaseDetailGuessLikeAdapter adapter = (BaseDetailGuessLikeAdapter) view.getAdapter();
            if (selectPage != i) {
                adapter.enableDefaultBitmap();
            } else {
                adapter.enablePartialUpdate();
            }
        }
    }

    private void initAlbumPager(IPagerConfig4Detail config) {
        // An offscreen limit of 0 keeps as few neighbouring pages alive as the pager allows; the
        // zoom flag and item dimensions come next, then the margins.
        mAlbumPager.setOffscreenPageLimit(0);
        mAlbumPager.setNumColumn(config.getNumOfCol());
        mAlbumPager.setNumRow(config.getNumOfRow());
        mAlbumPager.setPageViewListener(this);
        mAlbumPager.setGridAdapter(config.getAdapterClass());

        setPageListener();
        mAlbumPager.setZoomEnabled(IS_ZOOM_ENABLED);
        mAlbumPager.setItemDimens(new int[] {
                config.getItemContentWidth(),
                config.getItemContentHeight(),
                config.getItemContentSpacing()
        }, config.getItemBgResId(), config.getItemZoomRatio(), config.isInnerBackground());
        // Cancels the pager's content padding: the left margin moves by minus the left padding,
        // and the top margin places content 5 px below the parent's top plus half the zoom growth.
        // Example: zoom 1.1, item height 200, top padding 30 gives round(0.1 * 200 / 2) = 10 and a
        // delta of -(30 - 10 - 5) = -15.
        if (!IS_ZOOM_ENABLED) {
            // pager zoom disabled
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mAlbumPager.getLayoutParams();
            if (lp != null) {
                // initAlbumPager runs on each onDataReady, so undoing the previous deltas keeps
                // repeated calls from stacking the shift.
                if (mPagerAppliedMargins != null) {
                    // for override prev set
                    lp.leftMargin -= mPagerAppliedMargins.left;
                    lp.topMargin -= mPagerAppliedMargins.top;
                }
                Rect rect = mAlbumPager.getContentPadding();
                lp.leftMargin += -rect.left; // aligned to left bound
                // 5 pixels gap to parent's panel top (consider zoom)
                int contentDeltaHeightTop = Math.round((mAlbumPager.getZoomRatio() - 1) * config.getItemContentHeight() / 2);
                int deltaMarginTop = -(rect.top - contentDeltaHeightTop - 5);
                lp.topMargin += deltaMarginTop;
                // Only left and top are applied, so right and bottom stay zero.
                mPagerAppliedMargins = new Rect(-rect.left, deltaMarginTop, 0, 0);
                mAlbumPager.setLayoutParams(lp);
            }
        }
    }

    private void setPageListener() {
        mAlbumPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(final int selectPage) {
                LogUtils.e(TAG, "onPageSelected" + selectPage);
                // send pingback
                sendGuessLikeShowPingback(selectPage);
                if (Project.get().getConfig().isLowMemoryDevice()) {
                    releaseHidePageImage(selectPage);
                }
            }
        });
    }

    private void fetchGuessLikeOrEpisodesList() {
        LogUtils.d(TAG, "fetchGuessLikeOrEpisodesList albumInfo = " + mAlbumInfo);
        if (mAlbumInfo != null) {
            // Event 0 is posted and the pager hidden before loading; onDataReady shows it again,
            // while postResultEvent keeps it hidden.
            QiyiVideoClient.get().postEvent(new AlbumDetailEvent(0));
            mAlbumPager.setVisibility(View.INVISIBLE);

            if (mAlbumInfo.chnId == 3) {
                FetchAllEpisodesTask epiTask = new FetchAllEpisodesTask();
                epiTask.execute(mAlbumInfo);
            } else {
                // The isFree argument is "0" when VIP content is shown and "1" otherwise.
                String isFree = Project.get().getConfig().isShowVIP() ? "0" : "1";
                LogUtils.d(TAG, "fetchGuessLikeOrEpisodesList guessLikeAlbums isFree=" + isFree);
                VrsHelper.guessLikeAlbums.call(new IVrsCallback<ApiResultRecommendListQipu>() {
                    @Override
                    public void onSuccess(ApiResultRecommendListQipu result) {
                        List<Album> data = result.getAlbumList();
                        LogUtils.d(TAG, "fetchGuessLikeOrEpisodesList.onSuccess: data=" + data
                                + ", isEmpty=" + ListUtils.isEmpty(data));
                        // A non-empty list goes to onDataReady; an empty one takes the same
                        // failure path as an exception.
                        if (!ListUtils.isEmpty(data)) {
                            mGuessLikeData = data;
                            onDataReady();
                        } else {
                            onDataAbsent();
                        }
                    }

                    @Override
                    public void onException(ApiException e) {
                        LogUtils.d(TAG, "fetchGuessLikeOrEpisodesList.onException: code ="
                                + e.getCode() + ", msg = " + e.getMessage());
                        onDataAbsent();
                    }
                }, "1", "21", mAlbumInfo.tvQid, mAlbumInfo.qpId,
                        VrsChannelId.getArea(mAlbumInfo.chnId), String.valueOf(mAlbumInfo.chnId),
                        isFree);
            }
        }
    }

    private void onDataReady() {
        // Posted to the handler because the VRS callback may arrive off the UI thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                int size = mGuessLikeData.size();
                // Below the limit the pager gets the fetched list itself, not a copy.
                mDataSource = (ArrayList<Album>) mGuessLikeData;
                // Only non-episode data is trimmed. Example: 30 recommendations with COLUMN_NUM 7
                // gives 21 shown, while mGuessLikeData keeps all 30 for pingbacks; episode lists
                // are never trimmed.
                if (size > COLUMN_NUM * MAX_PAGE * ROW_NUM
                        && 3 != mAlbumInfo.chnId) {
                    size = COLUMN_NUM * MAX_PAGE * ROW_NUM;
                    mDataSource = new ArrayList<Album>(mGuessLikeData.subList(0, size));
                }
                mAlbumPager.setVisibility(View.VISIBLE);
                boolean portrait = 3 != mAlbumInfo.chnId;
                // The pager layout is chosen by orientation: portrait for recommendations, the
                // other layout for episodes.
                IPagerConfig4Detail config = Project.get().getConfig().getPagerConfig4Detail(
                        portrait);
                initAlbumPager(config);
                COLUMN_NUM = portrait ? 7 : 5; // TODO: FIX references to COLUMN_NUM!!!
                mAlbumPager.setDataSource(mDataSource);

                QiyiVideoClient client = QiyiVideoClient.get();
                // Event 1 is posted on success here and also after each failure event in
                // postResultEvent.
                client.postEvent(new AlbumDetailEvent(1));

                LogUtils.i(TAG, "onDataReady: current album={" + mAlbumInfo + "}, assoc size="
                        + mDataSource.size());
                // send pingback
                if (mAlbumInfo != null && mDataSource.size() > 0) {
                    sendGuessLikeShowPingback(0);
                }
            }
        });
    }

    /**
     * Send pingback when guess like rendered.
     */
    private void sendGuessLikeShowPingback(int pageIndex) {
        LogUtils.d(TAG, ">>sendGuessLikeShowPingback showPage = " + pageIndex);
        // The slice comes from mGuessLikeData, not the trimmed mDataSource.
        if (mGuessLikeData == null || mGuessLikeData.isEmpty()) {
            LogUtils.e(TAG, "mGuessLikeData is invalids");
            return;
        }
        final int size = mGuessLikeData.size();
        // Page p covers items p*COLUMN_NUM through (p+1)*COLUMN_NUM-1, clipped to the list.
        // Example: COLUMN_NUM 7, page 2, size 18 gives 14 to 20, clipped to 17, so 4 albums are
        // sent.
        int start = pageIndex * COLUMN_NUM;
        int end = ((pageIndex + 1) * COLUMN_NUM - 1);

        // When size equals start, end becomes start-1, the loop adds nothing and an empty list is
        // sent.
        if (size < start) {
            LogUtils.e(TAG, "mGuessLikeData.size() < start");
            return;
        } else if (size - 1 < end) {
            end = size - 1;
        }

        List<Album> pingbackInfos = new ArrayList<Album>();
        for (int i = start; i <= end; i++) {
            pingbackInfos.add(mGuessLikeData.get(i));
        }
        LogUtils.d(TAG, " pingbackInfos.size() = " + pingbackInfos.size()
                + ",pingbackInfos = {" + pingbackInfos + "}");
        QiyiPingBack.get().guessYourLikeShow(mAlbumInfo, pingbackInfos);
    }

    /**
     * Every missing-data case, from an empty result to an exception or an empty episode list, goes
     * through a network check.
     */
    private void onDataAbsent() {
        checkNetworkAndPostResult();
    }

    private void checkNetworkAndPostResult() {
        NetWorkManager netWorkManager = NetWorkManager.getInstance();
        netWorkManager.checkNetWork(new INetWorkManager.StateCallback() {
            @Override
            public void getStateResult(int state) {
                LogUtils.d(TAG, "checkNetworkAndPostResult: getStateResult=" + state);
                // A state of 0 posts event 3; any other state posts event 2.
                if (state == 0) {
                    postResultEvent(3);
                } else {
                    postResultEvent(2);
                }
            }
        });
    }

    /**
     * The pager stays invisible; the given event is followed by event 1, the same closing event
     * the success path posts.
     */
    private void postResultEvent(final int event) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mAlbumPager.setVisibility(View.INVISIBLE);
                QiyiVideoClient client = QiyiVideoClient.get();
                client.postEvent(new AlbumDetailEvent(event));
                client.postEvent(new AlbumDetailEvent(1));
            }
        });
    }

    /**
     * Add interactive items on view.
     */
    public void fillOnInteractMessage(KeyValue keyValue) {
        if (mAlbumPager != null) {
            ViewAdapter<?> adapter = mAlbumPager.getCurAdapter();
            final int curPageItemCnt = adapter.getCount();
            for (int i = 0; i < curPageItemCnt; i++) {
                final Album info = (Album) adapter.getItem(i);
                keyValue.addReservedMatch("第" + (i + 1) + "个", new Runnable() {
                    @Override
                    public void run() {
                        onSceneAction(info);
                    }
                });

                final String albumName = info.name;
                keyValue.addFuzzyMatch(albumName, new Runnable() {
                    @Override
                    public void run() {
                        onSceneAction(info);
                    }
                });
            }
        }

        if (mDataSource != null) {
            for (int i = 0; i < mDataSource.size(); i++) {
                final Album info = mDataSource.get(i);
                final String albumName = info.name;
                keyValue.addFuzzyMatch(albumName, new Runnable() {
                    @Override
                    public void run() {
                        onSceneAction(info);
                    }
                });
            }
        }
    }

    /**
     * Saves the current intent on the activity, records the album's event id, opens its detail
     * with source "detailrec" and finishes this screen.
     */
    private void onSceneAction(Album info) {
        ((QAlbumDetailActivity) mActivity).pushCurrentIntent();
        QiyiPingBack.get().setSeId(info.eventId);
        DetailIntentUtils.startAlbumDetail(mActivity, info, "detailrec");
        mActivity.finish();
        // The pager is hidden right after finish() so the grid is not drawn during the transition.
        mAlbumPager.setVisibility(View.INVISIBLE); // IMPORTANT!!! on finish()
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Album album = (Album) parent.getAdapter().getItem(position);
        if (LogUtils.mIsDebug) {
            LogUtils.i(TAG, "onItemClick: pos=" + position + ", current album={" + mAlbumInfo
                    + "}, clicked album={" + album + "}");
        }
        // Episodes (channel 3) start playback and keep this screen open; recommendations open the
        // album's detail and finish this screen.
        if (mAlbumInfo != null && mAlbumInfo.chnId == 3) {
            QiyiPingBack.get().pageClick(album.qpId, "detail",
                    "i", "", "detail",
                    "player");
            PlayerUtils.startVideoPlay(mActivity, album, mFrom);
        } else {
            ((QAlbumDetailActivity) mActivity).pushCurrentIntent();
            QiyiPingBack.get().setSeId(album.eventId);
            DetailIntentUtils.startAlbumDetail(mActivity, album,
                    "detailrec", true);
            mActivity.finish();
        }

        // The click pingback uses the item's index in the full list. The clicked item is found by
        // reference in mDataSource, e.g. position 2 on page 1 is found at 9; if no match is found,
        // the page-relative position is kept.
        if (mAlbumInfo != null && album != null) {
            int absPosition = position;
            for (int i = 0; i < mDataSource.size(); i++) {
                if (mDataSource.get(i) == album) {
                    absPosition = i;
                    LogUtils.i(TAG, "onItemClick: abs pos=" + absPosition);
                    break;
                }
            }
            final int size = mGuessLikeData.size();
            // The pingback gets its own copy of the full list.
            final ArrayList<Album> albumInfosForPingback = new ArrayList<Album>(
                    mGuessLikeData.subList(0, size));
            QiyiPingBack.get().guessYourLikeClick(absPosition, mAlbumInfo, albumInfosForPingback);
            LogUtils.d(TAG, "onItemClick: guessYourLikeClick pingback sent");
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        mFocusedAlbumInfo = (Album) parent.getAdapter().getItem(position);
    }

    /**
     * Replies with the current album's ids and its play time as the offset.
     */
    public void pullCurrentVideo() {
        String albumId = mAlbumInfo.qpId;
        String tvId = mAlbumInfo.tvQid;
        int videoPlayTime = mAlbumInfo.playTime;
        LogUtils.d(TAG, "pullVideo(current): videoPlayTime=" + mAlbumInfo.playTime + ", info.hashCode()=" + mAlbumInfo.hashCode());
        // Non-negative play times are multiplied by 1000 (seconds to milliseconds); negative
        // values are passed unchanged.
        if (videoPlayTime >= 0) {
            videoPlayTime *= 1000;
        }

        LogUtils.d(TAG, "pullCurrentVideo: vrsTvId=" + tvId + ", vrsAlbumId=" + albumId + ", offset=" + videoPlayTime + ", albumName=" + mAlbumInfo.name);
        PullVideo.get().setReply(albumId, tvId, String.valueOf(videoPlayTime));
    }

    /**
     * Replies for the last selected grid item with an offset of 0, so an item must have been
     * selected first.
     */
    public void pullFocusedVideo() {
        String albumId = mFocusedAlbumInfo.qpId;
        String tvId = mFocusedAlbumInfo.tvQid;
        int videoPlayTime = 0;
        if (videoPlayTime >= 0) {
            videoPlayTime = 0;
        }

        LogUtils.d(TAG, "pullFocusedVideo: vrsTvId=" + tvId + ", vrsAlbumId=" + albumId + ", offset=" + videoPlayTime + ", albumName=" + mFocusedAlbumInfo.name);
        PullVideo.get().setReply(albumId, tvId, String.valueOf(videoPlayTime));
    }

    /**
     * Dlna key-event is NOT consumed by local views. We use key event to control pager!
     */
    public boolean onDlnaKeyEvent(QAlbumDetailActivity.DlnaKeyEvent event, MSMessage.KeyKind key) {
        // Remote keys act only while the pager has focus; LEFT and RIGHT move one page, and any
        // other key is returned unconsumed.
        if (mAlbumPager != null && mAlbumPager.hasFocus()) {
            int oldpos = mAlbumPager.getCurrentItem(), newpos = oldpos;
            int total = mAlbumPager.getAdapter().getCount();
            switch (key) {
            case LEFT:
                --newpos;
                break;
            case RIGHT:
                ++newpos;
                break;
            default:
                return false;
            }

            // At an edge the move is skipped but the key still counts as consumed, e.g. LEFT on
            // page 0 gives -1, no move and true.
            if (newpos >= 0 && newpos < total) {
                mAlbumPager.setCurrentItem(newpos);
            }
            return true;
        }
        return false;
    }

    public void hide() {
        // GONE also removes the pager from layout, unlike the INVISIBLE used while loading.
        mAlbumPager.setVisibility(View.GONE);
    }

    /**
     * Fetches all episodes of the album, page by page.
     */
    private class FetchAllEpisodesTask extends AsyncTask<Album, Integer, List<Album>> {

        @Override
        protected List<Album> doInBackground(Album... params) {
            // Exactly one non-null album is required; anything else throws inside the background
            // thread.
            if (params == null || params.length != 1 || params[0] == null) {
                throw new IllegalArgumentException("FetchAllEpisodesTask: 1 valid parameter expected!");
            }
            Album album = params[0];

            int tvCount = album.tvCount;
            LogUtils.d(TAG, "FetchAllEpisodesTask doInBackground: albumId=" + album.qpId
                    + ", tvCount=" + tvCount + ",sourceCode="+album.sourceCode);
            final ArrayList<Album> episodeList = new ArrayList<Album>();
            // An AtomicBoolean is used so the anonymous callback can report failure to the loop.
            final AtomicBoolean isFailed = new AtomicBoolean(false);

            // Steps through episodes 120 at a time, requesting page i/120+1 with size "120".
            // Example: tvCount 250 gives i = 1, 121, 241 and pages 1, 2, 3; a tvCount of 0 makes
            // no request.
            for (int i = 1; i <= tvCount; i += 3 * 40) {
                final String page = String.valueOf((i / 120) + 1);
                // callSync makes the loop wait for each page before asking for the next.
                TVApi.episodeList.callSync(new IApiCallback<ApiResultEpisodeList>() {
                    @Override
                    public void onException(ApiException e) {
                        LogUtils.e(TAG, "FetchAllEpisodesTask: episodeListEx.onException:", e);
                        // On any failure the pages already gathered are cleared and the loop
                        // stops, so onPostExecute sees an empty list and goes to onDataAbsent.
                        episodeList.clear();
                        isFailed.set(true);
                    }

                    @Override
                    public void onSuccess(ApiResultEpisodeList result){
                        LogUtils.d(TAG, "FetchAllEpisodesTask:onSuccess" + "page = " + page);
                        List<Episode> episodes = (result.data);
                        for (Episode episode : episodes) {
                            // Each episode is wrapped as an Album that carries the parent's qpId,
                            // sourceCode and chnId.
                            Album albumItem = new Album(episode);
                            albumItem.qpId = album.qpId;
                            albumItem.sourceCode = album.sourceCode;
                            albumItem.chnId = album.chnId;
                            episodeList.add(albumItem);
                        }
                    }
                }, album.qpId, album.sourceCode, "0", page, "120");
                if (isFailed.get()) {
                    break;
                }
            }

            LogUtils.d(TAG, "FetchAllEpisodesTask: episodes fetched = " + episodeList.size());
            return episodeList;
        }

        @Override
        protected void onPostExecute(List<Album> result) {
            LogUtils.d(TAG, "FetchAllEpisodesTask: onPostExecute");
            if (ListUtils.isEmpty(result)) {
                onDataAbsent();
            } else {
                mGuessLikeData = result;
                onDataReady();
            }
        }
    }

    /**
     * Sets the source tag passed to the player for episode clicks.
     */
    public void setFrom(String from) {
        mFrom = from;
    }

}
