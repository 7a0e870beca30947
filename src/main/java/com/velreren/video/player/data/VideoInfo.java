package com.velreren.video.player.data;

import android.text.TextUtils;
import android.util.SparseArray;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.tvapi.tv2.model.StreamKind;
import com.velreren.video.player.offline.OfflineManager;
import com.velreren.video.project.Project;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The player's video: an album (the current episode's tv id, vid and order written into it) plus
 * what the data jobs add - episodes, play history, definitions, stream address and preview state.
 */
public class VideoInfo implements IVideo {
    private final Album mAlbum;
    private List<Episode> mEpisodes;
    private IVideoProvider mProvider;
    private int mHeaderTime;
    private int mTailerTime;
    private String mUrl;
    private String mM3u8Content;
    private Definition mCurDefinition = Definition.DEFINITON_UNKNOWN;
    private VideoDefinition mDefinitionCapability;
    private String mStreamVer;
    private SparseArray<String> mVidMap;
    private final PreviewStatus mPreviewStatus = PreviewStatus.createDefault();
    private boolean mIsPreview;
    private int mPreviewTime;
    private int mHistoryTime = -1;
    private String mVarietyName;
    private String mIChannelId;
    private boolean mPictureVertical;
    private Definition mEnforcedDefinition;
    private boolean mEpisodeChosen;
    private List<IVideo> mRecommendations;

    public VideoInfo(Album album) {
        mAlbum = album;
        mHistoryTime = album.playTime > 0 ? album.playTime : -1;
    }

    @Override
    public Album getAlbum() {
        return mAlbum;
    }

    @Override
    public String getAlbumId() {
        return mAlbum.qpId;
    }

    @Override
    public void setVrsAlbumId(String albumId) {
        mAlbum.qpId = albumId;
    }

    @Override
    public String getTvId() {
        return mAlbum.tvQid;
    }

    public String getVideoId() {
        return mAlbum.tvQid;
    }

    @Override
    public String getVid() {
        return mAlbum.vid;
    }

    @Override
    public int getChannelId() {
        return mAlbum.chnId;
    }

    @Override
    public String getChannelName() {
        return mAlbum.chnName;
    }

    @Override
    public String getAlbumName() {
        return mAlbum.name;
    }

    @Override
    public String getTvName() {
        return mAlbum.tvName;
    }

    public String getTitle() {
        return mAlbum.tvName != null ? mAlbum.tvName : mAlbum.name;
    }

    @Override
    public String getAlbumPic() {
        return mAlbum.pic;
    }

    @Override
    public String getAlbumFocus() {
        return mAlbum.focus;
    }

    @Override
    public String getVarietyName() {
        return mVarietyName;
    }

    @Override
    public void setVarietyName(String name) {
        mVarietyName = name;
    }

    @Override
    public void setIChannelId(String channelId) {
        mIChannelId = channelId;
    }

    @Override
    public void setChannelName(String channelName) {
        mAlbum.chnName = channelName;
    }

    @Override
    public void setPictureVertical(boolean vertical) {
        mPictureVertical = vertical;
    }

    public boolean isPortrait() {
        return mPictureVertical;
    }

    /**
     * A definition the server asks all players to use (stress relief); it wins over the user's.
     */
    @Override
    public void setEnforcedDefinition(Definition definition) {
        mEnforcedDefinition = definition;
    }

    @Override
    public String getSourceCode() {
        return mAlbum.sourceCode;
    }

    @Override
    public int getTvCount() {
        return mAlbum.tvCount;
    }

    @Override
    public int getTvSets() {
        return mAlbum.tvsets;
    }

    @Override
    public boolean isTvSeries() {
        return mAlbum.isSeries();
    }

    @Override
    public boolean isSourceType() {
        return mAlbum.isSourceType();
    }

    @Override
    public boolean isVipAlbum() {
        return mAlbum.isPurchase();
    }

    @Override
    public boolean isExclusive() {
        return mAlbum.isExclusivePlay();
    }

    @Override
    public boolean is3D() {
        return mAlbum.is3D();
    }

    public boolean is4K() {
        return mCurDefinition == Definition.DEFINITON_4K;
    }

    @Override
    public boolean isCanDownload() {
        return mAlbum.download == 1;
    }

    @Override
    public List<Episode> getEpisodes() {
        return mEpisodes;
    }

    @Override
    public void setEpisodes(List<Episode> episodes) {
        mEpisodes = episodes;
    }

    @Override
    public List<IVideo> getRecommendations() {
        return mRecommendations;
    }

    @Override
    public void setRecommendations(List<Album> albums) {
        List<IVideo> list = new ArrayList<IVideo>();
        if (albums != null) {
            for (Album album : albums) {
                VideoInfo video = new VideoInfo(album);
                video.setProvider(mProvider);
                list.add(video);
            }
        }
        mRecommendations = list;
    }

    @Override
    public void updateMultiInfo(StreamKind info) {
        if (info == null) {
            return;
        }
        if (info.vrsAlbumId != null) {
            mAlbum.qpId = info.vrsAlbumId;
        }
        if (info.vrsTvId != null) {
            mAlbum.tvQid = info.vrsTvId;
        }
        if (info.vrsChnId != null) {
            try {
                mAlbum.chnId = Integer.parseInt(info.vrsChnId);
            } catch (NumberFormatException e) {
                // keeps the channel it had
            }
        }
        if (info.albumName != null) {
            mAlbum.name = info.albumName;
        }
        mAlbum.sourceCode = info.sourceCode;
        mAlbum.isPurchase = info.isPurchase;
        mAlbum.exclusive = info.exclusivePlay;
    }

    @Override
    public void updateTvServerInfo(Album album) {
        if (album == null) {
            return;
        }
        mAlbum.name = album.name;
        mAlbum.pic = album.pic;
        mAlbum.tvCount = album.tvCount;
        mAlbum.tvsets = album.tvsets;
        mAlbum.isPurchase = album.isPurchase;
    }

    @Override
    public int getPlayOrder() {
        return mAlbum.order;
    }

    @Override
    public void setPlayOrder(int order) {
        mAlbum.order = order;
    }

    /**
     * The play history position in seconds, -1 when the video has none.
     */
    @Override
    public int getVideoPlayTime() {
        return mHistoryTime;
    }

    @Override
    public void setVideoPlayTime(int seconds) {
        mHistoryTime = seconds;
    }

    @Override
    public int getHeaderTime() {
        return mHeaderTime;
    }

    @Override
    public void setHeaderTime(int seconds) {
        mHeaderTime = seconds;
    }

    @Override
    public int getTailerTime() {
        return mTailerTime;
    }

    /**
     * The tail start in milliseconds, as player positions are.
     */
    public int getTailTime() {
        return mTailerTime * 1000;
    }

    @Override
    public void setTailerTime(int seconds) {
        mTailerTime = seconds;
    }

    /**
     * Where the history says playback stopped, in milliseconds; 0 without history.
     */
    public int getStartPosition() {
        return mHistoryTime > 0 ? mHistoryTime * 1000 : 0;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public void setUrl(String url) {
        mUrl = url;
    }

    @Override
    public void setM3u8Content(String content) {
        mM3u8Content = content;
    }

    public String getM3u8Content() {
        return mM3u8Content;
    }

    @Override
    public Definition getCurDefinition() {
        return mCurDefinition;
    }

    public Definition getDefinition() {
        return mCurDefinition;
    }

    @Override
    public void setCurDefinition(Definition definition) {
        mCurDefinition = definition;
    }

    @Override
    public VideoDefinition getDefinitionCapability() {
        return mDefinitionCapability;
    }

    @Override
    public void setDefinitionCapability(VideoDefinition capability) {
        mDefinitionCapability = capability;
    }

    @Override
    public void setStreamVer(String streamVer) {
        mStreamVer = streamVer;
    }

    @Override
    public void setVrsVidMap(SparseArray<String> vidMap) {
        mVidMap = vidMap;
    }

    /**
     * Picks the user's definition (chosen in the menu, else on the player settings screen) when
     * the video has it, else the best one offered, and points the vid at that stream.
     */
    @Override
    public void updateCurDefinition() {
        if (mDefinitionCapability == null) {
            return;
        }
        Definition setting = VideoDefinition.getDefinitionSetting();
        if (setting == null) {
            setting = Definition.get(Project.get().getConfig().getDefaultStreamType());
        }
        Definition chosen;
        if (mEnforcedDefinition != null && mDefinitionCapability.contains(mEnforcedDefinition)) {
            chosen = mEnforcedDefinition;
        } else if (setting != null && mDefinitionCapability.contains(setting)) {
            chosen = setting;
        } else if (mDefinitionCapability.contains(mCurDefinition)) {
            chosen = mCurDefinition;
        } else {
            chosen = mDefinitionCapability.getHighestDefinition();
        }
        if (chosen != null) {
            mCurDefinition = chosen;
            if (mVidMap != null && mVidMap.get(chosen.getValue()) != null) {
                mAlbum.vid = mVidMap.get(chosen.getValue());
            }
        }
    }

    @Override
    public PreviewStatus getPreviewStatus() {
        return mPreviewStatus;
    }

    @Override
    public boolean isPreview() {
        return mIsPreview;
    }

    @Override
    public void setIsPreview(boolean preview) {
        mIsPreview = preview;
    }

    /**
     * The preview length in seconds.
     */
    @Override
    public int getPreviewTime() {
        return mPreviewTime;
    }

    @Override
    public void setPreviewTime(int seconds) {
        mPreviewTime = seconds;
    }

    @Override
    public IVideoProvider getProvider() {
        return mProvider;
    }

    @Override
    public void setProvider(IVideoProvider provider) {
        mProvider = provider;
    }

    /**
     * An episode of a series is checked with the server before its address is asked for.
     */
    public boolean needEpisodeAuth() {
        return isTvSeries() && VideoChecker.isValidTvId(getTvId());
    }

    /**
     * A VIP video is decided by the VIP check first, also where an offline copy is on the device.
     */
    public boolean needVipCheck() {
        return isVipAlbum();
    }

    public String toShortString() {
        return "VideoInfo{" + mAlbum.qpId + "/" + mAlbum.tvQid + "}";
    }

    /**
     * Whether an offline copy of this episode is on the device.
     */
    public boolean isLocal() {
        return !TextUtils.isEmpty(OfflineManager.getOfflinePath(getTvId()));
    }

    /**
     * The offline copy's address by definition value; empty without an offline copy.
     */
    public Map<Integer, String> getLocalUrls() {
        Map<Integer, String> urls = new HashMap<Integer, String>();
        String path = OfflineManager.getOfflinePath(getTvId());
        if (!TextUtils.isEmpty(path)) {
            urls.put(mCurDefinition.getValue(), path);
        }
        return urls;
    }

    public boolean isLive() {
        return mAlbum.isLive == 1;
    }

    /**
     * The album's length in milliseconds, -1 when unknown.
     */
    public int getDuration() {
        try {
            return Integer.parseInt(mAlbum.len) * 1000;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public PlayType getPlayType() {
        return isPreview() ? PlayType.PREVIEW : PlayType.NORMAL;
    }

    /**
     * 1 when the album is sold on its own, else 0.
     */
    public int getPayType() {
        return mAlbum.isPurchase;
    }

    /**
     * Extra fields for the playback pingbacks; this video has none.
     */
    public String getPingbackExtra() {
        return null;
    }

    public String getEventId() {
        return mAlbum.eventId;
    }

    /**
     * Whether the video came from a guess-you-like list; the player's videos come from albums.
     */
    public boolean isGuessYouLike() {
        return false;
    }

    /**
     * The i-kan channel this video's playlist belongs to.
     */
    public String getIkanPlaylistId() {
        return mIChannelId;
    }

    public String getIKanExtra() {
        return null;
    }

    public boolean isSystemPlayerPreferred() {
        return true;
    }

    public boolean isSystemPlayerForced() {
        return true;
    }

    @Override
    public void copyFrom(Album album) {
        if (album == null) {
            return;
        }
        mAlbum.qpId = album.qpId;
        mAlbum.tvQid = album.tvQid;
        mAlbum.vid = album.vid;
        mAlbum.name = album.name;
        mAlbum.tvName = album.tvName;
        mAlbum.chnId = album.chnId;
        mAlbum.chnName = album.chnName;
        mAlbum.pic = album.pic;
        mAlbum.order = album.order;
        mAlbum.tvCount = album.tvCount;
        mAlbum.tvsets = album.tvsets;
        mAlbum.sourceCode = album.sourceCode;
        mAlbum.type = album.type;
        mAlbum.isSeries = album.isSeries;
        mAlbum.isPurchase = album.isPurchase;
        mAlbum.isSinglePay = album.isSinglePay;
        mAlbum.exclusive = album.exclusive;
        mAlbum.len = album.len;
        mAlbum.playUrl = album.playUrl;
    }

    @Override
    public void copyFrom(Episode episode) {
        if (episode == null) {
            return;
        }
        mAlbum.tvQid = episode.tvQid;
        mAlbum.vid = episode.vid;
        mAlbum.order = episode.order;
        mAlbum.tvName = episode.name;
        mAlbum.len = episode.len;
        mAlbum.isPurchase = episode.isPurchase;
    }

    /**
     * Takes the play position from a history entry (null: no history). An album opened as such
     * resumes the episode the history names; an episode chosen by the user keeps its own. A history
     * with no play time (-1, as a list's album) keeps the time already set.
     */
    @Override
    public void updateVrsPlayHistory(Album history) {
        if (history == null) {
            return;
        }
        if (!mEpisodeChosen && history.tvQid != null && !history.tvQid.equals(mAlbum.tvQid)) {
            mAlbum.tvQid = history.tvQid;
            mAlbum.vid = history.vid;
            mAlbum.order = history.order;
        }
        if (history.playTime != -1 && (history.tvQid == null || history.tvQid.equals(mAlbum.tvQid))) {
            mHistoryTime = history.playTime;
        }
    }

    /**
     * The episode was chosen (from the menu, or as the next one): history does not move it.
     */
    public void setEpisodeChosen(boolean chosen) {
        mEpisodeChosen = chosen;
    }

    @Override
    public boolean equalAlbum(IVideo other) {
        return other != null && mAlbum.qpId != null && mAlbum.qpId.equals(other.getAlbumId());
    }

    @Override
    public boolean equalVrsTv(IVideo other) {
        return other != null && mAlbum.tvQid != null && mAlbum.tvQid.equals(other.getTvId());
    }

    @Override
    public String toString() {
        return "VideoInfo{albumId=" + mAlbum.qpId + ", tvId=" + mAlbum.tvQid + ", order=" + mAlbum.order
                + ", name=" + mAlbum.name + ", definition=" + mCurDefinition + ", history=" + mHistoryTime + "}";
    }
}
