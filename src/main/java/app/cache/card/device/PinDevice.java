/*
 * Abstract device base with type index 3 and a min/max progress listener.
 */
package app.cache.card.device;

import device.core.DeviceBase;

public abstract class PinDevice extends DeviceBase {

	protected PinDevice() {
		typeIndex = 3;
	}

	public interface ProgressListener {
		public void onProgress(int min, int max);
	}

}
