/*
 * Starts a play check for a video. The player profile is wrapped in a PlayerProfileAdapter and
 * handed, with the video, to a new VideoPlayCheckLoader, which reports through the given listener.
 */
package com.velreren.video.player.lib2.data.provider;

import android.content.Context;

import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.IVideoProvider;
import com.velreren.video.player.lib2.data.loader.LoaderEnvironment;
import com.velreren.video.player.lib2.data.loader.VideoPlayCheckLoader;
import com.velreren.video.utils.LogUtils;

public final class PlayCheckHelper {
    private LoaderEnvironment profileAdapter;

    public PlayCheckHelper(Context context , IPlayerLibProfile profile) {
        // With a null context or profile, the adapter stays null, and startPlayCheck2 then does
        // nothing, so the listener is never called.
        if(context != null && profile != null){
            profileAdapter = new PlayerProfileAdapter(context , profile);
        }
    }


    public final void startPlayCheck2(IVideo video , IVideoProvider.PlayCheckListener checkListener){
        if(profileAdapter != null && video != null){
            VideoPlayCheckLoader loader = new VideoPlayCheckLoader(profileAdapter, video);
            // The listener is set before startLoad5, so it is attached when loading begins.
            loader.setPlayCheckListener(checkListener);
            loader.startLoad5();
            if (LogUtils.mIsDebug) {
                LogUtils.d("PlayCheckTask", "startPlayCheck() video=" + video);
            }
        }
    }
}
