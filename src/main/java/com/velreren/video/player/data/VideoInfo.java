package com.velreren.video.player.data;

import android.util.SparseArray;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.Episode;

import java.util.List;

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
        return null;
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
        return mAlbum.isVipVideo();
    }

    @Override
    public boolean isExclusive() {
        return false;
    }

    @Override
    public boolean is3D() {
        return false;
    }

    public boolean is4K() {
        return mCurDefinition == Definition.DEFINITON_4K;
    }

    @Override
    public boolean isCanDownload() {
        return false;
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
        return null;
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
     * Where playback starts, in milliseconds: the history position, else after the header.
     */
    public int getStartPosition() {
        if (mHistoryTime > 0) {
            return mHistoryTime * 1000;
        }
        return mHeaderTime * 1000;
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
     * Picks the user's definition when the video has it, else the best one offered, and points
     * the vid at that stream.
     */
    @Override
    public void updateCurDefinition() {
        if (mDefinitionCapability == null) {
            return;
        }
        Definition setting = VideoDefinition.getDefinitionSetting();
        Definition chosen;
        if (setting != null && mDefinitionCapability.contains(setting)) {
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
        mAlbum.vipInfo = album.vipInfo;
        mAlbum.url = album.url;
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
        mAlbum.url = episode.url;
    }

    /**
     * Takes the play position from a history entry (null: no history).
     */
    @Override
    public void updateVrsPlayHistory(Album history) {
        if (history == null) {
            return;
        }
        if (history.tvQid != null && !history.tvQid.equals(mAlbum.tvQid) && mEpisodes == null) {
            mAlbum.tvQid = history.tvQid;
            mAlbum.vid = history.vid;
            mAlbum.order = history.order;
        }
        if (history.tvQid == null || history.tvQid.equals(mAlbum.tvQid)) {
            mHistoryTime = history.playTime;
        }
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
