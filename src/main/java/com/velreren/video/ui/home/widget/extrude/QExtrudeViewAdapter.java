/*
 * Rotates through a capped list of AppStoreItem models and loads each item's image with rounded
 * corners through the image provider. setDataSource copies up to maxCount items and notifies the
 * listener. showImageAt and refreshCurImage load a chosen position and cancel the pending timed
 * switch, while showNext steps forward with wrap-around. startTimer and stopTimer toggle the
 * paused flag and post or remove a delayed message on a main-looper handler. Image results come
 * back through imageCallback, and the models list serves as the lock while positions wrap or the
 * list is replaced.
 */
package com.velreren.video.ui.home.widget.extrude;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velreren.imageprovider.ImageProviderApi;
import com.velreren.imageprovider.base.IImageCallback;
import com.velreren.imageprovider.base.IImageProvider;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.imageprovider.util.CornerSpecUtils;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class QExtrudeViewAdapter {

	private static final String TAG = "EPG/home/QExtrudeViewAdapter";

	protected IImageProvider imageProvider;
	protected List<AppStoreItem> models;
	/**
	 * Index of the shown item in models; switchImage wraps it and setDataSource resets it, keeping
	 * it inside 0..size-1.
	 */
	protected int position;
	protected int lastPosition;
	protected int pageIndex;
	protected boolean paused;
	private Context context;
	protected AppStoreItem currentModel;
	protected ExtrudeAdapterListener listener;
	/**
	 * Delay before each timed switch: 5 s.
	 */
	private long intervalMillis = 5000L;
	private final int timerMessageWhat = 0x01070001;

	@SuppressLint("HandlerLeak")
	private Handler handler;
	PendingCallback pendingCallback;
	/**
	 * loadImage sends no request for a url equal to this value.
	 */
	String lastImageUrl;

	IImageCallback imageCallback;

	public QExtrudeViewAdapter(Context context) {
		models = new ArrayList<AppStoreItem>();
		position = lastPosition = pageIndex = 0;
		imageProvider = ImageProviderApi.getImageProvider();
		// Starts paused; nothing is scheduled until startTimer runs.
		paused = true;
		// Bound to the main looper, so timer messages are handled on the UI thread whichever
		// thread calls startTimer.
		handler = new SwitchHandler(this, Looper.getMainLooper());
		imageCallback = new ImageLoadCallback(this);
		this.pendingCallback = null;
		this.context = context;
	}

	public int getPosition() {
		return position;
	}
	
	public AppStoreItem getCurrentModel() {
		return currentModel;
	}

	public void setListener(ExtrudeAdapterListener listener) {
		this.listener = listener;
	}

	/** The focused view's item is handed to a phone that pulls the video. */
	public void onItemFocused() {
		if (currentModel != null) {
			currentModel.pullVideo();
		}
	}

	final void showNext() {
		switchImage(true);
	}

	private void switchImage(boolean goNext) {
		if (ListUtils.isEmpty(models)) {
			return;
		}
		// lastPosition keeps the previous index before it moves.
		lastPosition = position;
		if (goNext) {
			position++;
		} else {
			position--;
		}

		AppStoreItem model;
		synchronized (models) {
			// Wraps at both ends under the lock: with 7 models, 6 steps to 7 and wraps to 0, and 0
			// stepping back to -1 wraps to 6.
			if (position >= models.size()) {
				position = 0;
			} else if (position < 0) {
				position = models.size() - 1;
			}

			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, "switchImage() -> mPosition=" + position);
			}

			model = models.get(position);
		}

		// Unlike showImageAt, this neither sets currentModel nor cancels the timer message; the
		// chosen model travels in the callback with the flag true.
		loadImage(model.getImageUrl(), new ImageRequestCallback(this, model, true));
	}

	public void setDataSource(List<? extends AppStoreItem> items) {
		// An empty or null list keeps the current models and skips both the listener and the
		// timer.
		if (ListUtils.isEmpty(items)) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, "setDataSource() -> model isEmpty ");
			}
		} else {
			synchronized (models) {
				copyModels(items);
				// A shorter list can leave position past its end, so position falls back to 0.
				if (position >= models.size()) {
					position = 0;
				}
			}
			// The listener must be set before a non-empty list arrives; the timer restarts only
			// when not paused, so new data alone never starts rotation.
			listener.onDataChanged();
			if (!paused) {
				startTimer();
			}
		}
	}

	private void copyModels(List<? extends AppStoreItem> items) {
		models.clear();
		// Copies at most maxCount items from the front: 10 items with maxCount 7 keep indexes 0 to
		// 6.
		int size = Math.min(maxCount, items.size());
		for (int i = 0; i < size; i++) {
			models.add(items.get(i));
		}
	}

	public void refreshCurImage() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "refreshCurImage() -> size= " + ListUtils.getCount(models));
		}
		showImageAt(position);
	}

	public void showImageAt(int pos) {
		if (ListUtils.isEmpty(models)) {
			return;
		}

		// pos must lie in 0..size-1; it is not wrapped here.
		position = pos;
		currentModel = models.get(position);

		// cancel the pending timed switch
		handler.removeMessages(timerMessageWhat);

		ImageRequestCallback callback = new ImageRequestCallback(this, currentModel, false);
		loadImage(currentModel.getImageUrl(), callback);	
	}

	private void loadImage(String url, ImageRequestCallback callback) {
		// An empty url or a repeat of lastImageUrl sends no request; while running, the timer is
		// re-armed so rotation continues past the skipped item.
		if (StringUtils2.isEmpty((CharSequence) url) || url.equals(lastImageUrl)) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, "downLoadImage() -> imageUrl=" + url);
			}
			if (!this.paused) {
				startTimer();
			}
			return;
		}
		ImageRequest req = new ImageRequest(url, callback);
		List<CornerSpecUtils.CornerSpec> cornerSpecs = new ArrayList<CornerSpecUtils.CornerSpec>();
		// All four corners are rounded with radius 9.
		cornerSpecs.add(new CornerSpecUtils.CornerSpec(CornerSpecUtils.Corner.TOP_LEFT, 9));
		cornerSpecs.add(new CornerSpecUtils.CornerSpec(CornerSpecUtils.Corner.TOP_RIGHT, 9));
		cornerSpecs.add(new CornerSpecUtils.CornerSpec(CornerSpecUtils.Corner.BOTTOM_LEFT, 9));
		cornerSpecs.add(new CornerSpecUtils.CornerSpec(CornerSpecUtils.Corner.BOTTOM_RIGHT, 9));
		req.setRoundCornerSpecs(cornerSpecs);
		imageProvider.loadImagePriority(req, imageCallback);	
	}

	public void startTimer() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "startTimer()");
		}

		// Cleared even when the list is empty, so a later setDataSource starts the timer itself.
		this.paused = false;
		if (ListUtils.isEmpty(this.models)) {
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "startTimer() -> mLabelList is null");
			}
		} else {
			// Removing first keeps a single pending message, so repeated calls restart the
			// countdown instead of stacking switches.
			handler.removeMessages(timerMessageWhat);
			handler.sendEmptyMessageDelayed(timerMessageWhat, this.intervalMillis);
		}
	}

	public void stopTimer() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "stopTimer()");
		}
		this.paused = true;
		handler.removeMessages(timerMessageWhat);
	}

	/**
	 * The cap is applied on the next setDataSource; changing it does not trim the current list.
	 */
	private int maxCount = 7;

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}
}
