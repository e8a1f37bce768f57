/*
 * Declares lookups for stored Agenda records, plus clear and add methods that run inside a
 * transaction the caller opens on its own Realm.
 */
package com.evladex.driver.data.repositories;

import com.evladex.driver.data.models.Agenda;

import io.realm.Realm;

import java.util.Collection;
import java.util.List;

public interface IAgendaRepository {

    Agenda getById(long id);

    List<Agenda> findAll();

    void clear(Realm realm);

    void add(Realm realm, Collection<Agenda> agendas);
}
