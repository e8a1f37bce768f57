/*
 * Provides the data layer: one DatabaseRealm and seven repositories, each built around that
 * DatabaseRealm. Every provider here is @Singleton, so within a component each repository is
 * created once, and all of them share the single DatabaseRealm the first provider returns. The
 * repositories depend only on DatabaseRealm and not on one another, so they can be created in any
 * order; each first resolves the DatabaseRealm binding.
 */
package com.evladex.driver.components.modules;

import com.evladex.driver.data.repositories.IAgendaRepository;
import com.evladex.driver.data.repositories.IJobRepository;
import com.evladex.driver.data.repositories.IRequestRepository;
import com.evladex.driver.data.repositories.ISaasOfficeRepository;
import com.evladex.driver.data.repositories.IStatisticsRepository;
import com.evladex.driver.data.repositories.ISurgePriceZoneRepository;
import com.evladex.driver.data.repositories.IZoneRepository;
import com.evladex.driver.data.repositories.impl.AgendaRepository;
import com.evladex.driver.data.repositories.impl.JobRepository;
import com.evladex.driver.data.repositories.impl.RequestRepository;
import com.evladex.driver.data.repositories.impl.SaasOfficeRepository;
import com.evladex.driver.data.repositories.impl.StatisticsRepository;
import com.evladex.driver.data.repositories.impl.SurgePriceZoneRepository;
import com.evladex.driver.data.repositories.impl.ZoneRepository;
import com.evladex.driver.services.DatabaseRealm;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class RepositoryModule {
    @Singleton
    @Provides
    public DatabaseRealm provideDatabaseRealm() {
        // Each call constructs a new DatabaseRealm. The @Singleton scope is what makes the
        // repositories below receive the same instance; without it, each repository would get a
        // separate one.
        return new DatabaseRealm();
    }

    @Singleton
    @Provides
    public IRequestRepository provideRequestRepository(DatabaseRealm databaseRealm) {
        // Receives the component-wide DatabaseRealm, the same one passed to the six other
        // repositories.
        return new RequestRepository(databaseRealm);
    }

    @Singleton
    @Provides
    public IJobRepository provideJobRepository(DatabaseRealm databaseRealm) {
        return new JobRepository(databaseRealm);
    }

    @Singleton
    @Provides
    public IAgendaRepository provideAgendaRepository(DatabaseRealm databaseRealm) {
        return new AgendaRepository(databaseRealm);
    }

    @Singleton
    @Provides
    public ISaasOfficeRepository provideSaasOfficeRepository(DatabaseRealm databaseRealm) {
        return new SaasOfficeRepository(databaseRealm);
    }

    @Singleton
    @Provides
    public IZoneRepository provideZoneRepository(DatabaseRealm databaseRealm) {
        return new ZoneRepository(databaseRealm);
    }

    @Singleton
    @Provides
    public ISurgePriceZoneRepository provideSurgePriceZoneRepository(DatabaseRealm databaseRealm) {
        // Takes the same shared DatabaseRealm as ZoneRepository above and holds no reference to
        // it.
        return new SurgePriceZoneRepository(databaseRealm);
    }

    @Singleton
    @Provides
    public IStatisticsRepository provideStatisticsRepository(DatabaseRealm databaseRealm) {
        // Like the others, it needs nothing beyond the DatabaseRealm, so adding a dependency means
        // adding a parameter here and to its factory.
        return new StatisticsRepository(databaseRealm);
    }
}
