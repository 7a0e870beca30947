/*
 * Helpers for SDK results: a stateful helper that picks the picture size for channel cover URLs,
 * and a mapper that turns server exception codes into numeric failure codes sent through a remote
 * callback.
 */
package com.velreren.video.project.util;

import android.os.RemoteException;
import android.util.Log;

import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.video.sdk.aidl.IDataResultCallback;
import com.velreren.video.utils.UrlUtils;

public class SdkUtils {
	private static final String TAG = "SDK_EXCEPTION";

	public final static String APK_EXCEPTION = "E000APK";

	public static class ChannelUrlHelper {

		/**
		 * Counts type-0 channels seen so far and keeps that count across calls, so a new channel
		 * list needs resetCount or setCount before its first getChannelUrl.
		 */
		private int mBigCount = 0;
		public final static int BIG_COUNT = 6;

		public void resetCount() {
			mBigCount = 0;
		}

		public void setCount(int count) {
			mBigCount = count;
		}

		public String getChannelUrl(Channel channel, String uid) {
			final String pictureUrl;
			// The "tcl" uid always gets the square 280x280 size, whatever the type, and never
			// advances the counter.
			if ("tcl".equals(uid)) {
				pictureUrl = UrlUtils.getUrlWithSize(
						UrlUtils.PhotoSize._280_280, channel.picUrl);
			} else {
				// The test reads the counter before incrementing it: at 5 the channel still gets
				// 470x230 and the counter becomes 6, so the next type-0 channel gets 230x230.
				if (channel.type == 0) {
					// only the first BIG_COUNT channels of type 0 get the large picture
					if (mBigCount++ < BIG_COUNT) {
						pictureUrl = UrlUtils.getUrlWithSize(
								UrlUtils.PhotoSize._470_230, channel.picUrl);
					} else {
						pictureUrl = UrlUtils.getUrlWithSize(
								UrlUtils.PhotoSize._230_230, channel.picUrl);
					}
				} else {
					pictureUrl = UrlUtils.getUrlWithSize(
							UrlUtils.PhotoSize._230_230, channel.picUrl);
				}
			}
			return pictureUrl;
		}

	}

	/**
	 * 解码异常码
	 * 
	 * @param code
	 */
	public static void exceptionNotify(String code, IDataResultCallback callback) {
		try {
			// A null code gets the same failure value as E000000, and any code not listed gets
			// 10001.
			if (code == null) {
				callback.onFail(10000);
			} else if (code.equals("E000002")) {
				callback.onFail(10002);
			} else if (code.equals("E000008")) {
				callback.onFail(102);
			} else if (code.equals("E000031")) {
				callback.onFail(10003);
			} else if (code.equals("E000000")) {
				callback.onFail(10000);
			} else {
				callback.onFail(10001);
			}
		} catch (RemoteException e) {
			Log.e(TAG, "code = " + code);
			e.printStackTrace();
		}
		// Runs on every call, so the RemoteException path logs the code twice.
		Log.e(TAG, "code = " + code);
	}

}
