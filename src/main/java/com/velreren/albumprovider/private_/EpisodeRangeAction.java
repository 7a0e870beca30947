/*
 * Holds the shared channel list as QChannel wrappers in a single instance. The list is either set
 * from outside or fetched synchronously on first use, and getChannel looks channels up by id.
 */
package com.velreren.albumprovider.private_;

import com.velreren.albumprovider.model.QChannel;
import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.result.ApiResultChannelList;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;

import java.util.ArrayList;
import java.util.List;

/** The channel list the album sources work from: set from outside, else fetched once when first asked for. */
public class EpisodeRangeAction {
	private static final EpisodeRangeAction sInstance = new EpisodeRangeAction();
	private List<QChannel> mChannels;

	public static EpisodeRangeAction getInstance() {
		return sInstance;
	}

	public synchronized void setChannels(List<Channel> channels) {
		// A null input still leaves an empty list. That is non-null, so getChannels will not fetch
		// again.
		mChannels = new ArrayList<QChannel>();
		if (channels != null) {
			for (Channel c : channels) {
				mChannels.add(new QChannel(c));
			}
		}
	}

	public synchronized List<QChannel> getChannels() {
		if (mChannels == null) {
			// If the fetch fails, onException leaves mChannels null. This call then returns null,
			// and the next call tries the fetch again.
			TVApi.channelList.callSync(new IApiCallback<ApiResultChannelList>() {
				@Override
				public void onSuccess(ApiResultChannelList result) {
					setChannels(result.data);
				}

				@Override
				public void onException(ApiException e) {
				}
			}, "1");
		}
		return mChannels;
	}

	public QChannel getChannel(String id) {
		List<QChannel> channels = getChannels();
		// A null list is treated as no match. The scan returns the first channel whose id equals
		// the given id.
		if (channels != null) {
			for (QChannel c : channels) {
				if (c.id != null && c.id.equals(id)) {
					return c;
				}
			}
		}
		return null;
	}
}
