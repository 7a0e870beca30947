package com.velreren.video.account;

import com.velreren.video.account.model.AccountInfo;
import com.velreren.video.account.model.LoginFailureResponse;
import com.velreren.video.account.model.LoginSuccResponse;
import com.velreren.video.account.model.RegisterFailureResponse;
import com.velreren.video.account.model.RegisterSuccResponse;

/**
 * AccountMoudle passes this to each page it creates after the listener is set. To reach the first
 * page, it must be set before onCreate.
 */
public interface OnAccountStateChangedListener {
	void onLoginOut( AccountInfo info);
	boolean onRegisterSucc(RegisterSuccResponse response);
	boolean onLoginSucc(LoginSuccResponse response);
	void onRegisterFailed(RegisterFailureResponse response);
	void onLoginFailed(LoginFailureResponse response);
	void onMergeData(boolean isSuccess,boolean isNetError);
}
