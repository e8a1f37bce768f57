/*
 * Dagger members injector that sets UnavailabilityFragment's single injected field,
 * driversService, calling get() on its provider each time injectMembers runs.
 */
package com.evladex.driver.views.fragments;

import com.evladex.driver.services.IDriversService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnavailabilityFragment_MembersInjector implements MembersInjector<UnavailabilityFragment> {
  private final Provider<IDriversService> driversServiceProvider;

  public UnavailabilityFragment_MembersInjector(Provider<IDriversService> driversServiceProvider) {
    this.driversServiceProvider = driversServiceProvider;
  }

  public static MembersInjector<UnavailabilityFragment> create(
      Provider<IDriversService> driversServiceProvider) {
    return new UnavailabilityFragment_MembersInjector(driversServiceProvider);
  }

  @Override
  public void injectMembers(UnavailabilityFragment instance) {
    injectDriversService(instance, driversServiceProvider.get());
  }

  /**
   * Static and writes the package-visible field directly, storing whatever value it is given, null
   * included.
   */
  public static void injectDriversService(UnavailabilityFragment instance,
      IDriversService driversService) {
    instance.driversService = driversService;
  }
}
