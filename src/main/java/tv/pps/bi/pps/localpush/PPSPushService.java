/*
 * Decides when to post a local reminder notification, posts it, and checks whether a package is
 * installed. isLongTimeNoStartPPS runs a two-stage schedule: it compares the current time with the
 * stored last-start time plus a first gap, and once that stage has fired, with a second gap. It
 * records each fired stage as a boolean flag in preferences. The two setters store the gaps, and a
 * stored gap of zero falls back to TimeConstance defaults through getGap. Nothing in this class
 * clears the flags, so once both stages have fired the check returns false.
 */
package tv.pps.bi.pps.localpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import tv.pps.bi.config.TimeConstance;
import tv.pps.bi.utils.SharedPreferencesHelper;

public class PPSPushService {
	
	public static final String TAG = "tv.pps.bi.PPSPushService";
	/**
	 * 确定是否启动设置本地消息推送通知
	 * @param context
	 * @return
	 */
	public static boolean isLongTimeNoStartPPS(Context context){
		SharedPreferencesHelper spHelper = SharedPreferencesHelper.getInstance(context);
		long last_start_time = spHelper.getLongValue("PPS_LAST_START_TIME");
		long sp_gap = spHelper.getLongValue("PPS_LOCAL_PUSH_GAP1");
		boolean bln_flag = false;
		if (sp_gap == 0l) {
			sp_gap = getGap(context,"PPS_LOCAL_PUSH_GAP1");
		}
		// Stage one: with a last start of 1,000 ms and a gap of 500 ms, this returns true once the
		// clock reaches 1,500 and sets ALERT1, so later calls check stage two.
		if (!getAlert(context,"PPS_LOCAL_PUSH_ALERT1")) {
			bln_flag = System.currentTimeMillis() >= (last_start_time + sp_gap);
			if (bln_flag) {
				setAlert(context, "PPS_LOCAL_PUSH_ALERT1", true);
			}
		}else if (!getAlert(context,"PPS_LOCAL_PUSH_ALERT2")) {
			sp_gap = spHelper.getLongValue("PPS_LOCAL_PUSH_GAP2");
			if (sp_gap == 0l) {
				sp_gap = getGap(context, "PPS_LOCAL_PUSH_GAP2");
			}
			bln_flag = System.currentTimeMillis() >= (last_start_time + sp_gap);
			if (bln_flag) {
				setAlert(context, "PPS_LOCAL_PUSH_ALERT2", true);
			}
		}
		return bln_flag;
	}
	
	public static boolean getAlert(Context context,String key){
		SharedPreferencesHelper spHelper = SharedPreferencesHelper.getInstance(context);
		return spHelper.getBooleanValue(key);
	}
	
	public static void setAlert(Context context,String key,boolean flag){
		SharedPreferencesHelper spHelper = SharedPreferencesHelper.getInstance(context);
		spHelper.putBooleanValue(key, flag);
	}
	
	/**
	 * Returns the stored gap, or a TimeConstance default for either known key when the stored
	 * value is zero; any other key with zero gives 0.
	 */
	public static long getGap(Context context,String key){
		SharedPreferencesHelper spHelper = SharedPreferencesHelper.getInstance(context);
		long sp_gap = spHelper.getLongValue(key);
		if (sp_gap == 0l) {
			if (key.equals("PPS_LOCAL_PUSH_GAP1")) {
				sp_gap = TimeConstance.FIRST_NOTIFICATION_TIME;
			}else if(key.equals("PPS_LOCAL_PUSH_GAP2")){
				sp_gap = TimeConstance.SECOND_NOTIFICATION_TIME;
			}
		}
		return sp_gap;
	}
	
	public static void setTimeGapForPPS(Context context,long gap) {
		SharedPreferencesHelper spHelper = SharedPreferencesHelper.getInstance(context);
		spHelper.putLongValue("PPS_LOCAL_PUSH_GAP1", gap);
	}
	
	public static void setSecTimeGapForPPS(Context context,long gap) {
		SharedPreferencesHelper spHelper = SharedPreferencesHelper.getInstance(context);
		spHelper.putLongValue("PPS_LOCAL_PUSH_GAP2", gap);
	}

	
	/**
	 * Posts notification id 1, so a repeat call replaces the earlier one. It uses the host app's
	 * icon and is dismissed on tap, and its one-shot intent opens the named welcome activity.
	 */
	public static void addNotificaction(Context context) {
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notify = new Notification();
		int iconResId = context.getApplicationInfo().icon;
		notify.icon = iconResId;
		notify.tickerText = "一大波大片好片新片来袭，来看看嘛";
		notify.defaults = Notification.DEFAULT_SOUND;
		notify.flags = Notification.FLAG_AUTO_CANCEL;
		notify.audioStreamType = -1;
		ComponentName comp = new ComponentName("tv.pps.mobile",
				"tv.pps.mobile.WelcomeActivity");
		Intent intent = new Intent();
		intent.setComponent(comp);
		PendingIntent pi = PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_ONE_SHOT);
		notify.setLatestEventInfo(context, "一大波大片好片新片来袭，来看看嘛", "点我查看", pi);
		nm.notify(1, notify);
	}
	
	public static boolean isPPSAvilible(Context context,String pakegename) {
		PackageManager pckMan = context.getPackageManager();
		List<PackageInfo> pinfo = null;
		try {
			pinfo = pckMan.getInstalledPackages(0);
		} catch (Exception e) {
			// If the package list cannot be read, the package is treated as not installed.
			return false;
		}
		List<String> pName = new ArrayList<String>();
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				String pn = pinfo.get(i).packageName;
				pName.add(pn);
			}
		}
		// Exact, case-sensitive match on the package name.
		return pName.contains(pakegename);
	}
}
