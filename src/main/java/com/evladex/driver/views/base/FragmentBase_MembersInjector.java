/*
 * Dagger member injector for FragmentBase's single @Inject field. injectMembers fetches one
 * IPreferenceService from the provider and writes it into preferenceService. The static
 * injectPreferenceService sets that field directly on any instance.
 */
package com.evladex.driver.views.base;

import com.evladex.driver.services.IPreferenceService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentBase_MembersInjector implements MembersInjector<FragmentBase> {
  private final Provider<IPreferenceService> preferenceServiceProvider;

  public FragmentBase_MembersInjector(Provider<IPreferenceService> preferenceServiceProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
  }

  public static MembersInjector<FragmentBase> create(
      Provider<IPreferenceService> preferenceServiceProvider) {
    return new FragmentBase_MembersInjector(preferenceServiceProvider);
  }

  @Override
  public void injectMembers(FragmentBase instance) {
    injectPreferenceService(instance, preferenceServiceProvider.get());
  }

  public static void injectPreferenceService(
      FragmentBase instance, IPreferenceService preferenceService) {
    instance.preferenceService = preferenceService;
  }
}
