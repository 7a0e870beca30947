/*
 * Bridges java.util.Observable updates onto the manager's handler. Each update becomes a message
 * with what 100 and the data as obj, so it is handled on that handler's thread.
 */
package com.velreren.video.player.ui;

import android.os.Message;

import java.util.Observable;
import java.util.Observer;

/**
 * Forwards observed updates to the manager's handler.
 */
class MessageForwardObserver implements Observer {
	final DownloadViewManager manager;
	
	MessageForwardObserver(DownloadViewManager manager) {
		this.manager = manager;
	}
	
	@Override
    public void update(Observable observable, Object data) {
		// Message.obtain takes a message from the pool; the null target is set by sendMessage to
		// the handler that sends it.
		Message message = Message.obtain(null, 100, data);
		manager.handler.sendMessage(message);
	}
}
