/*
 * Calls loadScanToken on the fragment when run, so it can be posted to a handler to fetch a fresh
 * scan token later.
 */
package com.velreren.video.ui.myaccount.ui.fragment;

class RefreshRunnable
		implements Runnable
{
	RefreshRunnable(MyCenterFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.loadScanToken();
	}
	final MyCenterFragment fragment;
}
