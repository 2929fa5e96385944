/*
 * Binder interface with a single call, notifyMonitor, plus Stub.asInterface, which returns the
 * in-process implementation when the binder has one and otherwise a Proxy. The Proxy writes the
 * interface token, the channel, the monitor key and the listener's binder, sends transaction 1 and
 * waits for the reply. A remote exception comes back through readException and is rethrown to the
 * caller.
 */
package app.channel2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ChannelMonitor extends IInterface {
    public static abstract class Stub extends Binder implements ChannelMonitor {

        private static class Proxy implements ChannelMonitor {
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public void notifyMonitor(String channel, String monitorKey, ChannelNotifyListener listener) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    IBinder listenerBinder;
                    data.writeInterfaceToken("com.szzt.tms.server.channel.IChannelMonitor");
                    data.writeString(channel);
                    data.writeString(monitorKey);
                    // A null listener is sent as a null binder, so the receiving side gets no
                    // callback object.
                    if (listener != null) {
                        listenerBinder = listener.asBinder();
                    } else {
                        listenerBinder = null;
                    }
                    data.writeStrongBinder(listenerBinder);
                    // Code 1 selects notifyMonitor on the receiving stub; flags 0 makes the call
                    // block until the reply arrives.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }

        public static ChannelMonitor asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Non-null only when the binder is a local stub that attached this descriptor; a
            // remote binder gets wrapped in a Proxy.
            IInterface queryLocalInterface = binder.queryLocalInterface("com.szzt.tms.server.channel.IChannelMonitor");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ChannelMonitor)) {
                return new Proxy(binder);
            }
            return (ChannelMonitor) queryLocalInterface;
        }
    }

    void notifyMonitor(String channel, String monitorKey, ChannelNotifyListener channelNotifyListener) throws RemoteException;
}
