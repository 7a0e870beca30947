/*
 * Returns the device model from Build.MODEL. When that is empty it reads the MODEL field again by
 * reflection, and returns "-" if that read throws.
 */
package com.velreren.video.utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Field;

public class DeviceUtils {
	public static String getDeviceModel() {
        String model = Build.MODEL;
        if(TextUtils.isEmpty(Build.MODEL)) {
            model = "-";
            try {
                final Field modelField = Build.class.getField("MODEL");
                model = (String) modelField.get(new Build());
            } catch(final Exception e) {
                // keep the fallback value
            }
        }
        return model;
    }
}
