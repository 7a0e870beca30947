/*
 * Process-wide singleton that relays CDN report callbacks to at most one registered listener. Each
 * callback method logs, then passes its argument unchanged to the current listener, or drops it
 * when none is registered. registerObser replaces any earlier listener and unregister clears it;
 * both are synchronized on the instance.
 */
package com.velreren.video.ui.netdiagnose;

import com.velreren.cdnlagreport.ICDNReportCallback;
import com.velreren.video.utils.LogUtils;

/**
 * 网络诊断能力对接接口
 */
public class NetDoctorObservable implements ICDNReportCallback {
	private String TAG = NetDoctorObservable.class.getSimpleName();
	private static NetDoctorObservable mInstance;

	private NetDoctorObservable() {

	}

	// 单例
	public synchronized static NetDoctorObservable instance() {
		// Lazy creation inside the synchronized static method, so concurrent first calls share one
		// instance.
		if (mInstance == null) {
			mInstance = new NetDoctorObservable();
		}
		return mInstance;
	}

	ICDNReportCallback mCallback;

	public synchronized void registerObser(ICDNReportCallback callback) {
		LogUtils.d(TAG, "NetDoctorObservable registerObser");
		mCallback = callback;
	}

	public synchronized void unregister() {
		LogUtils.d(TAG, "NetDoctorObservable unregister");
		mCallback = null;
	}

	@Override
	public void onDownloadProgress(int percent) {
		LogUtils.d(TAG, "NetDoctorObservable onDownloadProgress");
		// Copying the field to a local makes the null check and the call use the same reference,
		// even if unregister runs in between.
		ICDNReportCallback callback = mCallback;
		if (callback != null) {
			callback.onDownloadProgress(percent);
		}
	}

	@Override
	public void onGetPreportInfo(String info) {
		LogUtils.d(TAG, "NetDoctorObservable onGetPreportInfo");
		ICDNReportCallback callback = mCallback;
		if (callback != null) {
			callback.onGetPreportInfo(info);
		}
	}

	@Override
	public void onReportResult(String info) {
		LogUtils.d(TAG, "NetDoctorObservable onReportResult");
		ICDNReportCallback callback = mCallback;
		if (callback != null) {
			callback.onReportResult(info);
		}
	}

	@Override
	public void onReportSpeed(int speed) {
		LogUtils.d(TAG, "NetDoctorObservable onReportSpeed");
		ICDNReportCallback callback = mCallback;
		if (callback != null) {
			callback.onReportSpeed(speed);
		}
	}

	@Override
	public void onStateChange(int state) {
		LogUtils.d(TAG, "NetDoctorObservable onStateChange");
		ICDNReportCallback callback = mCallback;
		if (callback != null) {
			callback.onStateChange(state);
		}
	}
}
