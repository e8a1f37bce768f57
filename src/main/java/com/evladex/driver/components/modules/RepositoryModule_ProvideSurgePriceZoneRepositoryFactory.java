/*
 * Builds an ISurgePriceZoneRepository for Dagger by taking a DatabaseRealm from its provider and
 * passing it to RepositoryModule.provideSurgePriceZoneRepository. get() goes through the static
 * provideInstance, which resolves the dependency, and then through the static proxy method, which
 * calls the module and rejects a null result. create() is the static way to build the factory from
 * a module and a provider.
 */
package com.evladex.driver.components.modules;

import com.evladex.driver.data.repositories.ISurgePriceZoneRepository;
import com.evladex.driver.services.DatabaseRealm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSurgePriceZoneRepositoryFactory
    implements Factory<ISurgePriceZoneRepository> {

  private final RepositoryModule module;
  private final Provider<DatabaseRealm> databaseRealmProvider;

  public RepositoryModule_ProvideSurgePriceZoneRepositoryFactory(
      RepositoryModule module,
      Provider<DatabaseRealm> databaseRealmProvider) {
    this.module = module;
    this.databaseRealmProvider = databaseRealmProvider;
  }

  @Override
  public ISurgePriceZoneRepository get() {
    // Nothing is cached between calls, so each get() asks databaseRealmProvider again and calls
    // the module method anew.
    return provideInstance(module, databaseRealmProvider);
  }

  public static ISurgePriceZoneRepository provideInstance(RepositoryModule module,
      Provider<DatabaseRealm> databaseRealmProvider) {
    return proxyProvideSurgePriceZoneRepository(module, databaseRealmProvider.get());
  }

  public static RepositoryModule_ProvideSurgePriceZoneRepositoryFactory create(
      RepositoryModule module, Provider<DatabaseRealm> databaseRealmProvider) {
    return new RepositoryModule_ProvideSurgePriceZoneRepositoryFactory(module, databaseRealmProvider);
  }

  public static ISurgePriceZoneRepository proxyProvideSurgePriceZoneRepository(
      RepositoryModule instance, DatabaseRealm databaseRealm) {
    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message, so the caller never receives null.
    return Preconditions.checkNotNull(
        instance.provideSurgePriceZoneRepository(databaseRealm),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
