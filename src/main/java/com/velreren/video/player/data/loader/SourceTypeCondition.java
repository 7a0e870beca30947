/*
 * Switch condition that passes exactly when the video given to checkPass reports itself as a
 * source type.
 */
package com.velreren.video.player.data.loader;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.VideoJobSwitcher;

class SourceTypeCondition implements VideoJobSwitcher.ISwitchCondition {
    final AlbumDetailJobLoader owner;

    SourceTypeCondition(AlbumDetailJobLoader owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean checkPass(IVideo iVideo)
    {
        return iVideo.isSourceType();
    }
}
