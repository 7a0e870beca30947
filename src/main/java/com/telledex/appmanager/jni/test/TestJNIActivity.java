/*
 * Test activity that gives itself to AppManagerJNI as the context and then starts a native test
 * when created, and closes that test when destroyed.
 */
package com.telledex.appmanager.jni.test;

import android.app.Activity;
import android.os.Bundle;

import com.telledex.appmanager.jni.AppManagerJNI;

public class TestJNIActivity extends Activity {

	private static final String TAG = "MainActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	public void init() {
		// The context is set before startCppTest, so it is already in place when the native test
		// begins.
		AppManagerJNI.setContext(this);
		startCppTest();
	}

	@Override
	protected void onDestroy() {
		// The native test is closed before super.onDestroy, while the activity is still valid.
		closeCppTest();
		super.onDestroy();
	}

	public native void startCppTest();

	public native void closeCppTest();

	static {
		// The static block runs at class load, before any native method can be called; AppManager
		// is loaded before TestAppManager.
		System.loadLibrary("AppManager");
		System.loadLibrary("TestAppManager");
	}

}
