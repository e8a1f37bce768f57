/*
 * Produces IAutocompleteService for Dagger by taking an AutocompleteApi from its provider and
 * passing it to ServiceModule.provideAutocompleteService. get() goes through the static
 * provideInstance and then the static proxy, where a null result is turned into a
 * NullPointerException.
 */
package com.evladex.driver.components.modules;

import com.evladex.driver.api.AutocompleteApi;
import com.evladex.driver.services.IAutocompleteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideAutocompleteServiceFactory
    implements Factory<IAutocompleteService> {
  private final ServiceModule module;

  private final Provider<AutocompleteApi> apiProvider;

  public ServiceModule_ProvideAutocompleteServiceFactory(
      ServiceModule module, Provider<AutocompleteApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public IAutocompleteService get() {
    return provideInstance(module, apiProvider);
  }

  public static IAutocompleteService provideInstance(
      ServiceModule module, Provider<AutocompleteApi> apiProvider) {
    // The AutocompleteApi is requested from apiProvider on every call, before the module method
    // runs.
    return proxyProvideAutocompleteService(module, apiProvider.get());
  }

  public static ServiceModule_ProvideAutocompleteServiceFactory create(
      ServiceModule module, Provider<AutocompleteApi> apiProvider) {
    return new ServiceModule_ProvideAutocompleteServiceFactory(module, apiProvider);
  }

  public static IAutocompleteService proxyProvideAutocompleteService(
      ServiceModule instance, AutocompleteApi api) {
    // Throws with the message below rather than returning null to the injection site.
    return Preconditions.checkNotNull(
        instance.provideAutocompleteService(api),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
