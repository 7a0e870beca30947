/*
 * Carries the fetched offline size onto the handler and applies it through
 * manager.updateOfflineStatus. Nothing is applied if cancel was called first, by a newer
 * definition choice or by the view being hidden.
 */
package com.velreren.video.player.app;

import com.velreren.video.utils.CancellableRunnable;
import com.velreren.video.utils.LogUtils;

class FileSizeRunnable extends CancellableRunnable {
	final DefinitionSelectedListener definitionListener;
	FileSizeRunnable(DefinitionSelectedListener listener, Object... arg) {
		super(arg);
		this.definitionListener = listener;
	}
	
	@Override
    public void run() {
		if (LogUtils.mIsDebug) {
			LogUtils.d("Player/App/DownloadViewManager", "FileSizeRunnable.run: cancelled=" + cancelled);
		}
		// args[0] is the Long set by FileSizeCallback through setArgs; the constructor call in
		// DefinitionSelectedListener passes no args.
		if (cancelled) {
			return;
		}
		
		// After fetching offline file size, update the download view
		// 获取离线文件大小成功后，更新下载按钮
		definitionListener.manager.updateOfflineStatus((Long)args[0]);
	}
}
