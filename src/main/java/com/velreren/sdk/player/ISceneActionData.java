/*
 * Describes one playback scene action: its key, its type and the Runnable to run for it.
 */
package com.velreren.sdk.player;

/**
 * 播放的场景
 */
public interface ISceneActionData {
    /**
     * Pairs a SceneType with free-form parameters.
     */
    class SceneKey {
        public SceneType mType;
        public Object[] mParams;

        public SceneKey(SceneType type, Object... params) {
            mType = type;
            // An explicit array passed as params is stored by reference, so the caller's array is
            // shared.
            mParams = params;
        }
    }

    enum SceneType {
        PRE_VIDEO, NEXT_VIDEO, LAST_VIDEO
        , ON_SKIP_TAIL, OFF_SKIP_TAIL
        , SELECT_EPISODE, RECOMMEND_LIST
        , CHANGE_BITSTREAM
    }

    Runnable getActionRunnable();

    SceneKey getKey();

    SceneType getType();
}
