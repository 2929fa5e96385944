/*
 * Client-side binding for a remote display object. asInterface returns the in-process
 * implementation when one is registered under the descriptor, and otherwise a Proxy. The Proxy's
 * getDisplay sends transaction 1 carrying only the interface token and returns the int the service
 * writes back.
 */
package device.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDisplayWrapper extends IInterface
{
    int getDisplay() throws RemoteException;
    
    abstract class Stub extends Binder implements IDisplayWrapper
    {
        public static IDisplayWrapper asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.szzt.sdk.device.aidl.IDisplayWrapper");
                // The instanceof check guards the cast in case a different local interface was
                // attached under the same descriptor.
                return (iin != null && iin instanceof IDisplayWrapper) ? (IDisplayWrapper)iin : new Proxy(obj);
            }
        }
        
        private static class Proxy implements IDisplayWrapper
        {
            private IBinder mRemote;
            
            Proxy(IBinder remote) {
                this.mRemote = remote;
            }
            
            public int getDisplay() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                
                int result;
                try {
                    data.writeInterfaceToken("com.szzt.sdk.device.aidl.IDisplayWrapper");
                    this.mRemote.transact(1, data, reply, 0);
                    // readException rethrows a remote failure before the int is read; both parcels
                    // are recycled in finally whatever happens.
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                
                return result;
            }
            
            public IBinder asBinder() {
                return this.mRemote;
            }
        }
    }
}
