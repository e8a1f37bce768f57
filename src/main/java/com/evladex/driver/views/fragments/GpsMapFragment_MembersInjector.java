/*
 * Fills GpsMapFragment's inherited preference service field, taking a fresh value from the
 * provider on each injectMembers call and writing it through the base fragment's injector.
 */
package com.evladex.driver.views.fragments;

import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.views.base.FragmentBase_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GpsMapFragment_MembersInjector implements MembersInjector<GpsMapFragment> {
  private final Provider<IPreferenceService> preferenceServiceProvider;

  public GpsMapFragment_MembersInjector(
      Provider<IPreferenceService> preferenceServiceProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
  }

  public static MembersInjector<GpsMapFragment> create(
      Provider<IPreferenceService> preferenceServiceProvider) {
    return new GpsMapFragment_MembersInjector(preferenceServiceProvider);
  }

  @Override
  public void injectMembers(GpsMapFragment instance) {
    FragmentBase_MembersInjector.injectPreferenceService(instance, preferenceServiceProvider.get());
  }
}
