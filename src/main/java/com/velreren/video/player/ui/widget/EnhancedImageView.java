/*
 * Image view that halves its layout width and switches its scale type when three-dimensional mode
 * is on, and restores the first recorded width when it is off.
 */
package com.velreren.video.player.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velreren.tv.client.plugin.player.IThreeDimensional;
import com.velreren.video.player.project.ui.ThreeDimensionalCapable;
import com.velreren.video.utils.LogUtils;

public class EnhancedImageView extends ImageView implements IThreeDimensional, ThreeDimensionalCapable {
    /**
     * Zero means no width has been recorded yet; the first call records the layout width, and that
     * value is kept from then on.
     */
    private int originalWidth = 0;

    public EnhancedImageView(Context context) {
        super(context);
    }

    public EnhancedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnhancedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setThreeDimensional(boolean enabled) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Ui/EnhancedImageView", "setThreeDimensional(" + enabled + ")");
        }
        // Needs layout params already set. A recorded width of 0 is read again on the next call.
        if (originalWidth == 0) {
            originalWidth = getLayoutParams().width;
            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/Ui/EnhancedImageView", "setThreeDimensional mWidth = " + originalWidth);
            }
        }

        setScaleType(enabled ? THREE_D_SCALE_TYPE : NORMAL_SCALE_TYPE);

        ViewGroup.LayoutParams lp = getLayoutParams();
    	if (enabled) {
    		// Example: a recorded width of 400 becomes 200 when enabled and goes back to 400 when
    		// disabled.
    		lp.width = originalWidth/2;
    	} else {
    		lp.width = originalWidth;
    	}
    	if (LogUtils.mIsDebug) {
    		LogUtils.d("Player/Ui/EnhancedImageView", "setThreeDimensional lp.width = " + lp.width);
    	}
    	setLayoutParams(lp);
    }

}
