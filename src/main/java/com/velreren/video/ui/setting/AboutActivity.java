/*
 * Fills two labels on creation. One shows the version from the project config, the other the value
 * NetUtils.getMacAddress returns, each formatted into its string resource.
 */
package com.velreren.video.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.ui.QMultiScreenActivity;
import com.velreren.video.utils.NetUtils;

/** About: the app's version and the device's network address, as support asks for them. */
public class AboutActivity extends QMultiScreenActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they would find no views.
		setContentView(R.layout.about_activity);
		((TextView) findViewById(R.id.about_version)).setText(
				getString(R.string.about_version, ProjectManager.getInstance().getConfig().getShowVersion()));
		((TextView) findViewById(R.id.about_mac)).setText(getString(R.string.about_mac, NetUtils.getMacAddress()));
	}

	@Override
	protected View getBackgroundContainer() {
		// The root of the about layout is the view handed to the base activity as its background
		// container.
		return findViewById(R.id.about_root);
	}
}
