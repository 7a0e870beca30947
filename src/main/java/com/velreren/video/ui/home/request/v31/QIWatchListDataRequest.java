/*
 * Keeps the data behind an "i-channel" list as a singleton. requestDataInThread sends one
 * iChannelTable request with tab id "1" and a callback built with this instance. getIChannelList
 * reads key "0" of the base data map, and getIChannelByID searches that list.
 */
package com.velreren.video.ui.home.request.v31;

import android.os.Bundle;

import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.model.IChannelTable;
import com.velreren.video.ui.home.request.BaseDataRequest;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.utils.LogUtils;

import java.util.List;

public class QIWatchListDataRequest extends BaseDataRequest {

    /**
     * Only the first entry, "1", is sent by requestDataInThread.
     */
    private static final String[] tabIds = {"1", "2"};
    /**
     * Static and shared; it starts as null and getIChannelTable returns it as it stands.
     */
    static IChannelTable iChannelTable = null;
    private static QIWatchListDataRequest instance = new QIWatchListDataRequest();
    /**
     * Starts as an empty string and is returned by getPlayViewImage as it stands.
     */
    String playViewImage = "";

    private QIWatchListDataRequest() {
        dataPath = "home/home_iwatch_data_v2.dem";
        logTag = "EPG/home/QIWatchListDataRequest";
    }

    public static QIWatchListDataRequest getInstance() {
        return instance;
    }

    @Override
    public void requestDataInThread(Bundle bundle) {
        VrsHelper.iChannelTable.callSync(new IChannelTableCallback(this), tabIds[0]);
    }

    public List<AppStoreItem> getIChannelList() {
        // get returns null when key "0" has no entry.
        return getDataMap().get("0");
    }

    public AppStoreItem getIChannelByID(String iChannelID) {
        AppStoreItem appStoreItem = null;
        // Any exception from the lookup is caught and logged only in debug builds, and null is
        // returned.
        try {
            appStoreItem = IWatchListHelper.findIChannelById(getIChannelList(), iChannelID);
        } catch (Exception e) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(logTag, "getIChannelByID()---e=" + e.getMessage());
            }
        }
        return appStoreItem;
    }

    public static IChannelTable getIChannelTable() {
        return iChannelTable;
    }

    public String getPlayViewImage() {
        return playViewImage;
    }
}
