/*
 * Starts VoiceManager and, when the project config enables voice, installs a semantic translator
 * and registers the voice listeners. A background thread builds the translator from R.array fields
 * named voice_*_array. It then installs the translator and creates, prepares and adds each helper
 * listener. All of them use 20000 except the search helper, which uses 30000. Feature listeners
 * from the config are added on the calling thread without waiting for that thread, so their
 * registration order relative to the helpers is not fixed.
 */
package com.velreren.video.voice;

import android.content.Context;

import com.velreren.tv.voice.service.IVoiceListener;
import com.velreren.tv.voice.service.ResourceSemanticTranslator;
import com.velreren.tv.voice.service.VoiceManager;
import com.velreren.video.R;
import com.velreren.video.project.Project;

import java.lang.reflect.Field;

public class VoiceManagerHelper {
	/**
	 * synchronized makes concurrent calls to initialize run one at a time.
	 */
	public static synchronized void initialize(Context context) {
		VoiceManager.initialize(context);
		if( Project.get().getConfig().isSupportVoice() ){
			initVoiceFeatures(context);
		}
	}
	
	private static void initVoiceFeatures(final Context context) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				ResourceSemanticTranslator.Filter fitler = new ResourceSemanticTranslator.Filter() {
					@Override
					public boolean access(Field f) {
						String fieldName = f.getName();
						// Only array resources whose names start with voice_ and end with _array
						// are passed to the translator.
						if (fieldName.startsWith("voice_") && fieldName.endsWith("_array")) {
							return true;
						}
						return false;
					}
				};
				ResourceSemanticTranslator translator = new ResourceSemanticTranslator(context, R.array.class, fitler);
				// The translator is prepared before it is installed on the manager.
				translator.prepare();
				VoiceManager.instance().setSemanticTranslator(translator);

				ActivityDelegeteListener activityDelegeteListener = new ActivityDelegeteListener();
				// Each listener is prepared before it is added, following IVoiceAsyncListener's
				// contract.
				activityDelegeteListener.prepare();
				VoiceManager.instance().addListener(20000,
						activityDelegeteListener);
				OpenHomeHelper openHomeHelper = new OpenHomeHelper(context);
				openHomeHelper.prepare();
				VoiceManager.instance().addListener(
						20000, openHomeHelper);
				OpenChannelHelper openChannelHelper = new OpenChannelHelper(
						context);
				openChannelHelper.prepare();
				VoiceManager.instance().addListener(
						20000, openChannelHelper);
				OpenRecommendHelper openRecommendHelper = new OpenRecommendHelper(
						context);
				openRecommendHelper.prepare();
				VoiceManager.instance()
						.addListener(20000,
								openRecommendHelper);
				SystemKeyHelper systemKeyHelper = new SystemKeyHelper(context);
				systemKeyHelper.prepare();
				VoiceManager.instance().addListener(20000,
						systemKeyHelper);
				OpenAppHelper openAppHelper = new OpenAppHelper(context);
				openAppHelper.prepare();
				VoiceManager.instance().addListener(20000,
						openAppHelper);
				OpenSearchHelper openSearchHelper = new OpenSearchHelper(context);
				openSearchHelper.prepare();
				VoiceManager.instance().addListener(30000,
						openSearchHelper);
			}
		}).start();
		
		// Unlike the helpers above, these are added without a numeric argument.
		IVoiceListener[] voiceFeatures = Project.get().getConfig().getVoiceFeatures();
		if( voiceFeatures != null ) {
			for( IVoiceListener voiceFeature : voiceFeatures ) {
				VoiceManager.instance().addListener(voiceFeature);
			}
		}
	}
}
