/*
 * Dagger Factory for IStatisticsRepository. get calls the static provideInstance, which takes one
 * DatabaseRealm from its provider and passes it to proxyProvideStatisticsRepository. That method
 * calls RepositoryModule.provideStatisticsRepository and throws a NullPointerException with the
 * non-@Nullable message if it returns null. The class holds no instance, so every get yields a new
 * StatisticsRepository.
 */
package com.evladex.driver.components.modules;

import com.evladex.driver.data.repositories.IStatisticsRepository;
import com.evladex.driver.services.DatabaseRealm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideStatisticsRepositoryFactory
    implements Factory<IStatisticsRepository> {
  private final RepositoryModule module;

  private final Provider<DatabaseRealm> databaseRealmProvider;

  public RepositoryModule_ProvideStatisticsRepositoryFactory(
      RepositoryModule module, Provider<DatabaseRealm> databaseRealmProvider) {
    this.module = module;
    this.databaseRealmProvider = databaseRealmProvider;
  }

  @Override
  public IStatisticsRepository get() {
    return provideInstance(module, databaseRealmProvider);
  }

  public static IStatisticsRepository provideInstance(
      RepositoryModule module, Provider<DatabaseRealm> databaseRealmProvider) {
    // Resolving the realm before calling the module means a failing DatabaseRealm binding stops
    // here, before any repository is constructed.
    return proxyProvideStatisticsRepository(module, databaseRealmProvider.get());
  }

  public static RepositoryModule_ProvideStatisticsRepositoryFactory create(
      RepositoryModule module, Provider<DatabaseRealm> databaseRealmProvider) {
    return new RepositoryModule_ProvideStatisticsRepositoryFactory(module, databaseRealmProvider);
  }

  public static IStatisticsRepository proxyProvideStatisticsRepository(
      RepositoryModule instance, DatabaseRealm databaseRealm) {
    return Preconditions.checkNotNull(
        instance.provideStatisticsRepository(databaseRealm),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
