package com.evladex.driver.data.models;

import com.google.gson.annotations.SerializedName;

/**
 * JSON body asking for a request's invoice to be mailed to an address.
 */
public class SendInvoiceBody {
    /**
     * The address is sent as given; nothing here checks it.
     */
    @SerializedName("email")
    private String email;

    public SendInvoiceBody(String email) {
        this.email = email;
    }
}
