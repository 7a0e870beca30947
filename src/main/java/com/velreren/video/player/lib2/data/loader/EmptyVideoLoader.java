/*
 * Declares no load steps of its own: only getName is overridden, so all load behaviour comes
 * unchanged from VideoLoader.
 */
package com.velreren.video.player.lib2.data.loader;

import com.velreren.sdk.player.data.IVideo;

public final class EmptyVideoLoader extends VideoLoader {
    public EmptyVideoLoader(LoaderEnvironment environment, IVideo iVideo) {
        super(environment, iVideo);
    }

    @Override
    public final String getName() {
        return "Player/Lib/Data/EmptyVideoLoader";
    }
}
