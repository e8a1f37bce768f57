/*
 * Supplies ActionSemiAutomaticConfirmationFragment with its IPreferenceService. injectMembers
 * takes a value from the provider and hands it to the static injectPreferenceService, which
 * assigns the package-visible field directly.
 */
package com.evladex.driver.views.fragments;

import com.evladex.driver.services.IPreferenceService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActionSemiAutomaticConfirmationFragment_MembersInjector implements MembersInjector<ActionSemiAutomaticConfirmationFragment> {
  private final Provider<IPreferenceService> preferenceServiceProvider;

  public ActionSemiAutomaticConfirmationFragment_MembersInjector(
      Provider<IPreferenceService> preferenceServiceProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
  }

  public static MembersInjector<ActionSemiAutomaticConfirmationFragment> create(
      Provider<IPreferenceService> preferenceServiceProvider) {
    return new ActionSemiAutomaticConfirmationFragment_MembersInjector(preferenceServiceProvider);
  }

  @Override
  public void injectMembers(ActionSemiAutomaticConfirmationFragment instance) {
    injectPreferenceService(instance, preferenceServiceProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; there is no null check, so a
   * null service is stored as it is.
   */
  public static void injectPreferenceService(ActionSemiAutomaticConfirmationFragment instance,
      IPreferenceService preferenceService) {
    instance.preferenceService = preferenceService;
  }
}
