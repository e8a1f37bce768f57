/*
 * Fills PopupActivity's injected fields from five providers: three base-class services go through
 * ActivityBase_MembersInjector, then activityService and jobRepository are set directly. Each
 * injectMembers call asks every provider for a value, so the providers' own scoping decides
 * whether instances are shared between popups. The static helpers assign the fields directly, so
 * those PopupActivity fields must stay reachable from this package.
 */
package com.evladex.chauffeur.activities;

import com.evladex.driver.data.repositories.IJobRepository;
import com.evladex.driver.services.DatabaseRealm;
import com.evladex.driver.services.IActivityService;
import com.evladex.driver.services.IAuthService;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.views.base.ActivityBase_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopupActivity_MembersInjector implements MembersInjector<PopupActivity> {
  private final Provider<IPreferenceService> preferenceServiceProvider;

  private final Provider<DatabaseRealm> databaseRealmProvider;

  private final Provider<IAuthService> authServiceProvider;

  private final Provider<IActivityService> activityServiceProvider;

  private final Provider<IJobRepository> jobRepositoryProvider;

  /**
   * Providers are only stored here; no value is fetched until injectMembers runs.
   */
  public PopupActivity_MembersInjector(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<DatabaseRealm> databaseRealmProvider,
      Provider<IAuthService> authServiceProvider,
      Provider<IActivityService> activityServiceProvider,
      Provider<IJobRepository> jobRepositoryProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.databaseRealmProvider = databaseRealmProvider;
    this.authServiceProvider = authServiceProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.jobRepositoryProvider = jobRepositoryProvider;
  }

  /**
   * Equivalent to the constructor, with the same parameter order.
   */
  public static MembersInjector<PopupActivity> create(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<DatabaseRealm> databaseRealmProvider,
      Provider<IAuthService> authServiceProvider,
      Provider<IActivityService> activityServiceProvider,
      Provider<IJobRepository> jobRepositoryProvider) {
    return new PopupActivity_MembersInjector(
        preferenceServiceProvider,
        databaseRealmProvider,
        authServiceProvider,
        activityServiceProvider,
        jobRepositoryProvider);
  }

  @Override
  public void injectMembers(PopupActivity instance) {
    // Base-class fields are set first; the two PopupActivity fields follow.
    ActivityBase_MembersInjector.injectPreferenceService(instance, preferenceServiceProvider.get());
    ActivityBase_MembersInjector.injectDatabaseRealm(instance, databaseRealmProvider.get());
    ActivityBase_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    injectActivityService(instance, activityServiceProvider.get());
    injectJobRepository(instance, jobRepositoryProvider.get());
  }

  public static void injectActivityService(
      PopupActivity instance, IActivityService activityService) {
    instance.activityService = activityService;
  }

  public static void injectJobRepository(PopupActivity instance, IJobRepository jobRepository) {
    instance.jobRepository = jobRepository;
  }
}
