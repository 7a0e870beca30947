/*
 * Plays a channel's videos in a small window embedded in a parent layout, and can hand the same
 * player over to fullscreen. startPlay halts any current playback and looks the channel up in the
 * shared watch-list request. It then fetches the album list through one of two VRS calls, chosen
 * by the channel type. The results reach onDataReady or onDataFailed, which post to the
 * main-thread handler to create the player or switch its playlist, starting at an index restored
 * from saved history. The listener callbacks track the current video and save history, skip ahead
 * on errors, and show a background error view when nothing can play. mIsStopped and mIsError are
 * shared between these asynchronous paths, and stopPlay tears everything down so that the next
 * startPlay builds a new player.
 */
package com.velreren.video.ui.albumlist3.microwindow;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.model.IChannelItem;
import com.velreren.tvapi.vrs.result.ApiResultPlayListQipu;
import com.velreren.tvapi.vrs.result.ApiResultRecommendListQipu;
import com.velreren.user.api.PassportHelper;
import com.velreren.video.R;
import com.velreren.video.api.ApiException;
import com.velreren.video.helper.INetWorkManager;
import com.velreren.video.helper.NetWorkManager;
import com.velreren.video.player.QiyiVideoPlayer;
import com.velreren.video.player.QiyiVideoPlayer.ScreenMode;
import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.error.ErrorType;
import com.velreren.video.player.error.PlayerError;
import com.velreren.video.player.ui.VideoStateListener;
import com.velreren.video.player.event.ActivityEvent;
import com.velreren.video.project.Project;
import com.velreren.video.system.preference.IKanPlayPreference;
import com.velreren.video.system.preference.PassportPreference;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.ui.home.request.v31.QIWatchListDataRequest;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.PlayParams;
import com.velreren.video.utils.SourceType;
import com.velreren.video.utils.StringUtils;
import com.velreren.video.utils.SysUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IkanMicroPlayer {

    // //Constants
    private static final String TAG = "Ikan/IkanMicroPlayer";

    /**
     * Compared against IChannelItem.type: this value selects the recommendation-list request keyed
     * by channelId, and PLAY_LIST selects the play-list request keyed by plId.
     */
    private static final int COMMEND = 1;
    private static final int PLAY_LIST = 2;
    /**
     * Single shared instance; every channel lookup by id in this class goes through it, at fetch
     * time and again when the player is built.
     */
    private static final QIWatchListDataRequest mDataRequest = QIWatchListDataRequest
            .getInstance();

    /**
     * Number of items requested from the recommendation list, passed as a string because the call
     * takes string arguments.
     */
    private final String REQUEST_COUNT = "200";

    private ViewGroup mPlayerParent;

    /**
     * Bound to the main looper so that results arriving on network callback threads touch views
     * and the player only on the UI thread.
     */
    private Handler mPlayHandler = new Handler(Looper.getMainLooper());

    // //Variables
    private QiyiVideoPlayer mQiyiVideoPlayer;
    private Context mContext;
    private View mErroView;
    /**
     * Set by stopPlay and cleared by startPlay; onDataReady checks it both before posting and
     * inside the runnable, so a list that arrives after a stop is dropped.
     */
    private boolean mIsStopped;

    private List<Album> mCurrentPlayList;
    private RelativeLayout.LayoutParams mPlayerLayoutParams;
    /**
     * May be -1 when the switched-to video is not found in mCurrentPlayList; saved to history as
     * is.
     */
    private int mCurrentPlayIndex;
    private String mCurrentPlayTvId;
    /**
     * Key for the play-history preferences: the channel's channelId for recommendation channels,
     * its plId otherwise, or null if the channel lookup fails.
     */
    private String mExactChannelId;
    private String mChannelIdFromHome;
    private View mViewTitle;
    private TextView mTxtChannelTitle;
    /**
     * Updated by startPlayerForFullScreen and onScreenModeChanged; while it is FULLSCREEN,
     * setErrorState and onError do nothing.
     */
    private QiyiVideoPlayer.ScreenMode mCurScreenMode = QiyiVideoPlayer.ScreenMode.WINDOWED;

    public IkanMicroPlayer(Context context, ViewGroup playerParent,
            RelativeLayout.LayoutParams playerLayoutParams) {
        LogUtils.d(TAG, "NewMicroWindowPlayer");

        mContext = context;
        mPlayerParent = playerParent;
        mPlayerLayoutParams = playerLayoutParams;
        // The title view is added before any player view exists, so the player created later is
        // stacked above it until bringToFront is called.
        addTitleView(mPlayerParent);
    }

    private void addTitleView(ViewGroup playerParent) {
        // Inflated without a root, so its size comes only from mPlayerLayoutParams when it is
        // added.
        mViewTitle = LayoutInflater.from(mContext).inflate(R.layout.view_ikan_title, null);
        mTxtChannelTitle = (TextView) mViewTitle.findViewById(R.id.tv_video_name);
        mPlayerParent.addView(mViewTitle, mPlayerLayoutParams);
    }

    public void startPlay(String channelId) {
        LogUtils.d(TAG, ">>startPlay channelId = " + channelId);
        // Stops playback but keeps mQiyiVideoPlayer, so the coming onDataReady switches the
        // playlist on the existing player instead of creating a new one.
        stopForSwitch();// stop by default

        mChannelIdFromHome = channelId;
        // Both lookups run before the fetch; for an unknown channel the exact id is null and the
        // title is empty.
        mExactChannelId = getExactChnannelId(channelId);
        String channelName = getChannelName(channelId);

        if (null != mTxtChannelTitle) {
            mTxtChannelTitle.setText(channelName);
        }

        // The title stays hidden until onVideoStarted or a switch to windowed mode; it is re-added
        // here because stopPlay removes all children of the parent.
        if (null != mViewTitle) {
            mViewTitle.setVisibility(View.GONE);
            if (mViewTitle.getParent() == null && mPlayerParent != null) {
                mPlayerParent.addView(mViewTitle, mPlayerLayoutParams);
            }
        }
        // The error view is removed now, but mIsError is reset only when onDataReady accepts a
        // list.
        clearErrorState();
        mIsStopped = false;
        // mIsStopped must be cleared before this call, otherwise onDataReady would discard the
        // result.
        fetchPlayList(channelId);
    }

    /**
     * Does not fetch anything; it moves an existing player to fullscreen unless the last attempt
     * ended in the error state, in which case nothing changes.
     */
    public void startPlayerForFullScreen(String channelId) {

        mChannelIdFromHome = channelId;
        mExactChannelId = getExactChnannelId(channelId);

        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">>startPlayerForFullScreen channelId = " + channelId
                    + ",mExactChannelId=" + mExactChannelId);
        }

        // mIsError is set by onDataFailed, by the end of playback and by failed skips, and cleared
        // when a new list is accepted.
        if (mIsError) {
            LogUtils.d(TAG, "startPlayerForFullScreen return mIsError");
        } else {
            if (null != mQiyiVideoPlayer) {
                mQiyiVideoPlayer.changeScreenMode(ScreenMode.FULLSCREEN);
                mCurScreenMode = ScreenMode.FULLSCREEN;
            }

            if (null != mViewTitle) {
                mViewTitle.setVisibility(View.GONE);
            }
            clearErrorState();
        }
    }

    private void fetchPlayList(String channelId) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">>fetchePlayList channelId = " + channelId);
        }
        // An empty id returns without onDataFailed, so no error view is shown for it.
        if (TextUtils.isEmpty(channelId)) {
            return;
        }

        AppStoreItem dataModel = mDataRequest
                .getIChannelByID(channelId);
        // An unknown channel also returns silently, leaving the window empty with no error view.
        if (!(dataModel != null && dataModel.getImpData() instanceof IChannelItem)) {
            LogUtils.e(TAG, "no IWatch channel " + mExactChannelId);
            return;
        }
        final IChannelItem channelItem = (IChannelItem) dataModel.getImpData();
        // "0" when the project config shows VIP content and "1" otherwise; passed to both list
        // requests.
        String vipInfo = Project.get().getConfig().isShowVIP() ? "0" : "1";
        // Channels of type PLAY_LIST fetch by plId, and channels of type COMMEND fetch by
        // channelId plus account data; any other type ends in the error state.
        if (channelItem.type == PLAY_LIST) {
            LogUtils.d(TAG, "fetche PlayList channelItem.type == PLAY_LIST");
            VrsHelper.playListQipu.call(new IVrsCallback<ApiResultPlayListQipu>() {

                @Override
                public void onSuccess(ApiResultPlayListQipu apiResultPlayListQipu) {
                    List<Album> albumInfos = apiResultPlayListQipu.getAlbumList();

                    if (albumInfos == null || albumInfos.isEmpty()) {
                        onDataFailed();
                    } else {
                        // The cast requires the request to return an ArrayList; onDataReady itself
                        // accepts any List.
                        onDataReady((ArrayList<Album>) albumInfos);
                        LogUtils.d(TAG, "fetche PlayList onSuccess albumInfos" + albumInfos.size());
                    }
                }

                @Override
                public void onException(ApiException apiException) {
                    onDataFailed();
                    LogUtils.e(TAG, "fetchePlayList onException code = " + apiException.getCode());
                }

            }, channelItem.plId, vipInfo);

        } else if (channelItem.type == COMMEND) {
            LogUtils.d(TAG, "fetche PlayList channelItem.type == COMMEND");
            VrsHelper.recommendListQipu.call(
                    new IVrsCallback<ApiResultRecommendListQipu>() {
                        @Override
                        public void onException(ApiException e) {
                            onDataFailed();
                            LogUtils.e(TAG, "fetchePlayList onException code = " + e.getCode());
                        }

                        @Override
                        public void onSuccess(ApiResultRecommendListQipu apiResultRecommendListQipu) {
                            List<Album> albumInfos = apiResultRecommendListQipu.getAlbumList();
                            LogUtils.d(TAG,
                                    "fetche PlayList " + "COMMEND onSuccess albumInfos"
                                            + albumInfos);
                            if (albumInfos == null || albumInfos.isEmpty()) {
                                onDataFailed();
                            } else {
                                onDataReady((ArrayList<Album>) albumInfos);
                            }
                        }
                    }, getUid(), getCookie(), REQUEST_COUNT, channelItem.channelId, vipInfo);

        } else {
            // Unknown channel types are shown as a data failure.
            onDataFailed();
            LogUtils.e(TAG, "channelItem type is wrong" + channelItem.type);
        }
    }

    /**
     * Returns the stored uid for a logged-in user and an empty string for a guest.
     */
    private String getUid() {
        return PassportPreference.isLogin(mContext) ? PassportPreference.getUID(mContext) : "";

    }

    /**
     * The opposite of getUid: empty for a logged-in user, and for a guest an anonymity value the
     * passport builds from the Ethernet and Wi-Fi MAC addresses.
     */
    private String getCookie() {
        return PassportPreference.isLogin(mContext) ? "" : PassportHelper.getInstance()
                .getPassport()
                .getAnonymity(SysUtils.getEthMAC(), SysUtils.getWifiMAC(mContext));
    }

    /**
     * Called on the request's callback thread; it records the list and computes the start index
     * there, then builds or switches the player on the main thread.
     */
    private void onDataReady(final List<Album> playList) {
        LogUtils.d(TAG, "onDataReady mIsStopped:" + mIsStopped);
        if (ListUtils.isEmpty(playList) || mIsStopped) {
            LogUtils.e(TAG, "ListUtils.isEmpty(playList)");
            return;
        }

        mIsError = false;
        mCurrentPlayList = playList;
        // Computed once before posting, so the runnable uses the history as it was when the data
        // arrived.
        final int playIndex = getHistoryIndex();

        mPlayHandler.post(new Runnable() {

            @Override
            public void run() {
                // Checked again because stopPlay may have run between the post and the run.
                if (mIsStopped) {
                    return;
                }

                Bundle bundle = new Bundle();
                PlayParams params = new PlayParams();
                bundle.putSerializable("videoType", SourceType.I_KAN_TAB);
                params.mContinuePlayList = playList;
                params.mPlayIndex = playIndex;
                params.mChannelId = mExactChannelId;
                params.mSourceType = SourceType.I_KAN_TAB;
                params.mFrom = "ichannel";
                bundle.putSerializable("play_list_info", params);
                // playIndex comes from getHistoryIndex, which returns 0 or an index below the list
                // size, so this get is within range for the non-empty list.
                bundle.putSerializable("albumInfo", (Serializable) playList.get(playIndex));
                bundle.putString("from", "ichannel");

                // Re-reads the channel to fill in display details; if the lookup fails, these
                // params keep their defaults.
                AppStoreItem dataModel = mDataRequest
                        .getIChannelByID(mChannelIdFromHome);

                if (dataModel != null && dataModel.getImpData() instanceof IChannelItem) {
                    IChannelItem channel = (IChannelItem) dataModel.getImpData();
                    // A style of 2 marks vertical pictures, and a type of 1 (the same value as
                    // COMMEND) marks a recommendation channel.
                    params.mIsPicVertical = channel.style == 2;
                    LogUtils.d(TAG, "playParams.mIsPicVertical=" + params.mIsPicVertical);
                    params.mIsRecommend = channel.type == 1;
                    params.mChannelName = channel.title;
                }
                // The first list creates a windowed player with mVideoStateListener attached;
                // later lists reuse it through switchPlaylist.
                if (mQiyiVideoPlayer == null) {
                    LogUtils.d(TAG, "createVideoPlayer ");
                    mQiyiVideoPlayer = QiyiVideoPlayer.createVideoPlayer(mContext, mPlayerParent,
                            bundle, mVideoStateListener, ScreenMode.WINDOWED,
                            mPlayerLayoutParams, null);
                    if (null != mViewTitle) {
                        // The new player view was added above the title, so the title is moved
                        // back on top but kept hidden until a video starts.
                        mViewTitle.bringToFront();
                        mViewTitle.setVisibility(View.GONE);
                    }

                } else {
                    LogUtils.d(TAG, "switchPlayList " + playIndex);
                    // Only params are used here; the bundle built above is used only when the
                    // player is created.
                    mQiyiVideoPlayer.switchPlaylist(params);
                }
            }
        });
    }

    /**
     * Linear search by tvQid that returns the first matching index, or -1 when the list is empty,
     * the id is empty or nothing matches; for example, "b" in [a, b, c] gives 1.
     */
    private int findPlayIndexByTvId(String tvid) {
        LogUtils.d(TAG, "findPlayIndexByTvId tvid = " + tvid);
        if (!ListUtils.isEmpty(mCurrentPlayList) && !StringUtils.isEmpty(tvid)) {
            int i = 0, size = mCurrentPlayList.size();
            for (; i < size; i++) {
                if (tvid.equals(mCurrentPlayList.get(i).tvQid)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Saves the current tvId and index under the exact channel id; getHistoryIndex reads them back
     * on the next load.
     */
    private void savePlayHitory() {
        IKanPlayPreference.addLocalHistory(mContext, mCurrentPlayTvId, mCurrentPlayIndex, -1,
                mExactChannelId);
    }

    /**
     * True after a failed fetch or a playback that could not continue; startPlayerForFullScreen
     * refuses to go fullscreen while it is set.
     */
    private boolean mIsError = false;

    /**
     * Called after a screen-mode change, so an error that arrived while in fullscreen (when
     * setErrorState returns early) is shown once the window is back.
     */
    private void checkErrorState() {
        LogUtils.d(TAG, "checkErrorState mIsError " + mIsError);
        if (mIsError) {
            setErrorState();
        }
    }

    /**
     * Creates the background view once and reuses it; the tag check re-adds it only when it is not
     * attached, for example after stopPlay removed all views.
     */
    private void setErrorState() {
        LogUtils.d(TAG, "setErrorState");
        if (QiyiVideoPlayer.ScreenMode.FULLSCREEN == mCurScreenMode) {
            LogUtils.d(TAG, "setErrorState mCurScreenMode is fullscreen");
            return;
        }
        int bgId = R.drawable.ic_homeplay_default_bg;

        // Gitv builds use their own background; every other build keeps the default.
        if (Project.get().getConfig().isGitvUI()) {
            bgId = R.drawable.ic_homeplay_default_bg_gitv;
        } else if (Project.get().getConfig().isLitchi()) {
        }
        if (null == mErroView) {
            mErroView = new View(mContext);
            mErroView.setBackgroundResource(bgId);
            mErroView.setTag("errorView");
        }
        if (mPlayerParent.findViewWithTag("errorView") == null) {
            mPlayerParent.addView(mErroView, mPlayerLayoutParams);
        }
        // Brought to front so it covers the player and the title.
        mErroView.bringToFront();
    }

    private void clearErrorState() {

        LogUtils.d(TAG, "clearErrorState");
        // Removes only the error view; the player and title views stay in place.
        mPlayerParent.removeView(mErroView);
    }

    private VideoStateListener mVideoStateListener = new VideoStateListener() {

        @Override
        public void onVideoSwitched(VideoInfo video) {
            LogUtils.d(TAG, "onVideoSwitched "
                    + "video = " + video);
            if (null != video) {
                // The index can be -1 if the video is not in the current list; getHistoryIndex
                // later treats that as 0.
                mCurrentPlayIndex = findPlayIndexByTvId(video.getTvId());
                mCurrentPlayTvId = video.getTvId();
                savePlayHitory();
            }
        }

        @Override
        public void onPlaybackFinished() {

            // At the end of playback the player is stopped and the background error view replaces
            // it.
            if (null != mQiyiVideoPlayer) {
                mQiyiVideoPlayer.stopPlayback();
            }
            mIsError = true;
            setErrorState();
        }

        @Override
        public void onScreenModeChanged(ScreenMode newMode) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onScreenModeSwitched " + "newMode" + newMode);
            }
            mCurScreenMode = newMode;

            // The title is shown when returning to windowed mode; it is not hidden when entering
            // fullscreen.
            if (null != mViewTitle && QiyiVideoPlayer.ScreenMode.WINDOWED == newMode) {
                mViewTitle.setVisibility(View.VISIBLE);
            }

            checkErrorState();
        }

        @Override
        public boolean onError(VideoInfo video, PlayerError error) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onError : error = " + error +", video = "+video);
            }
            // In fullscreen it returns false without acting; in every other case it returns true
            // after arranging a skip or the error state.
            if (QiyiVideoPlayer.ScreenMode.FULLSCREEN == mCurScreenMode) {
                LogUtils.e(TAG, "mCurScreenMode is fullScreen return false");
                return false;
            }
            if (ErrorType.AUTH_ERROR == error.getType()) {
                // check the network before deciding whether to skip to the next video
                NetWorkManager.getInstance().checkNetWork(new INetWorkManager.StateCallback() {

                    @Override
                    public void getStateResult(int netState) {

                        // Net states 1 and 2 lead to skipping to the next video; any other state
                        // stops playback and shows the error view.
                        if (1 == netState || 2 == netState) {
                            playNextVideo();
                        } else {
                            if (null != mQiyiVideoPlayer) {
                                mQiyiVideoPlayer.stopPlayback();
                            }
                            setErrorState();
                            mIsError = true;
                        }
                    }
                });
            } else {
                playNextVideo();
            }
            return true;
        }

        @Override
        public void onVideoStarted(VideoInfo video) {
            LogUtils.d(TAG, "onVideoStarted");
            // The title is shown only in windowed mode, and it is brought to front because the
            // player view may have been re-added above it.
            if (null != mViewTitle && mCurScreenMode == QiyiVideoPlayer.ScreenMode.WINDOWED) {
                mViewTitle.setVisibility(View.VISIBLE);
                mViewTitle.bringToFront();
            }
        }
    };

    /**
     * Asks the current video's provider for the next one; when there is none, the list is
     * exhausted and the window falls back to the error view.
     */
    private void playNextVideo() {
        LogUtils.d(TAG, "playNextVideo");
        if (null != mQiyiVideoPlayer) {
            VideoInfo nextVideo = mQiyiVideoPlayer.getCurrentVideo().getProvider().getNextVideo();
            LogUtils.d(TAG, "playNextVideo " + "nextVideo = " + nextVideo);
            if (null != nextVideo) {
                mQiyiVideoPlayer.switchVideo(nextVideo, "ichannel");
            } else {
                mQiyiVideoPlayer.stopPlayback();
                mIsError = true;
                setErrorState();
            }
        }
    }

    /**
     * Posts to the main thread because it is called from network callbacks; unlike onDataReady, it
     * does not check mIsStopped.
     */
    private void onDataFailed() {

        LogUtils.d(TAG, "onDataFailed");
        mPlayHandler.post(new Runnable() {

            @Override
            public void run() {
                setErrorState();
                mIsError = true;
            }
        });
    }

    /**
     * Returns channelId for COMMEND channels and plId for every other type, or null when the
     * channel is not found; the result keys the play history.
     */
    private String getExactChnannelId(String channelId) {

        LogUtils.d(TAG, ">>getExactChnannelId...");

        String exactChannelId = null;

        AppStoreItem dataModel = mDataRequest
                .getIChannelByID(channelId);

        if (dataModel != null && dataModel.getImpData() instanceof IChannelItem) {

            IChannelItem channel = (IChannelItem) dataModel.getImpData();
            // set id for play history
            if (channel.type == COMMEND) {

                exactChannelId = channel.channelId;
            } else {

                exactChannelId = channel.plId;
            }

        } else {

            LogUtils.e(TAG, "get channel item is null!!");
        }

        return exactChannelId;
    }

    /**
     * Returns the channel title, or an empty string when the channel is not found.
     */
    private String getChannelName(String channelId) {

        LogUtils.d(TAG, ">>getChannelName...");

        String channelName = "";

        AppStoreItem dataModel = mDataRequest
                .getIChannelByID(channelId);

        if (dataModel != null && dataModel.getImpData() instanceof IChannelItem) {

            IChannelItem channel = (IChannelItem) dataModel.getImpData();
            channelName = channel.title;
        } else {

            LogUtils.e(TAG, "channel item is null, set name null");
        }

        return channelName;
    }

    /**
     * Only key-down events are forwarded to the player; key-up events, and any key when there is
     * no player, return false.
     */
    public boolean handleKeyEvent(KeyEvent keyEvent) {

        LogUtils.d(TAG, "handleKeyEvent  ---- getKeyCode =  " + keyEvent.getKeyCode());
        if (mQiyiVideoPlayer != null
                && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            boolean handled = mQiyiVideoPlayer.handleKeyEvent(keyEvent);
            LogUtils.d(TAG, "handleKeyEvent " + "handled " + handled);
            return handled;
        }
        return false;
    }

    /**
     * Restores the saved index only when it is between 1 and size-1 and the album at that index
     * still has the saved tvId; otherwise it returns 0. Example: saved index 3 with tvId x and a
     * list of 5 where item 3 is x gives 3; the same history with a list of 3 gives 0.
     */
    private int getHistoryIndex() {
        LogUtils.d(TAG, "getHistoryIndex");
        String tvid = null;
        String oldTvid = null;
        int index = 0;
        if (ListUtils.isEmpty(mCurrentPlayList)) {
            LogUtils.e(TAG, "getHistoryIndex mCurrentPlayList is empty");
            return 0;
        }
        index = IKanPlayPreference.getIndexOfChannel(mContext, mExactChannelId);

        // Index 0 and the -1 saved for unmatched videos both start from the top.
        if (index <= 0) { return 0; }
        if (index > mCurrentPlayList.size() - 1) {
            LogUtils.e(TAG, "getHistoryIndex mCurrentPlayList is new");
            return 0;
        }

        Album albumInfo = mCurrentPlayList.get(index);
        if (null != albumInfo) {
            tvid = albumInfo.tvQid;
        } else {
            LogUtils.e(TAG, "getHistoryIndex null == albumInfo");
            return 0;
        }
        oldTvid = IKanPlayPreference.getVrsTvIdOfChannel(mContext, mExactChannelId);
        LogUtils.d(TAG,
                "getHistoryIndex " + "oldTvId = " + oldTvid + ", " + "tvId = " + tvid
                        + ", " + "index = " + index);
        // A changed list where the saved position now holds another video starts from 0 instead of
        // at the wrong item.
        if (StringUtils.isEmpty(tvid) || StringUtils.isEmpty(oldTvid)
                || !tvid.equals(oldTvid)) {
            return 0;
        }
        return index;
    }

    /**
     * Full teardown: the player is stopped and dropped, so the next onDataReady creates a new one,
     * and every child view, including the title and error view, is removed from the parent.
     */
    public void stopPlay() {
        LogUtils.e(TAG, "stopPlay");
        if (null != mQiyiVideoPlayer) {
            mQiyiVideoPlayer.onActivityEvent(new ActivityEvent(ActivityEvent.EventType.HOME_PAGE_SWITCHED));
            mQiyiVideoPlayer.stopPlayback();
        }
        mQiyiVideoPlayer = null;

        if (mPlayerParent != null) {
            mPlayerParent.removeAllViews();
        }
        mIsStopped = true;
    }

    /**
     * Stops playback but keeps the player instance and all views in place.
     */
    private void stopForSwitch() {
        LogUtils.e(TAG, "stopForSwitch");
        if (null != mQiyiVideoPlayer) {
            mQiyiVideoPlayer.onActivityEvent(new ActivityEvent(ActivityEvent.EventType.HOME_PAGE_SWITCHED));
            mQiyiVideoPlayer.stopPlayback();
        }
    }

    /**
     * Delegates to the current player's pullVideo; without a player nothing happens.
     */
    public void pullVideo(String qipuId) {
        LogUtils.e(TAG, "pullVideo");
        if (null != mQiyiVideoPlayer) {
            mQiyiVideoPlayer.pullVideo();
        }
    }

    /**
     * Only logs; play history is saved instead each time onVideoSwitched fires.
     */
    public void savePlayState() {
        LogUtils.e(TAG, "savePlayState do nothing");
    }
}
