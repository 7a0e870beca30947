/*
 * Adapts an IPlayerLibProfile to the LoaderEnvironment interface. Each query passes the stored
 * context to the matching profile method: login state for isActive, cookie for getCarouselKey and
 * uid for getPlayerTag.
 */
package com.velreren.video.player.lib2.data.provider;

import android.content.Context;

import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.video.player.lib2.data.loader.LoaderEnvironment;

public final class PlayerProfileAdapter implements LoaderEnvironment {
    private IPlayerLibProfile profile;
    public Context context;

    /**
     * Both arguments are stored as given. A null profile makes every query except getContext
     * throw.
     */
    public PlayerProfileAdapter(Context context, IPlayerLibProfile profile) {
        this.context = context;
        this.profile = profile;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final boolean isActive() {
        return this.profile.isLogin(this.context);
    }

    @Override
    public final String getCarouselKey() {
        return this.profile.getCookie(context);
    }

    @Override
    public final String getPlayerTag() {
        return this.profile.getUid(this.context);
    }
}
