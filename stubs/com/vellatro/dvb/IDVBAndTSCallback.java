package com.vellatro.dvb;

import android.os.Binder;
import android.os.RemoteException;

/**
 * Stand-in for the DVB dongle vendor's AIDL callback: the service reports its TS and DVB states
 * through it.
 */
public interface IDVBAndTSCallback {
    void tsStatusCallback(int status) throws RemoteException;

    void dvbStatusCallback(int status) throws RemoteException;

    abstract class Stub extends Binder implements IDVBAndTSCallback {
    }
}
