/*
 * Extends the shared timed seek bar with two time labels and with header and tailer markers placed
 * in pixels along the seek bar layout. Public setProgress goes through a private overload that
 * updates the bar and both labels unless a seek is under way. setHeaderProgress and
 * setTailerProgress turn a progress value into a left margin in proportion to the layout width.
 * The label fields are assigned only in setThreeDimensional, so it has to run before any progress
 * update reaches the labels.
 */
package com.velreren.video.project.configs.huawei.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.velreren.video.R;
import com.velreren.video.player.ui.widget.EnhancedTextView;
import com.velreren.video.player.ui.widget.TimedSeekBar;
import com.velreren.video.ui.home.utils.QSizeUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils;

/**
 * @ingroup 华为特殊定制
 * @brief 华为定制播放滑动条控件
 */
public class HuaweiTimedSeekBar extends TimedSeekBar {

	private static final String TAG = "HuaweiTimedSeekBar";
	private EnhancedTextView mTextVideoTime;
	private EnhancedTextView mTextVideoTimeTotal;
	
	public HuaweiTimedSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HuaweiTimedSeekBar(Context context) {
		super(context);
	}

	/**
	 * Looks up both time labels after the superclass call, then makes the total-time label 3D
	 * exactly when the current-time label's horizontal text scale is 0.5.
	 */
	@Override
	public void setThreeDimensional(boolean flag) {
		super.setThreeDimensional(flag);
		mTextVideoTime = (EnhancedTextView) findViewById(R.id.play_text_video_time);
		mTextVideoTimeTotal = (EnhancedTextView) findViewById(R.id.play_text_video_time_total);
		mTextVideoTimeTotal.setThreeDimensional(mTextVideoTime.getTextScaleX() == 0.5f);
	}
	
	/**
	 * Public updates never force, so they are dropped while the user is seeking.
	 */
	@Override
	public void setProgress(int progress) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "setProgress("+progress+")");
		}
		setProgress(progress, false);
	}
	
	/**
	 * Visibility is left as it is when the progress is positive but not below mMaxProgress, or
	 * when the layout has no width yet; only a value of zero or less hides the marker.
	 */
	@Override
	protected void setTailerProgress(int progress) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "setTailerProgress("+progress+")");
		}
		mTailerProgress = progress;
		if (mTailerProgress > 0 && mTailerProgress < mMaxProgress && mSeekBarLayout.getWidth() > 0) {
			mTailerView.setVisibility(View.VISIBLE);
			// Example: progress 900 of 1000 on a 600px layout with a 6px 3dp gives 540 - 3 = 537
			// and a margin of 538; the cap is 600 - 6 = 594, so 538 stands. The cap only applies
			// when left goes past the width minus 3dp, which keeps the marker inside the layout,
			// and a capped margin does not get the +1.
			float left = (float)mTailerProgress / (float)mMaxProgress * mSeekBarLayout.getWidth() - QSizeUtils.getDimen(getContext(), R.dimen.dimen_3dp)/2;
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)mTailerView.getLayoutParams();
			layoutParams.leftMargin = (int)left + 1;
			float maxLeftMargin = mSeekBarLayout.getWidth() - QSizeUtils.getDimen(getContext(), R.dimen.dimen_3dp);
			layoutParams.leftMargin = (int) (left > maxLeftMargin ? maxLeftMargin : layoutParams.leftMargin);
			layoutParams.height = mSeekBar.getProgressHeight() + (int)QSizeUtils.getDimen(getContext(), R.dimen.dimen_8dp);
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "setTailerProgress() x="+left+", maxLeftMargin="+maxLeftMargin+", width="+mSeekBarLayout.getWidth()+", leftMargin="+layoutParams.leftMargin);
			}
			mTailerView.setLayoutParams(layoutParams);
		}else if (mTailerProgress <= 0) {
			mTailerView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Unlike the tailer, the header has no upper bound check, and its margin is neither shifted by
	 * one nor capped at the layout edge.
	 */
	@Override
	protected void setHeaderProgress(int progress) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "setHeaderProgress("+progress+") header width="+mHeaderView.getWidth());
		}
		mHeaderProgress = progress;
		if (mHeaderProgress > 0 && mSeekBarLayout.getWidth() > 0) {
			mHeaderView.setVisibility(View.VISIBLE);
			//通过进度的比例来获取控件实际的宽度, 来实现header view的绘制
			float left = (float)mHeaderProgress / (float)mMaxProgress * mSeekBarLayout.getWidth() - QSizeUtils.getDimen(getContext(), R.dimen.dimen_3dp)/2;
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)mHeaderView.getLayoutParams();
			layoutParams.leftMargin = (int)left;
			layoutParams.height = mSeekBar.getProgressHeight() + (int)QSizeUtils.getDimen(getContext(), R.dimen.dimen_8dp);
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "setHeaderProgress() leftMargin="+layoutParams.leftMargin);
			}
			mHeaderView.setLayoutParams(layoutParams);
		}else if (mHeaderProgress <= 0) {
			mHeaderView.setVisibility(View.GONE);
		}
	}
	
	private void setProgress(int current, boolean force) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "setProgress("+current+", "+force+") mIsSeeking="+mIsSeeking);
		}
		// force lets an internal caller update during a seek; the public path always passes false.
		if (!mIsSeeking || force) {
			// The bar is driven in units a thousand times coarser than current, so 65400 becomes
			// 65, while both labels are formatted from the raw values.
			mSeekBar.setProgress(current/1000);
			String timeTip = StringUtils.stringForTime(current, true);
			String timeTotal = StringUtils.stringForTime(mMaxProgress, true);
			mTextVideoTime.setText(timeTip);
			mTextVideoTimeTotal.setText(timeTotal);
		}
	}
	
}
