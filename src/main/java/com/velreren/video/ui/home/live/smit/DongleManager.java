/*
 * Watches for one specific USB dongle and, while it is plugged in, shows the live TV tab page and
 * binds the DVB services through SmitServiceManager; when it goes away, it hides the page and
 * unbinds them. In the default mode a main-thread Runnable checks the USB device list once per
 * second and reschedules itself. In the other mode, attach and detach broadcasts drive the same
 * show and hide steps. mDongleHasShow makes show and hide act only on a change of state, so
 * repeated checks do nothing. setTvPage should be called before detection starts, because showPage
 * hands mSmitPage to the tab provider.
 */
package com.velreren.video.ui.home.live.smit;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.velreren.video.widget.metro.adapter.QTabPageProvider;
import com.velreren.video.utils.LogUtils;

import java.util.HashMap;
import java.util.Iterator;

public class DongleManager {

    /**
     * Milliseconds between checks; each tick posts the next one this far ahead of the current
     * uptime.
     */
    private static final int DELAY_TIME = 1000;
    private Context mContext;
    private UsbManager mUsbManager;
    /**
     * Bound to the main looper, so every polling tick and every page change it triggers runs on
     * the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * True while the page is shown and the service is bound. For example, if the dongle is seen on
     * three ticks in a row, showTabPage and bindSmitService run only on the first tick.
     */
    private boolean mDongleHasShow = false;
    private SmitServiceManager mSmitServiceManager;
    private QTabSMITPage mSmitPage;
    private static final String ACTION_USB_PERMISSION = "com.vellatro.icast.USB_PERMISSION";
    /**
     * A device counts as the dongle only when both this product id and MY_USB_VID match in
     * isDongle.
     */
    final int MY_USB_PID = 1;
    final int MY_USB_VID = 10719;
    /**
     * Makes startDetect and stopDetect idempotent, so a second start cannot post a second polling
     * loop or register the receiver twice.
     */
    private boolean mHasStarted = false;

    private static final String TAG = "DongleManager";
    private static DongleManager mInstance = null;

    /**
     * Chooses polling (true) or broadcast receivers (false); startDetect and stopDetect branch on
     * it, so it must hold the same value between them for teardown to match setup.
     */
    private boolean mIsLoop = true;

    private Runnable mRunnable = new Runnable(){
        @Override
        public void run() {
            try{
                LogUtils.d(TAG, "DongleManager mRunnable");
                showOrHidePage();

                // The repost sits inside the try after the check, so if showOrHidePage throws, the
                // loop is not rescheduled and polling stops until detection is restarted.
                mHandler.postAtTime(this, SystemClock.uptimeMillis()
                        + DELAY_TIME);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    };

    /**
     * Private, so callers go through getInstance; the shared SmitServiceManager is fetched once
     * here and kept for this instance's lifetime.
     */
    private DongleManager(Context context){
        mContext = context;
        mSmitServiceManager = SmitServiceManager.getSmitServiceManager(mContext);
    }

    /**
     * Lazy singleton without synchronization, meant for the main thread; only the first caller's
     * context is stored, and later contexts are ignored.
     */
    public static DongleManager getInstance(Context context){
        if(mInstance == null){
            mInstance = new DongleManager(context);
        }

        return mInstance;
    }

    /**
     * In polling mode the first check happens one DELAY_TIME after this call; in receiver mode the
     * current state is checked at once, so an already-inserted dongle is shown.
     */
    public void startDetect(){
        LogUtils.d(TAG, "DongleManager startDetect,mHasStarted=" + mHasStarted);
        if(!mHasStarted){
            PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_USB_PERMISSION), 0);
            if(mIsLoop){
                mHandler.postAtTime(mRunnable, SystemClock.uptimeMillis() + DELAY_TIME);
            }else{
                registerUsbReceiver();
                showOrHidePage();
            }
            mHasStarted = true;
        }
    }

    public void stopDetect(){
        if(mHasStarted){
            mHasStarted = false;
            if(mIsLoop){
                mHandler.removeCallbacks(mRunnable);
            }else{
                // A single unregisterReceiver removes the receiver for both filters that
                // registerUsbReceiver added.
                mContext.unregisterReceiver(mUsbReceiver);
            }
        }
    }

    public void setTvPage(QTabSMITPage smitPage){
        mSmitPage = smitPage;
    }

    /**
     * Synchronized together with showPage and hidePage on this instance, so a broadcast and a poll
     * tick cannot interleave the flag check and its update.
     */
    private synchronized void showOrHidePage(){
        boolean isAttached = isAttached();
        if(isAttached){
            showPage();
        }else{
            hidePage();
        }
    }

    private synchronized void showPage(){
        if(!mDongleHasShow){
            QTabPageProvider.getInstance().showTabPage(mSmitPage);
            mDongleHasShow = true;
            mSmitServiceManager.bindSmitService();
        }
    }

    /**
     * Mirror of showPage: it acts only if the page is currently shown, then hides the page and
     * releases the service.
     */
    private synchronized void hidePage(){
        if(mDongleHasShow){
            QTabPageProvider.getInstance().hideTabPage(mSmitPage);
            mDongleHasShow = false;
            mSmitServiceManager.unbindSmitService();
        }
    }

     /**
      * Registers the same receiver twice, once per action, so onReceive sees both attach and
      * detach events.
      */
     private void registerUsbReceiver(){
        mUsbManager = (UsbManager)mContext.getSystemService(Context.USB_SERVICE);
        IntentFilter filter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED);
        mContext.registerReceiver(mUsbReceiver, filter);

        filter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        mContext.registerReceiver(mUsbReceiver, filter);
    }

    /**
     * Scans the current device list and returns true at the first device isDongle accepts; a null
     * or empty list returns false without scanning.
     */
    public boolean isAttached() {
        mUsbManager = (UsbManager)mContext.getSystemService(Context.USB_SERVICE);
        HashMap<String,UsbDevice> usblist = mUsbManager.getDeviceList();
        if(usblist == null || usblist.size() == 0){
            LogUtils.d(TAG, "USB device is not inserted");
            return false;
        }

        Iterator<UsbDevice> iter = usblist.values().iterator();
        UsbDevice usbDevice;
        while(iter.hasNext()){
            usbDevice = iter.next();
            if(isDongle(usbDevice)){
                LogUtils.d(TAG, "RongHe TV is inserted");
                return true;
            }
        }
        LogUtils.d(TAG, "RongHe TV is not inserted");

        return false;
    }

    /**
     * Reacts only when the attached or detached device is the dongle; events for other USB devices
     * are logged and ignored.
     */
    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            String action = intent.getAction();
            UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            LogUtils.d(TAG, "mUsbReceiver:action=" + action
                        + ",getProductId=" + usbDevice.getProductId()
                        + ",getVendorId=" + usbDevice.getVendorId());

            if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                if(isDongle(usbDevice)){
                    hidePage();
                }
            }
            if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                if(isDongle(usbDevice)){
                    showPage();
                }
            }
        }
    };

    /**
     * Both ids must match. For example, a device with vendor 10719 but product 2 is rejected.
     */
    private boolean isDongle(UsbDevice usbDevice){
        LogUtils.d(TAG, "isDongle(),"
                + "ProductId=" + usbDevice.getProductId()
                + ",VendorId=" + usbDevice.getVendorId()
                + ",deviceName=" + usbDevice.getDeviceName());
        return usbDevice.getProductId() == MY_USB_PID && usbDevice.getVendorId() == MY_USB_VID;
    }
}
