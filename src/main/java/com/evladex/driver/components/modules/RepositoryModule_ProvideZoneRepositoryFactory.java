/*
 * Supplies IZoneRepository to Dagger by taking a DatabaseRealm from its provider and handing it to
 * RepositoryModule.provideZoneRepository. get() goes through the static provideInstance and then
 * the static proxy. Code that already holds a resolved DatabaseRealm can call the proxy directly
 * and still gets the null check.
 */
package com.evladex.driver.components.modules;

import com.evladex.driver.data.repositories.IZoneRepository;
import com.evladex.driver.services.DatabaseRealm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideZoneRepositoryFactory implements Factory<IZoneRepository> {
  private final RepositoryModule module;

  private final Provider<DatabaseRealm> databaseRealmProvider;

  public RepositoryModule_ProvideZoneRepositoryFactory(
      RepositoryModule module, Provider<DatabaseRealm> databaseRealmProvider) {
    this.module = module;
    this.databaseRealmProvider = databaseRealmProvider;
  }

  @Override
  public IZoneRepository get() {
    return provideInstance(module, databaseRealmProvider);
  }

  public static IZoneRepository provideInstance(
      RepositoryModule module, Provider<DatabaseRealm> databaseRealmProvider) {
    // The DatabaseRealm is fetched on every call; whether it is the same object each time depends
    // on the provider passed to create().
    return proxyProvideZoneRepository(module, databaseRealmProvider.get());
  }

  public static RepositoryModule_ProvideZoneRepositoryFactory create(
      RepositoryModule module, Provider<DatabaseRealm> databaseRealmProvider) {
    return new RepositoryModule_ProvideZoneRepositoryFactory(module, databaseRealmProvider);
  }

  public static IZoneRepository proxyProvideZoneRepository(
      RepositoryModule instance, DatabaseRealm databaseRealm) {
    // Throws NullPointerException with the message below if provideZoneRepository returns null.
    return Preconditions.checkNotNull(
        instance.provideZoneRepository(databaseRealm),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
