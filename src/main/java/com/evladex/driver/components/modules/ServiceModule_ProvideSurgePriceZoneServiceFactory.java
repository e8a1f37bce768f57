/*
 * Supplies ISurgePriceZoneService instances to a Dagger object graph through
 * ServiceModule.provideSurgePriceZoneService. get() hands the stored providers to provideInstance,
 * which resolves the surge price zone repository, the preference service and the DriverApi in that
 * order. It passes them to proxyProvideSurgePriceZoneService, where a null result is turned into a
 * NullPointerException. No instance is kept, so each get() resolves the dependencies and calls the
 * module method again.
 */
package com.evladex.driver.components.modules;

import com.evladex.driver.api.DriverApi;
import com.evladex.driver.data.repositories.ISurgePriceZoneRepository;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.services.ISurgePriceZoneService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideSurgePriceZoneServiceFactory implements Factory<ISurgePriceZoneService> {
  private final ServiceModule module;

  /**
   * Unlike the profile and statistics factories, the repository provider comes before the
   * preference provider here; the constructor, create, provideInstance and the module call all use
   * this same order.
   */
  private final Provider<ISurgePriceZoneRepository> surgePriceZoneRepositoryProvider;

  private final Provider<IPreferenceService> preferenceServiceProvider;

  private final Provider<DriverApi> apiProvider;

  public ServiceModule_ProvideSurgePriceZoneServiceFactory(
      ServiceModule module,
      Provider<ISurgePriceZoneRepository> surgePriceZoneRepositoryProvider,
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<DriverApi> apiProvider) {
    this.module = module;
    this.surgePriceZoneRepositoryProvider = surgePriceZoneRepositoryProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ISurgePriceZoneService get() {
    return provideInstance(
        module,
        surgePriceZoneRepositoryProvider,
        preferenceServiceProvider,
        apiProvider);
  }

  /**
   * Each provider's get() is called once per call, in the order listed, before the module method
   * runs.
   */
  public static ISurgePriceZoneService provideInstance(
      ServiceModule module,
      Provider<ISurgePriceZoneRepository> surgePriceZoneRepositoryProvider,
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<DriverApi> apiProvider) {
    return proxyProvideSurgePriceZoneService(
        module,
        surgePriceZoneRepositoryProvider.get(),
        preferenceServiceProvider.get(),
        apiProvider.get());
  }

  /**
   * Stores the arguments only; nothing is resolved yet.
   */
  public static ServiceModule_ProvideSurgePriceZoneServiceFactory create(
      ServiceModule module,
      Provider<ISurgePriceZoneRepository> surgePriceZoneRepositoryProvider,
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<DriverApi> apiProvider) {
    return new ServiceModule_ProvideSurgePriceZoneServiceFactory(
        module,
        surgePriceZoneRepositoryProvider,
        preferenceServiceProvider,
        apiProvider);
  }

  public static ISurgePriceZoneService proxyProvideSurgePriceZoneService(
      ServiceModule instance,
      ISurgePriceZoneRepository surgePriceZoneRepository,
      IPreferenceService preferenceService,
      DriverApi api) {
    // A null return from the module method fails here rather than being injected.
    return Preconditions.checkNotNull(
        instance.provideSurgePriceZoneService(surgePriceZoneRepository, preferenceService, api), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
