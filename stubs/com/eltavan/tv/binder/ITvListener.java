package com.eltavan.tv.binder;

import android.os.Binder;
import android.os.RemoteException;

/* Stand-in for the TV-input service interface of the TV chip platform: the client's listener. */
public interface ITvListener {
	String front_get_client_name() throws RemoteException;

	void front_onchange(String msg) throws RemoteException;

	abstract class Stub extends Binder implements ITvListener {
	}
}
