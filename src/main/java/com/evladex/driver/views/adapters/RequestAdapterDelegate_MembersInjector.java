/*
 * Gives a RequestAdapterDelegate its preferenceService by asking the Provider for a value on each
 * injectMembers call. The static injectPreferenceService writes the package-private field
 * directly, which needs this class to be in the same package as the delegate.
 * RequestAdapterDelegate triggers this through Injector at the end of its constructor.
 */
package com.evladex.driver.views.adapters;

import com.evladex.driver.services.IPreferenceService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestAdapterDelegate_MembersInjector implements MembersInjector<RequestAdapterDelegate> {
  private final Provider<IPreferenceService> preferenceServiceProvider;

  public RequestAdapterDelegate_MembersInjector(
      Provider<IPreferenceService> preferenceServiceProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
  }

  public static MembersInjector<RequestAdapterDelegate> create(
      Provider<IPreferenceService> preferenceServiceProvider) {
    return new RequestAdapterDelegate_MembersInjector(preferenceServiceProvider);
  }

  @Override
  public void injectMembers(RequestAdapterDelegate instance) {
    // The Provider is asked once per instance injected, so whether each delegate gets a shared or
    // a separate service depends on how the Provider is bound.
    injectPreferenceService(instance, preferenceServiceProvider.get());
  }

  public static void injectPreferenceService(RequestAdapterDelegate instance,
      IPreferenceService preferenceService) {
    instance.preferenceService = preferenceService;
  }
}
