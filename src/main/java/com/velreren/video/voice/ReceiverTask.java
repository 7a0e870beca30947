/*
 * Runnable that calls refresh on the receiver's helper; the receiver runs it on a new thread.
 */
package com.velreren.video.voice;

class ReceiverTask implements Runnable {

	final OpenAppReceiver receiver;

	ReceiverTask(OpenAppReceiver receiver) {
		this.receiver = receiver;
	}

	public void run() {
		receiver.helper.refresh();
	}
}
