/*
 * Dagger member injector that fills ActivityBase's three @Inject fields from providers.
 * injectMembers asks each provider once, in the order preference service, database, auth service.
 * It writes each result straight into its field, which works because the fields are protected or
 * package-private in the same package. The static inject methods each set one field and need no
 * injector instance.
 */
package com.evladex.driver.views.base;

import com.evladex.driver.services.DatabaseRealm;
import com.evladex.driver.services.IAuthService;
import com.evladex.driver.services.IPreferenceService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityBase_MembersInjector implements MembersInjector<ActivityBase> {
  private final Provider<IPreferenceService> preferenceServiceProvider;

  private final Provider<DatabaseRealm> databaseRealmProvider;

  private final Provider<IAuthService> authServiceProvider;

  /**
   * Providers are stored, not resolved. Values are fetched only when injectMembers runs, so
   * whether instances are fresh or shared depends on each provider.
   */
  public ActivityBase_MembersInjector(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<DatabaseRealm> databaseRealmProvider,
      Provider<IAuthService> authServiceProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.databaseRealmProvider = databaseRealmProvider;
    this.authServiceProvider = authServiceProvider;
  }

  public static MembersInjector<ActivityBase> create(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<DatabaseRealm> databaseRealmProvider,
      Provider<IAuthService> authServiceProvider) {
    return new ActivityBase_MembersInjector(
        preferenceServiceProvider, databaseRealmProvider, authServiceProvider);
  }

  @Override
  public void injectMembers(ActivityBase instance) {
    injectPreferenceService(instance, preferenceServiceProvider.get());
    injectDatabaseRealm(instance, databaseRealmProvider.get());
    injectAuthService(instance, authServiceProvider.get());
  }

  public static void injectPreferenceService(
      ActivityBase instance, IPreferenceService preferenceService) {
    instance.preferenceService = preferenceService;
  }

  public static void injectDatabaseRealm(ActivityBase instance, DatabaseRealm databaseRealm) {
    instance.databaseRealm = databaseRealm;
  }

  public static void injectAuthService(ActivityBase instance, IAuthService authService) {
    instance.authService = authService;
  }
}
