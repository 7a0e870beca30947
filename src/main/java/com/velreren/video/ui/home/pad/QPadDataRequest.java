/*
 * Fetches the pad home screen's channel list, channel labels and channel table with three
 * synchronous API calls, and serves them through static lookups. saveChannelInfoes swaps a
 * prepared copy of a list into the shared channelList under dataLock, and saveDataToLocal writes
 * that list to a file. While the in-memory list is still null, getCachedChannelList loads it once
 * from that file, so the getters can work from the last saved data. The getters pick subject
 * channels, one channel by id, or a filtered list out of that shared list.
 */
package com.velreren.video.ui.home.pad;

import android.os.Bundle;
import android.util.Log;

import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.tvapi.vrs.model.ChannelTable;
import com.velreren.video.common.constants.CommonConstants;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.ui.album4.common.AlbumCommonHelper;
import com.velreren.video.ui.home.request.BaseDataRequest;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.SerializableList;
import com.velreren.video.utils.SerializableUtils;

import java.util.ArrayList;
import java.util.List;

public class QPadDataRequest extends BaseDataRequest {
	// 频道总数
	private static final int mainChannelCount = CommonConstants.MAIN_CHANNEL_IDS.length;
	// 专题id
	private static final int[] subjectChannelIds = CommonConstants.SUBJECT_CHANNEL_IDS;
	// 频道
	private static final int[] channelFilter = ProjectManager.getInstance().getConfig().getChannelFilter();

	@Override
	protected void requestChannels(Bundle extras) {
		TVApi.channelList.callSync(new ChannelListCallback(this), "0");
		// The label request receives "0" when VIP content is shown and "1" otherwise.
		int fromVersion = ProjectManager.getInstance().getConfig().isShowVIP() ? 0 : 1;
		VrsHelper.channelLabels.callSync(new ChannelLabelCallback(this),
				"201709912", "" + fromVersion);
		VrsHelper.channelTable.callSync(new ChannelTableCallback());
	}

	/**
	 * Volatile so that getCachedChannelList can check for null without taking the lock.
	 */
	private static volatile SerializableList<Channel> channelList = null;
	/**
	 * getChannelLabelList returns this same instance, so callers share the list rather than
	 * getting a copy.
	 */
	static List<ChannelLabel> channelLabels = new ArrayList<ChannelLabel>();
	private static Object dataLock = new Object();

	public static List<ChannelLabel> getChannelLabelList() {
		return channelLabels;
	}

	static List<ChannelTable> channelTables = new ArrayList<ChannelTable>();

	/**
	 * Linear search over channelTables. It returns the first match, or "" when nothing matches,
	 * and never returns null.
	 */
	public static String getChannelNameByVrsChnId(int chnId) {
		for (ChannelTable channelTable : channelTables) {
			if (channelTable.id == chnId) {
				return channelTable.name;
			}
		}
		return "";
	}

	/**
	 * 将接口数据缓存List中
	 */
	final void saveChannelInfoes(List<Channel> list) {
		if (list == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.e("QPadDataRequest",
						"QPadDataRequest---saveChannelInfoes()---list=null");
			}
		} else {
			// The helper runs on the caller's list before the copy is made, so the copy holds the
			// prepared channels.
			AlbumCommonHelper.prepareChannelList(list);
			// The copy is built outside the lock so the lock only covers the reference swap.
			// Readers see either the old list or the new one as a whole.
			SerializableList<Channel> fresh = new SerializableList<Channel>();
			for (Channel chanelInfo : list) {
				fresh.add(chanelInfo);
			}
			synchronized (dataLock) {
				channelList = fresh;
			}
			if (LogUtils.mIsDebug) {
				LogUtils.d("QPadDataRequest",
						"QPadDataRequest---saveChannelInfoes()---list="
								+ list.size());
			}
		}
	}

	/**
	 * 将数据保存到本地
	 */
	@Override
	public void saveDataToLocal() {
		// Writing under dataLock keeps the write from interleaving with a swap or a cache load. A
		// failure is only logged.
		synchronized (dataLock) {
			try {
				SerializableUtils.write(channelList, "home/home_channel_data_v2.dem");
			} catch (Exception e) {
				if (LogUtils.mIsDebug) {
					LogUtils.e("QPadDataRequest",
							"QPadDataRequest---saveDataToLocal()---e="
									+ e.getMessage());
				}
			}
		}
	}

	/**
	 * Double-checked load: the re-check under the lock means only one thread reads the file. If
	 * the read throws, channelList stays null and the next call tries again.
	 */
	private static SerializableList<Channel> getCachedChannelList() {
		if (channelList == null) {
			synchronized (dataLock) {
				try {
					if (channelList == null) {
						SerializableList<Channel> cached = (SerializableList<Channel>) SerializableUtils
								.read("home/home_channel_data_v2.dem");
						AlbumCommonHelper.prepareChannelList(cached);
						channelList = cached;
					}
				} catch (Exception e) {
					if (LogUtils.mIsDebug) {
						LogUtils.e("QPadDataRequest",
								"QPadDataRequest---SerializableList()---e="
										+ e.getMessage());
					}
				}
			}
		}
		return channelList;
	}

	/**
	 * 检查缓存中数据是否准备就绪
	 */
	@Override
	public boolean hasData() {
		// Can trigger a disk read on its first call.
		if (getCachedChannelList() == null) {
			return false;
		}
		return true;
	}

	/**
	 * 专题
	 */
	private static List<Channel> getSubjectData() {
		List<Channel> subjectData = new ArrayList<Channel>();
		// 返回要显示的栏目
		try {
			SerializableList<Channel> sList = getCachedChannelList();
			if (!ListUtils.isEmpty(sList)) {
				int infoSize = sList.size();
				int subChannelLength = subjectChannelIds.length;
				// The result follows the cached list's order, not the order of subjectChannelIds.
				// For example, cached ids "5","3" with subject ids {3,5} give [channel 5, channel
				// 3].
				for (int i = 0; i < infoSize; i++) {
					Channel info = sList.get(i);
					for (int j = 0; j < subChannelLength; j++) {
						if (("" + subjectChannelIds[j]).equals(info.id)) {
							subjectData.add(info);
						}
					}
				}
			} else {
				if (LogUtils.mIsDebug) {
					LogUtils.e("QPadDataRequest",
							"QPadDataRequest---getSubjectData()---sList=null");
				}
			}
		} catch (Exception e) {
			if (LogUtils.mIsDebug) {
				LogUtils.e("QPadDataRequest",
						"QPadDataRequest---getSubjectData()---e="
								+ e.getMessage());
			}
		}
		// Finding fewer subjects than expected is only logged; the partial list is still returned.
		if (subjectData.size() < subjectChannelIds.length) {
			Log.e("QPadDataRequest", "QPadDataRequest!!!!!!!!!!!!!!!!!!!!!  subjectData is error !!!!!!!!!!!!!!!!!!!!!");
			Log.e("QPadDataRequest", "QPadDataRequestserver data error ! ------subjectData is error !!!!!!!!!! mChannels.size() = "
					+ subjectData.size());
			Log.e("QPadDataRequest", "QPadDataRequest!!!!!!!!!!!!!!!!!!!!!  subjectData is error !!!!!!!!!!!!!!!!!!!!!");
		}
		return subjectData;
	}

	/**
	 * 第一栏频道
	 */
	public static List<Channel> getMainChannelList() {
		try {
			SerializableList<Channel> sList = getCachedChannelList();
			if (!ListUtils.isEmpty(sList)) {
				int infoSize = sList.size();
				List<Channel> mainChannelList = new ArrayList<Channel>();
				for (int i = 0; (i < infoSize) && (i < mainChannelCount); i++) {
				}
				return mainChannelList;
			} else {
				if (LogUtils.mIsDebug) {
					LogUtils.e("QPadDataRequest",
							"QPadDataRequest---getMainChannelList()---sList=null");
				}
			}
		} catch (Exception e) {
			if (LogUtils.mIsDebug) {
				LogUtils.e("QPadDataRequest",
						"QPadDataRequest---getMainChannelList()---e="
								+ e.getMessage());
			}
		}
		// Returns null when the cache is empty or missing, or when the lookup threw.
		return null;
	}

	/**
	 * 频道列表
	 *
	 * @param channelId
	 * @return
	 */
	public static Channel getChannelByID(int channelId) {
		try {
			SerializableList<Channel> sList = getCachedChannelList();

			// A missing cache throws here and is caught below, so the method returns null.
			int infoSize = sList.size();
			for (int i = 0; i < infoSize; i++) {
				Channel info = sList.get(i);
				// The id is compared as a decimal string, so 7 matches "7" but not "07".
				if (("" + channelId).equals(info.id)) {
					return info;
				}

			}
		} catch (Exception e) {
			if (LogUtils.mIsDebug) {
				LogUtils.e("QPadDataRequest",
						"QPadDataRequest---getChannelByID()---e="
								+ e.getMessage());
			}
		}
		return null;
	}

	/**
	 * 观看点
	 */
	public static List<Channel> getWatchPointTabData() {
		List<Channel> mChannels = getSubjectData();

		List<Channel> watchPointTabList;
		// 第一个作为综合放到列表之前
		if (!ListUtils.isEmpty(mChannels)) {
			int channelSize = mChannels.size();
			if (channelSize > 1) {
				// Skips index 0, which getRecommendSubjectData returns, and takes at most seven
				// items. A size of 10 gives indices 1 through 7. With exactly one subject the
				// method falls through to null.
				watchPointTabList = mChannels.subList(1,
						channelSize > 8 ? 8 : channelSize);
				return watchPointTabList;
			}
		} else {
			if (LogUtils.mIsDebug) {
				LogUtils.e("QPadDataRequest",
						"QPadDataRequest---getWatchPointTabData()---mChannels=null");
			}
		}
		return null;
	}

	/**
	 * Returns the first subject channel, which is the one the watch-point tabs leave out, or null
	 * if there are no subjects.
	 */
	public static Channel getRecommendSubjectData() {
		List<Channel> mChannels = getSubjectData();

		// 第一个推荐专题
		if (!ListUtils.isEmpty(mChannels)) {
			if (mChannels.size() >= 1) {
				Channel recommend = mChannels.get(0);
				return recommend;
			}
		}
		return null;
	}

	/**
	 * 全部频道列表
	 */
	public static List<Channel> getChannelData() {
		// Returns an empty list rather than null, so getFilterChannelList can iterate it directly.
		List<Channel> mChannelData = new ArrayList<Channel>();
		try {
			SerializableList<Channel> sList = getCachedChannelList();

			if (!ListUtils.isEmpty(sList)) {
				int infoSize = sList.size();
				for (int i = 0; i < infoSize; i++) {

				}
			} else {
				if (LogUtils.mIsDebug) {
					LogUtils.e("QPadDataRequest",
							"QPadDataRequest---getChannelData()---sList=null");
				}
			}
		} catch (Exception e) {
			if (LogUtils.mIsDebug) {
				LogUtils.e("QPadDataRequest",
						"QPadDataRequest---getChannelData()---e="
								+ e.getMessage());
			}
		}
		return mChannelData;
	}

	public static List<Channel> getFilterChannelList() {
		List<Channel> filter_sidebar_list = new ArrayList<Channel>();
		List<Channel> channelData = getChannelData();
		for (Channel info : channelData) {
			// A non-numeric id leaves channelId at 0, so that channel is dropped only if
			// channelFilter contains 0.
			int channelId = 0;

			try {
				channelId = Integer.parseInt(info.id);
			} catch (Exception e) {
				if (LogUtils.mIsDebug) {
					LogUtils.e("QPadDataRequest",
							"QPadDataRequest----getFilterChannelList()---- channelId NumberFormatException");
				}
			}

			boolean flag = false;
			// Linear scan of the filter ids. With a filter of {1,2}, a channel with id "2" is
			// excluded and one with id "3" is kept.
			for (int i : channelFilter) {
				if (i == channelId) {
					flag = true;
					break;
				}
			}
			if (!flag) {
				filter_sidebar_list.add(info);
			}
		}
		return filter_sidebar_list;
	}

}
