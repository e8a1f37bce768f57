/*
 * Dagger Factory for ISaasOfficeRepository. get delegates to the static provideInstance, which
 * obtains one DatabaseRealm from its provider and forwards it to proxyProvideSaasOfficeRepository.
 * That method calls RepositoryModule.provideSaasOfficeRepository and turns a null return into a
 * NullPointerException carrying the non-@Nullable message. No result is cached here, so each get
 * builds a new SaasOfficeRepository.
 */
package com.evladex.driver.components.modules;

import com.evladex.driver.data.repositories.ISaasOfficeRepository;
import com.evladex.driver.services.DatabaseRealm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSaasOfficeRepositoryFactory
    implements Factory<ISaasOfficeRepository> {
  private final RepositoryModule module;

  private final Provider<DatabaseRealm> databaseRealmProvider;

  public RepositoryModule_ProvideSaasOfficeRepositoryFactory(
      RepositoryModule module, Provider<DatabaseRealm> databaseRealmProvider) {
    this.module = module;
    this.databaseRealmProvider = databaseRealmProvider;
  }

  @Override
  public ISaasOfficeRepository get() {
    return provideInstance(module, databaseRealmProvider);
  }

  public static ISaasOfficeRepository provideInstance(
      RepositoryModule module, Provider<DatabaseRealm> databaseRealmProvider) {
    // The provider is queried anew on each call, so the repository is handed whatever realm the
    // binding currently supplies.
    return proxyProvideSaasOfficeRepository(module, databaseRealmProvider.get());
  }

  public static RepositoryModule_ProvideSaasOfficeRepositoryFactory create(
      RepositoryModule module, Provider<DatabaseRealm> databaseRealmProvider) {
    return new RepositoryModule_ProvideSaasOfficeRepositoryFactory(module, databaseRealmProvider);
  }

  public static ISaasOfficeRepository proxyProvideSaasOfficeRepository(
      RepositoryModule instance, DatabaseRealm databaseRealm) {
    return Preconditions.checkNotNull(
        instance.provideSaasOfficeRepository(databaseRealm),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
