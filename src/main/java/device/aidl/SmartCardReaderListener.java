/*
 * Binder callback for smart card reader results. A subclass implements onReadResult. onTransact
 * decodes transaction 1 as two ints, calls onReadResult with them, and writes its int return back
 * to the caller after an empty exception header.
 */
package device.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SmartCardReaderListener extends IInterface
{
    int onReadResult(int code, int value);
    
    abstract class Stub extends Binder implements SmartCardReaderListener
    {
        public Stub() {
            this.attachInterface(this, "com.szzt.sdk.device.aidl.ISmartCardReaderListener");
        }
        
        public IBinder asBinder() {
            return this;
        }
        
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1: {
                    data.enforceInterface("com.szzt.sdk.device.aidl.ISmartCardReaderListener");
                    // The first int read becomes code and the second becomes value, because Java
                    // evaluates call arguments left to right; the sender must write them in that
                    // order.
                    int result = this.onReadResult(data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.szzt.sdk.device.aidl.ISmartCardReaderListener");
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
    }
}
