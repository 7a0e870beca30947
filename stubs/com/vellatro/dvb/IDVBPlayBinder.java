package com.vellatro.dvb;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;

/**
 * Stand-in for the DVB dongle vendor's play service (AIDL). No dongle service exists here: a
 * binder that is not the vendor's gives no interface.
 */
public interface IDVBPlayBinder {
    void registerDVBStatusCallback(IDVBAndTSCallback callback) throws RemoteException;

    void unregisterDVBStatusCallback(IDVBAndTSCallback callback) throws RemoteException;

    void startDVBService() throws RemoteException;

    void stopDVBService() throws RemoteException;

    String getChannelPF() throws RemoteException;

    void getOftenWatchChannel(List<String> channels) throws RemoteException;

    abstract class Stub {
        public static IDVBPlayBinder asInterface(IBinder binder) {
            return binder instanceof IDVBPlayBinder ? (IDVBPlayBinder) binder : null;
        }
    }
}
