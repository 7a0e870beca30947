package com.telledex.appmanager;

/**
 * An installed (or packaged) app.
 */
public interface IAppInfo {
    String getPkgName();

    String getAppName();

    boolean isGame();
}
