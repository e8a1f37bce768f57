package com.evladex.driver.data.repositories.impl;

import com.evladex.driver.services.DatabaseRealm;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new JobRepository from the provided DatabaseRealm on each get call.
 */
public final class JobRepository_Factory implements Factory<JobRepository> {
  private final Provider<DatabaseRealm> databaseRealmProvider;

  public JobRepository_Factory(Provider<DatabaseRealm> databaseRealmProvider) {
    this.databaseRealmProvider = databaseRealmProvider;
  }

  @Override
  public JobRepository get() {
    return provideInstance(databaseRealmProvider);
  }

  public static JobRepository provideInstance(Provider<DatabaseRealm> databaseRealmProvider) {
    return new JobRepository(databaseRealmProvider.get());
  }

  public static JobRepository_Factory create(Provider<DatabaseRealm> databaseRealmProvider) {
    return new JobRepository_Factory(databaseRealmProvider);
  }

  public static JobRepository newJobRepository(DatabaseRealm databaseRealm) {
    return new JobRepository(databaseRealm);
  }
}
