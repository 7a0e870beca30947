/*
 * Holds the items of an ad break with their total duration, a settable position and optional
 * future ad slot info. It renders them for debug logs and, through convert, for QoS logs. Only the
 * item list is fixed at construction; the other fields can be changed later. Reads tolerate a null
 * list, and debug logging runs only while LogUtils.mIsDebug is set.
 */
package com.velreren.video.player.lib2.ads;

import com.velreren.sdk.player.AdItem;
import com.velreren.sdk.player.FutureAdSlotInfo;
import com.velreren.sdk.utils.QosLogUtils;
import com.velreren.video.utils.LogUtils;

import java.util.List;

public final class AdInfo implements QosLogUtils.Convertable {
	private final List<AdItem> adItems;
	private int totalDuration;
	private int position;

	private List<FutureAdSlotInfo> futureAdSlotInfos;

	public AdInfo(List<AdItem> adItems, int totalDuration) {
		this.totalDuration = totalDuration;
		// Stores the caller's list reference, so later changes to that list show up here.
		this.adItems = adItems;
		// A non-positive duration is replaced by the sum of the item durations: items of 15 and 30
		// with a totalDuration of 0 give 45. With a null list, the given value is kept.
		if (totalDuration <= 0 && adItems != null) {
			this.totalDuration = 0;
			for (AdItem item : adItems) {
				this.totalDuration += item.getDuration();
			}
		}
		if (LogUtils.mIsDebug) {
			LogUtils.d("Player/Player/AdInfo", "AdInfo(" + adItems + ", " + this.totalDuration
					+ ")");
		}
	}

	public final void setFutureAdSlotInfo2(
			List<FutureAdSlotInfo> futureAdSlotInfos) {
		if (LogUtils.mIsDebug) {
			LogUtils.d("Player/Player/AdInfo", "setFutureAdSlotInfo(" + futureAdSlotInfos + ")");
		}
		this.futureAdSlotInfos = futureAdSlotInfos;
	}

	public final List<FutureAdSlotInfo> getFutureAdSlotInfo() {
		return futureAdSlotInfos;
	}

	public final void setPosition(int position) {
		this.position = position;
	}

	public final int getPosition() {
		return position;
	}

	public final int getTotalDuration() {
		return totalDuration;
	}

	public final int size2() {
		final int size = adItems != null ? adItems.size() : 0;
		if (LogUtils.mIsDebug) {
			LogUtils.d("Player/Player/AdInfo", "size() return " + size);
		}
		return size;
	}

	public final AdItem getAdItem(int index) {
		// A null list, a negative index or an index past the end gives null instead of an
		// exception.
		final AdItem item = adItems != null && index >= 0 && index < adItems.size() ? adItems
				.get(index) : null;
		if (LogUtils.mIsDebug) {
			LogUtils.d("Player/Player/AdInfo", "get(" + index + ") return " + item);
		}
		return item;
	}

	@Override
	public final String toString() {
		return "AdInfo{" + "totalDuration=" + totalDuration + ", list=" + adItems + '}';
	}

	@Override
	public final String convert() {
		StringBuilder sb = new StringBuilder();
		sb.append("AdInfo{");
		sb.append("totalDuration=").append(totalDuration);
		int size = adItems != null ? adItems.size() : 0;
		for (int i = 0; i < size; i++) {
			AdItem item = adItems.get(i);
			sb.append(", aditem[").append(i).append("]={");
			sb.append("duration=").append(item.getDuration());
			sb.append(", url=").append(item.getUrl());
			sb.append('}');
		}
		sb.append("}");
		return sb.toString();
	}
}
