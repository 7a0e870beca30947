/*
 * A search tile with a full-size image and a centred icon that hops up and settles each time the
 * tile gains focus; a new animator is built for every hop.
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

import com.velreren.video.R;
import com.velreren.video.project.Project;

public class QSearchImageView extends FrameLayout {

	ImageView imageView;
	ImageView clockIcon;
	ObjectAnimator oa;

	public QSearchImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public QSearchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public QSearchImageView(Context context) {
		super(context);
		init();
	}

	public ImageView getImageView() {
		return imageView;
	}

	private void init() {
		imageView = new ImageView(getContext());
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);

		clockIcon = new ImageView(getContext());
		if (Project.get().getConfig().isLitchi()) {
			clockIcon.setImageResource(R.drawable.search_image_icon_litchi);
		} else{
			clockIcon.setImageResource(R.drawable.search_image_icon);
		}
		clockIcon.setScaleType(ImageView.ScaleType.FIT_XY);
		clockIcon.setFocusable(true);

		
		setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus)
					try {
						// Ending the previous hop first runs its end listener, which puts the icon
						// back, so getY below reads the resting position.
						if (oa != null)
							oa.end();
						clockIcon.setLayerType(LAYER_TYPE_HARDWARE, null);
						final float y = clockIcon.getY();
						// The keyframes lift the icon 10 px, drop it back, lift it 5 px and
						// settle, e.g. from y 100: 100, 90, 100, 95, 100 over 500 ms.
						oa = ObjectAnimator.ofFloat(clockIcon, "y", y, y-10,y,y-5,y);

						oa.setInterpolator(new DecelerateInterpolator());
						oa.setDuration(500);
						oa.addListener(new AnimatorListenerAdapter() {
							@Override
							public void onAnimationEnd(Animator animation) {
								clockIcon.setLayerType(View.LAYER_TYPE_NONE,
										null);
								// Restores the captured y so that a hop cut short never leaves the
								// icon displaced; the hardware layer is released at the same
								// moment.
								clockIcon.setY(y);
							}
						});
						oa.start();
					} catch (Exception e) {
					}
			}
		});
		addView(imageView);

		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				(int) getContext().getResources().getDimension(
						R.dimen.dimen_62dp), (int) getContext()
						.getResources().getDimension(R.dimen.dimen_62dp));
		// The icon is a 62dp square centred in the tile and raised by the 14dp bottom margin.
		lp.gravity = Gravity.CENTER;
		lp.bottomMargin = (int) getContext().getResources().getDimension(
				R.dimen.dimen_14dp);
		addView(clockIcon, lp);
	}
}
