/*
 * Switch condition for a VideoJobSwitcher that passes when a ContentTypeChecker accepts the owning
 * loader's video.
 */
package com.velreren.video.player.data.loader;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.VideoJobSwitcher;
import com.velreren.video.player.utils.ContentTypeChecker;

class PlayerCheckCondition implements VideoJobSwitcher.ISwitchCondition {
    final AlbumDetailJobLoader owner;

    PlayerCheckCondition(AlbumDetailJobLoader owner)
    {
        this.owner = owner;
    }

    // checks the loader's current video, not the one passed in
    @Override
    public boolean checkPass(IVideo iVideo)
    {
        // A new checker is built on every call.
        return new ContentTypeChecker().check(this.owner.getVideo());
    }
}
