/*
 * Loads play lists page by page; each request keeps the page and tag it was made for, and an
 * answer is passed on only when both still match.
 */
package com.velreren.video.ui.albumlist3.data;

import com.velreren.albumprovider.model.Tag;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.result.ApiResultChannelPlayList;
import com.velreren.video.api.ApiException;

/*****************************************
 * 获取PlayList列表显示数据类的实现
******************************************/
public class PlayListFetchingApi extends BaseDataFetchingApi {

	protected class VrsCallbackImp implements IVrsCallback<ApiResultChannelPlayList> {

		private int loadIndex;
		private Tag tag;

		VrsCallbackImp(int index, Tag tag) {
			loadIndex = index;
			this.tag = tag;
		}

		@Override
		public void onException(ApiException e) {
			// Failures are forwarded without checking page or tag.
			onDataFail(e);
		}

		@Override
		public void onSuccess(ApiResultChannelPlayList result) {
			// A page 1 answer arriving after page 1 was already accepted meets mLoadIndex 2 and is
			// dropped.
			if (loadIndex == mLoadIndex && tag.equals(mCurrentTag)) {
				onDataSuccess(loadIndex, result.data, tag);
			}
		}
	}

	@Override
	protected void albumDataFetch(Tag currentTag) {
		mAlbumSet.loadDataAsync(mLoadIndex, PER_LOAD_COUNT, new VrsCallbackImp(mLoadIndex, mCurrentTag));
	}

	@Override
	protected void onItemClick(Tag currentTag) {
		
	}

}
