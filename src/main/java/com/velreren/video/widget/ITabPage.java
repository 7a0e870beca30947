/*
 * Contract for a tab page that moves focus in and out across regions, handles clicks and exposes
 * its video info.
 */
package com.velreren.video.widget;

import android.view.View;

public interface ITabPage {
	/**
	 * -1 means the page kept focus; 0–3 name the side focus left by, in the same order as
	 * requestFocusFromRegion's regions.
	 */
	public final static int FOCUS_CONSUMED = -1;
	public final static int FOCUS_LEFT_OUT = 0;
	public final static int FOCUS_UP_OUT = 1;
	public final static int FOCUS_RIGHT_OUT = 2;
	public final static int FOCUS_DOWN_OUT = 3;

	boolean canGoDown();

	boolean requestDefaultFocusRight();

	boolean requestLastFocus();
	
	boolean requestDefaultFocusBottom();

	boolean requestDefaultFocusLeft();

	/**
	 * @hide 0: left, 1: top, 2: right, 3: bottom,
	 */
	int requestFocusFromRegion(int region);

	void handleClick(View v);
	
	Object getGetVideoInfo();

}
