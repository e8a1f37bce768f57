/*
 * Collects the data for creating a ride. The pickup and drop-off addresses and both dates are
 * always stored. The flight id, flight number and comment are stored only when they are non-empty.
 */
package com.evladex.chauffeur.model;

import android.text.TextUtils;

public class CreatePersonalRideRequestModel {

    private AddressPickUp address_pick_up;
    private AddressDropOff address_drop_off;
    private String ride_date;
    private String ride_date_end;
    private String flight_id;
    private String flight_number;
    private String comment;

    public CreatePersonalRideRequestModel(AddressPickUp address_pick_up,
                                          AddressDropOff address_drop_off,
                                          String ride_date,
                                          String ride_date_end,
                                          String flight_id,
                                          String flight_number,
                                          String comment) {
        this.address_pick_up = address_pick_up;
        this.address_drop_off = address_drop_off;
        this.ride_date = ride_date;
        this.ride_date_end = ride_date_end;
        // TextUtils.isEmpty is true for both null and "", so either one leaves the field null.
        // Example: a flight_id of "" keeps the field null, while a non-empty value is stored. Any
        // serializer that skips nulls then leaves the key out entirely instead of sending an empty
        // string.
        if (!TextUtils.isEmpty(flight_id)) {
            this.flight_id = flight_id;
        }
        if (!TextUtils.isEmpty(flight_number)) {
            this.flight_number = flight_number;
        }
        if (!TextUtils.isEmpty(comment)) {
            this.comment = comment;
        }
    }
}
