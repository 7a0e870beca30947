/*
 * Base IFeature that keeps the context and feature type passed to its constructor; the version
 * code is 0 and the name and description are null unless a subclass overrides them.
 */
package com.velreren.tv.client.plugin;

import android.content.Context;

public abstract class AbsFeature implements IFeature {

	private Context mContext;
	private final int mType;

	public AbsFeature(final Context context, final int featureType) {
		mContext = context;
		mType = featureType;
	}

	@Override
	public int getVersionCode() {
		return 0;
	}

	@Override
	public int getType() {
		return mType;
	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public String getDescription() {
		return null;
	}

	@Override
	public Context getContext() {
		return mContext;
	}

}
