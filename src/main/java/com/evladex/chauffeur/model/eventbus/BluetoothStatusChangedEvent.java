/*
 * Immutable event that carries a Bluetooth status as a plain int, set once in the constructor.
 */
package com.evladex.chauffeur.model.eventbus;

public class BluetoothStatusChangedEvent {

    public final int mStatus;

    public BluetoothStatusChangedEvent(int status){
        this.mStatus = status;
    }

}
