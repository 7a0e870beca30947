/*
 * Wraps one native download task handle that DownloadCreator supplies; each public method forwards
 * that handle to a matching native call and returns its result unchanged. The handle is cleared
 * only by ReSetNativeDownloadTask, after which calls pass 0 to the native side.
 */
package com.iqiyi.player.nativemediaplayer.loader.impl;

import com.iqiyi.player.nativemediaplayer.loader.IDownloadTask;
import com.iqiyi.player.nativemediaplayer.loader.IDownloadTaskCallback;

public class DownloadTask implements IDownloadTask{
	
	/**
	 * Native task id; 0 after a reset.
	 */
	private long native_download_task;
	
	public DownloadTask(long download_task){
		native_download_task = download_task;
	}
	
	@Override
	public boolean Start() {
		return native_Start(native_download_task);
	}

	@Override
	public boolean Stop() {
		return native_Stop(native_download_task);
	}

	@Override
	public boolean Pause() {
		return native_Pause(native_download_task);
	}

	@Override
	public boolean Resume() {
		return native_Resume(native_download_task);
	}

	@Override
	public boolean RegisterTaskCallback(IDownloadTaskCallback download_callback) {
		// Passes this wrapper as owner along with the callback, so the native side receives both
		// objects for the task.
		return native_RegisterTaskCallback(native_download_task, download_callback, this);
	}

	@Override
	public long GetMeanSpeed() {
		return native_GetMeanSpeed(native_download_task);
	}

	@Override
	public long GetSpeed() {
		return native_GetSpeed(native_download_task);
	}

	@Override
	public long GetFileSize() {
		return native_GetFileSize(native_download_task);
	}

	@Override
	public long GetDownloadSize() {
		return native_GetDownloadSize(native_download_task);
	}

	@Override
	public long GetDownLoadTime() {
		return native_GetDownLoadTime(native_download_task);
	}
	
	public long GetNativeDownloadTask(){
		return native_download_task;
	}
	
	/**
	 * Called by DownloadCreator.DestroryTask once the native task is destroyed, so this object no
	 * longer holds that id.
	 */
	public void ReSetNativeDownloadTask(){
		native_download_task = 0;
	}

	private native boolean native_Start(long download_task);
	private native boolean native_Stop(long download_task);
	private native boolean native_Pause(long download_task);
	private native boolean native_Resume(long download_task);
	private native boolean native_RegisterTaskCallback(long download_task, IDownloadTaskCallback callback, DownloadTask owner);
	private native long native_GetMeanSpeed(long download_task);
	private native long native_GetSpeed(long download_task);
	private native long native_GetFileSize(long download_task);
	private native long native_GetDownloadSize(long download_task);
	private native long native_GetDownLoadTime(long download_task);
}
