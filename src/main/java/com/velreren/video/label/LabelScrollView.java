/*
 * Wraps a vertical LinearLayout as the ScrollView's single child, since a ScrollView holds only
 * one direct child. setDivider styles the dividers of that inner layout.
 */
package com.velreren.video.label;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/** A vertical scrolling list of labels, laid out by LabelScrollParams, with dividers between them. */
public class LabelScrollView extends ScrollView {

	public static class LabelScrollParams {
		public int contentWidth;
		public int contentHeight;
		public int verticalSpace;
		public int topFocusRow;
		public int bottomFocusRow;
		public float scaleRate = 1.0f;
	}

	private final LinearLayout content;
	/**
	 * setParams replaces the whole object. The defaults have a scale of 1 and zero sizes and
	 * spacing.
	 */
	private LabelScrollParams params = new LabelScrollParams();

	public LabelScrollView(Context context) {
		this(context, null);
	}

	public LabelScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		addView(content);
	}

	public void setParams(LabelScrollParams params) {
		this.params = params;
	}

	/** showDividers as LinearLayout's (2 between the labels). */
	public void setDivider(int drawableId, int height, int showDividers) {
		// The drawable sits in a one-layer LayerDrawable so that setLayerHeight can force the
		// divider's height, whatever the resource's own size.
		LayerDrawable divider = new LayerDrawable(new Drawable[] { getResources().getDrawable(drawableId) });
		divider.setLayerHeight(0, height);
		content.setDividerDrawable(divider);
		content.setShowDividers(showDividers);
	}
}
