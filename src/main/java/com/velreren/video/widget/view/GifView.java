package com.velreren.video.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * GifView is a widget can play gif.
* 
*/
public class GifView extends ImageView {

	/** Movie instance of the current gif */
	private Movie movie;
	
	/** Time has elapsed since the beginning of the Movie. */
	private int movieTime = 0;
	
	/** Boolean variable used for paused */
	private volatile boolean paused = false;
	
	/** Boolean variable used for visible */
	private boolean visible = true;
	
	private long startTime;

	/**
	 * Instantiates a new GifView
	 * 
	 * @param context
	 *            Current view context
	 */
	public GifView(Context context) {
		super(context);
		// Movie frames are drawn on a software layer. Each load path keeps this rule: a decoded
		// Movie switches to software, and a plain bitmap switches to hardware.
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	/**
	 * Instantiates a new GifView
	 * 
	 * @param context
	 *            Current view context
	 * @param attrs
	 *            Current view attrs
	 */
	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	/**
	 * Instantiates a new GifView
	 * 
	 * @param context
	 *            Current view context
	 * @param attrs
	 *            Current view attrs
	 * @param defStyle
	 *            Current view defStyle
	 */
	public GifView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}
	
	/**
	 * Sets the resource id.
	 * 
	 * @param resId
	 *            The resource id of the gif picture
	 */
	@Override
	public void setImageResource(int resId) {
		Log.d("GifView setImageResource resId  ", "resId = " + resId);
		// A null Movie means the resource could not be decoded as an animation. It is then shown
		// as an ordinary ImageView picture.
		InputStream is = this.getResources().openRawResource(resId);
		try {
			movie = Movie.decodeStream(is);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				// nothing left to read, closing failure is harmless
			}
		}
		if (movie == null) {
			setLayerType(View.LAYER_TYPE_HARDWARE, null);
			super.setImageResource(resId);
		} else {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			// Passing null clears the old picture but keeps the new movie, because the override
			// drops movie only for a non-null bitmap.
			setImageBitmap(null);
			scaleX = scaleY = 0;
			requestLayout();
		}
	}
	
	/**
	 * Sets the image res path.
	 * 
	 * @param path
	 *            The image res path of the gif picture
	 */
	public void setImageResource(String path) throws FileNotFoundException {
		Log.d("GifView setImageResource path  ", "path = " + path);
		if (path == null) {
			throw new FileNotFoundException("path must not be null !");
		}
		setImageResource(new File(path));
	}

	/**
	 * Sets the image res file.
	 * 
	 * @param file
	 *            The file of the gif picture
	 */
	public void setImageResource(File file) throws FileNotFoundException {
		if (file == null) {
			throw new FileNotFoundException("not found the file !");
		}
		Log.d("GifView setImageResource file  ", "file = " + file.getAbsolutePath());
		BufferedInputStream bis = null;
		// The stream is buffered and marked over its first 16 * 1024 = 16384 bytes, so a reset
		// within that range is possible during decoding.
		bis = new BufferedInputStream(new FileInputStream(file), 16 * 1024);
		bis.mark(16 * 1024);
		try {
			movie = Movie.decodeStream(bis);
		} finally {
			try {
				bis.close();
			} catch (IOException e) {
				// nothing left to read, closing failure is harmless
			}
		}
		if (movie == null) {
			setLayerType(View.LAYER_TYPE_HARDWARE, null);
			// Fallback for non-animated files. The non-null bitmap also clears movie.
			setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
		} else {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			setImageBitmap(null);
			scaleX = scaleY = 0;
			requestLayout();
		}
	}
	
	/**
	 * @deprecated Do not call, only for the normal picture
	 */
	@Deprecated
	@Override 
	public void setImageBitmap(Bitmap bm) {
		// Only a real bitmap drops the movie. Null is used internally to clear the displayed image
		// while keeping the movie.
		if (bm != null)
			movie = null;
		super.setImageBitmap(bm);
	}

	/**
	 * @deprecated Do not call, only for the normal picture
	 */
	@Deprecated
	@Override 
	public void setImageDrawable(Drawable drawable)
	{
		super.setImageDrawable(drawable);
	};
	
	/**
	 * @deprecated Do not call, only for the normal picture
	 */
	@Deprecated
	@Override 
	public void setImageURI(Uri uri)
	{
		super.setImageURI(uri);
	};

	/**
	 * Gets the movie object of the gif picture.
	 * 
	 * @return The movie object of the gif picture.
	 */
	public Movie getMovie() {
		return movie;
	}

	/**
	 * Sets the time position of the gif.
	 * 
	 * @param value
	 *            The Movie time position
	 */
	public void setMovieTime(int value) {
		movieTime  = value;
		invalidate();
	}

	/**
	 * Sets whether paused.
	 * 
	 * @param value
	 *            Whether paused the Movie
	 */
	public void setPaused(boolean value) {
		paused = value;
		if (!value) {
			// Shifts the start back by the paused position, so playback resumes from the same
			// frame. For example, paused at 300 ms and resumed at uptime 10000 gives startTime
			// 9700.
			startTime = SystemClock.uptimeMillis() - movieTime  ; 
		}
		invalidate();
	}

	/**
	 * Judge whether paused the Movie
	 * 
	 * @return Return whether paused the Movie
	 */
	public boolean isPaused() {
		return paused;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (movie != null) {
			
			//compute scale and offset once per movie
			if(scaleX == 0 || scaleY == 0)
			{
				if (getScaleType() == ScaleType.FIT_XY) {
					float vWidth = movie.width();
					float vHeight = movie.height();
					offsetX = getPaddingLeft();
					offsetY = getPaddingTop();
					// For example, a view 200 wide with 10 padding per side and a movie 90 wide
					// gives (200 - 10 - 10) / 90 = 2.
					scaleX = (getWidth() - offsetX - getPaddingRight()) / vWidth;
					scaleY = (getHeight() - offsetY - getPaddingBottom()) / vHeight;
				} else {
					scaleX = scaleY = 1;
				}
			}
			
			if (!paused) {
				long now = SystemClock.uptimeMillis();
				// A startTime of 0 marks the first animated draw, so the movie starts at time 0.
				if (startTime == 0) { 
					startTime = now; 
				}
				int dur = movie.duration();
				// A zero duration would make the modulo below divide by zero, so 1000 ms is used
				// instead.
				if (dur == 0) {
					dur = 1000;
				}
				// Wraps elapsed time into [0, dur) so the animation loops. For example, 2500 ms
				// elapsed with dur 1000 gives 500.
				movieTime = (int) ((now - startTime) % dur);
				drawMovie(canvas);
				// Requests the next frame. The paused branch draws once and schedules nothing.
				scheduleRedraw();
			} else {
				drawMovie(canvas);
			}
		}
	}
	
	/**
	 * Schedule a redraw while visible, on the next animation frame in SDK 16
	 * and above.
	 */
	@SuppressLint("NewApi")
	private void scheduleRedraw() {
		// The redraw loop stops while hidden. Each visibility callback calls this again, so the
		// loop restarts when the view is shown.
		if (this.visible) {
			if (Build.VERSION.SDK_INT >= 16) {
				this.postInvalidateOnAnimation();
			} else {
				invalidate();
			}
		}
	}
	
	private float scaleX, scaleY;
	private float offsetX, offsetY;
	
	/**
	 * Draw the gif animation
	 */
	private void drawMovie(Canvas canvas) {
		movie.setTime(movieTime);
		// Save and restore keep the translate and scale from leaking into later drawing.
		canvas.save(Canvas.MATRIX_SAVE_FLAG);
		canvas.translate(offsetX, offsetY);
		canvas.scale(scaleX, scaleY);
		movie.draw(canvas, 0, 0);
		canvas.restore();
	}
	
	/**
	 * Called when the screen turns on or off. If the screen lights up, the
	 * view should also be redrawn.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onScreenStateChanged(int screenState)
	{
		super.onScreenStateChanged(screenState);
		// Each visibility callback overwrites visible on its own, so the latest event decides.
		visible = screenState == SCREEN_STATE_ON;
		scheduleRedraw();
	}
	
	/**
	 * Called when the visibility of the view or an ancestor of the view has
	 * changed.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		visible = visibility == VISIBLE;
		scheduleRedraw();
	}

	/**
	 * Called when the visibility of the window containing this view has
	 * changed.
	 */
	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		visible = visibility == VISIBLE;
		scheduleRedraw();
	}

}
