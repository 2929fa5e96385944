/*
 * Abstract device base that only sets the service type index to 18.
 */
package app.cache.card.callback;

import device.core.DeviceBase;

public abstract class ReaderBase extends DeviceBase {

	public ReaderBase() {
		typeIndex = 18;
	}
}
