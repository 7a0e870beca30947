/*
 * Broadcast receiver for storage mount and eject intents. When weekend movie mode is on, or the
 * USB device manager carries the list-listener marker, it notifies the registered device listener.
 * In weekend movie mode it also passes the path to UsbDeviceChecker and reports the outcome to the
 * checker's result listener. Intents with no data path are ignored.
 */
package com.velreren.video.weekendmovie.logic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.velreren.video.project.ProjectManager;
import com.velreren.video.utils.LogUtils;

public class UsbDeviceScanReceiver extends BroadcastReceiver
{
    private static final String TAG = UsbDeviceScanReceiver.class.getName();

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Handle the event only when weekend movie is enabled or the USB device list is listening
        boolean addWeekendmovie = ProjectManager.getInstance().getConfig().isAddWeekendmovie();
        // The marker string is the one UsbDeviceListFragment sets in onAttach, so the device list
        // hears changes even when weekend mode is off.
        boolean isRightRequest = addWeekendmovie
                || "usb_device_listener_dentification_info".equals(UsbDeviceManager.getInstance()
                        .getIdentificationInfo());
        isRightRequest = isRightRequest && null != intent;
        LogUtils.e(TAG,"--check:"+isRightRequest);
        if (isRightRequest)
        {
            // The path comes from the intent's data URI; a missing or empty path returns before
            // any listener is called.
            String path = (null == intent.getData() ? null : intent.getData().getPath());
            if (TextUtils.isEmpty(path))
            {
                return;
            }

            UsbDeviceListener listener = UsbDeviceManager.getInstance().getDeviceListener();
            if (null != listener)
            {// notify the registered device listener
                listener.onDeviceChanged();
            }

            if (addWeekendmovie)
            {
                String action = intent.getAction();
                UsbDeviceChecker deviceChecker = UsbDeviceChecker.getInstance();
                // Actions other than mount and eject leave result as true, so the result listener
                // still receives a success for them.
                boolean result = true;
                if (Intent.ACTION_MEDIA_MOUNTED.equals(action))
                {// disk mounted
                    result = deviceChecker.onMounted(context, path);
                } else if (Intent.ACTION_MEDIA_EJECT.equals(action))
                {// disk unpluged
                    result = deviceChecker.onEjected(context, path);
                }

                CheckResultListener checkResultListener = deviceChecker.getCheckResultListener();
                if (null != checkResultListener)
                {
                    // Runs after the device listener has already been notified.
                    checkResultListener.onCheckResult(context, intent, result);
                }
            }
        }
    }
}
