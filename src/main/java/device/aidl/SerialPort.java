/*
 * Wraps a service IBinder as a SerialPort, which declares no calls. Its Proxy stores the binder
 * and returns it from asBinder.
 */
package device.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract interface SerialPort
  extends IInterface
{
  public static abstract class Stub
    extends Binder
    implements SerialPort
  {
    /**
     * A null binder yields null. A local object under this descriptor is returned directly, and
     * other binders get a Proxy.
     */
    public static SerialPort asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface iface = binder.queryLocalInterface("com.szzt.sdk.device.aidl.ISerialPort");
      if ((iface != null) && ((iface instanceof SerialPort))) {
        return (SerialPort)iface;
      }
      return new Proxy(binder);
    }
    
    private static class Proxy
      implements SerialPort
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
    }
  }
}
