/*
 * Copies a contact's first name, last name, email and phone between the API DTO and the model in
 * both directions.
 */
package com.evladex.driver.data.mappers;

import com.evladex.driver.api.dto.ContactDto;
import com.evladex.driver.data.models.Contact;

public class ContactMapper extends Mapper<ContactDto, Contact> {

    public ContactMapper() {

    }

    @Override
    public Contact to(ContactDto data) {
        // All four fields are copied unchanged; no field is checked or normalised.
        return new Contact(
                data.getFirstName(),
                data.getLastName(),
                data.getEmail(),
                data.getPhone());
    }

    @Override
    public ContactDto back(Contact model) {
        return new ContactDto(
                model.getFirstName(),
                model.getLastName(),
                model.getEmail(),
                model.getPhone());
    }
}
