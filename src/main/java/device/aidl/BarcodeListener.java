/*
 * Binder callback through which a remote service reports barcode scans to this process. A concrete
 * subclass of Stub implements onBarcode, and the Binder runtime calls onTransact. onTransact
 * unpacks transaction 1 into a status int and a byte array, calls onBarcode, then replies.
 * IBarcode.scan hands such an object across as a strong binder.
 */
package device.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface BarcodeListener extends IInterface
{
    void onBarcode(int status, byte[] barcode);
    
    abstract class Stub extends Binder implements BarcodeListener
    {
        public Stub() {
            this.attachInterface(this, "com.szzt.sdk.device.aidl.IBarcodeListener");
        }
        
        public IBinder asBinder() {
            return this;
        }
        
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1: {
                    data.enforceInterface("com.szzt.sdk.device.aidl.IBarcodeListener");
                    int status = data.readInt();
                    byte[] barcode = data.createByteArray();
                    this.onBarcode(status, barcode);
                    reply.writeNoException();
                    // The same array goes back after onBarcode returns, so any change the callback
                    // makes to its contents reaches the caller's reply.
                    reply.writeByteArray(barcode);
                    return true;
                }
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.szzt.sdk.device.aidl.IBarcodeListener");
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
    }
}
