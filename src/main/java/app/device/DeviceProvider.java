/*
 * Abstract access to device handles by type number, with one lazily created DefaultDeviceProvider
 * per process. The first getInstance call's context builds it and blocks for a second; contexts
 * passed on later calls are ignored.
 */
package app.device;

import app.cache.card.callback.CallbackReader;
import app.cache.card.device.CardDevice;
import app.cache.card.device.ReaderDevice;
import app.printer.PrinterBase;

import android.content.Context;

public abstract class DeviceProvider {
    private static DeviceProvider instance;

    public static DeviceProvider getInstance(Context context) {
        if(instance==null) {
            instance = new DefaultDeviceProvider(context);
        }
        return instance;
    }

    public abstract CallbackReader getDeviceType24();
    public abstract CardDevice getDeviceType0();
    public abstract ReaderDevice getDeviceType1();
    public abstract PrinterBase getDeviceType2();
    public abstract boolean isConnected();

}
