/*
 * Client binding for a network service. asInterface returns a local implementation when one is
 * attached under the descriptor, and otherwise a Proxy. The Proxy's getNetworkStatus writes only
 * the interface token, transacts with code 2, rethrows any reported exception and returns the
 * single int in the reply.
 */
package device.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface NetWrapper
  extends IInterface
{
  public abstract int getNetworkStatus()
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements NetWrapper
  {
    /**
     * Null binder in, null out; callers must check for it before using the result.
     */
    public static NetWrapper asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface iface = binder.queryLocalInterface("com.szzt.sdk.device.aidl.INetWrapper");
      if ((iface != null) && ((iface instanceof NetWrapper))) {
        return (NetWrapper)iface;
      }
      return new Proxy(binder);
    }
    
    private static class Proxy
      implements NetWrapper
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
      public int getNetworkStatus()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.szzt.sdk.device.aidl.INetWrapper");
          // The service must dispatch code 2 to getNetworkStatus for the int read below to mean
          // network status.
          this.remote.transact(2, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          // Both parcels go back to the pool even if the call throws.
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
