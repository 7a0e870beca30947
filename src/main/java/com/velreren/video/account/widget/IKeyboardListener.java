/*
 * Callback contract for keyboard text commits, edits and actor searches.
 */
package com.velreren.video.account.widget;

public interface IKeyboardListener {
	public void onCommit(String text);
	public void onTextChange(String text);
	public void onSearchActor(String text);
}
