/*
 * Keeps the bound USB device path and a default minimum free space in megabytes in one preference
 * file, opening a new AppPreference on each call. The default space depends on the config: 10 *
 * 1024 MB if weekend movies are enabled, else 1024 MB if offline download is enabled, else 0.
 */
package com.velreren.video.weekendmovie.preference;

import android.content.Context;

import com.velreren.video.project.Project;
import com.velreren.video.system.preference.AppPreference;

public class UsbDeviceInfoPreference {

    private final static String NAME = "usb_device_info_preference";
    private final static String KEY_USB_DEV_DEFAULT_MIN_SPACE = "key_usb_dev_default_min_space";
    private final static String KEY_BINDED_USB_DEVICE_PATH = "key_binded_usb_device_path";

    public static void saveBindedUsbDevicePath(Context ctx, String usbPath) {
        new AppPreference(ctx, NAME).save(KEY_BINDED_USB_DEVICE_PATH, usbPath);
    }

    public static String getBindedUsbDevicePath(Context ctx) {
        // An empty string means no device path has been saved.
        return new AppPreference(ctx, NAME).get(KEY_BINDED_USB_DEVICE_PATH, "");
    }

    /**
     * 设置Usb设备默认的最小空间大小(单位M)
     * 
     * @param ctx
     * @param minSpaceSizeByM 如果传入size不大于0，将使用默认值
     */
    public static void setUsbDevDefaultMinSpace(Context ctx, long minSpaceSizeByM) {
        // A value of zero or less is replaced by the config default; if neither feature is enabled
        // it is saved as given, so -5 stays -5.
        if (minSpaceSizeByM <= 0) {
            if (Project.get().getConfig().isAddWeekendmovie()) {
                minSpaceSizeByM = 10 * 1024;
            } else if (Project.get().getConfig().isAddOffLine()) {
                minSpaceSizeByM = 1024;
            }
        }

        new AppPreference(ctx, NAME).save(KEY_USB_DEV_DEFAULT_MIN_SPACE, minSpaceSizeByM);
    }

    /**
     * 获取默认的用户最小空间大小(单位M)
     * 
     * @param ctx
     */
    public static long getUsbDevDefaultMinSpace(Context ctx) {
        long defalutSpace = 0;
        if (Project.get().getConfig().isAddWeekendmovie()) {
            defalutSpace = 10 * 1024;
        } else if (Project.get().getConfig().isAddOffLine()) {
            defalutSpace = 1024;
        }

        // The config default applies only when nothing has been saved under the key.
        return new AppPreference(ctx, NAME).getLong(KEY_USB_DEV_DEFAULT_MIN_SPACE, defalutSpace);
    }
}
