/*
 * Supplies the playback position that PositionHintHelper polls, returning -1 when the reminder has
 * no player, that is before onStarted or after release.
 */
package com.velreren.video.player.app;

import com.velreren.sdk.player.PositionHintHelper;

class PlayerPositionProvider implements PositionHintHelper.PositionProvider {
	final PlayerMessageReminder reminder;
	PlayerPositionProvider(PlayerMessageReminder reminder) {
		this.reminder = reminder;
	}
	
	@Override
    public int getPosition() {
		return reminder.player != null ? reminder.player.getCurrentPosition() : -1;
	}
}
