/*
 * Declares storage for SaasOfficeDetails: reading the first record or all records, clearing, and
 * three ways to write a record.
 */
package com.evladex.driver.data.repositories;

import com.evladex.driver.data.models.SaasOfficeDetails;

import java.util.List;

public interface ISaasOfficeRepository {

    SaasOfficeDetails find();

    List<SaasOfficeDetails> findAll();

    void clear();

    void replace(SaasOfficeDetails item);

    void add(SaasOfficeDetails item);

    void copy(SaasOfficeDetails item);
}
