/*
 * Device base whose typeIndex is fixed at 12, the FileSystem entry of DEVICE_NAMES.
 */
package device.core;

public abstract class FixedTypeDevice extends DeviceBase
{
    public FixedTypeDevice() {
        this.typeIndex = 12;
    }
}
