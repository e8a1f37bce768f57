/*
 * Converts a stored Address into an AddressDropOff and back, copying name, complement, zip code,
 * latitude and longitude.
 */
package com.evladex.driver.data.mappers;

import com.evladex.chauffeur.model.AddressDropOff;
import com.evladex.driver.data.models.Address;

/**
 * Here the model Address is the source type, so map() produces an AddressDropOff and reverseMap()
 * produces an Address.
 */
public class AddressDropOffMapper extends Mapper<Address, AddressDropOff> {

    @Override
    public AddressDropOff to(Address model) {
        return new AddressDropOff(model.getName(),
                model.getComplement(),
                model.getZipCode(),
                model.getLatitude(),
                model.getLongitude());
    }

    @Override
    public Address back(AddressDropOff data) {
        return new Address(data.getName(),
                data.getComplement(),
                data.getZip_code(),
                data.getLat(),
                data.getLon());
    }
}
