/*
 * Drives the terminal's remote printer through its binder: each call forwards to the remote
 * interface and turns any thrown exception into -1, and printBitmap first packs the bitmap into an
 * ESC/POS raster.
 */
package app.cache.card.impl;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.printer.PrinterBase;
import device.aidl.Printer;
import device.aidl.PrinterListener;

public class PrinterImpl extends PrinterBase {

	private Printer printer;

	public PrinterImpl(ServiceDevice s) {

		// The binder is null when the service is not connected; the stub then yields null, every
		// later call throws, and the catches turn that into -1.
		printer = Printer.Stub.asInterface(s.getService(typeIndex));
	}

	@Override
	public int getState() {

		try {

			return printer.getPaperStatus();
		} catch (Exception e) {

			return -1;
		}
	}

	@Override
	public int getStatus() {

		try {

			return printer.getStatus();
		} catch (Exception e) {

			return -1;
		}
	}

	@Override
	public int printText(int key, int value) {

		try {

			return printer.setParam(key, value);
		} catch (Exception e) {

			return -1;
		}
	}

	/**
	 * The printer prints what it was given and reports the result to the listener.
	 */
	@Override
	public int printData(PrinterListener listener) {

		try {

			return printer.setListener(listener);
		} catch (Exception e) {

			return -1;
		}
	}

	@Override
	public int printBitmap(Bitmap bitmap) {

		try {

			return printer.printData(toRaster(bitmap));
		} catch (Exception e) {

			return -1;
		}
	}

	/**
	 * ESC/POS raster image (GS v 0): a dot is set where the pixel is opaque and dark.
	 */
	static byte[] toRaster(Bitmap bitmap) {

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// Eight dots per byte, rounded up: 384 dots give 48 bytes a row, and 10 dots give 2.
		int rowBytes = (width + 7) / 8;

		byte[] raster = new byte[8 + rowBytes * height];
		byte[] header = {0x1D, 0x76, 0x30, 0x00, (byte) rowBytes, (byte) (rowBytes >> 8), (byte) height, (byte) (height >> 8)};
		System.arraycopy(header, 0, raster, 0, header.length);

		for (int y = 0; y < height; y++) {

			for (int x = 0; x < width; x++) {

				int pixel = bitmap.getPixel(x, y);
				// Weighted luminance: pure red gives 76 and is printed, while mid gray gives 128
				// and is not.
				int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;

				if (Color.alpha(pixel) >= 128 && luminance < 128) {

					// The leftmost dot is the high bit, so x = 10 sets 0x20 in the row's second
					// byte.
					raster[8 + y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
				}
			}
		}
		return raster;
	}
}
