/*
 * Dagger Factory for IAgendaRepository. On each get it resolves the DatabaseRealm provider once
 * and passes the result to RepositoryModule.provideAgendaRepository via the static provideInstance
 * and proxyProvideAgendaRepository. A null from the module method becomes a NullPointerException
 * with the non-@Nullable message. The class caches nothing, so it builds a new AgendaRepository on
 * every get.
 */
package com.evladex.driver.components.modules;

import com.evladex.driver.data.repositories.IAgendaRepository;
import com.evladex.driver.services.DatabaseRealm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAgendaRepositoryFactory
    implements Factory<IAgendaRepository> {
  private final RepositoryModule module;

  private final Provider<DatabaseRealm> databaseRealmProvider;

  public RepositoryModule_ProvideAgendaRepositoryFactory(
      RepositoryModule module, Provider<DatabaseRealm> databaseRealmProvider) {
    this.module = module;
    this.databaseRealmProvider = databaseRealmProvider;
  }

  @Override
  public IAgendaRepository get() {
    return provideInstance(module, databaseRealmProvider);
  }

  public static IAgendaRepository provideInstance(
      RepositoryModule module, Provider<DatabaseRealm> databaseRealmProvider) {
    // The realm is fetched on every call, so the repository gets whatever the DatabaseRealm
    // binding yields at that moment.
    return proxyProvideAgendaRepository(module, databaseRealmProvider.get());
  }

  public static RepositoryModule_ProvideAgendaRepositoryFactory create(
      RepositoryModule module, Provider<DatabaseRealm> databaseRealmProvider) {
    return new RepositoryModule_ProvideAgendaRepositoryFactory(module, databaseRealmProvider);
  }

  public static IAgendaRepository proxyProvideAgendaRepository(
      RepositoryModule instance, DatabaseRealm databaseRealm) {
    return Preconditions.checkNotNull(
        instance.provideAgendaRepository(databaseRealm),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
