package com.velreren.albumprovider.private_;

import com.velreren.albumprovider.base.IAlbumCallback;
import com.velreren.albumprovider.base.ISearchAlbumSet;
import com.velreren.albumprovider.logic.set.BaseAlbumSet;
import com.velreren.albumprovider.model.Tag;
import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.api.ApiException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The albums and people a keyword finds, narrowed to the albums of the channels the tag names
 * (ids joined by ","; "0" or none for all, people included). Its tag list is "全部" and each
 * channel the keyword finds albums in.
 */
public class BitStreamSelectAction extends BaseAlbumSet implements ISearchAlbumSet {
	static final int ALL = 10000;
	private final String mKeyword;
	private final List<Tag> mTags = new ArrayList<Tag>();

	public BitStreamSelectAction(String keyword, Tag tag) {
		super(tag);
		mKeyword = keyword;
	}

	/** The found albums of the channels named; with none named, everything found. */
	static List<Album> inChannels(List<Album> found, String channelIds) {
		List<String> ids = new ArrayList<String>();
		for (String id : (channelIds == null ? "" : channelIds).split(",")) {
			if (id.trim().length() > 0 && !"0".equals(id.trim())) {
				ids.add(id.trim());
			}
		}
		List<Album> albums = new ArrayList<Album>();
		for (Album a : found) {
			if (ids.isEmpty() || a.type != 3 && ids.contains(String.valueOf(a.chnId))) {
				albums.add(a);
			}
		}
		return albums;
	}

	@Override
	protected List<Album> loadPage(int pageNo, int pageSize) throws ApiException {
		List<Album> found = call(TVApi.albumSearch, mKeyword, "1", String.valueOf(ALL)).data;
		synchronized (mTags) {
			mTags.clear();
			mTags.add(new Tag("0", "全部", "-104"));
			List<String> seen = new ArrayList<String>();
			for (Album a : found) {
				if (a.type != 3 && !seen.contains(String.valueOf(a.chnId))) {
					seen.add(String.valueOf(a.chnId));
					mTags.add(new Tag(String.valueOf(a.chnId), a.chnName, "-104"));
				}
			}
		}
		List<Album> albums = inChannels(found, mTag != null ? mTag.getID() : null);
		mTotal = albums.size();
		return page(albums, pageNo, pageSize);
	}

	@Override
	public void loadDataNewAsync(int sourceType, int pageNo, int pageSize, IAlbumCallback callback) {
		loadDataAsync(pageNo, pageSize, callback);
	}

	@Override
	public List<Tag> getTagList() {
		synchronized (mTags) {
			return new ArrayList<Tag>(mTags);
		}
	}
}
