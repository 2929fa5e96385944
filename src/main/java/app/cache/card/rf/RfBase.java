/*
 * Abstract device base that only sets the service type index to 16.
 */
package app.cache.card.rf;

import device.core.DeviceBase;

public abstract class RfBase extends DeviceBase {
	public RfBase() {
		typeIndex = 16;
	}
}
