/*
 * Dagger Factory that yields AutocompleteApi from ApiModule.provideAutocompleteService. get,
 * provideInstance and proxyProvideAutocompleteService form a chain that pulls one interceptor from
 * its provider and ends in a null check. The class itself keeps no instance, so each get on it
 * builds a fresh OkHttp client and Retrofit object even though the module method is marked
 * @Singleton.
 */
package com.evladex.driver.components.modules;

import com.evladex.driver.api.AutocompleteApi;
import com.evladex.driver.api.AutocompleteJwtInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideAutocompleteServiceFactory
    implements Factory<AutocompleteApi> {
  private final ApiModule module;

  private final Provider<AutocompleteJwtInterceptor> reqInterceptorProvider;

  public ApiModule_ProvideAutocompleteServiceFactory(
      ApiModule module, Provider<AutocompleteJwtInterceptor> reqInterceptorProvider) {
    this.module = module;
    this.reqInterceptorProvider = reqInterceptorProvider;
  }

  @Override
  public AutocompleteApi get() {
    return provideInstance(module, reqInterceptorProvider);
  }

  public static AutocompleteApi provideInstance(
      ApiModule module, Provider<AutocompleteJwtInterceptor> reqInterceptorProvider) {
    // The interceptor is resolved before the module method runs, so an error while building it
    // surfaces here and no client is created.
    return proxyProvideAutocompleteService(module, reqInterceptorProvider.get());
  }

  public static ApiModule_ProvideAutocompleteServiceFactory create(
      ApiModule module, Provider<AutocompleteJwtInterceptor> reqInterceptorProvider) {
    return new ApiModule_ProvideAutocompleteServiceFactory(module, reqInterceptorProvider);
  }

  public static AutocompleteApi proxyProvideAutocompleteService(
      ApiModule instance, AutocompleteJwtInterceptor reqInterceptor) {
    return Preconditions.checkNotNull(
        instance.provideAutocompleteService(reqInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
