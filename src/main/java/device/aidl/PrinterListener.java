/*
 * Callback object that a printer service calls with a print result. A subclass implements
 * onPrintResult. onTransact accepts code 1, checks the interface token, reads one int and passes
 * it on. Other codes go to Binder's default handling.
 */
package device.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface PrinterListener
  extends IInterface
{
  public abstract void onPrintResult(int result);
  
  public static abstract class Stub
    extends Binder
    implements PrinterListener
  {
    public Stub()
    {
      attachInterface(this, "com.szzt.sdk.device.aidl.IPrinterListener");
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
        reply.writeString("com.szzt.sdk.device.aidl.IPrinterListener");
        return true;
      case 1: 
        break;
      }
      // A parcel with a different interface token is rejected before the result int is read.
      data.enforceInterface("com.szzt.sdk.device.aidl.IPrinterListener");
      int result = data.readInt();
      onPrintResult(result);
      // onPrintResult returns nothing, so only the no-exception marker is written back.
      reply.writeNoException();
      return true;
    }
  }
}
