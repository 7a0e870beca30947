/*
 * Chooses, creates and swaps the loaders that fetch playable data for the player's current video,
 * and keeps a Playlist in step with them. The constructor reads the launch Bundle to pick a source
 * type and the first loader, then fills the playlist from a daily-news list or a continue-play
 * list. After that it holds one current loader and at most one prepared next loader. startLoad
 * starts the current loader and preloads the next one, moveToNext promotes the next loader to
 * current, and each switch method releases both loaders and builds new ones. Every loader it
 * attaches reports to one shared Dispatcher, which also holds the registered ProviderListeners.
 */
package com.velreren.video.player.lib.data.provider;

import android.content.Context;
import android.os.Bundle;

import com.velreren.tv.client.plugin.player.AssociativeData;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.type.AlbumType;
import com.velreren.video.utils.SourceType;
import com.velreren.video.player.lib.data.IVideoProvider;
import com.velreren.video.player.lib.data.HistoryFetcher;
import com.velreren.video.player.lib.data.VideoItem;
import com.velreren.video.player.lib.data.loader.VideoLoader;
import com.velreren.video.player.lib.data.loader.VodLoader;
import com.velreren.video.player.lib.data.loader.LoaderContext;
import com.velreren.video.player.lib.data.loader.CommonLoader;
import com.velreren.video.player.lib.data.loader.DailyNewsLoader;
import com.velreren.video.player.lib.data.loader.IKanTabLoader;
import com.velreren.video.player.lib.data.loader.BodanLoader;
import com.velreren.video.player.lib.data.loader.MailboxCloudLoader;
import com.velreren.video.player.lib.data.loader.MailboxUgcLoader;
import com.velreren.video.player.lib.data.loader.ThrowLoader;
import com.velreren.video.player.lib.data.loader.LiveLoader;
import com.velreren.video.player.lib.data.loader.LiveNextLoader;
import com.velreren.video.player.lib.data.loader.SeriesHistoryLoader;
import com.velreren.video.player.lib.data.loader.SeriesLoader;
import com.velreren.video.player.lib.data.loader.SingleHistoryLoader;
import com.velreren.video.player.lib.data.loader.VarietyLoader;
import com.velreren.video.player.lib.data.loader.PlaylistLoader;
import com.velreren.video.player.lib.data.loader.PushLoader;
import com.velreren.video.player.lib.data.loader.OutsideLoader;
import com.velreren.video.player.lib.data.loader.RecommendationLoader;
import com.velreren.video.player.lib.data.ProviderListener;
import com.velreren.video.player.lib.data.RecommendationCallback;
import com.velreren.video.player.lib.PlayerContext;
import com.velreren.video.player.lib.utils.ListUtils;
import com.velreren.video.utils.PlayParams;
import com.velreren.video.player.lib.utils.PlayerUtils;
import com.velreren.video.player.lib.utils.StringUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ObjectUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Each instance owns its two loaders, its playlist and its dispatcher. release detaches and frees
 * the loaders, then releases the dispatcher and the playlist.
 */
public final class VideoProvider implements IVideoProvider, Serializable
{
    private static final String TAG = "Player/Lib/Data/VideoProvider";
    private static final long serialVersionUID = 1346126955738616544L;

    /**
     * Package-private. switchSource, switchPlaylist and switchToLiveVideo replace it with a new
     * Playlist, so any reference kept to the old one stops tracking this provider.
     */
    Playlist mPlaylist;
    /**
     * Set only when the launch Bundle describes a LIVE source. switchToLiveVideo reads it, so that
     * method needs such a launch.
     */
    private VideoItem mLive;
    /**
     * Set by both createSourceLoader overloads to the video the current source was built from.
     * startLoadRecommendation tests whether the current video belongsTo it.
     */
    private VideoItem mSource;
    /**
     * The loader whose events reach the dispatcher. switchVideo and switchSource replace it
     * without starting it; startLoad starts it.
     */
    private VideoLoader mCurrentLoader;
    /**
     * Built ahead of time for the playlist's next item. It reports to the dispatcher only once
     * preloadNextLoader attaches it.
     */
    private VideoLoader mNextLoader;
    /**
     * Set to true by setVarietyList, even when that call gets a null list. Nothing in this class
     * sets it back to false.
     */
    private boolean mIsVarietyListFilled;
    /**
     * Starts from PlayerUtils at construction and is passed to every start and preload call, so a
     * change affects only loads started afterwards.
     */
    private boolean mNetworkAvaliable;
    private SourceType mSourceType;
    /**
     * Both createSourceLoader overloads set this to -1, and nothing else here changes it.
     */
    private int mSourcePosition;
    /**
     * Read from the Bundle key "play_list_info" and may be null. switchPlaylist and the
     * not-yet-started LIVE branch replace it.
     */
    private PlayParams mSourceParams;
    private LoaderContext mLoaderContext;
    private HistoryFetcher mHistoryFetcher;
    /**
     * Created when the field is initialised, so it already exists when the constructor builds the
     * first loader and attaches it.
     */
    private Dispatcher mDispatcher = new Dispatcher(this);
    private String mPlaylistId;
    private String mPlaylistName;
    private IVideoProvider.PlaylistType mPlaylistType;
    private long mLiveStartTime;

    /**
     * Stays 0 unless a list is applied. It becomes 2 when the constructor applies a daily-news
     * list and 3 for a continue-play list; otherwise it takes whatever value setPlaylist passes on
     * success. startLoadRecommendation checks for the value 1.
     */
    private int mPlaylistSource = 0;

    /**
     * Passed as the argument to Playlist.getAlbums in getPlaylistAlbums, and so governs the albums
     * that getPlaylist wraps.
     */
    private static final int PLAYLIST_WINDOW = 200;

    /**
     * Final and refilled in place, so a list returned by getVarietyList shows later setVarietyList
     * calls.
     */
    private final List<VideoItem> mVarietyList = new ArrayList<VideoItem>();

    private boolean mShouldPlayNextAlbum = true;
    
    private AssociativeData.AssociativeType mAssociativeType;
    
    /**
     * Caches the AlbumVideo wrappers built by getPlaylist. setPlaylist and addToPlaylist clear it
     * so that the next getPlaylist rebuilds it.
     */
    private List<VideoItem> mCacheList = new ArrayList<VideoItem>();

    /**
     * Hands the daily-news list from Bundle parsing to the constructor. It is needed because the
     * Playlist does not exist yet while createSourceLoader(Bundle) runs; the constructor clears it
     * after use.
     */
    private List<Album> mDailyNewsList;
    
    /**
     * Set only during Bundle parsing: VARIETY for source-type albums, IKAN for I_KAN_TAB, and
     * BODAN for BO_DAN. It stays null for all other sources.
     */
    private IVideoProvider.SubType mSubType;
    private PlayerContext mProfile;

    public VideoProvider(Context context, final Bundle bundle, boolean shouldPlayNextAlbum,
            HistoryFetcher hsf,
            PlayerContext profile)
    {
        // Loaders are given the application context rather than the caller's context.
        Context appContext = context.getApplicationContext();
        mNetworkAvaliable = PlayerUtils.isNetworkAvailable();
        mHistoryFetcher = hsf;
        mProfile = profile;

        // Must run before createSourceLoader, because every loader is built with mLoaderContext.
        mLoaderContext = new LoaderContextImpl(appContext, mProfile);
        // Besides returning the loader, this sets mSourceParams, mSourceType, mSubType and
        // mSource. It may also set mDailyNewsList and mLive, which the following steps rely on.
        mCurrentLoader = createSourceLoader(bundle);
        mCurrentLoader.setListener(mDispatcher);
        
        mShouldPlayNextAlbum = shouldPlayNextAlbum;
        // The Playlist starts from the video of the loader just built, so the loader must exist
        // before this line.
        mPlaylist = new Playlist(this, mCurrentLoader.getVideo(), mShouldPlayNextAlbum);
        // Applies the deferred daily-news list with source code 2, then clears the handoff field
        // so it is not applied again.
        if (mDailyNewsList != null)
        {
            setPlaylist(mDailyNewsList, 2);
            mDailyNewsList = null;
        }
        
        // Applied after the daily-news list, so when both are present this list replaces it and
        // mPlaylistSource ends as 3. The future-start LIVE branch also reaches this block, because
        // it puts its replay list in mContinuePlayList.
        if (mSourceParams != null && !ListUtils.isEmpty(mSourceParams.mContinuePlayList))
        {
            mPlaylist.setAlbums(mSourceParams.mContinuePlayList);
            mPlaylistName = mSourceParams.mPlayListName;
            mPlaylistSource = 3;
        }
        
        // The playlist id is taken whenever params exist, even with no continue-play list.
        if (mSourceParams != null)
        {
            mPlaylistId = mSourceParams.mPlayListId;
        }

        LogUtils.d(TAG, "mPlaylistId = " + mPlaylistId);
    }

    @Override
    public VideoItem getSource()
    {
        return mSource;
    }

    public LoaderContext getContext()
    {
        return mLoaderContext;
    }

    @Override
    public void setNetworkAvaliable(boolean avaliable)
    {
        if(LogUtils.mIsDebug) LogUtils.d(TAG, "setNetworkAvaliable(" + avaliable + ") mNetworkAvaliable=" + avaliable);
        mNetworkAvaliable = avaliable;
    }

    @Override
    public boolean addListener(ProviderListener listener)
    {
        if(LogUtils.mIsDebug) LogUtils.d(TAG, "addListener(" + listener + ")");
        return mDispatcher.addListener(listener);
    }

    @Override
    public boolean removeListener(ProviderListener listener)
    {
        if(LogUtils.mIsDebug) LogUtils.d(TAG, "removeListener(" + listener + ")");
        return mDispatcher.removeListener(listener);
    }

    @Override
    public SourceType getSourceType()
    {
        return mSourceType;
    }

    @Override
    public IVideoProvider.SubType getSubType()
    {
        return mSubType;
    }

    public int getSourcePosition()
    {
        return mSourcePosition;
    }

    @Override
    public void setPlaylist(List<Album> albums, int source)
    {
        // The cache is cleared even if setAlbums fails. mPlaylistSource changes only when
        // setAlbums succeeds, so a failed call keeps the previous source code.
        boolean setSuccess = mPlaylist.setAlbums(albums);
        mCacheList.clear();

        if (setSuccess)
        {
            mPlaylistSource = source;
        }
        if(LogUtils.mIsDebug) LogUtils.d(TAG, "setPlaylistFromAlbum("+source+") setSuccess="+setSuccess);
    }

    @Override
    public void resetPlaylist()
    {
        mPlaylist.clear();
    }

    @Override
    public synchronized List<VideoItem> getPlaylist()
    {
        // rebuild the cache when the current video is no longer part of it
        VideoItem currentVideo = getCurrent();

        // The cache is thrown away when the current video is not found in it by contains. A
        // rebuild then follows.
        if (!mCacheList.contains(currentVideo))
        {
            mCacheList.clear();
        }
        // The rebuild wraps each album from getPlaylistAlbums in a new AlbumVideo. If the playlist
        // is empty, an empty list is returned.
        if (mCacheList.isEmpty() && !isPlaylistEmpty())
        {
            List<Album> albums = getPlaylistAlbums();
            List<VideoItem> videos = new ArrayList<VideoItem>();
            for (Album album : albums)
            {
                videos.add(new AlbumVideo(this, album, mProfile));
            }

            mCacheList.addAll(videos);
        }

        // Returns the cache list itself, not a copy, so a later setPlaylist or addToPlaylist
        // clears the list the caller is holding.
        return mCacheList;
    }

    @Override
    public VideoItem findByTvId(final String sourceId)
    {
        return mPlaylist.findVideo(sourceId);
    }

    @Override
    public boolean isPlaylistEmpty()
    {
        return mPlaylist.isEmpty();
    }

    @Override
    public VideoItem getInPlaylist(final int index)
    {
        return mPlaylist.getVideo(index);
    }

    @Override
    public int getPlaylistSize()
    {
        return mPlaylist.size();
    }

    @Override
    public List<Album> getPlaylistAlbums()
    {
        return mPlaylist.getAlbums(PLAYLIST_WINDOW);
    }

    @Override
    public int getPlaylistSource()
    {
        return mPlaylistSource;
    }

    public List<VideoItem> getVarietyList()
    {
        return mVarietyList;
    }

    public void setVarietyList(final List<Album> varietyAlbums)
    {
        if(LogUtils.mIsDebug) LogUtils.d(TAG, "setVarietyList(" + varietyAlbums + ")");
        mVarietyList.clear();

        // A null list leaves the variety list empty but still marks it filled. Each album is
        // wrapped with the PLAYLIST associative type and named after the album.
        List<VideoItem> videos = new ArrayList<VideoItem>();
        if (varietyAlbums != null)
        {
            for (Album a : varietyAlbums)
            {
                VideoItem video = new AlbumVideo(this, a, mProfile,
                        AssociativeData.AssociativeType.PLAYLIST);
                video.setName(a.name);
                videos.add(video);
            }

            mVarietyList.addAll(videos);
        }

        mIsVarietyListFilled = true;
        if(LogUtils.mIsDebug) LogUtils.d(TAG, "setVarietyList() done. size=" + mVarietyList.size());
    }

    public boolean isVarietyListFilled()
    {
        if(LogUtils.mIsDebug) LogUtils.d(TAG, "isVarietyListFilled() return " + mIsVarietyListFilled);
        return mIsVarietyListFilled;
    }

    @Override
    public VideoItem getCurrent()
    {
        if(LogUtils.mIsDebug) LogUtils.d(TAG, "getCurrent()");
        return mPlaylist.getCurrent();
    }

    @Override
    public VideoItem getNext()
    {
        if(LogUtils.mIsDebug) LogUtils.d(TAG, "getNext()");
        return mPlaylist.getNext();
    }

    @Override
    public boolean hasNext(VideoItem provider)
    {
        if(LogUtils.mIsDebug) LogUtils.d(TAG, "hasNext(" + provider + ")");
        boolean hasNext = mPlaylist.hasNext(provider);
        if(LogUtils.mIsDebug) LogUtils.d(TAG, "hasNext() return " + hasNext);
        return hasNext;
    }

    @Override
    public boolean moveToNext()
    {
        if(LogUtils.mIsDebug) LogUtils.d(TAG, "moveToNext()");
        boolean success = false;

        // The next loader is prepared before the playlist advances, so that a loader exists for
        // the item it advances to; the assertion below checks this.
        prepareNextLoader();
        // If the playlist cannot advance, the current loader stays and the method returns false.
        // Any prepared next loader is kept for a later call.
        if (mPlaylist.moveToNext())
        {
            PlayerUtils.assertTrue(mNextLoader != null, "moveToNext() we assert next loader is not null!");

            // The promoted loader is not started here. startLoad, or the preload already done on
            // it, governs its loading.
            releaseCurrentLoader();
            mCurrentLoader = mNextLoader;
            mNextLoader = null;
            success = true;
        }

        return success;
    }

    private void releaseCurrentLoader()
    {
        if(LogUtils.mIsDebug) LogUtils.d(TAG, "releaseCurrentLoader() mCurrentLoader=" + mCurrentLoader);
        if (mCurrentLoader != null)
        {
            // The listener is detached before release, so callbacks during or after release do not
            // reach the dispatcher.
            mCurrentLoader.setListener(null);
            mCurrentLoader.release();
            mCurrentLoader = null;
        }
    }

    private void releaseNextLoader()
    {
        if(LogUtils.mIsDebug) LogUtils.d(TAG, "releaseNextLoader() mNextLoader=" + mNextLoader);
        if (mNextLoader != null)
        {
            mNextLoader.setListener(null);
            mNextLoader.release();
            mNextLoader = null;
        }
    }

    final void prepareNextLoader()
    {
        if(LogUtils.mIsDebug) LogUtils.d(TAG, ">> prepareNextLoader() mNextLoader=" + mNextLoader);
        // Does nothing when a next loader already exists or the playlist has no next item, so
        // repeated calls build at most one loader. The current video is passed so
        // createMiddleLoader can test isNextOf.
        VideoItem nextSource = mPlaylist.getNext();
        if (mNextLoader == null && nextSource != null)
        {
            mNextLoader = createMiddleLoader(nextSource, mPlaylist.getCurrent());
        }
        if(LogUtils.mIsDebug) LogUtils.d(TAG, "<< prepareNextLoader() mNextLoader=" + mNextLoader);
    }

    final void preloadNextLoader()
    {
        if(LogUtils.mIsDebug) LogUtils.d(TAG, "preloadNextLoader() mNextLoader=" + mNextLoader);
        // Attaching the dispatcher here means events from the preload reach listeners before this
        // loader is promoted.
        if (mNextLoader != null)
        {
            mNextLoader.setListener(mDispatcher);
            mNextLoader.preload(mNetworkAvaliable);
        }
    }

    public void switchSource(VideoItem source, SourceType type)
    {
        if(LogUtils.mIsDebug) LogUtils.d(TAG, "switchSource(" + source + ", " + type + ") mSourceType=" + mSourceType);

        // Both loaders are dropped. createSourceLoader then resets mSourceType, mSourcePosition
        // and mSource to the new video.
        releaseCurrentLoader();
        releaseNextLoader();

        mCurrentLoader = createSourceLoader(source, type);
        mCurrentLoader.setListener(mDispatcher);
        // The new Playlist starts from only the new source video; earlier playlist albums are not
        // carried over. Loading is not started here.
        mPlaylist = new Playlist(this, mCurrentLoader.getVideo(), mShouldPlayNextAlbum);
    }

    @Override
    public boolean switchVideo(VideoItem video)
    {
        if(LogUtils.mIsDebug) LogUtils.d(TAG, "switchVideo(" + video + ") mSourceType=" + mSourceType
                + ", mPlaylistSource=" + mPlaylistSource);
        boolean success = true;

        switch (mSourceType)
        {
        case COMMON:
        {
            Album album = video.getAlbum();
            // Operator precedence makes this condition (album type ALBUM and a source-type album)
            // or (a series whose type is VIDEO and which is a source-type album). Only such items
            // are switched inside the current playlist; any other COMMON item starts a whole new
            // source.
            if (((album.getType() == AlbumType.ALBUM) && album.isSourceType()) || album.isSeries() &&  
                    album.getType() == AlbumType.VIDEO && album.isSourceType())
            {
                VideoItem currentVideo = mPlaylist.getCurrent();
                if (currentVideo != null)
                {
                    // Records the current video's tvId on the target before it is selected.
                    video.setPlaylistTvId(currentVideo.getTvId());
                }
                // When selectVideo fails, success becomes false and both loaders stay untouched.
                success = mPlaylist.selectVideo(video);
                if (success)
                {
                    releaseCurrentLoader();
                    releaseNextLoader();

                    // The previous current video is passed so createMiddleLoader can tell whether
                    // the target directly follows it.
                    mCurrentLoader = createMiddleLoader(mPlaylist.getCurrent(), currentVideo);
                    mCurrentLoader.setListener(mDispatcher);
                }
                else
                {
                    LogUtils.e(TAG, "switchVideo(" + video
                            + ") why didn't find video in playlist??? current=" + mPlaylist.getCurrent());
                }
            }
            else
            {
                switchSource(video, SourceType.COMMON);
            }
        }
            break;
        case DAILY_NEWS:
        case I_KAN_TAB:
        {
            // Daily-news and I_KAN_TAB sources always switch within their playlist, whatever the
            // album type.
            VideoItem currentVideo = mPlaylist.getCurrent();
            success = mPlaylist.selectVideo(video);
            if (success)
            {
                releaseCurrentLoader();
                releaseNextLoader();

                mCurrentLoader = createMiddleLoader(mPlaylist.getCurrent(), currentVideo);
                mCurrentLoader.setListener(mDispatcher);
            }
            else
            {
                LogUtils.e(TAG, "switchVideo(" + video
                        + ") why didn't find video in playlist??? current=" + mPlaylist.getCurrent());
            }
        }
            break;
        // Mailbox and throw sources rebuild the source with their own type. Any type not listed
        // falls back to COMMON.
        case MAILBOX_CLOUD:
            switchSource(video, SourceType.MAILBOX_CLOUD);
            break;
        case MAILBOX_UGC:
            switchSource(video, SourceType.MAILBOX_UGC);
            break;
        case THROW:
            switchSource(video, SourceType.THROW);
            break;
        default:
            switchSource(video, SourceType.COMMON);
            break;
        }

        if(LogUtils.mIsDebug) LogUtils.d(TAG, "switchVideo() return " + success);
        // Returns false only when selecting within the playlist fails; a switchSource path always
        // reports true.
        return success;
    }

    @Override
    public void switchPlaylist(PlayParams params)
    {
        if (LogUtils.mIsDebug)
            LogUtils.d(TAG, ">> switchPlayList: params=" + params);

        // The id and name are stored before validation, so they change even when the call returns
        // early.
        mPlaylistId = params.mPlayListId;
        mPlaylistName = params.mPlayListName;

        List<Album> playlist = params.mContinuePlayList;
        int index = params.mPlayIndex;
        // For example, an index of 3 with a 3-album list, or any index with an empty or null list,
        // returns without touching the loaders or the playlist.
        if (ListUtils.isEmpty(playlist) || index >= playlist.size() || index < 0)
        {
            if (LogUtils.mIsDebug)
                LogUtils.e(TAG, "<< switchPlayList: invalid index or list is empty");
            return;
        }

        mSourceParams = params;
        releaseCurrentLoader();
        releaseNextLoader();

        VideoItem video = new AlbumVideo(this, playlist.get(index), mProfile);
        // The loader is built from the existing mSourceType. createSourceLoader also makes the
        // chosen album the new mSource.
        mCurrentLoader = createSourceLoader(video, mSourceType);
        mPlaylist = new Playlist(this, video, mShouldPlayNextAlbum);
        mPlaylist.setAlbums(playlist);

        // Unlike the switchVideo methods, this one starts loading at once.
        startLoad();
    }

    @Override
    public boolean switchVideo(int index)
    {
        if(LogUtils.mIsDebug) LogUtils.d(TAG, "switchVideo(" + index + ")");
        boolean success = false;

        // Succeeds only when the playlist accepts the index. On failure both loaders stay as they
        // were.
        if ((success = mPlaylist.moveTo(index)))
        {
            releaseCurrentLoader();
            releaseNextLoader();

            // A PlaylistLoader is used for every source type here, and it receives the current
            // mSourceParams.
            mCurrentLoader = new PlaylistLoader(mLoaderContext, mPlaylist.getCurrent(), mProfile, mSourceParams);
            mCurrentLoader.setListener(mDispatcher);
        }
        if(LogUtils.mIsDebug) LogUtils.d(TAG, "switchVideo() return " + success);
        return success;
    }

    @Override
    public void startLoad()
    {
        if(LogUtils.mIsDebug) LogUtils.d(TAG, "startLoad() mCurrentLoader=" + mCurrentLoader);
        if (mCurrentLoader != null)
        {
            // Attaching the dispatcher again covers a loader built without a listener, such as the
            // one switchPlaylist creates.
            mCurrentLoader.setListener(mDispatcher);
            mCurrentLoader.start(mNetworkAvaliable);
        }
        // After the current loader starts, a loader for the next playlist item is built and
        // preloaded so its data is requested ahead of moveToNext.
        prepareNextLoader();
        preloadNextLoader();
    }

    @Override
    public void stopLoad()
    {
        if(LogUtils.mIsDebug) LogUtils.d(TAG, "stopLoad()");
        if (mCurrentLoader != null)
        {
            // The current loader is detached and released, but the field keeps its reference. The
            // next loader is released and cleared.
            mCurrentLoader.setListener(null);
            mCurrentLoader.release();
        }
        releaseNextLoader();
        mPlaylist.stop();
    }

    @Override
    public void release()
    {
        if(LogUtils.mIsDebug) LogUtils.d(TAG, "release()");
        // The loaders are detached and released before the dispatcher is released, then the
        // playlist is released.
        releaseCurrentLoader();
        releaseNextLoader();
        mDispatcher.release();

        mPlaylist.releasePlaylist();
    }

    /**
     * Creates the loader for a video that follows another one in the playlist.
     */
    private VideoLoader createMiddleLoader(VideoItem video, VideoItem currentVideo)
    {
        if(LogUtils.mIsDebug) LogUtils.d(TAG, "createMiddleLoader(" + video + ", " + currentVideo + ")");
        VideoLoader loader;

        // A LIVE source uses LiveNextLoader for every following item, regardless of the item's
        // kind.
        if (SourceType.LIVE.equals(mSourceType))
        {
            loader = new LiveNextLoader(mLoaderContext, video, mProfile);
        }
        else if (!video.isSpecial() && !SourceType.I_KAN_TAB.equals(mSourceType))
        {
            Album album = video.getAlbum();
            // Example: in a COMMON source, a series video for which isNextOf(current) holds and
            // hasHistory is true gets a SeriesHistoryLoader; without history it gets a
            // SeriesLoader.
            if (album.isSeries() && video.isNextOf(currentVideo))
            {
                if (video.hasHistory())
                {
                    loader = new SeriesHistoryLoader(mLoaderContext, video, mHistoryFetcher, mProfile);
                }
                else
                {
                    loader = new SeriesLoader(mLoaderContext, video, mProfile);
                }
            }
            else
            {
                // Only daily-news sources build VarietyLoader without appending the next album.
                boolean appendNextAlbum = !SourceType.DAILY_NEWS.equals(mSourceType);

                if (video.isSingle())
                {
                    loader = new SingleHistoryLoader(mLoaderContext, video, mHistoryFetcher, mProfile);
                }
                else
                {
                    loader = new VarietyLoader(mLoaderContext, video, appendNextAlbum, mHistoryFetcher, mProfile);
                }

            }
        }
        else
        {
            loader = new BodanLoader(mLoaderContext, video, mSourceParams, mHistoryFetcher, mProfile);
        }

        if(LogUtils.mIsDebug) LogUtils.d(TAG, "createMiddleLoader() return " + loader);
        return loader;
    }

    /**
     * Creates the loader for a new source video of the given type.
     */
    private VideoLoader createSourceLoader(VideoItem video, SourceType type)
    {
        if(LogUtils.mIsDebug) LogUtils.d(TAG, "createSourceLoader(" + type + ", " + video + ")");
        VideoLoader loader = null;

        // Types with no case here, such as PUSH, VOD, OUTSIDE, BO_DAN or NO_CHECK, leave loader
        // null.
        switch (type)
        {

        case COMMON:
            loader = new CommonLoader(mLoaderContext, video, mSourceParams, mHistoryFetcher, mProfile);
            break;
        case DAILY_NEWS:
            loader = new DailyNewsLoader(mLoaderContext, video, mSourceParams, mHistoryFetcher, mProfile);
            break;
        case I_KAN_TAB:
            loader = new IKanTabLoader(mLoaderContext, video, mSourceParams, mProfile, mHistoryFetcher);
            break;
        case MAILBOX_CLOUD:
            loader = new MailboxCloudLoader(mLoaderContext, video);
            break;
        case MAILBOX_UGC:
            loader = new MailboxUgcLoader(mLoaderContext, video);
            break;
        case THROW:
            loader = new ThrowLoader(mLoaderContext, video);
            break;
        case LIVE:
            loader = new LiveLoader(mLoaderContext, video, mProfile);
            break;
        default:
            break;
        }

        // The source fields are updated whatever the type, so mSourceType and mSource describe the
        // new video even when no loader was built.
        mSourceType = type;
        mSourcePosition = -1;
        mSource = video;
        if(LogUtils.mIsDebug) LogUtils.d(TAG, "createSourceLoader() return " + loader);
        return loader;
    }

    /**
     * Creates the loader for the source described by the bundle.
     * 
     * @param bundle
     * @return
     */
    private VideoLoader createSourceLoader(Bundle bundle)
    {
        if(LogUtils.mIsDebug) LogUtils.d(TAG, "createSourceLoader(" + bundle + ")");
        VideoLoader loader = null;

        // Null when the Bundle has no "play_list_info" entry. Several branches below pass it on as
        // is.
        mSourceParams = (PlayParams) bundle.getSerializable("play_list_info");

        // "videoType" may hold a SourceType or an Integer. A missing entry means COMMON; an
        // Integer is mapped through SourceType.getByInt.
        Object sourceTypeObj = bundle.get("videoType");
        SourceType type;
        if (sourceTypeObj == null)
        {
            type = SourceType.COMMON;
        }
        else if (sourceTypeObj instanceof SourceType)
        {
            type = (SourceType) sourceTypeObj;
        }
        else
        {
            type = SourceType.getByInt((Integer) bundle.get("videoType"));
        }

        // Without album info, a blank AlbumVideo is used, and the later branches fill it from
        // other Bundle keys.
        Album albumInfo = (Album) bundle.getSerializable("albumInfo");
        VideoItem video = null;
        
        if(LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "createSourceLoader() sourceTypeObj=" + sourceTypeObj);
            LogUtils.d(TAG, "createSourceLoader() playtype=" + type);
            LogUtils.d(TAG, "createSourceLoader() intent AlbumInfo=" + PlayerUtils.albumToString(albumInfo));
            LogUtils.d(TAG, "createSourceLoader() params=" + mSourceParams);
        }

        mSourceType = type;
        mSourcePosition = -1;
        if (albumInfo != null)
        {
            video = new AlbumVideo(this, albumInfo, mProfile);
        }
        else
        {
            video = new AlbumVideo(this, mProfile);
        }

        // A source-type album forces a COMMON source with the VARIETY subtype unless the type is
        // one of those listed. For example, MAILBOX_UGC with a source-type album becomes COMMON
        // here.
        if (albumInfo != null && albumInfo.isSourceType()
                && type != SourceType.LIVE
                && type != SourceType.PUSH
                && type != SourceType.VOD 
                && type != SourceType.OUTSIDE
                && type != SourceType.BO_DAN 
                && type != SourceType.DAILY_NEWS 
                && type != SourceType.I_KAN_TAB)
        {
            mSourceType = SourceType.COMMON;
            mSubType = SubType.VARIETY;
            loader = new CommonLoader(mLoaderContext, video, mSourceParams, mHistoryFetcher, mProfile);
        }
        else
        {
            switch (type)
            {
            case COMMON:
                if (albumInfo != null && albumInfo.isSourceType())
                {
                    mSubType = SubType.VARIETY;
                    loader = new CommonLoader(mLoaderContext, video, mSourceParams, mHistoryFetcher, mProfile);
                }
                else
                {
                    // An episode order of -1 is stored when the Bundle has no "episodePlayOrder".
                    int episodePlayOrder = bundle.getInt("episodePlayOrder", -1);
                    
                    video.setEpisodeOrder(episodePlayOrder); // 设置剧集播放位置
                    
                    loader = new CommonLoader(mLoaderContext, video, mSourceParams, mHistoryFetcher, mProfile);
                }
                break;
            case I_KAN_TAB:
                loader = new IKanTabLoader(mLoaderContext, video, mSourceParams, mProfile, mHistoryFetcher);
                mSubType = SubType.IKAN;
                // Reads mSourceParams directly, so this branch needs "play_list_info" in the
                // Bundle.
                mPlaylistType = mSourceParams.mIsRecommend ? PlaylistType.IKAN_RECOMMEND
                        : PlaylistType.IKAN_BODAN;
                break;
            case DAILY_NEWS:
            {
                Album album = null;
                List<Album> dailyNews = null;
                try
                {
                    // Any failure, whether a missing list, a bad "listindex" or a wrong type,
                    // leaves album null and keeps the Bundle video. A non-empty list is still kept
                    // for the constructor even when the index is bad.
                    dailyNews = (List<Album>) bundle.getSerializable("playlist");
                    album = dailyNews.get(bundle.getInt("listindex"));
                }
                catch (Exception e)
                {
                    album = null;
                }

                if (!ListUtils.isEmpty(dailyNews))
                {
                    mDailyNewsList = dailyNews;
                }

                if(album != null)
                {
                    video = new AlbumVideo(this, album, mProfile);
                }
                loader = new DailyNewsLoader(mLoaderContext, video, mHistoryFetcher, mProfile);
            }
                break;
            case BO_DAN:
                // BO_DAN is stored as I_KAN_TAB with the BODAN subtype, so switchVideo,
                // createMiddleLoader and createVideo treat it as an I_KAN_TAB source.
                mSourceType = SourceType.I_KAN_TAB;
                mSubType = SubType.BODAN;
                loader = new IKanTabLoader(mLoaderContext, video, mSourceParams, mProfile, mHistoryFetcher);
                break;
            case MAILBOX_CLOUD:
                loader = new MailboxCloudLoader(mLoaderContext, video);
                break;
            case MAILBOX_UGC:
                loader = new MailboxUgcLoader(mLoaderContext, video);
                break;
            case THROW:
            {
                String fileUrl = (String) bundle.getSerializable("fileUrl");
                String title = (String) bundle.getSerializable("album_name");
                video.setFileUrl(fileUrl);
                video.setAlbumName(title);
                loader = new ThrowLoader(mLoaderContext, video);
            }
                break;
            case LIVE:
            {
                PlayerUtils.prepareLive();
                mLive = video;
                mLiveStartTime = mLive.getLiveStartTime(); // 获得起播时间
                // Example: a start time of 1000 against a server time of 900 takes the else
                // branch, while a server time of 1000 or later plays the live video.
                if (mLiveStartTime <= PlayerUtils.getServerTime()) // 已过起播时间，播放当前直播的直播视频
                {
                    loader = new LiveLoader(mLoaderContext, mLive, mProfile);
                }
                else // 未到起播时间，需播放之前的回看视频
                {
                    Album live = null;
                    List<Album> alives = null;
                    try
                    {
                        // A missing or wrong-typed "playlist" is only logged. The original live
                        // video is then loaded anyway.
                        alives = (ArrayList<Album>) bundle.getSerializable("playlist");
                    }
                    catch (Exception e1)
                    {
                        e1.printStackTrace();
                    }
                    if (!ListUtils.isEmpty(alives))
                    {
                        LogUtils.d(TAG, "flower for live");
                        for (Album a : alives)
                        {
                            LogUtils.d(TAG, "name = " + a.name + ", albumId = " + a.qpId + ", tvId = "
                                    + a.tvQid);
                        }
                        // The replay list replaces the params read from "play_list_info". The
                        // constructor then loads it as the continue-play list with source code 3
                        // and plays its first album, while mLive keeps the original live video.
                        mSourceParams = new PlayParams();
                        mSourceParams.mContinuePlayList = alives;
                        live = alives.get(0);
                    }

                    if(live != null)
                    {
                        video = new AlbumVideo(this, live, mProfile);
                    }
                    loader = new LiveLoader(mLoaderContext, video, mProfile);
                }
            }
                break;
            case PUSH:
                // PUSH, OUTSIDE and VOD copy ids, album name and progress from the Bundle.
                // NO_CHECK copies only the three ids.
                fillOutInfo(bundle, video);
                loader = new PushLoader(mLoaderContext, video, mHistoryFetcher, mProfile);
                break;
            case OUTSIDE:
                fillOutInfo(bundle, video);
                loader = new OutsideLoader(mLoaderContext, video, mHistoryFetcher, mProfile);
                break;
            case VOD:
                fillOutInfo(bundle, video);
                loader = new VodLoader(mLoaderContext, video, mHistoryFetcher, mProfile);
                break;
            case NO_CHECK:
                fillNotCheckInfo(bundle, video);
                loader = new PushLoader(mLoaderContext, video, mHistoryFetcher, mProfile);
                break;
            default:
                break;
            }
        }

        // May differ from the video the method started with, since the daily-news and future-live
        // branches replace it with a list album.
        mSource = video;
        if(LogUtils.mIsDebug) LogUtils.d(TAG, "createSourceLoader() return " + (loader != null ? loader.getName() + ObjectUtils.describe(loader) : "NULL")
                + ", video=" + video);
        return loader;
    }

    private void fillNotCheckInfo(Bundle data, VideoItem video)
    {
        String vrsTvId = data.getString("vrsTvId");
        String vrsVid = data.getString("vrsVid");
        String vrsAlbumId = data.getString("vrsAlbumId");
        video.setVrsAlbumId(vrsAlbumId);
        video.setVrsTvId(vrsTvId);
        video.setVrsVid(vrsVid);
    }

    private void fillOutInfo(Bundle data, VideoItem video)
    {
        String vrsTvId = data.getString("vrsTvId");
        String vrsVid = data.getString("vrsVid");
        String albumName = data.getString("album_name");
        String vrsAlbumId = data.getString("vrsAlbumId");
        // An empty album id falls back to the vid, so both may end up with the same value.
        if (StringUtils.isEmpty(vrsAlbumId))
        {
            vrsAlbumId = vrsVid;
        }
        String videoProgress = data.getString("history");
        // The "history" text becomes the progress, with -1 as the default. For example, "120"
        // gives 120 and "abc" gives -1.
        int progress = PlayerUtils.parseIntOrDefault(videoProgress, -1);

        video.setVrsAlbumId(vrsAlbumId);
        video.setVrsTvId(vrsTvId);
        video.setProgress(progress);
        video.setVrsVid(vrsVid);
        video.setAlbumName(albumName);

        if(LogUtils.mIsDebug) LogUtils.d(TAG, "fillOutInfo() vrsAlbumId=" + vrsAlbumId
                + ", vrsTvId=" + vrsTvId
                + ", videoProgress=" + videoProgress
                + ", vrsVid=" + vrsVid + ", albumName=" + albumName);
    }

    @Override
    public void startLoadRecommendation(int videotype, RecommendationCallback callback)
    {
        if(LogUtils.mIsDebug) LogUtils.d(TAG, "startLoadRecommendation(" + videotype + ", " + callback
                + ") mNetworkAvaliable=" + mNetworkAvaliable);

        VideoItem video = getCurrent();
        boolean filled;

        // Only videotype 1 can reuse results already stored on the video; every other type goes on
        // to the later branches.
        if (1 == videotype)
        {
            filled = video.isRecommended();
        }
        else
        {
            filled = false;
        }

        if (filled)
        {
            if (callback != null)
            {
                callback.onResult(video);
            }
        }
        else if(1 == videotype && mPlaylistSource == 1 && mSource.belongsTo(video) && !isPlaylistEmpty())
        {
            video.setRecommendations(getPlaylist());
            if (callback != null)
            {
                callback.onResult(video);
            }
        }
        else if (mNetworkAvaliable)
        {
            // Loads asynchronously; the callback, which may be null, is handed to the loader.
            RecommendationLoader loader = new RecommendationLoader(mLoaderContext, video, mProfile);
            loader.setCallback(callback);
            loader.start(videotype);
        }
        else if (callback != null)
        {
            callback.onResult(video);
        }
        if(LogUtils.mIsDebug) LogUtils.d(TAG, "startLoadRecommendation() filled=" + filled);
    }

    @Override
    public boolean isPlaylistReady()
    {
        return mPlaylist.isReady();
    }

    @Override
    public String getPlaylistId()
    {
        return mPlaylistId;
    }

    @Override
    public String getPlaylistName()
    {
        return mPlaylistName;
    }

    @Override
    public PlaylistType getPlaylistType()
    {
        return mPlaylistType;
    }

    @Override
    public VideoItem getLiveVideo()
    {
        return mLive;
    }

    @Override
    public long getLiveStartTime()
    {
        return mLiveStartTime;
    }

    @Override
    public void switchToLiveVideo()
    {
        // Builds a one-album playlist with next-album play turned off. This needs mLive, which
        // only a LIVE launch Bundle sets.
        List<Album> lives = new ArrayList<Album>();
        lives.add(mLive.getAlbum());
        mPlaylist = new Playlist(this, mLive, false);
        mPlaylist.setLive(mLive);
        mPlaylist.setAlbums(lives);
        releaseCurrentLoader();
        releaseNextLoader();
        // createSourceLoader switches mSourceType to LIVE and mSource to the live video, so later
        // next loaders are LiveNextLoaders. Loading then starts at once.
        mCurrentLoader = createSourceLoader(mLive, SourceType.LIVE);
        mNextLoader = null;
        startLoad();
    }
    
    
    /**
     * Only loaders built after this call receive the new fetcher; existing loaders were given the
     * previous one in their constructors.
     */
    public void setHistoryFetcher(HistoryFetcher hsf)
    {
        mHistoryFetcher = hsf;
    }
    
    public HistoryFetcher getHistoryFetcher()
    {
        return mHistoryFetcher;
    }
    
    @Override
    public void addToPlaylist(List<Album> albums)
    {
        if(LogUtils.mIsDebug)
            LogUtils.d(TAG, "addToPlaylist");
        // A null or empty list is ignored. Otherwise the cache is cleared so the next getPlaylist
        // includes the appended albums.
        if(!ListUtils.isEmpty(albums))
        {
            mPlaylist.append(albums);

            mCacheList.clear();
        }
    }
    
    @Override
    public void setAssociativeType(AssociativeData.AssociativeType type)
    {
        mAssociativeType = type;
    }
    
    @Override
    public AssociativeData.AssociativeType getAssociativeType()
    {
        return mAssociativeType;
    }
    
    @Override
    public VideoItem createVideo(Album album)
    {
        VideoItem video = new AlbumVideo(this, album, mProfile);
        // For I_KAN_TAB sources, including launches remapped from BO_DAN, the channel and picture
        // orientation come from mSourceParams, so they need it to be non-null.
        if (mSourceType == SourceType.I_KAN_TAB)
        {
            video.setChannelId(mSourceParams.mChannelId);
            video.setChannelName(mSourceParams.mChannelName);
            video.setPicVertical(mSourceParams.mIsPicVertical);
        }

        return video;
    }
}
