/*
 * Type-10 device whose constructor resolves the serial port interface from the service holder.
 */
package app.cache.card.impl;

import app.type10.DeviceBase10;
import device.aidl.SerialPort;

public class DeviceInitializer extends DeviceBase10 {

    public DeviceInitializer(ServiceDevice deviceOnServer) {
        SerialPort.Stub.asInterface(deviceOnServer.getService(this.typeIndex));
    }
}
