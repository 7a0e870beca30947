/*
 * A history tile that stacks a poster image, a cover overlay, a centred clock icon and a rotated
 * corner badge. Focusing the tile spins the clock once; updateNumText shows the badge and the
 * cover only for a positive update count.
 */
package com.velreren.video.ui.home.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.project.Project;
import com.velreren.video.ui.home.utils.QSizeUtils;

public class QHistoryImageView extends FrameLayout {

	private ImageView imageView;
	private ImageView coverImage;
	private ImageView clockIcon;
	private TextView cornerText;
	private TextView cornerTip;
	private LinearLayout cornerLayout;
	private ObjectAnimator animation;

	/**
	 * These initializers run after the FrameLayout constructor returns, so getContext is already
	 * available when the dimensions are read.
	 */
	private int tipMargin = (int) getContext().getResources().getDimension(R.dimen.dimen_14dp);
	private int tipMarginR = (int) getContext().getResources().getDimension(R.dimen.dimen_011dp);
	public QHistoryImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public QHistoryImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public QHistoryImageView(Context context) {
		super(context);
		init();
	}

	public ImageView getImageView() {
		return imageView;
	}

	private void init() {
		imageView = new ImageView(getContext());
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		coverImage = new ImageView(getContext());
		coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
		coverImage.setImageResource(R.drawable.recommend_image_cover);
		coverImage.setVisibility(View.INVISIBLE);
		clockIcon = new ImageView(getContext());
		if (Project.get().getConfig().isLitchi()) {
			clockIcon.setImageResource(R.drawable.clock_minute_icon_litchi);
		} else {
			clockIcon.setImageResource(R.drawable.clock_minute_icon);
		}
		clockIcon.setScaleType(ImageView.ScaleType.FIT_XY);
		clockIcon.setFocusable(true);
		// One animator is built here and reused: each focus gain ends any run in progress and
		// starts the same 0 to 360 degree rotation over 500 ms.
		animation = ObjectAnimator.ofFloat(clockIcon, "rotation", 0, 360);
		animation.setInterpolator(new DecelerateInterpolator());
		animation.setDuration(500);
		animation.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// The hardware layer is switched on only for the spin and dropped again when it
				// ends.
				clockIcon.setLayerType(View.LAYER_TYPE_NONE, null);
			}
		});
		setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Losing focus does nothing, so a spin already running is left to finish on its
				// own.
				if (hasFocus)
					try {
						if (animation != null)
							animation.end();
						clockIcon.setLayerType(LAYER_TYPE_HARDWARE, null);
						animation.start();
					} catch (Exception e) {
					}
			}
		});
		// Add order sets draw order: the cover is drawn over the poster, then the clock, then the
		// badge on top of all.
		addView(imageView);
		addView(coverImage);
		
		// The clock is a 62dp square centred in the tile and nudged upward by the 14dp bottom
		// margin.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) getContext().getResources().getDimension(R.dimen.dimen_62dp), (int) getContext().getResources().getDimension(R.dimen.dimen_62dp));
		lp.gravity = Gravity.CENTER;
		lp.bottomMargin = (int) getContext().getResources().getDimension(R.dimen.dimen_14dp);
		addView(clockIcon, lp);
		
		cornerLayout = new LinearLayout(getContext());
		LayoutParams cornerParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
		        LayoutParams.WRAP_CONTENT);
		cornerParams.gravity = Gravity.TOP | Gravity.RIGHT;
		cornerParams.topMargin = tipMargin ;
		cornerParams.rightMargin = tipMarginR ;
		
		// The badge is anchored top right and tilted 53 degrees; it stays hidden until a positive
		// count arrives.
		cornerLayout.setRotation(53.0f);
		cornerLayout.setVisibility(View.INVISIBLE);
		addView(cornerLayout,cornerParams);
		
		cornerText = new TextView(getContext());
		cornerText.setTextColor(0xFF1D2405);
		cornerText.setShadowLayer(0.5f, 0, 1, 0x58F1F1F1);
		cornerText.setSingleLine(true);
		cornerText.setEllipsize(null);
		cornerText.setText("#");
		// The count and the suffix text sit side by side in the badge, each sized from its own sp
		// dimension.
		QSizeUtils.setTextSize(getContext(), cornerText, R.dimen.dimen_25sp);
		cornerLayout.addView(cornerText);
		
		cornerTip = new TextView(getContext());
		cornerTip.setTextColor(0xFF1D2405);	
		cornerTip.setShadowLayer(0.5f, 0, 1, 0x58F1F1F1);
		cornerTip.setText("部更新");
		QSizeUtils.setTextSize(getContext(), cornerTip, R.dimen.dimen_19sp);
		cornerLayout.addView(cornerTip);
	}

	public void updateNumText(int num) {
		// The number text is always updated; e.g. 3 shows the badge reading 3 together with the
		// cover, while 0 or a negative value hides both but still stores the text.
		cornerText.setText(""+num);
		if(num > 0){
			cornerLayout.setVisibility(View.VISIBLE);
			coverImage.setVisibility(View.VISIBLE);
		} else {
			cornerLayout.setVisibility(View.INVISIBLE);
			coverImage.setVisibility(View.INVISIBLE);
		}
	}
}
