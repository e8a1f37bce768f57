/*
 * Dagger Factory for the Context binding: get goes through provideInstance to proxyAppContext,
 * which calls AppContextModule.appContext and throws a NullPointerException if that returns null.
 * No value is stored here, so each get asks the module again.
 */
package com.evladex.driver.components.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContextModule_AppContextFactory implements Factory<Context> {
  private final AppContextModule module;

  public AppContextModule_AppContextFactory(AppContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(AppContextModule module) {
    return proxyAppContext(module);
  }

  public static AppContextModule_AppContextFactory create(AppContextModule module) {
    return new AppContextModule_AppContextFactory(module);
  }

  public static Context proxyAppContext(AppContextModule instance) {
    return Preconditions.checkNotNull(
        instance.appContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
