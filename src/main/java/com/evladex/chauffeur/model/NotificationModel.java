/*
 * Holds a notification decoded from JSON by Gson. Annotated fields take snake_case keys, and the
 * other fields use their own names as keys. content is itself a NotificationModel, so one
 * notification can wrap a nested one of the same shape, which is decoded and encoded recursively.
 * create turns a JSON string into an instance and serialize turns one back into JSON, each with
 * its own fresh Gson.
 */
package com.evladex.chauffeur.model;

import com.evladex.driver.data.models.NotificationAction;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationModel {

    public String uuid;
    /**
     * Boxed so an absent new_ride_id stays null rather than 0; surgeCoefficient is boxed for the
     * same reason, while the primitive fields fall back to 0 or false.
     */
    @SerializedName("new_ride_id")
    public Integer newRideId;
    public int id;
    public String title;
    public String channel;
    public String type;
    /**
     * Nested notification of the same type; it stays null when the JSON has no content key.
     */
    public NotificationModel content;
    public boolean immediately;
    public boolean silent;
    public int distance;
    public String kind;
    public String hour;

    @SerializedName("ride_price")
    public double ridePrice;
    @SerializedName("ride_price_human")
    public String ridePriceHuman;

    @SerializedName("vehicle_type")
    public VehicleType vehicleType;

    @SerializedName("address_pick_up")
    public String addresspickUp;
    @SerializedName("address_drop_off")
    public String addressDropOff;

    @SerializedName("ride_id")
    public int rideId;
    @SerializedName("driver_id")
    public int driverId;
    @SerializedName("is_priority_request")
    public boolean isPriorityRequest;
    @SerializedName("surge_coefficient")
    public Double surgeCoefficient;

    public Addresses addresses;

    public String state;
    public String sound;
    public List<NotificationAction> actions;
    public int timeout;
    public int ttl;

    public String datetime;
    public String until;
    @SerializedName("saas_office")
    public String saasOffice;
    @SerializedName("reference_timeout")
    public int referenceTimeout;
    @SerializedName("sent_at")
    public String sentAt;
    @SerializedName("saas_company_id")
    public int saasCompanyId;
    @SerializedName("saas_office_id")
    public int saasOfficeId;

    public String serialize() {
        Gson gson = new Gson();

        return gson.toJson(this);
    }

    /**
     * Returns null for malformed JSON, because the JsonSyntaxException is swallowed before any
     * assignment. It also returns null for null or empty input, for which Gson itself yields null.
     */
    public static NotificationModel create(String json) {
        Gson gson = new Gson();
        NotificationModel model = null;
        try {
            model = gson.fromJson(json, NotificationModel.class);
        } catch (JsonSyntaxException e) {
            return model;
        }

        return model;
    }

}
