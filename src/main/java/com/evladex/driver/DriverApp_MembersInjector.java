/*
 * Dagger-generated injector that fills DriverApp's one @Inject field. create wraps a
 * Provider<DatabaseRealm>. injectMembers asks that provider for a value and passes it to
 * injectDatabaseRealm, which assigns the package-private field directly.
 */
package com.evladex.driver;

import com.evladex.driver.services.DatabaseRealm;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DriverApp_MembersInjector implements MembersInjector<DriverApp> {
  private final Provider<DatabaseRealm> databaseRealmProvider;

  public DriverApp_MembersInjector(Provider<DatabaseRealm> databaseRealmProvider) {
    this.databaseRealmProvider = databaseRealmProvider;
  }

  public static MembersInjector<DriverApp> create(
      Provider<DatabaseRealm> databaseRealmProvider) {
    return new DriverApp_MembersInjector(databaseRealmProvider);
  }

  @Override
  public void injectMembers(DriverApp instance) {
    // The provider is queried on every call, so its scope decides whether repeated injections
    // share one instance.
    injectDatabaseRealm(instance, databaseRealmProvider.get());
  }

  public static void injectDatabaseRealm(DriverApp instance, DatabaseRealm databaseRealm) {
    instance.databaseRealm = databaseRealm;
  }
}
