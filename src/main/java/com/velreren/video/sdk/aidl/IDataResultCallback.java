/*
 * Defines the callback a service uses to return getData results, with the same Stub and Proxy
 * marshalling as IDataRequest. The Proxy's onSuccess and onFail send one-way transactions 1 and 2,
 * so the sender neither waits nor reads a reply. The Stub side reads the list or the state code
 * and calls the implementation. A caller implements Stub in its own process and passes it as a
 * binder to getData.
 */
package com.velreren.video.sdk.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface IDataResultCallback extends IInterface
{
  public abstract void onFail(int stateCode)
    throws RemoteException;

  public abstract void onSuccess(List list)
    throws RemoteException;

  public static abstract class Stub extends Binder
    implements IDataResultCallback
  {
    public Stub()
    {
      attachInterface(this, "com.velreren.video.sdk.aidl.IDataResultCallback");
    }

    /**
     * Resolves the binder as IDataRequest does: null stays null, a same-process binder gives the
     * object itself, and any other binder gets a Proxy.
     */
    public static IDataResultCallback asInterface(IBinder binder)
    {
      IDataResultCallback callback;
      if (binder == null)
      {
        callback = null;
      }
      else
      {
        IInterface localInterface = binder.queryLocalInterface("com.velreren.video.sdk.aidl.IDataResultCallback");
        if ((localInterface != null) && ((localInterface instanceof IDataResultCallback)))
          callback = (IDataResultCallback)localInterface;
        else
          callback = new Proxy(binder);
      }
      return callback;
    }

    @Override
    public IBinder asBinder()
    {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      boolean result = true;
      switch (code)
      {
      // Neither case writes to reply, because the Proxy sends these calls one-way and reads
      // nothing back.
      case 1:
        data.enforceInterface("com.velreren.video.sdk.aidl.IDataResultCallback");
        onSuccess(data.readArrayList(getClass().getClassLoader()));
        break;
      case 2:
        data.enforceInterface("com.velreren.video.sdk.aidl.IDataResultCallback");
        onFail(data.readInt());
        break;
      case INTERFACE_TRANSACTION:
        reply.writeString("com.velreren.video.sdk.aidl.IDataResultCallback");
        break;
      default:
        result = super.onTransact(code, data, reply, flags);
        break;
      }
      return result;
    }

    static class Proxy
      implements IDataResultCallback
    {
      private IBinder ibinder;

      Proxy(IBinder remote)
      {
        this.ibinder = remote;
      }

      @Override
      public IBinder asBinder()
      {
        return this.ibinder;
      }

      public String getInterfaceDescriptor()
      {
        return "com.velreren.video.sdk.aidl.IDataResultCallback";
      }

      @Override
      public void onFail(int stateCode)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.velreren.video.sdk.aidl.IDataResultCallback");
          data.writeInt(stateCode);
          // One-way: transact returns without waiting, the reply parcel is null, and remote
          // exceptions are not reported back.
          this.ibinder.transact(2, data, null, IBinder.FLAG_ONEWAY);
        }
        finally
        {
          data.recycle();
        }
      }

      @Override
      public void onSuccess(List list)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.velreren.video.sdk.aidl.IDataResultCallback");
          data.writeList(list);
          // Code 1 matches the Stub's onSuccess case, where the list is rebuilt with the Stub's
          // class loader.
          this.ibinder.transact(1, data, null, IBinder.FLAG_ONEWAY);
        }
        finally
        {
          data.recycle();
        }
      }
    }
  }
}
