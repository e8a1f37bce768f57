/*
 * Dagger Factory that yields AuthApi. get hands off to the static provideInstance, which resolves
 * the URL and preference-service providers once each and passes the values to proxyProvideAuthApi.
 * That method calls ApiModule.provideAuthApi, and a null result fails at once with a
 * NullPointerException instead of entering the graph. The class caches nothing, so every get
 * builds a new client.
 */
package com.evladex.driver.components.modules;

import com.evladex.driver.api.AuthApi;
import com.evladex.driver.services.IPreferenceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideAuthApiFactory implements Factory<AuthApi> {
  private final ApiModule module;

  /**
   * Must resolve to the string bound under AUTH_URL; the factory takes any Provider<String> and
   * cannot tell the qualifiers apart.
   */
  private final Provider<String> urlProvider;

  private final Provider<IPreferenceService> preferenceServiceProvider;

  public ApiModule_ProvideAuthApiFactory(
      ApiModule module,
      Provider<String> urlProvider,
      Provider<IPreferenceService> preferenceServiceProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
  }

  @Override
  public AuthApi get() {
    return provideInstance(module, urlProvider, preferenceServiceProvider);
  }

  public static AuthApi provideInstance(
      ApiModule module,
      Provider<String> urlProvider,
      Provider<IPreferenceService> preferenceServiceProvider) {
    // Both providers are queried on every call, the URL first, so a changed system property shows
    // up in the next client.
    return proxyProvideAuthApi(module, urlProvider.get(), preferenceServiceProvider.get());
  }

  public static ApiModule_ProvideAuthApiFactory create(
      ApiModule module,
      Provider<String> urlProvider,
      Provider<IPreferenceService> preferenceServiceProvider) {
    return new ApiModule_ProvideAuthApiFactory(module, urlProvider, preferenceServiceProvider);
  }

  public static AuthApi proxyProvideAuthApi(
      ApiModule instance, String url, IPreferenceService preferenceService) {
    return Preconditions.checkNotNull(
        instance.provideAuthApi(url, preferenceService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
