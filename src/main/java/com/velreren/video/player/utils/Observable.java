/*
 * Keeps a thread-safe list of listeners of any type T, refusing duplicates on add; subclasses can
 * reach the list through the protected field.
 */
package com.velreren.video.player.utils;

import com.velreren.video.utils.LogUtils;

import java.util.concurrent.CopyOnWriteArrayList;

public class Observable<T> {

	private static final String TAG = "Observable<T>";

	/**
	 * Copy-on-write means each change copies the array, so code iterating the list is not
	 * disturbed by adds or removes.
	 */
	protected final CopyOnWriteArrayList<T> mListeners = new CopyOnWriteArrayList<T>();

	/**
	 * Adds an observer unless it is already registered.
	 */
	public final boolean addListener(T listener) {
		boolean result = false;
		// Membership uses equals, so an equal listener already present leaves result false.
		if (!mListeners.contains(listener)) {
			result = mListeners.add(listener);
		}

		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "addListener(" + listener + ") return " + result);
		}
		return result;
	}

	/**
	 * removes an observer.
	 */
	public final boolean removeListener(T listener) {
		// Returns false when the listener was not registered.
		boolean result = mListeners.remove(listener);

		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "removeListener(" + listener + ") return " + result);
		}
		return result;
	}

	/**
	 * removes all the observers.
	 */
	public final void clear() {
		mListeners.clear();
	}
}
