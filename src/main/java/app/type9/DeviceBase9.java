/*
 * Abstract DeviceBase that sets typeIndex to 9 before any subclass constructor body runs.
 */
package app.type9;

import device.core.DeviceBase;

public abstract class DeviceBase9 extends DeviceBase {
    public DeviceBase9() {
        this.typeIndex = 9;
    }
}
