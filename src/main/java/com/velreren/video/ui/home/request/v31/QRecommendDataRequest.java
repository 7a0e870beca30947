/*
 * Builds the home recommendation data as a shared singleton. requestDataInThread needs the home
 * resource ids from HomeDataManager. It keeps the first and third ids in static fields, requests
 * the multi-channel labels for them, then builds the daily news tabs. The label lists are read
 * back under keys made from ChannelLabelModel.DataType values. dailyNews is guarded by its own
 * monitor, so the rebuild and the copy in getDailyNewsList never overlap. getHaierCommonDataList
 * trims and reorders the common list.
 */
package com.velreren.video.ui.home.request.v31;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.ResId;
import com.velreren.tvapi.type.ResourceType;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.video.AppConfig;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.startup.DynamicResult;
import com.velreren.video.startup.DynamicResultManager;
import com.velreren.video.ui.detail.data.DailyTabInfo;
import com.velreren.video.ui.detail.data.TabDataHelper;
import com.velreren.video.ui.detail.data.TabDataItem;
import com.velreren.video.ui.home.controller.HomeDataManager;
import com.velreren.video.ui.home.model.HomeDataModel;
import com.velreren.video.ui.home.request.BaseDataRequest;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.ui.home.request.model.ChannelLabelModel;
import com.velreren.video.ui.home.request.model.DailyTabModel;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.UrlUtils;
import com.velreren.video.utils.UrlUtils.PhotoSize;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the server object of the label tiles (ChannelLabel) for pages that read them as HomeDataModel.
 */
public class QRecommendDataRequest<T> extends BaseDataRequest {

    private static QRecommendDataRequest<?> instance = new QRecommendDataRequest<Object>();
    private static final int[] resIndexes = new int[] {0, 1, 2};
    static String firstResId;
    static String thirdResId;
    /**
     * Filled once in the static block with four types in a fixed order.
     */
    final static List<ResourceType> resourceTypes = new ArrayList<ResourceType>();
    static {
        resourceTypes.add(ResourceType.ALBUM);
        resourceTypes.add(ResourceType.COLLECTION);
        resourceTypes.add(ResourceType.VIDEO);
        resourceTypes.add(ResourceType.LIVE);
    }
    /**
     * Guarded by synchronizing on the list itself, both in getDailyData and in getDailyNewsList.
     */
    private List<AppStoreItem> dailyNews = new ArrayList<AppStoreItem>();
    
    private QRecommendDataRequest() {
        dataPath = "home/home_recommend_data_v2.dem";
        logTag = "EPG/home/QRecommendDataRequest";
    }

    @SuppressWarnings("unchecked")
    public static <T> QRecommendDataRequest<T> getInstance() {
        return (QRecommendDataRequest<T>) instance;
    }

    @Override
    protected void requestDataInThread(Bundle bundle) {
        List<ResId> homeResId = HomeDataManager.getInstance().getHomeResIds();
        // With no home ids, neither the labels nor the daily data are requested, so dailyNews
        // keeps its old contents.
        if (ListUtils.isEmpty(homeResId)) {
            LogUtils.e(logTag, "requestDataInThread()--homeResId is null");
            return;
        }

        int size = resIndexes.length;
        LogUtils.e(logTag, "requestDataInThread()--homeResId.size() = " + size);
        firstResId = homeResId.get(0).id;
        // With only two ids, firstResId is the first id and thirdResId is "".
        thirdResId = homeResId.size() > 2 ? homeResId.get(2).id : "";

        // The labels are requested before the daily data, and both calls use the res ids just
        // stored.
        requestMultiChannelLabels();

        getDailyData();
    }
    
    public void getDailyData(){
        TabDataHelper h=new TabDataHelper(null);
        List<TabDataItem> news = null;
        
        DynamicResult res = DynamicResultManager.getInstance().getDynamicResult();
        
        // On Litchi, the tabs come from the comma-separated dailyLabels and dailyIds of the
        // dynamic result; on other configs the helper's default tabs are used.
        if(ProjectManager.getInstance().getConfig().isLitchi()){
            if (res == null) {
                return;
            }
            
            String daily=res.dailyLabels;
            String ids=res.dailyIds;
            
            if(TextUtils.isEmpty(daily)||TextUtils.isEmpty(ids)){
                LogUtils.d(logTag, "getDailyData,dailyLabels="+daily+",dailyIds="+ids);
                return;
            }
            
            String[] labels = daily.split(",");
            String[] labelIds = ids.split(",");
            
            List<DailyTabInfo> infos = new ArrayList<DailyTabInfo>(6);
            // Labels and ids are paired by index, up to the shorter list: labels "A,B,C" with ids
            // "1,2" give two DailyTabInfo entries.
            for(int i=0;i<labels.length;i++){
                if(i>=labels.length ||i>=labelIds.length) break;
                infos.add(new DailyTabInfo(labels[i], labelIds[i]));
            }
            
            news=h.getDailyTabs(infos);
            
        }else{
            news = h.getDefaultDailyTabs();
        }
        
        synchronized (dailyNews) {
        	// A null or empty result leaves the previous dailyNews untouched; only a non-empty
        	// result clears and refills it.
        	if (!ListUtils.isEmpty(news)) {
        		dailyNews.clear();
                for (TabDataItem item : news) {
                    DailyTabModel temp = new DailyTabModel(item);
                    // The daily icon is set only when a dynamic result exists, which may not be
                    // the case outside Litchi.
                    if (res != null) {
                        temp.setDailyIcon(res.dailyIcon);
                    }
                    // The label image URL is preferred; otherwise the first album's picture
                    // resized to 480x270 is used, and with no albums no image is set.
                    if(!TextUtils.isEmpty(item.getLabelImageUrl())){
                    	temp.setImageUrl(item.getLabelImageUrl());
                    }else{
                    	List<Album> albumList=item.getAlbumList();
                    	if (!ListUtils.isEmpty(albumList)) {
                    		temp.setImageUrl(UrlUtils.getResizedUrl(PhotoSize._480_270, albumList.get(0).pic));
                    	}
                    }
                    
                    dailyNews.add(temp);
                }
                // Only on Litchi, after the list is refilled and while the lock is still held, a
                // local broadcast "com.velreren.updateview" is sent.
                if(ProjectManager.getInstance().getConfig().isLitchi()){
                    LocalBroadcastManager.getInstance(AppConfig.getInstance().getContext()).sendBroadcast(
                            new Intent("com.velreren.updateview"));
                }
            }
        }
    }
    
    private void requestMultiChannelLabels(){
        // This reads the static res ids set by requestDataInThread, so it must run after they are
        // assigned.
        VrsHelper.multiChannelLabels.callSync(new MultiChannelLabelsCallback(this), firstResId,
                thirdResId);
    }

    @Override
    public boolean hasData() {
        // True once the base dataMap has any entry; dailyNews is not counted.
        return !ListUtils.isMapEmpty(dataMap);
    }

    public List<HomeDataModel<T>> getExtrudeDataList() {
        // Keys are the decimal text of the enum's value field.
        return models(getDataList(String.valueOf(ChannelLabelModel.DataType.EXTRUDE.value)));
    }

    public List<HomeDataModel<T>> getSubjectDataList() {
        return models(getDataList(String.valueOf(ChannelLabelModel.DataType.SUBJECT.value)));
    }

    /** The label lists hold ChannelLabelModels, which are HomeDataModels of their labels. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private List<HomeDataModel<T>> models(List<AppStoreItem> items) {
        // The cast returns the same list object, not a copy, so the caller sees the stored list.
        return (List) items;
    }

    public List<AppStoreItem> getCommonDataList() {
        return getDataList(String.valueOf(ChannelLabelModel.DataType.COMMON_480_270.value));
    }
    
    public List<AppStoreItem> getDailyNewsList(){
        synchronized (dailyNews) {
            // Returns a copy, since getDailyData clears and refills the list.
            return new ArrayList<AppStoreItem>(dailyNews);
        }
    }

    /**
     * Returns null when the common list is empty.
     */
    public List<HomeDataModel<T>> getHaierCommonDataList(final boolean sizeBelow480) {
        List<AppStoreItem> commonData = getDataList(String.valueOf(ChannelLabelModel.DataType.COMMON_480_270.value));
        List<AppStoreItem> list = new ArrayList<AppStoreItem>();
        if (ListUtils.isEmpty(commonData)) {
            list = null;
            LogUtils.e(logTag, "getHaierCommonDataList()---commonData is empty!!!");
        } else {
            if (sizeBelow480) {
                // Counting from size minus two always drops the last two items; with two items or
                // fewer the loop does not run and an empty list comes back.
                int count = commonData.size() - 2;
                for (int i = 0; i < count; i++) {
                    if (i == 4 || i == 5) {
                        // items 4 and 5 are skipped
                        continue;
                    }
                    list.add(commonData.get(i));
                }
                // Moves item 3 to position 2, so 0,1,2,3,6,7 becomes 0,1,3,2,6,7. With fewer
                // than 6 input items the order is left as is.
                if (list.size() > 3) {
                    list.add(2, list.remove(3));
                }
            } else {
            	// Here only the last item is dropped, so 9 items give count 8 and keep items 0, 1,
            	// 2, 3, 6 and 7.
            	int count = commonData.size() - 1;
            	LogUtils.d(logTag, " size : " + count);
                for (int i = 0; i < count; i++) {
                    if (i == 4 || i == 5) {
                        // items 4 and 5 are skipped
                        continue;
                    }
                    list.add(commonData.get(i));
                }
                // Moves the item at position 4 to position 3, so 0,1,2,3,6,7,8 becomes
                // 0,1,2,6,3,7,8. With fewer than 8 input items the order is left as is.
                if (list.size() > 4) {
                    list.add(3, list.remove(4));
                }
            }
        }
        return models(list);
    }
}
