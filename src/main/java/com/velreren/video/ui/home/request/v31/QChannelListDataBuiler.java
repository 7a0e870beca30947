/*
 * Static helpers that filter lists of HomeDataModel whose detail model is a Channel, comparing
 * Channel.id strings with integer constants written as decimal text. They drop the daily-news
 * channel, keep the channels listed in ServerConfig.TILE_INDEX_CHANNEL_ID, cut a window of up to
 * seven channels after the first, and look up one channel by id.
 */
package com.velreren.video.ui.home.request.v31;

import android.util.Log;

import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.video.common.configs.ServerConfig;
import com.velreren.video.ui.home.model.HomeDataModel;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.SerializableList;

import java.util.ArrayList;
import java.util.List;

/**
 * Top navigation bar data
 */
public class QChannelListDataBuiler {
    private static final String TAG = "QChannelListDataBuiler";
    
    /**
     * Compared as its decimal string, for example "10007", against Channel.id.
     */
    public static final int DAILYNEWS_CHANNEL   = 10007;
    public static final int CHANNEL_CINEMA      = 100003;
    public static final int CHANNEL_7DAY      = 100004;//七日会员频道
    private static final int[] TILE_INDEX_CHANNEL_ID = ServerConfig.TILE_INDEX_CHANNEL_ID;
    /**
     * Upper bound on the size of the watch-point window, which starts after the first channel.
     */
    private static final int MAX_COUNT = 7;
    
    /**
     * Top tabbar data without the daily news channel
     * @return Channel info
     */
    public static <T> List<HomeDataModel<T>> getChannelData(List<HomeDataModel<T>> list) {       
        List<HomeDataModel<T>> channelList = new ArrayList<HomeDataModel<T>>();
        
        try {
        // Any exception, such as a detail model that is not a Channel, is swallowed, and the
        // caller gets the channels collected up to that point.
        if (!ListUtils.isEmpty(list)) {          
            for(int i = 0; i < list.size(); i++) {
                Channel curChannel = (Channel)list.get(i).getDetailModel();
                if (!curChannel.id.equals(String.valueOf(DAILYNEWS_CHANNEL))) {
                    
                    channelList.add(list.get(i));
                }
            }
           
        }        
        } catch (Exception e) {
        }
        return channelList;
    
    }
    
    /**
     * Get channeldata for subject tab data
     * @param sList
     * @return
     */
    public static <T> List<HomeDataModel<T>> getSubjectData(SerializableList<HomeDataModel<T>> sList) {
        List<HomeDataModel<T>> subjectData = new ArrayList<HomeDataModel<T>>();
        
        try {
            if (!ListUtils.isEmpty(sList)) {          
                int cSize = sList.size();
                int tSize = TILE_INDEX_CHANNEL_ID.length;
                // Output keeps the order of sList, not the order of the tile array. The break adds
                // each channel at most once.
                for(int i = 0; i < cSize; i++) {
                    
                    Channel channel = (Channel)sList.get(i).getDetailModel();
                    
                    for (int j = 0; j < tSize; j++) {                  
                        if ((""+TILE_INDEX_CHANNEL_ID[j]).equals(channel.id)) {
                            subjectData.add(sList.get(i));
                            break;
                        }
                    }
                }

            } else {
                if (LogUtils.mIsDebug) {
                    LogUtils.e(TAG, TAG + "---getSubjectData()---sList=null");
                }
            }
        } catch (Exception e) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, TAG + "---getSubjectData()---e=" + e.getMessage());
            }
        }
        
        // Only logs when there are fewer matches than tile ids; the partial list is still
        // returned.
        if (subjectData.size() < TILE_INDEX_CHANNEL_ID.length) {
            Log.e(TAG, TAG + "server data error ! ------subjectData is error !!!!!!!!!! " +
            		"mChannels.size() = "+subjectData.size());
        }
        
        return subjectData;
    }
    
    
    /**
     * Get the watchpoint channel data
     * @return
     */
    public static <T> List<HomeDataModel<T>> getWatchPointTabData(List<HomeDataModel<T>> channelList) {
        List<HomeDataModel<T>> watchPointTabData = null;
        if (!ListUtils.isEmpty(channelList)) {
            int channelCount = channelList.size();

            // An empty list or a single channel returns null rather than an empty list.
            if (channelCount > 1) {
                // With 10 channels, lastIndex is 8, giving indices 1 to 7, which is seven items.
                // With 5 channels, it gives indices 1 to 4. The subList is a view of channelList.
                int lastIndex = channelCount > MAX_COUNT + 1 ? MAX_COUNT + 1 : channelCount;

                watchPointTabData = channelList.subList(1, lastIndex);
            }
        } else {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, TAG + "---getWatchPointTabData()---mChannels=null");
            }
        }

        return watchPointTabData;
    }
    
    
    /**
     * Returns the first channel whose id matches, or null when there is no match or an exception
     * such as a failed cast is caught.
     */
    public static <T> HomeDataModel<T> getChannelByID(int id, List<HomeDataModel<T>> mChannels) {
        HomeDataModel<T> c = null;
        try {
            for (int i = 0; i < mChannels.size(); i++) {
                Channel curChannel = (Channel)mChannels.get(i).getDetailModel();
                if ((""+id).equals(curChannel.id)) {
                    c = mChannels.get(i);
                    break;
                }
            }        
        } catch (Exception e) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, TAG + "---getChannelByID()---e=" + e.getMessage());
            }
            
            return null;
        }
        
        return c;
        
    }

}
