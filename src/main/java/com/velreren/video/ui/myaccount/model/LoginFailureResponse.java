/*
 * Holds a failed login's account, message and login type. LoginTask fills it with the typed
 * account, the passport result code's name and NORMAL, then hands it to the screen's listener.
 */
package com.velreren.video.ui.myaccount.model;

import com.velreren.video.ui.myaccount.AccountMoudle;

import java.io.Serializable;

public class LoginFailureResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	private String account;
	private String message;
	private AccountMoudle.LoginType loginType;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public AccountMoudle.LoginType getLoginType() {
		return loginType;
	}

	public void setLoginType(AccountMoudle.LoginType loginType) {
		this.loginType = loginType;
	}
}
