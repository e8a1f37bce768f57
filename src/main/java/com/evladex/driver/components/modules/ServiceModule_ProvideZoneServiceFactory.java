/*
 * Supplies IZoneService instances to a Dagger object graph through
 * ServiceModule.provideZoneService. get() forwards the stored providers to provideInstance, which
 * resolves the zone repository, the preference service and the DriverApi in that order. It passes
 * them to proxyProvideZoneService, and that step turns a null result from the module into a
 * NullPointerException. Because nothing is cached, every get() call resolves the dependencies
 * again and reruns the module method.
 */
package com.evladex.driver.components.modules;

import com.evladex.driver.api.DriverApi;
import com.evladex.driver.data.repositories.IZoneRepository;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.services.IZoneService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideZoneServiceFactory implements Factory<IZoneService> {
  private final ServiceModule module;

  /**
   * Resolved first on each call; its position in the argument list matches the module method's
   * first parameter.
   */
  private final Provider<IZoneRepository> zoneRepositoryProvider;

  private final Provider<IPreferenceService> preferenceServiceProvider;

  private final Provider<DriverApi> apiProvider;

  public ServiceModule_ProvideZoneServiceFactory(
      ServiceModule module,
      Provider<IZoneRepository> zoneRepositoryProvider,
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<DriverApi> apiProvider) {
    this.module = module;
    this.zoneRepositoryProvider = zoneRepositoryProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public IZoneService get() {
    return provideInstance(
        module,
        zoneRepositoryProvider,
        preferenceServiceProvider,
        apiProvider);
  }

  public static IZoneService provideInstance(
      ServiceModule module,
      Provider<IZoneRepository> zoneRepositoryProvider,
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<DriverApi> apiProvider) {
    return proxyProvideZoneService(
        module,
        zoneRepositoryProvider.get(),
        preferenceServiceProvider.get(),
        apiProvider.get());
  }

  /**
   * Only stores its arguments; resolving is deferred to get().
   */
  public static ServiceModule_ProvideZoneServiceFactory create(
      ServiceModule module,
      Provider<IZoneRepository> zoneRepositoryProvider,
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<DriverApi> apiProvider) {
    return new ServiceModule_ProvideZoneServiceFactory(
        module,
        zoneRepositoryProvider,
        preferenceServiceProvider,
        apiProvider);
  }

  public static IZoneService proxyProvideZoneService(
      ServiceModule instance,
      IZoneRepository zoneRepository,
      IPreferenceService preferenceService,
      DriverApi api) {
    // Null from the module method is reported here with the given message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(
        instance.provideZoneService(zoneRepository, preferenceService, api), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
