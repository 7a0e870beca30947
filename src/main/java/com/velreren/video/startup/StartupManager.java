package com.velreren.video.startup;

/**
 * The startup state the home tabs read: the dynamic settings the server sent last (null until
 * some have arrived).
 */
public class StartupManager {
    private static final StartupManager instance = new StartupManager();

    public static StartupManager getInstance() {
        return instance;
    }

    public DynamicResult getDynamicResult() {
        return DynamicResultManager.getInstance().getDynamicResult();
    }

    public DynamicResult getConfig() {
        return getDynamicResult();
    }

    public DynamicResult getDynamicConfig() {
        return getDynamicResult();
    }

    public boolean isPureLiveMode() {
        DynamicResult result = getDynamicResult();
        return result != null && result.isPureLiveMode;
    }
}
