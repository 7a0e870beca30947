/*
 * Builds localized tip texts for playback events (trial viewing, 3D, resume history, header skip,
 * definition and next episode). Each is published as a Tip on the default MessageBus under
 * "msg_observer_name_tip_arraived", with 0 as the last argument. All methods are static and keep
 * no state of their own. Project configuration, network state and a stored preference choose among
 * the string resources. updateTips is the composite entry that decides which per-topic senders run
 * for a video.
 */
package com.velreren.video.player.tip;

import android.content.Context;

import com.velreren.video.R;
import com.velreren.video.player.data.Definition;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.PreviewStatus;
import com.velreren.video.player.offline.OfflineManager;
import com.velreren.video.player.offline.OfflineType;
import com.velreren.video.player.utils.MessageBus;
import com.velreren.video.player.utils.Utils;
import com.velreren.video.project.Project;
import com.velreren.video.system.preference.AppPreference;
import com.velreren.video.utils.LogUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class TipSendHelper {
	
	private static final String TAG = "TipSendHelper";
	
	public static void sendDefinitionChangedTip(Context context,Definition definition){
		String defName = definition.getName(context);
		// The definition's display name is appended directly to the has_change_stream text, with
		// no separator added.
		String defTip = context.getResources().getString(R.string.has_change_stream)+defName;
		MessageBus.defaultMessageBus().sendMessage("msg_observer_name_tip_arraived", new Tip(2, defTip), 0);
	}

	/**
	 * A trial-viewing tip, when one is produced, suppresses the other tips here; otherwise the 3D,
	 * history or header-skip, and definition tips are sent in that order.
	 */
	public static void updateTips(Context context,IVideo video) {
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "updateTips("+video+")");
		}
		if(video != null ){
			boolean isPreviewTipSended =sendPreviewTip(context,video);
			LogUtils.d(TAG, "updateTips: isPreviewTipSended="+isPreviewTipSended);
			// 已发送试看提示时，不显示其他提示
			OfflineType offlineType = OfflineType.INVALID;
			if(!isPreviewTipSended){
			   send3DTip(context,video);
			   sendHistoryOrJumpTip(context,video);
				if ( video != null){
					// The definition tip is skipped only when this video's tvId maps to the
					// WEEKEND offline type; INVALID stays when nothing is looked up.
					offlineType = OfflineManager.getOfflineType(video.getTvId());
				}
				LogUtils.d(TAG, "updateTips: offlineType="+offlineType);
			    if(offlineType != OfflineType.WEEKEND){
					sendDefinitionTip(context, video); 
				}
			}
		}
	}
	
	public static void sendDefinitionTip(Context context,IVideo video){
		String definition= video.getCurDefinition().getName(context);
		String defTip;
		List<Definition> list = video.getDefinitionCapability().getDefinitions();
		// The change-definition wording, passed through the configuration's checkMenuTip, is used
		// only with at least two definitions and an available network; otherwise just the current
		// stream is named.
		if (null != list && list.size() > 1 && Utils.isNetworkAvaliable()) {
		    defTip = context.getString(R.string.change_definition_tip, definition);
		    defTip = Project.get().getConfig().checkMenuTip(defTip);
		} else {
		    defTip = context.getString(R.string.video_current_stream, definition);
		}
        MessageBus.defaultMessageBus().sendMessage("msg_observer_name_tip_arraived", new Tip(1, defTip), 0);
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "sendDefinitionTip definitionId:"+definition);
		}
	}
	
	public static void sendCurrentDefinitionTip(Context context,String definition){
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "sendCurrentDefinitionTip");
		}
		String defTip = context.getResources().getString(R.string.current_stream, definition);
		MessageBus.defaultMessageBus().sendMessage("msg_observer_name_tip_arraived", new Tip(1, defTip), 0);
	}
	
	/**
	 * Returns true only when a minute- or episode-based trial tip is built and sent; a null video,
	 * null preview status or any other preview type sends nothing and returns false.
	 */
	public static boolean sendPreviewTip(Context context,IVideo video){
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "sendPreviewTip("+video+")");
		}
    	String tip=null;
		if(video==null){
			return false;
		}
		PreviewStatus status = video.getPreviewStatus();
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "sendPreviewTip previewStatus="+(status != null ? status.getPreviewType() : null));
		}
    	if(status == null){
    		return false;
    	}
    	int previewTime = video.getPreviewTime();

    	if(status.getPreviewType() == PreviewStatus.PreviewType.PREVIEW_TYPE_MINUITE){
    		// Whole minutes by integer division: 360 gives 6, 90 gives 1.
    		int min = previewTime / 60;
    		// Platinum buyers get the VIP wording; others get the buy wording, in its gitv variant
    		// when the configuration's isGitvUI is set.
    		if(status.isBuyPlatinum()){
    			//vip
    			tip = String.format(context.getString(R.string.tryplay_tip_n_min_needvip), min);
    		}else{
    		    int res = Project.get().getConfig().isGitvUI() ? R.string.tryplay_tip_n_min_needbuy_gitv : R.string.tryplay_tip_n_min_needbuy;
    			tip = String.format(context.getString(res), min);
    		}
    	}else if(status.getPreviewType() == PreviewStatus.PreviewType.PREVIEW_TYPE_EPISODE){
    		if(status.isBuyPlatinum()){
    			//vip
    			tip = context.getString(R.string.tryplay_tip_episode_needvip);
    		}else{
    		    int res = Project.get().getConfig().isGitvUI() ? R.string.tryplay_tip_episode_needbuy_gitv : R.string.tryplay_tip_episode_needbuy;
    			tip = context.getString(res);
    		}
    	}
    	if(tip != null){
    		// 3 is also the type TipManager stores and keeps re-showing as its persistent tip.
    		Tip t = new Tip(3, Integer.MAX_VALUE, tip);
            MessageBus.defaultMessageBus().sendMessage("msg_observer_name_tip_arraived", t, 0);
    		return true;
    	}
    	return false;
	}
	
	public static void send3DTip(Context context,IVideo video){
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "send3DTip");
		}
		
		// When the configuration needs a full-screen hint, toast_3d goes out only if the stored
		// player_3d_hint_shown flag is true, with an absent flag counting as false; otherwise
		// every 3D video gets toast_3d_tv.
		if(Project.get().getConfig().isNeedShowFullScreenHint()){
			AppPreference preference = new AppPreference(context,"player_playerview");
			boolean shouldShow3Dtip = preference.getBoolean("player_3d_hint_shown", false);
			
			if(video.is3D() && shouldShow3Dtip){
				String content = context.getString(R.string.toast_3d);
				MessageBus.defaultMessageBus().sendMessage("msg_observer_name_tip_arraived", new Tip(content), 0);
			}
		}else{
			if(video.is3D()){
				String content = context.getString(R.string.toast_3d_tv);
				MessageBus.defaultMessageBus().sendMessage("msg_observer_name_tip_arraived", new Tip(content), 0);
			}
		}
		
		
	
	}
	
	public static void sendHistoryOrJumpTip(Context context,IVideo video){
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "sendHistoryOrJumpTip");
		}
		
		int historyTime = video.getVideoPlayTime();
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "history time: " + historyTime);
		}
		// A history time of -2 adds a replay tip, and the header check below still runs
		// afterwards.
		if(historyTime == -2){
			sendReplayOrPlayNextTip(context);
		}
		int headerTime = video.getHeaderTime();
		
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "headerTime: " + headerTime);
		}
		
		// With skipping on: history 300 and header 90 sends the history tip, history 60 and header
		// 90 sends the jump-header tip, and both 0 sends neither. With skipping off only a
		// positive history time matters.
		boolean shouldSkip = Project.get().getConfig().shouldSkipVideoHeaderAndTail();
		if(shouldSkip){
			if (historyTime > headerTime && historyTime > 0) {// 有历史记录提示
				sendHistoryTip(context,video);
			} else if (headerTime >= historyTime&& headerTime > 0) { // 有起始播放点（片头）不同于历史播放点，跳至片头
				sendJumpHeadTip(context,video);
			}
		}else{
			if(historyTime > 0){
				sendHistoryTip(context,video);
			}
			
		}
		
	}
	
	public static void sendHistoryTip(Context context,IVideo video){
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "sendHistoryTip");
		}
		final int videoPlayTime = video.getVideoPlayTime();
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "videoPlayTime:"+videoPlayTime);
		}
		final boolean isTV = video.isTvSeries();
		final int plalyOrder = video.getPlayOrder();
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "isTV:"+isTV+" plalyOrder:"+plalyOrder);
		}
		String history;
        // Series with a positive play order name the episode; under 60 seconds uses the
        // within-a-minute wording, otherwise whole minutes, e.g. 185 gives 3.
        if (isTV && plalyOrder > 0) {
        	if(videoPlayTime < 60 ){
        		int res = R.string.episode_hitory_continue_play_in_1_minute;
        		history = context.getString(res,plalyOrder);
        	}else{
        		int res =R.string.episode_history_continue_play2;
        		int videoplayTime = videoPlayTime / 60;
        		history = context.getString(res,plalyOrder,videoplayTime);
        	}
        } else {
        	if(videoPlayTime < 60 ){
        		int res =R.string.video_history_continue_play_in_1_minute;
        		history = context.getString(res);
        	}else{
        		int res = R.string.video_history_continue_play;
        		// Minutes and leftover seconds, e.g. 185 gives 3 and 5.
        		int min = videoPlayTime / 60;
        		int sec = videoPlayTime % 60;
        		history = context.getString(res, min,sec);
        	}
        }
        MessageBus.defaultMessageBus().sendMessage("msg_observer_name_tip_arraived", new Tip(history), 0);
	}
	
	public static void sendJumpHeadTip(Context context,IVideo video){
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "sendJumpHeadTip");
		}
		// Without network the no-menu wording is chosen; either text then passes through
		// checkMenuTip.
		int tipId = Utils.isNetworkAvaliable() ? R.string.has_jump_header : R.string.has_jump_header_no_menu;
		String content = Project.get().getConfig().checkMenuTip(context.getString(tipId));
        MessageBus.defaultMessageBus().sendMessage("msg_observer_name_tip_arraived", new Tip(content), 0);
	}
	
	public static void sendReplayOrPlayNextTip(Context context){
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "sendReplayOrPlayNextTip");
		}
    	String replay =context.getString(R.string.video_replay);
    	MessageBus.defaultMessageBus().sendMessage("msg_observer_name_tip_arraived", new Tip(replay), 0);
	}
	
	public static void sendCheckTailTip(Context context,IVideo video,boolean isSameAlbum){
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "sendCheckTailTip(video:"+video+", isSameAlbum:"+isSameAlbum+")");
		}
		if(video == null){
			return;
		}
		String content;
		// Same-album series announce the next episode by play order; otherwise the TV name is
		// used, or the album name when the TV name is null or empty.
		if(video.isTvSeries() && isSameAlbum){
			int index = video.getPlayOrder();
			 content = context.getString(R.string.continue_play_next_episode, index);
		}else{
			String albumName = video.getAlbumName();
			String tvName = video.getTvName();
			content = context.getString(R.string.continue_play_next,StringUtils.isEmpty(tvName) ? albumName: tvName );
		}
		Tip tip = new Tip(2, 5, content);
        MessageBus.defaultMessageBus().sendMessage("msg_observer_name_tip_arraived", tip, 0);
	}

	/**
	 * Publishes an already-built tip under the same message name as the other senders.
	 */
	public static void sendTip(Tip tip) {
        MessageBus.defaultMessageBus().sendMessage("msg_observer_name_tip_arraived", tip, 0);
	}
}
