/*
 * Contract for passing subtitle text to an overlay.
 */
package com.velreren.tv.client.plugin.player;

public interface ISubtitleOverlay {

	void setSubtitle(final String text);
}
