/*
 * Immutable message describing a status action on a ride: an action code, a ride id, an action
 * string and a cancel message, plus optional extras. Four telescoping constructors each assign
 * every final field. The shorter ones fill in defaults for the extras they omit, so
 * selectedAvailableActionMessage and ride become null and isDeliveryUploadRequired becomes false.
 */
package com.evladex.chauffeur.model.eventbus;

import com.evladex.chauffeur.model.Ride;

public class RideStatusChangeMessage {

    public final int actionCode;

    public final int rideId;

    public final String actionString;

    public final String cancelMessage;

    public final String selectedAvailableActionMessage;

    public final boolean isDeliveryUploadRequired;

    public final Ride ride;

    /**
     * Shortest form: no selected action message, no upload requirement and no Ride object.
     */
    public RideStatusChangeMessage(int actionCode, int rideId, String actionString, String cancelMessage) {

        this.actionCode     = actionCode;
        this.rideId         = rideId;
        this.actionString   = actionString;
        this.cancelMessage  = cancelMessage;
        this.selectedAvailableActionMessage = null;
        this.isDeliveryUploadRequired = false;
        this.ride = null;
    }

    /**
     * Adds the selected action message; the upload flag stays false and ride stays null.
     */
    public RideStatusChangeMessage(int actionCode, int rideId, String actionString, String cancelMessage, String selectedAvailableActionMessage) {

        this.actionCode     = actionCode;
        this.rideId         = rideId;
        this.actionString   = actionString;
        this.cancelMessage  = cancelMessage;
        this.selectedAvailableActionMessage = selectedAvailableActionMessage;
        this.isDeliveryUploadRequired = false;
        this.ride = null;
    }

    /**
     * Adds the delivery-upload flag; ride is still null, so only rideId identifies the ride.
     */
    public RideStatusChangeMessage(int actionCode, int rideId, String actionString, String cancelMessage,
                                   String selectedAvailableActionMessage, boolean isDeliveryUploadRequired) {

        this.actionCode     = actionCode;
        this.rideId         = rideId;
        this.actionString   = actionString;
        this.cancelMessage  = cancelMessage;
        this.selectedAvailableActionMessage = selectedAvailableActionMessage;
        this.isDeliveryUploadRequired = isDeliveryUploadRequired;
        this.ride = null;
    }

    /**
     * The only constructor that attaches a Ride object; nothing checks it against rideId.
     */
    public RideStatusChangeMessage(int actionCode, int rideId, String actionString, String cancelMessage,
                                   String selectedAvailableActionMessage, boolean isDeliveryUploadRequired, Ride ride) {

        this.actionCode     = actionCode;
        this.rideId         = rideId;
        this.actionString   = actionString;
        this.cancelMessage  = cancelMessage;
        this.selectedAvailableActionMessage = selectedAvailableActionMessage;
        this.isDeliveryUploadRequired = isDeliveryUploadRequired;
        this.ride = ride;
    }
}
