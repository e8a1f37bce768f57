/*
 * Fills ChangePasswordFragment's three injected fields from providers. Each injectMembers call
 * takes one value from every provider and assigns profileService, driverService and
 * preferenceService in that order. No base class injector is called, so only these three fields
 * are filled here. The static inject methods write the fragment's fields directly, so those fields
 * must stay non-private and in this package.
 */
package com.evladex.driver.views.fragments;

import com.evladex.driver.services.IAuthService;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.services.IProfileService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordFragment_MembersInjector implements
    MembersInjector<ChangePasswordFragment> {
  private final Provider<IProfileService> profileServiceProvider;

  /**
   * This provider supplies an IAuthService, stored in the field named driverService.
   */
  private final Provider<IAuthService> driverServiceProvider;

  private final Provider<IPreferenceService> preferenceServiceProvider;

  public ChangePasswordFragment_MembersInjector(
      Provider<IProfileService> profileServiceProvider,
      Provider<IAuthService> driverServiceProvider,
      Provider<IPreferenceService> preferenceServiceProvider) {
    this.profileServiceProvider = profileServiceProvider;
    this.driverServiceProvider = driverServiceProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
  }

  /**
   * create is an equivalent factory for the constructor.
   */
  public static MembersInjector<ChangePasswordFragment> create(
      Provider<IProfileService> profileServiceProvider,
      Provider<IAuthService> driverServiceProvider,
      Provider<IPreferenceService> preferenceServiceProvider) {
    return new ChangePasswordFragment_MembersInjector(profileServiceProvider, driverServiceProvider, preferenceServiceProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // Each get() may return a new or a shared instance, depending on how the provider is scoped.
    injectProfileService(instance, profileServiceProvider.get());
    injectDriverService(instance, driverServiceProvider.get());
    injectPreferenceService(instance, preferenceServiceProvider.get());
  }

  public static void injectProfileService(ChangePasswordFragment instance,
      IProfileService profileService) {
    instance.profileService = profileService;
  }

  public static void injectDriverService(ChangePasswordFragment instance,
      IAuthService driverService) {
    instance.driverService = driverService;
  }

  public static void injectPreferenceService(ChangePasswordFragment instance,
      IPreferenceService preferenceService) {
    instance.preferenceService = preferenceService;
  }
}
