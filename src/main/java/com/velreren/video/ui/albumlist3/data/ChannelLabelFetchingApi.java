/*
 * Loads the channel labels for the current tag in one request with no page arguments, and reports
 * accepted answers under the current mLoadIndex.
 */
package com.velreren.video.ui.albumlist3.data;

import android.util.Log;

import com.velreren.albumprovider.base.IChannelLabelsCallback;
import com.velreren.albumprovider.model.Tag;
import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.video.api.ApiException;

import java.util.List;

/*****************************************
 * 获取频道标签列表显示数据类的实现
******************************************/
public class ChannelLabelFetchingApi extends BaseDataFetchingApi {

	protected class ChannelLabelsCallbackImp implements IChannelLabelsCallback{
		
		private Tag tag;
		ChannelLabelsCallbackImp(Tag tag){
			this.tag = tag;
		}
		
        @Override
        public void onFailure(ApiException e) {
            Log.e(TAG, TAG + "-----onFailure---- ");
            
            onDataFail(e);
        }
        
        @Override
        public void onSuccess(List<ChannelLabel> list) {
        	Log.d(TAG, TAG + "----- onSuccess----");
            
            // Only the tag is checked here, not a page, and the tag stored at creation must not be
            // null.
            if (tag.equals(mCurrentTag)) {
                // Passes mLoadIndex, so the first answer is reported as page 1 and the index then
                // becomes 2.
                onDataSuccess(mLoadIndex, list, mCurrentTag);
            }
        }
    };
	
	/***
	 * 频道标签列表数据异步获取
	 * 
	 * @param currentTag
	 */
	@Override
	protected void albumDataFetch(Tag currentTag) {
		// Uses the tag stored by reset for both the request and the callback's check.
		mAlbumSet.loadDataAsync(new ChannelLabelsCallbackImp(mCurrentTag), mCurrentTag);
	}

	@Override
	protected void onItemClick(Tag currentTag) {
		
	}

}
