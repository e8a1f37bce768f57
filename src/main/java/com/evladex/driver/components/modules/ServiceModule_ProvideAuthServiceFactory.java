/*
 * Builds IAuthService for Dagger from a preference service and AuthApi, both held as providers.
 * get() goes through the static provideInstance, which resolves the two providers, and then the
 * static proxy, which calls ServiceModule.provideAuthService and throws on a null result.
 */
package com.evladex.driver.components.modules;

import com.evladex.driver.api.AuthApi;
import com.evladex.driver.services.IAuthService;
import com.evladex.driver.services.IPreferenceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideAuthServiceFactory implements Factory<IAuthService> {
  private final ServiceModule module;

  private final Provider<IPreferenceService> preferenceServiceProvider;

  private final Provider<AuthApi> authApiProvider;

  public ServiceModule_ProvideAuthServiceFactory(
      ServiceModule module,
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<AuthApi> authApiProvider) {
    this.module = module;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.authApiProvider = authApiProvider;
  }

  @Override
  public IAuthService get() {
    // Nothing is cached here: each call resolves both providers and invokes provideAuthService
    // again.
    return provideInstance(module, preferenceServiceProvider, authApiProvider);
  }

  public static IAuthService provideInstance(
      ServiceModule module,
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<AuthApi> authApiProvider) {
    // The preference service is obtained before AuthApi because arguments are evaluated left to
    // right.
    return proxyProvideAuthService(
        module, preferenceServiceProvider.get(), authApiProvider.get());
  }

  public static ServiceModule_ProvideAuthServiceFactory create(
      ServiceModule module,
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<AuthApi> authApiProvider) {
    return new ServiceModule_ProvideAuthServiceFactory(
        module, preferenceServiceProvider, authApiProvider);
  }

  public static IAuthService proxyProvideAuthService(
      ServiceModule instance, IPreferenceService iPreferenceService, AuthApi authApi) {
    // A null from provideAuthService is reported as NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideAuthService(iPreferenceService, authApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
