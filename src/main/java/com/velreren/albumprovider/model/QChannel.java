package com.velreren.albumprovider.model;

import com.velreren.tvapi.tv2.model.Channel;

/** A channel as the album lists know it. */
public class QChannel {
	public final String id;
	public final String name;
	private final Channel mChannel;

	public QChannel(Channel channel) {
		mChannel = channel;
		id = channel.id;
		name = channel.name;
	}

	/** A topic channel gathers other channels' albums by subject. */
	public boolean isTopic() {
		return mChannel.type == 2 && mChannel.tags.isEmpty();
	}

	public boolean isVirtual() {
		return mChannel.type == 2;
	}

	public Channel getChannel() {
		return mChannel;
	}
}
