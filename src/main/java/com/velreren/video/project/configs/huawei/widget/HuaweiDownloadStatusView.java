/*
 * Shows one download's state as an icon, a progress bar and a text label, all inside a layout that
 * the constructor inflates. The constructor caches the three child views and two progress
 * drawables, and each state method then restyles those shared views. Only the downloading and
 * waiting states swap the bar's drawable; pause, error and update keep whichever drawable was set
 * last, so the bar's look depends on call order. The focused and normal methods only move the icon
 * by changing its top and bottom margins.
 */
package com.velreren.video.project.configs.huawei.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.project.configs.huawei.utils.HuaWeiUiUtils;
import com.velreren.video.ui.albumlist3.item.DownloadStatusView;
import com.velreren.video.utils.LogUtils;

public class HuaweiDownloadStatusView extends DownloadStatusView
{
    private final String TAG = "DownloadStatusView";

    private ImageView mStatus;

    private ProgressBar mProgress;

    private TextView mText;

    /**
     * Loaded once in initView and swapped into the progress bar by start; mWaiting is swapped in
     * by waiting instead.
     */
    private Drawable mDownloading = null;

    private Drawable mWaiting = null;

    private RelativeLayout mContainer;

    public HuaweiDownloadStatusView(Context context)
    {
        super(context);
        initView();
    }

    public void start(int progress)
    {
        // Clears any animation left by an earlier start call, so the spinning effect does not
        // carry over onto the new icon.
        mStatus.clearAnimation();
        mStatus.setImageResource(R.drawable.huawei_download_loading_normal);
        Animation anim = HuaWeiUiUtils.getAnimation(getContext());
        // The animation stays on the icon until a later state call clears it.
        mStatus.setAnimation(anim);
        mProgress.setProgressDrawable(mDownloading);
        mProgress.setProgress(progress);
        // Shows the raw number with a percent sign, e.g. 42 becomes "42%"; the value is not
        // clamped here.
        mText.setText(progress + "%");
    }

    /**
     * Keeps the current progress drawable, so a pause after start still draws with the downloading
     * style.
     */
    public void pause(int progress)
    {
        mStatus.clearAnimation();
        mStatus.setImageResource(R.drawable.huawei_download_pause_normal);
        mText.setText(getContext().getString(R.string.huawei_download_pause_tip));
        mProgress.setProgress(progress);
    }

    public void waiting(int progress)
    {
        mStatus.clearAnimation();
        mStatus.setImageResource(R.drawable.huawei_download_wait_normal);
        mText.setText(getContext().getString(R.string.huawei_download_wait_tip));
        mProgress.setProgressDrawable(mWaiting);
        mProgress.setProgress(progress);
    }

    /**
     * Leaves the label untouched, so it keeps whatever text the previous state set.
     */
    public void error(int progress)
    {
        mStatus.clearAnimation();
        mStatus.setImageResource(R.drawable.huawei_download_abnormal_normal);
        mProgress.setProgress(progress);
    }

    /**
     * Only refreshes the number and the bar, for repeated calls while downloading; the icon,
     * animation and drawable stay as start set them.
     */
    public void update(int progress)
    {
        mText.setText(progress + "%");
        mProgress.setProgress(progress);
    }

    public void completed()
    {
        mStatus.clearAnimation();
        // Hides the whole view rather than showing a finished state.
        setVisibility(View.GONE);
    }

    public void foucsed()
    {
        LogUtils.d(TAG, "foucsed");
        // getDimension returns pixels as a float, and the int cast truncates them. Focused margins
        // (85/63dp) are larger than the normal ones (72/55dp).
        int marginTop = (int)getContext().getResources().getDimension(R.dimen.dimen_85dp);
        int mariginBottom = (int)getContext().getResources().getDimension(R.dimen.dimen_63dp);
        // The cast requires the icon's parent in huawei_download_view to be a RelativeLayout.
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) mStatus.getLayoutParams();
        p.setMargins(0, marginTop, 0, mariginBottom);
        mStatus.setLayoutParams(p);
        mStatus.requestLayout();
    }

    public void normal()
    {
        LogUtils.d(TAG, "normal");
        int marginTop = (int)getContext().getResources().getDimension(R.dimen.dimen_72dp);
        int mariginBottom = (int)getContext().getResources().getDimension(R.dimen.dimen_55dp);
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) mStatus.getLayoutParams();
        p.setMargins(0, marginTop, 0, mariginBottom);
        mStatus.setLayoutParams(p);
        mStatus.requestLayout();
    }

    private void initView()
    {
        // Inflating with a null parent drops the layout_ attributes of the XML root, so addView
        // gives the container default layout params.
        mContainer = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.huawei_download_view, null);
        addView(mContainer);
        mStatus = (ImageView)mContainer.findViewById(R.id.download_status);
        mProgress = (ProgressBar)mContainer.findViewById(R.id.download_progress_bar);
        mText = (TextView)mContainer.findViewById(R.id.download_tip);

        mDownloading = getContext().getResources().getDrawable(R.drawable.huawei_progress);
        mWaiting = getContext().getResources().getDrawable(R.drawable.huawei_progress_wait);
    }
}
