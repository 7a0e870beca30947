/*
 * Persists accounts in the private preferences file tvos_accounts. Each account is stored under
 * three keys built from its name: name.token, name.nick and name.apps. An account counts as
 * present exactly when its token key exists, and reads and app-list changes check that key first.
 */
package com.telledex.account.service.main;

import android.content.Context;
import android.content.SharedPreferences;

import com.telledex.account.service.data.IQIYIAccount;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/** The accounts the device's account service holds, each with the apps signed in to it. */
class AndAccount {
	private final SharedPreferences mPrefs;

	AndAccount(Context context) {
		mPrefs = context.getSharedPreferences("tvos_accounts", Context.MODE_PRIVATE);
	}

	void addAccount(IQIYIAccount account) {
		String name = account.getAccountName();
		// Writing again under the same name overwrites all three keys, so the app set is replaced,
		// not merged.
		mPrefs.edit().putString(name + ".token", account.getAuthtoken())
				.putString(name + ".nick", account.getUserNick())
				.putStringSet(name + ".apps", new HashSet<String>(account.getAppNameList())).apply();
	}

	IQIYIAccount getIQIYITheAccount(String name) {
		if (!mPrefs.contains(name + ".token")) {
			return null;
		}
		IQIYIAccount account = new IQIYIAccount(name, mPrefs.getString(name + ".token", null),
				mPrefs.getString(name + ".nick", null));
		account.setAppNameList(new ArrayList<String>(getApps(name)));
		return account;
	}

	/** Signs the app in to a held account: 0, or -1 when the device holds no such account. */
	int addAppID(String name, String pkgName) {
		return changeApps(name, pkgName, true);
	}

	int deletAppID(String name, String pkgName) {
		return changeApps(name, pkgName, false);
	}

	private int changeApps(String name, String pkgName, boolean add) {
		if (!mPrefs.contains(name + ".token")) {
			return -1;
		}
		// A copy is needed because the set that SharedPreferences returns must not be modified in
		// place; e.g. {a} plus b is stored as a new set {a, b}.
		Set<String> apps = new HashSet<String>(getApps(name));
		if (add) {
			apps.add(pkgName);
		} else {
			apps.remove(pkgName);
		}
		mPrefs.edit().putStringSet(name + ".apps", apps).apply();
		return 0;
	}

	private Set<String> getApps(String name) {
		return mPrefs.getStringSet(name + ".apps", new HashSet<String>());
	}
}
