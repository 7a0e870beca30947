/*
 * Builds and fires the Intents that open the album-list, channel-list, search, offline, history,
 * favourite and app screens, so callers pass plain values instead of filling extras themselves.
 * Most launchers take a base Intent from Project.get().getConfig().getIntent() and set an action
 * derived from the target class name by IntentUtils.getActionName; the rest build an explicit
 * Intent for the class. The channel entry points funnel into the six-argument
 * startAlbumlistActivity, which checks the channel id and writes the shared channel extras. Two
 * search launchers cast the context to Activity, so they need an Activity caller.
 */
package com.velreren.video.ui.albumlist3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.video.R;
import com.velreren.video.project.Project;
import com.velreren.video.ui.QAppManageActivity;
import com.velreren.video.ui.SearchActivity;
import com.velreren.video.ui.albumlist3.albumpage.AlbumListActivity;
import com.velreren.video.ui.albumlist3.albumpage.FavouriteActivity;
import com.velreren.video.ui.albumlist3.albumpage.HorizontalActivity;
import com.velreren.video.ui.albumlist3.albumpage.OfflineActivity;
import com.velreren.video.ui.albumlist3.albumpage.PlayHistoryActivity;
import com.velreren.video.ui.albumlist3.albumpage.SearchResultActivity;
import com.velreren.video.ui.albumlist3.listpage.AppListActivity;
import com.velreren.video.ui.albumlist3.listpage.ChannelListActivity;
import com.velreren.video.ui.albumlist3.listpage.IWatchListActivity;
import com.velreren.video.utils.IntentUtils;
import com.velreren.video.utils.StringUtils;

public class UnifiedIntents {
	/**
	 * Title passed as the "channelName" extra by startVIPAlbumlistActivity.
	 */
	public static String STR_VIP = "会员专区";
	/**
	 * Default "channelName" used by startOfflineActivity when no album id is given.
	 */
	public static String STR_OFFLINE = "我的离线";
	
	/**
	 * Plain holder filled by callers of startAlbumlistActivityFromApi; labelId, labelName,
	 * labelType and count become label extras (count as "label_limit"), chnId and chnName become
	 * the channel id and name, and intentFlag replaces the Intent's flags. chnId must be a numeric
	 * string.
	 */
	public static class DataModel4Api {
		public String labelId;
		public String labelName;
		public int labelType;
		public int count;
		public String chnId;
		public String chnName;
		public int intentFlag;
	}
	
	/**
	 * channel.id is turned into its decimal string here and parsed again as an int in the core
	 * overload, so any int id passes the numeric check.
	 */
	public static void startAlbumlistActivity(Context context, Channel channel){
		startAlbumlistActivity(context, channel.name, String.valueOf(channel.id));
	}
	
	public static void startAllChannelActivity(Context context) {
		Intent intent = Project.get().getConfig().getIntent();
		intent.setAction(IntentUtils.getActionName(ChannelListActivity.class.getName()));
		// The title extra is the "more channels" tab string resource.
		intent.putExtra("channelName", context.getString(R.string.tab_more_channels));
		context.startActivity(intent);
	}
	
	/*个人中心*/
	public static void startIWatchListActivity(Context context) {
		Intent intent = Project.get().getConfig().getIntent();
		intent.setAction(IntentUtils.getActionName(IWatchListActivity.class.getName()));
		// Uses the same tab string as the all-channel screen for its title extra.
		intent.putExtra("channelName", context.getString(R.string.tab_more_channels));
		context.startActivity(intent);
	}

	/*会员专区*/
	public static void startVIPAlbumlistActivity(Context context) {
		Intent intent = Project.get().getConfig().getIntent();
		intent.setAction(IntentUtils.getActionName(AlbumListActivity.class.getName()));
		// Fixed enterType and id extras with source "channel"; nothing here depends on the caller
		// beyond the context.
		intent.putExtra("enterType", 8);
		intent.putExtra("id", "10006");
		intent.putExtra("channelName", STR_VIP);
		intent.putExtra("source", "channel");
		context.startActivity(intent);
	}

	public static void startAlbumlistActivityFromApi(Context context, DataModel4Api model) {
		Intent intent = Project.get().getConfig().getIntent();
		intent.putExtra("label_id", model.labelId);
		intent.putExtra("label_name", model.labelName);
		intent.putExtra("label_type", model.labelType);
		intent.putExtra("label_flag", 0);
		intent.putExtra("label_limit", model.count);
		intent.putExtra("fromWhere", "out");
		// Flags come from the model and replace any already on the base Intent; the -1 passed
		// below keeps them, because the core method calls setFlags only when its flag argument is
		// above zero.
		intent.setFlags(model.intentFlag);
		startAlbumlistActivity(intent, context, model.chnName, model.chnId, -1, model.labelType);
	}

	/**
	 * params is read by position: params[0] channel name, params[1] channel id, params[2] label
	 * name, params[3] label id; fewer than four values throws ArrayIndexOutOfBoundsException
	 * before anything starts. With flag -1 the Intent keeps whatever flags the base Intent had.
	 */
	public static void startAlbumlistActivityFromApi2(Context context, int labelType, int labelFlag, int index, String ... params) {
		Intent intent = Project.get().getConfig().getIntent();
		intent.putExtra("label_name", params[2]);
		intent.putExtra("label_id", params[3]);
		intent.putExtra("label_type", labelType);
		intent.putExtra("label_flag", labelFlag);
		intent.putExtra("label_index", index);
		startAlbumlistActivity(intent, context, params[0], params[1], -1, labelType);
	}	
	
	/**
	 * Opens search results for one album rather than a channel list; the album's qpId and name go
	 * in as label extras with label_type fixed at 1, and the result returns to the caller's
	 * onActivityResult under request code 1. context must be an Activity or the cast throws
	 * ClassCastException.
	 */
	public static void startAlbumlistActivity(Context context, String channelName, String channelId, Album info, String searchKey){
		//SearchResultActivity
		Intent intent = Project.get().getConfig().getIntent();
		intent.setAction(IntentUtils.getActionName(SearchResultActivity.class.getName()));
		intent.putExtra("label_id", info.qpId);
		intent.putExtra("label_name", info.name);
		intent.putExtra("label_type", 1);
		intent.putExtra("keyword", searchKey);
		intent.putExtra("id", channelId);
		intent.putExtra("tagName", channelName);
		intent.putExtra("source", "3");
		((Activity)context).startActivityForResult(intent, 1);
	}

	/**
	 * Convenience entry with no flags to apply (-1) and labelType 0.
	 */
	public static void startAlbumlistActivity(Context context, String channelName, String channelId) {
		Intent intent = Project.get().getConfig().getIntent();
		startAlbumlistActivity(intent, context, channelName, channelId, -1, 0);
	}

	/**
	 * Core channel launcher shared by the Channel, model, params and plain overloads. It adds
	 * enterType 0, the id, the name and source "channel" on top of whatever label extras the
	 * caller already put, applies flag only when positive, then starts the activity from the given
	 * context.
	 */
	public static void startAlbumlistActivity(Intent intent, Context context, String channelName, String channelId, int flag, int labelType) {
		// the channel id must be numeric
		Integer.parseInt(channelId);
		// Both branches set the same HorizontalActivity action, so labelType does not change the
		// target here.
		if (labelType == 1) {
			intent.setAction(IntentUtils.getActionName(HorizontalActivity.class.getName()));
		} else {
			intent.setAction(IntentUtils.getActionName(HorizontalActivity.class.getName()));
		}
		intent.putExtra("enterType", 0);
		intent.putExtra("id", channelId);
		intent.putExtra("channelName", channelName);
		intent.putExtra("source", "channel");
		// Zero or a negative flag leaves the Intent's existing flags untouched, e.g. -1 from
		// startAlbumlistActivityFromApi keeps model.intentFlag.
		if(flag>0){
			intent.setFlags(flag);
		}
		context.startActivity(intent);
	}
	
	/**
	 * Opens AlbumListActivity with only enterType and source; no channel id or name is sent.
	 */
	public static void startAlbumlistActivity(Context context, int enterType, String from ){
		Intent intent = Project.get().getConfig().getIntent();
		intent.setAction(IntentUtils.getActionName(AlbumListActivity.class.getName()));
		intent.putExtra("enterType", enterType);
		intent.putExtra("source", from);
		context.startActivity(intent);
	}
	
	/**
	 * Same extras as the overload above but targets HorizontalActivity.
	 */
	public static void start7DayActivity(Context context, int enterType, String from ){
		Intent intent = Project.get().getConfig().getIntent();
		intent.setAction(IntentUtils.getActionName(HorizontalActivity.class.getName()));
		intent.putExtra("enterType", enterType);
		intent.putExtra("source", from);
		context.startActivity(intent);
	}
	
	/**
	 * Like start7DayActivity, plus a channelName title extra.
	 */
	public static void startAlbumlistActivity(Context context, int enterType, String from, String channelName){
		Intent intent = Project.get().getConfig().getIntent();
		intent.setAction(IntentUtils.getActionName(HorizontalActivity.class.getName()));
		intent.putExtra("enterType", enterType);
		intent.putExtra("source", from);
		intent.putExtra("channelName", channelName);
		context.startActivity(intent);
	}
	
	public static void start3DActivity(Context context) {
		// Explicit Intent, so the config base Intent and any extras or flags it carries are not
		// used; isSupportedMenu false goes to the list screen.
		Intent intent = new Intent(context, AlbumListActivity.class);
		intent.putExtra("enterType", 2);
		intent.putExtra("isSupportedMenu", false);
		context.startActivity(intent);
	}
	
	public static void startPlayHistoryActivity(Context context) {
		Intent intent = Project.get().getConfig().getIntent();
		intent.setAction(IntentUtils.getActionName(PlayHistoryActivity.class.getName()));
		// Source tag "8" is the only extra.
		intent.putExtra("source", "8");
		context.startActivity(intent);
	}

	public static void startFavoriteActivity(Context context) {
		// Built directly for FavouriteActivity instead of from the config Intent.
		final Intent intent = new Intent(context, FavouriteActivity.class);
		intent.putExtra("source", "favorite");
		context.startActivity(intent);
	}

	public static void startOfflineActivity(Context context) {
		// Null album id selects the default offline library with the STR_OFFLINE title.
		startOfflineActivity(context, null, null);
	}

	public static void startOfflineActivity(Context context, String albumId, String channelName) {
		Intent intent = Project.get().getConfig().getIntent();
		intent.setAction(IntentUtils.getActionName(OfflineActivity.class.getName()));
		/*不为空表示直接加载离线列表传参albumId 否则默认加载 我的离线 离线库*/
		if(!StringUtils.isEmpty(albumId)){
			intent.putExtra("albumId", albumId);
			intent.putExtra("channelName", channelName);
		} else {
			// Here any channelName the caller passed is dropped in favour of STR_OFFLINE.
			intent.putExtra("channelName", STR_OFFLINE);
		}
		intent.putExtra("source", "offline");
		context.startActivity(intent);
	}

	public static void startAppActivity(Context context) {
		// Explicit launch of the app list screen with no extras.
		final Intent intent = new Intent(context, AppListActivity.class);
		context.startActivity(intent);
	}

	public static void startOldAppActivity(Context context) {
		// Explicit launch of QAppManageActivity with no extras.
		final Intent intent = new Intent(context, QAppManageActivity.class);
		context.startActivity(intent);
	}

	public static void startSearchActivity(Context context) {
		// Explicit launch of the search input screen with no extras.
		final Intent intent = new Intent(context, SearchActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Launches search results from a keyword or label; labelId goes in as "id" and label as
	 * "tagName", the same keys the album overload uses for channel id and name, and clickType
	 * travels as "clickSearchType".
	 */
	public static void startSearchResultActivity(Context context, String keyword, int enterType, String label, String labelId, int clickType) {
		//SearchResultActivity
		Intent intent = Project.get().getConfig().getIntent();
		//search result activity
		intent.setAction(IntentUtils.getActionName(SearchResultActivity.class.getName()));
		intent.putExtra("enterType", enterType);
		intent.putExtra("keyword", keyword);
		intent.putExtra("id", labelId);
		intent.putExtra("tagName", label);
		intent.putExtra("source", "3");
		intent.putExtra("clickSearchType", clickType);
		context.startActivity(intent);
	}

	/**
	 * Same extras as startSearchResultActivity, but started for a result with the caller's
	 * requestCode; context must be an Activity.
	 */
	public static void startSearchResultActivityForResult(Context context, String keyword, int enterType, String label,
			String labelId, int clickType, int requestCode) {
		// SearchResultActivity
		Intent intent = Project.get().getConfig().getIntent();
		// search result activity
		intent.setAction(IntentUtils.getActionName(SearchResultActivity.class.getName()));
		intent.putExtra("enterType", enterType);
		intent.putExtra("keyword", keyword);
		intent.putExtra("id", labelId);
		intent.putExtra("tagName", label);
		intent.putExtra("source", "3");
		intent.putExtra("clickSearchType", clickType);
		((Activity) context).startActivityForResult(intent, requestCode);
	}

	public static void startSearchResultWithInput(Context context, int entryType, String keyword) {
		final Intent intent = new Intent(context, SearchResultActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing SearchResultActivity in
		// the task instead of stacking another search screen on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("enterType", entryType);
		intent.putExtra("keyword", keyword);
		intent.putExtra("source", "3");
		context.startActivity(intent);
	}
}
