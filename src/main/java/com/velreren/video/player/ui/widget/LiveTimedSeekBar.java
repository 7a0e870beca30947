/*
 * A hidden-by-default live-stream control overlay that inflates a layout chosen by the project
 * config and wires up a seek bar, a video-name label, a clock label and a tip view. The player
 * speaks in milliseconds, but the bar holds whole seconds, so the progress setters divide by 1000
 * and getProgress multiplies back. Player progress is dropped while the seeking flag is set. While
 * visible, the clock label is refreshed at once and a handler message is queued every cycle;
 * hiding clears any queued messages.
 */
package com.velreren.video.player.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.velreren.tv.client.plugin.player.ISeekOverlay;
import com.velreren.tv.client.plugin.player.IThreeDimensional;
import com.velreren.tv.client.plugin.player.OnUserSeekListener;
import com.velreren.video.R;
import com.velreren.video.player.project.ui.ProgressListener;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.ui.detail.overlay.OverlayUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.ui.home.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LiveTimedSeekBar extends RelativeLayout implements ISeekOverlay, IThreeDimensional
{
    private static final String TAG = "Player/Ui/LiveTimedSeekBar";
    /**
     * Delay in milliseconds before the queued clock-refresh message is delivered.
     */
    static final int UPDATE_TIME_TEXT_INTERVAL = 500;
    private static final int UPDATE_TIME_TEXT = 1;
    
    LiveSeekBar seekBar;

    private EnhancedTextView videoNameView;
    
    private EnhancedTextView timeTextView;
    
    private TipView tipView;

    OnUserSeekListener userSeekListener;
    
    private int maxProgress = -1; // 单位：毫秒
    /**
     * Kept no larger than maxProgress by setMaxProgress, and equal to it when the caller passes
     * zero or less.
     */
    int maxSeekableProgress = -1; // 单位：毫秒
    boolean seeking;

    boolean seekEnabled = false;
    
    private Context context;
    
    /**
     * -1 means no start time was given; updateTimeText then shows the clock with a zero right-hand
     * part.
     */
    private long liveStartTime = -1;
    
    /**
     * Formats with the device's default time zone; the fixed locale only affects how the digits
     * are written.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
    
    private Handler handler = new TimeHandler(this);
    
    private final ProgressListener seekBarChangeListener = new SeekChangeListener(this);

    
    public LiveTimedSeekBar(Context context) {
        super(context);
        this.context = context;
        initViews();
    }
    
    public LiveTimedSeekBar(Context context,AttributeSet attributeSet) {
        super(context,attributeSet);
        this.context=context;
        initViews();
    }
    
    public LiveTimedSeekBar(Context context,AttributeSet attributeSet,int defStyle)
    {
        super(context,attributeSet,defStyle);
        this.context=context;
        initViews();
    }
    
    private int getLayoutId()
    {
        return ProjectManager.getInstance().getConfig().getLiveSeekBarLayoutId();
    }
    
    @SuppressLint("NewApi")
	private void initViews() {
        LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as the root attaches the layout's children here, so the
        // findViewById calls below must come after it.
        inflater.inflate(getLayoutId(), this);

        this.seekBar = (LiveSeekBar) findViewById(R.id.play_controller_seekbar);
        final Rect thumbPadding = OverlayUtils.getDrawablePadding(seekBar.getThumb());

        // The thumb offset comes from the thumb drawable's right padding.
        seekBar.setThumbOffset(thumbPadding.right);
        seekBar.setOnSeekBarChangeListener(this.seekBarChangeListener);
        this.videoNameView = (EnhancedTextView) findViewById(R.id.play_controller_videoname_tv);
        this.timeTextView = (EnhancedTextView) findViewById(R.id.play_controller_time_tv);
        this.tipView = (TipView) findViewById(R.id.play_controller_time_tip);
        
        this.tipView.setTextStyle(ProjectManager.getInstance().getConfig().getPlayerControlLayerTipTextColor(true), ProjectManager.getInstance().getConfig()
                .getPlayerControlLayerTipTextSizePx(true));
        
        // Starts hidden, so the clock timer only begins once onVisibilityChanged reports VISIBLE.
        this.setVisibility(GONE);
    }
    
    @Override
    public void setOnUserSeekListener(OnUserSeekListener listener)
    {
        userSeekListener = listener;
    }

    @Override
    public void setMaxProgress(int progress, int seekableProgress)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "setMaxProgress(" + progress + ", " + seekableProgress + ") mMaxProgress=" + maxProgress + ", mMaxSeekableProgress=" + maxSeekableProgress);
        }
        
        // Repeated calls with the same pair do nothing. The -1 initial values make the first real
        // call always pass. Example: (3600000, 0) stores seekable 3600000 and sets the bar max to
        // 3600.
        if ((maxProgress != progress) || (maxSeekableProgress != seekableProgress))
        {
            maxProgress = progress;
            maxSeekableProgress = seekableProgress;

            if ((maxSeekableProgress > maxProgress) || (maxSeekableProgress <= 0))
            {
                maxSeekableProgress = maxProgress;
            }

            // A non-positive duration leaves the bar's previous max in place.
            if (maxProgress > 0)
            {
                seekBar.setMax(maxProgress / 1000);
            }
        }
    }
    
    @Override
    public void setHeadAndTailProgress(int head, int tail)
    {
        if (LogUtils.mIsDebug)
        {
            // Live overlays have no head or tail markers, so this call only logs.
            LogUtils.d(TAG, "shouldn't reach here! SetHeadAndTailProgress(" + head + ", " + tail + ")");
        }
    }
    
    @Override
    public void setProgress(int progress)
    {
        updateProgress(progress, false);
    }
    
    private void updateProgress(int progress, boolean force)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "setProgress(" + progress + ", " + force + ") mIsSeeking=" + seeking);
        }
        
        // 拖拽过程中丢弃播放器发过来的进度消息
        if (!seeking || force)
        {
            // Integer division truncates, so 1999 ms becomes 1 second. With force set, the update
            // is applied even while dragging.
            seekBar.setProgress(progress / 1000);
        }
    }
    
    public void setLiveStartTime(long time)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "setLiveStartTime(" + time + ")");
        }
        liveStartTime = time;
    }
        
    @Override
    public void setSecondaryProgress(int secondaryProgress)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "setSecondaryProgress(" + secondaryProgress + ")");
        }
        int max = seekBar.getMax();
        // The argument is treated as a percentage of the bar's max. Example: max 3600 and 25 give
        // 900. Float math keeps the product from truncating before the division.
        int sp = (int) (((float) secondaryProgress) * max / 100.0f);
        seekBar.setSecondaryProgress(sp);
    }
    
    @Override
    public void setSeekEnabled(boolean enabled)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "setSeekEnabled(" + enabled + ")");
        }
        // The flag is kept here and also passed to the bar itself.
        seekEnabled = enabled;
        seekBar.setSeekEnabled(enabled);
    }


    @Override
    public void notifyUserSeekBegin(int progress)
    {
        if (LogUtils.mIsDebug)
        {
            // Only logs; the seeking flag is not changed here.
            LogUtils.d(TAG, "notifySeekBegin(" + progress + ")");
        }
    }
    
    @Override
    public void notifyUserSeekEnd(int progress)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "notifySeekEnd(" + progress + ")");
        }
    }
    
    @Override
    public int getProgress()
    {
        // The value is rebuilt from whole seconds, so sub-second precision is lost: setting 1999
        // ms returns 1000.
        int progress = seekBar.getProgress() * 1000;
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "getProgress() return " + progress);
        }
        return progress;
    }


    /**
     * Left empty; the overlay has no 3D handling.
     */
    @Override
    public void setThreeDimensional(boolean enabled)
    {
    }

    
    public void setVideoName(String name)
    {
        videoNameView.setText(name);
    }

    public void showTip(CharSequence text)
    {
        tipView.show(text);
    }
    
    public void hideTip()
    {
        tipView.hide();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "onVisibilityChanged = " + visibility);
        }

        // This callback also fires when an ancestor's visibility changes. On becoming visible, the
        // label is refreshed immediately and one delayed message is queued. Otherwise every
        // pending message is dropped, so no refresh runs while hidden.
        if(visibility == View.VISIBLE)
        {
            updateTimeText();
            Message msg = handler.obtainMessage(UPDATE_TIME_TEXT);
            handler.sendMessageDelayed(msg, UPDATE_TIME_TEXT_INTERVAL);
        }
        else
        {
            handler.removeCallbacksAndMessages(null);
        }
    }
    
    final void updateTimeText()
    {
        // TimeUtils.getTime() is read as epoch milliseconds.
        Date current = new Date(TimeUtils.getTime());
        String timeText;
        if(liveStartTime != -1)
        {
            Date start = new Date(liveStartTime);
            String strStart = timeFormat.format(start);
            // The earlier time is always shown first. Example: start 10:00:00 and now 10:05:00
            // give "10:00:00/10:05:00", while a start still in the future flips the order. The
            // clock is read again here, so it can differ slightly from current.
            if(TimeUtils.getTime() > liveStartTime)
            {
                timeText = strStart + "/" + timeFormat.format(current);
            }
            else
            {
                timeText = timeFormat.format(current) + "/" + strStart;
            }
        }
        else
        {
            timeText = timeFormat.format(current) + "/00:00:00";
        }
        
        timeTextView.setText(timeText);
    }
}
