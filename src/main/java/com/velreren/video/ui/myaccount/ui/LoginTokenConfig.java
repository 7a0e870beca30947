package com.velreren.video.ui.myaccount.ui;

import com.velreren.user.api.PassportHelper;

/** How many seconds a login QR code or short link stays valid, as the passport says. */
class LoginTokenConfig {

	static int getLoginTokenExpireTime() {
		return PassportHelper.getInstance().getPassport().getLoginTokenExpireTime();
	}
}
