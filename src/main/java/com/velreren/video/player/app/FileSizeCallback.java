/*
 * Receives the asynchronous offline size result started by DefinitionSelectedListener. On error it
 * shows a network toast for 2000 ms and resets the button to NOTSTARTED. On success it hands the
 * album's total length to the manager's current FileSizeRunnable and posts that runnable to the
 * manager's handler, so the view update runs on the handler's thread.
 */
package com.velreren.video.player.app;

import com.velreren.sdk.player.ui.IDownloadView;
import com.velreren.video.downloader.callback.FetchAlbumSizeCallback;
import com.velreren.video.downloader.model.FetchAlbumSizeResponse;
import com.velreren.video.downloader.task.TaskInfo;
import com.velreren.video.player.HintToast;
import com.velreren.video.utils.LogUtils;

class FileSizeCallback implements FetchAlbumSizeCallback {
	final DefinitionSelectedListener definitionListener;
	FileSizeCallback(DefinitionSelectedListener listener) {
		this.definitionListener = listener;
	}
	
	@Override
    public void OnGetSizeDone(FetchAlbumSizeResponse response) {
		TaskInfo.TaskError error = response.getError();
		// A null error and TaskError.NONE both count as success.
		if (error != null && error != TaskInfo.TaskError.NONE) {
			if (LogUtils.mIsDebug) {
				LogUtils.e("Player/App/DownloadViewManager", "OnGetSizeDone: error=" + error);
			}
			HintToast.show(definitionListener.manager.context, R.string.network_not_available, 2000);
			definitionListener.manager.downloadView.showStatus(IDownloadView.OfflineStatus.NOTSTARTED);
			return;
		}
		
		final long size = response.getAlbum().getTotalLen();
		if (LogUtils.mIsDebug) {
			LogUtils.d("Player/App/DownloadViewManager", "OnGetSizeDone: offline file size=" + size);
		}
		
		// Pass the size to the pending runnable and post it through the manager's handler
		definitionListener.manager.fileSizeRunnable.setArgs(Long.valueOf(size));
		// The runnable is read from the manager at this moment, so it is the one made for the
		// latest definition choice. If it was cancelled meanwhile, its run does nothing.
		definitionListener.manager.handler.post(definitionListener.manager.fileSizeRunnable);
	}
}
