package com.telledex.appmanager;

import java.util.List;
import java.util.Observer;

/**
 * Manages the apps of the device. Kinds: 0 all, 1 apps that are no games, 2 games. Observers
 * are told the package name of each app added or removed.
 */
public interface IAppManager {
    void setBlackPkgList(List<String> pkgNames);

    void addObserver(Observer observer);

    List<IAppInfo> getInstalledApps(int kind, boolean withSystemApps);

    List<IAppInfo> getInstalledAppList(int kind);

    List<IAppInfo> getInstalledGameList(int kind);

    boolean installApp(String apkPath, boolean silent);

    IAppInfo getAppInfoByPath(String apkPath);

    boolean uninstallApp(String pkgName, boolean silent);

    boolean startApp(String pkgName);

    long getRunningTimeByPkg(String pkgName);

    StorageStatus getStorageStatus();

    void release();
}
