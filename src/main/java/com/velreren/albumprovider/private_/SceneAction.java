package com.velreren.albumprovider.private_;

import com.velreren.albumprovider.logic.set.BaseAlbumSet;
import com.velreren.albumprovider.model.Tag;
import com.velreren.tvapi.server.Catalog;
import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.api.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * The albums a person (named by id, as a search result carries it, or by name) plays in or
 * directs, in the channels channelIds names (joined by ",").
 */
public class SceneAction extends BaseAlbumSet {
	private final String mName;
	private final String mChannelIds;

	public SceneAction(String person, String channelIds) {
		super(new Tag(channelIds, person, "-105"));
		Catalog.Person p = Catalog.get().person(person);
		mName = p != null ? p.name : person;
		mChannelIds = channelIds;
	}

	private boolean casts(Album a) {
		if (a.cast == null) {
			return false;
		}
		String people = "," + a.cast.mainActor + "," + a.cast.actor + "," + a.cast.director + ",";
		return people.contains("," + mName + ",");
	}

	@Override
	protected List<Album> loadPage(int pageNo, int pageSize) throws ApiException {
		List<Album> albums = new ArrayList<Album>();
		for (Album a : BitStreamSelectAction.inChannels(
				call(TVApi.albumSearch, mName, "1", String.valueOf(BitStreamSelectAction.ALL)).data, mChannelIds)) {
			if (casts(a)) {
				albums.add(a);
			}
		}
		mTotal = albums.size();
		return Catalog.page(albums, pageNo, pageSize);
	}
}
