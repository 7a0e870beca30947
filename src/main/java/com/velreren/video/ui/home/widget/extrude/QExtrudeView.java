/*
 * Builds a two-layer tile: a background image pinned to the bottom at a fixed extrude height, and
 * a padded content image filling the whole view on top of it. Nothing is created until
 * setDimensions runs, so the image setters and focus handling need that call first. Focus changes
 * swap the background layer's drawable between the focused and normal images.
 */
package com.velreren.video.ui.home.widget.extrude;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velreren.video.R;
import com.velreren.video.project.ProjectConfig;
import com.velreren.video.ui.home.widget.QAlphaImageView;

public class QExtrudeView extends RelativeLayout implements View.OnFocusChangeListener {
	private final String tag = "QExtrudeView";
	private Context context;
	protected QAlphaImageView contentView;
	private ImageView backgroundView;
	RelativeLayout.LayoutParams layoutParams;
	private int extrudeHeight = 0;
	/**
	 * Applied to all four sides of the content image.
	 */
	private int padding = 0;

	public QExtrudeView(Context context) {
		super(context);
		this.context = context;
	}
	
	public void setDimensions(int extrudeHeight, int padding){
		this.extrudeHeight = extrudeHeight;
		this.padding = padding;
		initViews();
	}

	private void initViews() {
		setOnFocusChangeListener(this);
		// The tile itself never takes focus; a parent such as QRecommedExtrudeView calls
		// onFocusChange on it directly.
		setFocusable(false);
		
		backgroundView = new ImageView(context);
		backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
		backgroundView.setImageResource(2131230723);

		contentView = new QAlphaImageView(context);
		contentView.setPadding(padding, padding, padding, padding);
		// FIT_END scales the image to fit and aligns it to the bottom-right, so it can rise above
		// the shorter background band.
		contentView.setScaleType(ImageView.ScaleType.FIT_END);

		layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, extrudeHeight);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

		// Added first so it is drawn beneath the content view.
		addView(backgroundView, layoutParams);
		addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	public void setBackgroundResource(int resid) {
		// Only the inner background layer changes; this container's own background is left as it
		// is.
		backgroundView.setBackgroundResource(resid);
	}

	public void setImageBitmap(Bitmap bitmap) {
		contentView.setImageBitmap(bitmap);
	}

	@Override
	public void onFocusChange(View view, boolean focus) {
		if (focus) {
			if(ProjectConfig.getInstance().getConfig().isLitchi()) {
				backgroundView.setBackgroundResource(R.drawable.home_extrude_image_focus_bg);
			}else {
				backgroundView.setBackgroundResource(R.drawable.home_extrude_image_focus_bg);
			}
		} else {
			backgroundView.setBackgroundResource(R.drawable.home_extrude_image_bg);
		}
	}

	public ImageView getContentImageView() {
		return contentView;
	}
}
