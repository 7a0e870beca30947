/*
 * Drives the app manager by hand from an activity. onCreate calls init, which creates the manager,
 * passes a one-entry black package list and registers this activity as an observer. It then asks
 * for an install of an APK on external storage. Each other public method makes one manager call
 * with fixed arguments and logs the result where there is one. Observer notifications are logged
 * in update, and onDestroy releases the manager.
 */
package com.telledex.appmanager.test;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.telledex.appmanager.AppManager;
import com.telledex.appmanager.IAppInfo;
import com.telledex.appmanager.IAppManager;
import com.telledex.appmanager.StorageStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * a activity for testing application manager.
 * 
 */
public class MainActivity extends Activity implements Observer {

	private static final String TAG = "MainActivity";

	private IAppManager mAppManager = null;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init must come first: installApp dereferences mAppManager, which stays null until init
		// assigns it.
		init();
		installApp();
	}

	/**
	 * init
	 */
	public void init() {
		List<String> filterList = new ArrayList<String>();
		filterList.add("com.telledex.appmanager");
		mAppManager = AppManager.createAppManager(this);
		mAppManager.setBlackPkgList(filterList);
		// Registering here means every later manager notification reaches update, including ones
		// caused by the install requested right after init.
		mAppManager.addObserver(this);
	}

	/**
	 * get application installed list
	 */
	public void getAllInstalledApp() {
		// The arguments 1 and false are passed exactly as given and logged through the list's
		// toString.
		List<IAppInfo> appInfoList = mAppManager.getInstalledApps(1, false);
		Log.d(TAG, appInfoList.toString());
	}

	/**
	 * test get installed app list
	 */
	public void getInstalledAppList() {
		List<IAppInfo> appInfoList = mAppManager
				.getInstalledAppList(0);
		Log.d(TAG, appInfoList.toString());
	}

	/**
	 * test getGameList
	 */
	public void getInstalledGameList() {
		List<IAppInfo> gameList = mAppManager
				.getInstalledGameList(2);
		Log.d(TAG, gameList.toString());
	}

	/**
	 * install application
	 */
	public void installApp() {
		mAppManager.installApp(
				"/sdcard/com_telenav_doudouyou_android_autonavi_56.apk", true);
	}

	/**
	 * get application info
	 */
	public IAppInfo parserApp() {
		IAppInfo info = mAppManager
				.getAppInfoByPath("/sdcard/com_telenav_doudouyou_android_autonavi_56.apk");
		return info;
	}

	/**
	 * uninstall application
	 */
	public void uninstallApp() {
		mAppManager.uninstallApp("com.iqiyi.game", true);
	}

	/**
	 * start application
	 */
	public void startApp() {
		mAppManager.startApp("com.telenav.doudouyou.android.autonavi");
	}

	/**
	 * get application running time
	 */
	public void getRunningTimeByPkg() {
		mAppManager.getRunningTimeByPkg("com.telledex.backendmanager");
	}

	/**
	 * get storage status
	 */
	public void getStorageStatus() {
		StorageStatus status = mAppManager.getStorageStatus();
		// The status object is used without a null check, so getStorageStatus must return a value
		// here. The four sizes are logged in a fixed order: external card total, external card
		// available, internal total, internal available.
		Log.d(TAG, "sdcard size:" + status.getSDTotalSize());
		Log.d(TAG, "sdcard avail size:" + status.getSDAvailableSize());
		Log.d(TAG, "rom size:" + status.getRomTotalSize());
		Log.d(TAG, "rom avail size:" + status.getRomAvailableSize());
	}

	@Override
	public void update(Observable observable, Object data) {
		// Logs whatever payload the manager sends. A null data argument would throw here, so
		// notifications are expected to carry an object.
		Log.d(TAG, data.toString());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The manager is released after the superclass teardown, so no method of this activity may
		// use mAppManager after onDestroy.
		mAppManager.release();
	}

}
