/*
 * Abstract DeviceBase that sets typeIndex to 13 before any subclass constructor body runs.
 */
package app.printer;

import device.core.DeviceBase;

public abstract class DeviceBase13 extends DeviceBase {
    public DeviceBase13() {
        this.typeIndex = 13;
    }
}
