/*
 * Abstract device base that only sets the service type index to 22.
 */
package app.cache.card.slot;

import device.core.DeviceBase;

public abstract class SlotBase extends DeviceBase {
	public SlotBase() {
		typeIndex = 22;
	}
}
