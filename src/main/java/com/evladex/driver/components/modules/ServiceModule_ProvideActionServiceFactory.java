/*
 * Produces IActionService for Dagger from three dependencies, a preference service, DriverApi and
 * IActivityService, each held as a Provider. get() delegates to the static provideInstance, which
 * resolves all three providers and passes the objects to the static proxy. The proxy calls
 * ServiceModule.provideActionService and refuses a null result. The factory stores only the module
 * and the providers, so it creates nothing until get() runs.
 */
package com.evladex.driver.components.modules;

import com.evladex.driver.api.DriverApi;
import com.evladex.driver.services.IActionService;
import com.evladex.driver.services.IActivityService;
import com.evladex.driver.services.IPreferenceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideActionServiceFactory implements Factory<IActionService> {
  private final ServiceModule module;

  /**
   * Providers are kept unresolved, so a dependency is built only when get() is called, not when
   * the factory is created.
   */
  private final Provider<IPreferenceService> preferenceServiceProvider;

  private final Provider<DriverApi> driverApiProvider;

  private final Provider<IActivityService> activityServiceProvider;

  public ServiceModule_ProvideActionServiceFactory(
      ServiceModule module,
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<DriverApi> driverApiProvider,
      Provider<IActivityService> activityServiceProvider) {
    this.module = module;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.driverApiProvider = driverApiProvider;
    this.activityServiceProvider = activityServiceProvider;
  }

  @Override
  public IActionService get() {
    return provideInstance(
        module, preferenceServiceProvider, driverApiProvider, activityServiceProvider);
  }

  public static IActionService provideInstance(
      ServiceModule module,
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<DriverApi> driverApiProvider,
      Provider<IActivityService> activityServiceProvider) {
    // Java evaluates these arguments left to right, so the preference service, then DriverApi,
    // then the activity service are obtained in that order before the module method runs.
    return proxyProvideActionService(
        module,
        preferenceServiceProvider.get(),
        driverApiProvider.get(),
        activityServiceProvider.get());
  }

  public static ServiceModule_ProvideActionServiceFactory create(
      ServiceModule module,
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<DriverApi> driverApiProvider,
      Provider<IActivityService> activityServiceProvider) {
    return new ServiceModule_ProvideActionServiceFactory(
        module, preferenceServiceProvider, driverApiProvider, activityServiceProvider);
  }

  public static IActionService proxyProvideActionService(
      ServiceModule instance,
      IPreferenceService iPreferenceService,
      DriverApi driverApi,
      IActivityService iActivityService) {
    // A null from provideActionService becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideActionService(iPreferenceService, driverApi, iActivityService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
