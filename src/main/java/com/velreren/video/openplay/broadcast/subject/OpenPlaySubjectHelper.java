/*
 * Resolves a subject id to a Channel and passes it to the subclass through onChannelReady.
 * loadSubject first takes the channel list from a static cache shared by all instances, reading it
 * once from a serialized file when needed. With no list it requests channels from the server;
 * otherwise it looks the id up locally. saveChannelInfos replaces both the static cache and the
 * file, the static lock guards the lazy load and the replacement, and the volatile field lets
 * readers see a replaced list.
 */
package com.velreren.video.openplay.broadcast.subject;

import android.content.Context;
import android.util.Log;

import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.video.common.constants.CommonConstants;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.SerializableList;
import com.velreren.video.utils.SerializableUtils;

import java.util.List;

public abstract class OpenPlaySubjectHelper {

	private final String logTag = "OutSideSubjectHelper";

	public OpenPlaySubjectHelper(Context context) {
	}

	public void loadSubject(String id) {
		fetchSubjectDetail(id);
	}

	private void fetchSubjectDetail(final String subjectId) {
		// Any non-null list, even an empty one, skips the network and goes straight to the local
		// lookup.
		cachedChannels = loadCachedChannels();
		Log.d(logTag, "requestSubjectDetail, sList :" + cachedChannels);
		if (null == cachedChannels) {
			requestSubjectFromServer(subjectId);
		} else {
			Channel channel = findChannelById(subjectId);
			Log.d(logTag, "getSubjectData:" + channel);

			// channel is null when the id is not a subject id, so subclasses must accept null as
			// well as an empty Channel.
			onChannelReady(channel);
		}
	}

	private void requestSubjectFromServer(final String subjectId) {

		Log.d(logTag, "requestSubject:" + subjectId);

		// Asynchronous request. The callback receives this helper and the requested id.
		TVApi.channelList.call(new ChannelListCallback(this, subjectId),
				ProjectManager.getInstance().getConfig().getVersionString(),
				"1",
				String.valueOf(60));

	}

	/**
	 * Called directly within loadSubject whenever a cached list exists.
	 */
	public abstract void onChannelReady(Channel channel);

	/**
	 * Copies the list, swaps the static cache under the lock and persists it. A null list changes
	 * nothing, and a failed write is ignored while the in-memory copy stays in place.
	 */
	void saveChannelInfos(List<Channel> list) {
		Log.d(logTag, "saveChannelInfoes");

		if (list != null) {
			SerializableList<Channel> fresh = new SerializableList<Channel>();
			for (Channel ch : list) {
				fresh.add(ch);
			}

			synchronized (lock) {
				cachedChannels = fresh;
				try {
					SerializableUtils.write(cachedChannels,
							"home/home_channel_data_v2.dem");
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Shared by every instance; it guards both loading and replacing cachedChannels.
	 */
	private static Object lock = new Object();
	private static volatile SerializableList<Channel> cachedChannels = null;

	/**
	 * Double-checked lazy load: the outer check skips locking once the cache is set, and the inner
	 * check stops two threads from both reading the file. A failed read leaves the cache null, so
	 * the next call tries the file again.
	 */
	private static SerializableList<Channel> loadCachedChannels() {
		if (null == cachedChannels) {
			synchronized (lock) {
				try {
					if (null == cachedChannels) {
						cachedChannels = (SerializableList<Channel>) SerializableUtils
								.read("home/home_channel_data_v2.dem");
					}
				} catch (Exception e) {
				}
			}
		}

		return cachedChannels;
	}

	// Returns null for ids that are not subject ids, and an empty Channel when no cached channel matches.
	final Channel findChannelById(final String channelId) {

		Channel channel = new Channel();
		// Any exception in the checks below is swallowed, and the empty Channel created above is
		// returned.
		try {
			boolean isSubjectTypeId = false;
			// Compares against the string form of each subject id, ignoring case, so "07" would
			// not match a constant of 7.
			for (int i = 0; i < CommonConstants.SUBJECT_CHANNEL_IDS.length; i++) {
				if (channelId
						.equalsIgnoreCase(String.valueOf(CommonConstants.SUBJECT_CHANNEL_IDS[i]))) {
					isSubjectTypeId = true;
					break;
				}
			}

			if (!isSubjectTypeId) {
				return null;
			}
			if (!ListUtils.isEmpty(cachedChannels)) {
				for (int i = 0, count = cachedChannels.size(); i < count; i++) {
					Channel candidate = cachedChannels.get(i);
					if (channelId.equalsIgnoreCase(candidate.id)) {
						channel = candidate;
						break;
					}
				}
			}
		} catch (Exception e) {
		}

		Log.d(logTag, "getSubjectData:" + channel);

		return channel;
	}

}
