/*
 * Image view that starts a loading animation as soon as it is constructed, choosing the kind of
 * animation from the shared player config. When the config is neither isLitchi nor set to define
 * the animation in XML, a view Animation from the config is attached and started. Otherwise the
 * config's loading drawable is set as the image and run as a frame animation.
 */
package com.velreren.video.ui.star.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.velreren.video.project.PlayerConfigProvider;

public class ProgressImage extends ImageView {
	public ProgressImage(Context context) {
		this(context, null);
	}

	public ProgressImage(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ProgressImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		startLoadingAnimation();
	}

	private void startLoadingAnimation() {
		// Keeps the spinner out of D-pad focus navigation.
		setFocusable(false);

		if (!PlayerConfigProvider.getInstance().getConfig().isLitchi()
				&& !PlayerConfigProvider.getInstance().getConfig().setAnimationInXml()) {
			Animation animation = PlayerConfigProvider.getInstance().getConfig().getLoadingViewAnimation();

			// Clears any earlier animation before attaching the new one; a null animation from the
			// config leaves the view unanimated.
			clearAnimation();
			setAnimation(animation);
			if (animation != null) {
				animation.startNow();
			}
		} else {
			// frame animation defined by the loading drawable
			setImageResource(PlayerConfigProvider.getInstance().getConfig().getloadingDrawable());
			// The cast requires the loading drawable to be an AnimationDrawable; any other
			// drawable type throws ClassCastException here.
			AnimationDrawable animationDrawable = (AnimationDrawable) getDrawable();
			if (animationDrawable != null) {
				animationDrawable.start();
			}
		}
	}
}
