/*
 * Click action for the special-event tip: it forwards code 4 to the reminder's tipCallback and
 * does nothing if no callback is set.
 */
package com.velreren.video.player.app;

import com.velreren.video.utils.LogUtils;

class SpecialEventTipRunnable implements Runnable {
	final PlayerMessageReminder reminder;
	
	SpecialEventTipRunnable(PlayerMessageReminder reminder) {
		this.reminder = reminder;
	}
	
	@Override
    public void run() {
		if(LogUtils.mIsDebug) {
			LogUtils.d(this.reminder.tag, "onSpecialEvent TipCallback()");
		}
		if(this.reminder.tipCallback != null) {
			this.reminder.tipCallback.onTipClicked(4);
		}
	}
}
