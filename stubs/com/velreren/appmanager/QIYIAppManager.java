// Stand-in for the app manager library: lists the launchable apps installed on the device through
// PackageManager, starts them, and tells its observers when a package is added or removed.
package com.velreren.appmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.velreren.appmanager.appinfo.AppInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;

public class QIYIAppManager extends Observable {
	public interface LoadAppCallback {
		void onLoadDone(List<AppInfo> appList);
	}

	private static QIYIAppManager sInstance;
	private final Context mContext;
	private final LoadAppCallback mCallback;
	private List<String> mDefaultOrder = Collections.emptyList();
	private List<String> mNotShown = Collections.emptyList();
	private int mCountShowInHome;
	private boolean mRegistered;

	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			setChanged();
			notifyObservers(intent.getData() != null ? intent.getData().getSchemeSpecificPart() : null);
		}
	};

	private QIYIAppManager(Context context, LoadAppCallback callback) {
		mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		mCallback = callback;
	}

	public static QIYIAppManager createAppManager(Context context, LoadAppCallback callback) {
		return new QIYIAppManager(context, callback);
	}

	public static synchronized QIYIAppManager getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new QIYIAppManager(context, null);
		}
		return sInstance;
	}

	/** No app list comes from an XML file here; the device's own apps are listed. */
	public static boolean isReadFromXml() {
		return false;
	}

	public void registerReceiver() {
		if (!mRegistered) {
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_PACKAGE_ADDED);
			filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
			filter.addDataScheme("package");
			mContext.registerReceiver(mReceiver, filter);
			mRegistered = true;
		}
	}

	public void unregisterReceiver() {
		if (mRegistered) {
			mContext.unregisterReceiver(mReceiver);
			mRegistered = false;
		}
	}

	/** Packages named here come first, in this order. */
	public void setDefaultOrder(String[] packageNames) {
		mDefaultOrder = packageNames != null ? Arrays.asList(packageNames) : Collections.<String>emptyList();
	}

	public void setNotShowPackages(String[] packageNames) {
		mNotShown = packageNames != null ? Arrays.asList(packageNames) : Collections.<String>emptyList();
	}

	/** At most this many apps on the home page; 0 or less for all. */
	public void setCountShowInHome(int count) {
		mCountShowInHome = count;
	}

	public List<AppInfo> getAllApps() {
		PackageManager pm = mContext.getPackageManager();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		List<AppInfo> apps = new ArrayList<AppInfo>();
		List<String> seen = new ArrayList<String>();
		for (ResolveInfo ri : pm.queryIntentActivities(main, 0)) {
			String pkg = ri.activityInfo.packageName;
			if (!pkg.equals(mContext.getPackageName()) && !mNotShown.contains(pkg) && !seen.contains(pkg)) {
				seen.add(pkg);
				apps.add(new AppInfo(String.valueOf(ri.loadLabel(pm)), pkg, ri.loadIcon(pm)));
			}
		}
		Collections.sort(apps, new Comparator<AppInfo>() {
			public int compare(AppInfo a, AppInfo b) {
				int ia = rank(a), ib = rank(b);
				return ia != ib ? ia - ib : a.getAppName().compareTo(b.getAppName());
			}

			private int rank(AppInfo app) {
				int i = mDefaultOrder.indexOf(app.getAppPackageName());
				return i < 0 ? Integer.MAX_VALUE : i;
			}
		});
		return apps;
	}

	/** The apps for the home page: all but the fixed ones shown apart, at most the home count. */
	public List<AppInfo> getHomePageApps(String[] fixedPackageNames) {
		List<String> fixed = fixedPackageNames != null ? Arrays.asList(fixedPackageNames) : Collections.<String>emptyList();
		List<AppInfo> apps = new ArrayList<AppInfo>();
		for (AppInfo app : getAllApps()) {
			if (!fixed.contains(app.getAppPackageName())
					&& (mCountShowInHome <= 0 || apps.size() < mCountShowInHome)) {
				apps.add(app);
			}
		}
		return apps;
	}

	/** Lists the home page apps and hands them to the callback at once. */
	public void getHomePageAppsSync(String[] fixedPackageNames) {
		List<AppInfo> apps = getHomePageApps(fixedPackageNames);
		if (mCallback != null) {
			mCallback.onLoadDone(apps);
		}
	}

	/** The images of the recommended apps an XML list would name; there is none. */
	public List<String> getLeftImagePath() {
		return new ArrayList<String>();
	}

	public boolean contains(String packageName) {
		return packageName != null && mContext.getPackageManager().getLaunchIntentForPackage(packageName) != null;
	}

	public void startApp(String packageName) {
		Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent != null) {
			mContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}

	/** Opens the app's page in the device's app market, if one is there. */
	public void installApp(String packageName) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (intent.resolveActivity(mContext.getPackageManager()) != null) {
			mContext.startActivity(intent);
		}
	}
}
