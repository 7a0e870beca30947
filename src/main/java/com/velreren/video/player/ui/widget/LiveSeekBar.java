/*
 * Adapts the platform SeekBar to IProgressBar so player code can drive it through a
 * ProgressListener. Registering a ProgressListener installs one internal platform listener that
 * forwards each callback with this bar as the source. The remaining methods map the interface's
 * calls onto SeekBar's own setters and getters.
 */
package com.velreren.video.player.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.velreren.video.player.project.ui.IProgressBar;
import com.velreren.video.player.project.ui.ProgressListener;

public class LiveSeekBar extends SeekBar implements IProgressBar{
	
	ProgressListener progressListener;

	public LiveSeekBar(Context context) {
		super(context);
	}

	public LiveSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LiveSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void setThumb(int resid){
		Drawable thumb = getResources().getDrawable(resid);  
		setThumb(thumb);
	}
	
	@Override 
	public int getProgressTop() {
		return 0;
	}

	@Override
	public int getProgressHeight() {
		return 0;
	}

	public int getSecondProgress() {
		return super.getSecondaryProgress();
	}
	
	@Override
	public void setOnSeekBarChangeListener(ProgressListener listener) {
		progressListener = listener;
		// This resolves to SeekBar's own overload because seekChangeListener has the platform
		// listener type, so it does not recurse; the forwarding callbacks call progressListener
		// directly, so it must be non-null before the bar can move.
		this.setOnSeekBarChangeListener(seekChangeListener);
	}

	public void setSeekEnabled(boolean enabled) {
		// A disabled SeekBar ignores touch input, so this also stops user seeking.
		this.setEnabled(enabled);
	}

	// Forwards the platform seek bar callbacks to the registered progress listener.
	private android.widget.SeekBar.OnSeekBarChangeListener seekChangeListener = new android.widget.SeekBar.OnSeekBarChangeListener() {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			// Passes LiveSeekBar.this rather than the seekBar argument, so listeners receive the
			// IProgressBar type.
			progressListener.onProgressChanged(LiveSeekBar.this, progress, fromUser);
		}
		
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			progressListener.onStartTrackingTouch(LiveSeekBar.this);
		}
		
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			progressListener.onStopTrackingTouch(LiveSeekBar.this);
		}
	};
}
