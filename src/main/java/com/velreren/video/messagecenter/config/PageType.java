/*
 * Names the page kinds that CloudMessage.getPageType chooses between, each with a code from 0 to
 * 2.
 */
package com.velreren.video.messagecenter.config;

public enum PageType {
    PLAY(0),
    DETAIL_COMMON(1),
    DETAIL_SOURCE(2);

    private int value;

    private PageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
