/*
 * Pairs a scene key with its Runnable and caches the key's scene type for ISceneActionData.
 */
package com.velreren.video.player.lib2.data;

import com.velreren.sdk.player.ISceneActionData;

public final class SceneActionData implements ISceneActionData {
    private Runnable actionRunnable;
    private SceneKey key;
    private SceneType type;

    /**
     * key must not be null, and getType keeps the value key.mType had at construction.
     */
    public SceneActionData(SceneKey key, Runnable actionRunnable) {
        this.key = key;
        this.type = key.mType;
        this.actionRunnable = actionRunnable;
    }

    @Override
    public final Runnable getActionRunnable() {
        return actionRunnable;
    }

    @Override
    public final SceneType getType() {
        return type;
    }

    @Override
    public final SceneKey getKey() {
        return key;
    }
}
