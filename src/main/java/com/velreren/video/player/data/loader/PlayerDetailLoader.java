/*
 * Loads player info or the related-video list for the loader's current video. Each job goes
 * through the inherited submit, so it runs on a new thread. Both jobs share one ReadyNotifier, so
 * the single VideoReadyListener cannot tell which of them finished.
 */
package com.velreren.video.player.data.loader;

import android.content.Context;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.video.player.data.detail.VideoInfoJob;
import com.velreren.video.player.data.detail.VideoListJob;

public class PlayerDetailLoader extends DetailVideoLoader
{
    private VideoJobListener jobListener = new ReadyNotifier(this);
    /**
     * Package-visible so ReadyNotifier can read it; null until setListener is called.
     */
    VideoReadyListener listener;

    public PlayerDetailLoader(Context context, IVideo iVideo)
    {
        super(context, iVideo);
    }

    public void loadPlayerInfo()
    {
        submit(new VideoInfoJob(getVideo(), jobListener));
    }

    public void loadRelatedVideos()
    {
        submit(new VideoListJob(getVideo(), jobListener));
    }

    public void setListener(VideoReadyListener videoReadyListener)
    {
        listener = videoReadyListener;
    }
}
