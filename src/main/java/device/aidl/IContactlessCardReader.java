/*
 * Client-side binding to a remote contactless card reader service. Stub.asInterface gives back the
 * in-process object when one is registered under the descriptor, or else a Proxy that turns each
 * method into a Binder transaction. The Proxy writes the interface token and the arguments to a
 * Parcel and sends a fixed transaction code. It then rethrows any remote exception and reads the
 * int status and any filled-in arrays. Arrays passed to powerOn, receive and getInfo are output
 * buffers that the reply fills in place. Callbacks travel as binders through setListener and
 * startDetect.
 */
package device.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Contactless Card device interface.
 */
public interface IContactlessCardReader extends IInterface
{

    /**
     * Registers the callback the service uses to report data; the Proxy sends a null listener as a
     * null binder.
     */
    int setListener(ContactlessCardReaderListener listener) throws RemoteException;

    int getStatus() throws RemoteException;

    /**
     * atr is both sent and filled from the reply, so its length must match the array the service
     * returns.
     */
    int powerOn(byte[] atr) throws RemoteException;

    int reset() throws RemoteException;

    /**
     * sendLen travels beside sendBuf, and writeByteArray always sends the whole array, so the
     * service decides how many bytes to use.
     */
    int transmit(int cardType, int sendLen, byte[] sendBuf) throws RemoteException;

    /**
     * Only receiveBuf's length is sent; the received bytes are copied into it from the reply.
     */
    int receive(int cardType, int expectLen, byte[] receiveBuf) throws RemoteException;

    int sendApdu(int cardType, int sendLen, byte[] sendBuf) throws RemoteException;

    /**
     * Both arrays are output buffers: only their lengths go out, and their contents come back from
     * the reply.
     */
    int getInfo(int[] divisorRecv, int[] divisorSend) throws RemoteException;

    void startDetect(int timeSec, int resMode, int cardTechnology, ContactlessCardReaderListener2 listener) throws RemoteException;
    
    abstract class Stub extends Binder implements IContactlessCardReader
    {
        /**
         * Reuses the in-process object when the binder carries this descriptor locally, which
         * avoids marshalling; otherwise it wraps the binder in a Proxy.
         */
        public static IContactlessCardReader asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.szzt.sdk.device.aidl.IContactlessCardReader");
            return (iin != null && iin instanceof IContactlessCardReader) ? (IContactlessCardReader)iin : new Proxy(obj);
        }
        
        /**
         * Each method obtains two parcels and recycles them in finally, so they return to the pool
         * even when transact or readException throws.
         */
        private static class Proxy implements IContactlessCardReader
        {
            private IBinder mRemote;
            
            Proxy(IBinder remote) {
                this.mRemote = remote;
            }
            
            public int setListener(ContactlessCardReaderListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                
                int result;
                try {
                    data.writeInterfaceToken("com.szzt.sdk.device.aidl.IContactlessCardReader");
                    IBinder binder;
                    if (listener != null) {
                        binder = listener.asBinder();
                    } else {
                        binder = null;
                    }
                    
                    data.writeStrongBinder(binder);
                    // The code numbers used here and in the methods below must match those the
                    // service dispatches on, and each write order must match the service's read
                    // order.
                    this.mRemote.transact(1, data, reply, 0);
                    // readException must come first: the reply starts with an exception header,
                    // and any exception the service recorded is rethrown here.
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                
                return result;
            }
            
            public int getStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                
                int result;
                try {
                    data.writeInterfaceToken("com.szzt.sdk.device.aidl.IContactlessCardReader");
                    this.mRemote.transact(2, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                
                return result;
            }
            
            public int transmit(int cardType, int sendLen, byte[] sendBuf) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                
                int result;
                try {
                    data.writeInterfaceToken("com.szzt.sdk.device.aidl.IContactlessCardReader");
                    data.writeInt(cardType);
                    // Example: transmit(type, 5, buf) with a 16-byte buf sends 5, then the length
                    // 16 followed by all 16 bytes.
                    data.writeInt(sendLen);
                    data.writeByteArray(sendBuf);
                    this.mRemote.transact(10, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                
                return result;
            }
            
            public int powerOn(byte[] atr) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                
                int result;
                try {
                    data.writeInterfaceToken("com.szzt.sdk.device.aidl.IContactlessCardReader");
                    data.writeByteArray(atr);
                    this.mRemote.transact(5, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                    // Copies the reply's array into atr in place; Parcel throws a RuntimeException
                    // if the reply's length differs from atr.length.
                    reply.readByteArray(atr);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                
                return result;
            }
            
            public int getInfo(int[] divisorRecv, int[] divisorSend) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                
                int result;
                try {
                    data.writeInterfaceToken("com.szzt.sdk.device.aidl.IContactlessCardReader");
                    // -1 stands for a null array, the same marker Parcel uses for null arrays, so
                    // the service can tell null from zero length.
                    if (divisorRecv == null) {
                        data.writeInt(-1);
                    }
                    else {
                        data.writeInt(divisorRecv.length);
                    }
                    
                    if (divisorSend == null) {
                        data.writeInt(-1);
                    }
                    else {
                        data.writeInt(divisorSend.length);
                    }
                    
                    this.mRemote.transact(9, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                    // The arrays are filled in the order the service writes them: divisorRecv
                    // first, then divisorSend.
                    reply.readIntArray(divisorRecv);
                    reply.readIntArray(divisorSend);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                
                return result;
            }
            
            //reset
            public int reset() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                
                int result;
                try {
                    data.writeInterfaceToken("com.szzt.sdk.device.aidl.IContactlessCardReader");
                    // Sends nothing but the token and returns the service's int status.
                    this.mRemote.transact(16, data, reply,0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                
                return result;
            }
            
            /**
             * Arguments are written in the declared order.
             */
            public void startDetect(int timeSec, int resMode, int cardTechnology, ContactlessCardReaderListener2 listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                
                try {
                    // The reply carries only the exception header, so nothing but an exception
                    // comes back from this call.
                    _data.writeInterfaceToken("com.szzt.sdk.device.aidl.IContactlessCardReader");
                    _data.writeInt(timeSec);
                    _data.writeInt(resMode);
                    _data.writeInt(cardTechnology);
                    
                    // A null listener is written as a null binder.
                    IBinder binder = listener != null ? listener.asBinder() : null;
                    _data.writeStrongBinder(binder);
                    this.mRemote.transact(17, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Sends cardType, expectLen and receiveBuf's length (-1 for null), then copies the
             * reply's bytes into receiveBuf after reading the status int.
             */
            @Override
            public int receive(int cardType, int expectLen, byte[] receiveBuf) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.szzt.sdk.device.aidl.IContactlessCardReader");
                    data.writeInt(cardType);
                    data.writeInt(expectLen);
                    if(receiveBuf == null){
                      data.writeInt(-1);
                    }else {
                        data.writeInt(receiveBuf.length);
                    }
                    mRemote.transact(11, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                    // Same length rule as powerOn: the reply's array must be receiveBuf.length
                    // long, or Parcel throws.
                    reply.readByteArray(receiveBuf);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * Marshals exactly like transmit; on this side only the transaction code, 12 instead
             * of 10, tells the service which operation to run.
             */
            @Override
            public int sendApdu(int cardType, int sendLen, byte[] sendBuf) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.szzt.sdk.device.aidl.IContactlessCardReader");
                    data.writeInt(cardType);
                    data.writeInt(sendLen);
                    data.writeByteArray(sendBuf);
                    mRemote.transact(12, data, reply, 0);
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
