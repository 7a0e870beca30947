/*
 * SurfaceView that shows playback and sizes itself to keep the video's aspect ratio. Callers pass
 * the video size through setDesiredDimension, and onMeasure then shrinks one axis to match, unless
 * the project config asks to stretch to full screen. Surface availability and size live in
 * package-visible fields that this class only reads. The registered SurfaceCallback is given this
 * view.
 */
package com.velreren.video.player.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.velreren.video.project.ProjectConfig;
import com.velreren.video.utils.LogUtils;

public class MovieVideoView extends SurfaceView {
    boolean surfaceAvailable;
    int surfaceWidth;
    int surfaceHeight;
    private int desiredWidth;
    private int desiredHeight;
    
    private SurfaceHolder.Callback surfaceCallback = new SurfaceCallback(this);
    
    public MovieVideoView(Context context) {
        super(context);
        init();
    }

    public MovieVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MovieVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    /**
     * Runs from every constructor so that each view registers its surface callback and applies the
     * configured pixel format before the surface exists.
     */
    private void init() {
        getHolder().addCallback(surfaceCallback);
        // 0 表示使用默认格式
        int format = ProjectConfig.getInstance().getConfig().getSurfaceFormat();
        // A format of 0 leaves the holder's default untouched, and any other config value goes to
        // setFormat as is.
        if (format != 0) {
            getHolder().setFormat(format);
        }
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Player/MovieVideoView", "init() format=" + format);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the desired size only for an UNSPECIFIED spec; AT_MOST and
        // EXACTLY specs give the parent's size, and the fit below then works inside that box.
        int width = getDefaultSize(desiredWidth, widthMeasureSpec);
        int height = getDefaultSize(desiredHeight, heightMeasureSpec);
        if (!ProjectConfig.getInstance().getConfig().getStretchPlaybackToFullScreen()) {
            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/Player/MovieVideoView", "onMeasure(" + widthMeasureSpec
                    + ", " + heightMeasureSpec + ") mDesiredWidth=" + desiredWidth
                    + ", mDesiredHeight=" + desiredHeight
                    + ", width=" + width
                    + ", height=" + height);
            }
            // Before setDesiredDimension is called, both sizes are 0, so the fit is skipped; this
            // also keeps the divisions below from dividing by zero.
            if (desiredWidth > 0 && desiredHeight > 0) {
                // Cross-multiplying compares aspect ratios without floating point. Example:
                // desired 1920x1080 in a 1000x1000 box gives 1920000 > 1080000, so height becomes
                // 1080*1000/1920 = 562, because integer division truncates, and width stays 1000.
                if (desiredWidth * height > desiredHeight * width) {
                    height = desiredHeight * width / desiredWidth;
                } else if (desiredWidth * height < desiredHeight * width) {
                    width = desiredWidth * height / desiredHeight;
                }
            }
        }
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Player/MovieVideoView", "onMeasure() width="
                + width + ", height=" + height);
        }
        setMeasuredDimension(width, height);
    }

    public boolean isSurfaceAvaliable() {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Player/MovieVideoView", "isSurfaceAvaliable() return "
                + surfaceAvailable);
        }
        return surfaceAvailable;
    }

    public int getSurfaceWidth() {
        return surfaceWidth;
    }
    
    public int getSurfaceHeight() {
        return surfaceHeight;
    }
    
    /**
     * Only stores the size; it does not call requestLayout, so the new ratio applies at the next
     * measure pass.
     */
    public void setDesiredDimension(int width, int height) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Player/MovieVideoView", "setDesiredDimension("
                + width + "/" + height + ")");
        }
        desiredWidth = width;
        desiredHeight = height;
    }
}
