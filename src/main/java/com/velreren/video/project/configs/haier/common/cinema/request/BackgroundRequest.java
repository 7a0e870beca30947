/*
 * Loads a blurred background image for an album, waiting briefly after each selection. request()
 * posts the album to a main-looper handler 200 ms later and cancels any message still waiting, so
 * only the last album chosen within that window is loaded. The handler builds an image request
 * from the album's image URL, with the album's tvQid as cookie, and passes this object as the
 * callback. onSuccess blurs the bitmap and hands it to the listener with that cookie, so the
 * listener can match the image to its album.
 */
package com.velreren.video.project.configs.haier.common.cinema.request;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velreren.imageprovider.ImageProviderApi;
import com.velreren.imageprovider.base.IImageCallback;
import com.velreren.imageprovider.base.IImageProvider;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.project.configs.haier.common.listener.BackgroundChangedListener;
import com.velreren.video.project.configs.haier.common.utils.BlurUtils;
import com.velreren.video.utils.AlbumUtils;
import com.velreren.video.utils.LogUtils;

public class BackgroundRequest implements IImageCallback{

	private final String TAG="BackgroundRequest";
	/**
	 * Message code used both to queue and to cancel a pending background request.
	 */
	private final int REQUEST_BACKGROUND=1;
	private BackgroundChangedListener mListener;
	
	private IImageProvider mImageProvider = ImageProviderApi.getImageProvider();
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {

			// msg.obj holds the Album that request() stored; the cast relies on request() being
			// the only sender of this code.
			Album albumInfo = (Album) msg.obj;
			String defaultAlbumUrl = AlbumUtils.getAlbumImageUrl(albumInfo, 3,
					false);
			ImageRequest defaultImgRequest = new ImageRequest(defaultAlbumUrl,
					albumInfo.tvQid);
			mImageProvider.loadImage(defaultImgRequest, BackgroundRequest.this);
		};
	};

	public BackgroundRequest(BackgroundChangedListener listener){
		mListener=listener;
	}
	
	/**
	 * 延迟请求背景图，新请求会取消尚未执行的旧请求
	 * @param albumInfo
	 */
	public void request(Album albumInfo) {

		// Removing the waiting message first means rapid selections produce one download, not one
		// per selection.
		mHandler.removeMessages(REQUEST_BACKGROUND);
		Message msg = mHandler.obtainMessage(REQUEST_BACKGROUND);
		msg.obj = albumInfo;
		mHandler.sendMessageDelayed(msg, 200L);
	}
	
	
	@Override
	public void onFailure(ImageRequest request, Exception exception) {

		LogUtils.d(TAG, "onFailure(),url=" + request.getUrl());
	}

	@Override
	public void onSuccess(ImageRequest request, Bitmap bitmap) {

		if(mListener!=null){
			String vrsTvId = (String) request.getCookie();
			Bitmap blurBmp = BlurUtils.blur(bitmap, bitmap.getWidth(), bitmap.getHeight(),
					0, 0);
			mListener.OnSuccess(vrsTvId, blurBmp);
		}
	}
}
