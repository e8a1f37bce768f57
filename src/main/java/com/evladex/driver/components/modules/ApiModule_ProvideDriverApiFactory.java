/*
 * Dagger Factory producing DriverApi. It stores the module and four providers, and on each get
 * resolves the BASE_URL string, preference service, context and auth service in that order before
 * passing them to ApiModule.provideDriverApi. create and the public constructor build the same
 * factory. provideInstance and proxyProvideDriverApi are static, so they work without a factory
 * instance. A null from the module method becomes a NullPointerException with the non-@Nullable
 * message.
 */
package com.evladex.driver.components.modules;

import android.content.Context;

import com.evladex.driver.api.DriverApi;
import com.evladex.driver.services.IAuthService;
import com.evladex.driver.services.IPreferenceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideDriverApiFactory implements Factory<DriverApi> {
  private final ApiModule module;

  /**
   * Supplies the value the module calls baseUrl; it must resolve to the BASE_URL binding, since
   * AUTH_URL is also a plain String.
   */
  private final Provider<String> urlProvider;

  private final Provider<IPreferenceService> preferenceServiceProvider;

  /**
   * Resolved anew per get; the module binds it to the application context, not an activity.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IAuthService> authServiceProvider;

  public ApiModule_ProvideDriverApiFactory(
      ApiModule module,
      Provider<String> urlProvider,
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<Context> contextProvider,
      Provider<IAuthService> authServiceProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.contextProvider = contextProvider;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public DriverApi get() {
    return provideInstance(
        module, urlProvider, preferenceServiceProvider, contextProvider, authServiceProvider);
  }

  public static DriverApi provideInstance(
      ApiModule module,
      Provider<String> urlProvider,
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<Context> contextProvider,
      Provider<IAuthService> authServiceProvider) {
    // Each provider is queried on every call, so any unscoped dependency gives each DriverApi its
    // own object.
    return proxyProvideDriverApi(
        module,
        urlProvider.get(),
        preferenceServiceProvider.get(),
        contextProvider.get(),
        authServiceProvider.get());
  }

  public static ApiModule_ProvideDriverApiFactory create(
      ApiModule module,
      Provider<String> urlProvider,
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<Context> contextProvider,
      Provider<IAuthService> authServiceProvider) {
    return new ApiModule_ProvideDriverApiFactory(
        module, urlProvider, preferenceServiceProvider, contextProvider, authServiceProvider);
  }

  public static DriverApi proxyProvideDriverApi(
      ApiModule instance,
      String baseUrl,
      IPreferenceService preferenceService,
      Context context,
      IAuthService authService) {
    // The message names the rule being enforced: provideDriverApi carries no @Nullable, so the
    // factory is not allowed to return null.
    return Preconditions.checkNotNull(
        instance.provideDriverApi(baseUrl, preferenceService, context, authService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
