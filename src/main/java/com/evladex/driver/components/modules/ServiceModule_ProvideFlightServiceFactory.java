/*
 * Supplies IFlightService to Dagger by resolving a preference service and DriverApi and passing
 * them to ServiceModule.provideFlightService. get() runs the static provideInstance, which calls
 * get() on both providers, and then the static proxy, which guards against a null result.
 */
package com.evladex.driver.components.modules;

import com.evladex.driver.api.DriverApi;
import com.evladex.driver.services.IFlightService;
import com.evladex.driver.services.IPreferenceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideFlightServiceFactory implements Factory<IFlightService> {
  /**
   * The module is stored once at construction and used on every get(); apart from it, the factory
   * holds only the two providers.
   */
  private final ServiceModule module;

  private final Provider<IPreferenceService> preferenceServiceProvider;

  private final Provider<DriverApi> apiProvider;

  public ServiceModule_ProvideFlightServiceFactory(
      ServiceModule module,
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<DriverApi> apiProvider) {
    this.module = module;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public IFlightService get() {
    return provideInstance(module, preferenceServiceProvider, apiProvider);
  }

  public static IFlightService provideInstance(
      ServiceModule module,
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<DriverApi> apiProvider) {
    // Both providers are queried on each call, the preference service first, so no object from an
    // earlier call is reused here.
    return proxyProvideFlightService(module, preferenceServiceProvider.get(), apiProvider.get());
  }

  public static ServiceModule_ProvideFlightServiceFactory create(
      ServiceModule module,
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<DriverApi> apiProvider) {
    return new ServiceModule_ProvideFlightServiceFactory(
        module, preferenceServiceProvider, apiProvider);
  }

  public static IFlightService proxyProvideFlightService(
      ServiceModule instance, IPreferenceService preferenceService, DriverApi driverApi) {
    // A null from provideFlightService is thrown as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideFlightService(preferenceService, driverApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
