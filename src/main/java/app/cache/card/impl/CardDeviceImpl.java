/*
 * Implements CardDevice over the contactless reader binder, mapping most methods to one remote
 * call and returning a default code when that call throws. CardEventHandler, registered by
 * startCardDetect, parses events into status2 under the object lock and calls notifyAll, and
 * getStatus2 reads status2 under that same lock.
 */
package app.cache.card.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import app.cache.card.device.CardDevice;
import device.aidl.ContactlessCardReaderListener;
import device.aidl.ContactlessCardReaderListener2;
import device.aidl.IContactlessCardReader;

public class CardDeviceImpl extends CardDevice {

	private IContactlessCardReader reader;
	
	private int cardEvent = -1;
	
	/**
	 * Created by the first startCardDetect call and reused on later calls.
	 */
	private CardEventHandler eventHandler = null;
	
	private String logTag = "CPos" + CardDeviceImpl.class.getSimpleName();
	
	/**
	 * Replaced only by events carrying at least three bytes; it is null before the first such
	 * event.
	 */
	private CardStatus status2;
	
	private Handler mainHandler = new Handler(Looper.getMainLooper());

	public CardDeviceImpl(ServiceDevice s) {

		reader = IContactlessCardReader.Stub.asInterface(s.getService(typeIndex));
	}

	@Override
	public int getType() {
		
		try {
			return reader.getStatus();
		} catch (Exception e) {
			
			return 0;
		}
	}

	@Override
	public int transceive(int cardType, int length, byte[] data) {

		int ret = -1;

		try {
			
			// Delegates to the remote receive call; the result stays -1 if it throws.
			ret = reader.receive(cardType, length, data);
		} catch (Exception e) {
			
		}
		return ret;
	}

	@Override
	public int sendApdu(byte[] data) {

		int ret = -1;

		try {
			
			ret = reader.powerOn(data);
		} catch (Exception e) {
			
		}
		return ret;
	}

	@Override
	public void setStatusListener(int detect, final StatusListener listener) {

		
		try {
			// The first two arguments are fixed at 0 and 1 and detect is passed through; a
			// RemoteException is only printed.
			reader.startDetect(0, 1, detect, new ContactlessCardReaderListener2.Stub() {
				
				@Override
				public int onDetect(final int status, final int type) {
					
					// onDetect returns 0 at once, and the listener runs later on the main thread.
					mainHandler.post(new Runnable() {
						
						@Override
						public void run() {
							
							listener.onStatusChanged(status, type);
						}
					});
					
					return 0;
				}
			});
		} catch (RemoteException e) {
			
			e.printStackTrace();
		}

	}

	@Override
	public int getStatus() {

		int ret = -1;

		try {
			
			ret= reader.reset();
		} catch (Exception e) {
			
		}
		
		return ret;
	}

	@Override
	public int receive(int cardType, int length, byte[] data) {

		int ret = -1;

		try {
			
			ret = reader.transmit(cardType, length, data);
		} catch (Exception e) {
			
		}
		return ret;
	}

	@Override
	public int transmit(int cardType, int length, byte[] data) {

		int ret = -1;

		try {
			
			ret = reader.sendApdu(cardType, length, data);
		} catch (Exception e) {
			
		}
		return ret;
	}

	@Override
	public CardStatus getStatus2() {
		
		synchronized(this) {
		
			// When handle is 0xf2, null is returned; otherwise the latest status is returned,
			// which may also be null.
			if (handle == 0xf2)
	            return null;
	        else
	            return status2;
		}
	}

	@Override
	public int getCardType() {

		int ret = -1;
		
		// The arrays passed to getInfo are discarded, and only its return code is kept.
		int[] type = new int[1];
		
		int[] pro = new int[1];
		
		try {
			
			ret = reader.getInfo(type, pro);
		} catch (Exception e) {
			
		}
		
		return ret;
		
	}

	@Override
	public int startCardDetect() {
		
		if (eventHandler == null) {
			
			eventHandler = new CardEventHandler();
		}
		
		int ret = -1;
		
		try {
			
			// handle becomes 0xf0 only on a non-negative result; otherwise it keeps its previous
			// value while opened stays false.
			opened = false;
			ret = reader.setListener(eventHandler);
			
			if (ret >= 0) {
				
				handle = 0xf0;
			}
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
			Log.e(logTag, "" + e.getMessage());
		}
		
		return ret;
	}

	private class CardEventHandler extends ContactlessCardReaderListener.Stub {

		@Override
		public int onData(int event, byte[] data) {
			
			// Locking the outer instance pairs with getStatus2 and with any wait that notifyAll
			// wakes.
			synchronized (CardDeviceImpl.this) {
				
				try {
					
					cardEvent = event;
					
					Log.e(logTag, "mCardEvent:" + cardEvent);
					
					// The first three bytes are the status bytes, the rest is payload.
					if(data.length >= 3){
						
						// Example: five bytes give sw1 to sw3 from indices 0 to 2 and a two-byte
						// data copy of indices 3 and 4.
						status2 = new CardStatus();

						status2.sw1 = data[0];
						status2.sw2 = data[1];
						status2.sw3 = data[2];
						status2.data = new byte[data.length - 3];
						System.arraycopy(data, 3, status2.data, 0,
								status2.data.length);
					}
					
					CardDeviceImpl.this.notifyAll();
					
				} catch (Exception e) {
					
					// A null array throws at the length check, so notifyAll is skipped and only a
					// log entry remains.
					Log.e(logTag, " " + e.getMessage());
				}
			}
			
			return 0;
		}
	}
	
}
