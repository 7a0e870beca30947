/*
 * Loads a channel's albums for one tag on BaseAlbumSet's paging. A "-107" tag fetches a whole play
 * list in one request and pages it locally; any other tag asks the album list request for just the
 * wanted page. Labels and play lists are loaded on the shared worker pool and answered through
 * their own callbacks. Every load sets mTotal from its latest answer, and the free flag comes from
 * the source.
 */
package com.velreren.albumprovider.logic.set;

import com.velreren.albumprovider.base.IChannelLabelsCallback;
import com.velreren.albumprovider.base.IChannelResourceSet;
import com.velreren.albumprovider.logic.source.AlbumChannelSource;
import com.velreren.albumprovider.model.Tag;
import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.result.ApiResultAlbumList;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.result.ApiResultChannelLabels;
import com.velreren.tvapi.vrs.result.ApiResultChannelPlayList;
import com.velreren.tvapi.vrs.result.ApiResultPlayListQipu;
import com.velreren.video.api.ApiException;

import java.util.List;

/**
 * The albums of a channel under one tag: filtered by tag values ("-100" and the other filter
 * types), a subject's play list ("-107"), the channel's recommended labels ("-101") or its play
 * lists ("-102").
 */
public class ChannelAlbumSet extends BaseAlbumSet implements IChannelResourceSet {
	private final AlbumChannelSource mSource;

	public ChannelAlbumSet(AlbumChannelSource source, Tag tag) {
		super(tag);
		mSource = source;
		// Tags without their own layout, and "-100" tags even with one, take the channel's layout
		// instead of the one copied from the tag.
		if (tag.getLayout() == null || "-100".equals(tag.getType())) {
			mLayout = source.getLayoutKind();
		}
	}

	/**
	 * The free flag as the requests take it: "1" or "0" from the source's isFree.
	 */
	private String free() {
		return mSource.isFree() ? "1" : "0";
	}

	@Override
	protected List<Album> loadPage(int pageNo, int pageSize) throws ApiException {
		// The play list comes back whole, so mTotal is its length and page cuts the slice; with 25
		// albums, page 3 of size 10 gives the last 5.
		if ("-107".equals(mTag.getType())) {
			List<Album> all = call(VrsHelper.playListQipu, mTag.getID(), free()).data;
			mTotal = all.size();
			return page(all, pageNo, pageSize);
		}
		ApiResultAlbumList r = call(TVApi.albumList, mSource.getChannelId(), mTag.getID(), free(),
				String.valueOf(pageNo), String.valueOf(pageSize));
		// Here the server does the paging, and total is its count for the whole set, not the
		// page's length.
		mTotal = r.total;
		return r.data;
	}

	@Override
	public void loadDataAsync(final IChannelLabelsCallback callback, final Tag tag) {
		WORKER.execute(new Runnable() {
			public void run() {
				ApiResultChannelLabels r;
				try {
					r = call(VrsHelper.channelLabels, tag.getID(), free());
				} catch (ApiException e) {
					callback.onFailure(e);
					return;
				}
				// mTotal becomes the number of labels, so getAlbumCount reports labels after this
				// call.
				mTotal = r.data.items.size();
				callback.onSuccess(r.data.items);
			}
		});
	}

	@Override
	public void loadDataAsync(final int pageNo, final int pageSize, final IVrsCallback<ApiResultChannelPlayList> callback) {
		WORKER.execute(new Runnable() {
			public void run() {
				ApiResultChannelPlayList r;
				try {
					r = call(VrsHelper.channelPlayList, mSource.getChannelId());
				} catch (ApiException e) {
					callback.onException(e);
					return;
				}
				// Counted before paging, so mTotal covers all play lists and not just the page.
				mTotal = r.data.size();
				// Page numbers and sizes below 1 are raised to 1; pageNo 0 with pageSize 0 returns
				// just the first play list.
				r.data = page(r.data, Math.max(1, pageNo), Math.max(1, pageSize));
				callback.onSuccess(r);
			}
		});
	}

	@Override
	public List<Tag> getTagList() {
		// Tags come from the channel source, so every set of the channel offers the same ones.
		return mSource.getTagList();
	}
}
