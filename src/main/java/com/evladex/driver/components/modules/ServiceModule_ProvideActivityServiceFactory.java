/*
 * Supplies IActivityService to Dagger by resolving six dependencies, from the preference service
 * and DatabaseRealm through the request, job and agenda repositories to DriverApi, and passing
 * them to ServiceModule.provideActivityService. get() feeds the stored providers to the static
 * provideInstance, which calls get() on each one and hands the results to the static proxy, where
 * a null result is rejected. create() and the constructor take the same seven arguments in the
 * same order.
 */
package com.evladex.driver.components.modules;

import com.evladex.driver.api.DriverApi;
import com.evladex.driver.data.repositories.IAgendaRepository;
import com.evladex.driver.data.repositories.IJobRepository;
import com.evladex.driver.data.repositories.IRequestRepository;
import com.evladex.driver.services.DatabaseRealm;
import com.evladex.driver.services.IActivityService;
import com.evladex.driver.services.IPreferenceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideActivityServiceFactory
    implements Factory<IActivityService> {
  /**
   * The module whose provideActivityService does the construction; the static helpers take it as
   * an argument, so they work without a factory object.
   */
  private final ServiceModule module;

  private final Provider<IPreferenceService> preferenceServiceProvider;

  private final Provider<DatabaseRealm> databaseRealmProvider;

  private final Provider<IRequestRepository> requestRepositoryProvider;

  private final Provider<IJobRepository> jobRepositoryProvider;

  private final Provider<IAgendaRepository> agendaRepositoryProvider;

  private final Provider<DriverApi> driverApiProvider;

  /**
   * The constructor only stores the seven references and resolves nothing, so a provider that
   * fails does so only when get() is called.
   */
  public ServiceModule_ProvideActivityServiceFactory(
      ServiceModule module,
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<DatabaseRealm> databaseRealmProvider,
      Provider<IRequestRepository> requestRepositoryProvider,
      Provider<IJobRepository> jobRepositoryProvider,
      Provider<IAgendaRepository> agendaRepositoryProvider,
      Provider<DriverApi> driverApiProvider) {
    this.module = module;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.databaseRealmProvider = databaseRealmProvider;
    this.requestRepositoryProvider = requestRepositoryProvider;
    this.jobRepositoryProvider = jobRepositoryProvider;
    this.agendaRepositoryProvider = agendaRepositoryProvider;
    this.driverApiProvider = driverApiProvider;
  }

  @Override
  public IActivityService get() {
    // Passes the providers rather than their values, so each get() resolves every dependency again
    // and calls the module again.
    return provideInstance(
        module,
        preferenceServiceProvider,
        databaseRealmProvider,
        requestRepositoryProvider,
        jobRepositoryProvider,
        agendaRepositoryProvider,
        driverApiProvider);
  }

  public static IActivityService provideInstance(
      ServiceModule module,
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<DatabaseRealm> databaseRealmProvider,
      Provider<IRequestRepository> requestRepositoryProvider,
      Provider<IJobRepository> jobRepositoryProvider,
      Provider<IAgendaRepository> agendaRepositoryProvider,
      Provider<DriverApi> driverApiProvider) {
    // Arguments are evaluated in order, so the six providers are queried from the preference
    // service to DriverApi; if one throws, the later providers are not queried and the module
    // method is not reached.
    return proxyProvideActivityService(
        module,
        preferenceServiceProvider.get(),
        databaseRealmProvider.get(),
        requestRepositoryProvider.get(),
        jobRepositoryProvider.get(),
        agendaRepositoryProvider.get(),
        driverApiProvider.get());
  }

  public static ServiceModule_ProvideActivityServiceFactory create(
      ServiceModule module,
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<DatabaseRealm> databaseRealmProvider,
      Provider<IRequestRepository> requestRepositoryProvider,
      Provider<IJobRepository> jobRepositoryProvider,
      Provider<IAgendaRepository> agendaRepositoryProvider,
      Provider<DriverApi> driverApiProvider) {
    return new ServiceModule_ProvideActivityServiceFactory(
        module,
        preferenceServiceProvider,
        databaseRealmProvider,
        requestRepositoryProvider,
        jobRepositoryProvider,
        agendaRepositoryProvider,
        driverApiProvider);
  }

  public static IActivityService proxyProvideActivityService(
      ServiceModule instance,
      IPreferenceService iPreferenceService,
      DatabaseRealm databaseRealm,
      IRequestRepository iRequestRepository,
      IJobRepository iJobRepository,
      IAgendaRepository agendaRepository,
      DriverApi driverApi) {
    // Any null returned by the module method is turned into a NullPointerException carrying this
    // message, so callers of get() never receive null.
    return Preconditions.checkNotNull(
        instance.provideActivityService(
            iPreferenceService,
            databaseRealm,
            iRequestRepository,
            iJobRepository,
            agendaRepository,
            driverApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
