/*
 * Abstract feature base registered under type FEATURE_TYPE_PLAYER_OVERLAY; getOverlay returns null
 * unless a subclass overrides it.
 */
package com.velreren.tv.client.plugin.player;

import android.content.Context;

import com.velreren.tv.client.plugin.AbsFeature;

/**
 * 播放器插件特征
 * 
 *
 */
public abstract class PlayerFeature extends AbsFeature{

    public static final int FEATURE_TYPE_PLAYER_OVERLAY = 10000;

    public PlayerFeature(Context context) {
        super(context, FEATURE_TYPE_PLAYER_OVERLAY);
    }

    public IMovieOverlay getOverlay(){
        return null;
    }
}
