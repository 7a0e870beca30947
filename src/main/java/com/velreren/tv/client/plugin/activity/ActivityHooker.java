/*
 * ActivityHooker is a base for hookers that react to an activity's lifecycle. It keeps the
 * activity from setActivity and gives every callback an empty body, so a subclass overrides only
 * the ones it needs.
 */
package com.velreren.tv.client.plugin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * A hooker that does nothing: subclasses take the callbacks they need.
 */
public class ActivityHooker implements IActivityHooker {
	private Activity mActivity;

	@Override
	public void setActivity(final Activity activity) {
		mActivity = activity;
	}

	/**
	 * Returns null until setActivity has been called.
	 */
	public Activity getActivity() {
		return mActivity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onNewIntent(Intent intent) {
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	}

	/**
	 * By default it reports that the key was not handled; a subclass returns true for a key it
	 * consumes.
	 */
	@Override
	public boolean dispatchKeyEvent(final KeyEvent event) {
		return false;
	}

	/**
	 * An extra callback outside IActivityHooker; it does nothing unless a subclass overrides it.
	 */
	public void onSpecialEvent(com.velreren.tv.client.plugin.event.SpecialEvent event) {
	}
}
