package com.velreren.video.widget;

/**
 * Receives the text of the on-screen keyboard after each key and the press of its commit key.
 */
public interface KeyListener {
	void onTextChange(String text);

	void onCommit(String text);
}
