// Stand-in for the app store's app-detail page (com.telledex.appdetailpage): no store can be had,
// so it shows the app named by the extra "apppackagename" as this device knows it (its label, else
// the package name and the store id "appid") and, when the app is installed, opens it on a click.
package com.telledex.appdetailpage.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class AppStoreDetailActivity extends Activity {
	/** Whether the page is shown inside the host app; this page has one look either way. */
	public static void setMixFlag(boolean mix) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String pkg = getIntent().getStringExtra("apppackagename");
		PackageManager pm = getPackageManager();
		final Intent launch = pkg == null ? null : pm.getLaunchIntentForPackage(pkg);
		TextView text = new TextView(this);
		CharSequence name;
		try {
			name = pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0));
		} catch (Exception e) {
			name = pkg + " (" + getIntent().getStringExtra("appid") + ")";
		}
		text.setText(name);
		if (launch != null) {
			text.setFocusable(true);
			text.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(launch);
				}
			});
		}
		setContentView(text);
	}
}
