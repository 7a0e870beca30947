// Stand-in for the app-store SDK (com.ixrerix.tvappstore): no store service can be had, so it
// answers from the launchable apps installed on this device (PackageManager): they are the
// advertised apps (id = package name, picture = the app's icon) and their Android categories are
// the store categories. It has no store apps to sell or download: no download URL is given and
// nothing is paid for. The open* calls open the store app named in init when it is installed.
package com.ixrerix.tvappstore;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;

import com.ixrerix.tvappstore.model.CategoryInfo;
import com.ixrerix.tvappstore.model.RemoteAppInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppStoreManager {
	public interface OnGetAdvAppInfoListListener {
		void onGetAdvAppInfoListSuccess(List<RemoteAppInfo> list);

		void onGetAdvAppInfoListError(String status);
	}

	public interface OnGetRecomCategoryListListener {
		void onGetRecomCategoryListSuccess(List<CategoryInfo> list);

		void onGetRecomCategoryListError(String status);
	}

	public interface OnGetUrlListener {
		void onGetUrlSuccess(String url);

		void onGetUrlError(String status);
	}

	private static final AppStoreManager sInstance = new AppStoreManager();
	private Context mContext;
	private String mStorePkgName;

	public static AppStoreManager getInstance() {
		return sInstance;
	}

	public void init(Context context, String storePkgName, String param) {
		mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		mStorePkgName = storePkgName;
	}

	private List<ResolveInfo> launchableApps() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> apps = new ArrayList<ResolveInfo>();
		List<String> seen = new ArrayList<String>();
		for (ResolveInfo ri : mContext.getPackageManager().queryIntentActivities(main, 0)) {
			String pkg = ri.activityInfo.packageName;
			if (!pkg.equals(mContext.getPackageName()) && !seen.contains(pkg)) {
				seen.add(pkg);
				apps.add(ri);
			}
		}
		return apps;
	}

	public void fetchAdvAppInfoList(OnGetAdvAppInfoListListener listener) {
		if (mContext == null) {
			listener.onGetAdvAppInfoListError("not initialized");
			return;
		}
		List<RemoteAppInfo> list = new ArrayList<RemoteAppInfo>();
		for (ResolveInfo ri : launchableApps()) {
			int icon = ri.getIconResource();
			list.add(new RemoteAppInfo(ri.activityInfo.packageName,
					icon != 0 ? "android.resource://" + ri.activityInfo.packageName + "/" + icon : null));
		}
		listener.onGetAdvAppInfoListSuccess(list);
	}

	public void fetchRecomCategoryList(OnGetRecomCategoryListListener listener) {
		if (mContext == null) {
			listener.onGetRecomCategoryListError("not initialized");
			return;
		}
		Map<Integer, CategoryInfo> categories = new LinkedHashMap<Integer, CategoryInfo>();
		for (ResolveInfo ri : launchableApps()) {
			int category = ri.activityInfo.applicationInfo.category;
			CharSequence title = ApplicationInfo.getCategoryTitle(mContext, category);
			if (category != ApplicationInfo.CATEGORY_UNDEFINED && !categories.containsKey(category)) {
				categories.put(category, new CategoryInfo(String.valueOf(category),
						title != null ? title.toString() : null, null));
			}
		}
		listener.onGetRecomCategoryListSuccess(new ArrayList<CategoryInfo>(categories.values()));
	}

	public void fetchDownloadUrl(OnGetUrlListener listener) {
		listener.onGetUrlError("no app store to download");
	}

	private void openStore() {
		Intent intent = mStorePkgName == null || mStorePkgName.isEmpty() ? null
				: mContext.getPackageManager().getLaunchIntentForPackage(mStorePkgName);
		if (intent != null) {
			mContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}

	public void openAppStore() {
		openStore();
	}

	public void openSearchActivity() {
		openStore();
	}

	public void openNecessaryAppsAcvitity() {
		openStore();
	}

	public void openCategoryActivity(String categoryId, int position) {
		openStore();
	}

	/** An advertised app is an installed one: its details are the system's app details page. */
	public void openAppDetailActivity(String appId, String from, int position) {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", appId, null));
		if (intent.resolveActivity(mContext.getPackageManager()) != null) {
			mContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}

	/** No store files are ever downloaded, so there is nothing to install. */
	public void install(String path) {
	}

	public void sendLocalAppLaunchPingback(String packageName, int position) {
	}
}
