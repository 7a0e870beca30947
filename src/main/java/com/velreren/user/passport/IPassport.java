package com.velreren.user.passport;

import android.graphics.Bitmap;

import com.velreren.user.passport.base.PResult;
import com.velreren.user.passport.base.PResultCode;
import com.velreren.user.passport.model.ActivationCodeInfo;
import com.velreren.user.passport.model.ProductInfo;
import com.velreren.user.passport.model.UserInfo;
import com.velreren.user.type.QuickMarkType;

/**
 * The account service as the app sees it: sign-in, the signed-in user's data, and the VIP offers.
 * Every call blocks, so callers run it off the UI thread.
 */
public interface IPassport {
	/** The anonymous device id made from the ethernet and wifi MACs. */
	String getAnonymity(String ethMac, String wifiMac);

	PResult<UserInfo> loginWithMail(String name, String password);

	PResult<UserInfo> loginWithMail(String name, String password, String mac);

	PResult<UserInfo> registerWithMail(String name, String password, String mac);

	PResultCode getPhoneRegisterVerificationCode(String phone);

	/** The user that an auth cookie (or uid) names. */
	PResult<UserInfo> getUserInfo(String authCookie);

	int getLoginTokenExpireTime();

	PResult<ProductInfo> recommendProduct(String version, String userId);

	Bitmap getVerificationCode(int width, int height, String userId);

	Bitmap getQuickMark(QuickMarkType type, String userId, int size, String vrsUuid);

	Bitmap getQuickMark(QuickMarkType type, String userId, int size, String vrsUuid, String qpId);

	/** A short login link of a new token, or null when none can be had. */
	String createLoginShortLink(String mac);

	/** Whether a phone confirmed the login code; once it has, the data is the user it signed in. */
	PResult<UserInfo> checkLogin();

	/** The same for the short login link. */
	PResult<UserInfo> checkLoginShortLink(String mac);

	PResult<ActivationCodeInfo> buyProductByActivationCode(String activationCode, String verificationCode,
			String userId);
}
