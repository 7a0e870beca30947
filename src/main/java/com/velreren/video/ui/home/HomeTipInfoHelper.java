/*
 * Keeps a shared static list of history albums that have updates and pushes its size to registered
 * listeners, and separately copies resume-play fields onto one album from its watch history.
 * updatePlayHistory sends a request that identifies the user by login cookie or anonymous default
 * id, and its answer arrives in updateAlbumList. updateAlbumList refills hasUpdateAlbums and tells
 * each listener the new count. toShowUpdate reads that same list by album name, so it can only
 * answer true after a successful refresh. checkHistory stands alone and writes playTime, order and
 * tvQid straight onto the album passed in.
 */
package com.velreren.video.ui.home;

import android.content.Context;

import com.velreren.tvapi.tv2.constants.ApiCode;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.HistoryTvInfoCallback;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.UserHelper;
import com.velreren.tvapi.vrs.result.ApiResultHistoryList;
import com.velreren.tvapi.vrs.result.ApiResultHistoryTvInfo;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.api.ApiException;
import com.velreren.video.system.preference.PassportPreference;
import com.velreren.video.ui.ToastHelper;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录中心 帮助类
 * 
 */
public class HomeTipInfoHelper {
    
    private static final String TAG = "HomeTipInfoHelper";
    
    /**
     * Holds at most nine albums from the last successful refresh; it is cleared and refilled only
     * in updateAlbumList.onSuccess and read by toShowUpdate.
     */
    private static List<Album> hasUpdateAlbums = new ArrayList<Album>();
    
    /**
     * Each listener is kept once, because registerListener checks contains first, so registering
     * twice still gives a single callback per refresh.
     */
    private static List<PlayHistoryListener> historyNumListeners = new ArrayList<PlayHistoryListener>();
    
    /** 
     * 更新播放记录 
     */
    public static void updatePlayHistory(Context context) {
        String mCookie;
        // Logged-in users are identified by their passport cookie, everyone else by the client's
        // default user id; both requests answer into the same updateAlbumList callback.
        if(PassportPreference.isLogin(context)) {
            mCookie = PassportPreference.getCookie(context);
            UserHelper.updateHistoryReminder.call(updateAlbumList, mCookie, "");
        }else {
            mCookie = QiyiVideoClient.get().getDefaultUserId();
            UserHelper.updateHistoryReminderForAnonymity.call(updateAlbumList, mCookie, "");
        }
        
    }
    
    /** 注册播放记录监听 */
    public static void registerListener(PlayHistoryListener pl){
        if(!historyNumListeners.contains(pl)){
            historyNumListeners.add(pl);
        }
    }
    
    /** 取消注册播放记录监听 */
    public static void unRegisterListener(PlayHistoryListener pl){
        // Removing a listener that was never registered does nothing.
        if(historyNumListeners.contains(pl)){
            historyNumListeners.remove(pl);
        }
    }
    
    /**
     *显示播放历史更新标签
     */
    static IVrsCallback<ApiResultHistoryList> updateAlbumList = new IVrsCallback<ApiResultHistoryList>() {
        
        
        @Override
        public void onSuccess(ApiResultHistoryList result) {
            // Clearing first means an empty result leaves zero albums, and every listener is then
            // told 0.
            hasUpdateAlbums.clear();
            List<Album> updateAlbumList = result.getAlbumList();
            for (Album hasUpdateAlbum : updateAlbumList) {
                // Only albums with channel id 2, 3 or 4 are kept; others are skipped but the scan
                // goes on.
                if(hasUpdateAlbum.chnId == 2 || hasUpdateAlbum.chnId == 4 || hasUpdateAlbum.chnId == 3){
                    hasUpdateAlbums.add(hasUpdateAlbum);
                }
                // Stops once nine matches are collected, so a result with 12 matching albums keeps
                // the first 9 and listeners receive 9.
                if(hasUpdateAlbums.size() >= 9){
                    break;
                }
            }
            
              // Listeners get only the count; the albums themselves are reached through
              // toShowUpdate.
              for(PlayHistoryListener pl : historyNumListeners){
              pl.updatePlayHistoryNum(hasUpdateAlbums.size());
             }
        }
        
        @Override
        public void onException(ApiException e) {
            if(LogUtils.mIsDebug){
                LogUtils.e("HomeTipInfoHelper", "HomeTipInfoHelper---updateAlbumList---onException()---e="+e.getCode());
            }
            // Only a USER_INFO_CHANGED error shows the account-failure toast, and only if the
            // application context exists; any other error is just logged in debug builds, and
            // hasUpdateAlbums keeps its earlier contents.
            Context context = QiyiVideoClient.get().getApplicationContext();
            if(ApiCode.USER_INFO_CHANGED.equals(e.getCode())&&context!=null) {
                ToastHelper.showAccountFailToast(context);
            }
        }
        
    };
    
    /**
     *判断显示更新标签
     */
    public static boolean toShowUpdate(Album info) {
        // Albums match by equal name, not by identity; a null info, or a list that was never
        // filled, gives false.
        if (info != null) {
            for (Album a : hasUpdateAlbums) {
                if (a.name.equals(info.name)) {
                    return true;
                }
            }
        }
        return false;
    }
     
    
    /**
     *查询观看记录
     */
    public static void checkHistory(final Album album,final Context context) {
        // The callback writes onto the album passed in, so the caller reads the resume fields from
        // that same object.
        IVrsCallback<ApiResultHistoryTvInfo> ic = new IVrsCallback<ApiResultHistoryTvInfo>() {
            
            @Override
            public void onSuccess(ApiResultHistoryTvInfo result) {
                Album info = result.getAlbum();
                
                if (info != null) {
                    if(LogUtils.mIsDebug){
                        LogUtils.d(TAG, "HomeTipInfoHelper---checkHistory()---onSuccess()---info.name="+info.name+"---info.videoPlayTime="+info.playTime
                                                                    +"---info.playOrder="+info.order);
                        LogUtils.d(TAG, "HomeTipInfoHelper---checkHistory()---onSuccess()---album.name="+album.name+"---album.videoPlayTime="+album.playTime
                                                                    +"---album.playOrder="+album.order);
                    }
                    // Copies playTime, order and tvQid from the history record; a null record
                    // leaves the album as it was.
                    album.playTime = info.playTime;
                    
                    album.order = info.order;
                    
                    album.tvQid = info.tvQid;
                } else {
                    if(LogUtils.mIsDebug){
                        LogUtils.d(TAG, "HomeTipInfoHelper---checkHistory()---onSuccess()---info=null");
                    }
                }
            }
            
            @Override
            public void onException(ApiException e) {
                if(LogUtils.mIsDebug){
                    LogUtils.e(TAG, "HomeTipInfoHelper---checkHistory()---onException()---e="+e.getCode());
                }
                // 请求失败，不支持续播
                album.playTime = -1;
            }
        };

        boolean hasLogIn = PassportPreference.isLogin(context);
        if (LogUtils.mIsDebug) {
            LogUtils.e("HomeTipInfoHelper", "HomeTipInfoHelper---checkHistory()---hasLogIn=" + hasLogIn+"---album.isSeries="+album.isSeries+"---album.vrsAlbumId="+album.qpId);
        }

        String mCookie;
        // Series albums are looked up by qpId through album history, all others by tvQid, with the
        // callback wrapped in a HistoryTvInfoCallback together with that tvQid.
        if (hasLogIn) {
            mCookie = PassportPreference.getCookie(context);
            if (album.isSeries()) {
                UserHelper.historyAlbumInfo.callSync(ic, mCookie, album.qpId);
            } else {
                UserHelper.historyTvInfo.callSync(new HistoryTvInfoCallback(ic, album.tvQid), mCookie, album.tvQid);
            }

        } else {
            mCookie = QiyiVideoClient.get().getDefaultUserId();
            if (album.isSeries()) {
                UserHelper.historyAlbumInfoForAnonymity.callSync(ic, mCookie, album.qpId);
            } else {
                UserHelper.historyTvInfoForAnonymity.callSync(new HistoryTvInfoCallback(ic, album.tvQid), mCookie,
                        album.tvQid);
            }
        }

    }
    
}
