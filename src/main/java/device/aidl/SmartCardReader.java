/*
 * Binder interface for a smart card reader service with two calls, getVersion and getSlotStatus.
 * Stub.asInterface returns the local implementation when one is registered in this process and
 * otherwise wraps the binder in Proxy, which marshals each call into a Parcel under the same
 * descriptor token.
 */
package device.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SmartCardReader extends IInterface {
	
	abstract class Stub extends Binder implements SmartCardReader {

		public static SmartCardReader asInterface(IBinder obj) {

			// A null binder yields null rather than a proxy.
			if (obj == null)
				return null;

			IInterface iin = obj
					.queryLocalInterface("com.szzt.sdk.device.aidl.ISmartCardReader");

			// The instanceof check keeps a local interface of another type under this descriptor
			// from being cast.
			if (iin != null && iin instanceof SmartCardReader)
				return (SmartCardReader) iin;
			else
				return new Proxy(obj);
		}

		private static class Proxy implements SmartCardReader {
			private IBinder remote;

			Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return this.remote;
			}

			@Override
			public int getVersion() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("com.szzt.sdk.device.aidl.ISmartCardReader");
					// Transaction code 2 carries only the descriptor token, and the reply holds
					// one int.
					remote.transact(2, _data, _reply, 0);
					// readException rethrows a remote failure before the result is read.
					_reply.readException();

					int _result = _reply.readInt();

					return _result;
				} finally {
					// Both parcels are recycled in finally, so they are released even when
					// transact or readException throws.
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public int getSlotStatus(int icIndex) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("com.szzt.sdk.device.aidl.ISmartCardReader");
					// The slot index follows the token, and code 6 returns one int status for that
					// slot.
					_data.writeInt(icIndex);

					remote.transact(6, _data, _reply, 0);

					_reply.readException();

					int _result = _reply.readInt();

					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}
	
	public abstract int getVersion() throws RemoteException;
	
	public abstract int getSlotStatus(int index) throws RemoteException;
}
