package com.velreren.sdk.player;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.velreren.sdk.player.data.IHistoryFetcher;
import com.velreren.sdk.player.error.IErrorStrategy;
import com.velreren.sdk.player.ui.IPlayerOverlay;
import com.velreren.sdk.player.ui.IQiyiAdOverlay;

/**
 * 播放视频的工厂接口。
 * 
 * 
 */
public interface IQiyiVideoPlayerFactory {
	/**
	 * 创建奇艺观影器对象。
	 *
	 * @param context
	 *            应用的上下文。
	 * @param overlay
	 *            Overlay接口。
	 * @param message
	 *            消息提示接口。
	 * @param onErrorFinishedListener
	 *            错误处理的回调类
	 * @param adOverlay
     *            广告接口
	 * @see IQiyiVideoPlayer
	 * @see IPlayerOverlay
	 * @see IMessageReminder
	 * @return 奇艺观影器对象。
	 */
	IQiyiVideoPlayer createQiyiVideoPlayer(Context context, IPlayerOverlay overlay,
			IHistoryFetcher fetcher, IEventInput input,
			IMessageReminder message, IProjectEventReporter eventReporter,
			OnHistoryRecorderListener historyRecorderListener,
			OnShowHintListener onShowHintListener,
			IErrorStrategy noNetStrategy, IErrorStrategy licensedErrorStrategy,
			IErrorStrategy unlicensedErrorStrategy,
			INetDiagnoseProvider netDiagnoseProvider,
			IDownloadViewManager downloadViewManager,
			Bundle savedInstanceState, OnVideoStateListener videoStateChangeListener,
			ScreenMode defaultScreenMode, ViewGroup.LayoutParams screenPlayerLayoutParams,
			boolean isAudioMode, float adScale,
			OnErrorFinishedListener onErrorFinishedListener, IQiyiAdOverlay adOverlay);
}
