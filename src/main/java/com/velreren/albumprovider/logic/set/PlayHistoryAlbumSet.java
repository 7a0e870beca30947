package com.velreren.albumprovider.logic.set;

import com.velreren.albumprovider.base.IAlbumCallback;
import com.velreren.albumprovider.base.IPlayHistoryAlbumSet;
import com.velreren.albumprovider.model.Tag;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.UserHelper;
import com.velreren.tvapi.vrs.result.ApiResultHistoryList;
import com.velreren.tvapi.vrs.result.ApiResultHistoryListForUser;
import com.velreren.video.api.ApiException;

import java.util.List;

/**
 * The play history, newest first, of the signed-in user (by cookie, a page at a time) or of the
 * device (by its user id, its first size entries); albumType 0 or 1 keeps only single videos or
 * only series.
 */
public class PlayHistoryAlbumSet extends BaseAlbumSet implements IPlayHistoryAlbumSet {
	private volatile String mUser;
	private volatile boolean mSignedIn;
	private volatile String mKind = "";

	public PlayHistoryAlbumSet(Tag tag) {
		super(tag);
	}

	@Override
	protected List<Album> loadPage(int pageNo, int pageSize) throws ApiException {
		if (mSignedIn) {
			ApiResultHistoryListForUser r = call(UserHelper.historyListForUser, mUser, String.valueOf(pageNo),
					String.valueOf(pageSize), "", mKind);
			mTotal = r.total;
			return r.data;
		}
		ApiResultHistoryList r = call(UserHelper.historyListForAnonymity, mUser, String.valueOf(pageSize), "", mKind);
		mTotal = r.total;
		return r.data;
	}

	@Override
	public void loadDataNewAsync(String cookie, int pageNo, int pageSize, String type, int albumType,
			IAlbumCallback callback) {
		mUser = cookie;
		mSignedIn = true;
		mKind = String.valueOf(albumType);
		loadAsync(Math.max(1, pageNo), pageSize, pageNo, callback);
	}

	@Override
	public void loadNoLoginDataNewAsync(String userId, int size, String type, int albumType, IAlbumCallback callback) {
		mUser = userId;
		mSignedIn = false;
		mKind = String.valueOf(albumType);
		loadAsync(1, size, 1, callback);
	}
}
