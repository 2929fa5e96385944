/*
 * Abstract DeviceBase that sets typeIndex to 11 before any subclass constructor body runs.
 */
package app.type11;

import device.core.DeviceBase;

public abstract class DeviceBase11 extends DeviceBase {
    public DeviceBase11() {
        this.typeIndex = 11;
    }
}
