/*
 * Client-side binding for a printer service reached over Binder. asInterface returns the local
 * object or a Proxy. Each Proxy method writes the interface token and its arguments, transacts
 * with a code that the service must map to the same method (6, 2, 1, 21, 7 and 22), rethrows a
 * reported exception, and reads an int result. Every method recycles both parcels in finally.
 * printData additionally copies an array from the reply back into the caller's buffer, and
 * setListener passes a PrinterListener binder so that the service can report print results.
 */
package device.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface Printer
  extends IInterface
{
  public abstract int getPaperStatus()
    throws RemoteException;
  
  public abstract int getStatus()
    throws RemoteException;
  
  public abstract int getVersion()
    throws RemoteException;
  
  public abstract int printData(byte[] buffer)
    throws RemoteException;
  
  public abstract int setListener(PrinterListener listener)
    throws RemoteException;
  
  public abstract int setParam(int key, int value)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements Printer
  {
    /**
     * Null gives null. A local object attached under this descriptor is returned as it is, and any
     * other binder is wrapped in a Proxy.
     */
    public static Printer asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface iface = binder.queryLocalInterface("com.szzt.sdk.device.aidl.IPrinter");
      if ((iface != null) && ((iface instanceof Printer))) {
        return (Printer)iface;
      }
      return new Proxy(binder);
    }
    
    private static class Proxy
      implements Printer
    {
      /**
       * Every method sends its transaction through this binder, and asBinder returns it.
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
      public int getPaperStatus()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.szzt.sdk.device.aidl.IPrinter");
          // Code 6 carries only the interface token; the reply's single int is returned as the
          // paper status.
          this.remote.transact(6, data, reply, 0);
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
      public int getStatus()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.szzt.sdk.device.aidl.IPrinter");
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
      public int getVersion()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.szzt.sdk.device.aidl.IPrinter");
          // Code 1 takes no arguments; the int read back is returned as the version.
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
      public int printData(byte[] buffer)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result;
        try
        {
          data.writeInterfaceToken("com.szzt.sdk.device.aidl.IPrinter");
          // The reply holds a status int and then an array copied into buffer, so buffer must be
          // non-null and as long as the returned array, or readByteArray throws.
          data.writeByteArray(buffer);
          // Code 21 must be dispatched by the service to printData.
          this.remote.transact(21, data, reply, 0);
          reply.readException();
          int status = reply.readInt();
          // the service writes the buffer back into the caller's array
          reply.readByteArray(buffer);
          result = status;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      @Override
      public int setListener(PrinterListener listener)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.szzt.sdk.device.aidl.IPrinter");
          // A null listener is written as a null binder; otherwise its binder lets the service
          // call onPrintResult in this process.
          IBinder listenerBinder = null;
          if (listener != null) {
            listenerBinder = listener.asBinder();
          }
          data.writeStrongBinder(listenerBinder);
          this.remote.transact(7, data, reply, 0);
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
      public int setParam(int key, int value)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.szzt.sdk.device.aidl.IPrinter");
          // key is written before value, the order in which the service must read them.
          data.writeInt(key);
          data.writeInt(value);
          this.remote.transact(22, data, reply, 0);
          reply.readException();
          // key is reused to hold the service's reply int, so the caller gets the service's result
          // and not the key it sent.
          key = reply.readInt();
          return key;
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
