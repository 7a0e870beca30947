package com.velreren.video.player.lib.data;

import com.velreren.tv.client.plugin.player.AssociativeData.AssociativeType;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.type.CornerMark;
import com.velreren.video.player.data.IVideoProvider;
import com.velreren.video.player.data.IVideoProvider.SubType;
import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.utils.AlbumTypeUtils;
import com.velreren.video.utils.SourceType;

/**
 * A video of the menu panel's lists (episodes, play list, recommendations): the player's video
 * with the album facts the list items show, and the kind of list it belongs to.
 */
public class VideoItem extends VideoInfo {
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
