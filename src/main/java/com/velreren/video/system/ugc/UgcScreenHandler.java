/*
 * Handles its messages on the main looper, so a new picture sent from any thread is handled on the
 * UI thread.
 */
package com.velreren.video.system.ugc;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velreren.multiscreen.sync.MultiFileEvent;

/** Message 1 carries a new picture from the phone (MultiFileEvent). */
class UgcScreenHandler extends Handler {
	private final UgcScreenActivity activity;

	UgcScreenHandler(UgcScreenActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Other message codes are ignored. For code 1, obj must be a MultiFileEvent or the cast
		// throws.
		if (msg.what == 1) {
			activity.onMultiFileEvent((MultiFileEvent) msg.obj);
		}
	}
}
