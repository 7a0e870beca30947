/*
 * Inflates a HaloSeekBar, head and tail markers and a time text, and listens to its own bar.
 * Callers pass milliseconds, which are divided down to whole seconds for the bar, while key
 * changes from the bar come back in seconds and are multiplied up for the text. A drag sets a
 * seeking flag that makes setProgress drop updates until the drag ends.
 */
package com.velreren.video.player.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.velreren.video.R;
import com.velreren.video.player.project.ui.IProgressBar;
import com.velreren.video.player.project.ui.ProgressListener;
import com.velreren.video.player.project.ui.ThreeDimensional;
import com.velreren.video.utils.StringUtils;

/**
 * The player's seek bar with its played time, and marks where the skippable head and tail of the
 * video end. Progress is in milliseconds; the bar counts seconds.
 */
public class TimedSeekBar extends RelativeLayout implements ThreeDimensional, ProgressListener {
    protected FrameLayout mSeekBarLayout;
    protected HaloSeekBar mSeekBar;
    protected View mHeaderView;
    protected View mTailerView;
    private EnhancedTextView mTextTime;
    protected int mMaxProgress;
    protected int mHeaderProgress;
    protected int mTailerProgress;
    /** While the user drags, the player's progress updates are dropped. */
    protected boolean mIsSeeking;

    public TimedSeekBar(Context context) {
        super(context);
        initViews(context);
    }

    public TimedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.player_timed_seek_bar, this);
        mSeekBarLayout = (FrameLayout) findViewById(R.id.play_seekbar_layout);
        mSeekBar = (HaloSeekBar) findViewById(R.id.play_seekbar);
        mHeaderView = findViewById(R.id.play_seekbar_header);
        mTailerView = findViewById(R.id.play_seekbar_tailer);
        mTextTime = (EnhancedTextView) findViewById(R.id.play_text_video_time);
        mSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void setThreeDimensional(boolean flag) {
        mTextTime.setThreeDimensional(flag);
    }

    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
        // 5400500 ms gives a bar of 5400 s; the remainder is dropped.
        mSeekBar.setMax(maxProgress / 1000);
    }

    public void setHeadAndTailProgress(int head, int tail) {
        // The tail is checked against the current max, so setMaxProgress should come first.
        setHeaderProgress(head);
        setTailerProgress(tail);
    }

    public void setProgress(int progress) {
        if (!mIsSeeking) {
            mSeekBar.setProgress(progress / 1000);
            // The time text uses the exact milliseconds, the bar whole seconds.
            mTextTime.setText(StringUtils.stringForTime(progress, true));
        }
    }

    protected void setHeaderProgress(int progress) {
        mHeaderProgress = progress;
        // 0 or less hides the head marker.
        mHeaderView.setVisibility(progress > 0 ? VISIBLE : GONE);
    }

    protected void setTailerProgress(int progress) {
        mTailerProgress = progress;
        // The tail shows only strictly between 0 and the max.
        mTailerView.setVisibility(progress > 0 && progress < mMaxProgress ? VISIBLE : GONE);
    }

    @Override
    public void onProgressChanged(IProgressBar bar, int progress, boolean fromUser) {
        // Multiplying by 1000L keeps the millisecond value in a long.
        mTextTime.setText(StringUtils.stringForTime(progress * 1000L, true));
    }

    @Override
    public void onStartTrackingTouch(IProgressBar bar) {
        // Opened by the bar's first key press of a run and closed on key release.
        mIsSeeking = true;
    }

    @Override
    public void onStopTrackingTouch(IProgressBar bar) {
        mIsSeeking = false;
    }
}
