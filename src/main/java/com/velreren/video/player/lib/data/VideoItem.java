package com.velreren.video.player.lib.data;

import com.velreren.tv.client.plugin.player.AssociativeData.AssociativeType;
import com.velreren.tv.client.plugin.player.BitStream;
import com.velreren.tv.client.plugin.player.IMovie;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.type.AlbumType;
import com.velreren.tvapi.type.CornerMark;
import com.velreren.video.player.data.IVideoProvider;
import com.velreren.video.player.data.IVideoProvider.SubType;
import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.utils.AlbumTypeUtils;
import com.velreren.video.utils.SourceType;

import java.util.ArrayList;
import java.util.List;

/**
 * A video of the menu panel's lists (episodes, play list, recommendations): the player's video
 * with the album facts the list items show, and the kind of list it belongs to.
 */
public class VideoItem extends VideoInfo implements IMovie {
	private final AssociativeType mAssociativeType;
	private final ListInfo mListInfo = new ListInfo();

	public VideoItem(IVideoProvider provider, Album album, AssociativeType type) {
		super(album);
		setProvider(provider);
		mAssociativeType = type;
	}

	/** The list the video belongs to: its kind and its provider's source. */
	public ListInfo getAssociativeData() {
		return mListInfo;
	}

	public CornerMark getCornerMark() {
		return getAlbum().getCornerMark();
	}

	public boolean hasDuration() {
		return AlbumTypeUtils.isDurationChannel(getChannelId()) && getDuration() > 0;
	}

	/** The length in ms. */
	public int getDuration() {
		try {
			return Integer.parseInt(getAlbum().len) * 1000;
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public String getPublishDate() {
		return getAlbum().time;
	}

	public boolean isUpdating() {
		return getAlbum().isSeries() && getAlbum().tvCount > 0;
	}

	public int getType() {
		return getAlbum().type;
	}

	public int getTotalEpisodes() {
		return getAlbum().tvsets;
	}

	public int getCurrentEpisodes() {
		return getAlbum().tvCount;
	}

	public boolean isPeriodic() {
		return getAlbum().isSourceType();
	}

	public String getPeriod() {
		return getAlbum().time;
	}

	public String getScore() {
		return getAlbum().score;
	}

	public String getPortraitPic() {
		return getAlbum().pic;
	}

	public String getVideoName() {
		return getAlbum().getAlbumSubTvName();
	}

	public BitStreamList getBitStreamList() {
		return new BitStreamList(getDefinitionCapability());
	}

	public QiyiBitStream getCurrentBitStream() {
		return new QiyiBitStream(getCurDefinition().getValue());
	}

	public List<BitStream> getSupportedBitStreams() {
		return new ArrayList<BitStream>(getBitStreamList().getBitStreams());
	}

	/** The list and source the video is played from. */
	public ListInfo getPlaySource() {
		return mListInfo;
	}

	public boolean isSameVideo(VideoItem other) {
		return equalVrsTv((IMovie) other);
	}

	public boolean equalVrsTv(IMovie that) {
		return that != null && getTvId() != null && getTvId().equals(that.getTvId());
	}

	/** An item that names a video to play. */
	public boolean isPlayable() {
		return getTvId() != null && getTvId().length() > 0;
	}

	/** An album (with episodes) has a detail page. */
	public boolean isDetailAvailable() {
		return getAlbum().getType() == AlbumType.ALBUM || getAlbum().isSeries();
	}

	/** The album the episode belongs to: its album id names it. */
	public Album getParentAlbum() {
		return getAlbum();
	}

	/** The episode's own facts: its order (1-based) and focus. */
	public Album getEpisodeInfo() {
		return getAlbum();
	}

	public boolean isSeries() {
		return getAlbum().isSeries();
	}

	public int getEpisodeCount() {
		return getTvCount();
	}

	/** The 0-based index of the episode. */
	public int getEpisodeIndex() {
		return getPlayOrder() - 1;
	}

	public boolean isTrailer() {
		return getAlbum().isFlower();
	}

	public boolean is3d() {
		return is3D();
	}

	public boolean isVip() {
		return isVipAlbum();
	}

	public String getFocus() {
		return getAlbumFocus();
	}

	public String getDebugInfo() {
		return toShortString();
	}

	public class ListInfo {
		public AssociativeType getAssociativeType() {
			return mAssociativeType;
		}

		public SourceType getSourceType() {
			return getProvider() != null ? getProvider().getSourceType() : null;
		}

		public SubType getSubType() {
			return getProvider() != null ? getProvider().getSubType() : null;
		}
	}
}
