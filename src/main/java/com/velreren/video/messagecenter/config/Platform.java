/*
 * Identifies message source platforms by fixed integer codes from 0 to 3, which getPlatformValue
 * returns.
 */
package com.velreren.video.messagecenter.config;

public enum Platform {
    PPQ(0),
    COOCAA(1),
    ITV(2),
    SYSTEM(3);

    private int value;

    private Platform(int value) {
        this.value = value;
    }

    public int getPlatformValue() {
        return value;
    }
}
