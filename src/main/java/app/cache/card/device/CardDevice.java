/*
 * Abstract card device contract with service type index 0. Subclasses supply card type lookup, a
 * status listener, the latest parsed status and several int-returning data exchange calls.
 */
package app.cache.card.device;

import device.core.DeviceBase;

public abstract class CardDevice extends DeviceBase {
	public CardDevice() {
		typeIndex = 0;
	}

	public interface StatusListener {
		public void onStatusChanged(int event, int cardType);
	};

	/**
	 * Three status bytes plus the remaining payload, as split out of a reader event by the
	 * implementation.
	 */
	public static class CardStatus {
		public byte sw1, sw2, sw3;
		public byte[] data;
	}

	public abstract int getCardType();

	public abstract void setStatusListener(int detect, StatusListener listener);

	public abstract CardStatus getStatus2();

	public abstract int receive(int cardType, int length, byte[] data);

	public abstract int transceive(int cardType, int length, byte[] data);

	public abstract int sendApdu(byte[] data);

	public abstract int transmit(int cardType, int length, byte[] data);

	public abstract int startCardDetect();
}
