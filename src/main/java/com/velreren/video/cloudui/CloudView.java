/*
 * Draws a styled item as one View. setStyle turns a style string into a CloudViewInfoModel through
 * QCloudUtils, and onDraw asks each of the model's elements to paint itself on this View's canvas
 * in list order. onSizeChanged copies the View's measured size into the model, so elements are
 * placed against the size actually on screen. The lookups by order number or id search the text
 * and image lists set from outside, which are kept apart from the model's drawing list.
 */
package com.velreren.video.cloudui;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.video.cloudui.utils.QCloudUtils;

import java.util.List;
import java.util.Map;

/**
 * A View that draws the text and image elements its style (a JSON file in the assets) names, on its
 * own canvas, without child views.
 */
public class CloudView extends View {

	private CloudViewInfoModel infoModel;
	/**
	 * Bound to the main thread's looper whatever thread builds the View; it goes with this View to
	 * the style parser.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private List<CuteTextView> textList;
	private List<CuteImageView> imageList;
	private Map<String, String> drawableNamesById;
	private Map<Integer, String> drawableNamesByOrder;

	public CloudView(Context context) {
		super(context);
	}

	public CloudView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CloudView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The style attribute is read with no namespace and defaults to 0, so only a positive
		// resource id loads a style, which is read as a string from the app's resources.
		int resourceId = attrs.getAttributeResourceValue(null, QCloudUtils.STYLE, 0);
		if (resourceId > 0) {
			setStyle(QCloudUtils.getAppResource(context).getString(resourceId));
		}
	}

	public void setStyle(String style) {
		// A null or empty style drops the model, so onDraw draws nothing and the View stops taking
		// focus.
		if (TextUtils.isEmpty(style)) {
			infoModel = null;
			setFocusable(false);
		} else {
			infoModel = QCloudUtils.getCloudViewInfoModel(style, this, handler);
			setFocusable(infoModel.isFocusable());
			// The style's background applies only when none is set yet (for example from the
			// layout XML) and only for a positive resource id.
			if (getBackground() == null && infoModel.getItemBackgroundResId() > 0) {
				setBackgroundResource(infoModel.getItemBackgroundResId());
			}
			// Layout params are set only when the View has none, as when it is created in code; a
			// style width or height of 0 becomes MATCH_PARENT.
			if (getLayoutParams() == null) {
				setLayoutParams(new ViewGroup.LayoutParams(
						infoModel.getItemWidth() == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : infoModel.getItemWidth(),
						infoModel.getItemHeight() == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : infoModel.getItemHeight()));
			}
		}
		// Reached on both branches so that the old drawing is replaced or cleared.
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Overwrites the sizes read from the style with the measured ones, which elements use for
		// their placement.
		if (infoModel != null) {
			infoModel.setItemWidth(w);
			infoModel.setItemHeight(h);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (infoModel == null || infoModel.getCuteViews() == null) {
			return;
		}
		// Later elements paint over earlier ones.
		for (CuteView view : infoModel.getCuteViews()) {
			view.draw(canvas);
		}
	}

	/** The image element with the given order number, or null. */
	public CuteImageView getImageView(int order) {
		if (imageList != null) {
			// When two elements share an order number, the first in the list wins.
			for (CuteImageView view : imageList) {
				if (view.getOrder() == order) {
					return view;
				}
			}
		}
		return null;
	}

	/** The image element with the given id, or null. */
	public CuteImageView getImageView(String id) {
		if (imageList != null) {
			for (CuteImageView view : imageList) {
				// TextUtils.equals treats two nulls as equal, so a null id finds an element whose
				// id is null.
				if (TextUtils.equals(view.getId(), id)) {
					return view;
				}
			}
		}
		return null;
	}

	/** The text element with the given order number, or null. */
	public CuteTextView getTextView(int order) {
		if (textList != null) {
			for (CuteTextView view : textList) {
				if (view.getOrder() == order) {
					return view;
				}
			}
		}
		return null;
	}

	/** The text element with the given id, or null. */
	public CuteTextView getTextView(String id) {
		if (textList != null) {
			for (CuteTextView view : textList) {
				if (TextUtils.equals(view.getId(), id)) {
					return view;
				}
			}
		}
		return null;
	}

	public void setTextList(List<CuteTextView> textList) {
		this.textList = textList;
	}

	public void setImageList(List<CuteImageView> imageList) {
		this.imageList = imageList;
	}

	public void setDrawableNamesById(Map<String, String> drawableNamesById) {
		this.drawableNamesById = drawableNamesById;
	}

	public void setDrawableNamesByOrder(Map<Integer, String> drawableNamesByOrder) {
		this.drawableNamesByOrder = drawableNamesByOrder;
	}
}
