/*
 * Binder callback interface whose Stub dispatches incoming transactions: code 1 reads a channel,
 * an int code, a key and a value into onChannelEvent, and code 2 reads four strings into
 * onChannelMessage. INTERFACE_TRANSACTION replies with the descriptor; any other code goes to
 * Binder's default handling.
 */
package app.channel2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ChannelNotifyListener extends IInterface {
    void onChannelEvent(String channel, int code, String key, String value);

    void onChannelMessage(String channel, String key, String value, String extra);

    public static abstract class Stub extends Binder implements ChannelNotifyListener {
        public Stub() {
            // Attaching the descriptor lets queryLocalInterface return this object when caller and
            // stub share a process.
            attachInterface(this, "com.szzt.tms.server.channel.ChannelNotifyListener");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = "com.szzt.tms.server.channel.ChannelNotifyListener";
            if (code != 1) {
                if (code == 2) {
                    // enforceInterface throws SecurityException if the caller's token differs from
                    // the descriptor.
                    data.enforceInterface(descriptor);
                    // Arguments are evaluated left to right, so the strings are read in the same
                    // order the sender wrote them.
                    onChannelMessage(data.readString(), data.readString(), data.readString(), data.readString());
                } else if (code != INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                } else {
                    reply.writeString(descriptor);
                    return true;
                }
            } else {
                data.enforceInterface(descriptor);
                onChannelEvent(data.readString(), data.readInt(), data.readString(), data.readString());
            }
            // Both handled calls end here and report success to the caller.
            reply.writeNoException();
            return true;
        }
    }
}
