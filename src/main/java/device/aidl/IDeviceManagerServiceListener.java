/*
 * Binder callback that the device manager calls as onConnected; it is registered through
 * IDeviceManagerService.registerListener. A subclass implements onConnected. The constructor's
 * attachInterface registers the descriptor so same-process lookups find this object. onTransact
 * maps transaction 1 to onConnected and replies with only an empty exception header.
 */
package device.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceManagerServiceListener extends IInterface
{
    void onConnected();
    
    abstract class Stub extends Binder implements IDeviceManagerServiceListener
    {
        public Stub() {
            this.attachInterface(this, "com.szzt.sdk.device.aidl.IDeviceManagerServiceListener");
        }
        
        public IBinder asBinder() {
            return this;
        }
        
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1: {
                    // enforceInterface throws a SecurityException when the caller's token names
                    // another interface.
                    data.enforceInterface("com.szzt.sdk.device.aidl.IDeviceManagerServiceListener");
                    this.onConnected();
                    reply.writeNoException();
                    return true;
                }
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.szzt.sdk.device.aidl.IDeviceManagerServiceListener");
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
    }
}
