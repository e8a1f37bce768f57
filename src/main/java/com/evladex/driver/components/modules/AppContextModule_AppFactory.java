/*
 * Dagger Factory for the DriverApp binding: get goes through provideInstance to proxyApp, which
 * returns the app held by AppContextModule and throws a NullPointerException if the module was
 * constructed with null.
 */
package com.evladex.driver.components.modules;

import com.evladex.driver.DriverApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContextModule_AppFactory implements Factory<DriverApp> {
  private final AppContextModule module;

  public AppContextModule_AppFactory(AppContextModule module) {
    this.module = module;
  }

  @Override
  public DriverApp get() {
    return provideInstance(module);
  }

  public static DriverApp provideInstance(AppContextModule module) {
    return proxyApp(module);
  }

  public static AppContextModule_AppFactory create(AppContextModule module) {
    return new AppContextModule_AppFactory(module);
  }

  public static DriverApp proxyApp(AppContextModule instance) {
    return Preconditions.checkNotNull(
        instance.app(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
