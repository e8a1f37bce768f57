/*
 * Binds the generic Realm repository to the Agenda class. Each interface method is served by the
 * inherited lookups, the clear method and the upserting add.
 */
package com.evladex.driver.data.repositories.impl;

import com.evladex.driver.data.models.Agenda;
import com.evladex.driver.data.repositories.IAgendaRepository;
import com.evladex.driver.services.DatabaseRealm;

import javax.inject.Inject;

public class AgendaRepository extends RealmRepository<Agenda> implements IAgendaRepository {

    @Inject
    public AgendaRepository(DatabaseRealm databaseRealm) {
        super(Agenda.class, databaseRealm);
    }
}
