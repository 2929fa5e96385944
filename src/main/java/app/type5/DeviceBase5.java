/*
 * Abstract DeviceBase that sets typeIndex to 5 before any subclass constructor body runs.
 */
package app.type5;

import device.core.DeviceBase;

public abstract class DeviceBase5 extends DeviceBase {
    public DeviceBase5() {
        this.typeIndex = 5;
    }
}
