/*
 * Client-side binding for a magnetic stripe card reader service over Binder. asInterface yields
 * the in-process object or a Proxy around a remote binder. Each Proxy call writes the interface
 * token and its arguments, transacts with its own code (7, 2, 1 or 9), rethrows a reported
 * exception and reads any result, with both parcels recycled in finally. registerListener and
 * setListener pass listener objects as binders, so the service can call back into this process.
 */
package device.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface MagneticStripeCardReader
  extends IInterface
{
  public abstract int exchangeData(int command, byte[] buffer)
    throws RemoteException;
  
  public abstract int getStatus()
    throws RemoteException;
  
  public abstract int registerListener(MagStripeCardReaderListener listener)
    throws RemoteException;
  
  public abstract void setListener(int mode, OnMagneticStripeListener listener)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements MagneticStripeCardReader
  {
    /**
     * Returns null for a null binder. queryLocalInterface finds an object only when a Binder in
     * this process was attached under this descriptor; otherwise calls go through a Proxy.
     */
    public static MagneticStripeCardReader asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface iface = binder.queryLocalInterface("com.szzt.sdk.device.aidl.IMagneticStripeCardReader");
      if ((iface != null) && ((iface instanceof MagneticStripeCardReader))) {
        return (MagneticStripeCardReader)iface;
      }
      return new Proxy(binder);
    }
    
    private static class Proxy
      implements MagneticStripeCardReader
    {
      /**
       * Target of every transact; asBinder returns it so the proxy can be passed on to other
       * calls.
       */
      private IBinder remote;
      
      Proxy(IBinder binder)
      {
        this.remote = binder;
      }
      
      @Override
      public IBinder asBinder()
      {
        return this.remote;
      }
      
      @Override
      public int exchangeData(int command, byte[] buffer)
        throws RemoteException
      {
        // Sends command and then buffer under code 7. The reply's status int comes first, then an
        // array copied into buffer, so buffer must be non-null and match that array's length, or
        // readByteArray throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result;
        try
        {
          data.writeInterfaceToken("com.szzt.sdk.device.aidl.IMagneticStripeCardReader");
          data.writeInt(command);
          data.writeByteArray(buffer);
          this.remote.transact(7, data, reply, 0);
          // A service-side exception surfaces here, before the status or the array is read.
          reply.readException();
          command = reply.readInt();
          // the service writes the filled buffer back into the caller's array
          reply.readByteArray(buffer);
          result = command;
        }
        finally
        {
          // Recycling in finally keeps the pooled parcels from leaking when transact or a read
          // throws.
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      @Override
      public int getStatus()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.szzt.sdk.device.aidl.IMagneticStripeCardReader");
          this.remote.transact(2, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      @Override
      public int registerListener(MagStripeCardReaderListener listener)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.szzt.sdk.device.aidl.IMagneticStripeCardReader");
          // A null listener is written as a null binder.
          IBinder listenerBinder = null;
          if (listener != null) {
            listenerBinder = listener.asBinder();
          }
          data.writeStrongBinder(listenerBinder);
          // Code 1 registers a status listener; the int read back is the service's result for that
          // registration.
          this.remote.transact(1, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      @Override
      public void setListener(int mode, OnMagneticStripeListener listener)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.szzt.sdk.device.aidl.IMagneticStripeCardReader");
          // mode must be written before the listener binder because the service reads them in that
          // order; code 9 returns no value, only a possible exception.
          data.writeInt(mode);
          IBinder listenerBinder = null;
          if (listener != null) {
            listenerBinder = listener.asBinder();
          }
          data.writeStrongBinder(listenerBinder);
          this.remote.transact(9, data, reply, 0);
          reply.readException();
          return;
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
