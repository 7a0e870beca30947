/*
 * Gives the user's favourites or play history as an album source with a single default tag named
 * after the list. The base class returns no album set, and only the two nested subclasses create
 * one: FavouritesAlbumSet or PlayHistoryAlbumSet.
 */
package com.velreren.albumprovider.logic.source;

import com.velreren.albumprovider.base.IAlbumSet;
import com.velreren.albumprovider.base.IAlbumSource;
import com.velreren.albumprovider.base.ITagCallback;
import com.velreren.albumprovider.logic.set.FavouritesAlbumSet;
import com.velreren.albumprovider.logic.set.PlayHistoryAlbumSet;
import com.velreren.albumprovider.model.Tag;
import com.velreren.tvapi.tv2.model.TwoLevelTag;

import java.util.Collections;
import java.util.List;

/** A list the user keeps: the favourites, or (PlayHistory) the play history. */
public class UserAlbumSource implements IAlbumSource {
	private final Tag mDefaultTag;

	/**
	 * The constructor is protected, so sources come from Favourites or PlayHistory. The name
	 * serves as both the tag name and the channel name.
	 */
	protected UserAlbumSource(String name) {
		mDefaultTag = new Tag("", name, "-100");
	}

	public static class Favourites extends UserAlbumSource {
		public Favourites() {
			super("我的收藏");
		}

		@Override
		public IAlbumSet getAlbumSet(Tag tag) {
			// A null tag falls back to the default tag.
			return new FavouritesAlbumSet(tag != null ? tag : getDefaultTag());
		}
	}

	public static class PlayHistory extends UserAlbumSource {
		public PlayHistory() {
			super("播放记录");
		}

		@Override
		public IAlbumSet getAlbumSet(Tag tag) {
			return new PlayHistoryAlbumSet(tag != null ? tag : getDefaultTag());
		}

		public IAlbumSet getAlbumSet(String type) {
			// type becomes the tag's id, paired with the channel name and filter type "-100".
			return getAlbumSet(new Tag(type, getChannelName(), "-100"));
		}
	}

	@Override
	public String getChannelName() {
		return mDefaultTag.getName();
	}

	@Override
	public String getChannelId() {
		return null;
	}

	@Override
	public Tag getDefaultTag() {
		return mDefaultTag;
	}

	@Override
	public IAlbumSet getAlbumSet(Tag tag) {
		return null;
	}

	@Override
	public IAlbumSet getSearchAlbumSet(Tag tag) {
		return null;
	}

	@Override
	public void getTags(ITagCallback callback) {
		callback.onSuccess(Collections.singletonList(mDefaultTag));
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
