/*
 * Runs one player view from first load to release as a state machine over the STATE_ constants.
 * startPlayback picks a loader for the source type, and the loader's history callback leads to
 * authorize: VIP albums run an AuthVipJob with a FetchPurchaseTypeJob linked to it, then
 * fetchStream runs a FetchM3u8Job, and onStreamReady prepares and starts the system VideoPlayer.
 * The system player's callbacks then move the state on to playing, completed or error. Job results
 * are posted to the main-looper handler and dropped unless the video is still current and the
 * state still LOADING, so a switch or stop during a load discards late answers. PlayerListeners
 * hear each step through PlayerHandle, and two repeating runnables end previews and skip the
 * closing titles.
 */
package com.velreren.video.player.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;

import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.tv.client.plugin.player.AssociativeData;
import com.velreren.tv.client.plugin.player.AssociativeData.AssociativeType;
import com.velreren.tv.client.plugin.player.BitStream;
import com.velreren.tv.client.plugin.player.IMovie;
import com.velreren.tv.client.plugin.player.OnUserBitStreamChangeListener;
import com.velreren.tv.client.plugin.player.OnUserSkipHeadTailChangeListener;
import com.velreren.tv.client.plugin.player.OnUserVideoChangeListener;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.model.ChannelCarousel;
import com.velreren.video.R;
import com.velreren.video.multiscreen.model.SceneAction;
import com.velreren.video.multiscreen.model.SceneMenu;
import com.velreren.video.multiscreen.utils.VoiceKind;
import com.velreren.video.player.QiyiVideoPlayer;
import com.velreren.video.player.data.Definition;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.IVideoProvider;
import com.velreren.video.player.data.PreviewStatus;
import com.velreren.video.player.data.VideoDefinition;
import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.data.job.AuthVipJob;
import com.velreren.video.player.data.job.FetchM3u8Job;
import com.velreren.video.player.data.job.FetchPurchaseTypeJob;
import com.velreren.video.player.data.job.VideoJob;
import com.velreren.video.player.data.job.VideoJobExecutor;
import com.velreren.video.player.data.job.VideoJobListener;
import com.velreren.video.player.data.loader.CarouselLoader;
import com.velreren.video.player.data.loader.CommonVideoLoader;
import com.velreren.video.player.data.loader.IKanLoader;
import com.velreren.video.player.data.loader.VideoLoader;
import com.velreren.video.player.data.provider.LoaderContext;
import com.velreren.video.player.data.provider.VideoProvider;
import com.velreren.video.player.offline.OfflineManager;
import com.velreren.video.player.error.DataError;
import com.velreren.video.player.error.ErrorType;
import com.velreren.video.player.error.PlayerError;
import com.velreren.video.player.error.SystemPlayerError;
import com.velreren.video.player.event.ActivityEvent;
import com.velreren.video.player.lib.data.VideoItem;
import com.velreren.video.player.lib.event.DlnaKeyEvent;
import com.velreren.video.player.player.Player;
import com.velreren.video.player.player.PlayerListener;
import com.velreren.video.player.player.system.VideoPlayer;
import com.velreren.video.player.player.system.VideoPlayerCallback;
import com.velreren.video.player.ui.DownloadViewManager;
import com.velreren.video.player.ui.PlaybackCallback;
import com.velreren.video.player.ui.VideoStateListener;
import com.velreren.video.player.ui.layout.MenuPanel;
import com.velreren.video.player.ui.widget.QiyiPlayerView;
import com.velreren.video.player.utils.job.Job;
import com.velreren.video.player.utils.job.JobController;
import com.velreren.video.player.utils.job.JobControllerImpl;
import com.velreren.video.player.utils.job.JobError;
import com.velreren.video.project.Project;
import com.velreren.video.system.preference.UserManager;
import com.velreren.video.ui.QPlayerSettingsActivity;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.PlayParams;
import com.velreren.video.utils.SourceType;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives one player view: loads the video's data through the loaders and jobs, authorizes it,
 * fetches its stream address and plays it on the system player; records history, moves to the
 * next episode at the end, and shows errors, the definition and episode menu, seeking and
 * pausing.
 */
public class PlayerController implements IVideoProvider.DataLoadListener, VideoPlayerCallback,
        OnUserBitStreamChangeListener, OnUserVideoChangeListener, OnUserSkipHeadTailChangeListener {
    private static final String TAG = "Player/App/PlayerController";

    /**
     * Playback states, held in mState and passed to the playback callback on every change. The
     * handlers below act only from certain states; for example, a pause is taken only from
     * PLAYING.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_PREPARING = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 5;
    public static final int STATE_ERROR = 6;
    public static final int STATE_STOPPED = 7;

    /**
     * Bundle keys that readParams reads. The play page fills KEY_ALBUM itself when it is started
     * with a watch-track command.
     */
    public static final String KEY_ALBUM = "albumInfo";
    public static final String KEY_VIDEO_TYPE = "videoType";
    public static final String KEY_PLAY_PARAMS = "play_list_info";
    public static final String KEY_FROM = "from";

    /**
     * Opened by class name in showPurchase, so renaming that activity breaks the purchase path
     * without a compile error.
     */
    public static final String VIP_GUIDE_ACTIVITY = "com.velreren.video.account.ui.VipGuideActivity";

    /**
     * A press of left, right, rewind or fast-forward moves 10000 ms, that is 10 s; seekTo clamps
     * the target.
     */
    private static final int SEEK_STEP_MS = 10000;
    /**
     * Period of both the preview check and the closing-titles check. At 1 s, a preview may run up
     * to about a second past its limit.
     */
    private static final int PREVIEW_CHECK_MS = 1000;

    private final QiyiVideoPlayer mQiyiPlayer;
    private final Context mContext;
    private final QiyiPlayerView mView;
    private DownloadViewManager mDownloadViewManager;
    private final VideoStateListener mStateListener;
    private final boolean mShouldPlayNextAlbum;
    private final boolean mIsWindowed;
    /**
     * Main-looper handler. Job results are posted here so the state is changed only on the main
     * thread, and the periodic checks run on it too.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final VideoProvider mProvider = new VideoProvider();
    /**
     * The system player wrapper. The constructor makes this controller its callback, so its
     * prepare, completion, seek, buffering and error events come back here.
     */
    private final VideoPlayer mVideoPlayer = new VideoPlayer();
    private final PlayerHandle mPlayerHandle = new PlayerHandle();
    /**
     * Listeners are notified in the order they were added: the history recorder first, then the
     * screen saver starter when the context is an Activity.
     */
    private final List<PlayerListener> mPlayerListeners = new ArrayList<PlayerListener>();
    private final HistoryRecorder mHistoryRecorder;
    private final VideoJobExecutor mExecutor = new VideoJobExecutor();

    private PlayParams mPlayParams;
    private VideoLoader mLoader;
    private JobController mJobController;
    private PlaybackCallback mPlaybackCallback;
    private int mState = STATE_IDLE;
    /**
     * Position in ms to start the next stream from, or -1 for none. onStreamReady uses it once and
     * resets it.
     */
    private int mRestorePosition = -1;
    /**
     * True from authorize until onStreamReady or cancelLoad, so onHistoryReady starts
     * authorization only once per load.
     */
    private boolean mAuthorizing;
    /**
     * The last error shown, cleared when a new load starts. A NETWORK_STATE_CHANGED event retries
     * only when this is the no-network error.
     */
    private PlayerError mError;

    public PlayerController(QiyiVideoPlayer qiyiPlayer, Bundle params, boolean isWindowed,
            VideoStateListener stateListener, QiyiVideoPlayer.ScreenMode screenMode, float windowZoomRatio,
            boolean shouldPlayNextAlbum) {
        mQiyiPlayer = qiyiPlayer;
        // The view must already exist, because its context becomes the controller's context for
        // resources, system services and starting activities.
        mView = qiyiPlayer.getPlayerView();
        mContext = mView.getContext();
        mStateListener = stateListener;
        mIsWindowed = isWindowed;
        mShouldPlayNextAlbum = shouldPlayNextAlbum;
        mHistoryRecorder = new HistoryRecorder(mContext);
        mPlayerListeners.add(mHistoryRecorder);
        if (mContext instanceof Activity) {
            mPlayerListeners.add(new ScreenSaverStarter(mContext));
        }
        mVideoPlayer.setCallback(this);
        // The display follows the surface: a created surface is handed to the video player, size
        // changes are passed on, and a destroyed surface is detached with null so the player keeps
        // no dead surface.
        mView.setSurfaceCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mVideoPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                mVideoPlayer.setDisplaySize(width, height);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mVideoPlayer.setDisplay(null);
            }
        });
        // The parameters are read last, after the listeners and the surface are wired. Playback
        // does not start here; it starts on ACTIVITY_RESUMED or on an explicit startPlayback.
        readParams(params, shouldPlayNextAlbum);
    }

    /**
     * Fills the provider from a bundle. The source type comes from KEY_VIDEO_TYPE, as a SourceType
     * or its int code, and is COMMON when the key is absent or holds another type. A null bundle
     * leaves the play params and the video null, so the next startPlayback shows the unknown-video
     * error.
     */
    private void readParams(Bundle params, boolean shouldPlayNextAlbum) {
        SourceType sourceType = SourceType.COMMON;
        Object type = params == null ? null : params.get(KEY_VIDEO_TYPE);
        if (type instanceof SourceType) {
            sourceType = (SourceType) type;
        } else if (type instanceof Integer) {
            sourceType = SourceType.getByInt((Integer) type);
        }
        mPlayParams = params == null ? null : (PlayParams) params.getSerializable(KEY_PLAY_PARAMS);
        mProvider.setAutoPlay(shouldPlayNextAlbum);
        if (mPlayParams != null && mPlayParams.mContinuePlayList != null && !mPlayParams.mContinuePlayList.isEmpty()) {
            if (mPlayParams.mSourceType == null) {
                // A play params with a non-empty continue list takes the bundle's source type only
                // when it has none of its own.
                mPlayParams.mSourceType = sourceType;
            }
            mProvider.setPlayParams(mPlayParams);
        } else {
            Album album = params == null ? null : (Album) params.getSerializable(KEY_ALBUM);
            // The play params are passed on even without a continue list, since they may still
            // carry a play list id.
            mProvider.setPlayParams(mPlayParams);
            // A play list without its albums plays as the i-watch play lists do, by its own id.
            if (album == null && mPlayParams != null && mPlayParams.mPlayListId != null) {
                sourceType = SourceType.I_KAN_TAB;
                mPlayParams.mChannelId = mPlayParams.mPlayListId;
                mPlayParams.mChannelName = mPlayParams.mPlayListName;
            }
            // An i-watch or daily news channel without its list: IKanLoader fetches the list and fills the video.
            if (album == null && (sourceType == SourceType.I_KAN_TAB || sourceType == SourceType.DAILY_NEWS)) {
                album = new Album();
            }
            // For example, an I_KAN_TAB bundle without an album gets an empty Album, so the
            // provider has a video and startPlayback picks IKanLoader for it.
            mProvider.setVideo(album == null ? null : mProvider.createVideo(album), sourceType);
        }
    }

    // ---- state

    public int getPlayerState() {
        return mState;
    }

    /** Where the video player stands, in ms. */
    public int getCurrentPosition() {
        return mVideoPlayer.getCurrentPosition();
    }

    /**
     * Every state change goes through here, so the playback callback, when one is set, hears each
     * transition, including a repeat of the same state.
     */
    private void setState(int state) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "setState " + mState + " -> " + state);
        }
        mState = state;
        if (mPlaybackCallback != null) {
            mPlaybackCallback.onPlaybackStateChanged(state);
        }
    }

    public void setPlaybackCallback(PlaybackCallback callback) {
        mPlaybackCallback = callback;
    }

    public VideoInfo getCurrentVideo() {
        return mProvider.getCurrentVideo();
    }

    public IVideoProvider getProvider() {
        return mProvider;
    }

    // ---- loading

    private boolean isNetworkAvailable() {
        // Checks only that some network is connected; a missing service or no active network
        // counts as offline.
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Plays the current video: resumes a paused one, else loads it from the start.
     */
    public void startPlayback() {
        // Resuming from PAUSED restarts the same stream without reloading and schedules the
        // periodic checks again, since pausing removed the preview check.
        if (mState == STATE_PAUSED) {
            mVideoPlayer.start();
            setState(STATE_PLAYING);
            notifyStarted();
            schedulePreviewCheck();
            return;
        }
        // A load or playback already under way ignores a second start; IDLE, STOPPED, COMPLETED
        // and ERROR go on to a fresh load.
        if (mState == STATE_LOADING || mState == STATE_PREPARING || mState == STATE_PLAYING) {
            return;
        }
        VideoInfo video = mProvider.getCurrentVideo();
        if (video == null) {
            onPlayerError(new DataError(ErrorType.DATA_ERROR, "no_video", "no video to play"),
                    R.string.player_error_unknown_video);
            return;
        }
        // The previous error is cleared before the network check, so a failed check records the
        // no-network error anew.
        mError = null;
        mView.hideMessage();
        if (!isNetworkAvailable()) {
            onPlayerError(new DataError(ErrorType.DATA_ERROR, DataError.CODE_NO_NETWORK, "network unavailable"),
                    R.string.player_error_no_network);
            return;
        }
        // LOADING is set before the loader starts, since every loader and job callback is dropped
        // unless the state is still LOADING.
        setState(STATE_LOADING);
        mView.showLoading(LoadingInfoCreator.createFrom(video));
        // Each listener is attached to the handle again on every load and told that loading has
        // begun.
        for (PlayerListener l : mPlayerListeners) {
            l.onPlayerAttached(mPlayerHandle);
            l.onLoadingChanged(mPlayerHandle, true);
        }
        // Any earlier loader and its jobs are cancelled first, so their late callbacks cannot
        // reach this load; the new job controller owns this load's jobs.
        cancelLoad();
        mJobController = new JobControllerImpl(mContext);
        // A daily news channel's list is fetched once, for the video without an album; an i-watch
        // channel's or a play list's, for the video it opens with; the rest of its videos load as any
        // album of a list does.
        mLoader = mProvider.getSourceType() == SourceType.CAROUSEL ? new CarouselLoader(new LoaderContext(mContext), video)
                : mProvider.getSourceType() == SourceType.I_KAN_TAB && !mProvider.isLoaded()
                        || mProvider.getSourceType() == SourceType.DAILY_NEWS && video.getAlbumId() == null
                        ? new IKanLoader(new LoaderContext(mContext), video, mPlayParams)
                : new CommonVideoLoader(new LoaderContext(mContext), video, mPlayParams);
        // The listener is set before fullLoad so no callback is missed. The load's history
        // callback is what leads on to authorization.
        mLoader.setDataLoadListener(this);
        mLoader.fullLoad(true);
    }

    /**
     * The listener is detached before the load is cancelled, so the old loader's pending callbacks
     * find no listener. Clearing mAuthorizing lets the next load authorize again, and nulling
     * mLoader makes isCurrent false for every video until a new load begins.
     */
    private void cancelLoad() {
        if (mLoader != null) {
            mLoader.setDataLoadListener(null);
            mLoader.cancelLoad();
            mLoader = null;
        }
        if (mJobController != null) {
            mJobController.cancel();
            mJobController = null;
        }
        mAuthorizing = false;
    }

    /**
     * A loader callback counts only while a load runs and only for the very video object the
     * provider now holds; the comparison is by reference, so an equal copy does not count.
     */
    private boolean isCurrent(IVideo video) {
        return mLoader != null && video == mProvider.getCurrentVideo();
    }

    @Override
    public void onBasicInfoReady(IVideo video) {
        if (isCurrent(video)) {
            // The loading screen is drawn again with the video's basic info once that info is
            // known.
            mView.showLoading(LoadingInfoCreator.createFrom(video));
        }
    }

    @Override
    public void onEpisodeReady(IVideo video) {
    }

    /**
     * History comes last before the playlist, after the definitions and head and tail times:
     * the video is ready to be authorized.
     */
    @Override
    public void onHistoryReady(IVideo video) {
        // mAuthorizing keeps a second history callback of the same load from starting a second
        // authorization.
        if (isCurrent(video) && mState == STATE_LOADING && !mAuthorizing) {
            authorize((VideoInfo) video);
        }
    }

    @Override
    public void onPlaylistReady(IVideo video) {
        if (isCurrent(video)) {
            // Marks the list as loaded, so the next I_KAN_TAB load uses CommonVideoLoader in place
            // of fetching the list again.
            mProvider.setLoaded(true);
        }
    }

    /**
     * A failed album, episode or history step means the server does not know the video; so does a
     * failed list for a video that has no album without it, and for any video of a load that
     * begins with the list (IKanLoader), as the load ends there.
     */
    @Override
    public void onException(int type, IVideo video, JobError error) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onException(" + type + ", " + video + ", " + error + ")");
        }
        // Callbacks that are not current or arrive after loading are ignored. So is a failed play
        // list for a video that has an album, unless the loader is IKanLoader. Example:
        // LOAD_PLAYLIST fails with an album id under CommonVideoLoader and is ignored; the same
        // failure under IKanLoader becomes an error.
        if (!isCurrent(video) || mState != STATE_LOADING || type == VideoLoader.LOAD_PLAYLIST && video.getAlbumId() != null
                && !(mLoader instanceof IKanLoader)) {
            return;
        }
        // The rest of the chain is cancelled, so no later step of this load runs after the error.
        cancelLoad();
        // A null job error still produces a DataError, with a null code and a null message.
        onPlayerError(new DataError(ErrorType.DATA_ERROR, error == null ? null : error.getCode(),
                error == null ? null : error.getMessage()), R.string.player_error_unknown_video);
    }

    // ---- authorization and stream address

    private String getCookie() {
        LoaderContext context = new LoaderContext(mContext);
        // The cookie is sent only for a logged-in user; otherwise it is null.
        return context.isLogin() ? context.getCookie() : null;
    }

    private String getUid() {
        LoaderContext context = new LoaderContext(mContext);
        // A logged-in user is identified by the account uid, anyone else by the loader context's
        // default user id.
        return context.isLogin() ? UserManager.getUid(mContext) : context.getDefaultUserId();
    }

    /**
     * A VIP video is checked with the server first: the answer decides between playing it,
     * playing a preview, or the purchase path.
     */
    private void authorize(final VideoInfo video) {
        // Set before the branch, so the free path and the VIP path both count as authorizing until
        // onStreamReady.
        mAuthorizing = true;
        if (!video.isVipAlbum()) {
            fetchStream(video);
            return;
        }
        LoaderContext context = new LoaderContext(mContext);
        // The purchase-type job is linked to the auth job, and only the purchase job has a
        // listener. When it is done, that listener reads the auth job's state to decide whether
        // authorization succeeded.
        final VideoJob authJob = new AuthVipJob(video, null, context.getVrsUUID(), getCookie());
        VideoJob purchaseJob = new FetchPurchaseTypeJob(video, new VideoJobListener() {
            @Override
            public void onJobDone(Job<IVideo> job) {
                // Posting runs onAuthorized on the main looper, where the controller's state is
                // changed.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onAuthorized(video, authJob.getState() == Job.STATE_SUCCESS);
                    }
                });
            }
        }, getCookie());
        authJob.link(purchaseJob);
        // Submitted under this load's job controller, which cancelLoad cancels.
        mExecutor.submit(mJobController, authJob);
    }

    private void onAuthorized(VideoInfo video, boolean authOk) {
        // A result for a video that is no longer current, or one that arrives after the load
        // ended, is dropped.
        if (video != mProvider.getCurrentVideo() || mState != STATE_LOADING) {
            return;
        }
        PreviewStatus.PreviewType type = video.getPreviewStatus().getPreviewType();
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onAuthorized ok=" + authOk + ", previewType=" + type + ", preview=" + video.isPreview());
        }
        // A failed check, or a preview type that cannot play, leads to the purchase path. Any
        // other type, a minute-limited preview included, goes on to fetch the stream.
        if (!authOk || type == PreviewStatus.PreviewType.PREVIEW_TYPE_CANNOTPLAY) {
            showPurchase(video, new DataError(ErrorType.AUTH_ERROR, DataError.CODE_VIP_ONLY, "vip only"),
                    R.string.player_error_vip_only);
            return;
        }
        fetchStream(video);
    }

    /**
     * The purchase path: the error is shown and the VIP guide opens for this album, as coming
     * from the player (the guide's from_tag 2).
     */
    private void showPurchase(VideoInfo video, PlayerError error, int messageId) {
        // The error is shown first: it stops a playing or paused stream and sets ERROR before the
        // guide activity starts.
        onPlayerError(error, messageId);
        Intent intent = new Intent().setClassName(mContext, VIP_GUIDE_ACTIVITY);
        intent.putExtra("from_tag", 2);
        intent.putExtra("qr_qpid", video.getAlbumId());
        // NO_HISTORY keeps the guide off the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // A context that is not an Activity needs NEW_TASK to start an activity.
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    /**
     * Runs only the stream-address job, for authorize and for switchDefinition. Its result is
     * posted to the main looper, and a null error there means success.
     */
    private void fetchStream(final VideoInfo video) {
        VideoJob m3u8Job = new FetchM3u8Job(video, new VideoJobListener() {
            @Override
            public void onJobDone(final Job<IVideo> job) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onStreamReady(video, job.getState() == Job.STATE_SUCCESS ? null : job.getError());
                    }
                });
            }
        }, getUid(), getCookie());
        // A job controller is made here when none exists, as after a stop, so the job always has
        // one.
        if (mJobController == null) {
            mJobController = new JobControllerImpl(mContext);
        }
        mExecutor.submit(mJobController, m3u8Job);
    }

    private void onStreamReady(VideoInfo video, JobError error) {
        // Late results are dropped here in the same way as in onAuthorized.
        if (video != mProvider.getCurrentVideo() || mState != STATE_LOADING) {
            return;
        }
        // This load's authorization ends here, whatever the outcome.
        mAuthorizing = false;
        // A failed job, or a success that left no address, is an unknown-video error; with no job
        // error the message is "no stream address".
        if (error != null || video.getUrl() == null || video.getUrl().length() == 0) {
            onPlayerError(new DataError(ErrorType.DATA_ERROR, error == null ? null : error.getCode(),
                    error == null ? "no stream address" : error.getMessage()), R.string.player_error_unknown_video);
            return;
        }
        // PREPARING is set before prepare, because onPrepared acts only in that state.
        setState(STATE_PREPARING);
        // A pending restore position, from a definition switch or a restorePlaybackPosition call
        // made before playing, wins over the video's own start position and is used only once.
        int start = mRestorePosition >= 0 ? mRestorePosition : video.getStartPosition();
        mRestorePosition = -1;
        // Without history, the user's setting may skip the opening titles.
        if (start <= 0 && video.getHeaderTime() > 0 && Project.get().getConfig().shouldSkipVideoHeaderAndTail()) {
            // Example: with no restore position, a start of 0, a 90 s header and skipping on, the
            // start becomes 90000 ms.
            start = video.getHeaderTime() * 1000;
        }
        // A finished offline copy of the video plays in place of its stream.
        mVideoPlayer.setDataSource(OfflineManager.isOfflineDataValid(video)
                ? OfflineManager.getOfflineFilePath(video.getTvId()) : video.getUrl());
        mVideoPlayer.prepare();
        // Only a positive start seeks; a start of 0 or a negative one plays from the beginning.
        if (start > 0) {
            mVideoPlayer.seekTo(start);
        }
        mVideoPlayer.start();
    }

    // ---- system player callbacks

    @Override
    public void onPrepared(VideoPlayer player) {
        // Only the prepare of the current load counts; a late prepare after a stop or an error is
        // ignored.
        if (mState != STATE_PREPARING) {
            return;
        }
        mView.hideMessage();
        // Listeners hear that loading has ended and that the video is prepared before the state
        // becomes PLAYING.
        for (PlayerListener l : mPlayerListeners) {
            l.onLoadingChanged(mPlayerHandle, false);
            l.onPrepared(mPlayerHandle);
        }
        setState(STATE_PLAYING);
        notifyStarted();
        // A 3D video tells the project config that stereo playback has begun.
        if (mProvider.getCurrentVideo().is3D()) {
            Project.get().getConfig().onStereo3DBegun();
        }
        if (mStateListener != null) {
            mStateListener.onVideoStarted(mProvider.getCurrentVideo());
        }
        // Starts the tail check, and the preview check as well when the video is a preview.
        schedulePreviewCheck();
    }

    private void notifyStarted() {
        for (PlayerListener l : mPlayerListeners) {
            l.onStarted(mPlayerHandle);
        }
    }

    @Override
    public void onCompletion(VideoPlayer player) {
        // Only a playing video completes. A second completion, from the player after the tail
        // check or the other way round, finds COMPLETED or a new load and is ignored.
        if (mState != STATE_PLAYING) {
            return;
        }
        setState(STATE_COMPLETED);
        for (PlayerListener l : mPlayerListeners) {
            l.onCompleted(mPlayerHandle);
        }
        VideoInfo video = mProvider.getCurrentVideo();
        // A finished preview leads to the purchase path in place of the next episode.
        if (video != null && video.isPreview()) {
            showPurchase(video, new DataError(ErrorType.SPECIAL_PLAYER_EVENT, DataError.CODE_PREVIEW_FINISHED,
                    "preview finished"), R.string.player_preview_finished);
            return;
        }
        playNext();
    }

    /**
     * At the end of a video the next episode (or album of the list) follows, on a carousel channel
     * what the channel shows now; with none left the host is told playback has finished.
     */
    private void playNext() {
        // Example: on CAROUSEL the next video is always the current channel again, built as an
        // album holding only its channel id, so the channel's current programme loads. Other
        // sources take the provider's next video, or null when there is none.
        VideoInfo next = mProvider.getSourceType() == SourceType.CAROUSEL
                ? channelVideo(mProvider.getCurrentVideo().getAlbum().live_channelId)
                : mProvider.hasNext() ? mProvider.getNextVideo() : null;
        // With nothing next, stopPlayback leaves the state at COMPLETED, and then the host hears
        // that playback has finished.
        if (next == null) {
            stopPlayback();
            if (mStateListener != null) {
                mStateListener.onPlaybackFinished();
            }
            return;
        }
        switchVideo(next);
    }

    @Override
    public void onSeekComplete(VideoPlayer player) {
        for (PlayerListener l : mPlayerListeners) {
            l.onSeekCompleted(mPlayerHandle);
        }
    }

    @Override
    public void onBufferingChanged(VideoPlayer player, boolean buffering) {
        // Buffering is reported to the listeners as loading turning on and off.
        for (PlayerListener l : mPlayerListeners) {
            l.onLoadingChanged(mPlayerHandle, buffering);
        }
    }

    @Override
    public void onError(VideoPlayer player, int what, int extra) {
        // The player's what and extra codes and its data source are kept in the error.
        onPlayerError(new SystemPlayerError(what, extra, player.getDataSource()), R.string.player_error_playback);
    }

    /**
     * Records the error, removes the preview check and tells the listeners that handle errors. It
     * then stops a playing or paused stream, sets ERROR, and shows the message unless the host's
     * listener returns true for the error.
     */
    private void onPlayerError(PlayerError error, int messageId) {
        LogUtils.e(TAG, "onPlayerError(" + error + ")");
        mError = error;
        VideoInfo video = mProvider.getCurrentVideo();
        // Read before the state changes to ERROR, because it decides whether the player is
        // stopped.
        boolean wasPlaying = mState == STATE_PLAYING || mState == STATE_PAUSED;
        mHandler.removeCallbacks(mPreviewCheck);
        for (PlayerListener l : mPlayerListeners) {
            if (l instanceof com.velreren.video.player.player.PlayerErrorListener) {
                ((com.velreren.video.player.player.PlayerErrorListener) l).onError(mPlayerHandle, video, error);
            }
        }
        if (wasPlaying) {
            // A load or prepare under way is not stopped here; its later callbacks are dropped
            // because the state is no longer LOADING or PREPARING.
            mVideoPlayer.stop();
        }
        setState(STATE_ERROR);
        if (mStateListener == null || !mStateListener.onError(video, error)) {
            mView.showMessage(mContext.getString(messageId));
        }
    }

    public PlayerError getError() {
        return mError;
    }

    // ---- preview limit

    private final Runnable mPreviewCheck = new Runnable() {
        @Override
        public void run() {
            // Polls once a second while a preview plays and stops posting itself as soon as the
            // state leaves PLAYING.
            VideoInfo video = mProvider.getCurrentVideo();
            if (mState != STATE_PLAYING || video == null || !video.isPreview()) {
                return;
            }
            // Only the minute-limited preview type is cut by time. Example: a preview time of 360
            // gives a limit of 360000 ms. Other preview types run to their end, and onCompletion
            // handles them there.
            if (video.getPreviewStatus().getPreviewType() == PreviewStatus.PreviewType.PREVIEW_TYPE_MINUITE
                    && mVideoPlayer.getCurrentPosition() >= video.getPreviewTime() * 1000) {
                // Stopping first sets STOPPED, so the onPlayerError inside showPurchase does not
                // stop the player a second time.
                stopPlayback();
                showPurchase(video, new DataError(ErrorType.SPECIAL_PLAYER_EVENT, DataError.CODE_PREVIEW_FINISHED,
                        "preview finished"), R.string.player_preview_finished);
                return;
            }
            // Posted again only while the preview keeps playing; a pause removes it and a resume
            // posts it again.
            mHandler.postDelayed(this, PREVIEW_CHECK_MS);
        }
    };

    /**
     * With skipping on, the closing titles are skipped: where they begin, the video ends. A carousel
     * channel is live and shows its closings, as the channel's next programme starts only after them.
     */
    private final Runnable mTailCheck = new Runnable() {
        @Override
        public void run() {
            // Stops for good, until it is posted again, when nothing plays, when there is no tail
            // time, on a carousel, or when skipping is off.
            VideoInfo video = mProvider.getCurrentVideo();
            if (mState != STATE_PLAYING || video == null || video.getTailTime() <= 0
                    || mProvider.getSourceType() == SourceType.CAROUSEL
                    || !Project.get().getConfig().shouldSkipVideoHeaderAndTail()) {
                return;
            }
            // Reaching the tail takes the normal completion path, so the next episode, or the end,
            // follows as if the video had ended.
            if (mVideoPlayer.getCurrentPosition() >= video.getTailTime()) {
                onCompletion(mVideoPlayer);
                return;
            }
            // Uses the same one-second interval as the preview check.
            mHandler.postDelayed(this, PREVIEW_CHECK_MS);
        }
    };

    private void schedulePreviewCheck() {
        // Both checks are removed before posting, so repeated calls never leave two copies of
        // either running.
        mHandler.removeCallbacks(mPreviewCheck);
        mHandler.removeCallbacks(mTailCheck);
        mHandler.post(mTailCheck);
        VideoInfo video = mProvider.getCurrentVideo();
        if (video != null && video.isPreview()) {
            mHandler.post(mPreviewCheck);
        }
    }

    // ---- user actions

    public void pausePlayback() {
        if (mState == STATE_PLAYING) {
            mVideoPlayer.pause();
            // The preview check is removed here; the tail check ends itself on its next run, as
            // the state is no longer PLAYING.
            mHandler.removeCallbacks(mPreviewCheck);
            setState(STATE_PAUSED);
            for (PlayerListener l : mPlayerListeners) {
                l.onPaused(mPlayerHandle);
            }
        }
    }

    public void stopPlayback() {
        mHandler.removeCallbacks(mPreviewCheck);
        cancelLoad();
        // Listeners hear onStopping only when a stream was preparing, playing or paused.
        if (mState == STATE_PLAYING || mState == STATE_PAUSED || mState == STATE_PREPARING) {
            for (PlayerListener l : mPlayerListeners) {
                l.onStopping(mPlayerHandle);
            }
        }
        // The player is stopped in every state, even when nothing plays.
        mVideoPlayer.stop();
        // ERROR and COMPLETED are kept, so an error can still be retried by onErrorClicked and a
        // finished video is not reported as stopped; every other state becomes STOPPED.
        if (mState != STATE_ERROR && mState != STATE_COMPLETED) {
            setState(STATE_STOPPED);
        }
    }

    public void release() {
        // Stops first, then frees the system player and the download view, and only then tells the
        // listeners that the player is released.
        stopPlayback();
        mVideoPlayer.release();
        if (mDownloadViewManager != null) {
            mDownloadViewManager.onDestroy();
        }
        for (PlayerListener l : mPlayerListeners) {
            l.onReleased(mPlayerHandle);
        }
    }

    public void seekTo(int ms) {
        // Outside PLAYING and PAUSED the seek is dropped. Example: with a duration of 600000 a
        // target of 612000 becomes 600000, and a negative target becomes 0; when the duration is
        // unknown (0 or less) only the lower bound of 0 applies.
        if (mState == STATE_PLAYING || mState == STATE_PAUSED) {
            int duration = mVideoPlayer.getDuration();
            int target = Math.max(0, duration > 0 ? Math.min(ms, duration) : ms);
            mVideoPlayer.seekTo(target);
        }
    }

    public void restorePlaybackPosition(int position) {
        if (mState == STATE_PLAYING || mState == STATE_PAUSED) {
            seekTo(position);
        } else {
            // While nothing plays, the position is kept for the next stream start, where
            // onStreamReady uses it once.
            mRestorePosition = position;
        }
    }

    /**
     * Another video (an episode from the menu, the next at the end): the current one stops,
     * which records its history, and the new one loads.
     */
    public void switchVideo(VideoInfo video) {
        // A null video is ignored, and the current one keeps playing.
        if (video == null) {
            return;
        }
        stopPlayback();
        mView.hideMenu();
        // The new video keeps the current source type.
        mProvider.setVideo(video, mProvider.getSourceType());
        // IDLE lets startPlayback load afresh, even after ERROR or COMPLETED.
        setState(STATE_IDLE);
        if (mStateListener != null) {
            mStateListener.onVideoSwitched(video);
        }
        startPlayback();
    }

    private VideoInfo channelVideo(String channelId) {
        // Builds the video from an album that holds only the channel id.
        Album album = new Album();
        album.live_channelId = channelId;
        return mProvider.createVideo(album);
    }

    /**
     * Another carousel channel: what it shows now is loaded.
     */
    public void switchChannel(ChannelCarousel channel) {
        switchVideo(channelVideo(String.valueOf(channel.id)));
    }

    /**
     * The channel at that place of the carousel list, unless it is the one playing.
     */
    public void switchChannel(int index) {
        List<ChannelCarousel> channels = mPlayParams == null ? null : mPlayParams.mCarouselChannelList;
        VideoInfo video = mProvider.getCurrentVideo();
        // Example: index 2 of five channels loads that channel unless its id equals the playing
        // video's channel id; an index past the end of the list is ignored.
        if (channels != null && index < channels.size() && (video == null
                || !String.valueOf(channels.get(index).id).equals(video.getAlbum().live_channelId))) {
            switchChannel(channels.get(index));
        }
    }

    public void switchVideoFromBundle(Bundle bundle, boolean shouldPlayNextAlbum) {
        // The old load stops before the bundle is read, so nothing of it runs while the provider
        // is filled again.
        stopPlayback();
        readParams(bundle, shouldPlayNextAlbum);
        setState(STATE_IDLE);
        startPlayback();
    }

    public void switchPlaylist(PlayParams playParams) {
        stopPlayback();
        // The new list replaces both the controller's and the provider's play params before a
        // fresh load.
        mPlayParams = playParams;
        mProvider.setPlayParams(playParams);
        setState(STATE_IDLE);
        startPlayback();
    }

    /**
     * The chosen definition becomes the user's setting; playback goes on from the same position
     * on that stream.
     */
    public void switchDefinition(Definition definition) {
        VideoInfo video = mProvider.getCurrentVideo();
        mView.hideMenu();
        // The menu closes in every case; no video, no definition, or the definition already
        // playing changes nothing more.
        if (video == null || definition == null || definition == video.getCurDefinition()) {
            return;
        }
        VideoDefinition.setDefinitionSetting(definition);
        // The position is read before the stop and is restored on the new stream through
        // mRestorePosition.
        int position = mVideoPlayer.getCurrentPosition();
        for (PlayerListener l : mPlayerListeners) {
            // Ad listeners hear the change with the old and new definition values, once before the
            // switch and once after it.
            if (l instanceof com.velreren.video.player.player.PlayerAdListener) {
                ((com.velreren.video.player.player.PlayerAdListener) l).onBitStreamChanging(mPlayerHandle,
                        video.getCurDefinition().getValue(), definition.getValue());
            }
        }
        mVideoPlayer.stop();
        // updateCurDefinition runs after the setting is saved, so it sees the new choice.
        video.updateCurDefinition();
        mRestorePosition = position;
        // LOADING is set without cancelLoad or a new loader, so onStreamReady accepts the new
        // stream's result.
        setState(STATE_LOADING);
        mView.showLoading(LoadingInfoCreator.createFrom(video));
        fetchStream(video);
        for (PlayerListener l : mPlayerListeners) {
            if (l instanceof com.velreren.video.player.player.PlayerAdListener) {
                ((com.velreren.video.player.player.PlayerAdListener) l).onBitStreamChanged(mPlayerHandle,
                        definition.getValue());
            }
        }
    }

    /**
     * The menu panel for the current video (its definitions, skipping) and the album's episodes;
     * a choice comes back to onBitStreamChange or onVideoChange.
     */
    private void showMenu() {
        VideoInfo video = mProvider.getCurrentVideo();
        if (video == null) {
            return;
        }
        VideoItem item = new VideoItem(mProvider, video.getAlbum(), AssociativeType.EPISODE);
        item.setDefinitionCapability(video.getDefinitionCapability());
        item.setCurDefinition(video.getCurDefinition());
        item.setHeaderTime(video.getHeaderTime());
        item.setTailerTime(video.getTailerTime());
        item.setIsPreview(video.isPreview());
        List<IMovie> episodes = new ArrayList<IMovie>();
        // Every episode in the provider becomes a menu item; an empty list sends null to the menu
        // in place of an episode group.
        for (VideoInfo episode : mProvider.getEpisodes()) {
            episodes.add(new VideoItem(mProvider, episode.getAlbum(), AssociativeType.EPISODE));
        }
        MenuPanel menu = mView.getMenuPanel();
        menu.setOnUserBitStreamChangeListener(this);
        menu.setOnUserVideoChangeListener(this);
        menu.setOnUserSkipHeaderTailChangeListener(this);
        menu.setVideo(item);
        menu.show();
        // The download view manager is made once and then reused; release destroys it.
        if (mDownloadViewManager == null) {
            mDownloadViewManager = new DownloadViewManager(mContext);
        }
        mDownloadViewManager.setVideo(item);
        mDownloadViewManager.setDownloadView(menu.getDownloadView());
        menu.notifyDataFilled(episodes.isEmpty() ? null
                : new AssociativeData(video.getAlbumName(), episodes, AssociativeType.EPISODE));
    }

    @Override
    public void onBitStreamChange(View overlay, BitStream bitStream) {
        // The stream value is mapped back to a Definition, and switchDefinition ignores a null
        // one.
        switchDefinition(Definition.get(bitStream.getValue()));
    }

    /** The menu's skip choice is kept where the player settings keep it, and the closing is watched. */
    @Override
    public void onSkipChange(View overlay, boolean checked) {
        mContext.getSharedPreferences(QPlayerSettingsActivity.PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(QPlayerSettingsActivity.KEY_SKIP, checked).commit();
        // The tail check restarts at once and ends itself on its first run if skipping was turned
        // off.
        mHandler.removeCallbacks(mTailCheck);
        mHandler.post(mTailCheck);
    }

    @Override
    public void onVideoChange(View old, IMovie newMovie) {
        // Matches by tv id; a null movie, or one with no match, changes nothing.
        for (VideoInfo episode : mProvider.getEpisodes()) {
            if (newMovie != null && episode.getTvId() != null && episode.getTvId().equals(newMovie.getTvId())) {
                switchVideo(episode);
                return;
            }
        }
    }

    /**
     * Returns true when the key is consumed. While the menu shows, only back and menu are taken,
     * and a down press closes the menu; every other key is left unconsumed. Otherwise each key
     * acts according to the state.
     */
    public boolean handleKeyEvent(KeyEvent event) {
        int code = event.getKeyCode();
        boolean down = event.getAction() == KeyEvent.ACTION_DOWN;
        if (mView.isMenuShown()) {
            if (code == KeyEvent.KEYCODE_BACK || code == KeyEvent.KEYCODE_MENU) {
                if (down) {
                    mView.hideMenu();
                }
                return true;
            }
            return false;
        }
        switch (code) {
        case KeyEvent.KEYCODE_MENU:
            // The menu opens only for a video that is playing or paused, but the key is consumed
            // in every state.
            if (down && (mState == STATE_PLAYING || mState == STATE_PAUSED)) {
                showMenu();
            }
            return true;
        case KeyEvent.KEYCODE_DPAD_CENTER:
        case KeyEvent.KEYCODE_ENTER:
        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            // In the error state the confirm keys retry on the down press, and they are always
            // consumed.
            if (mState == STATE_ERROR) {
                if (down) {
                    onErrorClicked();
                }
                return true;
            }
            // Repeats from a held key are ignored, so holding the key does not keep toggling
            // between play and pause.
            if (down && event.getRepeatCount() == 0) {
                if (mState == STATE_PLAYING) {
                    pausePlayback();
                } else if (mState == STATE_PAUSED) {
                    startPlayback();
                }
            }
            // Consumed only for a video that is playing or paused, judged after any toggle.
            return mState == STATE_PLAYING || mState == STATE_PAUSED;
        case KeyEvent.KEYCODE_DPAD_UP:
        case KeyEvent.KEYCODE_DPAD_DOWN:
            // Keys come here only in full screen: the arrows stay with the video, never moving the
            // focus of the screen behind it (the home behind a full-screen window).
            return true;
        case KeyEvent.KEYCODE_DPAD_LEFT:
        case KeyEvent.KEYCODE_DPAD_RIGHT:
        case KeyEvent.KEYCODE_MEDIA_REWIND:
        case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
            if (mState != STATE_PLAYING && mState != STATE_PAUSED) {
                // Outside playback, left and right are still consumed, but rewind and fast-forward
                // are not.
                return code == KeyEvent.KEYCODE_DPAD_LEFT || code == KeyEvent.KEYCODE_DPAD_RIGHT;
            }
            if (down) {
                boolean forward = code == KeyEvent.KEYCODE_DPAD_RIGHT || code == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD;
                int position = mVideoPlayer.getCurrentPosition();
                // Each down press, repeats included, moves one step. Example: at 5000 ms a left
                // press targets -5000, which seekTo clamps to 0.
                seekTo(forward ? position + SEEK_STEP_MS : position - SEEK_STEP_MS);
            }
            return true;
        default:
            return false;
        }
    }

    /**
     * Clicking the error view retries the video.
     */
    public void onErrorClicked() {
        // Only an error retries; the state goes to IDLE first so startPlayback loads again.
        if (mState == STATE_ERROR) {
            setState(STATE_IDLE);
            startPlayback();
        }
    }

    // ---- activity and outside events

    public void onActivityEvent(ActivityEvent event) {
        switch (event.getType()) {
        case ACTIVITY_RESUMED:
            // Resuming the page starts playback only from IDLE or STOPPED; a paused or finished
            // video stays as it is.
            if (mState == STATE_IDLE || mState == STATE_STOPPED) {
                startPlayback();
            }
            break;
        case NETWORK_STATE_CHANGED:
            // An event whose first parameter is TRUE retries only a no-network error; any other
            // error stays shown.
            if (Boolean.TRUE.equals(event.getParam(0)) && mError != null
                    && DataError.CODE_NO_NETWORK.equals(mError.getWhat())) {
                onErrorClicked();
            }
            break;
        case ACTIVITY_DESTROYED:
            release();
            break;
        default:
            break;
        }
    }

    /** A phone's fling turns the shown menu's pages. */
    public boolean onDlnaKeyEvent(DlnaKeyEvent event, MSMessage.KeyKind key) {
        // False when no menu shows, so the caller can handle the event itself.
        return mView.isMenuShown() && mView.getMenuPanel().onDlnaKeyEvent(event, key);
    }

    /**
     * The play page's own keywords (pause, exit, next episode, the n-th episode), as remote control
     * and voice send them; the shown menu adds its definition and episode actions.
     */
    public void onGetSceneAction(SceneAction action) {
        Resources r = mContext.getResources();
        Runnable pause = new Runnable() {
            @Override
            public void run() {
                pausePlayback();
            }
        };
        // Every pause word shares one runnable.
        for (String keyword : r.getStringArray(R.array.voice_pause_array)) {
            action.registerKeyword(keyword, pause);
        }
        action.registerKeyword(r.getString(R.string.player_keyword_exit), new Runnable() {
            @Override
            public void run() {
                // Exit closes the page only when the context is an Activity.
                if (mContext instanceof Activity) {
                    ((Activity) mContext).finish();
                }
            }
        });
        action.registerKeyword(r.getString(R.string.menu_episode_search_next), new Runnable() {
            @Override
            public void run() {
                if (mProvider.hasNext()) {
                    switchVideo(mProvider.getNextVideo());
                }
            }
        });
        // One numbered action per episode, labelled with its play order; each runnable holds its
        // own episode.
        for (final VideoInfo episode : mProvider.getEpisodes()) {
            action.addIndexAction(r.getString(R.string.menu_episode_list_item_select, episode.getPlayOrder()),
                    new Runnable() {
                        @Override
                        public void run() {
                            switchVideo(episode);
                        }
                    });
        }
        // The menu's actions are added only when the action is a SceneMenu and the menu is
        // showing.
        if (action instanceof SceneMenu && mView.isMenuShown()) {
            mView.getMenuPanel().onGetSceneAction((SceneMenu) action);
        }
    }

    /** A seek by voice or remote control; action is the time in ms. */
    public void onMessageAction(VoiceKind kind, String action) {
        // A value that is not a number throws NumberFormatException, and other voice kinds are
        // ignored after parsing. Example: SEEK_OFFSET_RW with 30000 at 100000 ms seeks to 70000.
        int ms = Integer.parseInt(action);
        if (kind == VoiceKind.SEEK_TO) {
            seekTo(ms);
        } else if (kind == VoiceKind.SEEK_OFFSET_FF || kind == VoiceKind.SEEK_OFFSET_RW) {
            seekTo(mVideoPlayer.getCurrentPosition() + (kind == VoiceKind.SEEK_OFFSET_FF ? ms : -ms));
        }
    }

    /**
     * The player as the listeners (history, screen saver) see it.
     */
    private class PlayerHandle implements Player {
        @Override
        public VideoInfo getVideo() {
            return mProvider.getCurrentVideo();
        }

        @Override
        public int getPosition() {
            // -1 unless the video is playing or paused, so listeners can tell there is no
            // position.
            return (mState == STATE_PLAYING || mState == STATE_PAUSED) ? mVideoPlayer.getCurrentPosition() : -1;
        }

        /** 0 while a video loads or prepares: the video player still holds the last stream's position. */
        @Override
        public int getCurrentPosition() {
            return mState == STATE_LOADING || mState == STATE_PREPARING ? 0 : mVideoPlayer.getCurrentPosition();
        }

        @Override
        public int getDuration() {
            return mVideoPlayer.getDuration();
        }

        @Override
        public int getStoppedPosition() {
            // Unlike getPosition, this reads the player's position in every state, as it stands
            // after a stop.
            return mVideoPlayer.getCurrentPosition();
        }

        @Override
        public boolean isPlaying() {
            return mState == STATE_PLAYING;
        }

        @Override
        public int getDataSource() {
            // 1 when the provider reports an offline copy, otherwise 0.
            return mProvider.isOffline() ? 1 : 0;
        }
    }
}
