/*
 * Binds to the terminal's device manager service, marks itself connected once the service calls
 * back, and builds a device wrapper for each numeric type from the binder the service hands out.
 * registerCallback starts the binding and stores the callback, which hears 0 on connect and 1 on
 * disconnect. Devices constructed before the connection finishes get a null binder.
 */
package app.cache.card.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import device.aidl.IDeviceManagerService;
import device.aidl.IDeviceManagerServiceListener;
import device.core.DeviceBase;
import device.core.PosDeviceService;

/**
 * Client of the terminal's device manager service: binds to it, hands out the binder of each
 * device and builds the device class for a type.
 */
public class ServiceDevice extends PosDeviceService {

	// The action is the service interface's descriptor.
	public static final String SERVICE_ACTION = "com.szzt.sdk.device.aidl.IDeviceManagerService";
	/**
	 * Setting the package makes the intent explicit, which bindService requires.
	 */
	public static final String SERVICE_PACKAGE = "com.szzt.sdk.device";

	private Context context;

	private Callback callback;

	private IDeviceManagerService service;

	private boolean bound = false;

	private ServiceConnection serviceConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {

			service = IDeviceManagerService.Stub.asInterface(binder);

			try {

				// Binding alone does not set connected; only the service's onConnected does, so
				// getService returns null until then.
				service.registerListener(new IDeviceManagerServiceListener.Stub() {

					@Override
					public void onConnected() {

						connected = true;
						callback.onResult(0);
					}
				}, context.getPackageName());
			} catch (RemoteException e) {

				e.printStackTrace();
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {

			// The next registerCallback binds again.
			service = null;
			// Clearing bound lets the next registerCallback bind again.
			bound = false;
			connected = false;
			callback.onResult(1);
		}
	};

	public ServiceDevice(Context context) {

		this.context = context.getApplicationContext();
	}

	@Override
	public int registerCallback(Callback callback) {

		this.callback = callback;

		if (!bound) {

			Intent intent = new Intent(SERVICE_ACTION);
			intent.setPackage(SERVICE_PACKAGE);
			// When bindService returns false, bound stays false and the next registerCallback
			// tries again.
			bound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
		}
		return 0;
	}

	/**
	 * The binder of one device, or null when not connected or the remote call fails.
	 */
	public IBinder getService(int type) {

		try {

			return connected ? service.getService(type) : null;
		} catch (Exception e) {

			return null;
		}
	}

	@Override
	public DeviceBase[] getDevices(int type) {

		DeviceBase device;

		// Each type code maps to one wrapper, and every wrapper is built against this service.
		switch (type) {
			case 0: device = new CardDeviceImpl(this); break;
			case 1: device = new MagneticReaderImpl(this); break;
			case 2: device = new PrinterImpl(this); break;
			case 3: device = new CPosController(this); break;
			case 10: device = new DeviceInitializer(this); break;
			case 16: device = new RfReaderImpl(this); break;
			case 18: device = new ReaderImpl(this); break;
			case 19: device = new RfImpl(this); break;
			case 20: device = new SecondaryDisplayImpl(this); break;
			case 22: device = new ChipImpl(this); break;
			case 24: device = new CallbackImpl(this); break;
			// An unknown type still gives a one-element array, holding null.
			default: device = null;
		}
		return new DeviceBase[]{device};
	}
}
