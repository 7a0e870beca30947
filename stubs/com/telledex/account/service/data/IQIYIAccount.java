// Stand-in for the account single-sign-on SDK: an account that another app on the device holds.
package com.telledex.account.service.data;

public class IQIYIAccount {
	private final String accountName;
	private final String userNick;
	private final String authtoken;

	public IQIYIAccount(String accountName, String userNick, String authtoken) {
		this.accountName = accountName;
		this.userNick = userNick;
		this.authtoken = authtoken;
	}

	public String getAccountName() {
		return accountName;
	}

	public String getUserNick() {
		return userNick;
	}

	public String getAuthtoken() {
		return authtoken;
	}
}
