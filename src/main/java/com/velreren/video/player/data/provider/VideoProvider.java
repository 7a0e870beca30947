/*
 * Holds the current video and the lists around it: a continuous-play album list with a position in
 * it, a playlist and a variety list. Next and previous look first among the current album's
 * episodes, found by matching the current tv id, and then fall back to the album list, whose
 * position followCurrent resyncs to the current album. setVideo is where the current video
 * changes: it stamps this provider on the video and tells the play callback. The videos handed out
 * are new objects built on each call, and listeners are kept without duplicates.
 */
package com.velreren.video.player.data.provider;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.IVideoProvider;
import com.velreren.video.player.data.PlayCallback;
import com.velreren.video.player.data.VideoDataListener;
import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.PlayParams;
import com.velreren.video.utils.SourceType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What the player plays: the current video, and the videos after it - the album's episodes for a
 * series, else the albums of a continuous-play list.
 */
public class VideoProvider implements IVideoProvider {
    /**
     * Null after clear; most getters then return null, -1, 0 or an empty list.
     */
    private VideoInfo mCurrent;
    private SourceType mSourceType = SourceType.COMMON;
    private PlayParams mParams;
    private final List<Album> mAlbums = new ArrayList<Album>();
    /**
     * -1 means no album list; otherwise it lies in 0..size-1, as setAlbums and setPlaylist clamp
     * it, and followCurrent may move it.
     */
    private int mAlbumIndex = -1;
    private boolean mAutoPlay = true;
    /**
     * Set only through setLoaded; clear and refresh reset it.
     */
    private boolean mLoaded;
    /**
     * Copy-on-write, so a caller iterating getListeners while a listener is added or removed gets
     * no ConcurrentModificationException.
     */
    private final List<VideoDataListener> mListeners = new CopyOnWriteArrayList<VideoDataListener>();
    private PlayCallback mCallback;
    private final List<IVideo> mPlaylist = new CopyOnWriteArrayList<IVideo>();
    private final List<IVideo> mVarietyList = new CopyOnWriteArrayList<IVideo>();
    /**
     * Both recorded by setPlaylist: the type passed in and the video current at that moment.
     */
    private int mPlaylistSource;
    private VideoInfo mSourceVideo;

    @Override
    public boolean addListener(VideoDataListener listener) {
        // The contains check keeps duplicates out; adding a listener already present returns
        // false.
        return !mListeners.contains(listener) && mListeners.add(listener);
    }

    @Override
    public boolean removeListener(VideoDataListener listener) {
        return mListeners.remove(listener);
    }

    @Override
    public void clear() {
        mCurrent = null;
        mAlbums.clear();
        mAlbumIndex = -1;
        mLoaded = false;
    }

    @Override
    public VideoInfo getCurrentVideo() {
        return mCurrent;
    }

    @Override
    public long getDuration() {
        // A missing length or one that is not a whole number gives 0; a length of "120" gives 120.
        if (mCurrent == null || mCurrent.getAlbum().len == null) {
            return 0;
        }
        try {
            return Long.parseLong(mCurrent.getAlbum().len);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public List<VideoInfo> getEpisodes() {
        // New video objects on each call; empty when there is no current video or it has no
        // episodes.
        List<VideoInfo> list = new ArrayList<VideoInfo>();
        if (mCurrent != null && !ListUtils.isEmpty(mCurrent.getEpisodes())) {
            for (Episode episode : mCurrent.getEpisodes()) {
                list.add(createEpisodeVideo(episode));
            }
        }
        return list;
    }

    @Override
    public VideoInfo getFirstVideo() {
        List<VideoInfo> episodes = getEpisodes();
        // A video without episodes is its own first video.
        return episodes.isEmpty() ? mCurrent : episodes.get(0);
    }

    /**
     * The index of the current episode in the album's episodes, -1 when it is not among them.
     */
    @Override
    public int getIndex() {
        if (mCurrent == null || ListUtils.isEmpty(mCurrent.getEpisodes())) {
            return -1;
        }
        List<Episode> episodes = mCurrent.getEpisodes();
        for (int i = 0; i < episodes.size(); i++) {
            Episode episode = episodes.get(i);
            // The first episode whose tvQid equals the current tv id wins; episodes with a null
            // tvQid never match.
            if (episode.tvQid != null && episode.tvQid.equals(mCurrent.getTvId())) {
                return i;
            }
        }
        return -1;
    }

    /** The play list's id; for an i-watch channel, the channel's. */
    @Override
    public String getId() {
        return mParams == null ? null
                : mSourceType == SourceType.I_KAN_TAB ? mParams.mChannelId : mParams.mPlayListId;
    }

    /**
     * The next episode of a series, else the next album of the continuous-play list; null at the
     * end.
     */
    @Override
    public VideoInfo getNextVideo() {
        if (mCurrent == null) {
            return null;
        }
        // Resyncing before reading the index makes the album-list fallback step from the current
        // album's real position.
        followCurrent();
        int index = getIndex();
        List<Episode> episodes = mCurrent.getEpisodes();
        // With 5 episodes and the current one at index 4, 5 is not below 5, so the album list is
        // tried; an index of -1 also falls through.
        if (index >= 0 && index + 1 < episodes.size()) {
            return createEpisodeVideo(episodes.get(index + 1));
        }
        // At position 2 of 3 albums there is no next album, so the result is null.
        if (mAlbumIndex >= 0 && mAlbumIndex + 1 < mAlbums.size()) {
            return createVideo(mAlbums.get(mAlbumIndex + 1));
        }
        return null;
    }

    @Override
    public VideoInfo getPreviousVideo() {
        if (mCurrent == null) {
            return null;
        }
        followCurrent();
        int index = getIndex();
        // Index 0 is the first episode, so it falls to the album list; position 0 there also gives
        // null.
        if (index > 0) {
            return createEpisodeVideo(mCurrent.getEpisodes().get(index - 1));
        }
        if (mAlbumIndex > 0) {
            return createVideo(mAlbums.get(mAlbumIndex - 1));
        }
        return null;
    }

    @Override
    public PlaylistType getPlaylistType() {
        // With no params, or params not marked as recommendations, the type is IKAN_BODAN.
        return mParams != null && mParams.mIsRecommend ? PlaylistType.IKAN_RECOMMEND : PlaylistType.IKAN_BODAN;
    }

    @Override
    public int getPosition() {
        return mCurrent == null ? -1 : mCurrent.getPlayOrder();
    }

    @Override
    public SourceType getSourceType() {
        return mSourceType;
    }

    @Override
    public SubType getSubType() {
        // A current video of source type outranks the provider's source type.
        if (mCurrent != null && mCurrent.isSourceType()) {
            return SubType.SOURCE;
        }
        return mSourceType == SourceType.I_KAN_TAB ? SubType.IKAN : SubType.BODAN;
    }

    @Override
    public String getTitle() {
        // The play list's name first, then the current album's name, else null.
        return mParams != null && mParams.mPlayListName != null ? mParams.mPlayListName
                : (mCurrent == null ? null : mCurrent.getAlbumName());
    }

    @Override
    public List<VideoInfo> getVideoList() {
        List<VideoInfo> list = new ArrayList<VideoInfo>();
        for (Album album : mAlbums) {
            list.add(createVideo(album));
        }
        return list;
    }

    @Override
    public boolean hasNext() {
        // False whenever autoplay is off, even if a next video exists; the check runs
        // getNextVideo, which may move the album position.
        return mAutoPlay && getNextVideo() != null;
    }

    @Override
    public boolean isInPlaylist(VideoInfo video) {
        if (video == null) {
            return false;
        }
        for (Album album : mAlbums) {
            // Matched by album id against each album's qpId; albums with a null qpId never match.
            if (album.qpId != null && album.qpId.equals(video.getAlbumId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isLoaded() {
        return mLoaded;
    }

    public void setLoaded(boolean loaded) {
        mLoaded = loaded;
    }

    @Override
    public boolean isOffline() {
        return false;
    }

    @Override
    public boolean isValidIndex(int index) {
        // Checked against the current video's episodes, not the album list.
        return mCurrent != null && mCurrent.getEpisodes() != null && index >= 0
                && index < mCurrent.getEpisodes().size();
    }

    @Override
    public boolean isValidVideo(VideoInfo video) {
        return video != null && video.getAlbum() != null;
    }

    @Override
    public void next() {
        moveTo(getNextVideo());
    }

    @Override
    public void previous() {
        moveTo(getPreviousVideo());
    }

    private void moveTo(VideoInfo video) {
        // At either end of the lists next and previous do nothing and the callback is not called.
        if (video == null) {
            return;
        }
        // Keeps the current source type.
        setVideo(video, mSourceType);
    }

    @Override
    public void refresh() {
        // Only the loaded flag is cleared; the lists and current video stay.
        mLoaded = false;
    }

    @Override
    public void setAlbums(List<Album> albums) {
        setAlbums(albums, 0);
    }

    @Override
    public void setAlbums(List<Album> albums, int index) {
        mAlbums.clear();
        if (albums != null) {
            mAlbums.addAll(albums);
        }
        // Clamped into range: with 3 albums an index of 7 gives 2 and -3 gives 0; a null or empty
        // list gives -1 and leaves the current video as it was.
        mAlbumIndex = mAlbums.isEmpty() ? -1 : Math.max(0, Math.min(index, mAlbums.size() - 1));
        if (mAlbumIndex >= 0) {
            // The chosen album becomes current through setVideo, so the callback fires.
            setVideo(createVideo(mAlbums.get(mAlbumIndex)), mSourceType);
        }
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    @Override
    public void setCallback(int type, PlayCallback callback) {
        // The type is not used; only one callback is kept and a new one replaces the old.
        mCallback = callback;
    }

    @Override
    public void setPlayParams(PlayParams params) {
        mParams = params;
        if (params != null) {
            // A null source type in params keeps the previous one.
            if (params.mSourceType != null) {
                mSourceType = params.mSourceType;
            }
            // Only a non-empty continue-play list replaces the album list and its position;
            // otherwise both stay.
            if (!ListUtils.isEmpty(params.mContinuePlayList)) {
                setAlbums(params.mContinuePlayList, params.mPlayIndex);
            }
        }
    }

    @Override
    public void setVideo(VideoInfo video, SourceType sourceType) {
        // A null source type keeps the existing one.
        if (sourceType != null) {
            mSourceType = sourceType;
        }
        mCurrent = video;
        if (video != null) {
            video.setProvider(this);
        }
        // Called for a null video too.
        if (mCallback != null) {
            mCallback.onVideoChanged(video);
        }
    }

    /**
     * The list's position follows the video played, however the player switched to it or a
     * history step chose it (an i-watch list opens past a video watched to its end).
     */
    private void followCurrent() {
        // Does nothing without an album list, and keeps the position if the current album is not
        // in it; callers must make sure there is a current video.
        if (mAlbumIndex >= 0) {
            for (int i = 0; i < mAlbums.size(); i++) {
                if (mAlbums.get(i).qpId != null && mAlbums.get(i).qpId.equals(mCurrent.getAlbumId())) {
                    mAlbumIndex = i;
                    break;
                }
            }
        }
    }

    @Override
    public void setPlaylist(List<Album> albums, int type) {
        mPlaylistSource = type;
        // Records which video this playlist was fetched for.
        mSourceVideo = mCurrent;
        // Replaced on each call; null albums leave it empty but still record the type and the
        // source video.
        mPlaylist.clear();
        if (albums != null) {
            for (Album album : albums) {
                mPlaylist.add(createVideo(album));
            }
            // A daily news channel's, a play list's or an i-watch channel's list, fetched for its
            // first video (the one at playIndex, or the one the history step picks), is played one
            // after another as a list handed to the player is.
            if ((mSourceType == SourceType.DAILY_NEWS || mSourceType == SourceType.I_KAN_TAB) && mAlbums.isEmpty()) {
                // Filled only while the album list is empty, so a list given by setAlbums or the
                // params is kept; unlike setAlbums, the current video is not changed.
                mAlbums.addAll(albums);
                int playIndex = mParams == null ? 0 : mParams.mPlayIndex;
                // Clamped like setAlbums: a play index of 9 over 4 albums gives 3.
                mAlbumIndex = Math.max(0, Math.min(playIndex, mAlbums.size() - 1));
            }
        }
    }

    /**
     * The type the playlist was set with (1: recommendations), 0 before any.
     */
    @Override
    public int getPlaylistSource() {
        return mPlaylistSource;
    }

    @Override
    public String getPingbackParam() {
        return mParams == null ? null : mParams.mFrom;
    }

    /**
     * The video whose playlist this is.
     */
    @Override
    public VideoInfo getSourceVideo() {
        return mSourceVideo;
    }

    @Override
    public List<IVideo> getPlaylist() {
        return mPlaylist;
    }

    @Override
    public String getPlaylistName() {
        return mParams == null ? null : mParams.mPlayListName;
    }

    /**
     * The episodes of a dated series (source), as the source's list gave them.
     */
    @Override
    public void setVarietyList(List<Album> albums) {
        // Replaced on each call; null albums leave it empty.
        mVarietyList.clear();
        if (albums != null) {
            for (Album album : albums) {
                mVarietyList.add(createVideo(album));
            }
        }
    }

    @Override
    public List<IVideo> getVarietyList() {
        return mVarietyList;
    }

    public VideoInfo createVideo(Album album) {
        // A new video on each call, owned by this provider.
        VideoInfo video = new VideoInfo(album);
        video.setProvider(this);
        return video;
    }

    /**
     * Another episode of the current album: the album's data with the episode's ids, keeping the
     * episode list and the definitions already known.
     */
    private VideoInfo createEpisodeVideo(Episode episode) {
        // Works on a copy, so resetting playTime does not touch the current video's album.
        Album album = mCurrent.getAlbum().copy();
        album.playTime = -1;
        VideoInfo video = new VideoInfo(album);
        // Copied after construction, so the episode's values take the place of the album's.
        video.copyFrom(episode);
        video.setEpisodes(mCurrent.getEpisodes());
        video.setCurDefinition(mCurrent.getCurDefinition());
        // Marked as a chosen episode.
        video.setEpisodeChosen(true);
        video.setProvider(this);
        return video;
    }

    public List<VideoDataListener> getListeners() {
        // The live list, so a caller sees later additions and removals.
        return mListeners;
    }
}
