/*
 * Builds the daily news tabs from the server. getDefaultDailyTabs reads the channel list, keeps
 * one tab info per pool of the daily news channel, and then loads the labels of each pool. Every
 * request uses callSync and fills a local variable from its callback. The methods read those
 * locals right after each call returns, so they rely on callSync having run its callback by then.
 */
package com.velreren.video.ui.detail.data;

import android.content.Context;

import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.tvapi.tv2.model.ChannelPool;
import com.velreren.tvapi.tv2.result.ApiResultChannelList;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.tvapi.vrs.result.ApiResultChannelLabels;
import com.velreren.video.api.ApiException;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.ui.home.request.v31.QChannelListDataBuiler;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the daily news tabs: each tab is a resource group whose albums are read from the server.
 * A tab whose group cannot be read is left out.
 */
public class TabDataHelper {
	private static final String TAG = "EPG/detail/TabDataHelper";

	/**
	 * The context is not kept or used.
	 */
	public TabDataHelper(Context context) {
	}

	public List<TabDataItem> getDailyTabs(List<DailyTabInfo> infos) {
		List<TabDataItem> tabs = new ArrayList<TabDataItem>();
		// The order of the infos is kept. A tab that fails to load is skipped, so the result may
		// be shorter than the input, or empty.
		for (DailyTabInfo info : infos) {
			TabDataItem item = loadTab(info);
			if (item != null) {
				tabs.add(item);
			}
		}
		return tabs;
	}

	/**
	 * The daily news channel's labels: a tab for each of its pools (resource groups), under the
	 * channel's name.
	 */
	public List<TabDataItem> getDefaultDailyTabs() {
		// Final so the anonymous callback can fill it.
		final List<DailyTabInfo> infos = new ArrayList<DailyTabInfo>();
		TVApi.channelList.callSync(new IVrsCallback<ApiResultChannelList>() {
			@Override
			public void onSuccess(ApiResultChannelList r) {
				for (Channel channel : r.data) {
					// channel.id is a string, so the numeric constant is turned into text before
					// the comparison.
					if (String.valueOf(QChannelListDataBuiler.DAILYNEWS_CHANNEL).equals(channel.id)) {
						for (ChannelPool pool : channel.getChannelPoolsList()) {
							infos.add(new DailyTabInfo(channel.name, pool.poolResId));
						}
					}
				}
			}

			@Override
			public void onException(ApiException e) {
				// On failure the infos list stays empty, and the method returns an empty list.
				LogUtils.e(TAG, "daily news channel failed", e);
			}
		}, ProjectManager.getInstance().getConfig().getVersionString());
		return getDailyTabs(infos);
	}

	private TabDataItem loadTab(final DailyTabInfo info) {
		// A one-element array carries the tab out of the callback. It stays null when the request
		// fails, and getDailyTabs then leaves that tab out.
		final TabDataItem[] result = new TabDataItem[1];
		VrsHelper.channelLabels.callSync(new IVrsCallback<ApiResultChannelLabels>() {
			@Override
			public void onSuccess(ApiResultChannelLabels r) {
				ArrayList<Album> albums = new ArrayList<Album>();
				String image = null;
				// The picture is the first non-null imageUrl among the labels, whether or not that
				// label has a video.
				for (ChannelLabel label : r.data.items) {
					if (label.getVideo() != null) {
						albums.add(label.getVideo());
					}
					if (image == null) {
						image = label.imageUrl;
					}
				}
				// The tab is named after the info's label, and its album list may be empty.
				result[0] = new TabDataItem(info.label, image, albums);
			}

			@Override
			public void onException(ApiException e) {
				LogUtils.e(TAG, "daily tab " + info.id + " failed", e);
			}
		}, info.id, "0");
		return result[0];
	}
}
