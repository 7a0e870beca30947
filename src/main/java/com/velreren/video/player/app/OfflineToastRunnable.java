/*
 * Shows the offline hint toast for 3500 ms and counts it in the reminder's toastShownCount, which
 * showOfflineToastDelayed caps at two per video.
 */
package com.velreren.video.player.app;

class OfflineToastRunnable implements Runnable {
	final PlayerMessageReminder reminder;
	
	OfflineToastRunnable(PlayerMessageReminder reminder) {
		this.reminder = reminder;
	}
	
	@Override
    public void run() {
		reminder.toastShownCount++;
		com.velreren.video.player.HintToast.show(reminder.context, R.string.lowlevel_offline_toast_after, 3500);
	}
}
