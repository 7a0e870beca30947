package com.velreren.video.ui.myaccount.model;

import java.io.Serializable;

/** Account, cookie and name of the signed-in user, passed between the account screens. */
public class AccountInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String account;
	private String cookie;
	private String name;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getCookie() {
		return cookie;
	}

	public void setCookie(String cookie) {
		this.cookie = cookie;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
