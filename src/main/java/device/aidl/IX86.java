/*
 * Client-side binding for a remote object that reports an int through getArch. asInterface returns
 * the local implementation for the descriptor when present, and otherwise a Proxy that performs
 * the call as a Binder transaction.
 */
package device.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IX86 extends IInterface
{
    int getArch() throws RemoteException;

    abstract class Stub extends Binder implements IX86
    {
        public static IX86 asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.szzt.sdk.device.aidl.IX86");
                return (iin != null && iin instanceof IX86) ? (IX86)iin : new Proxy(obj);
            }
        }

        private static class Proxy implements IX86
        {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public int getArch() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.szzt.sdk.device.aidl.IX86");
                    // The token is the whole request, sent under code 3, which must match the
                    // service's dispatch; the reply holds the exception header and then one int.
                    this.mRemote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    // Recycling in finally returns both parcels even when transact throws a
                    // RemoteException.
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }
        }
    }
}
