/*
 * Binder IPC interface with one oneway method, response(Bundle). A caller holding an IBinder uses
 * asInterface to get either the local Stub object or a Proxy. Proxy.response writes the interface
 * token, a null flag and the Bundle into a Parcel and sends it oneway, and Stub.onTransact reads
 * them back in the same order before calling response on the implementation.
 */
package com.iqiyi.sdk.android.pushservice;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IPushServiceCallback extends IInterface {

	static abstract class Stub extends Binder implements IPushServiceCallback {
		private static final String DESCRIPTOR = "com.iqiyi.sdk.android.pushservice.IPushServiceCallback";
		static final int TRANSACTION_response = IBinder.FIRST_CALL_TRANSACTION;

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an IPushServiceCallback interface,
		 * generating a proxy if needed.
		 */
		public static IPushServiceCallback asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			// queryLocalInterface returns the object itself when obj lives in this process, so
			// same-process calls skip the Parcel round trip.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			return (iin != null && iin instanceof IPushServiceCallback) ? (IPushServiceCallback) iin
					: new Stub.Proxy(obj);
		}

		public IBinder asBinder() {
			return this;
		}

		public boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException {
			Bundle bundle;
			switch (code) {
			default:
				return super.onTransact(code, data, reply, flag);
			case INTERFACE_TRANSACTION:
				reply.writeString(DESCRIPTOR);
				return true;
				
			case TRANSACTION_response:
				data.enforceInterface(DESCRIPTOR);
				// A leading int of 0 stands for a null Bundle, matching what Proxy.response
				// writes.
				if (data.readInt() != 0)
					bundle = Bundle.CREATOR.createFromParcel(data);
				else
					bundle = null;
				response(bundle);
				if (bundle != null) {
					reply.writeInt(1);
					bundle.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
				} else {
					reply.writeInt(0);
				}
				return true;
			}
		}

		private static class Proxy implements IPushServiceCallback {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			public IBinder asBinder() {
				return mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			public void response(Bundle bundle) throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					// Token first, then the null flag, then the Bundle; onTransact reads them in
					// exactly this order.
					_data.writeInterfaceToken(DESCRIPTOR);
					if (bundle != null) {
						_data.writeInt(1);
						bundle.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					mRemote.transact(Stub.TRANSACTION_response, _data, null, IBinder.FLAG_ONEWAY);
				} finally {
					// Recycling in finally returns the Parcel to the pool even when transact
					// throws.
					_data.recycle();
				}
			}

		}
	}

	void response(Bundle bundle) throws RemoteException;
}
