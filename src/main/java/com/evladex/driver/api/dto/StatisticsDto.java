/*
 * Holds statistics for a period bounded by start_date and end_date, both kept as strings.
 */
package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

public class StatisticsDto {
    @SerializedName("start_date")
    private String start;

    @SerializedName("end_date")
    private String end;

    private Double acceptance_rate;

    /**
     * Boxed types here and in acceptance_rate and average_note keep absent values null rather than
     * 0, so their getters may return null.
     */
    private Integer connection_time;

    private Double average_note;

    /**
     * Revenue is text as received, not a number.
     */
    private String revenue;

    /**
     * Takes all six values in field order: start, end, acceptance rate, connection time, average
     * note, revenue.
     */
    public StatisticsDto(String start, String end, Double acceptance_rate, Integer connection_time, Double average_note, String revenue) {
        this.start = start;
        this.end = end;
        this.acceptance_rate = acceptance_rate;
        this.connection_time = connection_time;
        this.average_note = average_note;
        this.revenue = revenue;
    }

    public StatisticsDto() {
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public Double getAcceptance_rate() {
        return acceptance_rate;
    }

    public void setAcceptance_rate(Double acceptance_rate) {
        this.acceptance_rate = acceptance_rate;
    }

    public Integer getConnection_time() {
        return connection_time;
    }

    public void setConnection_time(Integer connection_time) {
        this.connection_time = connection_time;
    }

    public Double getAverage_note() {
        return average_note;
    }

    public void setAverage_note(Double average_note) {
        this.average_note = average_note;
    }

    public String getRevenue() {
        return revenue;
    }

    public void setRevenue(String revenue) {
        this.revenue = revenue;
    }
}
