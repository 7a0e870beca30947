/*
 * Shows a focusable recommendation tile: a CloudLayout styled from a JSON file, whose three
 * children are a CloudView frame, the content ImageView and a corner badge ImageView. init must
 * run first, because it fetches those children by index and sizes the frame. setBackgroundResource
 * then splits a state-list background into focused and unfocused frames and measures the
 * nine-patch border that pads the content and places the badge. On each focus change the frame
 * swaps between those two drawables and the whole view scales about a pivot near its right edge,
 * while showDrawable swaps the content image and can fade it in.
 */
package com.velreren.video.ui.home.widget.extrude;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velreren.video.R;
import com.velreren.video.cloudui.CloudLayout;
import com.velreren.video.cloudui.CloudView;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.utils.ViewAnimUtils;
import com.velreren.video.widget.metro.utils.NineDrawableUtils;
import com.velreren.video.albumlist3.utils.TagKeyUtil;

public class QExtrudeCloudView extends CloudLayout implements
		View.OnFocusChangeListener {

	private static final String TAG = "EPG/home/QExtrudeCloudView";

	protected ImageView contentImageView;
	private ImageView cornerImageView;
	private CloudView cloudView;

	private Context context;
	private ObjectAnimator scaleAnimator;

	private final String styleFile = "home/item/recommend_extrue.json";
	private int itemHeight;
	private final String heightDimenName = "dimen_344dp";

	private Drawable defaultDrawable;
	private Drawable focusedDrawable;
	private Drawable unfocusedDrawable;

	/**
	 * Target scale for the focus animation; 1.05 grows the tile by 5% on each axis, and setScale
	 * can change it.
	 */
	private float scale = 1.05f;
	private boolean isTabScroll = false;
	/**
	 * True until the first showDrawable call, whose image therefore never fades in.
	 */
	protected boolean firstDraw = true;
	
	/**
	 * Nine-patch border thickness set by setBackgroundResource; it is 0 until then, so padding,
	 * badge offsets and the pivot use no border before that call.
	 */
	private int borderWidth;

	/**
	 * Generated once when the class loads and shared by all instances; showDrawable stamps the
	 * content image with it.
	 */
	public static final int TAG_KEY = TagKeyUtil.generateTagKey();

	public QExtrudeCloudView(Context context) {
		super(context);
		init(context, heightDimenName);
	}

	public void init(Context context, String heightDimenName) {
		this.context = context;
		// Resolved before setStyle so the frame height can be applied as soon as the children
		// exist; a missing dimension gives 0.
		this.itemHeight = loadDimen(heightDimenName);
		setStyle(styleFile);
		setOnFocusChangeListener(this);

		// After setStyle the layout must hold a CloudView at index 0 and ImageViews at 1 and 2, or
		// these casts throw.
		cloudView = (CloudView) getChildAt(0);

		android.widget.RelativeLayout.LayoutParams layoutParams = (android.widget.RelativeLayout.LayoutParams) cloudView.getLayoutParams();
		layoutParams.height = itemHeight;
		cloudView.setLayoutParams(layoutParams);

		contentImageView = (ImageView) getChildAt(1);
		contentImageView.setScaleType(ImageView.ScaleType.FIT_END);

		cornerImageView = (ImageView) getChildAt(2);
		cornerImageView.setFocusable(false);
		cornerImageView.setScaleType(ImageView.ScaleType.FIT_XY);

		defaultDrawable = loadDrawable(R.drawable.recommend_extrude_default_image);
		// Image slot 2 of the frame holds the placeholder shown while no content drawable is set;
		// showDrawable toggles it.
		cloudView.getImageView(2).setDrawable(defaultDrawable);
	}

	/**
	 * Looks the name up in the resource package configured for the project; getIdentifier yields 0
	 * for an unknown name and getDimension(0) throws NotFoundException, which is logged and turned
	 * into 0.
	 */
	private int loadDimen(String dimenName) {
		int dimen = 0;
		try {
			Resources resource = context.getResources();
			dimen = (int) resource.getDimension(resource.getIdentifier(dimenName, "dimen", ProjectManager.getInstance().getConfig().getResourcePkgName()));
		} catch (Resources.NotFoundException e) {
			Log.w(TAG, dimenName + " is not found !");
		}
		return dimen;
	}

	@SuppressWarnings("deprecation")
	public void setImageDrawable(Drawable drawable) {
		contentImageView.setImageDrawable(drawable);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Image slot 1 of the frame carries the focus state; both drawables stay null until
		// setBackgroundResource has run, so a focus change before that clears the slot.
		if (hasFocus) {
			cloudView.getImageView(1).setDrawable(focusedDrawable);
		} else {
			cloudView.getImageView(1).setDrawable(unfocusedDrawable);
		}
		animateScale(hasFocus);
		invalidate();
	}

	private void animateScale(boolean hasFocus) {
		if (scaleAnimator != null) {
			// Ending the running animator jumps it to its final scale, so a quick focus in and out
			// starts from a settled value instead of two animators driving scaleX and scaleY at
			// once.
			scaleAnimator.end();
		}

		setLayerType(View.LAYER_TYPE_HARDWARE, null);

		PropertyValuesHolder holderX;
		PropertyValuesHolder holderY;
		if (hasFocus) {
			// The pivot is set only on focus gain, and shrinking reuses it, so the tile returns
			// along the same path; with a 788 px frame and a 10 px border the pivot X is 795.
			setPivotX(cloudView.getWidth() + borderWidth - 3);
			setPivotY(this.getHeight() / 2);
			holderX = PropertyValuesHolder.ofFloat("scaleX", 1, scale);
			holderY = PropertyValuesHolder.ofFloat("scaleY", 1, scale);
		} else {
			holderX = PropertyValuesHolder.ofFloat("scaleX", scale, 1);
			holderY = PropertyValuesHolder.ofFloat("scaleY", scale, 1);
		}

		scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(
				QExtrudeCloudView.this, holderX, holderY);
		scaleAnimator.setInterpolator(new DecelerateInterpolator());
		scaleAnimator.setDuration(200);
		scaleAnimator.addListener(new ScaleAnimListener(this));
		scaleAnimator.start();
	}

	public ImageView getContentImageView() {
		return contentImageView;
	}

	public void showDrawable(Drawable drawable, boolean isBackward) {
		// A null drawable shows the default placeholder in slot 2; a real one removes the
		// placeholder.
		if (drawable == null) {
			cloudView.getImageView(2).setDrawable(defaultDrawable);
		} else {
			cloudView.getImageView(2).setDrawable(null);
		}
		// swap the image on a software layer, then return to a hardware layer
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		setImageDrawable(drawable);
		setLayerType(View.LAYER_TYPE_HARDWARE, null);

		contentImageView.setTag(TAG_KEY, new Object());
		// The fade runs only for the second and later images, only when no tab scroll is active
		// and only when the caller passes true.
		if (!firstDraw && !isTabScroll && isBackward) {
			contentImageView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			ViewAnimUtils.animateAlpha(contentImageView, 0.0f, 1f, 200L);
		}
		firstDraw = false;
	}

	public void setCornerDrawable(int resId) {
		if (cornerImageView != null) {
			// Only positive ids are used as resources; 0 or a negative id hides the badge with
			// GONE, so it takes no space.
			if (resId > 0) {
				cornerImageView.setImageResource(resId);
				cornerImageView.setVisibility(View.VISIBLE);
			} else {
				cornerImageView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void setBackgroundResource(int resid) {
		// resid must name a StateListDrawable; getCurrent is read before setStateDrawables changes
		// the list's state, so the border is measured on the drawable for the present state.
		StateListDrawable bgListDrawable = (StateListDrawable) context.getResources().getDrawable(resid);
		Drawable drawable = bgListDrawable.getCurrent();
		setStateDrawables(bgListDrawable);
		borderWidth = NineDrawableUtils.calNinePatchBorder(context, drawable);
		if (contentImageView != null) {
			contentImageView.setPadding(borderWidth, borderWidth, borderWidth, borderWidth);
		}
		if (cloudView != null) {
			cloudView.getImageView(2).setMarginBottom(borderWidth);
		}
		if (cornerImageView != null) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cornerImageView.getLayoutParams();
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			// Places the badge from the bottom of the frame area: with itemHeight 344, an existing
			// margin of 0, border 10 and badge height 40, the margin becomes 294. The result
			// builds on the current margin rather than a fixed base.
			layoutParams.bottomMargin = itemHeight + layoutParams.bottomMargin
					- borderWidth - layoutParams.height;
			layoutParams.rightMargin = borderWidth;
			cornerImageView.setLayoutParams(layoutParams);
		}
	}

	private void setStateDrawables(StateListDrawable bgListDrawable) {
		// Reading the list in the focused state and then in the empty state captures both frames
		// as separate references; the list is left in the empty state.
		bgListDrawable.setState(new int[] { android.R.attr.state_focused });
		focusedDrawable = bgListDrawable.getCurrent();
		bgListDrawable.setState(new int[] { android.R.attr.state_empty });
		unfocusedDrawable = bgListDrawable.getCurrent();
	}

	@Override
	public Drawable getBackground() {
		// Reports no background, so callers, QRecommendCloudView.getBackground among them, get
		// null even after a state list was applied.
		return null;
	}

	protected Drawable loadDrawable(int id) {
		return context.getResources().getDrawable(id);
	}

	public void setIsTabScroll(boolean isTabScroll) {
		// Starting a tab scroll cancels any running fade on the content image; the flag also
		// blocks new fades in showDrawable.
		if (isTabScroll) {
			contentImageView.clearAnimation();
		}
		this.isTabScroll = isTabScroll;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

}
