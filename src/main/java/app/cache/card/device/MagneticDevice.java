/*
 * Abstract device base that only sets the service type index to 8.
 */
package app.cache.card.device;

import device.core.DeviceBase;

public abstract class MagneticDevice extends DeviceBase {

	public MagneticDevice() {
		typeIndex = 8;
	}

}
