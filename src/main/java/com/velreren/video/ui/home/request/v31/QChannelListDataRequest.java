/*
 * Loads and serves the home channel data as a shared singleton. requestDataInThread makes two
 * server calls, first for the channel list and then for the channel table, and hands each result
 * to a callback built with this instance. saveChannelInfoes and saveChannelTableInfos wrap the
 * server objects in models and store them under keys "1" and "2". The getters read those keys back
 * through the base class: by id, as a name, as tab, watch-point and filtered channel lists.
 * Channel lists stored or reloaded are also passed to AlbumCommonHelper.updateChannels.
 */
package com.velreren.video.ui.home.request.v31;

import android.os.Bundle;

import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.model.ChannelTable;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.startup.StartupService;
import com.velreren.video.ui.album4.common.AlbumCommonHelper;
import com.velreren.video.ui.home.model.HomeDataModel;
import com.velreren.video.ui.home.request.BaseDataRequest;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.ui.home.request.model.ChannelModel;
import com.velreren.video.ui.home.request.model.ChannelTableModel;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Singleton for home channel data, kept under dataPath: key "1" holds the channel list and key "2"
 * holds the channel table. T is the server object of the channel tiles (Channel) for pages that
 * read them as HomeDataModel.
 */
public class QChannelListDataRequest<T> extends BaseDataRequest {
    /**
     * Created eagerly, so every caller shares this one object whatever type argument it asks for.
     */
    private static QChannelListDataRequest<?> instance = new QChannelListDataRequest<Object>();

    private QChannelListDataRequest() {
        dataPath = "home/home_channel_data_v2.dem";
        logTag = "EPG/home/QChannelListDataRequest";
    }

    /**
     * The unchecked cast holds because T appears in no field, so one object can serve every T.
     */
    @SuppressWarnings("unchecked")
    public static <T> QChannelListDataRequest<T> getInstance() {
        return (QChannelListDataRequest<T>) instance;
    }

    @Override
    protected void requestDataInThread(Bundle bundle) {
        // The channel type comes from the project config's version string, and the request asks
        // for page "1" with a page size of "60".
        String channelType = ProjectManager.getInstance().getConfig().getVersionString();
        String pageno = "1";
        String pagesize = "60";
        // The channel list is requested before the channel table; the two calls are made one after
        // the other on the calling thread.
        TVApi.channelList.callSync(new ChannelListCallback(this), channelType, pageno, pagesize);
        VrsHelper.channelTable.callSync(new ChannelTableCallback(this));
    }

    /*
     * store data from channelTable
     */
    void saveChannelTableInfos(List<ChannelTable> tables) {
        // A null or empty table list returns before saveDataList, so whatever key "2" already
        // holds stays in place.
        if (ListUtils.isEmpty(tables)) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(logTag, "saveChannelTableInfos()---tables=null or empty !");
            }
            return;
        }

        // Each ChannelTable becomes one ChannelTableModel, and the input order is kept.
        List<AppStoreItem> data = new ArrayList<AppStoreItem>();
        for (ChannelTable table : tables) {
            ChannelTableModel model = new ChannelTableModel(table);
            data.add(model);
        }

        // save
        saveDataList("2", data);

        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "saveChannelTableInfos()---tables=" + ListUtils.getCount(tables));
        }
    }

    /*
     * store data from channelList
     */
    final void saveChannelInfoes(List<Channel> list) {
        // Only null is rejected here; unlike saveChannelTableInfos, an empty list still goes to
        // updateChannels and replaces key "1" with an empty list.
        if (list == null) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(logTag, "saveChannelInfoes()---list=null");
            }
            return;
        }

        // Holding lock across updateChannels and saveDataList keeps the helper's channels and the
        // stored list in step for other code that locks on the same object.
        synchronized (lock) {
            AlbumCommonHelper.updateChannels(list);
            List<AppStoreItem> data = new ArrayList<AppStoreItem>();
            for (Channel info : list) {
                ChannelModel model = new ChannelModel(info);
                data.add(model);
            }
            // save
            saveDataList("1", data);

            if (LogUtils.mIsDebug) {
                LogUtils.d(logTag, "saveChannelInfoes()---list=" + ListUtils.getCount(data));
            }
        }
    }

    @Override
    public HashMap<String, List<AppStoreItem>> getDataMap() {
        // Only when the map is empty does it call the base getDataMap, then pass the getImpData()
        // of each stored key "1" item to updateChannels; when the map already has data, it skips
        // straight to the base result.
        if (ListUtils.isMapEmpty(dataMap)) {
            super.getDataMap();
            List<AppStoreItem> tabList = dataMap.get("1");
            if (!ListUtils.isEmpty(tabList)) {
                List tabs = new ArrayList();
                for (AppStoreItem item : tabList) {
                    tabs.add(item.getImpData());
                }
                AlbumCommonHelper.updateChannels(tabs);
            }
        }
        return super.getDataMap();
    }

    private List<AppStoreItem> getTabDataList() {
        List<AppStoreItem> result = null;
        // Tab channels are picked from the key "1" channel list by ChannelListHelper.
        List<AppStoreItem> itemList = getDataList("1");
        result = ChannelListHelper.getTabChannels(itemList);
        return result;
    }

    /** The channel tiles are ChannelModels, which are HomeDataModels of their channels. */
    @SuppressWarnings("unchecked")
    public HomeDataModel<T> getChannelByID(int channelID) {
        List<AppStoreItem> itemList = getDataList("1");
        // The id is matched against the key "1" list only, not the channel table.
        return (HomeDataModel<T>) ChannelListHelper.findChannelById(channelID, itemList);
    }

    public HomeDataModel<T> get7NewSubjectData() {
        return getChannelByID(QChannelListDataBuiler.CHANNEL_7DAY);
    }

    public HomeDataModel<T> getCinemaData() {
        return getChannelByID(QChannelListDataBuiler.CHANNEL_CINEMA);
    }

    /**
     * The id is compared as text, so 7 matches an item whose getId() is "7"; the table is searched
     * before the list, so its name wins when both hold the id, and null comes back when neither
     * does.
     */
    public String getChannelNameByID(int channelID) {
        // look in the channel table first, then in the channel list
        List<AppStoreItem> itemList = getDataList("2");
        if (!ListUtils.isEmpty(itemList)) {
            for (AppStoreItem item : itemList) {
                if (String.valueOf(channelID).equals(item.getId())) {
                    return item.getTextContent();
                }
            }
        }
        itemList = getDataList("1");
        if (!ListUtils.isEmpty(itemList)) {
            for (AppStoreItem item : itemList) {
                if (String.valueOf(channelID).equals(item.getId())) {
                    return item.getTextContent();
                }
            }
        }
        return null;
    }

    /**
     * "观点" 栏目的专辑
     */
    public List<AppStoreItem> getWatchPointTabData() {
        return ChannelListHelper.getWatchPointChannels(getTabDataList());
    }

    /**
     * "推荐专题" 栏目的专辑
     */
    public AppStoreItem getRecommendSubjectData() {
        // The first tab item, or null when the tab list is null or empty.
        List<AppStoreItem> list = getTabDataList();
        return (ListUtils.isEmpty(list) ? null : list.get(0));
    }

    public List<AppStoreItem> getChannelData() {
        List<AppStoreItem> itemList = getDataList("1");
        // An empty filtered result triggers StartupService.requestStartupData(), yet this call
        // still returns that empty result.
        List<AppStoreItem> list = ChannelListHelper.filterChannels(itemList);
        if (ListUtils.isEmpty(list)) {
            StartupService.requestStartupData();
        }
        return list;
    }
}
