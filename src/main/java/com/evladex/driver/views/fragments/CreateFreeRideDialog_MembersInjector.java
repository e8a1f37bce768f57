/*
 * A Dagger members injector for CreateFreeRideDialog. It fills the driversService field from a
 * provider. This is what the dialog relies on when it calls inject in onCreate.
 */
package com.evladex.driver.views.fragments;

import com.evladex.driver.services.IDriversService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateFreeRideDialog_MembersInjector implements MembersInjector<CreateFreeRideDialog> {
  private final Provider<IDriversService> driversServiceProvider;

  public CreateFreeRideDialog_MembersInjector(Provider<IDriversService> driversServiceProvider) {
    this.driversServiceProvider = driversServiceProvider;
  }

  public static MembersInjector<CreateFreeRideDialog> create(
      Provider<IDriversService> driversServiceProvider) {
    return new CreateFreeRideDialog_MembersInjector(driversServiceProvider);
  }

  @Override
  public void injectMembers(CreateFreeRideDialog instance) {
    // The provider is queried on each injection, so its scope decides whether instances share one
    // service.
    injectDriversService(instance, driversServiceProvider.get());
  }

  public static void injectDriversService(
      CreateFreeRideDialog instance, IDriversService driversService) {
    instance.driversService = driversService;
  }
}
