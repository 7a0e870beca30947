/*
 * Draws the overlays of an embedded video player: a loading panel with the album name, a centre
 * buffering indicator, an error cover and a channel-name label, all inflated from a layout id
 * taken from the project config. Callers report player state through the public on* methods, each
 * showing or hiding a fixed set of these overlays; for example onVideoInfoGetting clears the error
 * cover and shows the loading panel, while onError shows the cover and hides both indicators. The
 * same config flag decides, in init, showBufferLoading and hideBufferLoading, whether the
 * buffering indicator uses a frame animation from the layout or a config-supplied Animation.
 */
package com.velreren.video.ui.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.project.Project;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils;

import java.io.File;

public class DetailPlayerUI extends FrameLayout {

	private final String TAG = "MicroWindowPlayerUI";
	private View mLoadingInfoView, mContainerView;
	private TextView mTxtLoadingTitle, mTxtChannelName;
	private ImageView mImageViewLoadingInfo, mImageViewProgressBarCenterBg, mImageViewProgressBarCenter;
	private AnimationDrawable mADloadingInfo, mADBufferLoading;
	private View mCoverView;
	private Context mContext;
	private ImageView mBgTxt;
	private View mWholeView;
	/**
	 * Image in the app's files directory that, when present and decodable, replaces the title
	 * image in the inflated layout.
	 */
	private static final String LOADING_IMAGE_CACHE_FILE_NAME = "PLAYER_LOADING_IMAGE.jpeg";

	public DetailPlayerUI(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}

	public DetailPlayerUI(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public DetailPlayerUI(Context context) {
		super(context);
		mContext = context;
		init();
	}

	private void init(){
		// Starts from an empty FrameLayout so the inflated container ends up as its only child.
		removeAllViews();
		
	mContainerView = (View) LayoutInflater.from(mContext).inflate(Project.get().getConfig().getDetailPlayerUiId(), null);
	mLoadingInfoView = mContainerView.findViewById(R.id.rl_loading_info);
	mImageViewLoadingInfo = (ImageView) mContainerView.findViewById(R.id.iv_loading_info);
	mTxtLoadingTitle = (TextView) mContainerView.findViewById(R.id.tv_loading_title);
	mImageViewProgressBarCenter = (ImageView) mContainerView.findViewById(R.id.iv_progressbar_center);
	mImageViewProgressBarCenterBg = (ImageView) mContainerView.findViewById(R.id.iv_progressbar_center_bg);
	mCoverView = mContainerView.findViewById(R.id.view_cover);
	mTxtChannelName = (TextView) mContainerView.findViewById(R.id.tv_video_name);

	// The loading image's drawable must be an AnimationDrawable or the cast throws; the buffering
	// drawable is cast only when the config says its animation is defined in the layout, since
	// otherwise it is animated with a view Animation.
	mADloadingInfo = (AnimationDrawable) mImageViewLoadingInfo.getDrawable();
	if (Project.get().getConfig().setAnimationInXml()) {
		mADBufferLoading = (AnimationDrawable) mImageViewProgressBarCenter.getDrawable();
	}

	mBgTxt = (ImageView) mContainerView.findViewById(R.id.text_bg_id);
	mWholeView = mContainerView.findViewById(R.id.ikan_container);
	
	File cacheFile = new File(mContext.getFilesDir(), LOADING_IMAGE_CACHE_FILE_NAME);
	Bitmap b = null;
	if(cacheFile.exists()){
		b = BitmapFactory.decodeFile(cacheFile.getAbsolutePath());
	}
	// A missing file or a failed decode leaves b null and the layout's own title image in place;
	// the title image view itself is optional.
	if(b != null){
		ImageView v = (ImageView) mContainerView.findViewById(R.id.title_image);
		if(v != null){
			v.setImageBitmap(b);
		}
	}
	
	this.addView(mContainerView, ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT);
	}

	public void setPlayerChannelName(String name) {
		LogUtils.d(TAG, ">>setPlayerChannelName:"+name);
		// A name that StringUtils treats as empty hides the background image and clears the label
		// text but leaves the label's visibility as it was; mBgTxt is used without a null check,
		// so the layout must contain it.
		if (mTxtChannelName != null && !StringUtils.isEmpty(name)) {
			mBgTxt.setVisibility(View.VISIBLE);
			mTxtChannelName.setVisibility(View.VISIBLE);
			mTxtChannelName.setText(name);
		}else{
			mBgTxt.setVisibility(View.GONE);
			if (mTxtChannelName != null) {
				mTxtChannelName.setText("");
			}
		}
	}

	private void showLoadingInfo(IVideo video) {
		LogUtils.d(TAG, "showLoadingInfo");
		mLoadingInfoView.setVisibility(View.VISIBLE);
		if (video != null) {
			mTxtLoadingTitle.setText(video.getAlbumName());
		}else{
			mTxtLoadingTitle.setText("");
		}

		if (mADloadingInfo != null) {
			mADloadingInfo.start();
		}
		
		LogUtils.d(TAG, "showLoadingInfo" + mLoadingInfoView.getVisibility());
	}

	private void hideLoadingInfo() {
		mLoadingInfoView.setVisibility(View.GONE);
		if (mADloadingInfo != null) {
			mADloadingInfo.stop();
		}
	}

	private void showBufferLoading() {
		if (mImageViewProgressBarCenterBg != null) {
			mImageViewProgressBarCenterBg.setVisibility(View.VISIBLE);
		}
		mImageViewProgressBarCenter.setVisibility(View.VISIBLE);
		if (Project.get().getConfig().setAnimationInXml()) {
			if (mADBufferLoading != null) {
				mADBufferLoading.start();
			}
		} else {
			// Without the XML flag the config supplies a view Animation, which hideBufferLoading
			// removes with clearAnimation.
			Animation animation = Project.get().getConfig().getLoadingViewAnimation();
			mImageViewProgressBarCenter.setAnimation(animation);
		}
	}

	private void hideBufferLoading() {
		if (mImageViewProgressBarCenterBg != null) {
			mImageViewProgressBarCenterBg.setVisibility(View.GONE);
		}
		mImageViewProgressBarCenter.setVisibility(View.GONE);
		if (Project.get().getConfig().setAnimationInXml()) {
			if (mADBufferLoading != null) {
				mADBufferLoading.stop();
			}
		} else {
			mImageViewProgressBarCenter.clearAnimation();
		}
	}

	private void showErrorCover() {
		if (mCoverView != null) {
			mCoverView.setBackgroundResource(R.drawable.detail_news_default_bg);
			mCoverView.setVisibility(View.VISIBLE);
		}
		if(mTxtChannelName != null){
			// The channel name stays hidden until setPlayerChannelName is called with a non-empty
			// name; hideErrorCover does not restore it.
			mTxtChannelName.setVisibility(GONE);
		}
		if(mWholeView != null)
			mWholeView.setBackgroundResource(0);
	}

	@SuppressLint("NewApi")
	private void hideErrorCover() {
		if (mCoverView != null) {
			mCoverView.setBackgroundResource(0);
			mCoverView.setVisibility(View.GONE);
		}
		// Restores the black backdrop that showErrorCover removed.
		if(mWholeView != null)
			mWholeView.setBackgroundColor(Color.BLACK);
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onVideoInfoGetting(IVideo video) {
		LogUtils.d(TAG, "onVideoInfoGetting");
		// hide error cover
		hideErrorCover();
		showLoadingInfo(video);
		// Any buffering indicator left from a previous video is hidden while the new video's info
		// is being fetched.
		hideBufferLoading();
	}

	public void onVideoInfoGetted(IVideo video) {
		LogUtils.d(TAG, "onVideoInfoGetted");
		hideLoadingInfo();
	}

	public void onLoading() {
		LogUtils.d(TAG, "onLoading");
		showBufferLoading();
	}

	public void onLoaded() {
		LogUtils.d(TAG, "onLoaded");
		hideBufferLoading();
	}

	public void onError() {
		LogUtils.d(TAG, "onError");
		showErrorCover();
		hideLoadingInfo();
		hideBufferLoading();
	}

	public void onIdle() {
		LogUtils.d(TAG, "onIdle()");
	}
	

	public void removeIdle() {
		LogUtils.d(TAG, "removeIdle()");
	}

	/**
	 * Unlike onError, this leaves the buffering indicator as it is.
	 */
	public void onDataFailed() {
		LogUtils.e(TAG, "onDataFailed");
		showErrorCover();
		hideLoadingInfo();
	}
}
