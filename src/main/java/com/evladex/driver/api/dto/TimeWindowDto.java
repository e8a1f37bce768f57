package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Gson view of a time range, with start and end as the date texts the server sends.
 */
public class TimeWindowDto {
    /**
     * Either end may be null when its key is absent, and nothing here checks that start comes
     * first.
     */
    @SerializedName("start")
    private String start;

    @SerializedName("end")
    private String end;

    public TimeWindowDto() {
    }

    public TimeWindowDto(String start, String end) {
        this.start = start;
        this.end = end;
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
}
