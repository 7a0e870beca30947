/*
 * Gives access to the SDK's video player factory and config manager.
 */
package com.velreren.sdk.player;

import com.velreren.sdk.player.simplesdk.IVideoPlayerFactory;

public interface ISdkPlayerFeature {
    
    public int FEATURE_QIYISDKPLAYER = 2;

    public IVideoPlayerFactory getVideoPlayerFactory();
    public ISdkConfigManager getSdkConfigManager();
}
