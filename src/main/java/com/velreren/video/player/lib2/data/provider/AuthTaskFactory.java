/*
 * Supplies the auth task factory for the player library: each call builds a new VideoAuthTask from
 * the given context, profile and player group type.
 */
package com.velreren.video.player.lib2.data.provider;

import android.content.Context;

import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.data.IAuthTask;
import com.velreren.sdk.player.data.IAuthTaskFactory;

public final class AuthTaskFactory implements IAuthTaskFactory {

    @Override
    public IAuthTask createAuthTask(Context context, IPlayerLibProfile profile, int playerGroupType) {
        return new VideoAuthTask(context, profile, playerGroupType);
    }
    
}
