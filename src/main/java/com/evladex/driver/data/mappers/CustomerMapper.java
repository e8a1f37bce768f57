/*
 * The to method builds a Customer through its setters from the DTO. The back method passes the
 * locale, second email and PDF flag to the DTO's constructor and sets the contact fields
 * afterwards. Neither direction checks for null input.
 */
package com.evladex.driver.data.mappers;

import com.evladex.driver.api.dto.CustomerDto;
import com.evladex.driver.data.models.Customer;

/**
 * Copies the customer's contact fields and mailing preferences one-to-one in both directions.
 */
public class CustomerMapper extends Mapper<CustomerDto, Customer> {

    public CustomerMapper() {

    }

    /**
     * A null data throws a NullPointerException at the first getter call.
     */
    @Override
    public Customer to(CustomerDto data) {
        Customer model = new Customer();
        model.setFirstName(data.getFirstName());
        model.setLastName(data.getLastName());
        model.setEmail(data.getEmail());
        model.setPhone(data.getPhone());
        model.setLocale(data.getLocale());
        model.setSecondEmail(data.getSecondEmail());
        model.setSendPdfEmail(data.isSendPdfEmail());
        return model;
    }

    @Override
    public CustomerDto back(Customer model) {
        // The constructor takes only these three values, so the four contact fields have to be set
        // separately below.
        CustomerDto data = new CustomerDto(model.getLocale(), model.getSecondEmail(), model.isSendPdfEmail());
        data.setFirstName(model.getFirstName());
        data.setLastName(model.getLastName());
        data.setEmail(model.getEmail());
        data.setPhone(model.getPhone());
        return data;
    }
}
