package app.printer;

import device.aidl.PrinterListener;
import device.core.DeviceBase;

import android.graphics.Bitmap;

public abstract class PrinterBase extends DeviceBase {
        public PrinterBase() {
                this.typeIndex = 2;
        }

        public abstract int getState();

        public abstract int printBitmap(Bitmap paramBitmap);

        public abstract int printData(PrinterListener paramPrinterListener);

        public abstract int printText(int paramInt1, int paramInt2);
}
