/*
 * Declares storage for Zone records: list all, clear, write one, or add a collection.
 */
package com.evladex.driver.data.repositories;

import com.evladex.driver.data.models.Zone;

import java.util.Collection;
import java.util.List;

public interface IZoneRepository {

    List<Zone> findAll();

    void clear();

    void replace(Zone item);

    void add(Collection<Zone> items);
}
