/*
 * Loads detail data for selected home-page channels. It takes the cached channel list from
 * QChannelListDataRequest and keeps the channels whose id is in channelTypeIds. For each kept
 * channel, it caches the props of its first pool and then fetches that pool's resources through
 * VrsHelper. One latch, sized to the number of kept channels, is counted down once per channel,
 * either directly when there is no usable pool or in the resource callback. requestDataInThread
 * waits on it for up to 20 seconds. Results are read back by channel id with getChannelResById and
 * getChannelPropById.
 */
package com.velreren.video.ui.home.request.v31;

import android.os.Bundle;

import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.tvapi.tv2.model.ChannelPool;
import com.velreren.tvapi.tv2.model.ChannelRes;
import com.velreren.tvapi.tv2.model.Prop;
import com.velreren.tvapi.tv2.model.Resource;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.core.IVrsCallback;
import com.velreren.tvapi.vrs.result.ApiResponse;
import com.velreren.video.api.ApiException;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.ui.home.request.BaseDataRequest;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.ui.home.request.model.PropModel;
import com.velreren.video.ui.home.request.model.ResourceModel;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class QChannelDetailDataRequest extends BaseDataRequest {
    CountDownLatch latch;
    private static QChannelDetailDataRequest instance = new QChannelDetailDataRequest();
    /**
     * 0 when the config shows VIP content, otherwise 1. It is sent as a string with the resource
     * call.
     */
    private int vipType = 0;
    private String liveVersion = "1.0";
    private final int maxCount = 9;
    private final List<String> channelTypeIds = new ArrayList<>(); // 需要请求详情的频道id
    
    public static QChannelDetailDataRequest getInstance(){
        return instance;
    }
    
    private QChannelDetailDataRequest() {
        TAG = "EPG/home/QChannelDetailDataRequest";
        dataPath = "home/home_channel_detail_data_v2.dem";
        vipType = ProjectManager.getInstance().getConfig().isShowVIP() ? 0 : 1;
        liveVersion = ProjectManager.getInstance().getConfig().isShowLive() ? "2.0" : "1.0";
        // Ids are stored as strings because they are matched with contains() against
        // AppStoreItem.getId(), which compares by string equality.
        channelTypeIds.add(String.valueOf(1));
        channelTypeIds.add(String.valueOf(2));
        channelTypeIds.add(String.valueOf(6)); 
        channelTypeIds.add(String.valueOf(4)); 
    }
    
    @Override
    protected void requestDataInThread(Bundle bundle) {
        List<Channel> needChannelList = new ArrayList<>();
        // 取出需要请求详情的频道
        List<AppStoreItem> channelDataList = QChannelListDataRequest.getInstance().getChannelData();
        if (!ListUtils.isEmpty(channelDataList)) {
            for (AppStoreItem appStoreItem : channelDataList) {
                if (channelTypeIds.contains(appStoreItem.getId())) {
                    // Any item whose id matches is expected to hold a Channel in getImpData;
                    // otherwise this cast throws.
                    needChannelList.add((Channel) appStoreItem.getImpData());
                }
            }
        }
        if(!ListUtils.isEmpty(needChannelList)){
            // For example, if the cached channel ids are "1", "3" and "6", only "1" and "6" match,
            // so the latch starts at 2.
            latch = new CountDownLatch(needChannelList.size());
            for (Channel channel : needChannelList) {
                requestData(channel);
            }
            try {
                // The wait ends after 20 seconds even if some callbacks have not arrived.
                // Interruption is swallowed, and the method returns in both cases.
                latch.await(20L, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
            }
        }
    }
    
    /**
     * Uses the latch field, so it expects requestDataInThread to have set it first.
     */
    public void requestData(Channel channel) {
        // 第一个pool里的props
        List<ChannelPool> channelPoolList = channel.getChannelPoolsList();
        if(ListUtils.isEmpty(channelPoolList)){
            latch.countDown();
        }else{
            ChannelPool channelPool = channelPoolList.get(0);
            if (channelPool == null) {
                latch.countDown();
            }else{
                List<Prop> props = channelPool.props;
                if(!ListUtils.isEmpty(props)){
                    List<AppStoreItem> apps = new ArrayList<>();
                    for (int i = 0; i < props.size(); i++) {
                        Prop pro = props.get(i);
                        // Only props with type 5 or below are kept; the rest are skipped.
                        if (pro.type <= 5) {
                            apps.add(new PropModel(pro, channel.id));
                        }
                    }
                    // Written only when the pool has props. For channel "6" the key is "6_prop".
                    putCachedList(channel.id + "_prop", apps);
                }
                // Resources are requested even when the pool has no props, so this path still
                // counts down the latch in the callback.
                requestChannelRes(channelPool,channel.id);
            }
        }
    }
    
    public void requestChannelRes(ChannelPool channelPool,String channelId) {
        // 第一个pool里的resource
        loadChannelLabels(channelPool.poolResId, channelId);
    }
    
    private void loadChannelLabels(String resId , String channelId) {
        // Captured locally so that a callback still counts down the latch of its own request, even
        // if a later requestDataInThread has replaced the field.
        final CountDownLatch requestLatch = latch;
        VrsHelper.channelLabelsLive.call(new IVrsCallback<ApiResponse<ChannelRes>>() {
            @Override
            public void onSuccess(ApiResponse<ChannelRes> response) {
                if (LogUtils.mIsDebug) {
                    LogUtils.d(TAG,
                            "requestDetail onSuccess response =" + response);
                }
                ChannelRes channelRes = response.data;
                if (channelRes != null) {
                    // Stored under the bare channel id. When data is null, nothing is written, but
                    // the latch is still counted down.
                    putCachedList(channelId, convertChannelRes(channelRes));
                }
                
                requestLatch.countDown();
            }

            @Override
            public void onFailure(ApiException e) {
                if (LogUtils.mIsDebug) {
                    LogUtils.e(TAG,
                            "requestDetail onFailure e =" + e);
                }

                requestLatch.countDown();
            }

            private List<AppStoreItem> convertChannelRes(ChannelRes channelRes) {
                List<AppStoreItem> resources = new ArrayList<AppStoreItem>();
                // A ChannelRes with no videos gives an empty list.
                if (channelRes != null && !channelRes.getVideos().isEmpty()) {
                    int size = channelRes.getVideos().size();
                    for (int i = 0; i < size; i++) {
                        Resource resource = channelRes.getVideos().get(i);
                        resources.add(new ResourceModel(resource));
                    }
                }
                return resources;
            }
        }, resId, "" + vipType, liveVersion);
        
    }
    
    public List<AppStoreItem> getChannelResById(int channelId) {
        // An int id of 6 reads the list stored under key "6".
        return getCachedList(String.valueOf(channelId));
    }
    
    public List<AppStoreItem> getChannelPropById(int channelId) {
        // An int id of 6 reads the list stored under key "6_prop".
        return getCachedList(String.valueOf(channelId) + "_prop");
    }
}
