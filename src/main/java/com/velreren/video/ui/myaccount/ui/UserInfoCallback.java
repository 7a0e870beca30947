/*
 * Maps a user-info answer to the fragment's VIP display: VIP members with a deadline get whole
 * days left, everyone else zero, and a failed request shows a normal, non-VIP member.
 */
package com.velreren.video.ui.myaccount.ui;

import com.velreren.tvapi.type.UserType;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.model.QiyiVipInfo;
import com.velreren.tvapi.vrs.model.User;
import com.velreren.tvapi.vrs.result.ApiResultUserInfo;
import com.velreren.video.api.ApiException;
import com.velreren.video.utils.LogUtils;

/** Shows the VIP state of the user the cookie belongs to; a failed request shows no VIP. */
class UserInfoCallback implements IVrsCallback<ApiResultUserInfo> {
	final MyCenterFragment fragment;

	UserInfoCallback(MyCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(ApiResultUserInfo result) {
		User user = result.data;
		// The name comes from the stored login, not the answer, and is null when no login is
		// stored.
		String name = fragment.loginUserInfo == null ? null : fragment.loginUserInfo.getName();
		int limitDay = 0;
		QiyiVipInfo vipInfo = user.getQiyiVipInfo();
		if (user.isVipMember() && vipInfo != null && vipInfo.getDeadLine() != null) {
			// days left, rounded up
			long left = Long.parseLong(vipInfo.getDeadLine().t) - System.currentTimeMillis();
			// 8.64E7 ms is one day; 1.5 days left (129,600,000 ms) gives ceil(1.5) = 2, and a
			// deadline less than a day past gives 0.
			limitDay = (int) Math.ceil(left / 8.64E7);
		}
		fragment.updateVipState(name, user.isVipMember(), limitDay, user.getUserType(), limitDay, 0);
	}

	@Override
	public void onException(ApiException e) {
		LogUtils.e("EPG/login/MyCenterFragment", "userInfo failed: " + e.getMessage());
		String name = fragment.loginUserInfo == null ? null : fragment.loginUserInfo.getName();
		fragment.updateVipState(name, false, 0, UserType.NORMAL_MEMBER, 0, 0);
	}
}
