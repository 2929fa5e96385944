/*
 * Abstract device base that only sets the service type index to 17.
 */
package app.cache.card.printer;

import device.core.DeviceBase;

public abstract class PrinterBase extends DeviceBase {

	public PrinterBase() {
		typeIndex = 17;
	}

}
