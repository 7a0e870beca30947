package com.velreren.video.ui.home.model;

/**
 * How a round of home data loading ended.
 */
public enum ErrorEvent {
    C_SUCCESS(0), C_FAILED(1);

    private final int code;

    ErrorEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
