/*
 * Receives detection callbacks from another process over Binder. A caller sends transaction code 1
 * carrying two ints. onTransact checks the interface token, reads both ints, passes them to
 * onDetect, and writes the returned int into the reply after a no-exception marker. Subclasses of
 * Stub supply onDetect. The constructor registers the object under its descriptor, so
 * queryLocalInterface on it returns the object itself.
 */
package device.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface ContactlessCardReaderListener2
  extends IInterface
{
  public abstract int onDetect(int event, int value);
  
  public static abstract class Stub
    extends Binder
    implements ContactlessCardReaderListener2
  {
    public Stub()
    {
      attachInterface(this, "com.szzt.sdk.device.aidl.IONContactlessCardReaderLisener");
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
        reply.writeString("com.szzt.sdk.device.aidl.IONContactlessCardReaderLisener");
        return true;
      case 1: 
        break;
      }
      // Throws when the parcel's interface token differs from this descriptor, so arguments meant
      // for another interface are never read.
      data.enforceInterface("com.szzt.sdk.device.aidl.IONContactlessCardReaderLisener");
      // Reads follow the sender's write order, event first and then value; reading them the other
      // way round would silently swap the two arguments.
      int event = data.readInt();
      int value = data.readInt();
      int result = onDetect(event, value);
      reply.writeNoException();
      reply.writeInt(result);
      return true;
    }
  }
}
