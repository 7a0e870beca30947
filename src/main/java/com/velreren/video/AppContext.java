package com.velreren.video;

import android.content.Context;

import com.velreren.report.LogRecord;
import com.velreren.video.multiscreen.MultiScreenManager;
import com.velreren.video.project.Project;
import com.velreren.video.utils.QLocalCrashHandler;
import com.velreren.video.voice.VoiceStartup;

/**
 * The Application's entry into the program: init installs the crash handler, sets up QiyiVideoClient,
 * starts the app, the multiscreen service where the device has it, log recording and its
 * voice commands.
 */
public class AppContext {
	private static final AppContext gInstance = new AppContext();
	private Context mContext;
	private boolean mClientReady = false;

	public static AppContext getInstance() {
		return gInstance;
	}

	/**
	 * QiyiVideoClient can be set up once per process; an Application created again in the same
	 * process (as a test host does) keeps the first setup.
	 */
	public void init(Context context) {
		mContext = context;
		if (mClientReady) {
			return;
		}
		mClientReady = true;
		new QLocalCrashHandler(context);
		QiyiVideoClient client = QiyiVideoClient.get();
		client.setupWithContext(context);
		client.initApp();
		if (Project.get().getConfig().isSupportMultiScreen()) {
			MultiScreenManager.getInstance().setVersion(Project.get().getConfig().getVersionString());
			MultiScreenManager.getInstance().init(context);
		}
		LogRecord.init(context, false, false, false, Project.get().getConfig().getDomainName());
		LogRecord.startRecord(true);
		VoiceStartup.start(context);
	}

	public Context getContext() {
		return mContext;
	}
}
