/*
 * Loading indicator view that inflates a layout chosen by the account project config, finds its
 * background, label and image by resource name, and starts the image animation while it is built.
 * Every constructor runs the same setup, so the child views exist before any setter is called. The
 * setters then change the label text, its pixel size or the background.
 */
package com.velreren.video.account.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreren.video.account.project.AccountProject;
import com.velreren.video.account.utils.ResourceUtils;

public class ProgressBarItem extends FrameLayout {
    private ImageView itemImage;
    private TextView  tagText;
    private RelativeLayout loadingBackground;

    public ProgressBarItem(Context context) {
        super(context);
        initViews(context);
    }

    public ProgressBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ProgressBarItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * The layout is inflated with a null parent, so its root layout parameters are dropped and
     * addView gives it this FrameLayout's defaults.
     */
    private void initViews(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(AccountProject.get().getConfig().getProgressBarItemLayoutId(), null);
        addView(view);
        loadingBackground = (RelativeLayout)view.findViewById(ResourceUtils.getResId(context, "loading_bg"));
        tagText = (TextView) view.findViewById(ResourceUtils.getResId(context, "progressbar_tagtext_id"));
        itemImage = (ImageView) view.findViewById(ResourceUtils.getResId(context, "progressbar_item_image_id"));
        // The config chooses between a frame animation already on the image's drawable, started
        // only if one is set, and a tween animation loaded from anim resources with a linear
        // interpolator.
        if (AccountProject.get().getConfig().setAnimationInXml()) {
            AnimationDrawable drawable = (AnimationDrawable) itemImage.getDrawable();
            if (drawable != null) {
                drawable.start();
            }
        } else {
            Animation alphaTranslateAnimation = AnimationUtils.loadAnimation(getContext(), ResourceUtils.getAnimResId(context, "huawei_anima_load_item"));
            alphaTranslateAnimation.setInterpolator(new LinearInterpolator());
            // Any animation already on the image is cleared before the new one is attached and
            // started at once.
            itemImage.clearAnimation();
            itemImage.setAnimation(alphaTranslateAnimation);
            alphaTranslateAnimation.startNow();
        }
    }

    /**
     * Null leaves the current label unchanged.
     */
    public void setText(String itemText) {
        if (itemText != null) {
            tagText.setText(itemText);
        }
    }
    
    /**
     * deminId is a dimension resource; getDimensionPixelSize rounds it to whole pixels, and
     * applying it in pixel units avoids any further scaling.
     */
    public void setTextSize(int deminId) {
        Context context = getContext();
        if (tagText != null) {
          tagText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
          .getDimensionPixelSize(deminId));
        }
    }
    
    /**
     * Changes only the loading_bg container found during setup.
     */
    public void setLoadingBackgroudResource(int resId){
    	loadingBackground.setBackgroundResource(resId);
    }

}
