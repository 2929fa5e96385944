/*
 * Client-side binding for an external card reader service reached through Binder. asInterface
 * turns the service's IBinder into an ExternalCardReader. Every Proxy method follows one pattern:
 * it obtains two pooled parcels, writes the interface token and the arguments, and transacts with
 * a fixed code. It then rethrows any exception the service reported, reads the result and recycles
 * both parcels. The codes 1, 2, 5 and 7 must match the ones the service dispatches on. Listeners
 * travel as binders so that the service can call back into this process.
 */
package device.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface ExternalCardReader
  extends IInterface
{
  public abstract int exchangeData(int command, byte[] buffer)
    throws RemoteException;
  
  public abstract int getStatus()
    throws RemoteException;
  
  public abstract int registerListener(ExternalCardReaderListener listener)
    throws RemoteException;
  
  public abstract void setListener(int mode, OnMagneticStripeListener listener)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements ExternalCardReader
  {
    /**
     * Returns null for a null binder. queryLocalInterface yields an object only when a local
     * Binder was attached under this descriptor, and in that case calls skip marshalling; any
     * other binder is wrapped in a new Proxy.
     */
    public static ExternalCardReader asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface iface = binder.queryLocalInterface("com.szzt.sdk.device.aidl.IExternalCardReader");
      if ((iface != null) && ((iface instanceof ExternalCardReader))) {
        return (ExternalCardReader)iface;
      }
      return new Proxy(binder);
    }
    
    private static class Proxy
      implements ExternalCardReader
    {
      /**
       * The service's binder; each call goes through its transact, and asBinder returns it so the
       * proxy can itself be written into a parcel.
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
        // Writes command and then buffer under code 5. The reply holds a status int followed by an
        // array that readByteArray copies into buffer, so buffer must be non-null and exactly as
        // long as the array sent back, or the read throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result;
        try
        {
          data.writeInterfaceToken("com.szzt.sdk.device.aidl.IExternalCardReader");
          data.writeInt(command);
          data.writeByteArray(buffer);
          this.remote.transact(5, data, reply, 0);
          // Rethrows an exception the service wrote into the reply before any result is read.
          reply.readException();
          command = reply.readInt();
          // the service writes the filled buffer back into the caller's array
          reply.readByteArray(buffer);
          result = command;
        }
        finally
        {
          // Runs even when transact or a read throws, so both parcels still go back to the pool.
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
          data.writeInterfaceToken("com.szzt.sdk.device.aidl.IExternalCardReader");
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
      public int registerListener(ExternalCardReaderListener listener)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.szzt.sdk.device.aidl.IExternalCardReader");
          // A null listener is sent as a null binder instead of being dereferenced.
          IBinder listenerBinder = null;
          if (listener != null) {
            listenerBinder = listener.asBinder();
          }
          data.writeStrongBinder(listenerBinder);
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
          data.writeInterfaceToken("com.szzt.sdk.device.aidl.IExternalCardReader");
          // The service must read mode before the listener binder; the reply carries no value,
          // only a possible exception.
          data.writeInt(mode);
          IBinder listenerBinder = null;
          if (listener != null) {
            listenerBinder = listener.asBinder();
          }
          data.writeStrongBinder(listenerBinder);
          this.remote.transact(7, data, reply, 0);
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
