/*
 * Injects the three services that ActivityBase declares into a BaseActivity. It takes each one
 * from its provider and passes it to ActivityBase's static inject methods. BaseActivity gets no
 * injected fields of its own here, so injectMembers only sets the superclass fields, in the order
 * preference service, database, auth service.
 */
package com.evladex.chauffeur.activities;

import com.evladex.driver.services.DatabaseRealm;
import com.evladex.driver.services.IAuthService;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.views.base.ActivityBase_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<IPreferenceService> preferenceServiceProvider;
  private final Provider<DatabaseRealm> databaseRealmProvider;
  private final Provider<IAuthService> authServiceProvider;

  public BaseActivity_MembersInjector(Provider<IPreferenceService> preferenceServiceProvider,
      Provider<DatabaseRealm> databaseRealmProvider,
      Provider<IAuthService> authServiceProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.databaseRealmProvider = databaseRealmProvider;
    this.authServiceProvider = authServiceProvider;
  }

  /**
   * Static factory that wraps the three providers in a new injector.
   */
  public static MembersInjector<BaseActivity> create(Provider<IPreferenceService> preferenceServiceProvider,
      Provider<DatabaseRealm> databaseRealmProvider,
      Provider<IAuthService> authServiceProvider) {
    return new BaseActivity_MembersInjector(preferenceServiceProvider, databaseRealmProvider, authServiceProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Each injection calls get() once per provider; whether that returns a shared or fresh
    // instance depends on the provider's scope.
    ActivityBase_MembersInjector.injectPreferenceService(instance, preferenceServiceProvider.get());
    ActivityBase_MembersInjector.injectDatabaseRealm(instance, databaseRealmProvider.get());
    ActivityBase_MembersInjector.injectAuthService(instance, authServiceProvider.get());
  }
}
