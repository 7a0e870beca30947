/*
 * Passes each activity callback to a list of IActivityHooker objects in the order they were added,
 * so several hookers act as one. The copy-on-write list lets a hooker be added or removed while a
 * dispatch is running, and the change applies from the next callback. Key events stop at the first
 * hooker that consumes them.
 */
package com.velreren.tv.client.plugin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityHookerGroup extends ActivityHooker {

	/**
	 * Duplicates are kept: adding one hooker twice calls it twice per callback, and remove drops
	 * only the first copy.
	 */
	private final List<IActivityHooker> mList = new CopyOnWriteArrayList<IActivityHooker>();

	public void add(final IActivityHooker aHooker) {
		mList.add(aHooker);
	}

	public void remove(final IActivityHooker aHooker) {
		mList.remove(aHooker);
	}

	public int size() {
		return mList.size();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		for (IActivityHooker aHooker : mList) {
			aHooker.onCreate(savedInstanceState);
		}
	}

	@Override
	public void onStart() {
		for (IActivityHooker aHooker : mList) {
			aHooker.onStart();
		}
	}

	@Override
	public void onResume() {
		for (IActivityHooker aHooker : mList) {
			aHooker.onResume();
		}
	}

	@Override
	public void onPause() {
		for (IActivityHooker aHooker : mList) {
			aHooker.onPause();
		}
	}

	@Override
	public void onStop() {
		for (IActivityHooker aHooker : mList) {
			aHooker.onStop();
		}
	}

	@Override
	public void onDestroy() {
		for (IActivityHooker aHooker : mList) {
			aHooker.onDestroy();
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		for (IActivityHooker aHooker : mList) {
			aHooker.onNewIntent(intent);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		for (IActivityHooker aHooker : mList) {
			aHooker.onWindowFocusChanged(hasFocus);
		}
	}

	/**
	 * With hookers A and B, if A returns true then B never sees the event; an empty group returns
	 * false.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		for (IActivityHooker aHooker : mList) {
			if (aHooker.dispatchKeyEvent(event)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The activity is not stored here, so hookers added afterwards do not receive it.
	 */
	@Override
	public void setActivity(final Activity activity) {
		for (IActivityHooker aHooker : mList) {
			aHooker.setActivity(activity);
		}
	}

}
