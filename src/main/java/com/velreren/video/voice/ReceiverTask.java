package com.velreren.video.voice;

/**
 * Runs on the thread that OpenAppReceiver starts for each broadcast.
 */
class ReceiverTask implements Runnable {

	final OpenAppReceiver receiver;

	ReceiverTask(OpenAppReceiver paramAnonymous4) {
		this.receiver = paramAnonymous4;
	}

	public void run() {
		receiver.helper.refresh();
	}
}
