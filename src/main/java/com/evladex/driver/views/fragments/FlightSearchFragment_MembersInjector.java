/*
 * Fills FlightSearchFragment's flightService field for Dagger. injectMembers takes one value from
 * the provider on each call and assigns it through the static injectFlightService, which can also
 * be called without an injector instance.
 */
package com.evladex.driver.views.fragments;

import com.evladex.driver.services.IFlightService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlightSearchFragment_MembersInjector implements MembersInjector<FlightSearchFragment> {
  private final Provider<IFlightService> flightServiceProvider;

  public FlightSearchFragment_MembersInjector(Provider<IFlightService> flightServiceProvider) {
    this.flightServiceProvider = flightServiceProvider;
  }

  public static MembersInjector<FlightSearchFragment> create(
      Provider<IFlightService> flightServiceProvider) {
    return new FlightSearchFragment_MembersInjector(flightServiceProvider);
  }

  @Override
  public void injectMembers(FlightSearchFragment instance) {
    // get() runs on every injection; whether it returns a shared instance depends on how the
    // provider is bound.
    injectFlightService(instance, flightServiceProvider.get());
  }

  public static void injectFlightService(
      FlightSearchFragment instance, IFlightService flightService) {
    instance.flightService = flightService;
  }
}
