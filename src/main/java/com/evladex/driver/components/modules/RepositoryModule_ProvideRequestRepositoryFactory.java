/*
 * Dagger Factory for IRequestRepository. Its chain runs get, then the static provideInstance,
 * which pulls one DatabaseRealm from the provider, then proxyProvideRequestRepository, which calls
 * RepositoryModule.provideRequestRepository and rejects a null with a NullPointerException. The
 * class keeps no instance, so every get yields a new RequestRepository.
 */
package com.evladex.driver.components.modules;

import com.evladex.driver.data.repositories.IRequestRepository;
import com.evladex.driver.services.DatabaseRealm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRequestRepositoryFactory
    implements Factory<IRequestRepository> {
  private final RepositoryModule module;

  private final Provider<DatabaseRealm> databaseRealmProvider;

  public RepositoryModule_ProvideRequestRepositoryFactory(
      RepositoryModule module, Provider<DatabaseRealm> databaseRealmProvider) {
    this.module = module;
    this.databaseRealmProvider = databaseRealmProvider;
  }

  @Override
  public IRequestRepository get() {
    return provideInstance(module, databaseRealmProvider);
  }

  public static IRequestRepository provideInstance(
      RepositoryModule module, Provider<DatabaseRealm> databaseRealmProvider) {
    // The realm is resolved on each call rather than once at construction, so the factory never
    // holds a DatabaseRealm itself.
    return proxyProvideRequestRepository(module, databaseRealmProvider.get());
  }

  public static RepositoryModule_ProvideRequestRepositoryFactory create(
      RepositoryModule module, Provider<DatabaseRealm> databaseRealmProvider) {
    return new RepositoryModule_ProvideRequestRepositoryFactory(module, databaseRealmProvider);
  }

  public static IRequestRepository proxyProvideRequestRepository(
      RepositoryModule instance, DatabaseRealm databaseRealm) {
    return Preconditions.checkNotNull(
        instance.provideRequestRepository(databaseRealm),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
