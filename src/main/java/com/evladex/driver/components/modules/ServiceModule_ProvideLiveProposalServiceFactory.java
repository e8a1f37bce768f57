/*
 * Produces ILiveProposalService for Dagger from a preference service and DriverApi, each held as a
 * provider. get() delegates to the static provideInstance, which resolves both providers and
 * passes them to the static proxy. The proxy calls ServiceModule.provideLiveProposalService and
 * rejects a null result. create() returns a factory built from the same three arguments as the
 * constructor.
 */
package com.evladex.driver.components.modules;

import com.evladex.driver.api.DriverApi;
import com.evladex.driver.services.ILiveProposalService;
import com.evladex.driver.services.IPreferenceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideLiveProposalServiceFactory
    implements Factory<ILiveProposalService> {
  private final ServiceModule module;

  /**
   * Kept as a provider so that the preference service is not requested until get() runs.
   */
  private final Provider<IPreferenceService> preferenceServiceProvider;

  private final Provider<DriverApi> apiProvider;

  public ServiceModule_ProvideLiveProposalServiceFactory(
      ServiceModule module,
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<DriverApi> apiProvider) {
    this.module = module;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ILiveProposalService get() {
    return provideInstance(module, preferenceServiceProvider, apiProvider);
  }

  public static ILiveProposalService provideInstance(
      ServiceModule module,
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<DriverApi> apiProvider) {
    // Resolves the preference service before DriverApi; if either provider throws, the module
    // method is not called.
    return proxyProvideLiveProposalService(
        module, preferenceServiceProvider.get(), apiProvider.get());
  }

  public static ServiceModule_ProvideLiveProposalServiceFactory create(
      ServiceModule module,
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<DriverApi> apiProvider) {
    return new ServiceModule_ProvideLiveProposalServiceFactory(
        module, preferenceServiceProvider, apiProvider);
  }

  public static ILiveProposalService proxyProvideLiveProposalService(
      ServiceModule instance, IPreferenceService preferenceService, DriverApi driverApi) {
    // A null from the module method surfaces as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideLiveProposalService(preferenceService, driverApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
