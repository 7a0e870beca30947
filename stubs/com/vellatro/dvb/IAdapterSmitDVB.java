package com.vellatro.dvb;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Stand-in for the DVB dongle vendor's channel service (AIDL). No dongle service exists here: a
 * binder that is not the vendor's gives no interface.
 */
public interface IAdapterSmitDVB {
    void channelSelect(ChannelInfo channel) throws RemoteException;

    abstract class Stub {
        public static IAdapterSmitDVB asInterface(IBinder binder) {
            return binder instanceof IAdapterSmitDVB ? (IAdapterSmitDVB) binder : null;
        }
    }
}
