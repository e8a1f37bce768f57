/*
 * Builds IDriversService for Dagger from a preference service and DriverApi, each kept as a
 * provider until get() is called. get() calls the static provideInstance, which resolves both and
 * hands them to the static proxy. The proxy calls ServiceModule.provideDriversService and rejects
 * null.
 */
package com.evladex.driver.components.modules;

import com.evladex.driver.api.DriverApi;
import com.evladex.driver.services.IDriversService;
import com.evladex.driver.services.IPreferenceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideDriversServiceFactory
    implements Factory<IDriversService> {
  private final ServiceModule module;

  private final Provider<IPreferenceService> preferenceServiceProvider;

  /**
   * Holds the DriverApi provider; the field is named apiProvider and the proxy parameter is named
   * driverApi, but both refer to the same DriverApi type.
   */
  private final Provider<DriverApi> apiProvider;

  public ServiceModule_ProvideDriversServiceFactory(
      ServiceModule module,
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<DriverApi> apiProvider) {
    this.module = module;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public IDriversService get() {
    return provideInstance(module, preferenceServiceProvider, apiProvider);
  }

  public static IDriversService provideInstance(
      ServiceModule module,
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<DriverApi> apiProvider) {
    // The preference service is resolved first and DriverApi second, following left-to-right
    // argument evaluation; each call resolves both again.
    return proxyProvideDriversService(
        module, preferenceServiceProvider.get(), apiProvider.get());
  }

  public static ServiceModule_ProvideDriversServiceFactory create(
      ServiceModule module,
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<DriverApi> apiProvider) {
    return new ServiceModule_ProvideDriversServiceFactory(
        module, preferenceServiceProvider, apiProvider);
  }

  public static IDriversService proxyProvideDriversService(
      ServiceModule instance, IPreferenceService preferenceService, DriverApi driverApi) {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideDriversService(preferenceService, driverApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
