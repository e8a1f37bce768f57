/*
 * Holds one break as Gson reads it. Start and end stay as the server's texts, and the duration is
 * a separate number, so the two are never checked against each other.
 */
package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Gson view of a driver break inside an agenda slot; the duration is in minutes.
 */
public class BreakDto {
    @SerializedName("id")
    private int id;

    /**
     * This refers back to the owning agenda slot by its id, and as an int it reads as 0 when the
     * key is missing.
     */
    @SerializedName("agenda_slot_id")
    private int agendaSlotId;

    @SerializedName("start")
    private String start;

    @SerializedName("end")
    private String end;

    /**
     * A missing key gives 0 minutes rather than null.
     */
    @SerializedName("duration")
    private int duration;

    public BreakDto() {
    }

    public BreakDto(int id, int agendaSlotId, String start, String end, int duration) {
        this.id = id;
        this.agendaSlotId = agendaSlotId;
        this.start = start;
        this.end = end;
        this.duration = duration;
    }

    public int getId() {
        return id;
    }

    public int getAgendaSlotId() {
        return agendaSlotId;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public int getDuration() {
        return duration;
    }
}
