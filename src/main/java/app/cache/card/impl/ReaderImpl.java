/*
 * Wraps the barcode binder for type index 18 and reports its remote state through getType.
 */
package app.cache.card.impl;

import android.os.RemoteException;
import app.cache.card.callback.ReaderBase;
import device.aidl.IBarcode;

public class ReaderImpl extends ReaderBase {

	private IBarcode reader;

	public ReaderImpl(ServiceDevice s) {

		reader = IBarcode.Stub.asInterface(s.getService(typeIndex));

	}

	@Override
	public int getType() {

		int status = -1;

		try {

			status = reader.getState();

		} catch (RemoteException e) {

			// A RemoteException is printed and -1 is returned.
			e.printStackTrace();
		}

		return status;
	}

}
