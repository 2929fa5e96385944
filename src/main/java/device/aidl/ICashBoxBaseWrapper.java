/*
 * Binds a remote object by its descriptor through asInterface, which returns the in-process object
 * when one is registered and otherwise a Proxy. The interface declares no calls of its own, so the
 * Proxy offers nothing beyond asBinder returning the remote binder.
 */
package device.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ICashBoxBaseWrapper extends IInterface
{
    abstract class Stub extends Binder implements ICashBoxBaseWrapper
    {
        public static ICashBoxBaseWrapper asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.szzt.sdk.device.aidl.ICashBoxBaseWrapper");
                return (iin != null && iin instanceof ICashBoxBaseWrapper) ? (ICashBoxBaseWrapper)iin : new Proxy(obj);
            }
        }

        private static class Proxy implements ICashBoxBaseWrapper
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
