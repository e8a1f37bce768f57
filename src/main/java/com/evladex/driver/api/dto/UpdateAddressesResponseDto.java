/*
 * Wraps the QuoteDto returned under quote; the quote is null when the response has no such key.
 */
package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

public class UpdateAddressesResponseDto {
    @SerializedName("quote")
    private QuoteDto quote;

    public UpdateAddressesResponseDto() {
    }

    public UpdateAddressesResponseDto(QuoteDto quote) {
        this.quote = quote;
    }

    public QuoteDto getQuote() {
        return quote;
    }

    public void setQuote(QuoteDto quote) {
        this.quote = quote;
    }
}
