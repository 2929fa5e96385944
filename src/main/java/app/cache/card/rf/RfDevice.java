/*
 * Abstract device base that only sets the service type index to 19.
 */
package app.cache.card.rf;

import device.core.DeviceBase;

public abstract class RfDevice extends DeviceBase {
	public RfDevice() {
		typeIndex = 19;
	}

}
