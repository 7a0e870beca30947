/*
 * Device profile that turns on exit after interplay for every source type and marks the device as
 * low-memory.
 */
package com.velreren.video.project.configs.weiling;

import com.velreren.video.project.AppConfig;
import com.velreren.video.utils.SourceType;

public class DeviceAppConfig extends AppConfig {
    @Override
    public boolean shouldExitAppAfterInterplay(SourceType playType) {
        return true;
    }
    
    @Override
    public boolean isLowMemoryDevice() {
        return true;
    }
}
