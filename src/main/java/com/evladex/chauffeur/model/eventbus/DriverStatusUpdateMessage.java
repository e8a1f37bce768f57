/*
 * Immutable message carrying one DriverStatus, fixed at construction and read through the public
 * final field.
 */
package com.evladex.chauffeur.model.eventbus;

import com.evladex.chauffeur.model.DriverStatus;

public class DriverStatusUpdateMessage {

    public final DriverStatus status;

    public DriverStatusUpdateMessage(DriverStatus status) {
        this.status = status;
    }

}
