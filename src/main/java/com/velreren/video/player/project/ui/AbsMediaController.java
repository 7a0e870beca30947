/*
 * Abstract FrameLayout base for media controllers that keeps three optional listeners (play/pause,
 * seeking and the pause ad) and forwards events to them. Subclasses call the notify methods when
 * the user acts. Each notify method forwards to the matching listener if one is set and otherwise
 * drops the event. Setting a listener replaces the previous one, and passing null stops delivery.
 * With LogUtils.mIsDebug on, each call is also logged.
 */
package com.velreren.video.player.project.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.velreren.tv.client.plugin.player.OnUserPlayPauseListener;
import com.velreren.tv.client.plugin.player.OnUserSeekListener;
import com.velreren.video.player.lib.ui.PauseAdListener;
import com.velreren.video.player.ui.layout.LayoutCallback;
import com.velreren.video.utils.LogUtils;

/**
 * <ul>
 * <li>{@link OnUserPlayPauseListener}</li>
 * <li>{@link OnUserSeekListener}</li>
 * <li>{@link PauseAdListener}</li>
 * </ul>
 */
public abstract class AbsMediaController extends FrameLayout implements IMediaController, LayoutCallback
{
	private static final String TAG = "Player/Proj/AbsMediaController";

	/**
	 * Each listener is null until it is set, and every notify method checks for null before
	 * calling it.
	 */
	private OnUserPlayPauseListener playPauseListener;
	private OnUserSeekListener seekListener;
	private PauseAdListener pauseAdListener;
	
	public AbsMediaController(Context context)
	{
		super(context);
	}

	////////////////////////////////////////////////////////////////
	
	public void setOnUserPlayPauseListener(OnUserPlayPauseListener listener)
	{
		if(LogUtils.mIsDebug)
		{
			LogUtils.d(TAG, "setOnUserPlayPauseListener(" + listener + ")");
		}
		this.playPauseListener = listener;
	}

	/**
	 * Calls onPlay, while notifyPlayPause calls onPlayPause; both go to the one play/pause
	 * listener.
	 */
	public void notifyPlay(View view)
	{
		if(LogUtils.mIsDebug)
		{
			LogUtils.d(TAG, "notifyPlay(" + view + ")");
		}
		if(this.playPauseListener != null)
		{
			this.playPauseListener.onPlay(view);
		}
	}

	public void notifyPlayPause(View view)
	{
		if(LogUtils.mIsDebug)
		{
			LogUtils.d(TAG, "notifyPlayPause(" + view + ")");
		}
		if(this.playPauseListener != null)
		{
			this.playPauseListener.onPlayPause(view);
		}
	}


	////////////////////////////////////////////////////////////////

	@Override
	public void setOnUserSeekListener(OnUserSeekListener listener)
	{
		if(LogUtils.mIsDebug)
		{
			LogUtils.d(TAG, "setOnUserSeekListener("+listener+")");
		}
		this.seekListener = listener;
	}

	/**
	 * Seek events pass the view and the position through unchanged; the log line shows only the
	 * position.
	 */
	public void notifySeekEnd(View view, int position)
	{
		if(LogUtils.mIsDebug)
		{
			LogUtils.d(TAG, "notifySeekEnd("+position+")");
		}
		if(this.seekListener != null)
		{
			this.seekListener.onSeekEnd(view, position);
		}
	}

	public void notifySeekBegin(View view, int position)
	{
		if(LogUtils.mIsDebug)
		{
			LogUtils.d(TAG, "notifySeekBegin("+position+")");
		}
		if(this.seekListener != null)
		{
			this.seekListener.onSeekBegin(view, position);
		}
	}

	/**
	 * Forwards to the seek listener's onProgressChanged; there is no separate progress listener.
	 */
	public void notifySeekProgress(View view, int position)
	{
		if(LogUtils.mIsDebug)
		{
			LogUtils.d(TAG, "notifySeekProgress("+position+")");
		}
		if(this.seekListener != null)
		{
			this.seekListener.onProgressChanged(view, position);		
		}
	}


	////////////////////////////////////////////////////////////////
	
	public void setOnPauseAdStateChangeListener(PauseAdListener listener)
	{
		if(LogUtils.mIsDebug)
		{
			LogUtils.d(TAG, "setOnPauseAdStateChangeListener("+listener+")");
		}
		this.pauseAdListener = listener;
	}

	/**
	 * Ad events pass type and albumId straight through; this class only concatenates albumId into
	 * the log, so a null value reaches the listener as is.
	 */
	public void notifyPauseAdShow(int type, String albumId)
	{
		if(LogUtils.mIsDebug)
		{
			LogUtils.d(TAG, "notifyPauseAdShow("+type+","+albumId+")");
		}
		if(this.pauseAdListener != null)
		{
			this.pauseAdListener.onPauseAdShow(type, albumId);
		}
	}

	public void notifyPauseAdHide(int type, String albumId)
	{
		if(LogUtils.mIsDebug)
		{
			LogUtils.d(TAG, "notifyPauseAdHide("+type+","+albumId+")");			
		}
		if(this.pauseAdListener != null)
		{
			this.pauseAdListener.onPauseAdHide(type, albumId);		
		}
	}

	////////////////////////////////////////////////////////////////
}
