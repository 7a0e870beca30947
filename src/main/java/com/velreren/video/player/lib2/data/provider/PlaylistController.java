/*
 * Keeps the currently playing video and the one queued after it, each tied to an index in an album
 * list, so up-next and playlist navigation can be answered without rescanning. Albums arrive
 * through setPlaylist. The current video's index is resolved when onPlaylistReady fires or when
 * switchVideo picks a new video. locateNext then derives the next entry from that index: forward,
 * backward for one channel, or wrapping for live trailers. moveToNext promotes the next entry to
 * current and computes a fresh next. The two holders, the ready flag and list replacement are
 * guarded by mLock.
 */
package com.velreren.video.player.lib2.data.provider;

import com.velreren.sdk.player.SourceType;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.IVideoProvider;
import com.velreren.sdk.utils.ListUtils;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 只作为缓存mCurrent和up' next的功能
 */
public final class PlaylistController implements IVideoProvider.DataLoadListener {
    private static final String TAG = "Player/Lib/Data/CopyOfPlaylist";

    /**
     * The instance hash is appended so log lines from several controllers can be told apart.
     */
    private final String mTag = "Player/Lib/Data/CopyOfPlaylist@" + hashCode();
    private IVideoProvider mProvider; // 主干数据,up next/playlist等全靠他了

    /**
     * Index of a video inside mAlbums: -2 means unknown or not found, -1 means valid but before
     * the first album, and 0 or more is a real index.
     */
    private static final class AlbumPosition {
        private int albumIndex = -2;

        /**
         * The log runs before reset, but albumIndex already starts at -2, so a new position is
         * always invalid.
         */
        public AlbumPosition() {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "Position(" + albumIndex + ")");
            }
            reset();
        }

        // -1 表示有效但位于列表开始之前
        public boolean isValid() {
            return albumIndex >= -1;
        }

        @Override
        public int hashCode() {
            return 42;
        }

        @Override
        public boolean equals(Object object) {
            // Equality depends only on the index; the constant hash keeps equal positions
            // consistent with it.
            return object != null && object instanceof AlbumPosition && ((AlbumPosition) object).albumIndex == this.albumIndex;
        }

        public void setAlbumIndex(int albumIndex) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "setAlbumIndex(" + albumIndex + ")");
            }
            this.albumIndex = albumIndex;
        }

        //重置!!!
        public void reset() {
            albumIndex = -2;
        }

        /**
         * A null source leaves this position unchanged.
         */
        public void copyFrom(AlbumPosition other) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "copy(" + other + ") " + this);
            }
            if (other != null) {
                this.albumIndex = other.albumIndex;
            }
        }

        @Override
        public String toString() {
            return "Position(albumIndex=" + albumIndex + ")";
        }

    }

    // 包括video与location
    private final class VideoHolder {
        final AlbumPosition position;
        IVideo video;

        public VideoHolder() {
            this.position = new AlbumPosition();
        }

        /**
         * Clearing both parts makes the holder invalid for isHolderValid and sends its index back
         * to -2.
         */
        public void reset() {
            this.video = null;
            position.reset();
        }

        @Override
        public String toString() {
            return "VideoHolder@" + Integer.toHexString(hashCode()) + ", position=" + position + ", video=" + video + "}";
        }
    }

    private final VideoHolder mCurrent = new VideoHolder(); //当前播放的视频
    private final VideoHolder mNext = new VideoHolder();
    private boolean mIsLiveTrailer = false; // 直播是否是预告片
    private boolean mIsHistoryPlay; // 是否为历史播放

    /**
     * Throws a RuntimeException when video or provider is null. The current video is stored before
     * the check, and its position stays at -2 until onPlaylistReady or switchVideo resolves it.
     * Live-trailer mode starts on only for a LIVE provider whose initial video is a trailer.
     */
    public PlaylistController(IVideoProvider provider, IVideo video, boolean isHistoryPlay) {
        this.mIsHistoryPlay = isHistoryPlay;
        mCurrent.video = video;
        assertTrue(video != null, "should keep mCurrent is not NULL!");
        assertTrue(provider != null, "should keep provider is not NULL!");
        mProvider = provider;
        mIsLiveTrailer = provider.getSourceType().equals(SourceType.LIVE) //直播的预告片
                && video.isTrailer();
    }

    /**
     * Throws instead of returning, so any failed precondition aborts the caller; a pass is only
     * logged.
     */
    private void assertTrue(boolean condition, String msg) {
        if (!condition) {
            throw new RuntimeException("assertTrue(" + condition + ") fail! " + msg);
        }
        if (LogUtils.mIsDebug) {
            LogUtils.d(mTag, "assertTrue() pass! msg=" + msg);
        }
    }

    // 获取mCurrent
    public IVideo getCurrent() {
        // Returns null once the holder has been reset, for example after clear, or after
        // moveToNext when there was no next entry.
        synchronized (mLock) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(mTag, "getCurrent() return "
                        + (isHolderValid(mCurrent) ? mCurrent.video.toStringBrief() : "null"));
            }
            return isHolderValid(mCurrent) ? mCurrent.video : null;
        }
    }

    /**
     * Only reads the cached entry and never calls locateNext, unlike hasNext. It can be null until
     * hasNext, moveToNext, switchVideo or onPlaylistReady has filled mNext.
     */
    public IVideo getNext() {
        synchronized (mLock) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(mTag, "getNext() mNext=" + mNext);
            }
            return isHolderValid(mNext) ? mNext.video : null;
        }
    }

    /**
     * These three hold the instance monitor rather than mLock.
     */
    public synchronized int getAlbumCount() {
        return mAlbums.size();
    }

    public synchronized boolean isPlaylistEmpty() {
        return mAlbums.isEmpty();
    }

    /**
     * Returns a copy, so callers cannot change mAlbums through it.
     */
    public synchronized List<Album> getAlbums() {
        return new ArrayList<Album>(mAlbums);
    }

    /**
     * Set by setPlaylist and cleared by clear; locateNext, switchVideo and moveToNext do nothing
     * useful until it is true.
     */
    private boolean mListReady = false;
    /**
     * Guards the two holders, mListReady and replacement of mAlbums.
     */
    private final Object mLock = new Object();
    private final List<Album> mAlbums = new CopyOnWriteArrayList<Album>();

    /**
     * Replaces the whole list and marks it ready but leaves both holders alone, so indexes already
     * stored in mCurrent or mNext are not recomputed against the new list.
     */
    public void setPlaylist(List<Album> albumlist) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(mTag, "addToPlaylist(" + ListUtils.getCount(albumlist) + ")" + mListReady);
        }

        synchronized (mLock) {
            mAlbums.clear();
            mAlbums.addAll(albumlist);
            mListReady = true;
        }

        if (LogUtils.mIsDebug) {
            LogUtils.d(mTag, "addToPlaylist2(" + ListUtils.getCount(albumlist) + ")" + mListReady);
        }
    }

    /** 终极的初始化 */
    public void clear() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(mTag, "clear()");
        }
        synchronized (mLock) {
            mAlbums.clear();
            this.mCurrent.reset();
            this.mNext.reset();
            mListReady = false;
        }
    }

    /**
     * A cached next entry answers true at once. Otherwise locateNext runs; if the list is not
     * ready or no neighbour exists, mNext.video stays null and the result is false.
     */
    public synchronized boolean hasNext() {
        synchronized (mLock) {
            boolean hit = false;
            if (!isHolderValid(mNext)) {
                locateNext();
                hit = mNext.video == null;
            }

            if (LogUtils.mIsDebug) {
                LogUtils.d(mTag, "hasNext() return " + (hit ? 1 : 0));
            }
            return !hit;
        }
    }

    /**
     * Linear scan that stops at the first album matching by equalVrsTv, so with duplicates the
     * earliest index wins; no match leaves the index at -2.
     */
    private AlbumPosition findAlbumPosition(IVideo video) {
        AlbumPosition result = new AlbumPosition();

        final int size = mAlbums.size();
        for (int i = 0; i < size; i++) {
            Album album = mAlbums.get(i);
            if (video.equalVrsTv(album)) {
                result.setAlbumIndex(i);
                break;
            }
        }

        if (LogUtils.mIsDebug) {
            LogUtils.d(mTag, "findAlbumPosition(" + video + ") position=" + result);
        }
        return result;
    }

    /**
     * Reuses the cached next video when it matches the album, avoiding a second createVideo. This
     * only helps when locateNext runs while mNext is still filled, as from onPlaylistReady,
     * because switchVideo and moveToNext reset mNext first.
     */
    private IVideo getOrCreateVideo(Album album) {
        IVideo result = null;
        if (album == null) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(mTag, "return null()");
            }
        } else {
            if (isHolderValid(mNext) && mNext.video.equalAlbum(album)) {
                result = mNext.video;
            } else {
                if (LogUtils.mIsDebug) {
                    LogUtils.d(mTag, "create next()");
                }
                result = mProvider.createVideo(album);
            }
        }
        return result;
    }

    /**
     * Since position is final and never null, this amounts to a non-null holder with a non-null
     * video.
     */
    private static boolean isHolderValid(VideoHolder holder) {
        return holder != null && holder.video != null && holder.position != null ;
    }

    /**
     * Returns false and leaves mNext untouched when the list is not ready or there is no current
     * video. Otherwise it returns true even when no next entry exists, so callers test mNext
     * rather than the result. Every caller holds mLock.
     */
    private boolean locateNext() {
        if (LogUtils.mIsDebug)
            LogUtils.d(mTag, "locateNext() mListReady --->" + mListReady + "<---"
                    + isHolderValid(mCurrent) + isHolderValid(mNext));
        boolean ret = true;
        if (mListReady && isHolderValid(mCurrent)) {
            if (LogUtils.mIsDebug)
                LogUtils.d(mTag, "locateNext() mListReady" + mIsLiveTrailer + mAlbums.size()
                        + "DDD" + mCurrent.position.albumIndex);
            // An unresolved current index of -2 leaves nothing to step from, so mNext is cleared.
            if (mCurrent != null && mCurrent.position.isValid()) {
                // A live trailer with no albums is cleared here, since the modulo below would
                // divide by zero.
                if (mIsLiveTrailer && mAlbums.isEmpty()) {
                    mNext.reset();
                } else if (mIsLiveTrailer) {
                    // Wraps to the start: with 5 albums and current index 4, (4+1)%5 gives 0; a
                    // history-play index of -1 also gives 0.
                    int index = (mCurrent.position.albumIndex + 1) % mAlbums.size(); // 直播当做循环列表
                    mNext.position.setAlbumIndex(index);
                    if (LogUtils.mIsDebug) {
                        LogUtils.d(mTag, "locateNext() mIsLiveTrailer" + index);
                    }
                    mNext.video = getOrCreateVideo(mAlbums.get(mNext.position.albumIndex));
                    if (mNext.video != null) {
                        // Entries reached in this mode are marked as trailers as well.
                        mNext.video.setIsTrailer(true);
                    }
                } else if (isHolderValid(mCurrent)) {
                    // For common sources on channel 6 outside history play, the list is walked
                    // backwards: index 3 gives next 2, and index 0 or -1 has no next.
                    if (mProvider.getSourceType() == SourceType.COMMON && mCurrent.video.getChannelId() == 6 && !mIsHistoryPlay) {
                        if (mCurrent.position.albumIndex - 1 >= 0) {
                            mNext.position.setAlbumIndex(mCurrent.position.albumIndex - 1);
                            mNext.video = getOrCreateVideo(mAlbums.get(mNext.position.albumIndex));
                        } else {
                            mNext.reset();
                        }
                    } else {
                        // A forward step needs index+1 to be below the size. With 5 albums, index
                        // 3 gives next 4, index 4 gives none, and -1 from history play gives 0.
                        if (mCurrent.position.albumIndex + 1 + 1 <= mAlbums
                                .size()) {
                            mNext.position.setAlbumIndex(mCurrent.position.albumIndex + 1);
                            mNext.video = getOrCreateVideo(mAlbums
                                    .get(mNext.position.albumIndex));
                        } else {
                            mNext.reset();
                        }
                    }
                } else {
                    mNext.reset();
                }
            } else {
                mNext.reset();
            }

            // Reaching here without a next entry only logs; the result stays true.
            if (!isHolderValid(mNext)) {
                if (LogUtils.mIsDebug) {
                    LogUtils.d(mTag,
                            "locateNext() none to next " + mProvider.getSourceType());
                }
                if (mCurrent == null || mAlbums == null) {
                    if (LogUtils.mIsDebug)
                        LogUtils.d(mTag, "why?" + mAlbums + mCurrent);
                } else {
                    if (LogUtils.mIsDebug) {
                        LogUtils.d(mTag, "locateNext() none to next mCurrent.position = "
                                + mCurrent.position + "mAlbums.size() " + mAlbums.size());
                    }
                }
            }
            if (LogUtils.mIsDebug)
                LogUtils.d(mTag, "locateNext() end " + mNext);
        } else {
            ret = false;
        }
        return ret;
    }

    /**
     * Searches the list only while the current index is still -2, so an index set by switchVideo
     * or moveToNext is kept. During history play, a video missing from the list gets -1, so
     * forward stepping starts at album 0. Returns false only when there is no current video.
     */
    private boolean updateCurrentPosition() {
        boolean ok = true;
        if (isHolderValid(mCurrent)) {
            AlbumPosition position = null;
            if (!mCurrent.position.isValid()) {
                position = findAlbumPosition(mCurrent.video);
                if (position.albumIndex == -2 && mIsHistoryPlay){
                    position.albumIndex = -1;
                }
                mCurrent.position.copyFrom(position);
            }
        } else {
            ok = false;
            if (LogUtils.mIsDebug)
                LogUtils.d(mTag, "maybe playlistInfoReady() while provider release");
        }
        return ok;
    }

    /**
     * Requires a ready list that contains the given video. The new current is built from the
     * matching album rather than taken from the argument, inherits the previous current's video
     * list, and a fresh next is located. Returns false and changes nothing when the list is not
     * ready or the video is absent.
     */
    public boolean switchVideo(IVideo video) {
        boolean ok = false;
        synchronized (mLock) {
        if (mListReady) {
            AlbumPosition position = findAlbumPosition(video);

            if (position.isValid()) {
                IVideo newCurrent = mProvider
                        .createVideo(mAlbums.get(position.albumIndex));
                newCurrent.copyVideoListFrom(getCurrent());

                if (LogUtils.mIsDebug)
                    LogUtils.d(mTag, "newCurrent");
                mCurrent.video = newCurrent;
                mCurrent.position.copyFrom(position);

                // With mNext cleared, getOrCreateVideo builds a new video instead of reusing the
                // one cached for the old position.
                mNext.reset();
                locateNext();
                ok = true;
            } else {
                if (LogUtils.mIsDebug) {
                    LogUtils.d(mTag, "switchVideo()  not ValidAlbumIndex??");
                }
            }
        } else {
            if (LogUtils.mIsDebug)
                LogUtils.d(mTag, "switchVideo()  list not ready??");
        }
        }
        if (LogUtils.mIsDebug) {
            LogUtils.d(mTag, "switchVideo(" + video + ") mCurrent=" + mCurrent + ", return " + ok);
        }
        return ok;
    }

    /**
     * Reads the flag without taking mLock.
     */
    public boolean isListReady() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(mTag, "isListReady" + mListReady);
        }
        return mListReady;
    }

    /**
     * Promotes the next entry to current and locates a new next. It returns true whenever the list
     * is ready, even if no next exists; in that case the current holder ends up empty and
     * getCurrent returns null. Returns false with no change while the list is not ready.
     */
    public boolean moveToNext() {
        boolean ok = false;
        synchronized (mLock) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(mTag, "moveToNext() mListReady="+ mListReady );
            }

            if (mListReady) {
            	
                if (!isHolderValid(mNext)) {
                    if (LogUtils.mIsDebug)
                        LogUtils.d(mTag, "moveToNext() next = null why ?");
                    locateNext();
                }

                if (isHolderValid(mNext)) {
                    if (LogUtils.mIsDebug)
                        LogUtils.d(mTag, "moveToNext() copylist");
                    // Done before mCurrent is reset, because getCurrent must still return the
                    // outgoing video here.
                    mNext.video.copyVideoListFrom(getCurrent());
                }

                this.mCurrent.reset();
                // The position is copied before mNext.reset sends it back to -2.
                this.mCurrent.video = this.mNext.video;
                this.mCurrent.position.copyFrom(this.mNext.position);
                this.mNext.reset();

                locateNext();
                ok = true;
            }
            if (LogUtils.mIsDebug) {
                LogUtils.d(mTag, "moveToNext() return " + ok);
            }
        }

        return ok;
    }
    
    // ===============================================================
    // Overrides Methods
    // ===============================================================

    @Override
    public void onEpisodeReady(IVideo video) {
    }

    /**
     * The basic-info, episode, full-episode, exception and bit-stream callbacks change nothing
     * here; only onPlaylistReady updates state.
     */
    @Override
    public void onBasicInfoReady(IVideo video) {
    }

    @Override
    public void onFullEpisodeReady(IVideo video) {
    }

    @Override
    public void onException(int what, IVideo video, JobError error) {
    }

    @Override
    public void onHistoryReady(IVideo arg0) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(mTag, "onHistoryReady for current: video=" + arg0);
        }
    }

    /**
     * Runs under mLock. A trailer delivered here switches the controller into wrap-around
     * live-trailer mode and becomes the current video. Then the current index is resolved and the
     * next entry located. Ignored when the current holder has no video, as after clear.
     */
    @Override
    public void onPlaylistReady(IVideo arg0) {
        synchronized (mLock) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(mTag, "onPlaylistReady for current: video=" + arg0);
            }
            if (isHolderValid(mCurrent)) {
                if (null != arg0 && arg0.isTrailer()) {
                    if (LogUtils.mIsDebug)
                        LogUtils.d(mTag, "live trailer");
                    mIsLiveTrailer = true;
                    mCurrent.video = arg0;
                }
                updateCurrentPosition();
                locateNext();
            } else {
                if (LogUtils.mIsDebug)
                    LogUtils.w(mTag, "last callback or errorCallback!" + mCurrent);
            }
        }
    }

    @Override
    public void onUpdateBitStreamReady(IVideo arg0) {
    }
}
