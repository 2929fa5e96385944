/*
 * Wraps a service IBinder as a LedWrapper, which declares no calls. The Proxy only keeps the
 * binder and hands it back from asBinder.
 */
package device.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract interface LedWrapper
  extends IInterface
{
  public static abstract class Stub
    extends Binder
    implements LedWrapper
  {
    /**
     * A null binder gives null. A local object under this descriptor is returned directly, and
     * anything else is wrapped in a Proxy.
     */
    public static LedWrapper asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface iface = binder.queryLocalInterface("com.szzt.sdk.device.aidl.ILedWrapper");
      if ((iface != null) && ((iface instanceof LedWrapper))) {
        return (LedWrapper)iface;
      }
      return new Proxy(binder);
    }
    
    private static class Proxy
      implements LedWrapper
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
