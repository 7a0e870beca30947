package com.velreren.video.ui.home;

import android.app.Activity;
import android.os.Bundle;

import com.velreren.video.utils.IntentUtils;

/**
 * Starts the installed app named by the package_name extra (as the app tiles of the home pages
 * ask) and closes itself.
 */
public class AppLauncherActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String packageName = getIntent().getStringExtra("package_name");
		if (packageName != null) {
			IntentUtils.startAppByPackageName(this, packageName);
		}
		finish();
	}
}
