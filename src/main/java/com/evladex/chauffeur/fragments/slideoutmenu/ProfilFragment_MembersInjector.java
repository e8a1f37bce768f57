/*
 * Injects ProfilFragment's dependencies. Each injectMembers call takes a fresh value from each
 * provider, passes the preference service to the base-class injector and passes the profile
 * service to injectProfileService.
 */
package com.evladex.chauffeur.fragments.slideoutmenu;

import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.services.IProfileService;
import com.evladex.driver.views.base.FragmentBase_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilFragment_MembersInjector implements MembersInjector<ProfilFragment> {
  private final Provider<IPreferenceService> preferenceServiceProvider;

  private final Provider<IProfileService> profileServiceProvider;

  public ProfilFragment_MembersInjector(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<IProfileService> profileServiceProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.profileServiceProvider = profileServiceProvider;
  }

  /**
   * Static factory taking the same providers as the constructor.
   */
  public static MembersInjector<ProfilFragment> create(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<IProfileService> profileServiceProvider) {
    return new ProfilFragment_MembersInjector(preferenceServiceProvider, profileServiceProvider);
  }

  @Override
  public void injectMembers(ProfilFragment instance) {
    FragmentBase_MembersInjector.injectPreferenceService(instance, preferenceServiceProvider.get());
    injectProfileService(instance, profileServiceProvider.get());
  }

  /**
   * Writes the field directly, which works because profileService is package-private and this
   * class shares its package.
   */
  public static void injectProfileService(
      ProfilFragment instance, IProfileService profileService) {
    instance.profileService = profileService;
  }
}
