package com.evladex.driver.components.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the BASE_URL string. Each get() calls the module method again with no caching.
 */
public final class ApiModule_ProvideBaseUrlFactory implements Factory<String> {
  private final ApiModule module;

  public ApiModule_ProvideBaseUrlFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Each call goes back to the module, so the next get() sees a module value that has changed.
    return provideInstance(module);
  }

  public static String provideInstance(ApiModule module) {
    return proxyProvideBaseUrl(module);
  }

  public static ApiModule_ProvideBaseUrlFactory create(ApiModule module) {
    return new ApiModule_ProvideBaseUrlFactory(module);
  }

  /**
   * A null URL is rejected here, before it can reach the DriverApiBuilder.
   */
  public static String proxyProvideBaseUrl(ApiModule instance) {
    // checkNotNull throws a NullPointerException with this message instead of returning null.
    return Preconditions.checkNotNull(
        instance.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
