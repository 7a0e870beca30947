/*
 * Implements the SDK player factory by building a QiyiVideoPlayer from the caller's parts: an
 * overlay, a history fetcher, event input, reminder and reporter hooks, error strategies for the
 * current, full and window modes, network diagnosis, a download view manager, a config bundle and
 * the initial screen settings. The factory keeps no state of its own, so each call constructs a
 * new player.
 */
package com.velreren.video.player.lib2;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.velreren.sdk.player.IDownloadViewManager;
import com.velreren.sdk.player.IEventInput;
import com.velreren.sdk.player.IMessageReminder;
import com.velreren.sdk.player.INetDiagnoseProvider;
import com.velreren.sdk.player.IProjectEventReporter;
import com.velreren.sdk.player.IQiyiVideoPlayer;
import com.velreren.sdk.player.IQiyiVideoPlayerFactory;
import com.velreren.sdk.player.OnErrorFinishedListener;
import com.velreren.sdk.player.OnHistoryRecorderListener;
import com.velreren.sdk.player.OnShowHintListener;
import com.velreren.sdk.player.OnVideoStateListener;
import com.velreren.sdk.player.ScreenMode;
import com.velreren.sdk.player.data.IHistoryFetcher;
import com.velreren.sdk.player.error.IErrorStrategy;
import com.velreren.sdk.player.ui.IPlayerOverlay;
import com.velreren.sdk.player.ui.IQiyiAdOverlay;

/**
 * 创建VideoPlayer.
 */
public final class VideoPlayerFactory implements IQiyiVideoPlayerFactory {
	/**
	 * Passes every argument through unchanged and in the same order, with no checks or defaults,
	 * so a null argument reaches the constructor as given.
	 */
	@Override
	public final IQiyiVideoPlayer createQiyiVideoPlayer(Context context,
			IPlayerOverlay overlay, IHistoryFetcher historyFetcher,
			IEventInput eventInput, IMessageReminder messageReminder,
			IProjectEventReporter projectEventReporter,
			OnHistoryRecorderListener historyRecordListener,
			OnShowHintListener bufferLagAndNetListener,
			IErrorStrategy currentErrorStrategy,
			IErrorStrategy fullErrorStrategy,
			IErrorStrategy windowErrorStrategy,
			INetDiagnoseProvider netDiagnoseProvider,
			IDownloadViewManager downLoadViewManager, Bundle config,
			OnVideoStateListener videoStateListener, ScreenMode initialMode,
			ViewGroup.LayoutParams initialViewParams, boolean playNextAlbum, float zoomRatio,
			OnErrorFinishedListener errorActFinishListener, IQiyiAdOverlay videoEndOverlay) {
		// The argument order must match the constructor's parameter order. The three
		// IErrorStrategy arguments share a type, so swapping them would still compile but would
		// pass the wrong strategy.
		return new QiyiVideoPlayer(context, overlay, historyFetcher,
				eventInput, messageReminder, projectEventReporter,
				historyRecordListener, bufferLagAndNetListener,
				currentErrorStrategy, fullErrorStrategy, windowErrorStrategy,
				netDiagnoseProvider, downLoadViewManager, config,
				videoStateListener, initialMode, initialViewParams, playNextAlbum, zoomRatio,
				errorActFinishListener, videoEndOverlay);
	}
}
