/*
 * Supplies the player's app key, secret and partner id by reading string resources through the
 * given Context on every call. Nothing is cached, so the Context passed to the constructor must
 * stay usable for as long as these getters are called.
 */
package com.velreren.video.player.lib2.app;

import android.content.Context;

import com.velreren.resources.ResourceIds;

/**
 * Ad profile whose values are read from string resources.
 */
public class AdProfile implements PlayerInfoProvider {

    private Context context = null;

    public AdProfile(Context context) {
        this.context = context;
    }

    @Override
    public final String getAppKey() {
        return context.getResources().getString(ResourceIds.StringIds.xia);
    }

    @Override
    public final String getAppSecret() {
        return context.getResources().getString(ResourceIds.StringIds.xia);
    }

    @Override
    public final String getPartnerId() {
        return context.getResources().getString(ResourceIds.StringIds.you);
    }

}
