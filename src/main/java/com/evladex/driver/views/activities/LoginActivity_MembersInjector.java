/*
 * Fills a LoginActivity's dependencies. injectMembers takes one object from each of the four
 * Providers. It passes the preference service, the Realm database and the auth service to
 * ActivityBase_MembersInjector's static setters for the inherited fields, then sets profileService
 * itself. The Providers are stored at construction and read only when injectMembers runs, so each
 * injection asks them again.
 */
package com.evladex.driver.views.activities;

import com.evladex.driver.services.DatabaseRealm;
import com.evladex.driver.services.IAuthService;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.services.IProfileService;
import com.evladex.driver.views.base.ActivityBase_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<IPreferenceService> preferenceServiceProvider;

  private final Provider<DatabaseRealm> databaseRealmProvider;

  private final Provider<IAuthService> authServiceProvider;

  private final Provider<IProfileService> profileServiceProvider;

  public LoginActivity_MembersInjector(Provider<IPreferenceService> preferenceServiceProvider,
      Provider<DatabaseRealm> databaseRealmProvider,
      Provider<IAuthService> authServiceProvider, Provider<IProfileService> profileServiceProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.databaseRealmProvider = databaseRealmProvider;
    this.authServiceProvider = authServiceProvider;
    this.profileServiceProvider = profileServiceProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<DatabaseRealm> databaseRealmProvider,
      Provider<IAuthService> authServiceProvider,
      Provider<IProfileService> profileServiceProvider) {
    return new LoginActivity_MembersInjector(preferenceServiceProvider, databaseRealmProvider,
        authServiceProvider, profileServiceProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Inherited fields go through the base injector's setters, so a dependency added to the base
    // class also needs a provider and a call here.
    ActivityBase_MembersInjector.injectPreferenceService(instance, preferenceServiceProvider.get());
    ActivityBase_MembersInjector.injectDatabaseRealm(instance, databaseRealmProvider.get());
    ActivityBase_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    // profileService is set last, after the inherited fields are filled.
    injectProfileService(instance, profileServiceProvider.get());
  }

  public static void injectProfileService(LoginActivity instance,
      IProfileService profileService) {
    // This is a direct field write; the protected modifier still gives this package access to it.
    instance.profileService = profileService;
  }
}
