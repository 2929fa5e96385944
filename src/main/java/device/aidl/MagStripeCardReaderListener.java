/*
 * Callback object that a service calls when a magnetic stripe reader's status changes. A subclass
 * supplies onStatusChanged. onTransact handles code 1 by checking the interface token, calling
 * onStatusChanged, and writing its int after a no-exception marker. Other codes go to Binder's
 * default handling.
 */
package device.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface MagStripeCardReaderListener
  extends IInterface
{
  public abstract int onStatusChanged();
  
  public static abstract class Stub
    extends Binder
    implements MagStripeCardReaderListener
  {
    public Stub()
    {
      attachInterface(this, "com.szzt.sdk.device.aidl.IMagStripeCardReaderListener");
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
      switch (code)
      {
      default: 
        return super.onTransact(code, data, reply, flags);
      // interface descriptor query
      case INTERFACE_TRANSACTION: 
        reply.writeString("com.szzt.sdk.device.aidl.IMagStripeCardReaderListener");
        return true;
      case 1: 
        break;
      }
      // A parcel carrying another interface's token is rejected here, before onStatusChanged runs.
      data.enforceInterface("com.szzt.sdk.device.aidl.IMagStripeCardReaderListener");
      int result = onStatusChanged();
      reply.writeNoException();
      reply.writeInt(result);
      return true;
    }
  }
}
