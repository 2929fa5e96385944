/*
 * Entry point to the remote device manager. Stub.asInterface returns the in-process object or
 * wraps the IBinder in a Proxy. Through it callers read the manager's version string, fetch
 * per-device-type service binders with getService, and register a listener together with posName.
 * The binder getService returns is untyped and has to be converted with the matching interface's
 * Stub.asInterface, such as IBarcode.Stub.asInterface, before any call.
 */
package device.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceManagerService extends IInterface
{
    String getManagerVersion() throws RemoteException;

    /**
     * type selects the device service; the result is null when the service replies with a null
     * binder.
     */
    IBinder getService(int type) throws RemoteException;

    /**
     * The boolean is decoded from an int in the reply: 0 is false and any other value is true.
     */
    boolean registerListener(IDeviceManagerServiceListener listener, String posName) throws RemoteException;

    abstract class Stub extends Binder implements IDeviceManagerService
    {
        public static IDeviceManagerService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.szzt.sdk.device.aidl.IDeviceManagerService");
                return (iin != null && iin instanceof  IDeviceManagerService) ? ( IDeviceManagerService)iin : new Proxy(obj);
            }
        }

        private static class Proxy implements  IDeviceManagerService
        {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public boolean registerListener(IDeviceManagerServiceListener listener, String posName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken("com.szzt.sdk.device.aidl.IDeviceManagerService");
                    IBinder binder;
                    if (listener != null) {
                        binder = listener.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    data.writeString(posName);
                    // Transaction codes 4, 2 and 1 in this Proxy must match the service's
                    // dispatch, whatever order the methods appear in here.
                    this.mRemote.transact(4, data, reply, 0);
                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public IBinder getService(int type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                IBinder result;
                try {
                    data.writeInterfaceToken("com.szzt.sdk.device.aidl.IDeviceManagerService");
                    data.writeInt(type);
                    this.mRemote.transact(2, data, reply, 0);
                    reply.readException();
                    // The binder is untyped; wrap it with the device interface's asInterface
                    // before making calls.
                    result = reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public String getManagerVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken("com.szzt.sdk.device.aidl.IDeviceManagerService");
                    this.mRemote.transact(1, data, reply, 0);
                    reply.readException();
                    // readString yields null if the service wrote a null string.
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }
    }
}
