package com.velreren.video.ui.myaccount;

import com.velreren.video.ui.myaccount.model.LoginFailureResponse;
import com.velreren.video.ui.myaccount.model.LoginInfo;
import com.velreren.video.ui.myaccount.model.LoginSession;
import com.velreren.video.ui.myaccount.model.RegisterFailureResponse;

/**
 * Told of each login and registration by the account screens. A true answer to a success means the
 * listener has handled it, so the screen does not show the logged-in page itself.
 */
public interface LoginListener {
	boolean onLoginSucc(LoginInfo info);

	boolean onRegisterSucc(LoginSession session);

	void onLoginFailed(LoginFailureResponse response);

	void onRegisterFailed(RegisterFailureResponse response);
}
