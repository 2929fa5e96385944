/*
 * Callback object that a service invokes when a card reader's status changes. A subclass
 * implements onStatusChanged. onTransact accepts code 1, verifies the interface token, calls
 * onStatusChanged with no arguments, and returns its int after a no-exception marker. Other codes
 * go to Binder's default handling.
 */
package device.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface ExternalCardReaderListener
  extends IInterface
{
  public abstract int onStatusChanged();
  
  public static abstract class Stub
    extends Binder
    implements ExternalCardReaderListener
  {
    public Stub()
    {
      attachInterface(this, "com.szzt.sdk.device.aidl.IExternalCardReaderListener");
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
        reply.writeString("com.szzt.sdk.device.aidl.IExternalCardReaderListener");
        return true;
      case 1: 
        break;
      }
      // Throws on a token mismatch, so onStatusChanged is reached only by callers that wrote this
      // descriptor.
      data.enforceInterface("com.szzt.sdk.device.aidl.IExternalCardReaderListener");
      int result = onStatusChanged();
      reply.writeNoException();
      reply.writeInt(result);
      return true;
    }
  }
}
