/*
 * Adapts the app to one set-top box: USB detection by a fixed mount path, a 3D hotkey that
 * broadcasts a mode switch, the multiscreen name read from a settings provider, an OTA broadcast
 * on screen-on, a home key code set before data preload, and fixed player and memory settings.
 * Most overrides return constants; the others use mContext or the passed Context to query or
 * broadcast.
 */
package com.velreren.video.project.configs.skyworth.A818c;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.KeyEvent;

import com.velreren.multiscreen.dmr.util.MSKeyUtils;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.project.AppConfig;
import com.velreren.video.ui.home.request.DataPreload;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.SourceType;

import java.io.File;

/**
 * Provide company-special functionality
 */

public class DeviceAppConfig extends AppConfig {

    @Override
    public boolean isUsbDeviceAvailable() {
        boolean usbExist = false;
        // Only this one mount path is checked; a drive mounted anywhere else is reported as
        // absent.
        File usbFile= new File("/storage/external_storage/sda1");
        if (usbFile.exists()) {
            LogUtils.i("AppConfig", "usb exsit.");
            usbExist = true;
        }
        
        return usbExist;
    }
    
    /**
     * 厂商定制需求3D键盘快捷键：按下该键时发送3D模式切换广播。
     */
    @Override
    public boolean filterStereo3DKeyEvent(KeyEvent event) {
        boolean isStereo3DKey = false;
        // Only the key-down of KEYCODE_DEL counts, so the matching key-up returns false and sends
        // no second broadcast.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            isStereo3DKey = true;
            Intent intent = new Intent("com.skyworth.hotkeys.3dmode");
            mContext.sendBroadcast(intent);
        }
        return isStereo3DKey;
    }
    
    /**
     * 3D片源播放时需要拷贝UI。
     */
    @Override
    public boolean shouldDuplicateUIForStereo3D() {
        return true;
    }

    @Override
    public String getMultiScreenName() {
        String name = "";
        try {
            Uri uri = Uri.parse("content://mipt.ott_setting/conf");
            // Selects the device DLNA name row from the ott_device_info group; only the first
            // row's value column is read.
            Cursor c = mContext.getContentResolver().query(uri, null,
                    "confgroup = \"ott_device_info\" and name = \"ott_device_dlna_name\" ", null, null);
            if (c != null) {
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    // getColumnIndexOrThrow throws if the column is missing; the catch below then
                    // leaves name empty.
                    name = c.getString(c.getColumnIndexOrThrow("value"));
                }
                c.close();
            }
        }catch (Exception e) {

        }
        // An empty name covers no cursor, no rows, a failed query or an empty stored value; each
        // falls back to the default name.
        if (name.equals("")) {
            name = "超清盒子";
        }
        return name;
    }
    
    @Override
    public float getVideoViewScale() {
        return 1.0f;
    }
    
    @Override
    public void onScreenOnEvent(Context context) {
        LogUtils.d("IQIYI-Skyworth-DeviceAppConfig", "Send android.action.ics.mipt.ota.update");
        Intent intent = new Intent("android.action.ics.mipt.ota.update");
        context.sendBroadcast(intent);
    }

    @Override
    public boolean shouldExitAppAfterInterplay(SourceType sourceType) {
        return true;
    }
    
    @Override
    public String feedbackAction() {
        return "com.velbeno.feedback.action.FEED_BACK";
    }
    
    @Override
    public boolean isCheckPushVipVideo() {
        return false;
    }

    @Override
    public DataPreload getDataPreload(QiyiVideoClient qVideoClient) {
        // The home key code is set as a side effect each time preload data is requested, before
        // the base class builds it.
        MSKeyUtils.setHomeKeyCode((short) 172);
        return super.getDataPreload(qVideoClient);
    }

    @Override
    public int getNativeMediaPlayerMemoryBuffer() {
        // 1024 * 1024 * 16 = 16,777,216 bytes, that is 16 MiB.
        return 1024*1024*16;
    }
    
    @Override
    public boolean isLowMemoryDevice() {
        return true;
    }
    
    @Override
    public boolean releasePlayerOnPause() {
        return true;
    }
    
    @Override
    public boolean isEnableDolby() {
        return true;
    }
}
