/*
 * Opens the screens the TV+ tabs lead to, mostly by passing fixed entry and click types to
 * UnifiedIntents. The three searches share ENTER_TYPE_SEARCH and differ only in click type. The
 * merged history is started with its own explicit intent, and the daily loop first looks its title
 * up in the channel list.
 */
package com.velreren.video.project.configs.tcl.tvplus.utils;

import android.content.Context;
import android.content.Intent;

import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.video.project.configs.tcl.tvplus.request.QChannelListDataRequest;
import com.velreren.video.project.ui.mergepage.QMergePlayHistoryActivity;
import com.velreren.video.ui.albumlist3.UnifiedIntents;

import java.util.List;

/**
 * The screens the TV+ tabs open.
 */
public class TclIntentUtils {
	/** Search entry types of the album list: by a name, by first letters, by an actor. */
	private static final int ENTER_TYPE_SEARCH = 6;
	private static final int CLICK_TYPE_CHARS = 1;
	private static final int CLICK_TYPE_NAME = 2;
	private static final int CLICK_TYPE_ACTOR = 3;
	/**
	 * Entry type passed to the album list, together with the "7new" tag, for the last seven days'
	 * updates.
	 */
	private static final int ENTER_TYPE_7_DAYS_NEW = 1;
	/**
	 * The same id is used to find the channel's name in the channel list and is then passed on to
	 * the album list.
	 */
	private static final String DAILY_NEWS_CHANNEL_ID = "10007";

	public static void searchAlbumByAlbumName(Context context, String name) {
		UnifiedIntents.startSearchResultActivity(context, name, ENTER_TYPE_SEARCH, null, null, CLICK_TYPE_NAME);
	}

	public static void searchAlbumByAlbumChar(Context context, String chars) {
		UnifiedIntents.startSearchResultActivity(context, chars, ENTER_TYPE_SEARCH, null, null, CLICK_TYPE_CHARS);
	}

	public static void searchAlbumByActorName(Context context, String actor) {
		UnifiedIntents.startSearchResultActivity(context, actor, ENTER_TYPE_SEARCH, null, null, CLICK_TYPE_ACTOR);
	}

	public static void startAllChannelActivity(Context context) {
		UnifiedIntents.startAllChannelActivity(context);
	}

	public static void startChannelListActivity(Context context, Channel channel) {
		UnifiedIntents.startAlbumlistActivity(context, channel);
	}

	public static void startHistoryActivity(Context context) {
		UnifiedIntents.startPlayHistoryActivity(context);
	}

	/** The user's history with the offline videos beside it. */
	public static void startUserHistory(Context context) {
		Intent intent = new Intent(context, QMergePlayHistoryActivity.class);
		intent.putExtra("source", "8");
		// Android refuses startActivity from a context that is not an Activity unless NEW_TASK is
		// set, so the flag lets any context open the page.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void startOffLineActivity(Context context) {
		UnifiedIntents.startOfflineActivity(context);
	}

	public static void startTodayUpdateActivity(Context context) {
		UnifiedIntents.startAlbumlistActivity(context, ENTER_TYPE_7_DAYS_NEW, "7new");
	}

	/**
	 * The daily news channel's list, under the channel's name from the home's channel list (from,
	 * the tile's tracking tag, is no title).
	 */
	public static void startDailyLoopActivity(Context context, String from) {
		String name = null;
		List<Channel> channels = QChannelListDataRequest.getChannelData(false);
		// The loop does not stop at a match, so if several channels share the id, the last one's
		// name is kept; with a null list or no match, name stays null.
		for (int i = 0; channels != null && i < channels.size(); i++) {
			if (DAILY_NEWS_CHANNEL_ID.equals(channels.get(i).id)) {
				name = channels.get(i).name;
			}
		}
		UnifiedIntents.startAlbumlistActivity(context, name, DAILY_NEWS_CHANNEL_ID);
	}
}
