/*
 * Client binding for a passbook printer service. asInterface returns the in-process object under
 * the matching descriptor, or a Proxy for a remote binder. The Proxy's getPrintStatus sends only
 * the interface token with code 2, rethrows a reported exception and returns the int from the
 * reply.
 */
package device.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface PassBookPrinter
  extends IInterface
{
  public abstract int getPrintStatus()
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements PassBookPrinter
  {
    /**
     * A null binder yields null, and a local object found under this descriptor is used directly
     * without marshalling.
     */
    public static PassBookPrinter asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface iface = binder.queryLocalInterface("com.szzt.sdk.device.aidl.IPassBookPrinter");
      if ((iface != null) && ((iface instanceof PassBookPrinter))) {
        return (PassBookPrinter)iface;
      }
      return new Proxy(binder);
    }
    
    private static class Proxy
      implements PassBookPrinter
    {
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
      public int getPrintStatus()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.szzt.sdk.device.aidl.IPassBookPrinter");
          // Code 2 must be what the service maps to getPrintStatus; any other mapping would run a
          // different remote method.
          this.remote.transact(2, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          // Recycled in finally so that both parcels return to the pool on success and on failure.
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
