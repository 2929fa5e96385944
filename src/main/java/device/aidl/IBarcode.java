/*
 * Client-side binding to a remote barcode service. Stub.asInterface turns an IBinder into an
 * IBarcode: it returns the object already in this process when one is there, and a Proxy
 * otherwise. The Proxy packs each call into a Parcel, sends it under a fixed transaction code and
 * unpacks the reply. scan passes a BarcodeListener whose binder the service can call back on.
 */
package device.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Barcode device interface.
 */
public interface IBarcode extends IInterface
{
    void scan(Bundle param, int mode, BarcodeListener listener) throws RemoteException;
    
    int getState() throws RemoteException;
    
    abstract class Stub extends Binder implements IBarcode
    {
        public static IBarcode asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface is non-null only when a binder attached with this descriptor
            // lives in this process, so a same-process caller skips marshalling.
            IInterface iin = obj.queryLocalInterface("com.szzt.sdk.device.aidl.IBarcode");
            return (iin != null && iin instanceof IBarcode) ? ((IBarcode)iin) : new Proxy(obj);
        }
        
        private static class Proxy implements IBarcode
        {
            private IBinder mRemote;
            
            Proxy(IBinder remote) {
                this.mRemote = remote;
            }
            
            public void scan(Bundle param, int mode, BarcodeListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                
                try {
                    _data.writeInterfaceToken("com.szzt.sdk.device.aidl.IBarcode");
                    
                    // A leading 1 or 0 marks whether a Bundle follows, so the receiver can tell a
                    // null param from an empty one.
                    if (param != null) {
                        _data.writeInt(1);
                        param.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    
                    _data.writeInt(mode);
                    // A null listener is written as a null binder, so the service gets no callback
                    // object.
                    IBinder binder = (listener != null) ? listener.asBinder() : null;
                    _data.writeStrongBinder(binder);
                    // Codes 6 here and 3 in getState must match the numbers the service dispatches
                    // on, and the order of the writes above must match the order of its reads.
                    this.mRemote.transact(6, _data, _reply, 0);
                    // readException rethrows any exception the service reported; it has to run
                    // before anything else is read from the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            
            public IBinder asBinder() {
                return this.mRemote;
            }
            
            public int getState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                
                int result;
                try {
                    data.writeInterfaceToken("com.szzt.sdk.device.aidl.IBarcode");
                    this.mRemote.transact(3, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                
                return result;
            }
        }
    }
}
