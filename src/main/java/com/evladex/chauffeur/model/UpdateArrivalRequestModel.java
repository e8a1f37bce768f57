package com.evladex.chauffeur.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Request body updating the drop-off address and the stops list.
 */
public class UpdateArrivalRequestModel {

    /**
     * Sent as address_drop_off in JSON.
     */
    @SerializedName("address_drop_off")
    private AddressDropOff addressDropOff;

    private ArrayList<StopsRideInfos> stops;


    /**
     * Empty constructor; both fields stay null until set.
     */
    public UpdateArrivalRequestModel(){}

    /**
     * Stores the list reference as given, so later changes to it show up here.
     */
    public UpdateArrivalRequestModel(AddressDropOff address, ArrayList<StopsRideInfos> stops){
        this.addressDropOff = address;
        this.stops = stops;
    }

    public AddressDropOff getAddressDropOff() {
        return addressDropOff;
    }

    public void setAddressDropOff(AddressDropOff addressDropOff) {
        this.addressDropOff = addressDropOff;
    }

    public ArrayList<StopsRideInfos> getStops() {
        return stops;
    }

    public void setStops(ArrayList<StopsRideInfos> stops) {
        this.stops = stops;
    }
}
