/*
 * Supplies AutocompleteJwtInterceptor to Dagger by calling
 * ServiceModule.provideAutocompleteInterceptor, which needs no dependencies, so the factory holds
 * only the module. get() passes through provideInstance to the static proxy, which throws
 * NullPointerException if the module returns null.
 */
package com.evladex.driver.components.modules;

import com.evladex.driver.api.AutocompleteJwtInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideAutocompleteInterceptorFactory
    implements Factory<AutocompleteJwtInterceptor> {
  private final ServiceModule module;

  public ServiceModule_ProvideAutocompleteInterceptorFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public AutocompleteJwtInterceptor get() {
    // Each call reaches the module method again; this factory keeps no instance of its own.
    return provideInstance(module);
  }

  public static AutocompleteJwtInterceptor provideInstance(ServiceModule module) {
    return proxyProvideAutocompleteInterceptor(module);
  }

  public static ServiceModule_ProvideAutocompleteInterceptorFactory create(ServiceModule module) {
    return new ServiceModule_ProvideAutocompleteInterceptorFactory(module);
  }

  public static AutocompleteJwtInterceptor proxyProvideAutocompleteInterceptor(
      ServiceModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAutocompleteInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
