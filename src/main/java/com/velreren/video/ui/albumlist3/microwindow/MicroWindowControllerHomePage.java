/*
 * Home-page micro-window controller that binds the layout's VideoView and forwards each
 * playback-state hook to a MicroWindowPlayerUI built on the same container view. Playback-state
 * hooks include info fetching, buffering, channel name, data failure and default background. It
 * also sends start and playing-time pingbacks from timing and channel fields it inherits, adding
 * the channel name stored by setChannelName.
 */
package com.velreren.video.ui.albumlist3.microwindow;

import android.content.Context;
import android.view.View;
import android.widget.VideoView;

import com.velreren.video.R;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.utils.LogUtils;

public class MicroWindowControllerHomePage extends MicroWindowController {

    private final static String TAG = "MicroWindowController/HomePage";
    private MicroWindowPlayerUI mPlayerUI;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param view    容器view
     */
    public MicroWindowControllerHomePage(Context context, View view) {
        super(context);
        // The VideoView is looked up inside the given container, so that layout must contain
        // micro_window_video_view.
        this.mVideoView = (VideoView) view.findViewById(R.id.micro_window_video_view);
        setVideoViewListener();
        mPlayerUI = new MicroWindowPlayerUI(context, view);

    }

    public void stopVideo() {
    }


    @Override
    protected void onVideoInfoGetting(IVideo video) {
        mPlayerUI.onVideoInfoGetting(video);
    }


    @Override
    protected void onVideoInfoGetted() {
        // Passes null because the UI's onVideoInfoGetted ignores its argument and only hides the
        // loading panel.
        mPlayerUI.onVideoInfoGetted(null);
    }

    @Override
    protected void onLoading() {
        mPlayerUI.onLoading();
    }

    @Override
    protected void onLoaded() {
        mPlayerUI.onLoaded();

    }

    @Override
    protected void setChannelName(String channelName) {
        // Kept so later start pingbacks can report the same channel name.
        mChannelName = channelName;
        mPlayerUI.setPlayerChannelName(channelName);
    }

    @Override
    protected void onVideoChange() {

    }

    @Override
    protected void onDataFailed() {

        // Playback is stopped before the error cover is posted.
        stop();
        mPlayerUI.onDataFailed();
    }

    @Override
    protected void sendPlayerStartPingback() {
        LogUtils.d(TAG, ">>sendPlayerStartPingback");
        // The elapsed value is milliseconds since mStartPlayerTime, not seconds.
        mPingback.startPlayerIChn(mMicrovideo.getAlbum(), "ichannel-player", "",
                mResource, System.currentTimeMillis() - mStartPlayerTime, mQyPrv, mEventId, "",
                mCurrentChannelId, mChannelName);
    }

    @Override
    protected void sendPlayerTimePingback() {
        LogUtils.d(TAG, ">>sendPlayerTimePingback");
        // The cast applies to the millisecond difference before the integer division, so 65,432 ms
        // becomes 65 seconds.
        int tm = (int) (System.currentTimeMillis() - mPingbackTime) / 1000;
        mPingback.playingPlayer(mMicrovideo.getAlbum(), tm, mResource, mQyPrv, mEventId,
                "ichannel-player", mCurrentChannelId);
    }

    @Override
    public void setPlayerDefaultBg(String path) {
        mPlayerUI.setPlayerDefaultBg(path);
    }

}
