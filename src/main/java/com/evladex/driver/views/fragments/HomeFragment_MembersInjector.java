/*
 * Fills HomeFragment's two injected fields, taking fresh values from the providers on each
 * injectMembers call. The preference service goes through the base fragment's injector and the
 * activity service is written by the static helper here.
 */
package com.evladex.driver.views.fragments;

import com.evladex.driver.services.IActivityService;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.views.base.FragmentBase_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<IPreferenceService> preferenceServiceProvider;

  private final Provider<IActivityService> activityServiceProvider;

  public HomeFragment_MembersInjector(Provider<IPreferenceService> preferenceServiceProvider,
      Provider<IActivityService> activityServiceProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.activityServiceProvider = activityServiceProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<IActivityService> activityServiceProvider) {
    return new HomeFragment_MembersInjector(preferenceServiceProvider, activityServiceProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    FragmentBase_MembersInjector.injectPreferenceService(instance, preferenceServiceProvider.get());
    // Runs after the base field is set; HomeFragment.onCreate adds itself as a listener of this
    // service once injection is done.
    injectActivityService(instance, activityServiceProvider.get());
  }

  /**
   * Writes the package-visible field directly, so a component can inject this field without
   * building an injector instance.
   */
  public static void injectActivityService(HomeFragment instance, IActivityService activityService) {
    instance.activityService = activityService;
  }
}
