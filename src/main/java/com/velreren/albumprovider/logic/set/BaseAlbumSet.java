package com.velreren.albumprovider.logic.set;

import com.velreren.albumprovider.base.IAlbum;
import com.velreren.albumprovider.base.IAlbumCallback;
import com.velreren.albumprovider.base.IAlbumSet;
import com.velreren.albumprovider.base.IChannelLabelsCallback;
import com.velreren.albumprovider.base.IListLoadCallback;
import com.velreren.albumprovider.model.QLayoutKind;
import com.velreren.albumprovider.model.Tag;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.result.ApiResultChannelPlayList;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.ApiExceptionEx;
import com.velreren.video.api.ApiResult;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.api.IServerApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An album set that loads its albums a page at a time on a worker thread: a subclass says how one
 * page is got; this class keeps what was loaded, the counts, and answers the callbacks.
 */
public abstract class BaseAlbumSet implements IAlbumSet {
	protected static final ExecutorService WORKER = Executors.newCachedThreadPool();
	private final List<Album> mLoaded = new ArrayList<Album>();
	protected final Tag mTag;
	protected QLayoutKind mLayout = QLayoutKind.PORTRAIT;
	protected volatile int mTotal;

	protected BaseAlbumSet(Tag tag) {
		mTag = tag;
		if (tag != null && tag.getLayout() != null) {
			mLayout = tag.getLayout();
		}
	}

	/** One page (pageNo from 1) of the set's albums; sets mTotal to the size of the whole set. */
	protected abstract List<Album> loadPage(int pageNo, int pageSize) throws ApiException;

	/** Calls a server request on this thread and hands back its answer, or throws its failure. */
	protected static <T extends ApiResult> T call(IServerApi<T> api, String... params) throws ApiException {
		final List<T> result = new ArrayList<T>(1);
		final ApiException[] error = new ApiException[1];
		api.callSync(new IApiCallback<T>() {
			@Override
			public void onSuccess(T r) {
				result.add(r);
			}

			@Override
			public void onException(ApiException e) {
				error[0] = e;
			}
		}, params);
		if (error[0] != null) {
			throw error[0];
		}
		return result.get(0);
	}

	/** The page (pageNo from 1) of the list; past the end it is empty. */
	public static <T> List<T> page(List<T> list, int pageNo, int pageSize) {
		int from = Math.min(list.size(), (pageNo - 1) * pageSize);
		return new ArrayList<T>(list.subList(from, Math.min(list.size(), from + pageSize)));
	}

	private List<Album> loadAndKeep(int pageNo, int pageSize) throws ApiException {
		List<Album> page = loadPage(pageNo, pageSize);
		synchronized (mLoaded) {
			int start = (pageNo - 1) * pageSize;
			while (mLoaded.size() < start + page.size()) {
				mLoaded.add(null);
			}
			for (int i = 0; i < page.size(); i++) {
				mLoaded.set(start + i, page.get(i));
			}
		}
		return page;
	}

	@Override
	public void loadDataAsync(int pageNo, int pageSize, IAlbumCallback callback) {
		loadAsync(pageNo, pageSize, pageNo, callback);
	}

	/** Loads page pageNo and answers the callback with the index the caller asked by. */
	protected void loadAsync(final int pageNo, final int pageSize, final int index, final IAlbumCallback callback) {
		WORKER.execute(new Runnable() {
			public void run() {
				List<Album> page;
				try {
					page = loadAndKeep(pageNo, pageSize);
				} catch (ApiException e) {
					callback.onFailure(index, e);
					return;
				}
				callback.onSuccess(index, page);
			}
		});
	}

	@Override
	public void loadDataAsync(final int pageNo, final int pageSize, final IListLoadCallback callback) {
		WORKER.execute(new Runnable() {
			public void run() {
				List<Album> page;
				try {
					page = loadAndKeep(pageNo, pageSize);
				} catch (ApiException e) {
					callback.onFailure(new ApiExceptionEx(e));
					return;
				}
				callback.onSuccess((pageNo - 1) * pageSize, page.size());
			}
		});
	}

	@Override
	public void loadDataAsync(int pageNo, int pageSize, IVrsCallback<ApiResultChannelPlayList> callback) {
		callback.onException(new ApiException("no play lists under " + mTag, "-100"));
	}

	@Override
	public void loadDataAsync(IChannelLabelsCallback callback, Tag tag) {
		callback.onFailure(new ApiException("no labels under " + tag, "-100"));
	}

	@Override
	public List<IAlbum> getAlbums(int startIndex, int size) {
		List<IAlbum> albums = new ArrayList<IAlbum>();
		synchronized (mLoaded) {
			for (int i = Math.max(0, startIndex); i < Math.min(mLoaded.size(), startIndex + size); i++) {
				final Album album = mLoaded.get(i);
				if (album != null) {
					albums.add(new IAlbum() {
						public Album getData() {
							return album;
						}
					});
				}
			}
		}
		return albums;
	}

	@Override
	public List<Tag> getTagList() {
		return Collections.emptyList();
	}

	@Override
	public QLayoutKind getLayoutKind() {
		return mLayout;
	}

	@Override
	public int getAlbumCount() {
		return mTotal;
	}

	@Override
	public int getSearchCount() {
		return mTotal;
	}
}
