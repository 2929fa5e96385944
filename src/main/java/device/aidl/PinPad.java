/*
 * Client binding for a PIN pad service. asInterface hands back the in-process implementation when
 * one is attached under the descriptor, and otherwise wraps the binder in a Proxy. The Proxy's
 * getStatus writes the interface token, transacts with code 2, rethrows any exception and returns
 * the single int reply.
 */
package device.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface PinPad
  extends IInterface
{
  public abstract int getStatus()
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements PinPad
  {
    /**
     * A null binder gives null instead of a Proxy.
     */
    public static PinPad asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface iface = binder.queryLocalInterface("com.szzt.sdk.device.aidl.IPinPad");
      if ((iface != null) && ((iface instanceof PinPad))) {
        return (PinPad)iface;
      }
      return new Proxy(binder);
    }
    
    private static class Proxy
      implements PinPad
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
          data.writeInterfaceToken("com.szzt.sdk.device.aidl.IPinPad");
          // The service side must handle code 2 as getStatus and reply with one int.
          this.remote.transact(2, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          // Both parcels are recycled even when the transaction throws.
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
