/*
 * Creates an IVideoPlayer from a context, a state listener, a container with its layout params,
 * and builder-supplied settings.
 */
package com.velreren.sdk.player.simplesdk;

import android.content.Context;
import android.widget.FrameLayout;

public interface IVideoPlayerFactory {

    public IVideoPlayer createVideoPlayer(Context context, IVideoStateListener videoStateListener,
            FrameLayout container, FrameLayout.LayoutParams lp, ParamBuilder paramBuilder);

}
