/*
 * Runs when the hint set five seconds before the end is reached. It shows a tip for the next video
 * only if the player exists and has both a current and a next video.
 */
package com.velreren.video.player.app;

import com.velreren.sdk.player.PositionHintHelper;
import com.velreren.video.player.utils.TipUtils;
import com.velreren.video.utils.LogUtils;

class PositionHintListener implements PositionHintHelper.HintListener {
	final PlayerMessageReminder reminder;
	PositionHintListener(PlayerMessageReminder reminder) {
		this.reminder = reminder;
	}
	
	@Override
    public void onHintReach(PositionHintHelper.HintItem hintItem, int position) {
		if(LogUtils.mIsDebug) {
			LogUtils.d(reminder.tag, "onHintReach");
		}
		
		if (reminder.player == null || reminder.player.getVideo() == null ||
				reminder.player.getNextVideo() == null) {
			return;
		}
		
		String curAlbumId = reminder.player.getVideo().getAlbumId();
		int curPlayOrder = reminder.player.getVideo().getPlayOrder();
		String nextAlbumId = reminder.player.getNextVideo().getAlbumId();
		int nextPlayOrder = reminder.player.getNextVideo().getPlayOrder();
		// Counts as the same album only when the ids match and the next video's play order is
		// greater. Album A order 3 followed by A order 4 gives true, A order 4 followed by A order
		// 2 gives false, and a null current id gives false.
		boolean sameAlbumId = (curAlbumId != null && curAlbumId.equals(nextAlbumId) && nextPlayOrder > curPlayOrder);
		
		TipUtils.showNextPlayTip(reminder.context, reminder.player.getNextVideo(), sameAlbumId);
	}
}
