package app.cache.card.impl;

import app.cache.card.slot.SlotBase;
import device.aidl.IBeepWrapper;

public class ChipImpl extends SlotBase {

	public ChipImpl(ServiceDevice s) {

		// The bound interface is not kept.
		IBeepWrapper.Stub.asInterface(s.getService(typeIndex));

	}

}
