/*
 * Dagger Factory for IJobRepository. get calls provideInstance, which resolves one DatabaseRealm
 * from its provider and passes it to proxyProvideJobRepository. That method calls
 * RepositoryModule.provideJobRepository and throws a NullPointerException with the non-@Nullable
 * message if the result is null. Nothing is stored between calls, so this class returns a fresh
 * JobRepository on every get.
 */
package com.evladex.driver.components.modules;

import com.evladex.driver.data.repositories.IJobRepository;
import com.evladex.driver.services.DatabaseRealm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideJobRepositoryFactory
    implements Factory<IJobRepository> {
  private final RepositoryModule module;

  private final Provider<DatabaseRealm> databaseRealmProvider;

  public RepositoryModule_ProvideJobRepositoryFactory(
      RepositoryModule module, Provider<DatabaseRealm> databaseRealmProvider) {
    this.module = module;
    this.databaseRealmProvider = databaseRealmProvider;
  }

  @Override
  public IJobRepository get() {
    return provideInstance(module, databaseRealmProvider);
  }

  public static IJobRepository provideInstance(
      RepositoryModule module, Provider<DatabaseRealm> databaseRealmProvider) {
    // The DatabaseRealm provider is consulted before the module method runs, so a failure there
    // prevents any repository from being built.
    return proxyProvideJobRepository(module, databaseRealmProvider.get());
  }

  public static RepositoryModule_ProvideJobRepositoryFactory create(
      RepositoryModule module, Provider<DatabaseRealm> databaseRealmProvider) {
    return new RepositoryModule_ProvideJobRepositoryFactory(module, databaseRealmProvider);
  }

  public static IJobRepository proxyProvideJobRepository(
      RepositoryModule instance, DatabaseRealm databaseRealm) {
    return Preconditions.checkNotNull(
        instance.provideJobRepository(databaseRealm),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
