package com.velreren.albumprovider.private_;

import com.velreren.albumprovider.logic.set.BaseAlbumSet;
import com.velreren.albumprovider.model.Tag;
import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.Star;
import com.velreren.video.api.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * The albums a person (named by id, as a search result carries it, or by name) plays in or
 * directs, in the channels channelIds names (joined by ","). Its tag list is "全部" and each
 * channel the person has albums in.
 */
public class SceneAction extends BaseAlbumSet {
	private final String mPerson;
	private final String mChannelIds;
	private final List<Tag> mTags = new ArrayList<Tag>();

	public SceneAction(String person, String channelIds) {
		super(new Tag(channelIds, person, "-105"));
		mPerson = person;
		mChannelIds = channelIds;
	}

	private static boolean casts(Album a, String name) {
		if (a.cast == null) {
			return false;
		}
		String people = "," + a.cast.mainActor + "," + a.cast.actor + "," + a.cast.director + ",";
		return people.contains("," + name + ",");
	}

	/** The person's name, as the server knows the id (or name) given. */
	private String name() throws ApiException {
		for (Star s : call(TVApi.stars, mPerson).data) {
			if (mPerson.equals(s.id) || mPerson.equals(s.name)) {
				return s.name;
			}
		}
		return mPerson;
	}

	@Override
	protected List<Album> loadPage(int pageNo, int pageSize) throws ApiException {
		String name = name();
		List<Album> cast = new ArrayList<Album>();
		for (Album a : call(TVApi.albumSearch, name, "1", String.valueOf(BitStreamSelectAction.ALL)).data) {
			if (a.type != 3 && casts(a, name)) {
				cast.add(a);
			}
		}
		List<Album> albums = BitStreamSelectAction.inChannels(cast, mChannelIds);
		synchronized (mTags) {
			mTags.clear();
			mTags.add(new Tag(mChannelIds, "全部", "-105"));
			List<String> seen = new ArrayList<String>();
			for (Album a : albums) {
				if (!seen.contains(String.valueOf(a.chnId))) {
					seen.add(String.valueOf(a.chnId));
					mTags.add(new Tag(String.valueOf(a.chnId), a.chnName, "-105"));
				}
			}
		}
		mTotal = albums.size();
		return page(albums, pageNo, pageSize);
	}

	@Override
	public List<Tag> getTagList() {
		synchronized (mTags) {
			return new ArrayList<Tag>(mTags);
		}
	}
}
