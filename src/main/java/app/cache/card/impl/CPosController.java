/*
 * Tracks smart-card slot clients by slot number and forwards card insert and remove notifications
 * from the reader binder to each slot's progress listener on the main thread. The constructor
 * resolves the reader from the service holder using typeIndex. CardNotifyListener callbacks look
 * up the SlotClient for a slot and update its status, which wakes waiters and posts a listener
 * call when the status changed. getType releases every client, clears the map, runs
 * terminateIfIdle and sets handle to 1. The map is read and changed under the controller's monitor
 * in both onReadResult and getType.
 */
package app.cache.card.impl;

import app.cache.card.device.PinDevice;
import app.cache.card.device.PlaceholderDevice;
import app.logging.AppLogger;
import device.aidl.SmartCardReader;
import device.aidl.SmartCardReaderListener;
import device.core.DeviceBase;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

public class CPosController extends PinDevice {
    private String TAG = "CPos" + CPosController.class.getSimpleName();
    private SmartCardReader cardDevice;
    /**
     * Maps slot number to its SlotClient; a slot with no entry makes findClient return null.
     */
    private HashMap<Integer, SlotClient> clients;
    /**
     * Bound to the main looper, so listener callbacks run on the main thread whichever binder
     * thread delivered the notification.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Queries the reader for the slot while holding the controller's monitor; any exception is
     * printed and swallowed, so release() goes on resetting the client.
     */
    private void closeSlot(int slot, boolean active) {
        synchronized (this) {
            try {
                this.cardDevice.getSlotStatus(slot);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private SlotClient findClient(int slot) {
        return this.clients.get(slot);
    }

    /**
     * Acts only when no clients remain; a nonzero reader result is logged in hex and an exception
     * is logged, and neither is rethrown.
     */
    private void terminateIfIdle() {
        if (this.clients.isEmpty()) {
            try {
                int result = this.cardDevice.getVersion();
                if (result != 0) {
                    Log.e(this.TAG, "terminate error:" + DeviceBase.toHex(result));
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(this.TAG, "init error:" + e.getMessage());
            }
        }
    }

    /**
     * Uses the inherited typeIndex to pick which service the holder returns before wrapping it as
     * a SmartCardReader.
     */
    public CPosController(ServiceDevice deviceOnServer) {
        this.cardDevice = SmartCardReader.Stub.asInterface(deviceOnServer.getService(this.typeIndex));
        new CardNotifyListener();
        this.clients = new HashMap<>();
    }

    /**
     * Releases each client before clearing the map, so every client still has its slot when it
     * closes it; the idle check then sees an empty map.
     */
    @Override
    public int getType() {
        Log.e(this.TAG, "close");
        synchronized (this) {
            for (SlotClient release : this.clients.values()) {
                release.release();
            }
            this.clients.clear();
            terminateIfIdle();
            this.handle = 1;
        }
        return 0;
    }

    /**
     * Binder callback for reader events: event 0 sets the slot's status to 4, event 1 sets it to
     * 5, any other event is only logged, and it returns 0 in every case.
     */
    private class CardNotifyListener extends SmartCardReaderListener.Stub {

        @Override
        public int onReadResult(int slot, int event) {
            Log.e(CPosController.this.TAG, String.format("SmartCard Notify:%d,%d", slot, event));
            synchronized (CPosController.this) {
                // Looked up under the controller's monitor so the lookup cannot interleave with
                // getType clearing the map.
                SlotClient findClient = CPosController.this.findClient(slot);
                if (findClient == null) {
                    Log.e(CPosController.this.TAG, "no client opened slot " + slot);
                    return 0;
                }
                if (event == 0) {
                    Log.w(CPosController.this.TAG, "card " + slot + " is inserted");
                    findClient.updateStatus(4);
                } else if (event == 1) {
                    Log.w(CPosController.this.TAG, "card " + slot + " is removed");
                    findClient.updateStatus(5);
                }
                return 0;
            }
        }
    }

    /**
     * Per-slot state: status 4 follows an insert and 5 a removal, release() resets it to 1, and
     * closeSlot is told whether it was 2.
     */
    private class SlotClient{
        int slot;
        int slotId;
        int status;
        PlaceholderDevice pendingTask;
        PinDevice.ProgressListener listener;
        CPosController owner = CPosController.this;

        /**
         * Stores the new status and wakes threads waiting on this client even when it is
         * unchanged; a listener call is posted only on a change. Example: 4 then 5 posts
         * onProgress(slotId, 2), while 5 then 5 only wakes waiters.
         */
        public int updateStatus(int newStatus) {
            boolean changed = newStatus != status;
            status = newStatus;
            synchronized (this) {
                notifyAll();
            }
            if (changed && listener != null) {
                // the runnable reports this change to this listener, whatever the fields hold by then
                final int status = this.status;
                final int slotId = this.slotId;
                final PinDevice.ProgressListener listener = this.listener;
                // An exception from posting is dropped; the status stays updated.
                try {
                    owner.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            AppLogger.warn(owner.TAG, "mStatus-->" + status);
                            // Status 4 is reported as progress 1 and status 5 as progress 2; any
                            // other status is logged and posts nothing to the listener.
                            if (status == 4) {
                                listener.onProgress(slotId, 1);
                            }
                            if (status == 5) {
                                listener.onProgress(slotId, 2);
                            }
                        }
                    });
                } catch (Exception e) {
                }
            }
            return 0;
        }

        /**
         * Closes the slot, resets the ids to -1 and the status to 1, sets the owner's opened flag
         * and wakes waiters.
         */
        public void release() {
            owner.closeSlot(slot, status == 2);
            slot = -1;
            slotId = -1;
            listener = null;
            status = 1;
            owner.opened = true;
            if (pendingTask != null) {
                pendingTask.execute();
                // execute() is not expected to return normally
                throw null;
            }
            pendingTask = null;
            // Notified after the reset so woken threads see the cleared fields.
            synchronized (this) {
                notifyAll();
            }
        }
    }
}
