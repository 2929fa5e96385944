/*
 * Sends a beep request to the SDK reader as a Bundle and reports the outcome asynchronously
 * through one of two callbacks.
 */
package com.lanmedor.sdk.hybrid.api;

import android.os.Bundle;

import app.cache.card.callback.CallbackReader;

public class PrinterBeepCommand {

    private CallbackReader reader;

    public PrinterBeepCommand() {
        reader = SDKManager.getReader();
    }


    /**
     * type is 1 when beep is true and 2 otherwise, and play is stored under "beep". The wait is
     * 30000 ms. On success the result bytes are decoded with the default charset; on error the
     * negative retCode itself is passed on. Both callbacks must be non-null.
     */
    public void sendBeep(boolean beep, boolean play, final DataCallback onSuccess, final DataCallback onError) {
        Bundle params = new Bundle();
        params.putInt("type", beep ? 1 : 2);
        params.putBoolean("beep", play);
        reader.setParams(params);
        reader.readAsync(30000, new CallbackReader.DataCallback2() {
            @Override
            public void onData(int retCode, byte[] result) {
                if (retCode >= 0)
                    onSuccess.onDataInserted(new String(result));
                else
                    onError.onDataInserted(retCode);
            }
        });
    }

}
