/*
 * Binder callback for contactless card reader events, registered with the reader through
 * IContactlessCardReader.setListener. A subclass implements onData. onTransact decodes transaction
 * 1 as a status int followed by a byte array, calls onData, and sends the int that onData returns
 * back to the remote caller.
 */
package device.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ContactlessCardReaderListener extends IInterface
{
    int onData(int status, byte[] payload);
    
    abstract class Stub extends Binder implements ContactlessCardReaderListener
    {
        public Stub() {
            this.attachInterface(this, "com.szzt.sdk.device.aidl.IContactlessCardReaderListener");
        }
        
        public IBinder asBinder() {
            return this;
        }
        
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1: {
                    data.enforceInterface("com.szzt.sdk.device.aidl.IContactlessCardReaderListener");
                    int result = data.readInt();
                    byte[] payload = data.createByteArray();
                    // result is reused: it first holds the incoming status, then the value onData
                    // returns, and only that second value is written to the reply.
                    result = this.onData(result, payload);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.szzt.sdk.device.aidl.IContactlessCardReaderListener");
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
    }
}
