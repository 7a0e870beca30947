/*
 * Loads the item loading animation resource and replaces its interpolator with a linear one, so it
 * runs at a constant rate. Each call returns a freshly loaded Animation.
 */
package com.velreren.video.project.configs.huawei.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.velreren.video.R;

/**
 * 显示UI
 */
public class HuaWeiUiUtils {

    /**
     * 动画
     * @param context
     * @return Animation
     */
    public static Animation getAnimation(Context context) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.huawei_anima_load_item);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        return animation;
    }

}
