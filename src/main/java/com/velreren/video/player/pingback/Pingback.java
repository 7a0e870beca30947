package com.velreren.video.player.pingback;

/**
 * A player pingback: its keys in order; a subclass sends the values under them.
 */
public abstract class Pingback {
    private final String[] mTypes;

    public Pingback(String[] types) {
        mTypes = types;
    }

    public String[] getTypes() {
        return mTypes;
    }

    public abstract void doSend(String[] values);
}
