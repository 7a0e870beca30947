/*
 * Collects device identity and environment strings, each getter falling back to "-" when the
 * platform gives no value. The methods are static and independent of one another; those taking a
 * Context fetch the system service they need from it.
 */
package tv.pps.bi.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.WindowManager;

public class CommonUtils {

	public static final String TAG = "tv.pps.bi.CommonUtils";

	/**
	 * 获取设备的mac地址
	 * @param mContext
	 * @return mac
	 */
	public static String getMacAddress(Context mContext) {
		String mac_str = "-";
		try {
			WifiManager mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
			WifiInfo mWifiInfo = mWifiManager == null ? null : mWifiManager.getConnectionInfo();
			if (mWifiInfo == null || TextUtils.isEmpty(mWifiInfo.getMacAddress())){
				mac_str = "-";
			}else{
				// Colons are stripped, so "00:11:22:33:44:55" becomes "001122334455"; any
				// exception leaves the "-" default in place.
				mac_str = mWifiInfo.getMacAddress().replace(":", "");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mac_str;

	}
	/**
	 * 获取IMEI
	 * @return IMEI
	 */
	public static String getImei(Context mContext) {
		TelephonyManager tm = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE); 
		String imei = null;
		try {
			// An exception from getDeviceId is caught here and, like a null result, ends as "-".
			imei = tm.getDeviceId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(imei == null)
			imei = "-";
		return imei;
	}

	/**
	 * 获取IMSI
	 * @return IMSI
	 */
	public static String getImsi(Context mContext) {
		TelephonyManager tm = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE); 
		// Unlike getImei, nothing is caught here, so a failure reaches the caller; only a null
		// result maps to "-".
		String imsi = tm.getSubscriberId();
		if(imsi == null)
			imsi = "-";
		return imsi;
	}
	/**
	 * 获取设备厂商
	 * @return Manufactory
	 */
	public static String getManufactory(){
		String manufactory = android.os.Build.MANUFACTURER;
		if(manufactory == null){
			manufactory = "-";
		}
		return manufactory;
	}

	/**
	 * 获取设备型号
	 * @return Model
	 */
	public static String getModel(){
		String model = android.os.Build.MODEL;
		if(model == null){
			model = "-";
		}
		return model;
	}
	/**
	 * 获取设备分辨率
	 * @return 分辨率（如：800*480）
	 */
	public static String getResolution(Context mContext){
		WindowManager mWindowManager = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
		int width = mWindowManager.getDefaultDisplay().getWidth();
		int height = mWindowManager.getDefaultDisplay().getHeight();
		// Width comes first, so a display 480 pixels wide and 800 high gives "480*800".
		String resolution = width+"*"+height;
		return  resolution;
	}

	/**
	 *	获取OSVertion 
	 *@return OS Vertion
	 */
	public static String getOSVertion(){
		String OSVertion = Build.VERSION.RELEASE;
		if(OSVertion == null){
			OSVertion = "-";
		}
		return OSVertion;
	}
	/**
	 * 获取OS Custermize
	 * @return Custermize
	 */
	
	public static String getOSCustermize(){
		String custermize = null;
		boolean isRoot = false;
		try {
			// A root check that throws is treated as not rooted, so the result is "-" rather than
			// an exception.
			isRoot = IsRootUtils.isRoot();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(isRoot){
			custermize = "root";
		}else{
			custermize = "-";
		}
		
		return custermize;
	}
}
