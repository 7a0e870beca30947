/*
 * Defines a Binder IPC contract for a video SDK service, and the code that moves its calls across
 * processes on both sides. A client turns an IBinder into an IDataRequest with Stub.asInterface.
 * It gets the service object directly when both run in one process, and a Proxy otherwise. Each
 * Proxy method writes the interface token and its arguments into a Parcel, sends a numbered
 * transaction and reads the reply. On the service side, Stub.onTransact matches the same numbers,
 * checks the token, reads the arguments in the same order, calls the abstract method and writes
 * the result back. getData returns nothing directly; its results come back through the
 * IDataResultCallback binder sent with the request.
 */
package com.velreren.video.sdk.aidl;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.velreren.video.sdk.model.EncodeModel;

import java.util.List;

public interface IDataRequest extends IInterface
{
  /**
   * Returns nothing. Results arrive later through callback, which is sent as a binder so the
   * service can call back into the caller's process.
   */
  public abstract void getData(List params, IDataResultCallback callback)
    throws RemoteException;

  public abstract int getDevCheckState()
    throws RemoteException;

  public abstract EncodeModel getInfoFromStr(String str)
    throws RemoteException;

  public abstract Intent getIntent(int actionIndex, int value)
    throws RemoteException;

  public abstract String getStrFromInfo(EncodeModel model)
    throws RemoteException;

  public abstract boolean isValid()
    throws RemoteException;

  /**
   * All four arguments cross the boundary as strings; PlayerClient turns its numeric start time
   * into text before calling this.
   */
  public abstract int playVideo(String vrsAlbumId, String vrsTvId, String startTime, String customer)
    throws RemoteException;

  /**
   * Service-side base class that a subclass completes by implementing the seven methods. The
   * descriptor attached here must equal the token every Proxy writes, or enforceInterface rejects
   * the call.
   */
  public static abstract class Stub extends Binder
    implements IDataRequest
  {
    public Stub()
    {
      attachInterface(this, "com.velreren.video.sdk.aidl.IDataRequest");
    }

    /**
     * A null binder gives null. queryLocalInterface returns this Stub itself when caller and
     * service share a process, so calls run directly without parcels; otherwise a Proxy wraps the
     * remote binder.
     */
    public static IDataRequest asInterface(IBinder binder)
    {
      IDataRequest request;
      if (binder == null)
      {
        request = null;
      }
      else
      {
        IInterface localInterface = binder.queryLocalInterface("com.velreren.video.sdk.aidl.IDataRequest");
        if ((localInterface != null) && ((localInterface instanceof IDataRequest)))
          request = (IDataRequest)localInterface;
        else
          request = new Proxy(binder);
      }
      return request;
    }

    @Override
    public IBinder asBinder()
    {
      return this;
    }

    /**
     * Each case reads fields in exactly the order the matching Proxy method wrote them, so
     * changing the order on one side only would misread the parcel.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      boolean result = true;
      switch (code)
      {
      case 1:
      {
        data.enforceInterface("com.velreren.video.sdk.aidl.IDataRequest");
        Intent intent = getIntent(data.readInt(), data.readInt());
        reply.writeNoException();
        // A leading 1 or 0 tells whether an Intent follows, which lets null cross the boundary;
        // the Proxy reads this flag before using Intent.CREATOR.
        if (intent != null)
        {
          reply.writeInt(1);
          // The object is a return value.
          intent.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
        else
          reply.writeInt(0);
        break;
      }
      case 2:
        data.enforceInterface("com.velreren.video.sdk.aidl.IDataRequest");
        // The list is rebuilt with this class's class loader, so its elements must be types that
        // loader can unparcel. A null binder from the Proxy becomes a null callback through
        // asInterface.
        getData(data.readArrayList(getClass().getClassLoader()), IDataResultCallback.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        break;
      case 3:
      {
        data.enforceInterface("com.velreren.video.sdk.aidl.IDataRequest");
        int devCheckState = getDevCheckState();
        reply.writeNoException();
        reply.writeInt(devCheckState);
        break;
      }
      case 4:
      {
        data.enforceInterface("com.velreren.video.sdk.aidl.IDataRequest");
        // Strings are read in the Proxy's write order: album id, tv id, start time, customer.
        int playResult = playVideo(data.readString(), data.readString(), data.readString(), data.readString());
        reply.writeNoException();
        reply.writeInt(playResult);
        break;
      }
      case 5:
      {
        data.enforceInterface("com.velreren.video.sdk.aidl.IDataRequest");
        EncodeModel infoModel = getInfoFromStr(data.readString());
        reply.writeNoException();
        if (infoModel != null)
        {
          reply.writeInt(1);
          infoModel.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
        else
          reply.writeInt(0);
        break;
      }
      case 6:
      {
        data.enforceInterface("com.velreren.video.sdk.aidl.IDataRequest");
        EncodeModel model;
        // Mirrors the Proxy's 1/0 presence flag; on 0 no model bytes follow and null is passed on.
        if (data.readInt() != 0)
          model = (EncodeModel)EncodeModel.CREATOR.createFromParcel(data);
        else
          model = null;
        String str = getStrFromInfo(model);
        reply.writeNoException();
        reply.writeString(str);
        break;
      }
      case 7:
      {
        data.enforceInterface("com.velreren.video.sdk.aidl.IDataRequest");
        boolean valid = isValid();
        reply.writeNoException();
        // The boolean travels as an int, 1 for true and 0 for false.
        reply.writeInt(valid ? 1 : 0);
        break;
      }
      // Answers with the descriptor and needs no interface token.
      case INTERFACE_TRANSACTION:
        reply.writeString("com.velreren.video.sdk.aidl.IDataRequest");
        break;
      default:
        // Codes the switch does not handle go to Binder's own handling, and its result is
        // returned.
        result = super.onTransact(code, data, reply, flags);
        break;
      }
      return result;
    }

    /**
     * Client-side implementation that forwards each call over the held binder. Every transact here
     * passes flags 0, so each call blocks until the service replies.
     */
    static class Proxy
      implements IDataRequest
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
        return "com.velreren.video.sdk.aidl.IDataRequest";
      }

      @Override
      public void getData(List params, IDataResultCallback callback)
        throws RemoteException
      {
        // Both parcels come from the pool and are recycled in finally, so they go back even when
        // transact or readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.velreren.video.sdk.aidl.IDataRequest");
          data.writeList(params);
          // A null callback is sent as a null binder, which the Stub turns back into null.
          data.writeStrongBinder(callback != null ? callback.asBinder() : null);
          this.ibinder.transact(2, data, reply, 0);
          // Rethrows any exception the service wrote into the reply; otherwise it consumes the
          // marker written by writeNoException.
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public int getDevCheckState()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.velreren.video.sdk.aidl.IDataRequest");
          this.ibinder.transact(3, data, reply, 0);
          reply.readException();
          int state = reply.readInt();
          return state;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public EncodeModel getInfoFromStr(String str)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.velreren.video.sdk.aidl.IDataRequest");
          data.writeString(str);
          this.ibinder.transact(5, data, reply, 0);
          reply.readException();
          EncodeModel model;
          // A 0 flag means the service returned null and no model bytes follow.
          if (reply.readInt() != 0)
            model = (EncodeModel)EncodeModel.CREATOR.createFromParcel(reply);
          else
            model = null;
          return model;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public Intent getIntent(int actionIndex, int value)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.velreren.video.sdk.aidl.IDataRequest");
          data.writeInt(actionIndex);
          data.writeInt(value);
          this.ibinder.transact(1, data, reply, 0);
          reply.readException();
          Intent intent;
          if (reply.readInt() != 0)
            intent = (Intent)Intent.CREATOR.createFromParcel(reply);
          else
            intent = null;
          return intent;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public String getStrFromInfo(EncodeModel model)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.velreren.video.sdk.aidl.IDataRequest");
          if (model != null)
          {
            data.writeInt(1);
            // Arguments are written with flags 0; the Stub uses the return-value flag only for
            // replies.
            model.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          this.ibinder.transact(6, data, reply, 0);
          reply.readException();
          String str = reply.readString();
          return str;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public boolean isValid()
        throws RemoteException
      {
        boolean valid = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.velreren.video.sdk.aidl.IDataRequest");
          this.ibinder.transact(7, data, reply, 0);
          reply.readException();
          // Any nonzero int reads as true.
          int flag = reply.readInt();
          if (flag != 0)
            valid = true;
          return valid;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public int playVideo(String vrsAlbumId, String vrsTvId, String startTime, String customer)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.velreren.video.sdk.aidl.IDataRequest");
          data.writeString(vrsAlbumId);
          data.writeString(vrsTvId);
          data.writeString(startTime);
          data.writeString(customer);
          // Code 4 selects the playVideo case in onTransact.
          this.ibinder.transact(4, data, reply, 0);
          reply.readException();
          int playResult = reply.readInt();
          return playResult;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
