/*
 * Maps a message's type or control text onto the MSMessage enums by case-insensitive constant
 * name, falling back to UNKNOW when nothing matches.
 */
package com.velreren.multiscreen.dmr.util;

import com.velreren.multiscreen.dmr.model.MSMessage;

public class CommandUtils {

	public static MSMessage.MessType parse(String type) {
		for (MSMessage.MessType t : MSMessage.MessType.values()) {
			// A null argument matches no constant, because equalsIgnoreCase returns false for
			// null, so it ends in UNKNOW.
			if (t.name().equalsIgnoreCase(type)) {
				return t;
			}
		}
		return MSMessage.MessType.UNKNOW;
	}

	public static MSMessage.MessControl parseControl(String control) {
		for (MSMessage.MessControl c : MSMessage.MessControl.values()) {
			if (c.name().equalsIgnoreCase(control)) {
				return c;
			}
		}
		return MSMessage.MessControl.UNKNOW;
	}
}
