/*
 * Abstract DeviceBase that sets typeIndex to 10 before any subclass constructor body runs.
 */
package app.type10;

import device.core.DeviceBase;

public abstract class DeviceBase10 extends DeviceBase {
    public DeviceBase10() {
        this.typeIndex = 10;
    }
}
