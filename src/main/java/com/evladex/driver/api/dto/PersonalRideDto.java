/*
 * Is built with the no-argument constructor and the setters, then serialized by Gson. It has no
 * getters, so its private fields are read only through serialization.
 */
package com.evladex.driver.api.dto;

import com.evladex.chauffeur.model.AddressDropOff;
import com.evladex.chauffeur.model.AddressPickUp;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a personal ride (unavailability) the driver creates. Unset fields stay null and Gson
 * leaves them out.
 */
public class PersonalRideDto {
    /**
     * The pick-up and drop-off are model objects, and Gson serializes them as they are.
     */
    @SerializedName("address_pick_up")
    private AddressPickUp addressPickUp;

    @SerializedName("address_drop_off")
    private AddressDropOff addressDropOff;

    /**
     * The start goes under the key ride_date and the end under ride_date_end. Both are texts in
     * whatever format the caller supplies, and nothing checks them here.
     */
    @SerializedName("ride_date")
    private String rideStartDate;

    @SerializedName("ride_date_end")
    private String rideEndDate;

    @SerializedName("comment")
    private String comment;

    public PersonalRideDto() {
    }

    public void setAddressPickUp(AddressPickUp addressPickUp) {
        this.addressPickUp = addressPickUp;
    }

    public void setAddressDropOff(AddressDropOff addressDropOff) {
        this.addressDropOff = addressDropOff;
    }

    public void setRideStartDate(String rideStartDate) {
        this.rideStartDate = rideStartDate;
    }

    public void setRideEndDate(String rideEndDate) {
        this.rideEndDate = rideEndDate;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
