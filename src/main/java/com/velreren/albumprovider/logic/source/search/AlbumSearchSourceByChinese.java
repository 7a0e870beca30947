/*
 * Serves searches as an album source. Keyword searches become a BitStreamSelectAction built from
 * the stored keyword and a tag, and person lookups become a SceneAction built from a name and a
 * tag's ID. The browsing members return null or false, and getTags does nothing.
 */
package com.velreren.albumprovider.logic.source.search;

import com.velreren.albumprovider.AlbumProviderApi;
import com.velreren.albumprovider.base.IAlbumSet;
import com.velreren.albumprovider.base.IAlbumSource;
import com.velreren.albumprovider.base.ITagCallback;
import com.velreren.albumprovider.model.QChannel;
import com.velreren.albumprovider.model.Tag;
import com.velreren.albumprovider.private_.BitStreamSelectAction;
import com.velreren.albumprovider.private_.EpisodeRangeAction;
import com.velreren.albumprovider.private_.SceneAction;
import com.velreren.tvapi.tv2.model.TwoLevelTag;

import java.util.List;

public class AlbumSearchSourceByChinese implements IAlbumSource {
	private String searchKeyword = null;

	public AlbumSearchSourceByChinese(String k) {
		searchKeyword = k;
	}

	@Override
	public String getChannelName() {
		return AlbumProviderApi.getLanguages().getSearchName();
	}

	@Override
	public String getChannelId() {
		return null;
	}

	@Override
	public Tag getDefaultTag() {
		return new Tag("0", "全部", "-104");
	}

	/**
	 * Joins the ids of channels that are neither topic nor virtual: ids 1 and 2 plus topic channel
	 * 3 give "1,2,", and cutting the last comma leaves "1,2". A null or empty list leaves "", and
	 * Math.max keeps the substring end at 0.
	 */
	public Tag getPeopleDefaultTag() {
		String contentIds = "";
		List<QChannel> channels = EpisodeRangeAction.getInstance().getChannels();
		if (channels != null && channels.size() > 0) {
			for (QChannel channel : channels) {
				if (channel.isTopic() || channel.isVirtual()) {
					continue;
				}
				contentIds = contentIds + channel.id + ",";
			}
		}
		return new Tag(contentIds.substring(0, Math.max(0, contentIds.length() - 1)), "全部", "-105");
	}

	@Override
	public IAlbumSet getSearchAlbumSet(Tag tag) {
		return new BitStreamSelectAction(searchKeyword, tag);
	}

	@Override
	public IAlbumSet getAlbumSet(Tag tag) {
		return null;
	}

	/**
	 * moreTag must not be null, since its ID is read here.
	 */
	public IAlbumSet getPeopleSet(String name, Tag moreTag) {
		return new SceneAction(name, moreTag.getID());
	}

	@Override
	public void getTags(ITagCallback callback) {
	}

	@Override
	public boolean isSimulcast() {
		return false;
	}

	@Override
	public boolean isVirtual() {
		return false;
	}
	
	@Override
	public List<TwoLevelTag> getMultiTags() {
		return null;
	}

	@Override
	public Tag getDefaultMultiTag() {
		return null;
	}

}
