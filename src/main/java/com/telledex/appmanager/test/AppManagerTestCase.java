package com.telledex.appmanager.test;

import android.test.AndroidTestCase;

import com.telledex.appmanager.AppManager;
import com.telledex.appmanager.IAppInfo;
import com.telledex.appmanager.IAppManager;
import com.telledex.appmanager.StorageStatus;

import java.util.List;

/**
 * app manager test case.
 * 
 */
public class AppManagerTestCase extends AndroidTestCase {
	/**
	 * The tag string is only declared here; nothing in this class logs with it.
	 */
	private static final String TAG = "AppManagerTestCase";
	IAppManager appManager;

	@Override
	public void setUp() {
		// setUp runs before every test method, so each test gets its own manager instance.
		appManager = AppManager.createAppManager(getContext());
		// Every test runs with a null black list, unlike MainActivity, which passes a one-entry
		// list.
		appManager.setBlackPkgList(null);
	}

	/**
	 * get all the installed app information.
	 */
	public void testGetInstalledAppList() throws Throwable {
		List<IAppInfo> appList = appManager.getInstalledApps();
		assertNotNull(appList);
		// Passes only with at least one installed app; an empty list fails just like a null one.
		assertEquals(true, appList.size() != 0);
	}

	/**
	 * get the app information specified by the given application path
	 */
	public void testGetAppInfoByPath() throws Throwable {
		// Both path tests read this fixed file on external storage, so it must be on the device
		// before the run.
		String appPath = "/sdcard/PlayerActivity.apk";
		IAppInfo appInfo = appManager.getAppInfoByPath(appPath);
		assertNotNull(appInfo);
	}

	/**
	 * install the application specified by the given application path
	 */
	public void testInstallApp() throws Throwable {
		String appPath = "/sdcard/PlayerActivity.apk";
		boolean isSuccess = appManager.installApp(appPath, false);
		assertEquals(true, isSuccess);
	}

	/**
	 * launch the application specified by the package name
	 */
	public void testStartApp() throws Throwable {
		String pkgName = "com.telledex.qiyilivetv";
		boolean isSuccess = appManager.startApp(pkgName);
		assertEquals(true, isSuccess);
	}

	/**
	 * uninstall the application specified by the package name
	 */
	public void testUninstallApp() throws Throwable {
		// Uses the same package as testStartApp; both need it installed when they run.
		String pkgName = "com.telledex.qiyilivetv";
		boolean isSuccess = appManager.uninstallApp(pkgName, false);
		assertEquals(true, isSuccess);
	}

	/**
	 * get storage status information.
	 */
	public void testGetStorageStatus() throws Throwable {
		StorageStatus status = appManager.getStorageStatus();
		assertEquals(false, status == null);
	}
}
