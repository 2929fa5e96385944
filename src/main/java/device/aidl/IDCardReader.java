/*
 * Client binding for an ID card reader service. asInterface returns the local implementation when
 * the binder lives in this process under the matching descriptor, and wraps any other binder in a
 * Proxy. The Proxy's getStatus writes only the interface token, transacts with code 2, rethrows a
 * reported exception and returns the int that follows.
 */
package device.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface IDCardReader
  extends IInterface
{
  public abstract int getStatus()
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements IDCardReader
  {
    /**
     * Null in gives null out, so callers must check the result before calling getStatus.
     */
    public static IDCardReader asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface iface = binder.queryLocalInterface("com.szzt.sdk.device.aidl.IIDCardReader");
      if ((iface != null) && ((iface instanceof IDCardReader))) {
        return (IDCardReader)iface;
      }
      return new Proxy(binder);
    }
    
    private static class Proxy
      implements IDCardReader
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
          data.writeInterfaceToken("com.szzt.sdk.device.aidl.IIDCardReader");
          // Code 2 must be the code the service maps to getStatus; a mismatch would run a
          // different remote method.
          this.remote.transact(2, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          // Both parcels are recycled whether the call returns or throws.
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
