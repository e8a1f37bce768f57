/*
 * Supplies AuthService instances to Dagger from providers of its two dependencies. get() asks both
 * providers again on each call and builds a new AuthService, so whether instances are shared is
 * decided by the component, not here. create wraps the providers, while newAuthService skips them
 * and builds from instances already in hand.
 */
package com.evladex.driver.services.impl;

import com.evladex.driver.api.AuthApi;
import com.evladex.driver.services.IPreferenceService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthService_Factory implements Factory<AuthService> {
  private final Provider<IPreferenceService> preferenceServiceProvider;

  private final Provider<AuthApi> authApiProvider;

  public AuthService_Factory(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<AuthApi> authApiProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.authApiProvider = authApiProvider;
  }

  @Override
  public AuthService get() {
    return provideInstance(preferenceServiceProvider, authApiProvider);
  }

  public static AuthService provideInstance(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<AuthApi> authApiProvider) {
    // The preference service is resolved before the API, matching the constructor's parameter
    // order.
    return new AuthService(preferenceServiceProvider.get(), authApiProvider.get());
  }

  public static AuthService_Factory create(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<AuthApi> authApiProvider) {
    return new AuthService_Factory(preferenceServiceProvider, authApiProvider);
  }

  public static AuthService newAuthService(IPreferenceService preferenceService, AuthApi authApi) {
    return new AuthService(preferenceService, authApi);
  }
}
