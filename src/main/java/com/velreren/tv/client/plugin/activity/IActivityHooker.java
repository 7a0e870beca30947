/*
 * Callbacks that mirror an activity's lifecycle, new intents, focus changes and key events, plus a
 * setter for the activity itself.
 */
package com.velreren.tv.client.plugin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

public interface IActivityHooker {

	void setActivity(final Activity activity);

	void onCreate(Bundle savedInstanceState);

	void onStart();

	void onResume();

	void onPause();

	void onStop();

	void onDestroy();

	void onNewIntent(Intent intent);

	void onWindowFocusChanged(boolean hasFocus);

	/**
	 * A true result marks the event as consumed.
	 */
	boolean dispatchKeyEvent(final KeyEvent event);
}
