package com.velreren.video.startup;

/**
 * Holds the dynamic startup settings (boot image, exit text, ...) the server sent last; null until
 * some have arrived.
 */
public class DynamicResultManager {
    private static final DynamicResultManager instance = new DynamicResultManager();
    private volatile DynamicResult dynamicResult;

    public static DynamicResultManager getInstance() {
        return instance;
    }

    public DynamicResult getDynamicResult() {
        return dynamicResult;
    }

    public void setDynamicResult(DynamicResult result) {
        this.dynamicResult = result;
    }
}
