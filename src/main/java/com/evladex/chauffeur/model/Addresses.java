/*
 * Pairs a pickup and a drop-off address, bound by Gson to the snake_case keys address_pick_up and
 * address_drop_off.
 */
package com.evladex.chauffeur.model;

import com.google.gson.annotations.SerializedName;

public class Addresses {

    @SerializedName("address_pick_up")
    public AddressPickUp addresspickUp;

    @SerializedName("address_drop_off")
    public AddressDropOff addressDropOff;

}
