package com.velreren.video.widget.metro.utils;

import android.content.Context;

import com.velreren.video.widget.metro.adapter.BaseTabPage;
import com.velreren.video.widget.metro.model.QTabInfo;

public class TabPageFactory {

    /**
     * Builds the page named in the home JSON through its (Context, QTabInfo) constructor and runs
     * its onCreate, which lays out and binds its tiles.
     */
    public static BaseTabPage createTabPage(Context context, String className, QTabInfo tabInfo) throws Exception {
        Class<?> clazz = Class.forName(className);
        BaseTabPage page = (BaseTabPage) clazz.getConstructor(Context.class, QTabInfo.class).newInstance(context, tabInfo);
        page.onCreate();
        return page;
    }
}
