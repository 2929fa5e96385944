/*
 * Lazily created, process-wide access point to device services. getInstance builds a ServiceDevice
 * from the given Context and keeps it. Subclasses supply callback registration and device lookup
 * by type.
 */
package device.core;

import app.cache.card.impl.ServiceDevice;

import android.content.Context;
import android.util.Log;

public abstract class PosDeviceService {

    public interface Callback {
        int onResult(int result);
    }

    private static PosDeviceService instance = null;
    protected boolean connected;
    private static String VERSION = "3.0.9";

    public static PosDeviceService getInstance(Context context) {
        // Once created, the same instance comes back and later Context arguments are ignored.
        if (instance != null) {
            return instance;
        } else {
            try {

                return instance = new ServiceDevice(context);
            } catch (Exception e) {
                Log.e("CPosDeviceService", "createInstant failed:" + e.getMessage());
                e.printStackTrace();
                return null;
            }
        }
    }


    public abstract int registerCallback(Callback callback);

    public String getVersion() {
        return VERSION;
    }


    public abstract DeviceBase[] getDevices(int deviceType);
}
