/*
 * Fills LegalInfoFragment's requestRepository from a Dagger Provider. injectMembers asks the
 * provider for a value on every call and passes it to the static setter, which writes the
 * fragment's package-visible field directly.
 */
package com.evladex.driver.views.fragments;

import com.evladex.driver.data.repositories.IRequestRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LegalInfoFragment_MembersInjector
    implements MembersInjector<LegalInfoFragment> {
  private final Provider<IRequestRepository> requestRepositoryProvider;

  public LegalInfoFragment_MembersInjector(
      Provider<IRequestRepository> requestRepositoryProvider) {
    this.requestRepositoryProvider = requestRepositoryProvider;
  }

  public static MembersInjector<LegalInfoFragment> create(
      Provider<IRequestRepository> requestRepositoryProvider) {
    return new LegalInfoFragment_MembersInjector(requestRepositoryProvider);
  }

  @Override
  public void injectMembers(LegalInfoFragment instance) {
    // Because get runs on each injection, whether fragments share one repository depends on how
    // the provider is scoped.
    injectRequestRepository(instance, requestRepositoryProvider.get());
  }

  public static void injectRequestRepository(LegalInfoFragment instance,
      IRequestRepository requestRepository) {
    instance.requestRepository = requestRepository;
  }
}
