/*
 * Fills the two preference-service fields of a SettingsFragment from two providers. injectMembers
 * asks each provider once per call, so whether both fields end up sharing one instance depends on
 * how each provider is bound.
 */
package com.evladex.driver.views.fragments;

import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.views.base.FragmentBase_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the preference service on SettingsFragment, first through FragmentBase and then on its own
 * field.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<IPreferenceService> preferenceServiceProvider;

  /**
   * Separate from the first provider even though both provide IPreferenceService, so each field
   * can be bound on its own.
   */
  private final Provider<IPreferenceService> preferenceServiceProvider2;

  public SettingsFragment_MembersInjector(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<IPreferenceService> preferenceServiceProvider2) {
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.preferenceServiceProvider2 = preferenceServiceProvider2;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<IPreferenceService> preferenceServiceProvider2) {
    return new SettingsFragment_MembersInjector(preferenceServiceProvider, preferenceServiceProvider2);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The inherited field is set before the subclass's own field, mirroring the class hierarchy
    // from the top down.
    FragmentBase_MembersInjector.injectPreferenceService(instance, preferenceServiceProvider.get());
    injectPreferenceService(instance, preferenceServiceProvider2.get());
  }

  public static void injectPreferenceService(SettingsFragment instance,
      IPreferenceService preferenceService) {
    // Because the static type is SettingsFragment, this writes the field SettingsFragment
    // declares, not any same-named field of a superclass.
    instance.preferenceService = preferenceService;
  }
}
