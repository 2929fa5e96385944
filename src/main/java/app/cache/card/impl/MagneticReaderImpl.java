package app.cache.card.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import java.util.Arrays;

import app.cache.card.device.EventListener;
import app.cache.card.device.ReaderDevice;
import device.aidl.MagneticStripeCardReader;
import device.aidl.OnMagneticStripeListener;

/**
 * Magnetic stripe reader over the device service's binder; getCount and readBlock turn any failure
 * into -1 or null.
 */
public class MagneticReaderImpl extends ReaderDevice {

	// Large enough for the three tracks of a card.
	private static final int BUFFER_SIZE = 512;

	private MagneticStripeCardReader reader;

	private Handler mainHandler = new Handler(Looper.getMainLooper());

	public MagneticReaderImpl(ServiceDevice s) {

		// While the service is disconnected, getService gives null, so reader is null and every
		// call below ends in its catch.
		reader = MagneticStripeCardReader.Stub.asInterface(s.getService(typeIndex));
	}

	@Override
	public int getCount() {

		try {

			// The tracks the reader holds; a swipe with two tracks gives 2.
			return reader.getStatus();
		} catch (Exception e) {

			return -1;
		}
	}

	/**
	 * The bytes the reader filled for the block, or null when the call fails.
	 */
	@Override
	public byte[] readBlock(int block) {

		byte[] buffer = new byte[BUFFER_SIZE];

		try {

			int count = reader.exchangeData(block, buffer);
			// A negative count is the reader's failure; otherwise only the filled bytes are
			// returned.
			return count < 0 ? null : Arrays.copyOf(buffer, count);
		} catch (Exception e) {

			return null;
		}
	}

	@Override
	public void setListener(final int want, final EventListener l) {

		try {

			// want reaches the reader unchanged.
			reader.setListener(want, new OnMagneticStripeListener.Stub() {

				@Override
				public void onSwipe(final int result) {

					// Binder callbacks run on a binder thread; the listener hears on the main thread.
					mainHandler.post(new Runnable() {

						@Override
						public void run() {

							l.onEvent(result);
						}
					});
				}
			});
		} catch (RemoteException e) {

			// On failure no listener is registered and the caller is not told.
			e.printStackTrace();
		}
	}
}
