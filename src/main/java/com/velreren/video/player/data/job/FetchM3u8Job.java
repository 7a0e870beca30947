/*
 * Asks the VRS API for a video's playlist address by tvId and vid, passing the user id and cookie,
 * and stores the chosen address as the video's URL. The callback prefers m3utx over m3u when m3utx
 * is non-empty. It reports success even when the result has no data, leaving the URL unchanged.
 * Failures carry the API's error code and a message with the ids, with the cookie masked.
 */
package com.velreren.video.player.data.job;

import android.text.TextUtils;

import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.model.M3u8Info;
import com.velreren.tvapi.vrs.result.ApiResultM3u8;
import com.velreren.video.api.ApiException;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.utils.PlayerDebugUtils;
import com.velreren.video.player.utils.job.JobController;
import com.velreren.video.player.utils.job.JobError;
import com.velreren.video.utils.LogUtils;

public class FetchM3u8Job extends VideoJob {

	private static final String TAG = "FetchM3u8Job";

	private final String mUid;
	private final String mCookie;

	public FetchM3u8Job(IVideo video, VideoJobListener listener, String uid, String cookie) {
		super(video, listener);

		mUid = uid;
		mCookie = cookie;

		if (LogUtils.mIsDebug) {
			// A non-empty cookie is logged as "***"; an empty or null one is logged as it is.
			LogUtils.d(TAG, "FetchM3u8Job(uid:" + uid + ", cookie:" + (TextUtils.isEmpty(cookie) ? cookie : "***")
					+ ", video:" + video + ")");
		}
	}

	@Override
	public void onRun(JobController controller) {
		LogUtils.d(TAG, "onRun() mUid=" + mUid + ", mCookie=" + (TextUtils.isEmpty(mCookie) ? mCookie : "***")
				+ ", vrsTvId=" + getData().getTvId() + ", vrsVid=" + getData().getVid() + ", " + getData());

		VrsHelper.m3u8FromTvidVid.call(new MyCallback(controller), getData().getTvId(), getData().getVid(),
				mUid, mCookie);
	}

	private class MyCallback extends JobControllerHolder implements IVrsCallback<ApiResultM3u8> {

		public MyCallback(JobController controller) {
			super(controller);
		}

		@Override
		public void onSuccess(ApiResultM3u8 result) {
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "onSuccess(" + result + ")");
			}

			// A debug switch can turn a real success into a simulated A00013 failure routed
			// through onException.
			if (PlayerDebugUtils.testApiAuthForA00013()) {
				onException(new ApiException("test api message: simulated A00013", "A00013"));
				return;
			}
			
			if (result != null 
					&& result.data != null) {
				
				M3u8Info m3u8Info = result.data;
				String m3u8 = null; 
				// Example: m3utx "" and m3u "a" gives "a"; m3utx "b" gives "b" whatever m3u holds.
				if (TextUtils.isEmpty(m3u8Info.m3utx)) {
					m3u8 = m3u8Info.m3u;
				} else {
					m3u8 = m3u8Info.m3utx;
				}
				
				if (LogUtils.mIsDebug) {
					LogUtils.d(TAG, "onSuccess: m3u8=" + m3u8Info.m3u + ", m3u8tx=" + m3u8Info.m3utx
							+ ", head time=" + m3u8Info.head + ", tail time=" + m3u8Info.tail + ", url=" + m3u8);
				}

				getData().setUrl(m3u8);
			} 

			// Also reached when result or its data is null, so later jobs see whatever URL the
			// video had before.
			notifyJobSuccess(getController());
		}

		@Override
		public void onException(ApiException e) {
			LogUtils.e(TAG, "onException(" + e + ")");

			String vrsTvId = getData().getTvId(); 
			String vrsVid = getData().getVid(); 
			// The uid is masked only when it equals the cookie; a uid that differs from it is
			// logged in clear.
			String uid = mUid; 
			String cookie = mCookie; 
			String em = e.getMessage(); 
			
			notifyJobFail(
					getController(),
					new JobError(e.getCode(), "api:m3u8FromTvidVid" 
							+ ", tvId:" + vrsTvId + ", vid:" + vrsVid + ", uid:" + (uid != null && uid.equals(cookie) ? "***" : uid)
							+ ", cookie:" + (TextUtils.isEmpty(cookie) ? cookie : "***") + ", exception msg:" + em,
							e));
		}
	}
}
