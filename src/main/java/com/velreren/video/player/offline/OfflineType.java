/*
 * Declares three constants, INVALID, WEEKEND and OFFLINE, with no fields or behavior.
 */
package com.velreren.video.player.offline;

public enum OfflineType {
	INVALID, WEEKEND, OFFLINE;
}
