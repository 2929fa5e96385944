/*
 * Abstract block reader with type index 1, exposing a count, per-block reads and an event
 * listener.
 */
package app.cache.card.device;

import device.core.DeviceBase;

public abstract class ReaderDevice extends DeviceBase {
	public ReaderDevice() {
		typeIndex = 1;
	}

	public abstract int getCount();

	public abstract byte[] readBlock(int block);

	public abstract void setListener(final int want, final EventListener l);
}
