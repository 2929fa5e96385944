/*
 * Callback object a service calls when a stripe swipe completes. A subclass implements onSwipe.
 * onTransact accepts code 1, checks the interface token, reads one int and passes it to onSwipe.
 * Other codes go to Binder's default handling.
 */
package device.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface OnMagneticStripeListener
  extends IInterface
{
  public abstract void onSwipe(int result);
  
  public static abstract class Stub
    extends Binder
    implements OnMagneticStripeListener
  {
    public Stub()
    {
      attachInterface(this, "com.szzt.sdk.device.aidl.IOnMagneticStripeListener");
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
        reply.writeString("com.szzt.sdk.device.aidl.IOnMagneticStripeListener");
        return true;
      case 1: 
        break;
      }
      // Throws on a token mismatch, so no int is read from a parcel written for another interface.
      data.enforceInterface("com.szzt.sdk.device.aidl.IOnMagneticStripeListener");
      int result = data.readInt();
      onSwipe(result);
      // onSwipe returns nothing, so the reply holds only the no-exception marker and the caller
      // reads no value.
      reply.writeNoException();
      return true;
    }
  }
}
