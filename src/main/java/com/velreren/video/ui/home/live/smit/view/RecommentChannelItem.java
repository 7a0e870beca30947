/*
 * Builds a vertical, focusable tile whose children stack in a fixed order: logo, channel name,
 * current program, progress bar, next program. Each setter writes straight into one of those child
 * views. Only the current program's TextView is handed out directly.
 */
package com.velreren.video.ui.home.live.smit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A recommended live channel tile: its logo or name, the program on now with its progress (0 to
 * 320) and the next program.
 */
public class RecommentChannelItem extends LinearLayout {
    private final ImageView logo;
    private final TextView channelName;
    private final TextView currentProgram;
    private final TextView nextProgram;
    private final ProgressBar progress;

    public RecommentChannelItem(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Made focusable so the tile itself, rather than one of its children, takes focus.
        setFocusable(true);
        logo = new ImageView(context);
        addView(logo);
        channelName = new TextView(context);
        addView(channelName);
        currentProgram = new TextView(context);
        addView(currentProgram);
        // The horizontal style gives a determinate bar. The default ProgressBar style is a
        // spinner, which would not show the value given to setProgress.
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Values passed to setProgress are measured against 320, so 160 fills half the bar.
        // ProgressBar clamps larger values to the maximum.
        progress.setMax(320);
        addView(progress);
        nextProgram = new TextView(context);
        addView(nextProgram);
    }

    /**
     * Takes a drawable resource id, unlike View's setBackground, which takes a Drawable; this is
     * an overload, not an override.
     */
    public void setBackground(int resId) {
        setBackgroundResource(resId);
    }

    public TextView getCurrentProgram() {
        return currentProgram;
    }

    public void setNextColor(int color) {
        nextProgram.setTextColor(color);
    }

    public void setProgressBackground(int color) {
        progress.setBackgroundColor(color);
    }

    public void setNext(String text) {
        nextProgram.setText(text);
    }

    public void setThis(String text) {
        currentProgram.setText(text);
    }

    public void setProgress(int value) {
        progress.setProgress(value);
    }

    public void setRecommendChannelName(String name) {
        channelName.setText(name);
    }

    public void setChannelLogo(Bitmap bitmap) {
        logo.setImageBitmap(bitmap);
    }
}
