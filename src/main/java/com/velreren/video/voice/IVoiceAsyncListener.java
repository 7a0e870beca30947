package com.velreren.video.voice;

import com.velreren.tv.voice.service.IVoiceListener;

/**
 * Voice event asynchronous listener.
 */
interface IVoiceAsyncListener extends IVoiceListener {
	/**
	 * Prepares the listener before it is registered with the VoiceManager.
	 */
	void prepare();
}
