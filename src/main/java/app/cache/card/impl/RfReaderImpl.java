/*
 * Wraps the IX86 binder for type index 16; getType returns its getArch result, or -1 on any
 * exception.
 */
package app.cache.card.impl;

import app.cache.card.rf.RfBase;
import device.aidl.IX86;

public class RfReaderImpl extends RfBase {

	private IX86 reader;

	public RfReaderImpl(ServiceDevice s) {

		reader = IX86.Stub.asInterface(s.getService(typeIndex));
	}

	@Override
	public int getType() {

		try {

			return reader.getArch();
		} catch (Exception e) {

			return -1;
		}
	}

}
