/*
 * Concrete do-nothing implementation of IMovieOverlay for subclasses to extend, overriding only
 * what they need. Most setters and show methods only log their arguments when Log.DEBUG is set,
 * while some, such as showAdPlaying, the size setters and the lifecycle callbacks, do nothing at
 * all. No state is kept except the activity, and queries return 0, false or null, so an unmodified
 * instance shows nothing and consumes no keys.
 */
package com.velreren.tv.client.plugin.player;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;

import com.velreren.tv.client.plugin.Log;
import com.velreren.tv.client.plugin.event.SpecialEvent;

public class AbsMovieOverlay implements IMovieOverlay {

	@Override
	public void setMaxProgress(final int maxProgress, final int maxSeekableProgress) {
		if (Log.DEBUG) {
			Log.d(TAG, "setMaxProgress(" + maxProgress + ", " + maxSeekableProgress + ")");
		}
	}

	@Override
	public void setHeadAndTailProgress(int headProgress, int tailProgress) {
		if (Log.DEBUG) {
			Log.d(TAG, "setHeadAndTailProgress(" + headProgress + ", " + tailProgress + ")");
		}
	}

	@Override
	public void setProgress(final int progress) {
		if (Log.DEBUG) {
			Log.d(TAG, "setProgress(" + progress + ")");
		}
	}

	@Override
	public void setSecondaryProgress(final int progress) {
		if (Log.DEBUG) {
			Log.d(TAG, "setSecondaryProgress(" + progress + ")");
		}
	}

	@Override
	public void setSeekEnabled(final boolean enabled) {
		if (Log.DEBUG) {
			Log.d(TAG, "setSeekEnabled(" + enabled + ")");
		}
	}

	/**
	 * Always 0, whatever setProgress received; a subclass that tracks progress must override both.
	 */
	@Override
	public int getProgress() {
		return 0;
	}

	@Override
	public void notifyUserSeekBegin(final int position) {
		if (Log.DEBUG) {
			Log.d(TAG, "notifyUserSeekBegin(" + position + ")");
		}
	}

	@Override
	public void notifyUserSeekEnd(final int position) {
		if (Log.DEBUG) {
			Log.d(TAG, "notifyUserSeekEnd(" + position + ")");
		}
	}

	@Override
	public void setOnUserSeekListener(final OnUserSeekListener listener) {
		if (Log.DEBUG) {
			Log.d(TAG, "setOnUserSeekListener(" + listener + ")");
		}
	}

	@Override
	public boolean dispatchKeyEvent(final KeyEvent event) {
		if (Log.DEBUG) {
			Log.d(TAG, "dispatchKeyEvent(" + event + ")");
		}
		return false;
	}

	@Override
	public void showBuffering() {
		if (Log.DEBUG) {
			Log.d(TAG, "showBuffering()");
		}
	}

	@Override
	public void hideBuffering() {
		if (Log.DEBUG) {
			Log.d(TAG, "hideBuffering()");
		}
	}

	@Override
	public void setBufferPercent(final int percent) {
		if (Log.DEBUG) {
			Log.d(TAG, "setBufferPercent(" + percent + ")");
		}
	}

	@Override
	public void setNetSpeed(final long netSpeed) {
		if (Log.DEBUG) {
			Log.d(TAG, "setNetSpeed(" + netSpeed + ")");
		}
	}

	@Override
	public void showLoading(final String tip) {
		if (Log.DEBUG) {
			Log.d(TAG, "showLoading(" + tip + ")");
		}
	}

	@Override
	public void showPlaying(final boolean controllerShown) {
		if (Log.DEBUG) {
			Log.d(TAG, "showPlaying(" + controllerShown + ")");
		}
	}

	@Override
	public void showPaused() {
		if (Log.DEBUG) {
			Log.d(TAG, "showPaused()");
		}
	}

	/**
	 * Unlike the methods around it, this does not even log.
	 */
	@Override
	public void showAdPlaying(int count) {

	}

	@Override
	public void showStopped() {
		if (Log.DEBUG) {
			Log.d(TAG, "showStopped()");
		}
	}

	@Override
	public void showCompleted() {
		if (Log.DEBUG) {
			Log.d(TAG, "showCompleted()");
		}
	}

	@Override
	public void showTip(final CharSequence tip) {
		if (Log.DEBUG) {
			Log.d(TAG, "showTip(" + tip + ")");
		}
	}

	@Override
	public void hideTip() {
		if (Log.DEBUG) {
			Log.d(TAG, "hideTip()");
		}
	}

	@Override
	public void setOnUserPlayPauseListener(final OnUserPlayPauseListener listener) {
		if (Log.DEBUG) {
			Log.d(TAG, "setOnUserPlayPauseListener(" + listener + ")");
		}
	}

	@Override
	public void setMovie(final IMovie movie) {
		if (Log.DEBUG) {
			Log.d(TAG, "setMovie(" + movie + ")");
		}
	}

	/**
	 * Returns null, so callers must handle an overlay with no content view; the surface holder and
	 * screen frame below are null too.
	 */
	@Override
	public View getContentView() {
		return null;
	}

	@Override
	public SurfaceHolder getSurfaceHolder() {
		return null;
	}

	@Override
	public Rect getViewScreenFrame() {
		return null;
	}

	/**
	 * Both size methods ignore their input.
	 */
	@Override
	public void setFixedSize(final int holderWidth, final int holderHeight) {

	}

	@Override
	public void setSizeFromLayout() {

	}

	@Override
	public void showError(ISdkError errorType, String errorMsg) {
		if (Log.DEBUG) {
			Log.d(TAG, "showError(" + errorType + ", " + errorMsg + ")");
		}
	}

	@Override
	public void setOnUserBitStreamChangeListener(final OnUserBitStreamChangeListener listener) {
		if (Log.DEBUG) {
			Log.d(TAG, "setOnUserDefinitionChangeListener(" + listener + ")");
		}
	}

	@Override
	public void setOnUserVideoChangeListener(final OnUserVideoChangeListener listener) {
		
	}

	@Override
	public void setOnUserReplayListener(final OnUserReplayListener replayListener) {
		if (Log.DEBUG) {
			Log.d(TAG, "setOnUserReplayListener(" + replayListener + ")");
		}
	}

	@Override
	public void setOnUserSkipHeadTailChangeListener(final OnUserSkipHeadTailChangeListener listener) {
		if (Log.DEBUG) {
			Log.d(TAG, "setOnUserSkipHeadTailChangeListener(" + listener + ")");
		}
	}

	@Override
	public void setOnFullScreenHintChangedListener(OnFullScreenHintChangedListener listener) {
		if (Log.DEBUG) {
			Log.d(TAG, "setOnFullScreenHintChangedListener(" + listener + ")");
		}
	}

	@Override
	public void setAssociatives(final AssociativeData data) {
		if (Log.DEBUG) {
			Log.d(TAG, "setAssociatives(" + data + ")");
		}
	}

	@Override
	public void setSubtitle(final String text) {
		if (Log.DEBUG) {
			Log.d(TAG, "setSubtitle(" + text + ")");
		}
	}

	@Override
	public void onSpecialEvent(final SpecialEvent event) {

	}

	private Activity mActivity;

	/**
	 * Stored in a private field with no getter, so a subclass that needs the activity must
	 * override this and keep its own reference.
	 */
	@Override
	public void setActivity(final Activity activity) {
		mActivity = activity;
	}

	@Override
	public void setThreeDimensional(final boolean is3d) {
		if (Log.DEBUG) {
			Log.d(TAG, "setThreeDimensional(" + is3d + ")");
		}
	}

	/**
	 * The lifecycle callbacks are empty, so they can be overridden without calling super.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

	}

	@Override
	public void onStart() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void onNewIntent(Intent intent) {

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

	}

	/**
	 * Tag for every debug message from this class.
	 */
	private static final String TAG = "AbsMovieOverlay";

}
