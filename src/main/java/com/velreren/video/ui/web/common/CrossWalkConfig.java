package com.velreren.video.ui.web.common;

/**
 * Whether the Crosswalk web runtime is present on this device.
 */
public class CrossWalkConfig {
    private static final CrossWalkConfig INSTANCE = new CrossWalkConfig();

    public static CrossWalkConfig getInstance() {
        return INSTANCE;
    }

    public boolean isAvailable() {
        try {
            Class.forName("org.xwalk.core.XWalkView");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
