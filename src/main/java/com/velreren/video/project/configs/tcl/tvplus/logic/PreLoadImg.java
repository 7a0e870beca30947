/*
 * Asks the shared image provider for each URL in a list, marking each request lasting, and calls
 * loadSucc once every request has finished, whether it failed or succeeded.
 */
package com.velreren.video.project.configs.tcl.tvplus.logic;

import android.graphics.Bitmap;

import com.velreren.imageprovider.ImageProviderApi;
import com.velreren.imageprovider.base.IImageCallback;
import com.velreren.imageprovider.base.IImageProvider;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.video.utils.ListUtils;

import java.util.List;

public class PreLoadImg implements IImageCallback{
	private IImageProvider mImageProvider;
	private PreLoadSuccCallBack mCallBack;
	private int mImgesSize;
	/**
	 * Counts finished requests, failures included, against mImgesSize.
	 */
	private int mSuccLoadImgCount = 0;
	
	public PreLoadImg(PreLoadSuccCallBack callBack) {
		mImageProvider = ImageProviderApi.getImageProvider();
		mCallBack = callBack;
	}
	public void preLoadImg(List<String> imgUrl) {
		// A null or empty list skips loading and calls back at once.
		if(!ListUtils.isEmpty(imgUrl)) {
			mImgesSize = imgUrl.size();
			for(String imgUrlStr : imgUrl) {
				ImageRequest imageRequest=new ImageRequest(imgUrlStr);
				imageRequest.setLasting(true);//加载一个便永久保存一个
				mImageProvider.loadImage(imageRequest, this);
			}
		} else {
			response();
		}
	}
		

	private void response() {
		if(mCallBack!=null) {
			mCallBack.loadSucc();
		}
	}
	
	
	@Override
	public void onFailure(ImageRequest request, Exception e) {
		checkIsLoadSucc();
	}


	@Override
	public void onSuccess(ImageRequest request, Bitmap bitmap) {
		checkIsLoadSucc();
	}
	
	/**
	 * Each finished request adds one, and the callback fires when the count reaches the list size.
	 * For example, with 3 URLs where 2 load and 1 fails, it fires on the third result.
	 */
	private void checkIsLoadSucc() {
		++mSuccLoadImgCount;
		if(mSuccLoadImgCount>=mImgesSize) {
			response();
		}
	}
	
	public interface PreLoadSuccCallBack {
		public void loadSucc();
	}

}
