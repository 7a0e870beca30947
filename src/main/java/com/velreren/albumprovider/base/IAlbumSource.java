package com.velreren.albumprovider.base;

import com.velreren.albumprovider.model.Tag;
import com.velreren.tvapi.tv2.model.TwoLevelTag;

import java.util.List;

/** Where albums come from (a channel, a search, the user's lists) and its tags. */
public interface IAlbumSource {
	String getChannelName();

	String getChannelId();

	Tag getDefaultTag();

	IAlbumSet getAlbumSet(Tag tag);

	IAlbumSet getSearchAlbumSet(Tag tag);

	void getTags(ITagCallback callback);

	boolean isSimulcast();

	boolean isVirtual();

	/** The filter menu: groups of tags. */
	List<TwoLevelTag> getMultiTags();

	Tag getDefaultMultiTag();
}
