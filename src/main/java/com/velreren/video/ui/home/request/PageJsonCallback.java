package com.velreren.video.ui.home.request;

import com.velreren.video.ui.home.request.PageJsonDataProvider.PageJsonInfo;

import java.util.List;

/** Told once the tab list of the home JSON (with each tab's tile layout) has been read. */
public interface PageJsonCallback {
    void onPageJsonInfoLoaded(List<PageJsonInfo> pageJsonInfos);
}
