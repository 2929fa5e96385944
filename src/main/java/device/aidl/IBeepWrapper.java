/*
 * Binds a remote object by its descriptor through asInterface, which returns the in-process object
 * or a Proxy whose only method hands back the remote binder. The interface declares no calls of
 * its own, so callers get only a typed handle and its IBinder.
 */
package device.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IBeepWrapper extends IInterface
{
    abstract class Stub extends Binder implements IBeepWrapper
    {
        public static IBeepWrapper asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.szzt.sdk.device.aidl.IBeepWrapper");
                return (iin != null && iin instanceof IBeepWrapper) ? (IBeepWrapper)iin : new Proxy(obj);
            }
        }

        private static class Proxy implements IBeepWrapper
        {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }
        }
    }
}
