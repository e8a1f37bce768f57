/*
 * Converts addresses between the API DTO and the model, skipping DTOs that lack coordinates.
 */
package com.evladex.driver.data.mappers;

import com.evladex.driver.api.dto.AddressDto;
import com.evladex.driver.data.models.Address;

public class AddressMapper extends Mapper<AddressDto, Address> {

    public AddressMapper() {

    }

    @Override
    public Address to(AddressDto data) {
        // Stays null unless both latitude and longitude are present, so a DTO with a name but no
        // coordinates maps to null and the owning Agenda or Job gets no address.
        Address address = null;
        if (data.getLatitude() != null && data.getLongitude() != null) {
            address = new Address(data.getName(),
                    data.getComplement(),
                    data.getZipCode(),
                    data.getLatitude().doubleValue(),
                    data.getLongitude().doubleValue());
        }
        return address;
    }

    @Override
    public AddressDto back(Address model) {
        AddressDto data = new AddressDto(model.getName(),
                model.getComplement(),
                model.getZipCode(),
                model.getLatitude(),
                model.getLongitude());
        return data;
    }
}
