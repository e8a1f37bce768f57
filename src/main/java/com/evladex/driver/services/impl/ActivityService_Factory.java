/*
 * Builds ActivityService instances from six providers, passed in the same order as the
 * ActivityService constructor. No dependency is resolved when the factory is made. get() asks each
 * provider for a value on every call and builds a new ActivityService each time. create wraps a
 * set of providers in a factory, while newActivityService skips providers and takes dependencies
 * that are already resolved.
 */
package com.evladex.driver.services.impl;

import com.evladex.driver.api.DriverApi;
import com.evladex.driver.data.repositories.IAgendaRepository;
import com.evladex.driver.data.repositories.IJobRepository;
import com.evladex.driver.data.repositories.IRequestRepository;
import com.evladex.driver.services.DatabaseRealm;
import com.evladex.driver.services.IPreferenceService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityService_Factory implements Factory<ActivityService> {
  /**
   * The providers are stored unresolved. Each one is asked for a value only inside
   * provideInstance.
   */
  private final Provider<IPreferenceService> preferenceServiceProvider;

  private final Provider<DatabaseRealm> databaseRealmProvider;

  private final Provider<IRequestRepository> requestRepositoryProvider;

  private final Provider<IJobRepository> jobRepositoryProvider;

  private final Provider<IAgendaRepository> agendaRepositoryProvider;

  private final Provider<DriverApi> driverApiProvider;

  public ActivityService_Factory(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<DatabaseRealm> databaseRealmProvider,
      Provider<IRequestRepository> requestRepositoryProvider,
      Provider<IJobRepository> jobRepositoryProvider,
      Provider<IAgendaRepository> agendaRepositoryProvider,
      Provider<DriverApi> driverApiProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.databaseRealmProvider = databaseRealmProvider;
    this.requestRepositoryProvider = requestRepositoryProvider;
    this.jobRepositoryProvider = jobRepositoryProvider;
    this.agendaRepositoryProvider = agendaRepositoryProvider;
    this.driverApiProvider = driverApiProvider;
  }

  /**
   * Every call resolves all six providers again and returns a new instance, so this factory caches
   * nothing.
   */
  @Override
  public ActivityService get() {
    return provideInstance(
        preferenceServiceProvider,
        databaseRealmProvider,
        requestRepositoryProvider,
        jobRepositoryProvider,
        agendaRepositoryProvider,
        driverApiProvider);
  }

  /**
   * The providers are resolved in constructor order, starting with preferences and ending with the
   * API.
   */
  public static ActivityService provideInstance(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<DatabaseRealm> databaseRealmProvider,
      Provider<IRequestRepository> requestRepositoryProvider,
      Provider<IJobRepository> jobRepositoryProvider,
      Provider<IAgendaRepository> agendaRepositoryProvider,
      Provider<DriverApi> driverApiProvider) {
    return new ActivityService(
        preferenceServiceProvider.get(),
        databaseRealmProvider.get(),
        requestRepositoryProvider.get(),
        jobRepositoryProvider.get(),
        agendaRepositoryProvider.get(),
        driverApiProvider.get());
  }

  /**
   * This only stores the providers. No provider is called until get().
   */
  public static ActivityService_Factory create(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<DatabaseRealm> databaseRealmProvider,
      Provider<IRequestRepository> requestRepositoryProvider,
      Provider<IJobRepository> jobRepositoryProvider,
      Provider<IAgendaRepository> agendaRepositoryProvider,
      Provider<DriverApi> driverApiProvider) {
    return new ActivityService_Factory(
        preferenceServiceProvider,
        databaseRealmProvider,
        requestRepositoryProvider,
        jobRepositoryProvider,
        agendaRepositoryProvider,
        driverApiProvider);
  }

  /**
   * This uses the dependencies as given and skips providers entirely.
   */
  public static ActivityService newActivityService(
      IPreferenceService preferenceService,
      DatabaseRealm databaseRealm,
      IRequestRepository requestRepository,
      IJobRepository jobRepository,
      IAgendaRepository agendaRepository,
      DriverApi driverApi) {
    return new ActivityService(
        preferenceService,
        databaseRealm,
        requestRepository,
        jobRepository,
        agendaRepository,
        driverApi);
  }
}
