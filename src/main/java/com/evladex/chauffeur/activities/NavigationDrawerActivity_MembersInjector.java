/*
 * Dagger members injector for NavigationDrawerActivity. It keeps one provider for each dependency,
 * and injectMembers first fills the fields of the base activity through
 * ActivityBase_MembersInjector, then the three @Inject fields declared in
 * NavigationDrawerActivity.
 */
package com.evladex.chauffeur.activities;

import com.evladex.driver.data.repositories.ISaasOfficeRepository;
import com.evladex.driver.services.DatabaseRealm;
import com.evladex.driver.services.IAuthService;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.services.IProfileService;
import com.evladex.driver.views.base.ActivityBase_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationDrawerActivity_MembersInjector implements MembersInjector<NavigationDrawerActivity> {
  private final Provider<IPreferenceService> preferenceServiceProvider;

  private final Provider<DatabaseRealm> databaseRealmProvider;

  private final Provider<IAuthService> authServiceProvider;

  private final Provider<IProfileService> profileServiceProvider;

  private final Provider<ISaasOfficeRepository> saasOfficeRepositoryProvider;

  /**
   * Each provider is stored as given, and get() is called on it only when injectMembers runs.
   */
  public NavigationDrawerActivity_MembersInjector(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<DatabaseRealm> databaseRealmProvider,
      Provider<IAuthService> authServiceProvider,
      Provider<IProfileService> profileServiceProvider,
      Provider<ISaasOfficeRepository> saasOfficeRepositoryProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.databaseRealmProvider = databaseRealmProvider;
    this.authServiceProvider = authServiceProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.saasOfficeRepositoryProvider = saasOfficeRepositoryProvider;
  }

  /**
   * Static factory that builds the injector from the five providers in the same order.
   */
  public static MembersInjector<NavigationDrawerActivity> create(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<DatabaseRealm> databaseRealmProvider,
      Provider<IAuthService> authServiceProvider,
      Provider<IProfileService> profileServiceProvider,
      Provider<ISaasOfficeRepository> saasOfficeRepositoryProvider) {
    return new NavigationDrawerActivity_MembersInjector(
        preferenceServiceProvider,
        databaseRealmProvider,
        authServiceProvider,
        profileServiceProvider,
        saasOfficeRepositoryProvider);
  }

  @Override
  public void injectMembers(NavigationDrawerActivity instance) {
    // The base activity's fields are filled first, in the order preference service, database,
    // auth.
    ActivityBase_MembersInjector.injectPreferenceService(instance, preferenceServiceProvider.get());
    ActivityBase_MembersInjector.injectDatabaseRealm(instance, databaseRealmProvider.get());
    ActivityBase_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    // preferenceServiceProvider is asked again here. Whether both fields receive the same instance
    // depends on how that provider is scoped.
    injectPreferenceService(instance, preferenceServiceProvider.get());
    injectProfileService(instance, profileServiceProvider.get());
    injectSaasOfficeRepository(instance, saasOfficeRepositoryProvider.get());
  }

  /**
   * These static setters assign the package-visible fields directly, so other code can inject one
   * field at a time.
   */
  public static void injectPreferenceService(NavigationDrawerActivity instance,
      IPreferenceService preferenceService) {
    instance.preferenceService = preferenceService;
  }

  public static void injectProfileService(NavigationDrawerActivity instance,
      IProfileService profileService) {
    instance.profileService = profileService;
  }

  public static void injectSaasOfficeRepository(NavigationDrawerActivity instance,
      ISaasOfficeRepository saasOfficeRepository) {
    instance.saasOfficeRepository = saasOfficeRepository;
  }
}
