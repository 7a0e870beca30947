/*
 * Loads the data a player session needs and keeps track of the videos it plays. The constructor
 * reads the launch Bundle to fix the source type, the first video and any play-list parameters.
 * createSourceLoader2 then picks a loader for that source type, and a PlaylistController tracks
 * the albums with their current and next items. Each loader reports to one internal
 * DataLoadDispatcher, which updates the PlaylistController first and then every registered
 * listener. After a move to the next item, or once a playlist is ready, startLoadNext prefetches
 * data for the following item. Live VIP videos go through a trailer-check job before their real
 * loader is chosen, and carousel channel lists live in static state shared by all instances.
 */
package com.velreren.video.player.lib2.data.provider;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.velreren.report.LogRecord;
import com.velreren.sdk.player.IOverrideableRunner;
import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.OverrideableBuilder;
import com.velreren.sdk.player.Overrideables;
import com.velreren.sdk.player.PlayParams;
import com.velreren.sdk.player.SourceType;
import com.velreren.sdk.player.constants.PlayerPlatform;
import com.velreren.sdk.player.data.CarouselChannelDetail;
import com.velreren.sdk.player.data.IHistoryFetcher;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.IVideoProvider;
import com.velreren.sdk.player.data.job.PerfVideoJob;
import com.velreren.sdk.player.data.job.VideoJobExecutor;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.Observable;
import com.velreren.sdk.utils.job.Job;
import com.velreren.sdk.utils.job.JobControllerImpl;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.model.ChannelCarousel;
import com.velreren.video.player.lib2.data.job.CheckLiveVipVideoForShowTrailerJob;
import com.velreren.video.player.lib2.data.loader.AlbumInfoAndPlaylistLoader;
import com.velreren.video.player.lib2.data.loader.AllCarouselChannelDetailLoader;
import com.velreren.video.player.lib2.data.loader.BodanLoader;
import com.velreren.video.player.lib2.data.loader.BodanTwoPhaseLoader;
import com.velreren.video.player.lib2.data.loader.CarouselCurrentAndNextLoader;
import com.velreren.video.player.lib2.data.loader.CarouselProgramListLoader;
import com.velreren.video.player.lib2.data.loader.CarouselVideoLoader;
import com.velreren.video.player.lib2.data.loader.CommonVideoLoader;
import com.velreren.video.player.lib2.data.loader.DailyNewsLoader;
import com.velreren.video.player.lib2.data.loader.EmptyVideoLoader;
import com.velreren.video.player.lib2.data.loader.LiveLoader;
import com.velreren.video.player.lib2.data.loader.LiveTwoPhaseLoader;
import com.velreren.video.player.lib2.data.loader.LoaderEnvironment;
import com.velreren.video.player.lib2.data.loader.MultiLoader;
import com.velreren.video.player.lib2.data.loader.OutsideLoader;
import com.velreren.video.player.lib2.data.loader.PushPlaylistLoader;
import com.velreren.video.player.lib2.data.loader.PushTwoPhaseLoader;
import com.velreren.video.player.lib2.data.loader.RecommendListLoader;
import com.velreren.video.player.lib2.data.loader.VideoLoader;
import com.velreren.video.player.lib2.data.loader.VodLoader;
import com.velreren.video.player.lib2.player.PlayerManager;
import com.velreren.video.player.lib2.utils.ApiTimesUtils;
import com.velreren.video.player.lib2.utils.DualLogger;
import com.velreren.video.player.lib2.utils.ListUtils2;
import com.velreren.video.player.lib2.utils.PlayerDebugUtils;
import com.velreren.video.player.lib2.utils.SysUtils2;
import com.velreren.video.player.lib2.utils.TextUtils2;
import com.velreren.video.player.lib2.utils.TimeUtils;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Loading begins only when startLoad (or a startLoad* method) is called. The constructor and
 * switchSource build a loader but do not run it.
 */
public final class VideoProvider implements IVideoProvider {

    /**
     * Static, so one channel list is shared by every VideoProvider in the process. updateChannels
     * fills it and getAllChannels reads it, both under channelLock.
     */
    public static final List<ChannelCarousel> carouselChannels = new ArrayList<ChannelCarousel>();
    /**
     * Becomes true the first time updateChannels stores a non-empty list. Nothing in this class
     * sets it back, so later lists are ignored.
     */
    private static boolean channelsLoaded = false;
    /**
     * Adding hashCode() to the tag keeps log lines from several providers apart.
     */
    private final String tag = "Player/Lib/Data/VideoProvider@" + hashCode();
    /**
     * Assigned in initVideoFromBundle and in switchToLiveVideo. It selects the loader in
     * createSourceLoader2, the branch in switchVideo and the prefetch in startLoadNext.
     */
    private SourceType sourceType;
    /**
     * Replaced by a new controller in switchSource, switchPlaylist and switchToLiveVideo. Every
     * current/next query reads whichever controller is assigned at that moment.
     */
    private PlaylistController playlist;
    /**
     * The single listener given to every loader built here. Callbacks therefore reach the playlist
     * controller and the outside listeners in one place.
     */
    private DataLoadDispatcher dispatcher;
    /**
     * Null after releaseCurrentLoader2 until a new loader is created. startLoad and
     * startLoadPlaylist do nothing while it is null.
     */
    private VideoLoader currentLoader;
    private IHistoryFetcher historyFetcher;
    private IPlayerLibProfile profile;
    /**
     * Read from the profile at construction and changed by setNetworkAvaliable. It is passed to
     * each fullLoad2 call, so a change affects only loads started afterwards.
     */
    private boolean networkAvailable;
    /**
     * Passed to every PlaylistController except the one built in switchToLiveVideo, which uses
     * false. Together with isRecommendationsFilled it decides whether a COMMON next item gets a
     * RecommendListLoader.
     */
    private boolean shouldPlayNextAlbum;
    /**
     * Cached by the LIVE branch of createSourceLoader2 so that jobListener can compare the start
     * time with server time again once the trailer check completes.
     */
    private long liveStartTime;
    private long liveEndTime;
    /**
     * The live video from the last LIVE loader creation. jobListener reads it, and
     * switchToLiveVideo needs it to be non-null.
     */
    private IVideo liveVideo;
    /**
     * The video the latest loader was actually built for. For a live trailer this is the trailer
     * item, not the video that was requested.
     */
    private IVideo sourceVideo;
    private List<CarouselChannelDetail> allChannelDetails;
    private CarouselChannelDetail currentChannelDetail;
    /**
     * Static, like the list it guards, so the lock holds across instances even though it is
     * referenced through this.
     */
    private static final Object channelLock = new Object();

    /**
     * A PlayerProfileAdapter built once in the constructor. The same environment is handed to
     * every loader this provider creates.
     */
    private LoaderEnvironment loaderContext;

    /**
     * Order matters here. initVideoFromBundle must run before createSourceLoader2 because it sets
     * sourceType and playParams, which the loader choice and the play-list steps below both read.
     */
    public VideoProvider(Context c, Bundle bundle, boolean needrecommendation, IHistoryFetcher fetcher, IPlayerLibProfile playerlibProvider)
    {
        // Only the application context, not c itself, is passed to the loader environment.
        Context context = c.getApplicationContext();
        this.historyFetcher = fetcher;
        this.profile = playerlibProvider;
        shouldPlayNextAlbum = needrecommendation;
        LogUtils.d(tag, "shouldPlayNextAlbum = " + shouldPlayNextAlbum);
        this.loaderContext = new PlayerProfileAdapter(context, profile);
        dispatcher = new DataLoadDispatcher();
        this.networkAvailable = this.profile.isNetworkAvaliable();
        // The loader is chosen by the sourceType that initVideoFromBundle has just set. For LIVE
        // it may be built for a trailer item instead of the bundle's video.
        currentLoader = createSourceLoader2(initVideoFromBundle(bundle));
        currentLoader.setDataLoadListener(dispatcher);
        // The controller is seeded with the loader's own video (getVideo2), so it starts on the
        // item actually being loaded.
        playlist = new PlaylistController(this, currentLoader.getVideo2(), shouldPlayNextAlbum);
        // Daily news reads the same "playlist" key that initVideoFromBundle used to pick its
        // starting album. The whole list becomes the playlist.
        if (SourceType.DAILY_NEWS == sourceType) {
            List<Album> dailyList = (List<Album>) bundle.getSerializable("playlist");
            if (!ListUtils2.isListEmpty(dailyList)) {
                addToPlaylist(dailyList, 2);
            }
        }
        // playParams comes from the "play_list_info" key, or is created in the LIVE branch. The
        // continue-play list is adopted for every type except COMMON.
        if (playParams != null) {
            if (!ListUtils2.isListEmpty(playParams.mContinuePlayList) && playlist!=null && SourceType.COMMON!=sourceType) {
                addToPlaylist(playParams.mContinuePlayList, 2);
                playlistName = playParams.mPlayListName;
                // Set after addToPlaylist because that call overwrites playlistSource with 2. Read
                // afterwards, the value is 3.
                playlistSource = 3;
                // The current video also receives the continue-play list as its bodan list.
                getCurrent().setBodan(playParams.mContinuePlayList);
            }

            // The playlist id is taken even when the continue-play list is empty.
            playlistId = playParams.mPlayListId;
            LogUtils.d(tag, "mPlaylistId = " + playlistId);
        }
    }



    public IVideo getSource() {
        return this.sourceVideo;
    }

    /**
     * A running load keeps the flag it was started with. Only later fullLoad2 calls see the new
     * value.
     */
    public void setNetworkAvaliable(boolean network) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(this.tag, "setNetworkAvaliable(" + network + ") mNetworkAvaliable=" + network);
        }

        LogRecord.d(this.tag, "setNetworkAvaliable(" + network + ") mNetworkAvaliable=" + network);
        this.networkAvailable = network;
    }

    /**
     * Listeners are notified after the playlist controller has handled the same callback.
     */
    public boolean addListener(DataLoadListener listener) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(this.tag, "addListener(" + listener + ")");
        }

        return this.dispatcher.addListener(listener);
    }

    public boolean removeListener(DataLoadListener listener) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(this.tag, "removeListener(" + listener + ")");
        }

        return this.dispatcher.removeListener(listener);
    }

    public SourceType getSourceType() {
        return this.sourceType;
    }

    /**
     * Returns VideoItem wrappers for the playlist albums, built lazily and cached in
     * playlistCache. The cache itself is returned, so callers hold a list that later calls may
     * clear and refill. Synchronized on this provider.
     */
    public synchronized List<IVideo> getPlaylist() {
        IVideo current = this.getCurrent();
        // If the current video is not among the cached wrappers, the cache is dropped and rebuilt.
        // This happens, for example, after the playlist has moved to albums it never wrapped.
        if(!playlistCache.contains(current)){
            playlistCache.clear();
        }
        // With an empty playlist nothing is built and the empty cache is returned.
        if((this.playlistCache.isEmpty()) && (!this.isPlaylistEmpty())){
            List<Album> albums = this.getPlaylistAlbums();
            List<IVideo> videos = new ArrayList();
            Iterator albumIterator = albums.iterator();

            while(albumIterator.hasNext()) {
                Album album = (Album)albumIterator.next();
                // Each Album is wrapped in a new VideoItem bound to this provider and profile.
                videos.add(new VideoItem(this,album, this.profile));
            }

            this.playlistCache.addAll(videos);
        }

        return this.playlistCache;
    }

    public boolean isPlaylistEmpty() {
        return this.playlist.isPlaylistEmpty();
    }

    public int getPlaylistSize() {
        return this.playlist.getAlbumCount();
    }

    public List<Album> getPlaylistAlbums() {
        return this.playlist.getAlbums();
    }

    /**
     * In this class it stays 0 until something sets it. It becomes 2 after any addToPlaylist call
     * or LIVE initialisation, and 3 after the constructor adopts a continue-play list.
     */
    public int getPlaylistSource() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(this.tag, "getPlaylistSource" + this.playlistSource);
        }

        return this.playlistSource;
    }

    public IVideo getCurrent() {
        return this.playlist.getCurrent2();
    }

    public IVideo getNext() {
        return this.playlist.getNext2();
    }

    public boolean hasNext() {
        boolean b = this.playlist.hasNext2();

        if (LogUtils.mIsDebug) {
            LogUtils.d(this.tag, "hasNext() return " + b);
        }

        return b;
    }

    /**
     * The next item is prefetched only when the controller actually moved. At the last item
     * nothing is loaded.
     */
    public boolean moveToNext() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(this.tag, "moveToNext()");
        }

        boolean hasmoveToNext;
        boolean moved = this.playlist.moveToNext2();
        if (moved) {
            this.startLoadNext();
        }

        hasmoveToNext = moved;

        return hasmoveToNext;
    }

    /**
     * The listener is cleared before cancelling, which detaches the old loader from the
     * dispatcher. The field is then nulled so startLoad cannot reuse it.
     */
    private void releaseCurrentLoader2() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(this.tag, "releaseCurrentLoader() mCurrentLoader=" + this.currentLoader);
        }
        if (this.currentLoader != null) {
            this.currentLoader.setDataLoadListener((DataLoadListener)null);
            this.currentLoader.cancelLoad2();
            this.currentLoader = null;
        }
    }

    /**
     * Replaces the loader and the playlist controller for a new video. The loader kind is still
     * chosen by the field sourceType inside createSourceLoader2, and the sourcetype argument
     * appears only in the log lines. Loading must be started separately.
     */
    public void switchSource(IVideo video, SourceType sourcetype) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(this.tag, "switchSource(" + video + ", " + sourcetype + ") mSourceType=" + this.sourceType);
        }
        LogRecord.d(this.tag, "switchSource(" + video + ", " + sourcetype + ") mSourceType=" + this.sourceType);
        releaseCurrentLoader2();
        // Rebinds the incoming video to this provider before a loader is built for it.
        video.setProvider(this);
        this.currentLoader = this.createSourceLoader2(video);
        this.currentLoader.setDataLoadListener(this.dispatcher);
        // A fresh controller seeded only with the loader's video replaces the previous one.
        this.playlist = new PlaylistController(this,currentLoader.getVideo2(), this.shouldPlayNextAlbum);
    }

    /**
     * For the playlist-based types it moves within the playlist and rebuilds the loader for the
     * new current item. A video not in the playlist is cloned and restarted through switchSource.
     * CAROUSEL and all other types go straight to switchSource. Checked branch by branch, every
     * path returns true.
     */
    public boolean switchVideo(IVideo video) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(this.tag, "switchVideo(" + video + ") mSourceType=" + this.sourceType);
        }

        LogRecord.d(this.tag, "switchVideo(" + video + ") mSourceType=" + this.sourceType);
        boolean isFindVideo = false;
        switch(this.sourceType){
            case COMMON:
            case DAILY_NEWS:
            case BO_DAN:
                isFindVideo = this.playlist.switchVideo2(video);
                if (!isFindVideo) {
                    LogUtils.e(this.tag, "switchVideo() why switch false? playlist??? current");
                    LogRecord.e(this.tag, "switchVideo() why switch false? playlist??? current");
                }
                else if (((getCurrent().isSourceType()) || ((this.sourceType == SourceType.DAILY_NEWS) || (this.sourceType == SourceType.BO_DAN))) && (!ListUtils2.isListEmpty(getPlaylistAlbums()))) {
                    if (LogUtils.mIsDebug) {
                        LogUtils.d(this.tag, "getCurrent().copybodanlist() != null");
                    }
                    getCurrent().setBodan(getPlaylistAlbums());
                }
                if (isFindVideo) {
                    // The new loader is attached to the dispatcher but not started. The caller
                    // still needs startLoad.
                    this.releaseCurrentLoader2();
                    this.currentLoader = this.createSourceLoader2(this.getCurrent());
                    this.currentLoader.setDataLoadListener(this.dispatcher);
                    break;
                }
                LogUtils.e(this.tag, "switchVideo() why didn't find video in playlist??? current=" + this.playlist.getCurrent2());
                LogRecord.e(this.tag, "switchVideo() why didn't find video in playlist??? current=" + this.playlist.getCurrent2());
                // The clone, not the passed object, receives the current video's list before the
                // restart.
                video = video.clone();
                video.copyVideoListFrom(this.getCurrent());
                // a video missing from the playlist falls through and restarts as a common source
            default:
                this.switchSource(video, SourceType.COMMON);
                isFindVideo = true;
                break;
            // Java switch matching goes by label, so CAROUSEL reaches this case even though it is
            // placed after default. The fall-through from the BO_DAN group lands in default, not
            // here.
            case CAROUSEL:
                this.switchSource(video, SourceType.CAROUSEL);
                isFindVideo = true;
                break;
        }
        if (LogUtils.mIsDebug) {
            LogUtils.d(this.tag, "switchVideo() return " + isFindVideo);
        }
        return isFindVideo;
    }
    /**
     * Comes from the bundle, from the LIVE branch or from switchPlaylist. It is handed to
     * BodanLoader and BodanTwoPhaseLoader.
     */
    private PlayParams playParams;

    /**
     * Index must lie in [0, size). For example, with 3 albums an index of 3 or -1 is rejected and
     * only logged. In that case the loader, playlist and playParams are left as they were.
     */
    public void switchPlaylist(PlayParams params) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(this.tag, ">> switchPlayList: params=" + params + this.shouldPlayNextAlbum);
        }
        LogRecord.d(this.tag, ">> switchPlayList: params=" + params);
        // These two fields are assigned before validation, so even rejected params change the
        // playlist id and name.
        this.playlistId = params.mPlayListId;
        this.playlistName = params.mPlayListName;
        List<Album> newAlbums = params.mContinuePlayList;
        int index = params.mPlayIndex;
        if (!ListUtils2.isListEmpty(newAlbums) && index < newAlbums.size() && index >= 0) {
            this.playParams = params;
            this.releaseCurrentLoader2();
            // The album at the index becomes the new current video. The loader and the controller
            // are both built from it before the whole list is added.
            IVideo newVideo = new VideoItem(this,newAlbums.get(index), this.profile);
            this.currentLoader = this.createSourceLoader2(newVideo);
            this.playlist = new PlaylistController(this,newVideo, this.shouldPlayNextAlbum);
            // After this call playlistSource is 2.
            this.addToPlaylist(newAlbums, 2);
            newVideo.setBodan(this.getPlaylistAlbums());
            // Unlike switchSource, loading starts right away. startLoad also attaches the
            // dispatcher, which this new loader has not been given yet.
            this.startLoad();
        } else {
            if (LogUtils.mIsDebug) {
                LogUtils.e(this.tag, "<< switchPlayList: invalid index or list is empty");
            }
            LogRecord.e(this.tag, "<< switchPlayList: invalid index or list is empty");
        }
    }

    /**
     * Points the loader at the playlist's current item, which may have moved since the loader was
     * created, and starts a full load. It does nothing after release, because the loader is then
     * null.
     */
    public void startLoad() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(this.tag, "startLoad() mCurrentLoader=" + this.currentLoader+ getCurrent());
        }

        if (this.currentLoader != null) {
            if (this.getCurrent() != null) {
                this.currentLoader.setVideo(this.getCurrent());
            } else {
                if (LogUtils.mIsDebug) {
                    LogUtils.d(this.tag, "startLoad() why current null?");
                }
            }

            // Re-attaching is needed because stopLoad clears the listener, and some paths create a
            // loader without setting one.
            this.currentLoader.setDataLoadListener(this.dispatcher);
            this.currentLoader.fullLoad2(this.networkAvailable);
        }
    }

    /**
     * Unlike release, the loader is kept, so a later startLoad can run it again.
     */
    public void stopLoad() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(this.tag, "stopLoad()");
        }

        if (this.currentLoader!=null){
            this.currentLoader.setDataLoadListener((DataLoadListener)null);
            this.currentLoader.cancelLoad2();
        }
    }

    /**
     * After release, currentLoader is null and startLoad does nothing. The dispatcher's listeners
     * and the playlist controller are cleared as well.
     */
    public void release() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(this.tag, "release()");
        }

        this.releaseCurrentLoader2();
        this.dispatcher.clear();
        this.playlist.clear2();
    }


    private int playlistSource=0;
    /**
     * The first album of the LIVE "playlist" bundle list. When it is set, it becomes the trailer
     * item shown before or instead of the live stream.
     */
    private Album liveAlbum;

    /**
     * Resolves the first video in this order: the "albumdetailvideo" IVideo, then an "albumInfo"
     * Album, then an empty Album. It then adjusts the video per source type. It also sets
     * sourceType, playParams, playlistSource and liveAlbum, and for PUSH it applies platform
     * overrides through PlayerManager.
     */
    private IVideo initVideoFromBundle(Bundle bundle) {

        if (LogUtils.mIsDebug) {
            LogUtils.d(this.tag, "initData begin(" + bundle + ")");
        }
        LogRecord.d(this.tag, "initData begin(" + bundle + ")");
        // Read before the switch because the BO_DAN branch builds its video from these params.
        this.playParams = (PlayParams) bundle.getSerializable("play_list_info");
        this.sourceType = TimeUtils.getSourceType(bundle);
        if (LogUtils.mIsDebug) {
            LogUtils.d(this.tag, "initData mSourceType(" + this.sourceType + ")");
        }
        LogRecord.d(this.tag, "initData mSourceType(" + this.sourceType + ")");
        IVideo video = (IVideo)bundle.getSerializable("albumdetailvideo");

        if (video == null) {
            Album album = (Album)bundle.getSerializable("albumInfo");
            if (album != null) {
                if (LogUtils.mIsDebug) {
                    LogUtils.d(tag, "initData hasOutAlbum(" + ApiTimesUtils.describe(album) + ")");
                }

                video = new VideoItem(this, album, profile);
            } else {
                video = new VideoItem(this, new Album(), profile);
            }

            if (LogUtils.mIsDebug) {
                LogUtils.d(this.tag, "create new video " + video);
            }
        } else {
            // A video passed in the bundle is rebound to this provider.
            video.setProvider(this);
            if (LogUtils.mIsDebug) {
                LogUtils.d(this.tag, "use AlbumdetailActivity video" + video);
            }

        }
        // The bundle order, or -1 if absent, is used only when the video has none. For example, a
        // video with order 0 and bundle value 5 gets 5, while a video with order 3 keeps 3.
        int episodePlayOrder = bundle.getInt("episodePlayOrder", -1);
        if(video.getPlayOrder()<=0){
            video.setPlayOrder(episodePlayOrder);
        }

        switch (this.sourceType) {
            case VOD:
            case OUTSIDE:
                // VOD and OUTSIDE take ids, progress and name from the bundle.
                fillOutInfo2(bundle,video);
                break;
            case DAILY_NEWS: {
                List<Album> playList = (List<Album>) bundle.getSerializable("playlist");
                Album album = null;
                int index = 0;
                // Any exception, such as a missing list or an index of 4 in a list of 3, is
                // caught. album stays null and the earlier video is kept.
                try {
                    index = bundle.getInt("listindex");
                    album = playList.get(index);
                    if (LogUtils.mIsDebug) {
                        LogUtils.d(tag, "DAILY_NEWS =" + index);
                    }
                } catch (Exception e) {
                    if (LogUtils.mIsDebug) {
                        LogUtils.d(tag, "DAILY_NEWS catch =" + index);
                    }
                }
                if (album != null) {
                    if (LogUtils.mIsDebug) {
                        LogUtils.d(tag, "DAILY_NEWS DAILY_NEWSalbum =" + album);
                    }
                    video = new VideoItem(this, album, profile);
                }
                break;
            }
            case BO_DAN:
                if (playParams != null) {
                    this.playParams.mContinuePlayList = this.playParams.mContinuePlayList;
                    if (this.playParams.mContinuePlayList != null) {
                        int index = this.playParams.mPlayIndex;
                        // An out-of-range index falls back to the first album. For example, with 5
                        // albums an index of -1 or 5 becomes 0.
                        if(index<0 || index>=this.playParams.mContinuePlayList.size()){
                            index = 0;
                        }
                        video = new VideoItem(this, this.playParams.mContinuePlayList.get(index), profile);
                        if (LogUtils.mIsDebug) {
                            LogUtils.d(this.tag, "BO_DAN index =" + index + " video=" + video.toStringBrief());
                        }
                    }
                } else {
                    LogUtils.e(this.tag, "error: mSourceParams = null");
                }
                break;
            case CAROUSEL:
                // Server time is requested early because carousel playback depends on it. The
                // channel comes from the "carouselChannel" key.
                SysUtils2.fetchServerTimeAsync();
                video.setCarouselChannel(((ChannelCarousel)bundle.getSerializable("carouselChannel")));
                break;
            case PUSH:
                fillOutInfo2(bundle,video);
                // a platform forced by the debug tools wins over the one sent with the push
                String platformFromRouteData = bundle.getString("push_auth_platform");
                String newVFlag = bundle.getString("push_v_flag");
                DualLogger.logDebug(this.tag, "checkPushParameters: platform from bundle=" + platformFromRouteData + ", pushVFlag=" + newVFlag);
                String platformFromDebugTools = PlayerDebugUtils.getInstance().getApiPlatform();
                if (LogUtils.mIsDebug) {
                    LogUtils.d(this.tag, "checkPushParameters: debug api platform=" + platformFromDebugTools);
                }
                // The debug-tools platform is used when it is non-empty. Otherwise the platform
                // sent in the bundle is used.
                String finalPlatform = TextUtils2.isAllEmpty(new String[]{platformFromDebugTools}) ? platformFromRouteData : platformFromDebugTools;
                if (LogUtils.mIsDebug) {
                    LogUtils.d(this.tag, "checkPushParameters: final platform=" + finalPlatform);
                }
                LogRecord.d(this.tag, "checkPushParameters: final platform=" + finalPlatform);
                // Overrides are applied only when some platform string is known.
                if (!TextUtils2.isAllEmpty(new String[]{finalPlatform})) {
                    // The profile flag decides whether the TV platform is used. A non-empty
                    // preferred platform from the debug tools replaces that flag: "tv" in any case
                    // means true, and any other value means false.
                    boolean useTvPlatform = profile.isPushVideoByTvPlatform();
                    if (LogUtils.mIsDebug) {
                        LogUtils.d(this.tag, "checkPushParameters: useTvPlatform(greyscale)=" + useTvPlatform);
                    }

                    String tmpPlatform = PlayerDebugUtils.getInstance().getPreferredPushPlatform();
                    if (LogUtils.mIsDebug) {
                        LogUtils.d(this.tag, "checkPushParameters: debug prefered api platform=" + tmpPlatform);
                    }
                    if (!TextUtils2.isAllEmpty(new String[]{tmpPlatform})) {
                        useTvPlatform = "tv".equalsIgnoreCase(tmpPlatform);
                    }
                    DualLogger.logDebug(this.tag, "checkPushParameters: useTvPlatform(final)=" + useTvPlatform);
                    final PlayerPlatform platform;
                    if (useTvPlatform) {
                        platform = PlayerPlatform.TV_APP;
                    } else {
                        // PlayerPlatform.get may yield null, which the check below handles by
                        // skipping the platform overrides.
                        platform = PlayerPlatform.get(finalPlatform);
                    }
                    if(LogUtils.mIsDebug) {
                        LogUtils.d(this.tag, "updatePlatformTypes(" + platform + ")");
                    }
                    LogRecord.d(this.tag, "updatePlatformTypes(" + platform + ")");
                    if(platform!=null) {

                        // The native player platform, API platform and agent type are registered
                        // with PlayerManager as runners that return values from the chosen
                        // platform.
                        OverrideableBuilder builder = new OverrideableBuilder();
                        builder.append(Overrideables.NATIVEPLAYER_PLATFORM, new IOverrideableRunner() {
                            @Override
                            public Object onRun() {
                                return platform.getNativePlayerPlatform();
                            }
                        });
                        builder.append(Overrideables.API_PLATFORM, new IOverrideableRunner() {
                            @Override
                            public Object onRun() {
                                return platform.getApiPlatform();
                            }
                        });
                        builder.append(Overrideables.AGENT_TYPE, new IOverrideableRunner() {
                            @Override
                            public Object onRun() {
                                return platform.getAgentTypeForVipConcurrencyCheck();
                            }
                        });
                        PlayerManager.getInstance().applyBuilder(builder);
                    }
                    final String pushVflag= newVFlag;
                    // The push version flag is overridden even when no PlayerPlatform was
                    // resolved, as long as a platform string existed.
                    OverrideableBuilder builder = new OverrideableBuilder();
                    builder.append(Overrideables.PUSH_V_FLAG, new IOverrideableRunner() {
                        @Override
                        public Object onRun() {
                            return pushVflag;
                        }
                    });
                    PlayerManager.getInstance().applyBuilder(builder);
                }
                break;
            case LIVE:
                // Set here, but the constructor later changes it to 3 if it adopts the list stored
                // in playParams below.
                this.playlistSource=2;
                ArrayList<Album> albums = null;
                try {
                    // A wrongly typed value under "playlist" is caught and albums stays null,
                    // which skips the live playlist.
                    albums = (ArrayList<Album>) bundle.getSerializable("playlist");
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                if (!ListUtils2.isListEmpty(albums)) {
                    LogUtils.d(tag, "flower for live");
                    for (Album album2 : albums) {
                        LogUtils.d(tag, "name = " + album2.name + ", albumId = " + album2.qpId + ", tvId = " + album2.tvQid);
                        LogRecord.d(tag, "name = " + album2.name + ", albumId = " + album2.qpId + ", tvId = " + album2.tvQid);
                    }
                    // Any bundle playParams are replaced, so the constructor adopts this live list
                    // as the continue-play list.
                    playParams=new PlayParams();
                    playParams.mContinuePlayList=albums;
                    liveAlbum = albums.get(0);
                }
                break;
            default:break;
        }
        if (LogUtils.mIsDebug) {
            LogUtils.d(this.tag, "initData end(" + video + ")");
        }

        LogRecord.d(this.tag, "initData end(" + video + ")");
        return video;
    }

    /**
     * Copies identifiers and progress from the bundle onto the video. Album id and tv id are
     * written only when non-empty. vid, album name and play time are always written, even when the
     * bundle lacks them.
     */
    private void fillOutInfo2(Bundle bundle, IVideo video) {
        String vrsAlbumId = bundle.getString("vrsAlbumId");
        String vrsTvId = bundle.getString("vrsTvId");
        String vrsVid = bundle.getString("vrsVid");
        String albumName = bundle.getString("album_name");
        if (sourceType == SourceType.PUSH) {
            String pushVideoCtype = bundle.getString("push_video_ctype");
            // A PUSH ctype of "3" marks the video as live. Any other value, including null, marks
            // it as not live.
            if (TextUtils2.equalsNullable(pushVideoCtype, "3")) {
                video.setIsLive(true);
            } else {
                video.setIsLive(false);
            }
            if (LogUtils.mIsDebug) {
                LogUtils.d(tag, "fillOutInfo() for PUSH: ctype=" + pushVideoCtype);
            }
        }

        String history = bundle.getString("history");
        // The history string is parsed with -1 as the fallback.
        int videoProgress = TimeUtils.parseIntOrDefault(history, -1);
        if (!TextUtils2.isAllEmpty(new String[]{vrsAlbumId})) {
            video.setAlbumId(vrsAlbumId);
        }
        if (!TextUtils2.isAllEmpty(new String[]{vrsTvId})) {
            video.setTvId(vrsTvId);
        }
        video.setVideoPlayTime(videoProgress);
        video.setVid(vrsVid);
        video.setAlbumName(albumName);
        if (LogUtils.mIsDebug) {
            LogUtils.d(tag, "fillOutInfo() vrsAlbumId=" + vrsAlbumId + ", vrsTvId=" + vrsTvId + ", videoProgress=" + history + ", vrsVid=" + vrsVid + ", albumName=" + albumName);
        }
        LogRecord.d(tag, "fillOutInfo() vrsAlbumId=" + vrsAlbumId + ", vrsTvId=" + vrsTvId + ", videoProgress=" + history + ", vrsVid=" + vrsVid + ", albumName=" + albumName);

    }

    /**
     * Picks a loader by sourceType. Any type not listed returns null. sourceVideo is set to the
     * video the loader really received.
     */
    private VideoLoader createSourceLoader2(IVideo video) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(this.tag, "createSourceLoader( )");
        }

        LogRecord.d(this.tag, "createSourceLoader( )");
        VideoLoader loader = null;
        switch(this.sourceType) {
            case COMMON:
                loader = new CommonVideoLoader(this.loaderContext, video, this.historyFetcher);
                break;
            case DAILY_NEWS:
                loader = new DailyNewsLoader(this.loaderContext, video);
                break;
            case BO_DAN:
                loader = new BodanLoader(this.loaderContext, video, playParams);
                break;
            case CAROUSEL:
                loader = new CarouselVideoLoader(this.loaderContext, video);
                break;
            case PUSH:
                loader = new MultiLoader(this.loaderContext, video, this.profile);
                break;
            case OUTSIDE:
                loader = new OutsideLoader(this.loaderContext, video, this.historyFetcher);
                break;
            case VOD:
                loader = new VodLoader(this.loaderContext, video, this.historyFetcher);
                break;
            // LIVE rules. If it has ended, the live video is loaded. If it is VIP and has not
            // ended, a trailer check runs when the environment is active; otherwise the trailer is
            // shown. If it is non-VIP and has started, the live video is loaded; otherwise the
            // trailer is shown. For example, with start 1000, end 5000 and a non-VIP video: now
            // 3000 loads the live video, and now 500 loads the trailer.
            case LIVE:
                SysUtils2.fetchServerTimeAsync();
                this.liveVideo = video;
                this.liveStartTime = video.getLiveStartTime();
                this.liveEndTime = video.getLiveEndTime();
                // Times are compared against SysUtils2.getServerTimeMillis(), not the device
                // clock.
                final long nowTime = SysUtils2.getServerTimeMillis();
                LogUtils.d(this.tag, "mLiveEndTime = " + this.liveEndTime + ", mLiveStartTime" + this.liveStartTime + ",nowTime=" + nowTime + ", video");
                if (this.liveEndTime <= nowTime) {
                    loader = new LiveLoader(this.loaderContext, this.liveVideo);
                } else if (this.liveVideo.isVip()) {
                    if (this.loaderContext.isActive()) {
                        // the real loader is chosen once the trailer check job reports back
                        loader = new EmptyVideoLoader(this.loaderContext, this.liveVideo);
                        (new Handler(Looper.getMainLooper())).post(new Runnable() {
                            public void run() {
                                CheckLiveVipVideoForShowTrailerJob job = new CheckLiveVipVideoForShowTrailerJob(VideoProvider.this.liveVideo, VideoProvider.this.jobListener, VideoProvider.this.profile.getDefaultUserId(), VideoProvider.this.loaderContext.getPlayerTag(), VideoProvider.this.loaderContext.getCarouselKey());
                                ((PerfVideoJob)job).setMainRoutine(true);
                                (new VideoJobExecutor()).submit(new JobControllerImpl(VideoProvider.this.loaderContext.getContext()), job);
                            }
                        });
                    } else {
                        this.liveVideo.setLiveVipShowTrailer(true);
                        // If liveAlbum is null, the live video itself is loaded, though it is
                        // flagged to show a trailer.
                        if (this.liveAlbum != null) {
                            video = new VideoItem(this,this.liveAlbum, this.profile);
                            video.setIsTrailer(true);
                        }

                        loader = new LiveLoader(this.loaderContext, video);
                    }
                } else if (this.liveStartTime <= nowTime) {
                    loader = new LiveLoader(this.loaderContext, this.liveVideo);
                } else {
                    if (this.liveAlbum != null) {
                        video = new VideoItem(this,this.liveAlbum, this.profile);
                        video.setIsTrailer(true);
                    }

                    loader = new LiveLoader(this.loaderContext, video);
                }
                break;
            default:
                break;
        }

        // This may be the trailer item rather than the requested video.
        this.sourceVideo = video;
        if (LogUtils.mIsDebug) {
            LogUtils.d(this.tag, "createSourceLoader() return " + (loader != null?loader.getName() + ApiTimesUtils.describe(loader):"NULL") + ", video=" + video);
        }
        LogRecord.d(this.tag, "createSourceLoader() return " + (loader != null?loader.getName() + ApiTimesUtils.describe(loader):"NULL") + ", video=" + video);
        return loader;
    }



    /**
     * Receives the trailer-check result. If the job flags a trailer, the trailer is loaded.
     * Otherwise the live video is loaded if it has started, and the trailer if it has not. The
     * chosen loader starts at once, and the next live item is then prefetched.
     */
    private final VideoJobListener jobListener = new VideoJobListener() {
        public void onJobDone(Job<IVideo> job) {
            IVideo video = job.getData();
            if (LogUtils.mIsDebug) {
                LogUtils.d(VideoProvider.this.tag, ">> startLoadVipLiveForTrailerLoader: video=" + video + "mLiveAlbum" + VideoProvider.this.liveAlbum);
            }

            VideoLoader loader;
            if (video.isLiveVipShowTrailer()) {
                if (VideoProvider.this.liveAlbum != null) {
                    video = new VideoItem(VideoProvider.this,VideoProvider.this.liveAlbum, VideoProvider.this.profile);
                    video.setIsTrailer(true);
                }

                loader = new LiveLoader(VideoProvider.this.loaderContext, video);
            } else if (VideoProvider.this.liveStartTime <= SysUtils2.getServerTimeMillis()) {
                if (LogUtils.mIsDebug) {
                    LogUtils.d(VideoProvider.this.tag, "live is on" + VideoProvider.this.liveVideo);
                }

                loader = new LiveLoader(VideoProvider.this.loaderContext, VideoProvider.this.liveVideo);
            } else {
                if (VideoProvider.this.liveAlbum != null) {
                    video = new VideoItem(VideoProvider.this,VideoProvider.this.liveAlbum, VideoProvider.this.profile);
                    video.setIsTrailer(true);
                }

                loader = new LiveLoader(VideoProvider.this.loaderContext, video);
            }

            // This loader reports through the same dispatcher as loaders held in currentLoader.
            loader.setDataLoadListener(VideoProvider.this.dispatcher);
            loader.fullLoad2(VideoProvider.this.networkAvailable);
            VideoProvider.this.startLoadLiveNext();
            if (LogUtils.mIsDebug) {
                LogUtils.d(VideoProvider.this.tag, "<< startLoadVipLiveForTrailerLoader: video=" + video);
            }
        }
    };


    /**
     * Prefetches data for the next playlist item, based on sourceType. PUSH, LIVE and BO_DAN use
     * two-phase loaders when a next item exists. COMMON loads recommendations only when they are
     * enabled and the next item lacks them. Other types load nothing. Called after a successful
     * moveToNext and after each playlist-ready callback.
     */
    private void startLoadNext() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(this.tag, "startLoadNext mSourceType(" + this.sourceType);
        }

        if (this.sourceType == SourceType.PUSH) {
            if (this.hasNext()) {
                LogUtils.d(tag, "startLoadPushNextVideoInfo:");
                VideoLoader nextLoader = new PushTwoPhaseLoader(this.loaderContext,this.getNext());
                nextLoader.setDataLoadListener(this.dispatcher);
                nextLoader.fullLoad2(this.networkAvailable);
            } else {
                LogUtils.d(tag, "startLoadPushNextVideoInfo nonext");
            }
        } else if (this.sourceType == SourceType.LIVE) {
            startLoadLiveNext();
        } else if (sourceType == SourceType.BO_DAN) {
            if (this.hasNext()) {
                LogUtils.d(tag, "startLoadBodanNextVideoInfo:");
                // Bodan prefetch also needs playParams, the same params the main BodanLoader
                // received.
                VideoLoader nextLoader = new BodanTwoPhaseLoader(this.loaderContext,this.getNext(), this.playParams);
                nextLoader.setDataLoadListener(this.dispatcher);
                nextLoader.fullLoad2(this.networkAvailable);
            } else {
                LogUtils.d(tag, "startLoadBodanNextVideoInfo nonext");
            }
        } else if (this.sourceType == SourceType.COMMON ) {
            if (this.hasNext()) {
                // This skips a second recommendation request for a next item that already has its
                // recommendations.
                if (shouldPlayNextAlbum && !this.getNext().isRecommendationsFilled()) {
                    LogUtils.d(this.tag, "startLoadCommonNextVideoInfo:");
                    VideoLoader loader = new RecommendListLoader(this.loaderContext,this.getNext(),this.profile,shouldPlayNextAlbum);
                    loader.setDataLoadListener(this.dispatcher);
                    loader.fullLoad2(this.networkAvailable);
                } else {
                    LogUtils.d(tag, "startLoadCommonNextVideoInfo noneed load next");
                }

            } else {
                LogUtils.d(tag, "startLoadCommonNextVideoInfo nonext");
            }

        } else if (LogUtils.mIsDebug) {
            LogUtils.d(this.tag, "noLoadNext" + this.sourceType);
        }
    }

    public boolean isPlaylistReady() {
        return this.playlist.isListReady();
    }

    private String playlistId;

    public String getPlaylistId() {
        return this.playlistId;
    }

    private String playlistName;

    public String getPlaylistName() {
        return this.playlistName;
    }

    public IVideo getLiveVideo() {
        return this.liveVideo;
    }

    /**
     * Forces the session into LIVE mode with a playlist of just the live video's album and
     * recommendations off. It needs liveVideo to have been set by an earlier LIVE loader creation.
     * The loader follows the LIVE rules, so it may be a trailer or a placeholder.
     */
    public void switchToLiveVideo() {
        List<Album> albums = new ArrayList();
        albums.add(this.liveVideo.getAlbum());
        playlist = new PlaylistController(this,liveVideo, false);
        this.addToPlaylist(albums, 2);
        this.releaseCurrentLoader2();
        // sourceType must be set before createSourceLoader2 so that the LIVE branch is taken.
        this.sourceType = SourceType.LIVE;
        this.currentLoader = this.createSourceLoader2(liveVideo);
        this.startLoad();
    }

    public void setHistoryFetcher(IHistoryFetcher historyFetcher) {
        this.historyFetcher = historyFetcher;
    }

    private int associativeType;

    public void setAssociativeType(int type) {
        this.associativeType = type;
    }

    public int getAssociativeType() {
        return this.associativeType;
    }

    public IVideo createVideo(Album album) {
        return new VideoItem(this,album, this.profile);
    }

    /**
     * Runs a separate playlist loader for the current video, but only while a current loader
     * exists, so it does nothing after release. Results arrive through the dispatcher.
     */
    public void startLoadPlaylist() {
        if (this.currentLoader != null) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(VideoProvider.this.tag, "startLoadPlaylist() mCurrentLoader=" + VideoProvider.this.currentLoader + VideoProvider.this.getCurrent() + "mNetworkAvaliable" + VideoProvider.this.networkAvailable);
            }
            VideoLoader loader = new AlbumInfoAndPlaylistLoader(this.loaderContext, this.getCurrent(), this.profile,shouldPlayNextAlbum);
            loader.setDataLoadListener(this.dispatcher);
            loader.fullLoad2(VideoProvider.this.networkAvailable);
        }

    }

    /**
     * Reports through its own listener, not through the dispatcher.
     */
    public void startLoadCarouselProgramList(CarouselProgramLoadListener listener,ChannelCarousel channel) {
        CarouselProgramListLoader loader = new CarouselProgramListLoader(this.loaderContext, getCurrent(),channel,this.profile);
        loader.setListener3(listener);
        loader.startLoad3();
        if (LogUtils.mIsDebug) {
            LogUtils.d(tag, "startLoadCarouseProgramList(): channel=" + channel);
        }
    }

    public void startLoadAllChannelDetail(AllCarouselChannelDetailLoadListener listener) {
        AllCarouselChannelDetailLoader loader = new AllCarouselChannelDetailLoader(loaderContext,getCurrent());
        loader.setListener2 (listener);
        loader.startLoad2();
        if (LogUtils.mIsDebug) {
            LogUtils.d(tag, "startLoadAllChannelDetail()");
        }
    }

    /**
     * The channel is written onto the current video before the loader reads it. Nothing happens
     * when the channel or the current video is null.
     */
    public void startLoadCurrentChannelDetail(ChannelCarousel channel , CurrentCarouselChannelDetailLoadListener listener) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(tag, "startLoadCurrentChannelDetail() channel=" + channel);
        }

        LogRecord.d(tag, "startLoadCurrentChannelDetail() channel=" + channel);
        if (channel!=null && getCurrent()!=null)
        {
            getCurrent().setCarouselChannel(channel);
            CarouselCurrentAndNextLoader loader = new CarouselCurrentAndNextLoader(loaderContext,getCurrent());
            loader.setListener4(listener);
            loader.startLoad4();
        }
    }


    public synchronized List<CarouselChannelDetail> getAllChannelDetails() {
        return this.allChannelDetails;
    }

    /**
     * Returns the shared static list itself, not a copy.
     */
    public  List<ChannelCarousel> getAllChannels() {
        synchronized (this.channelLock) {
            return carouselChannels;
        }
    }

    /**
     * Only the first non-empty list is stored. For example, an empty first call is ignored, a
     * later call with 10 channels is stored, and every call after that is ignored.
     */
    public void updateChannels(List<ChannelCarousel> channels) {
        synchronized (this.channelLock) {
            if (!channelsLoaded && !ListUtils2.isListEmpty(channels)) {
                carouselChannels.clear();
                carouselChannels.addAll(channels);
                channelsLoaded = true;
            }

        }
    }

    /**
     * Stores the list reference as given. Getters and setters for channel details synchronize on
     * this provider.
     */
    public synchronized void setAllChannelDetails(List<CarouselChannelDetail> channels) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(this.tag, "setAllChannelDetails() details.size" + channels.size());
        }
        this.allChannelDetails = channels ;
    }

    public synchronized void setCurrentChannelDetail(CarouselChannelDetail channel) {
        this.currentChannelDetail = channel ;
    }

    public synchronized CarouselChannelDetail getCurrentChannelDetail() {
        return this.currentChannelDetail;
    }

    /**
     * The albums are passed to the playlist before the push playlist loader runs for the current
     * item.
     */
    public void startLoadPushPlaylist(List<Album> albums) {
        LogUtils.d(VideoProvider.this.tag, "startLoadPushPlaylist:" + albums.size());
        this.addToPlaylist(albums, 2);
        PushPlaylistLoader loader = new PushPlaylistLoader(this.loaderContext, getCurrent());
        loader.setDataLoadListener(dispatcher);
        loader.fullLoad2(this.networkAvailable);
    }

    /**
     * playlistSource is updated even when the list is empty and otherwise ignored. A non-empty
     * list is handed to playlist.setPlaylist, and the wrapper cache is cleared so getPlaylist
     * rebuilds it.
     */
    public void addToPlaylist(List<Album> newAlbums, int playlistSrc) {
        playlistSource = playlistSrc;
        if (ListUtils2.isListEmpty(newAlbums)) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(VideoProvider.this.tag, "addToPlaylist return(" + playlistSrc + ")");
            }

        } else {
            playlist.setPlaylist(newAlbums);
            playlistCache.clear();

            if (LogUtils.mIsDebug) {
                LogUtils.d(VideoProvider.this.tag, "addToPlaylist(" + playlistSrc + ")");
            }
        }
    }

    /**
     * Prefetches the next live item with a two-phase loader. It does nothing when there is no next
     * item.
     */
    private void startLoadLiveNext() {
        if (this.hasNext()) {
            LogUtils.d(this.tag, "startLoadLiveNextVideoInfo:");
            VideoLoader loader = new LiveTwoPhaseLoader(this.loaderContext,this.getNext());
            loader.setDataLoadListener(this.dispatcher);
            loader.fullLoad2(networkAvailable);
        } else {
            LogUtils.d(tag, "startLoadLiveNextVideoInfo nonext");
        }
    }


    /**
     * Wrappers returned by getPlaylist. They are cleared by addToPlaylist, and by getPlaylist when
     * the current video is missing from them.
     */
    private List<IVideo> playlistCache = new ArrayList<IVideo>();
    /**
     * Fans each loader callback out. For every callback, the playlist controller is updated first
     * and then each listener in mListeners, which Observable provides, in iteration order.
     */
    private final class DataLoadDispatcher extends Observable<DataLoadListener> implements DataLoadListener {
        private DataLoadDispatcher() {
        }

        public void onBasicInfoReady(IVideo video) {
            if (LogUtils.mIsDebug) {
                LogUtils.d("DataLoadDispatcher", "onBasicInfoReady(" + (video != null?video.toStringBrief():"NULL") + ") listeners size=" + this.mListeners.size());
            }

            // Updating the controller first means listeners see a playlist that already reflects
            // this result.
            VideoProvider.this.playlist.onBasicInfoReady(video);
            Iterator iterator = this.mListeners.iterator();

            while(iterator.hasNext()) {
                DataLoadListener listener = (DataLoadListener) iterator.next();
                listener.onBasicInfoReady(video);
            }

        }

        public void onHistoryReady(IVideo video) {
            if (LogUtils.mIsDebug) {
                LogUtils.d("DataLoadDispatcher", "onHistoryReady(" + (video != null?video.toStringBrief():"NULL") + ") listeners size=" + this.mListeners.size());
            }

            VideoProvider.this.playlist.onHistoryReady(video);
            Iterator iterator = this.mListeners.iterator();

            while(iterator.hasNext()) {
                DataLoadListener listener = (DataLoadListener) iterator.next();
                listener.onHistoryReady(video);
            }

        }

        public void onEpisodeReady(IVideo video) {
            if (LogUtils.mIsDebug) {
                LogUtils.d("DataLoadDispatcher", "onEpisodeReady(" + (video != null?video.toStringBrief():"NULL") + ") listeners size=" + this.mListeners.size());
            }

            VideoProvider.this.playlist.onEpisodeReady(video);
            Iterator iterator = this.mListeners.iterator();

            while(iterator.hasNext()) {
                DataLoadListener listener = (DataLoadListener) iterator.next();
                listener.onEpisodeReady(video);
            }

        }

        /**
         * After notifying, it prefetches the next item. For COMMON sources it then copies the
         * first playlist album matching the video (equalVrsTv) into the video. Listeners have
         * already been told by the time that copy happens.
         */
        public void onPlaylistReady(final IVideo video) {
            if (LogUtils.mIsDebug) {
                LogUtils.d("DataLoadDispatcher", "onPlaylistReady(" + (video != null?video.toStringBrief():"NULL") + ") listeners size=" + VideoProvider.this.sourceType + this.mListeners.size());
            }

            VideoProvider.this.playlist.onPlaylistReady(video);
            Iterator iterator = this.mListeners.iterator();

            while(iterator.hasNext()) {
                DataLoadListener listener = (DataLoadListener) iterator.next();
                listener.onPlaylistReady(video);
            }
            // Prefetching happens after the listeners have seen the ready playlist.
            VideoProvider.this.startLoadNext();

            if (LogUtils.mIsDebug) {
                LogUtils.d("DataLoadDispatcher", "copyAlbum! start" + VideoProvider.this.sourceType);
            }
            if (VideoProvider.this.sourceType == SourceType.COMMON) {
                Iterator albumIterator = VideoProvider.this.getPlaylistAlbums().iterator();

                while(albumIterator.hasNext()) {
                    Album album = (Album)albumIterator.next();
                    if (video.equalVrsTv(album)) {
                        video.copyFrom(album);
                        if (LogUtils.mIsDebug) {
                            LogUtils.d("DataLoadDispatcher", "copyAlbum! end(" + (video != null?video.toStringBrief():"NULL"));
                        }
                        // Only the first matching album is copied. Returning ends the scan.
                        return;
                    }

                }
            }

        }

        public void onFullEpisodeReady(IVideo video) {
            if (LogUtils.mIsDebug) {
                LogUtils.d("DataLoadDispatcher", "onFullEpisodeReady(" + (video != null?video.toStringBrief():"NULL") + ") listeners size=" + this.mListeners.size());
            }

            VideoProvider.this.playlist.onFullEpisodeReady(video);
            Iterator iterator = this.mListeners.iterator();

            while(iterator.hasNext()) {
                DataLoadListener listener = (DataLoadListener)iterator.next();
                listener.onFullEpisodeReady(video);
            }

        }

        /**
         * Errors follow the same order as the other callbacks: the controller first, then each
         * listener.
         */
        public void onException(final int what, final IVideo video, JobError error) {
            VideoProvider.this.playlist.onException(what, video, error);
            Iterator iterator = this.mListeners.iterator();

            while(iterator.hasNext()) {
                DataLoadListener listener = (DataLoadListener)iterator.next();
                listener.onException(what, video, error);
            }

        }

        public void onUpdateBitStreamReady(final IVideo video) {
            VideoProvider.this.playlist.onUpdateBitStreamReady(video);
            Iterator iterator = this.mListeners.iterator();

            while(iterator.hasNext()) {
                DataLoadListener listener = (DataLoadListener)iterator.next();
                listener.onUpdateBitStreamReady(video);
            }

        }
    }
}
