package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Gson view of the driver's earnings report for a day, its week and its month, as formatted
 * amounts in one currency.
 */
public class ReportDto {
    /**
     * Each period is a formatted amount, and the one currency applies to all three. The currency
     * is null when absent.
     */
    @SerializedName("day")
    private String day;

    @SerializedName("week")
    private String week;

    @SerializedName("month")
    private String month;

    @SerializedName("currency")
    private CurrencyDto currency;

    public ReportDto(String day, String week, String month, CurrencyDto currency) {
        this.day = day;
        this.week = week;
        this.month = month;
        this.currency = currency;
    }

    public String getDay() {
        return day;
    }

    public String getWeek() {
        return week;
    }

    public String getMonth() {
        return month;
    }

    public CurrencyDto getCurrency() {
        return currency;
    }
}
