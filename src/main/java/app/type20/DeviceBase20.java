/*
 * Abstract DeviceBase that sets typeIndex to 20 before any subclass constructor body runs.
 */
package app.type20;

import device.core.DeviceBase;

public abstract class DeviceBase20 extends DeviceBase {
    public DeviceBase20() {
        this.typeIndex = 20;
    }
}
