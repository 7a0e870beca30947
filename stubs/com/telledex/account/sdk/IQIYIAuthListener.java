// Stand-in for the account single-sign-on SDK: the outcomes of a sign-on request.
package com.telledex.account.sdk;

import com.telledex.account.service.data.IQIYIAccount;

import java.util.ArrayList;
import java.util.List;

public interface IQIYIAuthListener {
	void onCancel();

	void onError(String errorMessage);

	void onAccountsNoUI(int ssoVersion, List<IQIYIAccount> accounts);

	void onLogin(int ssoVersion, IQIYIAccount account);

	void onAddNewAccount();

	void onAccountListEmpty();

	void onAccountsFromLan(ArrayList<String> dlnaDevices);
}
