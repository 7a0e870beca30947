// Stand-in for the account single-sign-on SDK: an account that another app on the device holds.
package com.telledex.account.service.data;

import java.util.ArrayList;
import java.util.List;

public class IQIYIAccount {
	private final String accountName;
	private final String userNick;
	private final String authtoken;
	private List<String> appNameList = new ArrayList<String>();
	private String rootAppID;

	public IQIYIAccount(String accountName, String authtoken, String userNick) {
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

	public List<String> getAppNameList() {
		return appNameList;
	}

	public void setAppNameList(List<String> appNameList) {
		this.appNameList = appNameList;
	}

	public void setRootAppID(String rootAppID) {
		this.rootAppID = rootAppID;
	}
}
