/*
 * Shows the volume as a translucent vertical panel, with an icon above fifteen bars that are built
 * in code rather than from XML. Sizes come from dimension resources in init, and
 * setThreeDimensional can halve some of them and rebuild the children. setMaxVolume and setVolume
 * feed showVolume, which colours the bars, picks the icon and makes the panel visible. A handler
 * message is then queued to fire five seconds later, and each new volume restarts that delay.
 */
package com.velreren.video.player.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.player.project.ui.ThreeDimensionalControl;
import com.velreren.video.player.project.ui.VolumeControl;
import com.velreren.video.utils.LogUtils;

public class VolumeView extends LinearLayout implements ThreeDimensionalControl, VolumeControl {

    private ImageView volumeIcon;
    /**
     * The fixed length of 15 matches the loop bounds in inflateViews and showVolume.
     */
    private TextView[] volumeBars = new TextView[15];
    /**
     * Guards inflateViews so that the children are built only once until setThreeDimensional
     * clears the flag.
     */
    private boolean inflated = false;
    private int barMarginVertical, barMarginHorizontal, barHeight, iconMargin, iconWidth, iconHeight;
    private int maxVolume;
    private int currentVolume;
    /**
     * Its delayed message 1 is scheduled by showWithTimeout and cleared when the view is detached.
     */
    private Handler handler = new VolumeViewHandler(this);

    public VolumeView(Context context) {
        super(context);
        init();
    }

    public VolumeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public VolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        this.setOrientation(LinearLayout.VERTICAL);
        this.setBackgroundColor(0xCD151515);
        Resources res = getContext().getResources();
        barHeight = (int) res.getDimension(R.dimen.player_volume_dialog_bar_height);
        barMarginHorizontal = (int) res.getDimension(R.dimen.player_volume_dialog_bar_margin_horizontal);
        iconMargin = (int) res.getDimension(R.dimen.player_volume_dialog_icon_margin);
        barMarginVertical = (int) res.getDimension(R.dimen.player_volume_dialog_bar_margin_vertical);
        iconWidth = (int) res.getDimension(R.dimen.player_volume_dialog_icon_width);
        iconHeight = (int) res.getDimension(R.dimen.player_volume_dialog_icon_width);
    }

    @Override
    public void setThreeDimensional(boolean enable) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Ui/VolumeView", "setThreeDimensional(" + enable + ")");
        }
        int normalW = (int) (getContext().getResources().getDimension(R.dimen.player_volume_dialog_icon_width));
        int normalH = (int) (getContext().getResources().getDimension(R.dimen.player_volume_dialog_bar_margin_horizontal));

        // Only the icon width and the horizontal bar margin are halved, so a 40-pixel icon width
        // becomes 20 while bar height and vertical margins stay the same.
        if (enable) {
            iconWidth = normalW / 2;
            barMarginHorizontal = normalH / 2;
        } else {
            iconWidth = normalW;
            barMarginHorizontal = normalH;
        }

        // Children built with the old sizes are removed and built again, and a view with no
        // children yet just keeps the new sizes.
        if (inflated) {
            inflated = false;
            removeAllViews();
            inflateViews();
        }

    }

    /**
     * Relies on inflateViews having already filled volumeBars.
     */
    private void showVolume() {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Ui/VolumeView", "showVolume() mCurVolume=" + currentVolume + ", mMaxVolume=" + maxVolume);
        }

        if (currentVolume >= 0) {
            int alphaNum = 0;
            // Scales the volume to 0–15 filled bars. For example, currentVolume 7 and maxVolume 15
            // gives 7, and 10 of 20 gives 7 (7.5 truncated). A maxVolume of 0 makes the float
            // division yield NaN or infinity, so setMaxVolume needs to run first.
            alphaNum = (int) (currentVolume / (float) maxVolume * 15);

            for (int i = 0; i < 15; i++) {
                // Bars are stacked from top to bottom, so with 7 filled bars indices 0–7 are grey
                // and 8–14 are green, and the level grows upward from the bottom.
                if (i < 15 - alphaNum ) {
                    volumeBars[i].setBackgroundColor(0xFF454545);
                } else {
                    volumeBars[i].setBackgroundColor(0xFF649702);
                }
            }

            if (volumeIcon != null) {
                // The off icon shows whenever the scaled count truncates to zero, even if the raw
                // volume is above zero.
                if (alphaNum == 0) {
                    volumeIcon.setImageResource(R.drawable.player_icon_volume_off);
                } else {
                    volumeIcon.setImageResource(R.drawable.player_icon_volume_on);
                }
            }

            showWithTimeout(5000);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        inflateViews();
    }

    private void inflateViews() {
        if (!inflated) {
            inflated = true;
            volumeIcon = new ImageView(getContext());
            volumeIcon.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(iconWidth, iconHeight);
            imageParams.gravity = Gravity.CENTER_HORIZONTAL;
            imageParams.setMargins(0, iconMargin, 0, iconMargin);
            addView(volumeIcon, imageParams);
            for (int i = 0; i < 15; i++) {
                TextView volumeView = new TextView(getContext());
                LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        barHeight);
                lParams.setMargins(barMarginHorizontal, barMarginVertical, barMarginHorizontal, barMarginVertical);
                addView(volumeView, lParams);
                volumeBars[i] = volumeView;
            }
            // showVolume makes the panel visible and queues the timeout, and the next line hides
            // it again, so the panel starts hidden while the message stays queued.
            showVolume();
            setVisibility(View.GONE);
        }
    }

    @Override
    public void setVolume(int volume) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Ui/VolumeView", "setVolume(" + volume + ")");
        }

        // Negative volumes are clamped to 0, so showVolume always runs.
        if(volume < 0){
            currentVolume = 0;
        }else{
            currentVolume = volume;
        }

        showVolume();
    }

    @Override
    public void setMaxVolume(int value) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Ui/VolumeView", "setMaxVolume(" + value + ")");
        }
        maxVolume = value;
    }
    
    private void showWithTimeout(int duration) {
        // Dropping any pending message first means repeated volume changes keep the panel up for
        // five seconds after the last one.
        handler.removeMessages(1);
        setVisibility(View.VISIBLE);
        handler.sendEmptyMessageDelayed(1, duration);
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the queued timeout so that it cannot fire on a view that is no longer attached.
        handler.removeCallbacksAndMessages(null);
    }
}
