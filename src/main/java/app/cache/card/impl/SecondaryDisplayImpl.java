/*
 * Wraps the display binder at typeIndex 20, which DeviceBase20's constructor sets before this
 * constructor runs; getType returns the remote display value, or -1 when the remote call throws
 * RemoteException.
 */
package app.cache.card.impl;

import app.type20.DeviceBase20;
import device.aidl.IDisplayWrapper;

import android.os.RemoteException;
import android.util.Log;

public class SecondaryDisplayImpl extends DeviceBase20 {
    private IDisplayWrapper display;

    public SecondaryDisplayImpl(ServiceDevice deviceOnServer) {
        Log.e("SecondaryDisplayImpl", "holder.getService(mType)-->" + deviceOnServer.getService(this.typeIndex));
        this.display = IDisplayWrapper.Stub.asInterface(deviceOnServer.getService(this.typeIndex));
    }

    @Override
    public int getType() {
        int i;
        try {
            i = this.display.getDisplay();
        } catch (RemoteException e) {
            e.printStackTrace();
            i = -1;
        }
        return i;
    }
}
