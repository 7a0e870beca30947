/*
 * Builds one stream for each definition of a video's capability, in the order getDefinitions
 * gives, and hands out that list.
 */
package com.velreren.video.player.lib.data;

import com.velreren.video.player.data.Definition;
import com.velreren.video.player.data.VideoDefinition;

import java.util.ArrayList;
import java.util.List;

/**
 * The streams (definitions) a video can be played in.
 */
public class BitStreamList {
	private final List<QiyiBitStream> mBitStreams = new ArrayList<QiyiBitStream>();

	public BitStreamList(VideoDefinition capability) {
		// A null capability leaves the list empty.
		if (capability != null) {
			for (Definition definition : capability.getDefinitions()) {
				mBitStreams.add(new QiyiBitStream(definition.getValue()));
			}
		}
	}

	public boolean isEmpty() {
		return mBitStreams.isEmpty();
	}

	public List<QiyiBitStream> getBitStreams() {
		// The held list itself, so a caller's changes show here.
		return mBitStreams;
	}
}
