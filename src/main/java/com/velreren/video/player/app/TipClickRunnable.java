/*
 * Click action for the start tips shown in onStarted: it forwards code 3 to the reminder's
 * tipCallback when one is set.
 */
package com.velreren.video.player.app;

import com.velreren.video.utils.LogUtils;

class TipClickRunnable implements Runnable {
	final PlayerMessageReminder reminder;
	
	TipClickRunnable(PlayerMessageReminder reminder) {
		this.reminder = reminder;
	}
	
	@Override
    public void run() {
		if(LogUtils.mIsDebug) {
			LogUtils.d(this.reminder.tag, "onStarted TipCallback()");
		}
		if(this.reminder.tipCallback != null) {
			this.reminder.tipCallback.onTipClicked(3);
		}
	}
}
