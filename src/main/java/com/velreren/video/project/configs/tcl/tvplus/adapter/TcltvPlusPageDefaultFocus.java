/*
 * Focus queries that a tab page answers about down navigation and default side focus.
 */
package com.velreren.video.project.configs.tcl.tvplus.adapter;

public interface TcltvPlusPageDefaultFocus {

	public boolean canGoDown();
	
	public boolean requestDefaultFocusRight();
	
	public boolean requestDefaultFocusLeft();
	
	public boolean requestDefaultFocusBottom();

}
