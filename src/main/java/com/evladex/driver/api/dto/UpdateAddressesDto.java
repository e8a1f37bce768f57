/*
 * Request body carrying a new drop-off address and a list of stops.
 */
package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateAddressesDto {
    /**
     * Named end in code but written under address_drop_off. With default Gson, a null end or null
     * stops is left out of the JSON.
     */
    @SerializedName("address_drop_off")
    private AddressDto end;

    @SerializedName("stops")
    private List<JobStopInfoDto> stops;

    public UpdateAddressesDto() {
    }

    public UpdateAddressesDto(AddressDto end, List<JobStopInfoDto> stops) {
        this.end = end;
        this.stops = stops;
    }

    public void setEnd(AddressDto end) {
        this.end = end;
    }

    public void setStops(List<JobStopInfoDto> stops) {
        this.stops = stops;
    }

    public AddressDto getEnd() {
        return end;
    }

    public List<JobStopInfoDto> getStops() {
        return stops;
    }
}
