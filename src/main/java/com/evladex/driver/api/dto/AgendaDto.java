/*
 * Carries one agenda slot as Gson reads it, with the start and end times kept as raw texts and the
 * addresses and breaks filled as nested DTOs in the same way.
 */
package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson view of an agenda slot: its start and end times and addresses, and the breaks in it.
 */
public class AgendaDto {
    @SerializedName("id")
    private long id;

    /**
     * Nothing parses this text here, so a malformed date only fails in the code that parses it.
     */
    @SerializedName("start")
    private String start;

    @SerializedName("end")
    private String end;

    @SerializedName("start_address")
    private AddressDto startAddress;

    @SerializedName("end_address")
    private AddressDto endAddress;

    /**
     * This is null when the JSON has no breaks key, and each BreakDto carries its own
     * agendaSlotId.
     */
    @SerializedName("breaks")
    private List<BreakDto> breaksList;

    public AgendaDto() {
    }

    public AgendaDto(long id, String start, String end, AddressDto startAddress, AddressDto endAddress, List<BreakDto> breaksList) {
        this.id = id;
        this.start = start;
        this.end = end;
        this.startAddress = startAddress;
        this.endAddress = endAddress;
        this.breaksList = breaksList;
    }

    public long getId() {
        return id;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public AddressDto getStartAddress() {
        return startAddress;
    }

    public AddressDto getEndAddress() {
        return endAddress;
    }

    /**
     * This returns the stored list, not a copy.
     */
    public List<BreakDto> getBreaksList() {
        return breaksList;
    }
}
