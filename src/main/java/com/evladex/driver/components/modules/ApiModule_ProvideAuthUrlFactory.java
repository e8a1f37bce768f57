/*
 * Dagger Factory for the AUTH_URL string: get goes through provideInstance to proxyProvideAuthUrl,
 * which calls ApiModule.provideAuthUrl and turns a null into a NullPointerException. The property
 * is read again on every get.
 */
package com.evladex.driver.components.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideAuthUrlFactory implements Factory<String> {
  private final ApiModule module;

  public ApiModule_ProvideAuthUrlFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(ApiModule module) {
    return proxyProvideAuthUrl(module);
  }

  public static ApiModule_ProvideAuthUrlFactory create(ApiModule module) {
    return new ApiModule_ProvideAuthUrlFactory(module);
  }

  public static String proxyProvideAuthUrl(ApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAuthUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
