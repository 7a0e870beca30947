/*
 * Contract for a plugin feature: its version, numeric type, name, description and context.
 */
package com.velreren.tv.client.plugin;

import android.content.Context;

public interface IFeature {

	int getVersionCode();

	int getType();

	String getName();

	String getDescription();

	Context getContext();
}
