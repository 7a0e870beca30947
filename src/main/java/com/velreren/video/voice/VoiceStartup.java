/*
 * Initializes VoiceManager and starts the feature listeners only when the player config reports
 * voice support. start is synchronized on the class, so concurrent callers run it one at a time.
 */
package com.velreren.video.voice;

import android.content.Context;

import com.velreren.tv.voice.service.IVoiceListener;
import com.velreren.tv.voice.service.VoiceManager;
import com.velreren.video.project.PlayerConfigProvider;
import com.velreren.video.utils.LogUtils;

public class VoiceStartup {
	public static synchronized void start(Context context) {
		if (LogUtils.mIsDebug)
			LogUtils.d("VoiceStartup", "VoiceStartup>initialize..");
		VoiceManager.initialize(context);
        if (LogUtils.mIsDebug)LogUtils.d("VoiceStartup", "Project.get().getConfig().isSupportVoice() = " + PlayerConfigProvider.get().getConfig().isSupportVoice());
		if (PlayerConfigProvider.get().getConfig().isSupportVoice())
			startFeatureListeners(context);
	}

	private static void startFeatureListeners(Context context) {
		(new Thread(new VoiceInitTask(context))).start();
		IVoiceListener[] features = PlayerConfigProvider.get().getConfig().getVoiceFeatures();
		if (features != null) {
			int i = 0;
			for (; i < features.length; i++) {
				IVoiceListener feature = features[i];
				VoiceManager.instance().addListener(feature);
			}
		}
	}
}
