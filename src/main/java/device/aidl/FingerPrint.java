/*
 * Client binding for a fingerprint device service. asInterface returns the in-process
 * implementation when one is attached under the descriptor, and a Proxy otherwise. The Proxy's
 * getStatus sends a request holding only the interface token with code 5, rethrows any service
 * exception, and reads back a single int.
 */
package device.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface FingerPrint
  extends IInterface
{
  public abstract int getStatus()
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements FingerPrint
  {
    /**
     * A null binder gives null rather than a Proxy wrapped around nothing.
     */
    public static FingerPrint asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface iface = binder.queryLocalInterface("com.szzt.sdk.device.aidl.IFingerPrint");
      if ((iface != null) && ((iface instanceof FingerPrint))) {
        return (FingerPrint)iface;
      }
      return new Proxy(binder);
    }
    
    private static class Proxy
      implements FingerPrint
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
      public int getStatus()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          // The token lets the service reject parcels meant for another interface; the service
          // side must dispatch code 5 to getStatus.
          data.writeInterfaceToken("com.szzt.sdk.device.aidl.IFingerPrint");
          this.remote.transact(5, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          // Recycling in finally returns both parcels to the pool even when transact or
          // readException throws.
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
