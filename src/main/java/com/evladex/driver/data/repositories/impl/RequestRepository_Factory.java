/*
 * Builds RequestRepository instances for Dagger. get delegates to provideInstance, which asks the
 * stored provider for a DatabaseRealm on each call, so each get returns a new repository.
 */
package com.evladex.driver.data.repositories.impl;

import com.evladex.driver.services.DatabaseRealm;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestRepository_Factory implements Factory<RequestRepository> {
  private final Provider<DatabaseRealm> databaseRealmProvider;

  public RequestRepository_Factory(Provider<DatabaseRealm> databaseRealmProvider) {
    this.databaseRealmProvider = databaseRealmProvider;
  }

  @Override
  public RequestRepository get() {
    return provideInstance(databaseRealmProvider);
  }

  public static RequestRepository provideInstance(
      Provider<DatabaseRealm> databaseRealmProvider) {
    return new RequestRepository(databaseRealmProvider.get());
  }

  public static RequestRepository_Factory create(Provider<DatabaseRealm> databaseRealmProvider) {
    return new RequestRepository_Factory(databaseRealmProvider);
  }

  /**
   * Constructs the repository from a DatabaseRealm that is already resolved, with no provider
   * involved.
   */
  public static RequestRepository newRequestRepository(DatabaseRealm databaseRealm) {
    return new RequestRepository(databaseRealm);
  }
}
