/*
 * Base plugin entry point: initialize stores the plugin context and then runs onInitialize,
 * release runs onRelease, and subclasses list their features.
 */
package com.velreren.tv.client.plugin;

import android.content.Context;

import java.util.List;

public abstract class PluginProvider {

	/**
	 * The context is assigned before onInitialize runs, so subclass setup can already read it
	 * through getContext; hostContext is only logged.
	 */
	public final void initialize(
			final Context hostContext, final Context context) {
		if (Log.DEBUG) {
			Log.d(TAG, "initialize(" + hostContext + ", " + context + ")");
		}
		mContext = context;
		onInitialize();
	}

	public final Context getContext() {
		return mContext;
	}

	/**
	 * mContext is not cleared, so getContext still returns the last context after release.
	 */
	public final void release() {
		onRelease();
	}

	public abstract int getVersionCode();

	public abstract String getName();

	public abstract String getDescription();

	public abstract List<IFeature> getFeatures();

	public abstract List<IFeature> getFeature(final int featureType);

	/**
	 * Called when initialize, do initial operations
	 *
	 */
	protected void onInitialize() {

	}

	/**
	 * Called when release, do cleanup operations
	 *
	 */
	protected void onRelease() {

	}

	private static final String TAG = "PluginProvider";
	private Context mContext;

	protected static final int VERSION_CODE = 1;

}
