package com.velreren.video.ui.myaccount.ui;

import com.velreren.tvapi.type.UserType;

/** Shows the greeting with the VIP state and the days left on the VIP ring. */
class UpdateVipStateRunnable implements Runnable {
	private final MyCenterFragment fragment;
	private final int vipLimitDay;
	private final boolean vip;

	UpdateVipStateRunnable(MyCenterFragment fragment, int vipLimitDay, int serviceType, String userName,
			boolean vip, int vipExpire, UserType type) {
		this.fragment = fragment;
		this.vipLimitDay = vipLimitDay;
		this.vip = vip;
	}

	@Override
	public void run() {
		fragment.vipLimit = vipLimitDay;
		fragment.titleText.setText(fragment.buildVipGreeting(fragment.loginUserInfo, vip, vipLimitDay));
		fragment.updateVipCountdown(vip, vipLimitDay);
	}
}
