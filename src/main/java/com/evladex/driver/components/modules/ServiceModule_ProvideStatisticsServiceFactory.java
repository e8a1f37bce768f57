/*
 * Supplies IStatisticsService instances to a Dagger object graph through
 * ServiceModule.provideStatisticsService. get() forwards the stored providers to provideInstance,
 * which resolves the preference service, the statistics repository and the DriverApi, in that
 * order, and passes them to proxyProvideStatisticsService. The proxy step rejects a null return
 * from the module with a NullPointerException. Nothing is cached, so every get() call resolves the
 * dependencies again and asks the module for a new result.
 */
package com.evladex.driver.components.modules;

import com.evladex.driver.api.DriverApi;
import com.evladex.driver.data.repositories.IStatisticsRepository;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.services.IStatisticsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideStatisticsServiceFactory implements Factory<IStatisticsService> {
  private final ServiceModule module;

  private final Provider<IPreferenceService> preferenceServiceProvider;

  private final Provider<IStatisticsRepository> statisticsRepositoryProvider;

  /**
   * Supplies the DriverApi; it is resolved last, after the preference service and the statistics
   * repository.
   */
  private final Provider<DriverApi> apiProvider;

  public ServiceModule_ProvideStatisticsServiceFactory(
      ServiceModule module,
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<IStatisticsRepository> statisticsRepositoryProvider,
      Provider<DriverApi> apiProvider) {
    this.module = module;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.statisticsRepositoryProvider = statisticsRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public IStatisticsService get() {
    return provideInstance(
        module,
        preferenceServiceProvider,
        statisticsRepositoryProvider,
        apiProvider);
  }

  public static IStatisticsService provideInstance(
      ServiceModule module,
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<IStatisticsRepository> statisticsRepositoryProvider,
      Provider<DriverApi> apiProvider) {
    return proxyProvideStatisticsService(
        module,
        preferenceServiceProvider.get(),
        statisticsRepositoryProvider.get(),
        apiProvider.get());
  }

  /**
   * Only stores the four arguments; no provider is resolved until get() or provideInstance is
   * called.
   */
  public static ServiceModule_ProvideStatisticsServiceFactory create(
      ServiceModule module,
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<IStatisticsRepository> statisticsRepositoryProvider,
      Provider<DriverApi> apiProvider) {
    return new ServiceModule_ProvideStatisticsServiceFactory(
        module,
        preferenceServiceProvider,
        statisticsRepositoryProvider,
        apiProvider);
  }

  public static IStatisticsService proxyProvideStatisticsService(
      ServiceModule instance,
      IPreferenceService preferenceService,
      IStatisticsRepository statisticsRepository,
      DriverApi api) {
    // The module method is not marked @Nullable, so a null return is treated as an error here and
    // never reaches the caller.
    return Preconditions.checkNotNull(
        instance.provideStatisticsService(preferenceService, statisticsRepository, api), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
