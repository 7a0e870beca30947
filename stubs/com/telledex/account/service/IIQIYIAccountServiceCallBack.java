// Stand-in for the account service's remote callback interface: how the device's account service
// tells a client app the outcome of authorisation and login.
package com.telledex.account.service;

import android.os.IInterface;
import android.os.RemoteException;

import com.telledex.account.service.data.IQIYIAccount;

public interface IIQIYIAccountServiceCallBack extends IInterface {
	void onAuthrize(int result, String info) throws RemoteException;

	void onLogin(int result, IQIYIAccount account) throws RemoteException;
}
