/*
 * Receives account outcomes: logout, login and registration success or failure, and the result of
 * data merging. AccountMoudle attaches it to each fragment it builds after the listener is set.
 */
package com.velreren.video.account;

import com.velreren.video.ui.myaccount.model.AccountInfo;
import com.velreren.video.ui.myaccount.model.LoginFailureResponse;
import com.velreren.video.ui.myaccount.model.LoginInfo;
import com.velreren.video.ui.myaccount.model.LoginSession;
import com.velreren.video.ui.myaccount.model.RegisterFailureResponse;

public interface OnAccountStateChangedListener {
	void onLoginOut( AccountInfo info);
	boolean onRegisterSucc(LoginSession response);
	boolean onLoginSucc(LoginInfo response);
	void onRegisterFailed(RegisterFailureResponse response);
	void onLoginFailed(LoginFailureResponse response);
	void onMergeData(boolean isSuccess,boolean isNetError);
}
