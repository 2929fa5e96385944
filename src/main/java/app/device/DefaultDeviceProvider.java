/*
 * Obtains POS hardware handles from PosDeviceService and caches one handle per device type. The
 * constructor registers a connection callback and then blocks for one second, giving the callback
 * time to report. That callback sets connected, and on a disconnect it clears every cached handle
 * and registers again. Each getter fetches lazily: it queries the service only while connected and
 * nothing is cached yet, and otherwise returns whatever is cached, possibly null.
 */
package app.device;

import app.cache.card.callback.CallbackReader;
import app.cache.card.device.CardDevice;
import app.cache.card.device.ReaderDevice;
import app.logging.AppLogger;
import app.printer.PrinterBase;

import android.content.Context;

import device.core.DeviceBase;
import device.core.PosDeviceService;

public class DefaultDeviceProvider extends DeviceProvider {

    private String                  logTag;
    private PosDeviceService        deviceManager;
    /**
     * These volatile fields are written by the service callback and read by the threads calling
     * the getters.
     */
    private volatile PrinterBase    cachedDeviceType2;
    private volatile CardDevice     cachedDeviceType0;
    private volatile ReaderDevice   cachedDeviceType1;
    private volatile CallbackReader cachedDeviceType24;
    private volatile boolean        connected;

    DefaultDeviceProvider(Context context) {
        logTag = DefaultDeviceProvider.class.getSimpleName();
        connected = false;

        deviceManager = PosDeviceService.getInstance(context);
        connectDeviceManager();
        try {
            // Blocks the constructing thread for one second; nothing checks connected afterwards,
            // so getters called before the callback reports connected log an error and return
            // null.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            AppLogger.debug(logTag, "Get device manager failed:" + e.getMessage());
        }
    }

    private void connectDeviceManager() {
        deviceManager.registerCallback(new PosDeviceService.Callback() {
            @Override
            public int onResult(int result) {
                // Result 0 marks the service usable and result 1 marks it lost; any other value
                // changes nothing.
                if (result == 0) {
                    //连接成功
                    AppLogger.warn(logTag, "Device manager connected");
                    connected = true;
                } else if (result == 1) {
                    //连接失败
                    AppLogger.warn(logTag, "Device manager disconnected");
                    connected = false;
                    // Devices fetched from the old connection are dropped, so the next call queries
                    // the service again.
                    cachedDeviceType2 = null;
                    cachedDeviceType0 = null;
                    cachedDeviceType1 = null;
                    cachedDeviceType24 = null;
                    DefaultDeviceProvider.this.connectDeviceManager();
                }
                return 0;
            }
        });
    }

    @Override
    public CallbackReader getDeviceType24() {
        // The first element returned for type 24 is cast to CallbackReader; a failed lookup leaves
        // the cache null, so the next call tries again.
        if (cachedDeviceType24 == null) {
            if (connected) {
                if (deviceManager != null) {
                    DeviceBase[] list = deviceManager.getDevices(24);
                    if (list[0] != null) {
                        cachedDeviceType24 = (CallbackReader) list[0];
                    } else {
                        AppLogger.error(logTag, "Get device by type failed");
                    }
                }
            } else {
                AppLogger.error(logTag, "Device manager is not connect");
            }
        }
        return cachedDeviceType24;
    }


    @Override
    public CardDevice getDeviceType0(){
        // Same lazy pattern for type 0, cast to CardDevice; after a disconnect the cache is null
        // until the service reconnects.
        if (cachedDeviceType0 == null) {
            if (connected) {
                if (deviceManager != null) {
                    DeviceBase[] list = deviceManager.getDevices(0);
                    if (list[0] != null) {
                        cachedDeviceType0 = (CardDevice)list[0];
                    } else {
                        AppLogger.error(logTag, "Get device by type failed");
                    }
                }
            } else {
                AppLogger.error(logTag, "Device manager is not connect");
            }
        }
        return cachedDeviceType0;
    }

    @Override
    public ReaderDevice getDeviceType1() {
        // Same lazy pattern for type 1, cast to ReaderDevice.
        if (cachedDeviceType1 == null) {
            if (connected) {
                if (deviceManager != null) {
                    DeviceBase[] list = deviceManager.getDevices(1);
                    if (list[0] != null) {
                        cachedDeviceType1 = (ReaderDevice) list[0];
                    } else {
                        AppLogger.error(logTag, "Get device by type failed");
                    }
                }
            } else {
                AppLogger.error(logTag, "Device manager is not connect");
            }
        }
        return cachedDeviceType1;
    }



    @Override
    public PrinterBase getDeviceType2() {
        // Same lazy pattern for type 2, cast to PrinterBase.
        if (cachedDeviceType2 == null) {
            if (connected) {
                if (deviceManager != null) {
                    DeviceBase[] list = deviceManager.getDevices(2);
                    if (list[0] != null) {
                        cachedDeviceType2 = (PrinterBase) list[0];
                    } else {
                        AppLogger.error(logTag, "Get device by type failed");
                    }
                }
            } else {
                AppLogger.error(logTag, "Device manager is not connect");
            }
        }
        return cachedDeviceType2;
    }

    @Override
    public boolean isConnected() {
        // Logs and returns the flag last set by the service callback; it is false until result 0
        // arrives.
        AppLogger.debug(logTag, "isConnected=" + connected);
        return connected;
    }
}
