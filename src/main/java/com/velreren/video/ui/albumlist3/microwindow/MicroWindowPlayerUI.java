/*
 * Drives the micro-window player's overlay views: a loading panel with title and frame animation,
 * a center buffering spinner, a channel-name label over a background image, and an error cover.
 * Public methods that change views post the change to a main-looper Handler, so they may be called
 * from other threads and run on the UI thread in posting order. Views are resolved once at
 * construction. setPlayerDefaultBg stores a decoded drawable that showErrorCover later prefers
 * over the built-in default.
 */
package com.velreren.video.ui.albumlist3.microwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.project.Project;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils;

import java.io.File;

public class MicroWindowPlayerUI {
    private final String TAG = "MicroWindowPlayerUI";

    private Context mContext;


    private View mContainerView;
    private View mLoadingInfoView;
    private ImageView mImageViewLoadingInfo;
    private TextView mTxtLoadingTitle;
    private View mCoverView;
    private ImageView mImageViewProgressBarCenter;
    private ImageView mImageViewProgressBarCenterBg;
    private ImageView mBgTxt; // 显示 当前标题的背景图片
    private TextView mTxtChannelName; // 显示 当前的标题
    /**
     * Taken from iv_loading_info's drawable; started and stopped together with the loading panel.
     */
    private AnimationDrawable mADloadingInfo;
    /**
     * Only assigned when the config's setAnimationInXml flag is true; otherwise it stays null and
     * a config-supplied Animation is used instead.
     */
    private AnimationDrawable mADBufferLoading;
    private View mWholeView;


    /**
     * Null until setPlayerDefaultBg receives a decodable file; null makes showErrorCover fall back
     * to a drawable resource.
     */
    private Drawable mDefaultImage;

    /**
     * Bound to the main looper so every posted runnable touches views on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Looked up in the app's internal files directory; when present and decodable it is shown in
     * title_image at init.
     */
    private static final String LOADING_IMAGE_CACHE_FILE_NAME = "PLAYER_LOADING_IMAGE.jpeg";

    /**
     * 初始化数据
     *
     * @param context           上下文
     * @param containerView     最外层容器
     */
    public MicroWindowPlayerUI(Context context, View containerView) {
        mContainerView = containerView;
        mContext = context;
        // init must follow the field assignments because it reads mContainerView and mContext.
        init();
    }

    /**
     * 初始化view
     */
    private void init() {
        mLoadingInfoView = mContainerView.findViewById(R.id.rl_loading_info);
        mImageViewLoadingInfo = (ImageView) mContainerView.findViewById(R.id.iv_loading_info);
        mTxtLoadingTitle = (TextView) mContainerView.findViewById(R.id.tv_loading_title);
        mImageViewProgressBarCenter = (ImageView) mContainerView.findViewById(R.id.iv_progressbar_center);
        mImageViewProgressBarCenterBg = (ImageView) mContainerView.findViewById(R.id.iv_progressbar_center_bg);
        mCoverView = mContainerView.findViewById(R.id.view_cover);
        mTxtChannelName = (TextView) mContainerView.findViewById(R.id.tv_video_name);
        // The layout must give iv_loading_info an AnimationDrawable (or no drawable, giving null),
        // or this cast throws ClassCastException.
        mADloadingInfo = (AnimationDrawable) mImageViewLoadingInfo.getDrawable();
        if (Project.get().getConfig().setAnimationInXml()) {
            mADBufferLoading = (AnimationDrawable) mImageViewProgressBarCenter.getDrawable();
        }
        mBgTxt =  (ImageView) mContainerView.findViewById(R.id.text_bg_id);
        mWholeView =  mContainerView.findViewById(R.id.ikan_container);
        File cacheFile = new File(mContext.getFilesDir(), LOADING_IMAGE_CACHE_FILE_NAME);
        Bitmap bitmap = null;
        // A missing file or a failed decode leaves bitmap null, so title_image keeps its layout
        // image.
        if (cacheFile.exists()) {
            bitmap = BitmapFactory.decodeFile(cacheFile.getAbsolutePath());
        }
        if (bitmap != null) {
            // title_image may be absent from the layout, hence the null check.
            ImageView imageView = (ImageView)mContainerView.findViewById(R.id.title_image);
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * 获取默认背景
     * @param path 图片路径地址
     *
     */
    private Drawable getDefaultBg(String path) {
        LogUtils.d(TAG, "getDefaultBg path = " + path);
        Bitmap bitmap = null;
        Drawable result = null;
        // Returns null for an empty path, a missing file or an undecodable file.
        if (!StringUtils.isEmpty(path)) {
            File cacheFile = new File(path);
            if (cacheFile.exists()) {
                bitmap = BitmapFactory.decodeFile(cacheFile.getAbsolutePath());
            }
            if (bitmap != null) {
                BitmapDrawable bd = new BitmapDrawable(bitmap);
                result = bd;
            }
        }
        return result;
    }

    /**
     * 设置参数 显示 当前播放频道的名称
     *
     * @param channelName
     */
    public void setPlayerChannelName(final String channelName) {
        LogUtils.d(TAG, ">>setPlayerChannelName:" + channelName);
        // Posted so callers on any thread can update the label.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A null or empty name takes the else branch, which hides only the background
                // image and blanks the text; the label's visibility is left as it was.
                if (mTxtChannelName != null && !StringUtils.isEmpty(channelName)) {
                    mBgTxt.setVisibility(View.VISIBLE);
                    mTxtChannelName.setVisibility(View.VISIBLE);
                    mTxtChannelName.setText(channelName);
                } else {
                    mBgTxt.setVisibility(View.GONE);
                    if (mTxtChannelName != null) {
                        mTxtChannelName.setText("");
                    }
                }
            }
        });
    }

    /**
     * 显示加载中的UI
     *
     * @param video 当前播放节目信息
     *
     */
    private void showLoadingInfo(IVideo video) {
        LogUtils.d(TAG, "showLoadingInfo");
        mLoadingInfoView.setVisibility(View.VISIBLE);
        // A null video shows an empty title rather than a stale one.
        if (video != null) {
            mTxtLoadingTitle.setText(video.getAlbumName());
        } else {
            mTxtLoadingTitle.setText("");
        }
        if (mADloadingInfo != null) {
            mADloadingInfo.start();
        }
        LogUtils.d(TAG, "showLoadingInfo" + mLoadingInfoView.getVisibility());
    }

    /**
     * 隐藏加载中的UI
     */
    private void hideLoadingInfo() {
        mLoadingInfoView.setVisibility(View.GONE);
        if (mADloadingInfo != null) {
            mADloadingInfo.stop();
        }
    }

    /**
     * 显示 缓冲中动画 转圈
     */
    private void showBufferLoading() {
        mImageViewProgressBarCenter.setVisibility(View.VISIBLE);
        if (mImageViewProgressBarCenterBg != null) {
            mImageViewProgressBarCenterBg.setVisibility(View.VISIBLE);
        }
        // The same flag picks the branch here and in hideBufferLoading, so a started frame
        // animation is always the one stopped.
        if (Project.get().getConfig().setAnimationInXml()) {
            if (mADBufferLoading != null) {
                mADBufferLoading.start();
            }
        } else {
            Animation animation = Project.get().getConfig().getLoadingViewAnimation();
            // Clearing first drops any animation left from an earlier call before the fresh config
            // Animation is attached.
            mImageViewProgressBarCenter.clearAnimation();
            mImageViewProgressBarCenter.setAnimation(animation);
        }
    }

    /**
     * 隐藏 缓冲中动画 转圈
     */
    private void hideBufferLoading() {
        mImageViewProgressBarCenter.setVisibility(View.GONE);
        if (mImageViewProgressBarCenterBg != null) {
            mImageViewProgressBarCenterBg.setVisibility(View.GONE);
        }
        if (Project.get().getConfig().setAnimationInXml()) {
            if (mADBufferLoading != null) {
                mADBufferLoading.stop();
            }
        } else {
            mImageViewProgressBarCenter.clearAnimation();
        }
    }

    /**
     * 遮罩层 显示 默认图片
     */
    private void showErrorCover() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "---showErrorCover()---mDefaultImage=" + mDefaultImage);
        }
        if (mCoverView != null) {
            // Litchi is checked before Gitv, so if both config flags are true the Litchi
            // background wins.
            if (mDefaultImage == null) {
                int defaultId = R.drawable.ic_homeplay_default_bg;
                if (Project.get().getConfig().isLitchi()) {
                    defaultId = R.drawable.ic_homeplay_default_bg_litchi;
                } else if (Project.get().getConfig().isGitvUI()) {
                    defaultId = R.drawable.ic_homeplay_default_bg_gitv;
                }
                mCoverView.setBackgroundResource(defaultId);
            } else {
                mCoverView.setBackgroundDrawable(mDefaultImage);
            }
            mCoverView.setVisibility(View.VISIBLE);
        }
        if (mTxtChannelName != null) {
            mTxtChannelName.setVisibility(View.GONE);
        }
        if (mWholeView != null) {
            // Resource 0 removes the container background; hideErrorCover later restores it to
            // black.
            mWholeView.setBackgroundResource(0);
        }
    }

    /**
     * 遮罩层 隐藏图片
     */
    @SuppressLint("NewApi")
    private void hideErrorCover() {
        if (mCoverView != null) {
            mCoverView.setBackgroundResource(0);
            mCoverView.setVisibility(View.GONE);
        }
        if (mWholeView != null) {
            mWholeView.setBackgroundColor(Color.BLACK);
        }
    }

    /**
     * 在外部控制 正在获取信息过程中显示的内容
     *
     * @param video
     */
    public void onVideoInfoGetting(final IVideo video) {
        LogUtils.d(TAG, "onVideoInfoGetting");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Starting an info fetch clears any earlier error cover or spinner and shows the
                // loading panel with the new title.
                hideErrorCover();
                showLoadingInfo(video);
                hideBufferLoading();
            }
        });
    }

    /**
     * 在外部控制 获得视频信息后的内容
     *
     * @param v 当前视频对象
     *
     */
    public void onVideoInfoGetted(final IVideo v) {
        LogUtils.d(TAG, "onVideoInfoGetted");
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                hideLoadingInfo();
                // Forces a redraw and relayout after the loading panel goes away.
                mContainerView.invalidate();
                mContainerView.requestLayout();
            }
        });
    }

    /**
     * 在外部控制 位于缓冲中内容
     */
    public void onLoading() {
        LogUtils.d(TAG, "onLoading");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                showBufferLoading();
            }
        });
    }

    /**
     * 在外部控制 位于缓冲后的内容
     */
    public void onLoaded() {
        LogUtils.d(TAG, "onLoaded");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                hideBufferLoading();
            }
        });
    }

    /**
     * 在外部控制 出现了错误的内容
     */
    public void onError() {
        LogUtils.d(TAG, "onError");
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                // Hides both progress indicators but, unlike onDataFailed, shows no error cover.
                hideLoadingInfo();
                hideBufferLoading();
            }
        });
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onIdle() {
        LogUtils.d(TAG, "onIdle()");
    }


    public void removeIdle() {
        LogUtils.d(TAG, "removeIdle()");
    }

    public void onDataFailed() {
        LogUtils.e(TAG, "onDataFailed");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Both calls run in one runnable, so the cover appears and the loading panel
                // disappears in the same UI pass.
                showErrorCover();
                hideLoadingInfo();
            }
        });
    }

    public void setPlayerDefaultBg(String path) {
        // Decoded on the caller's thread, not posted. An empty or bad path resets the field to
        // null, so the next error cover uses the built-in default.
        mDefaultImage = getDefaultBg(path);
    }
}
