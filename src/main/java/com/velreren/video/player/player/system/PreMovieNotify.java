package com.velreren.video.player.player.system;

import java.util.Arrays;

/**
 * A pre-movie state (3 start, 4 ad, 5 end) waiting in the adapter's queue, with its parameters.
 */
class PreMovieNotify {
    private final AndroidPlayerAdapter adapter;
    private final int state;
    private Object[] params;

    PreMovieNotify(AndroidPlayerAdapter adapter, int state, Object... params) {
        this.adapter = adapter;
        this.state = state;
        this.params = params;
    }

    int getState() {
        return state;
    }

    void setParams(Object... params) {
        this.params = params;
    }

    @Override
    public String toString() {
        return "PreMovieNotify(" + state + ", " + Arrays.toString(params) + ")";
    }
}
