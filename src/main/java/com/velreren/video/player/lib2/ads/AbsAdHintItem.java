/*
 * Base for ad hint items that holds an ad type, request and show data positions, a sequence id and
 * an AdHintListener. It prints these with a per-instance log tag, and the listener can only be set
 * through the final setListener.
 */
package com.velreren.video.player.lib2.ads;

import com.velreren.sdk.player.AdItem;

public abstract class AbsAdHintItem implements AdHintCallback {
	/**
	 * The hash code in hex lets the logs tell instances apart.
	 */
	private final String logTag = "Player/Lib/Ads/AbsAdHintItem@"
			+ Integer.toHexString(hashCode());
	/**
	 * Not set by the constructor, so it stays null until a subclass assigns it.
	 */
	protected AdItem.AdType adType;
	protected int requestDataPos;
	protected int showDataPos;
	protected int sequenceId;
	protected AdHintListener listener;

	public AbsAdHintItem(int requestDataPos, int showDataPos, int sequenceId) {
		this.requestDataPos = requestDataPos;
		this.showDataPos = showDataPos;
		this.sequenceId = sequenceId;
	}

	@Override
	public final void setListener(AdHintListener listener) {
		this.listener = listener;
	}

	@Override
	public String toString() {
		return logTag + "(type=" + adType + ", requestDataPos=" + requestDataPos + ", showDataPos="
				+ showDataPos + ", sequenceId=" + sequenceId + ")";
	}
}
