/*
 * Reports a page show for the account center through Pingback, then loads the VIP channel, then
 * checks the login state, in that order.
 */
package com.velreren.video.ui.myaccount.ui.fragment;

import com.velreren.video.ui.myaccount.utils.Pingback;

class UserCenterResumeRunnable
		implements Runnable
{
	UserCenterResumeRunnable(MyCenterFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void run() {
		Pingback.sendPageShow("account", "usercenter", false, fragment.pingbackSource);

		fragment.loadVipChannel();
		fragment.checkLoginState();
	}
	
	final MyCenterFragment fragment;
}
