/*
 * Receiver for SpecialEvent notifications, such as network or home page changes.
 */
package com.velreren.tv.client.plugin.event;

public interface OnSpecialEventListener {

	void onSpecialEvent(final SpecialEvent event);
}
