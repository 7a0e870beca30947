/*
 * Receives the current keyboard text whenever it changes.
 */
package com.velreren.video.ui.search;

public interface IKeyboardListener {
	void onTextChange(String text);
}
