/*
 * Gives media controller overlays a FrameLayout base that stores one play/pause listener and one
 * seek listener, and lets subclasses report user actions through protected notify methods. Each
 * notify method logs to both LogUtils and LogRecord when LogUtils.mIsDebug is set, then calls the
 * matching listener method only if a listener is set, so events raised before registration are
 * dropped. Setting a listener again replaces the earlier one. switchScreen from ScreenSwitcher is
 * not implemented here, so concrete subclasses must supply it.
 */
package com.velreren.video.player.ui.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.velreren.report.LogRecord;
import com.velreren.sdk.player.OnUserPlayPauseListener;
import com.velreren.sdk.player.OnUserSeekListener;
import com.velreren.video.player.ui.ScreenSwitcher;
import com.velreren.video.utils.LogUtils;

public abstract class AbsMediaController extends FrameLayout  implements ScreenSwitcher, IMediaController
{

	public AbsMediaController(Context context)
	{
		super(context);
	}

	public AbsMediaController(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public AbsMediaController(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	/**
	 * Holds the single play/pause listener; while it is null, notifyPlay, notifyPause and
	 * notifyPlayPause only log.
	 */
	private OnUserPlayPauseListener playPauseListener;
	/**
	 * Receives seek begin, progress and end callbacks; null until setOnUserSeekListener runs.
	 */
	private OnUserSeekListener seekListener;
	
	/**
	 * Replaces any earlier listener; passing null turns off play/pause notification.
	 */
	public void setOnUserPlayPauseListener(OnUserPlayPauseListener l)
	{
		// Each debug log call tests LogUtils.mIsDebug on its own; when it is false no message
		// string is built or logged.
		if (LogUtils.mIsDebug)
			LogUtils.d("Player/Proj/AbsMediaController", "setOnUserPlayPauseListener(" + l + ")");
		if (LogUtils.mIsDebug)
			LogRecord.d("Player/Proj/AbsMediaController", "setOnUserPlayPauseListener(" + l + ")");
		this.playPauseListener = l;
	}
	
	protected void notifyPlay(View view)
	{
		if (LogUtils.mIsDebug)
			LogUtils.d("Player/Proj/AbsMediaController", "notifyPlay(" + view + ")");
		if (LogUtils.mIsDebug)
			LogRecord.d("Player/Proj/AbsMediaController", "notifyPlay(" + view + ")");
		if (playPauseListener != null)
			playPauseListener.onPlay(view);
	}
	
	protected void notifyPause(View view)
	{
		if (LogUtils.mIsDebug)
			LogUtils.d("Player/Proj/AbsMediaController", "notifyPause(" + view + ")");
		if (LogUtils.mIsDebug)
			LogRecord.d("Player/Proj/AbsMediaController", "notifyPause(" + view + ")");
		if (playPauseListener != null)
			playPauseListener.onPause(view);
	}
	
	protected void notifyPlayPause(View view)
	{
		if (LogUtils.mIsDebug)
			LogUtils.d("Player/Proj/AbsMediaController", "notifyPlayPause(" + view + ")");
		if (LogUtils.mIsDebug)
			LogRecord.d("Player/Proj/AbsMediaController", "notifyPlayPause(" + view + ")");
		if (playPauseListener != null)
			playPauseListener.onPlayPause(view);
	}
	
	/**
	 * Always returns false without calling FrameLayout's version, so neither this view nor its
	 * children take keys through this path unless a subclass overrides it.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		return false;    
	}
	
	/**
	 * Empty by default, so calling it does nothing unless a subclass overrides it.
	 */
	public void hideTipShowPanel() {};
	
	@Override
	public void setOnUserSeekListener(OnUserSeekListener l)
	{
		if (LogUtils.mIsDebug)
			LogUtils.d("Player/Proj/AbsMediaController", "setOnUserSeekListener(" + l + ")");
		if (LogUtils.mIsDebug)
			LogRecord.d("Player/Proj/AbsMediaController", "setOnUserSeekListener(" + l + ")");
		this.seekListener = l;
	}
	
	/**
	 * Logs only the progress, not the view, then forwards both to onSeekEnd when a seek listener
	 * is set.
	 */
	protected void notifySeekEnd(View view, int progress)
	{
		if (LogUtils.mIsDebug)
			LogUtils.d("Player/Proj/AbsMediaController", "notifySeekEnd(" + progress + ")");
		if (LogUtils.mIsDebug)
			LogRecord.d("Player/Proj/AbsMediaController", "notifySeekEnd(" + progress + ")");
		if (seekListener != null)
			seekListener.onSeekEnd(view, progress);
	}
	
	/**
	 * Same null-guarded pattern as notifySeekEnd, calling onSeekBegin; progress is passed through
	 * unchanged, with no range check here.
	 */
	protected void notifySeekBegin(View view, int progress)
	{
		if (LogUtils.mIsDebug)
			LogUtils.d("Player/Proj/AbsMediaController", "notifySeekBegin(" + progress + ")");
		if (LogUtils.mIsDebug)
			LogRecord.d("Player/Proj/AbsMediaController", "notifySeekBegin(" + progress + ")");
		if (seekListener != null)
			seekListener.onSeekBegin(view, progress);
	}
	
	/**
	 * Maps to onProgressChanged on the seek listener and, like the other seek notifications, is
	 * skipped while seekListener is null.
	 */
	protected void notifySeekProgress(View view, int progress)
	{
		if (LogUtils.mIsDebug)
			LogUtils.d("Player/Proj/AbsMediaController", "notifySeekProgress(" + progress + ")");
		if (LogUtils.mIsDebug)
			LogRecord.d("Player/Proj/AbsMediaController", "notifySeekProgress(" + progress + ")");
		if (seekListener != null)
			seekListener.onProgressChanged(view, progress);
	}
}
