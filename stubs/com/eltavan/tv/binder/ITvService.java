package com.eltavan.tv.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/*
 * Stand-in for the TV-input service interface of the TV chip platform. Only a service in this process
 * can be reached (there is no TV service on this device), so asInterface gives null for any other.
 */
public interface ITvService extends IInterface {
	String DESCRIPTOR = "com.eltavan.tv.binder.ITvService";

	void tvapi_on_enter_fulltv_page(int source) throws RemoteException;

	int tvapi_getCurrentSourceInput() throws RemoteException;

	void tvapi_on_swith_scaletv_page(int x, int y, int width, int height, int titlebarHeight) throws RemoteException;

	void tvapi_on_leave_scaletv_page() throws RemoteException;

	void tvapi_onDisconnected() throws RemoteException;

	void tvapi_registerListener(ITvListener listener) throws RemoteException;

	abstract class Stub {
		public static ITvService asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			}
			IInterface local = binder.queryLocalInterface(DESCRIPTOR);
			return local instanceof ITvService ? (ITvService) local : null;
		}
	}
}
