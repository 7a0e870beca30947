package com.velreren.video.player.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.velreren.tv.client.plugin.player.IThreeDimensional;

/**
 * A player text that is drawn squeezed to half its width for side-by-side 3D.
 */
public class EnhancedTextView extends TextView implements IThreeDimensional {

    public EnhancedTextView(Context context) {
        super(context);
    }

    public EnhancedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setThreeDimensional(boolean enabled) {
        setTextScaleX(enabled ? 0.5f : 1.0f);
    }
}
