/*
 * Shared base for the fetchers: reset copies the model in and starts at page 1, subclasses start
 * loads and call onDataSuccess or onDataFail from their callbacks, and those convert the data and
 * pass it to the listener handed over by AlbumFactory. mLoadIndex is the next page to request and
 * goes up by one for each answer a subclass accepts.
 */
package com.velreren.video.ui.albumlist3.data;

import android.util.Log;

import com.velreren.albumprovider.base.IAlbumSet;
import com.velreren.albumprovider.model.QLayoutKind;
import com.velreren.albumprovider.model.Tag;
import com.velreren.video.api.ApiException;
import com.velreren.video.ui.albumlist3.albumpage.AlbumListActivity;
import com.velreren.video.ui.albumlist3.model.ChannelAlbumInfo;
import com.velreren.video.ui.albumlist3.utils.ContentUtil;
import com.velreren.video.utils.ListUtils;

import java.util.List;

/***
 * 获取列表显示数据命令类，不同的Tag实现不同的数据获得实现和数据回调信号，但最终，都是AlbumSet获得Tag数据对象集合的回调，
 * 后面都是相同的处理：转换，显示更新
 */

public abstract class BaseDataFetchingApi {

	protected final String TAG = getClass().getSimpleName();

	/**
	 * Page size used by the paged fetchers.
	 */
	protected final int PER_LOAD_COUNT = 60;

	protected AlbumListActivity mActivity;
	
	
	protected IAlbumSet mAlbumSet;
	protected QLayoutKind mLayout;
	protected Tag mCurrentTag;
	protected int mLoadIndex;

	private AlbumFactory.OnFetchingData mOnFetchingListener;

	public void reset(AlbumModel albumMode) {
		// A null model leaves all earlier state, mLoadIndex included, as it was.
		if (null != albumMode) {
			mAlbumSet = albumMode.set;
			mLayout = albumMode.layout;
			mCurrentTag = albumMode.tag;
			mLoadIndex = 1;
		}
	}

	public void setDataFetchListener(AlbumFactory.OnFetchingData listener) {
		mOnFetchingListener = listener;
	}
	
	
	protected void onDataSuccess(int loadIndex, List<?> list, Tag tag) {
		Log.e(TAG, TAG + "---- onDataSuccess, loadIndex = " + loadIndex + ", size = " + ListUtils.getCount(list));
		// On the first page the layout is read from the set, so conversion follows the set's
		// layout rather than the one in the model.
		if (mLoadIndex <= 1 && mAlbumSet != null) {
			mLayout = mAlbumSet.getLayoutKind();
		}
		List<ChannelAlbumInfo> cList = ContentUtil.convertAlbumList(list, mLayout);
		// The listener gets the page number as answered, not the advanced one: the first success
		// reports 1 and leaves mLoadIndex at 2.
		++mLoadIndex;

		if (null != mOnFetchingListener) {
			mOnFetchingListener.onSuccess(loadIndex, cList, list);
		} else {
			Log.e(TAG, "----- mOnFetchingListener is null !!! ");
		}
	}

	protected void onDataFail(ApiException e) {
		Log.e(TAG, "----- onDataFail !!! ");
		if (mOnFetchingListener != null) {
			mOnFetchingListener.onFail(e);
		} else {
			Log.e(TAG, "----- mOnFetchingListener is null !!! ");
		}
	}
	
	/**
	 * 所有专辑的列表显示数据异步获取顶层方法
	 */
	protected abstract void albumDataFetch(Tag currentTag);

	/***
	 * 专辑列表显示数据获取后，点击事件对获取的数据的处理
	 */
	protected abstract void onItemClick(Tag currentTag);

}
