/*
 * Dagger Factory for DatabaseRealm: get goes through provideInstance to proxyProvideDatabaseRealm,
 * which calls RepositoryModule.provideDatabaseRealm and null-checks the result. That method
 * constructs a new object each time, and this class holds no cache, so repeated get calls on this
 * factory produce separate DatabaseRealm instances.
 */
package com.evladex.driver.components.modules;

import com.evladex.driver.services.DatabaseRealm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideDatabaseRealmFactory implements Factory<DatabaseRealm> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideDatabaseRealmFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public DatabaseRealm get() {
    return provideInstance(module);
  }

  public static DatabaseRealm provideInstance(RepositoryModule module) {
    return proxyProvideDatabaseRealm(module);
  }

  public static RepositoryModule_ProvideDatabaseRealmFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideDatabaseRealmFactory(module);
  }

  public static DatabaseRealm proxyProvideDatabaseRealm(RepositoryModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDatabaseRealm(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
