/*
 * Holds a currency's name and symbol as plain texts, which are null when the keys are absent, and
 * the setters can change them later.
 */
package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Gson view of a currency: its name and symbol.
 */
public class CurrencyDto {
    @SerializedName("name")
    private String name;

    /**
     * The symbol is kept exactly as the server sends it, with no formatting or lookup here.
     */
    @SerializedName("symbol")
    private String symbol;

    public CurrencyDto() {
    }

    public CurrencyDto(String name, String symbol) {
        this.name = name;
        this.symbol = symbol;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
