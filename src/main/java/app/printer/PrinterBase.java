/*
 * Abstract printer base at typeIndex 2: subclasses report state and print bitmaps, listener-driven
 * data or text, each returning an int.
 */
package app.printer;

import device.aidl.PrinterListener;
import device.core.DeviceBase;

import android.graphics.Bitmap;

public abstract class PrinterBase extends DeviceBase {
        public PrinterBase() {
                this.typeIndex = 2;
        }

        public abstract int getState();

        public abstract int printBitmap(Bitmap bitmap);

        public abstract int printData(PrinterListener listener);

        public abstract int printText(int key, int value);
}
