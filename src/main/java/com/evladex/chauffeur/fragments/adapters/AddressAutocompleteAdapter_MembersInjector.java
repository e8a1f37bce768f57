/*
 * Dagger members injector that copies an IAutocompleteService from a provider into an
 * AddressAutocompleteAdapter's public autocompleteService field. create wraps a provider,
 * injectMembers fetches one service per call, and the static injectAutocompleteService performs
 * the assignment.
 */
package com.evladex.chauffeur.fragments.adapters;

import com.evladex.driver.services.IAutocompleteService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressAutocompleteAdapter_MembersInjector implements MembersInjector<AddressAutocompleteAdapter> {
  private final Provider<IAutocompleteService> autocompleteServiceProvider;

  public AddressAutocompleteAdapter_MembersInjector(
      Provider<IAutocompleteService> autocompleteServiceProvider) {
    this.autocompleteServiceProvider = autocompleteServiceProvider;
  }

  public static MembersInjector<AddressAutocompleteAdapter> create(
      Provider<IAutocompleteService> autocompleteServiceProvider) {
    return new AddressAutocompleteAdapter_MembersInjector(autocompleteServiceProvider);
  }

  @Override
  public void injectMembers(AddressAutocompleteAdapter instance) {
    // Calls provider.get() on each injection; whether that returns a shared instance depends on
    // the provider's binding.
    injectAutocompleteService(instance, autocompleteServiceProvider.get());
  }

  public static void injectAutocompleteService(AddressAutocompleteAdapter instance,
      IAutocompleteService autocompleteService) {
    instance.autocompleteService = autocompleteService;
  }
}
