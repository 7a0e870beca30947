package com.velreren.video.ui.search;

/** Told of the characters a search keyboard types and of its delete key. */
public interface KeyboardListener {
	void onTextInput(String text);

	void onTextDelete();
}
