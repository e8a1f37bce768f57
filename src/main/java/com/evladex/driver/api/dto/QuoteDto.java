/*
 * Holds a quote id and its customer price already formatted as text, so no numeric amount is
 * available here for arithmetic. The no-argument constructor lets Gson fill the fields; the
 * two-argument one builds a quote directly.
 */
package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

public class QuoteDto {
    @SerializedName("id")
    private int id;

    @SerializedName("customer_price_formatted")
    private String customerPriceFormatted;

    public QuoteDto() {
    }

    public QuoteDto(int id, String customerPriceFormatted) {
        this.id = id;
        this.customerPriceFormatted = customerPriceFormatted;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCustomerPriceFormatted() {
        return customerPriceFormatted;
    }

    public void setCustomerPriceFormatted(String customerPriceFormatted) {
        this.customerPriceFormatted = customerPriceFormatted;
    }
}
