/*
 * Wraps PackageManager for the device's launchable apps and tells Observable observers about
 * package changes. The constructor registers a receiver for package added and removed broadcasts
 * and starts the running-time provider, and release undoes both and drops the observers. Listing
 * leaves out black-listed packages, system apps unless they are asked for, and anything without a
 * launch intent, then splits the rest by the game category. Install and uninstall only open the
 * system's screens, so true means the screen was launched.
 */
package com.telledex.appmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;

import com.telledex.appmanager.data.AppRunningTimeProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * The device's apps through PackageManager: lists (without the black-listed packages), starts,
 * installs and uninstalls them (by the system's installer), and their running time.
 */
public class AppManager extends Observable implements IAppManager {
    private final Context mContext;
    private final List<String> mBlackList = new ArrayList<String>();
    private final AppRunningTimeProvider mRunningTime;
    /**
     * Each broadcast is passed on as the affected package name, or an empty string when the intent
     * carries no data.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setChanged();
            notifyObservers(intent.getData() == null ? "" : intent.getData().getSchemeSpecificPart());
        }
    };

    private AppManager(Context context) {
        // The application context outlives any Activity passed in, so the receiver registration
        // does not tie the manager to that Activity.
        mContext = context.getApplicationContext();
        mRunningTime = new AppRunningTimeProvider(mContext);
        mRunningTime.init();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI, and a filter without this data scheme would not
        // match them.
        filter.addDataScheme("package");
        mContext.registerReceiver(mReceiver, filter);
    }

    public static IAppManager createAppManager(Context context) {
        return new AppManager(context);
    }

    @Override
    public void setBlackPkgList(List<String> pkgNames) {
        // Replaces the whole list; null leaves it empty.
        mBlackList.clear();
        if (pkgNames != null) {
            mBlackList.addAll(pkgNames);
        }
    }

    @Override
    public List<IAppInfo> getInstalledApps(int kind, boolean withSystemApps) {
        PackageManager pm = mContext.getPackageManager();
        List<IAppInfo> apps = new ArrayList<IAppInfo>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            boolean system = (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            if (mBlackList.contains(info.packageName) || (system && !withSystemApps)
                    || pm.getLaunchIntentForPackage(info.packageName) == null) {
                continue;
            }
            Info app = new Info(info.packageName, String.valueOf(info.loadLabel(pm)), isGame(info));
            // Kind 0 keeps every app; otherwise the game flag must equal (kind == 2): kind 2 keeps
            // games, and 1 or any other value keeps non-games.
            if (kind == 0 || (kind == 2) == app.isGame()) {
                apps.add(app);
            }
        }
        return apps;
    }

    @Override
    public List<IAppInfo> getInstalledAppList(int kind) {
        // Kind 0 is mapped to 1 here, so this list holds only non-game, non-system apps.
        return getInstalledApps(kind == 0 ? 1 : kind, false);
    }

    @Override
    public List<IAppInfo> getInstalledGameList(int kind) {
        return getInstalledApps(2, false);
    }

    @Override
    public boolean installApp(String apkPath, boolean silent) {
        // A missing file returns false before any intent is built.
        if (!new File(apkPath).exists()) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        return true;
    }

    @Override
    public IAppInfo getAppInfoByPath(String apkPath) {
        PackageManager pm = mContext.getPackageManager();
        // Reads the manifest inside the archive file; the result is null when the archive cannot
        // be parsed.
        PackageInfo info = pm.getPackageArchiveInfo(apkPath, 0);
        if (info == null || info.applicationInfo == null) {
            return null;
        }
        return new Info(info.packageName, String.valueOf(info.applicationInfo.loadLabel(pm)), isGame(info.applicationInfo));
    }

    @Override
    public boolean uninstallApp(String pkgName, boolean silent) {
        try {
            // Only a probe: it throws NameNotFoundException when the package isn't installed,
            // which becomes false.
            mContext.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + pkgName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        return true;
    }

    @Override
    public boolean startApp(String pkgName) {
        Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(pkgName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        return true;
    }

    @Override
    public long getRunningTimeByPkg(String pkgName) {
        return mRunningTime.getAppRunningTime(pkgName);
    }

    @Override
    public StorageStatus getStorageStatus() {
        // Both figures come from StatFs, in bytes: external storage first, then the data
        // partition.
        StatFs sd = new StatFs(Environment.getExternalStorageDirectory().getPath());
        StatFs rom = new StatFs(Environment.getDataDirectory().getPath());
        return new StorageStatus(sd.getTotalBytes(), sd.getAvailableBytes(), rom.getTotalBytes(), rom.getAvailableBytes());
    }

    @Override
    public void release() {
        // Call this once; unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        mContext.unregisterReceiver(mReceiver);
        mRunningTime.release();
        deleteObservers();
    }

    private static boolean isGame(ApplicationInfo info) {
        // Uses the category declared in the manifest; an app that declares none is not a game.
        return info.category == ApplicationInfo.CATEGORY_GAME;
    }

    private static class Info implements IAppInfo {
        private final String pkgName;
        private final String appName;
        private final boolean game;

        Info(String pkgName, String appName, boolean game) {
            this.pkgName = pkgName;
            this.appName = appName;
            this.game = game;
        }

        public String getPkgName() {
            return pkgName;
        }

        public String getAppName() {
            return appName;
        }

        public boolean isGame() {
            return game;
        }

        @Override
        public String toString() {
            return appName + "(" + pkgName + ")";
        }
    }
}
