/*
 * Picks and drives the fetcher that loads list data for a tag. resetModel stores the model and
 * drops the current fetcher; the next albumDataFetch then makes a fetcher from the tag's type,
 * resets it with the model and reuses it for later calls until resetModel or setDataApi replaces
 * it. The listener is handed over on every call, so a listener set later still reaches the next
 * fetch.
 */
package com.velreren.video.ui.albumlist3.data;

import com.velreren.albumprovider.model.Tag;
import com.velreren.video.api.ApiException;
import com.velreren.video.ui.albumlist3.model.ChannelAlbumInfo;

import java.util.List;

/***************************************************
 * 1) 分工协作：将获取专辑显示数据的任务（专辑，频道，PlayList）统一管理；
 * 2) 共同点：发起获取数据信号，获得回调数据，发获取数据信号由活动管理，后面相同的处理数据由生产类处理；
 * 3) 策略的选择：根据AlbumSet中的Tag，选择制作对应的获取显示数据的实现方法；
***************************************************/
public class AlbumFactory {

	public interface OnFetchingData{
		void onFail(ApiException e);
		void onSuccess(int loadIndex, List<ChannelAlbumInfo> cList, List<?> dateList);
	}
	
	private OnFetchingData mOnFetchingData;
	private BaseDataFetchingApi mDataApi = null;
	
	private AlbumModel mAlbumModel;
	
	public AlbumFactory(){ }
	
	public void resetModel(AlbumModel albumModel) {
		mAlbumModel = albumModel;
		mDataApi = null;
	}
	
	/***
	 * 生产引擎，拿到对应命令模式实现类的api
	 * 
	 * @param tag
	 */
	public void albumDataFetch(final Tag tag) {
		String type = null;
		if (null != tag)
			type = tag.getType();
		
		// The fetcher type is chosen only on the first call after a reset; a later tag of another
		// type still goes to the existing fetcher.
		if (null == mDataApi) {
			mDataApi = getDataApi(type);
			mDataApi.reset(mAlbumModel);
		}
		mDataApi.setDataFetchListener(mOnFetchingData);
		mDataApi.albumDataFetch(tag);
	}

	/**
	 * "-101" gives ChannelLabelFetchingApi, "-102" gives PlayListFetchingApi, and any other type,
	 * null included, gives AlbumFetchingApi; the result is also stored in mDataApi.
	 */
	public BaseDataFetchingApi getDataApi(String type) {
		
		if ("-101".equals(type)) {
			mDataApi = new ChannelLabelFetchingApi();
		} 
		else if ("-102".equals(type)) {
			mDataApi = new PlayListFetchingApi();
		} 
		else {
			mDataApi = new AlbumFetchingApi();
		}
		
		return mDataApi;
	}
	
	/***
	 * 设置数据获取回调函数
	 */
	public void setDataFetchListener(OnFetchingData onDataFetch) {
		mOnFetchingData = onDataFetch;
	}
	
	public void setDataApi(BaseDataFetchingApi mDataApi) {
		this.mDataApi = mDataApi;
	}
	
}
