/*
 * Portrait view that implements Checkable by laying an extra ImageView of the image's size over
 * the image area and painting the selector drawable on it only while checked. setSelector,
 * setChecked and toggle all end in updateSelector, so the overlay always matches the current
 * state.
 */
package com.velreren.video.touch.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velreren.video.ui.album4.widget.PortraitView;

public class EditableProtraitView extends PortraitView implements Checkable {
	protected RelativeLayout imageLayout;
	private ImageView selectorView;
	private Drawable selector;
	private boolean checked;

	public EditableProtraitView(Context context) {
		super(context);
		initLayout(context);
	}

	protected void initLayout(Context context) {
		imageLayout = getImageLayout();
		selectorView = new ImageView(mContext);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(getImageWidth(),
				getImageHeight());
		// The margins equal the image layout's left and top padding, offsetting the overlay by the
		// same amount the image is inset.
		lp.leftMargin = imageLayout.getPaddingLeft();
		lp.topMargin = imageLayout.getPaddingTop();
		addView(selectorView, lp);
	}

	public void setSelector(int resid) {
		setSelector(getResources().getDrawable(resid));
	}

	public void setSelector(Drawable selector) {
		this.selector = selector;
		updateSelector();
	}

	private void updateSelector() {
		// Without a selector, or while unchecked, the background is cleared.
		if (selector != null && checked) {
			selectorView.setBackgroundDrawable(selector);
		} else {
			selectorView.setBackgroundDrawable(null);
		}
	}

	@Override
	public void setChecked(boolean checked) {
		this.checked = checked;
		updateSelector();
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void toggle() {
		checked = !checked;
		updateSelector();
	}

}
