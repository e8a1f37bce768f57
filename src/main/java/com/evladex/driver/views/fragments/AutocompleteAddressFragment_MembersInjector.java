/*
 * Fills the injected autocomplete service field of AutocompleteAddressFragment from a Dagger
 * provider: the constructor or create keeps the provider, and each injectMembers call asks it for
 * an instance and writes that straight into the fragment's field.
 */
package com.evladex.driver.views.fragments;

import com.evladex.driver.services.IAutocompleteService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the autocomplete service that AutocompleteAddressFragment queries.
 */
public final class AutocompleteAddressFragment_MembersInjector implements
    MembersInjector<AutocompleteAddressFragment> {
  /**
   * Asked once per injectMembers call, so whether several fragments share one service depends on
   * how the provider is bound.
   */
  private final Provider<IAutocompleteService> autocompleteServiceProvider;

  public AutocompleteAddressFragment_MembersInjector(
      Provider<IAutocompleteService> autocompleteServiceProvider) {
    this.autocompleteServiceProvider = autocompleteServiceProvider;
  }

  public static MembersInjector<AutocompleteAddressFragment> create(
      Provider<IAutocompleteService> autocompleteServiceProvider) {
    return new AutocompleteAddressFragment_MembersInjector(autocompleteServiceProvider);
  }

  @Override
  public void injectMembers(AutocompleteAddressFragment instance) {
    injectAutocompleteService(instance, autocompleteServiceProvider.get());
  }

  public static void injectAutocompleteService(AutocompleteAddressFragment instance,
      IAutocompleteService autocompleteService) {
    // A plain field write with no null check, which is why the fragment's field has to be
    // reachable from this class.
    instance.autocompleteService = autocompleteService;
  }
}
