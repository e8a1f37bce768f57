/*
 * Builds AgendaRepository instances for Dagger. get delegates to provideInstance, which asks the
 * stored provider for a DatabaseRealm on each call, so each get returns a new repository.
 */
package com.evladex.driver.data.repositories.impl;

import com.evladex.driver.services.DatabaseRealm;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgendaRepository_Factory implements Factory<AgendaRepository> {
  private final Provider<DatabaseRealm> databaseRealmProvider;

  public AgendaRepository_Factory(Provider<DatabaseRealm> databaseRealmProvider) {
    this.databaseRealmProvider = databaseRealmProvider;
  }

  @Override
  public AgendaRepository get() {
    return provideInstance(databaseRealmProvider);
  }

  public static AgendaRepository provideInstance(
      Provider<DatabaseRealm> databaseRealmProvider) {
    return new AgendaRepository(databaseRealmProvider.get());
  }

  public static AgendaRepository_Factory create(Provider<DatabaseRealm> databaseRealmProvider) {
    return new AgendaRepository_Factory(databaseRealmProvider);
  }

  /**
   * Constructs the repository from a DatabaseRealm that is already resolved, with no provider
   * involved.
   */
  public static AgendaRepository newAgendaRepository(DatabaseRealm databaseRealm) {
    return new AgendaRepository(databaseRealm);
  }
}
