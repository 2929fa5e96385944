/*
 * Abstract asynchronous reader contract for type index 24: callers store a parameter bundle with
 * setParams, then start a timed read whose status and bytes arrive through DataCallback2.
 */
package app.cache.card.callback;

import android.os.Bundle;
import device.core.DeviceBase;

public abstract class CallbackReader extends DeviceBase {

	public CallbackReader() {
		// Type index 24, the service CallbackImpl looks up.
		typeIndex = 24;
	}

	public abstract void setParams(Bundle params);

	public abstract void readAsync(int timeout, DataCallback2 callback);

	public interface DataCallback2 {
		public void onData(int status, byte[] data);
	}
}
