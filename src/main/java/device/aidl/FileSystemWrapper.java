/*
 * Wraps a service IBinder as a FileSystemWrapper, which declares no calls of its own. Its Proxy
 * therefore only stores the binder and returns it from asBinder.
 */
package device.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract interface FileSystemWrapper
  extends IInterface
{
  public static abstract class Stub
    extends Binder
    implements FileSystemWrapper
  {
    /**
     * Null gives null. A binder attached locally under this descriptor is returned as it is, and
     * any other binder is wrapped in a Proxy.
     */
    public static FileSystemWrapper asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface iface = binder.queryLocalInterface("com.szzt.sdk.device.aidl.IFileSystemWrapper");
      if ((iface != null) && ((iface instanceof FileSystemWrapper))) {
        return (FileSystemWrapper)iface;
      }
      return new Proxy(binder);
    }
    
    private static class Proxy
      implements FileSystemWrapper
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
