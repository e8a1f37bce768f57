/*
 * Request body carrying a new drop-off address, sent as address_drop_off, and a list of stops. The
 * no-argument constructor leaves both null, to be filled by the setters or by Gson.
 */
package com.evladex.chauffeur.model;

import com.evladex.driver.api.dto.JobStopInfoDto;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UpdateArrivalRequestModel {

    @SerializedName("address_drop_off")
    private AddressDropOff addressDropOff;

    private ArrayList<JobStopInfoDto> stops;


    public UpdateArrivalRequestModel(){}

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show up in the
     * request.
     */
    public UpdateArrivalRequestModel(AddressDropOff address, ArrayList<JobStopInfoDto> stops){
        this.addressDropOff = address;
        this.stops = stops;
    }

    public AddressDropOff getAddressDropOff() {
        return addressDropOff;
    }

    public void setAddressDropOff(AddressDropOff addressDropOff) {
        this.addressDropOff = addressDropOff;
    }

    public ArrayList<JobStopInfoDto> getStops() {
        return stops;
    }

    public void setStops(ArrayList<JobStopInfoDto> stops) {
        this.stops = stops;
    }
}
