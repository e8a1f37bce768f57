/*
 * Dagger Factory for IPreferenceService: get goes through provideInstance to
 * proxyProvidePreferenceService, which calls AppContextModule.providePreferenceService and
 * null-checks the result. That module method constructs a new PreferenceService on every call, and
 * this class does no caching of its own, so repeated get calls on it return distinct objects.
 */
package com.evladex.driver.components.modules;

import com.evladex.driver.services.IPreferenceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContextModule_ProvidePreferenceServiceFactory
    implements Factory<IPreferenceService> {
  private final AppContextModule module;

  public AppContextModule_ProvidePreferenceServiceFactory(AppContextModule module) {
    this.module = module;
  }

  @Override
  public IPreferenceService get() {
    return provideInstance(module);
  }

  public static IPreferenceService provideInstance(AppContextModule module) {
    return proxyProvidePreferenceService(module);
  }

  public static AppContextModule_ProvidePreferenceServiceFactory create(
      AppContextModule module) {
    return new AppContextModule_ProvidePreferenceServiceFactory(module);
  }

  public static IPreferenceService proxyProvidePreferenceService(AppContextModule instance) {
    return Preconditions.checkNotNull(
        instance.providePreferenceService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
