/*
 * Entry activity that reads a channel id and hands it to an OutSideSubjectHelper, which loads the
 * subject. The id comes from the "CHANNEL_ID_KEY" extra, or else from the "chnId" query parameter
 * of the intent's data URI. The activity finishes when neither source yields an id. onCreate
 * parses the id before opening the page.
 */
package com.velreren.video.openplay.broadcast.subject;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.velreren.video.ui.QBaseActivity;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils2;

public class OutSideSubjectTransiteActivity extends QBaseActivity {

	String channelId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LogUtils.d("OutSideSubjectTransiteActivity", "onCreate");
		super.onCreate(savedInstanceState);
		parseChannelId();
		openSubjectPage();
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtils.d("OutSideSubjectTransiteActivity", "onResume");
	}

	@Override
	protected View getContentView() {
		// Returns the window's decor view; no layout of its own is inflated.
		return getWindow().getDecorView();
	}

	private void parseChannelId() {
		channelId = getIntent().getStringExtra("CHANNEL_ID_KEY");
		if (StringUtils2.isEmpty(channelId)) {

			Uri subjectUri = getIntent().getData();
			LogUtils.d("OutSideSubjectTransiteActivity",
					"get subjectUri:" + subjectUri);

			// A URI without a path is rejected even if it carries a query.
			if (null == subjectUri || null == subjectUri.getPath()) {
				finish();
				return;
			}

			channelId = subjectUri.getQueryParameter("chnId");
			if (StringUtils2.isEmpty(channelId)) {
				finish();
			}
		}
	}

	private void openSubjectPage() {
		// The helper receives both this activity and the application context.
		OutSideSubjectHelper subjectHelper = new OutSideSubjectHelper(this,
				getApplicationContext());
		subjectHelper.loadSubject(channelId);
	}
}
