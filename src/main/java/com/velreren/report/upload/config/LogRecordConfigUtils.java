/*
 * Holds one process-wide GlobalConfig in a static field, and getGlobalConfig returns null until
 * setGlobalConfig has run.
 */
package com.velreren.report.upload.config;

public class LogRecordConfigUtils {
    private static GlobalConfig sConfig;

    public static void setGlobalConfig(GlobalConfig config) {
        sConfig = config;
    }

    public static GlobalConfig getGlobalConfig() {
        return sConfig;
    }
}
