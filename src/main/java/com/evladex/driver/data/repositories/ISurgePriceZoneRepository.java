/*
 * Declares storage for SurgePriceZone records: list all, clear, write one, or add a collection.
 */
package com.evladex.driver.data.repositories;

import com.evladex.driver.data.models.SurgePriceZone;

import java.util.Collection;
import java.util.List;

public interface ISurgePriceZoneRepository {

    List<SurgePriceZone> findAll();

    void clear();

    void replace(SurgePriceZone item);

    void add(Collection<SurgePriceZone> items);
}
