/*
 * Loads plain album lists page by page: albumDataFetch asks the album set for page mLoadIndex of
 * PER_LOAD_COUNT items, and the callback passes only answers that are still current to the base
 * class.
 */
package com.velreren.video.ui.albumlist3.data;

import android.util.Log;

import com.velreren.albumprovider.base.IAlbumCallback;
import com.velreren.albumprovider.model.Tag;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.api.ApiException;

import java.util.List;

/*****************************************
 * 获取普通专辑列表显示数据类的实现
******************************************/
public class AlbumFetchingApi extends BaseDataFetchingApi {
	
	protected class AlbumCallbackImpl implements IAlbumCallback{
			
		private Tag tag;
			AlbumCallbackImpl(Tag tag){
				this.tag = tag;
			}
			
			@Override
			public void onSuccess(int loadIndex, List<Album> list) {
				
				Log.d(TAG, TAG +", loadDataAsync"+"  ----- onSuccess , loadIndex = " + loadIndex);
				
				// Drops late answers: after page 2 succeeds mLoadIndex is 3, so a second answer
				// for page 2 or one for an old tag is ignored.
				if (loadIndex == mLoadIndex && (tag == null || tag.equals(mCurrentTag))) {
					onDataSuccess(loadIndex, list, tag);
				}

			}
			
			@Override
			public void onFailure(int index, ApiException e) {
				Log.e(TAG, TAG+"---e = "+e);
				// Failures are forwarded without the page or tag check.
				onDataFail(e);
			}
		}
	
	/***
	 * 普通专辑列表数据异步获取
	 * 
	 * @param currentTag
	 */
	@Override
	protected void albumDataFetch(Tag currentTag) {
		// Uses the tag stored by reset rather than the argument, and does nothing when no album
		// set has been set.
		if (null != mAlbumSet) {
			mAlbumSet.loadDataAsync(mLoadIndex, PER_LOAD_COUNT, new AlbumCallbackImpl(mCurrentTag));
		}
	}

	

	@Override
	protected void onItemClick(Tag currentTag) {
		
	}

	

}
