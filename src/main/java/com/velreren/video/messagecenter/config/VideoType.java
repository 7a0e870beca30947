/*
 * Sorts videos into three kinds with codes 0, 1 and 2, which getValue returns.
 */
package com.velreren.video.messagecenter.config;

public enum VideoType {
    PGC(0),
    UGC(1),
    LOCATION(2);

    private int value;

    private VideoType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
