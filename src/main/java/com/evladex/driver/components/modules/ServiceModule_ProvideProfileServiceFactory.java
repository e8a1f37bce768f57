/*
 * Supplies IProfileService instances to a Dagger object graph by calling
 * ServiceModule.provideProfileService. get() passes the stored providers to provideInstance, which
 * pulls the preference service, the SaaS office repository and the DriverApi from their providers
 * in that order. It hands them to proxyProvideProfileService, which turns a null result from the
 * module into a NullPointerException. Nothing is cached here, so each get() call resolves the
 * three dependencies and runs the module method again.
 */
package com.evladex.driver.components.modules;

import com.evladex.driver.api.DriverApi;
import com.evladex.driver.data.repositories.ISaasOfficeRepository;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.services.IProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideProfileServiceFactory implements Factory<IProfileService> {
  /**
   * Module instance whose provideProfileService method builds the service; it is invoked on every
   * get().
   */
  private final ServiceModule module;

  private final Provider<IPreferenceService> preferenceServiceProvider;

  private final Provider<ISaasOfficeRepository> saasOfficeRepositoryProvider;

  private final Provider<DriverApi> driverApiProvider;

  public ServiceModule_ProvideProfileServiceFactory(
      ServiceModule module,
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<ISaasOfficeRepository> saasOfficeRepositoryProvider,
      Provider<DriverApi> driverApiProvider) {
    this.module = module;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.saasOfficeRepositoryProvider = saasOfficeRepositoryProvider;
    this.driverApiProvider = driverApiProvider;
  }

  @Override
  public IProfileService get() {
    return provideInstance(
        module,
        preferenceServiceProvider,
        saasOfficeRepositoryProvider,
        driverApiProvider);
  }

  /**
   * Static form of get() that takes explicit providers; each provider's get() is called exactly
   * once per invocation, in parameter order, before the module method runs.
   */
  public static IProfileService provideInstance(
      ServiceModule module,
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<ISaasOfficeRepository> saasOfficeRepositoryProvider,
      Provider<DriverApi> driverApiProvider) {
    return proxyProvideProfileService(
        module,
        preferenceServiceProvider.get(),
        saasOfficeRepositoryProvider.get(),
        driverApiProvider.get());
  }

  public static ServiceModule_ProvideProfileServiceFactory create(
      ServiceModule module,
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<ISaasOfficeRepository> saasOfficeRepositoryProvider,
      Provider<DriverApi> driverApiProvider) {
    return new ServiceModule_ProvideProfileServiceFactory(
        module,
        preferenceServiceProvider,
        saasOfficeRepositoryProvider,
        driverApiProvider);
  }

  public static IProfileService proxyProvideProfileService(
      ServiceModule instance,
      IPreferenceService preferenceService,
      ISaasOfficeRepository saasOfficeRepository,
      DriverApi driverApi) {
    // Fails with the given message instead of returning null into an injection site.
    return Preconditions.checkNotNull(
        instance.provideProfileService(preferenceService, saasOfficeRepository, driverApi), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
