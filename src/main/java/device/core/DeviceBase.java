/*
 * Common state for device objects: a type index into DEVICE_NAMES, a status, an open flag and a
 * handle. The base getType and getStatus return -1 unless a subclass overrides them, and toString
 * names the device by its type index.
 */
package device.core;

public abstract class DeviceBase {

    public static final String[] DEVICE_NAMES = new String[]{"ContactlessCardReader", "MagneticStripeCardReader", "Printer", "SmartCardReader", "SerialDevice", "PinPad", "Camera", "customerdisplay", "IdCardReader", "Led", "SerialPort", "net", "FileSystem", "PassBookPrinter", "ExternalCardReader", "EPP", "CashBox", "Fingerprint", "Barcode", "CashBase", "SecondaryDisplay", "externalBase", "beep", "pinpadPluggable", "cameraScan"};

    protected int typeIndex = -1;
    protected int status = 0;

    protected boolean opened = false;
    protected int handle = -1;


    protected DeviceBase() {
    }

    public int getType() {
        return -1;
    }

    public int getStatus() {
        return -1;
    }

    /**
     * Example: toHex(255) gives 0xff; negative values print as 32-bit two's complement, so -1
     * gives 0xffffffff.
     */
    public static String toHex(int value) {
        return String.format("0x%x", value);
    }

    @Override
    public String toString() {
        // typeIndex indexes DEVICE_NAMES, so it must lie in 0..24; with 12 and status 0 this
        // prints Device[FileSystem:0].
        return String.format("Device[%s:%d]", DEVICE_NAMES[this.typeIndex], this.status);
    }
}
