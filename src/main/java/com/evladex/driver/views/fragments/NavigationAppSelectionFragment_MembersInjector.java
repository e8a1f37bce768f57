/*
 * Dagger members injector for NavigationAppSelectionFragment. It keeps a provider of the
 * preference service. injectMembers fetches a value from it and writes it to the fragment's
 * package-visible field through the static setter, which can also be called directly.
 */
package com.evladex.driver.views.fragments;

import com.evladex.driver.services.IPreferenceService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the preference service that stores the chosen navigation app.
 */
public final class NavigationAppSelectionFragment_MembersInjector implements
    MembersInjector<NavigationAppSelectionFragment> {
  private final Provider<IPreferenceService> preferenceServiceProvider;

  public NavigationAppSelectionFragment_MembersInjector(
      Provider<IPreferenceService> preferenceServiceProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
  }

  public static MembersInjector<NavigationAppSelectionFragment> create(
      Provider<IPreferenceService> preferenceServiceProvider) {
    return new NavigationAppSelectionFragment_MembersInjector(preferenceServiceProvider);
  }

  @Override
  public void injectMembers(NavigationAppSelectionFragment instance) {
    // The provider is asked again for every fragment injected, not once per injector.
    injectPreferenceService(instance, preferenceServiceProvider.get());
  }

  public static void injectPreferenceService(NavigationAppSelectionFragment instance,
      IPreferenceService preferenceService) {
    instance.preferenceService = preferenceService;
  }
}
