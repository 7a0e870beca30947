/*
 * Wraps a QExtrudeView in a focusable tile with an optional corner badge, zooms it on focus, and
 * shows bitmaps delivered by a QExtrudeViewAdapter. setupLayout must run before any other method,
 * since it creates the inner view and the badge. The adapter's listener is set in setAdapter and
 * on attach, and cleared on detach. Downloads reported for a position other than the adapter's
 * current one are ignored, and accepted ones are applied on the main thread. The first bitmap
 * appears without animation; later ones fade in unless the tab is scrolling or doAnimation is
 * false.
 */
package com.velreren.video.ui.home.widget.extrude;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velreren.video.R;
import com.velreren.video.ui.home.adapter.v31.QTabPage;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ViewAnimUtils;

public class QRecommedExtrudeView extends RelativeLayout implements android.view.View.OnFocusChangeListener {

	protected QExtrudeView extrudeView;
	private QExtrudeViewAdapter adapter;
	/**
	 * Stays true until the first non-null bitmap is shown.
	 */
	protected boolean firstUpdate = true;
	private ImageView cornerImage;
	private int margin = 0;
	
	
	/**
	 * Bound to the main looper, so updateImage runs on the UI thread whichever thread reports the
	 * download.
	 */
	Handler handler = new Handler(Looper.getMainLooper());
	
	private boolean tabScroll = false;
	/**
	 * Zoom factor on focus; the default 1.05 makes the tile 5% larger.
	 */
	private float scale = 1.05f;

	protected Context context;

	public QRecommedExtrudeView(Context context) {
		super(context);
		this.context = context;
	}

	public void setupLayout(int extrudeHeight, int margin) {
		this.margin = margin;
		setOnFocusChangeListener(this);
		setFocusable(true);

		extrudeView = new QExtrudeView(context);
		extrudeView.setDimensions(extrudeHeight, this.margin);

		RelativeLayout.LayoutParams extrudeViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addView(extrudeView, extrudeViewLayoutParams);

		cornerImage = new ImageView(context);
		cornerImage.setFocusable(false);
		cornerImage.setScaleType(ImageView.ScaleType.FIT_XY);
		// The badge side.
		int  width = (int) context.getResources().getDimension(R.dimen.dimen_40dp);
		LayoutParams cornerLayoutParams = new LayoutParams(width, width);
		cornerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		cornerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		// For extrudeHeight 200, a badge width of 40 and a margin of 10, this gives 200 - 40 - 10
		// = 150, so the badge's top edge sits 190, that is extrudeHeight minus margin, above this
		// view's bottom.
		cornerLayoutParams.bottomMargin = extrudeHeight - width - this.margin;
		cornerLayoutParams.rightMargin = this.margin;
		cornerImage.setVisibility(View.GONE);
		addView(cornerImage, cornerLayoutParams);
	}

	@Override
	public void setBackgroundResource(int resid) {
		extrudeView.setBackgroundResource(resid);
	}

	public void setImageBitmap(Bitmap bitmap) {
		extrudeView.setImageBitmap(bitmap);
	}

	@Override
	public void onFocusChange(View view, boolean focus) {
		// Forwarded because the inner view is not focusable and never receives focus itself.
		extrudeView.onFocusChange(view, focus);
		
		if (focus && adapter != null) {
			adapter.onItemFocused();
		}

		// Scales the focused view up to scale over 200 ms and back down when focus leaves.
		ViewAnimUtils.zoomView(view, focus, scale, 200);
		view.invalidate();
	}

	public void setCornerDrawable(int corner) {
		// A positive resource id shows the badge; zero or a negative value hides it.
		if (corner > 0) {
			cornerImage.setImageResource(corner);
			cornerImage.setVisibility(View.VISIBLE);
		} else {
			cornerImage.setVisibility(View.GONE);
		}
	}

	public ImageView getContentImageView() {
		return extrudeView.getContentImageView();
	}

	public void setAdapter(QExtrudeViewAdapter adapter) {
		this.adapter = adapter;
		this.adapter.setListener(listener);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (adapter != null) {
			adapter.setListener(listener);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (adapter != null) {
			// Cleared on detach so a detached tile gets no image updates; onAttachedToWindow sets
			// it again.
			adapter.setListener(null);
		}
	}

	AdapterListener listener = new AdapterListener() {

		@Override
		public void onImageDownload(int position, final Bitmap bitmap, final boolean doAnimation) {
			if (LogUtils.mIsDebug) {
				LogUtils.d("QRecommedExtrudeView", "QRecommedExtrudeView---onImageDownload()--, mPosition == " +
						adapter.getPosition() + ", position = " + position);
			}
			
			// Only the adapter's current position is accepted, so a late download for an earlier
			// position cannot overwrite the image.
			if (position == adapter.getPosition()) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						updateImage(bitmap, doAnimation);
					}
				});
			}
		}
	};

	private void updateImage(Bitmap bitmap, boolean doAnimation) {
		if (LogUtils.mIsDebug) {
			LogUtils.d("QRecommedExtrudeView", "QRecommedExtrudeView---->>updateImage()----mPosition=" + adapter.getPosition());
		}
		
		if (bitmap != null) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			setImageBitmap(bitmap);
			setLayerType(View.LAYER_TYPE_HARDWARE, null);
			// Marks the content image under QTabPage.TAG_BITMAP once a bitmap is set.
			extrudeView.getContentImageView().setTag(QTabPage.TAG_BITMAP, new Object());
			
			// Fade the image in only after the first load and while the tab is not scrolling.
			if (!firstUpdate && !tabScroll && doAnimation) {
				// The content view uses a hardware layer only for the fade; the done callback sets
				// it back to none.
				extrudeView.getContentImageView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
				ViewAnimUtils.alphaAnimation(extrudeView.getContentImageView(), 0f,
						1f, 200L, new ViewAnimUtils.AnimationDoneListener() {
							@Override
							public void onAnimationDone() {
								extrudeView.getContentImageView().setLayerType(View.LAYER_TYPE_NONE, null);
							}
						}, true);
			}
			
			// A null bitmap skips this, so the next non-null one still counts as the first and is
			// not faded.
			firstUpdate = false;
		}
	}
	
	public void setIsTabScroll(boolean isScroll) {
		if (isScroll) {
			// Starting a scroll cancels any fade already running on the content image.
			extrudeView.getContentImageView().clearAnimation();
		}
		this.tabScroll = isScroll;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

}
