/*
 * A playback progress row: it inflates a layout holding a status icon and a VidaaProgressBar, and
 * passes range and position values on to that bar. Callers set the range with setMaxProgress
 * before calling setProgress, so that progress is measured against the right maximum. reset clears
 * the position and marks both maxima as unset. updateCurrentStatus swaps the icon to match the
 * player state. Tip mode shows the row with the bar disabled until stopTipMode enables the bar
 * again.
 */
package com.velreren.video.project.configs.hisense.vidaa.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velreren.video.R;
import com.velreren.video.player.project.ui.ThreeDimensional;
import com.velreren.video.utils.LogUtils;

public class VidaaTimedSeekBar extends RelativeLayout implements ThreeDimensional {
    private static final String TAG = "VidaaTimedSeekBar";
    
    public static final int STATUS_PAUSE = 1;
    public static final int STATUS_PLAYING = 2;
    public static final int STATUS_FORWARD_SEEK = 3;
    public static final int STATUS_BACK_SEEK = 4;
    private Context mContext;
    private VidaaProgressBar mSeekBar;
    private ImageView mOperationView;
    /**
     * -1 means no range has been set yet; getMaxProgress returns -1 until setMaxProgress runs and
     * again after reset.
     */
    private int mMaxProgress = -1;
    /**
     * Stays within 1..mMaxProgress once setMaxProgress has run; it is kept only in this field and
     * never passed to the bar.
     */
    private int mMaxSeekableProgress;
    
    private boolean mIsTipMode = false;

    public VidaaTimedSeekBar(Context context) {
        super(context);
        mContext = context;
        initView();
    }
    
    public VidaaTimedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }
    
    public VidaaTimedSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }
    
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated children to this layout, which the
        // findViewById calls below depend on.
        inflater.inflate(R.layout.vidaa_layout_playseekbar, this);
        mOperationView = (ImageView) findViewById(R.id.operation_state);
        mSeekBar = (VidaaProgressBar) findViewById(R.id.play_progress);
    }
    
    @Override
    public void setThreeDimensional(boolean isThreeDimensional) {
        
    }

    public void setMaxProgress(int maxProgress, int maxSeekableProgress) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "setMaxProgress(" + maxProgress + ", " + maxSeekableProgress + ")");
        }
        mMaxProgress = maxProgress;
        
        mMaxSeekableProgress = maxSeekableProgress;
        // An out-of-range value falls back to the full maximum: (100, 150) gives 100, (100, 0)
        // gives 100, and (100, 60) keeps 60.
        if (mMaxSeekableProgress > mMaxProgress || mMaxSeekableProgress <= 0) {
            mMaxSeekableProgress = mMaxProgress;
        }
        mSeekBar.setMax(mMaxProgress);
    }
    
    public int getMaxProgress() {
        return mMaxProgress;
    }

    public void updateCurrentStatus(int status) {
        LogUtils.i(TAG, "updateCurrentStatus state = "+status);
        // A status outside the four constants leaves the current icon unchanged.
        switch (status) {
            case STATUS_PAUSE:
                mOperationView.setImageResource(R.drawable.vidaa_playback_play_normal);
                break;
                
            // Only STATUS_PLAYING shows the pause icon; the pause and both seek states show the
            // play icon.
            case STATUS_PLAYING:
                mOperationView.setImageResource(R.drawable.vidaa_playback_pause_normal);
                break;
                
            case STATUS_FORWARD_SEEK:
                mOperationView.setImageResource(R.drawable.vidaa_playback_play_normal);
                break;
                
            case STATUS_BACK_SEEK:
                mOperationView.setImageResource(R.drawable.vidaa_playback_play_normal);
                break;
         }
    }
    
    public void setProgress(int progress) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "setProgress(" + progress + ")");
        }
        mSeekBar.setProgress(progress);
    }
    
    public int getProgress() {
    	int progress=mSeekBar.getProgress();
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "getProgress() return " + progress);
        }
        return progress;
    }
    
    public void reset() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "reset()");
        }
        // The bar's own max is left as it was; it only changes at the next setMaxProgress call.
        mSeekBar.setProgress(0);
        mMaxProgress = -1;
        mMaxSeekableProgress = -1;
    }

    public void show() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "show()");
        }
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (LogUtils.mIsDebug) {
            // In debug builds the caller's stack trace is logged, showing which code hid the row.
            LogUtils.d(TAG, "hide()", new Throwable().fillInStackTrace());
        }
        setVisibility(View.GONE);
    }
    
    public void startTipMode() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "startTipMode() mIsTipMode=" + mIsTipMode);
        }
        mIsTipMode = true;
        // Tip mode forces the row visible, but stopTipMode does not hide it again; hide has to be
        // called separately.
        this.setVisibility(View.VISIBLE);
        mSeekBar.setEnabled(false);
    }
    
    public void stopTipMode() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "stopTipMode() mIsTipMode=" + mIsTipMode);
        }
        mIsTipMode = false;
        mSeekBar.setEnabled(true);
    }
    
    public boolean isTipMode() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "isTipMode() return " + mIsTipMode);
        }
        return mIsTipMode;
    }

}
