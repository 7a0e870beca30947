/*
 * Loads pages of favourite albums through UserHelper, from the signed-in list or the anonymous
 * one, whichever the last load call chose, and records the server's total.
 */
package com.velreren.albumprovider.logic.set;

import com.velreren.albumprovider.base.IAlbumCallback;
import com.velreren.albumprovider.base.IFavouritesAlbumSet;
import com.velreren.albumprovider.model.Tag;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.UserHelper;
import com.velreren.tvapi.vrs.result.ApiResultCollectList;
import com.velreren.video.api.ApiException;

import java.util.List;

/** The favourites of the signed-in user (by cookie) or of the device (by its user id). */
public class FavouritesAlbumSet extends BaseAlbumSet implements IFavouritesAlbumSet {
	/**
	 * The cookie or the device user id, whichever the last load call set. It is volatile because
	 * the caller's thread writes it and loadPage may read it on another thread.
	 */
	private volatile String mUser;
	/**
	 * True after loadDataNewAsync and false after loadNoLoginDataNewAsync; it picks the API call
	 * in loadPage.
	 */
	private volatile boolean mSignedIn;

	public FavouritesAlbumSet(Tag tag) {
		super(tag);
	}

	@Override
	protected List<Album> loadPage(int pageNo, int pageSize) throws ApiException {
		// Both calls take the same arguments: the user, then the page number and the page size as
		// strings.
		ApiResultCollectList r = call(mSignedIn ? UserHelper.collectList : UserHelper.collectListForAnonymity,
				mUser, String.valueOf(pageNo), String.valueOf(pageSize));
		// The total comes from the server's reply, not from the size of this page.
		mTotal = r.total;
		return r.data;
	}

	@Override
	public void loadDataNewAsync(String cookie, int pageIndex, int pageSize, IAlbumCallback callback) {
		// Both fields are set before loadAsync so that the page load sees this request's user and
		// mode.
		mUser = cookie;
		mSignedIn = true;
		// loadAsync gets pageIndex + 1 as its first argument and the raw index as its third, so
		// index 0 gives 1.
		loadAsync(pageIndex + 1, pageSize, pageIndex, callback);
	}

	@Override
	public void loadNoLoginDataNewAsync(String userId, int pageIndex, int pageSize, IAlbumCallback callback) {
		mUser = userId;
		mSignedIn = false;
		loadAsync(pageIndex + 1, pageSize, pageIndex, callback);
	}
}
