/*
 * Wraps the barcode service binder for type index 24, forwarding readAsync to its scan call with
 * the stored bundle and timeout. Each scan result is posted to the main looper before it reaches
 * DataCallback2. The bundle stays null until setParams runs.
 */
package app.cache.card.impl;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import app.cache.card.callback.CallbackReader;
import device.aidl.BarcodeListener;
import device.aidl.IBarcode;

public class CallbackImpl extends CallbackReader {

	private IBarcode reader;

	private Handler mainHandler = new Handler(Looper.getMainLooper());

	private Bundle params ;
	
	public CallbackImpl(ServiceDevice s) {

		reader = IBarcode.Stub.asInterface(s.getService(typeIndex));

	}

	@Override
	public void readAsync(int timeout, final DataCallback2 callback) {

		try {

			reader.scan(params, timeout, new BarcodeListener.Stub() {

				@Override
				public void onBarcode(final int type, final byte[] data) {

					mainHandler.post(new Runnable() {

						@Override
						public void run() {

							byte[] tmp;

							// Empty arrays become null, so callers see either null or non-empty
							// data.
							if (data != null && data.length == 0) {

								tmp = null;
							} else {

								tmp = data;
							}

							callback.onData(type, tmp);
						}
					});

				}
			});

		} catch (RemoteException e) {

			e.printStackTrace();
			// On remote failure -1 is reported with no data, synchronously on the caller's thread.
			callback.onData(-1, null);
		}

	}

	@Override
	public void setParams(Bundle params) {
		
		this.params = params;
		
		
	}

}
