package com.velreren.video.player.data;

/**
 * How a video plays: whole, or as a preview of a paid video.
 */
public enum PlayType {
    NORMAL(0), PREVIEW(1);

    private final int value;

    PlayType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
