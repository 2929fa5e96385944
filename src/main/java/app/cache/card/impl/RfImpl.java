package app.cache.card.impl;

import app.cache.card.rf.RfDevice;
import device.aidl.ICashBoxBaseWrapper;

public class RfImpl extends RfDevice{

    public RfImpl(ServiceDevice d){

        // The bound interface is not kept.
        ICashBoxBaseWrapper.Stub.asInterface(d.getService(typeIndex));
    }
}
