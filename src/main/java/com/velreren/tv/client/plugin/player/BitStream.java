/*
 * Wraps an integer stream code, with shared constants for known codes and a lookup that maps a
 * code back to its constant.
 */
package com.velreren.tv.client.plugin.player;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BitStream {

	public static BitStream BITSTREAM_HIGH = new BitStream(2);
	public static BitStream BITSTREAM_720P = new BitStream(4);
	public static BitStream BITSTREAM_720P_H265 = new BitStream(17);
	public static BitStream BITSTREAM_1080P = new BitStream(5);
	public static BitStream BITSTREAM_1080P_H265 = new BitStream(18);
	public static BitStream BITSTREAM_720P_DOLBY = new BitStream(14);
	public static BitStream BITSTREAM_1080P_DOLBY = new BitStream(15);
	public static BitStream BITSTREAM_4K = new BitStream(10);
	public static BitStream BITSTREAM_4K_DOLBY = new BitStream(16);
	public static BitStream BITSTREAM_4K_H265 = new BitStream(19);

	private int mValue;

	public BitStream(final int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue;
	}

	/**
	 * Scans the registered constants in order: valueOf(5) returns BITSTREAM_1080P, while a code
	 * with no constant, such as 3, returns null.
	 */
	public static BitStream valueOf(final int value) {
		BitStream result = null;
		for (BitStream temp : values) {
			if (temp.getValue() == value) {
				result = temp;
				break;
			}
		}
		return result;
	}

	/**
	 * Static initializers run in textual order, so every constant already exists when the block
	 * below adds it. Instances built with new BitStream are not registered and are never returned
	 * by valueOf.
	 */
	private static List<BitStream> values = new CopyOnWriteArrayList<>();
	static {
		values.add(BITSTREAM_HIGH);
		values.add(BITSTREAM_720P);
		values.add(BITSTREAM_720P_DOLBY);
		values.add(BITSTREAM_720P_H265);
		values.add(BITSTREAM_1080P);
		values.add(BITSTREAM_1080P_DOLBY);
		values.add(BITSTREAM_1080P_H265);
		values.add(BITSTREAM_4K);
		values.add(BITSTREAM_4K_DOLBY);
		values.add(BITSTREAM_4K_H265);
	}
}
