/*
 * Fills MainActivity's injected fields from five Dagger providers. The constructor, or create,
 * only stores the providers. injectMembers then sets the fields declared by ActivityBase and by
 * NavigationDrawerActivity through those classes' own static injector methods, base class first.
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

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Read twice for each injection, once for each class that declares a preference-service field.
   */
  private final Provider<IPreferenceService> preferenceServiceProvider;

  private final Provider<DatabaseRealm> databaseRealmProvider;

  private final Provider<IAuthService> authServiceProvider;

  private final Provider<IProfileService> profileServiceProvider;

  private final Provider<ISaasOfficeRepository> saasOfficeRepositoryProvider;

  public MainActivity_MembersInjector(Provider<IPreferenceService> preferenceServiceProvider,
      Provider<DatabaseRealm> databaseRealmProvider, Provider<IAuthService> authServiceProvider,
      Provider<IProfileService> profileServiceProvider,
      Provider<ISaasOfficeRepository> saasOfficeRepositoryProvider) {  
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.databaseRealmProvider = databaseRealmProvider;
    this.authServiceProvider = authServiceProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.saasOfficeRepositoryProvider = saasOfficeRepositoryProvider;
  }

  /**
   * Static factory taking the same arguments as the constructor; it adds no checks or caching.
   */
  public static MembersInjector<MainActivity> create(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<DatabaseRealm> databaseRealmProvider, Provider<IAuthService> authServiceProvider,
      Provider<IProfileService> profileServiceProvider,
      Provider<ISaasOfficeRepository> saasOfficeRepositoryProvider) {  
      return new MainActivity_MembersInjector(preferenceServiceProvider, databaseRealmProvider, authServiceProvider, profileServiceProvider, saasOfficeRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {  
    // Each get() runs at injection time, not at construction, so the provider decides whether the
    // instance is fresh or shared.
    ActivityBase_MembersInjector.injectPreferenceService(instance, preferenceServiceProvider.get());
    ActivityBase_MembersInjector.injectDatabaseRealm(instance, databaseRealmProvider.get());
    ActivityBase_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    // This is a separate get(), so the two preference-service fields receive the same instance
    // only if the provider returns the same one each time, as a scoped binding would.
    NavigationDrawerActivity_MembersInjector.injectPreferenceService(instance, preferenceServiceProvider.get());
    NavigationDrawerActivity_MembersInjector.injectProfileService(instance, profileServiceProvider.get());
    NavigationDrawerActivity_MembersInjector.injectSaasOfficeRepository(instance, saasOfficeRepositoryProvider.get());
  }
}
