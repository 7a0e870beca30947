package com.velreren.sdk.player;

import android.content.Context;

/**
 * Receives the player and a Context when error handling has finished.
 */
public interface OnErrorFinishedListener {
	/**
	 * 错误处理完毕，休眠线程(如果有的话)，恢复界面，尽快重新加载视频等操作。
	 */
	void onHandleErrorFinished(IQiyiVideoPlayer player, Context context);

}
