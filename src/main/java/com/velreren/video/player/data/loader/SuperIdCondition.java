/*
 * Switch condition that passes when the album of the given video has a nonzero superId; getAlbum
 * must not return null.
 */
package com.velreren.video.player.data.loader;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.VideoJobSwitcher;

class SuperIdCondition implements VideoJobSwitcher.ISwitchCondition
{
    final AlbumDetailJobLoader owner;

    SuperIdCondition(AlbumDetailJobLoader owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean checkPass(IVideo iVideo)
    {
        return iVideo.getAlbum().superId != 0;
    }
}
