/*
 * Singleton request that loads labels for one live channel. requestData scans the list held by
 * QChannelListDataRequest for id 1000001 and, when it finds that channel, calls the channel labels
 * API with its qipuId, a label mode and a live version. The call gets a SceneActionCallback built
 * with this request and the channel's id, and getChannelResById reads stored data back by key. No
 * call is made when the channel list is empty or lacks that id, so the channel list request has to
 * be filled first.
 */
package com.velreren.video.ui.home.request.v31;

import android.os.Bundle;

import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.video.project.AppConfigProvider;
import com.velreren.video.startup.StartupManager;
import com.velreren.video.ui.home.request.BaseDataRequest;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.ui.home.request.model.HomeItemModel;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;

import java.util.List;

public class QRunningManDataRequest extends BaseDataRequest {
    private static QRunningManDataRequest instance = new QRunningManDataRequest();
    
    private final int maxChannels = 8;
    
    private int labelMode = 0;
    private String liveVersion = "1.0";
    
    private QRunningManDataRequest() {
        this.logTag = "EPG/home/QChannelDetailDataRequest";
        this.dataUrl= "home/home_running_man_data_v2.dem";
    }
    
    public static QRunningManDataRequest getInstance() {
        return instance;
    }

    @Override
    protected void requestData(Bundle bundle) {
    	List<AppStoreItem> channels = QChannelListDataRequest.getInstance().getChannelData();
    	boolean showLive = AppConfigProvider.getInstance().getAppConfig().isShowLive();
    	labelMode = StartupManager.getInstance().isPureLiveMode() ? 0 : 1;
    	
    	if(LogUtils.mIsDebug) {
    		LogUtils.d(logTag, " is show live = " + showLive);
    	}
    	
    	// The live version is "1.0" without showLive and "2.0" with it, and becomes "3.0" when
    	// showLive is set in pure live mode.
    	liveVersion = showLive ? "2.0" : "1.0";
    	
    	if(StartupManager.getInstance().isPureLiveMode() && showLive) {
    		liveVersion = "3.0";
    	}
    	
    	if (!ListUtils.isEmpty(channels)) {
    		// the last channel with id 1000001 wins
    		Channel model = null;
	        for(AppStoreItem channel: channels) {
	    		if(String.valueOf(1000001).equals(channel.getId())) {
	    			model = (Channel) channel.getImpData();
	    		}
	    	}
	        if(model != null) {
	        	loadChannelLabels(model.qipuId, model.id);
	        }
    	}
    }

    private void loadChannelLabels(String qiyiId, String sourceId) {
    	VrsHelper.channelLabelsLive.callSync(new SceneActionCallback(this, sourceId), 
    			qiyiId, "" + labelMode, liveVersion);
    }
    
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List<HomeItemModel> getChannelResById(int channelId) {
		// Keys are decimal strings, so channel 1000001 is looked up as "1000001".
		return (List) this.getDataByKey(String.valueOf(channelId));
	}
}
