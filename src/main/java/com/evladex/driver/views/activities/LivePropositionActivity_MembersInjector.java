/*
 * Supplies a LivePropositionActivity with its ILiveProposalService. injectMembers takes one
 * instance from the held Provider and writes it straight into the activity's
 * livePropositionService field through the static helper, which callers can also use to set the
 * field directly.
 */
package com.evladex.driver.views.activities;

import com.evladex.driver.services.ILiveProposalService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivePropositionActivity_MembersInjector implements MembersInjector<LivePropositionActivity> {
  private final Provider<ILiveProposalService> livePropositionServiceProvider;

  public LivePropositionActivity_MembersInjector(
      Provider<ILiveProposalService> livePropositionServiceProvider) {
    this.livePropositionServiceProvider = livePropositionServiceProvider;
  }

  public static MembersInjector<LivePropositionActivity> create(
      Provider<ILiveProposalService> livePropositionServiceProvider) {
    return new LivePropositionActivity_MembersInjector(livePropositionServiceProvider);
  }

  @Override
  public void injectMembers(LivePropositionActivity instance) {
    // The Provider is asked again on every injectMembers call rather than once at construction.
    injectLivePropositionService(instance, livePropositionServiceProvider.get());
  }

  public static void injectLivePropositionService(LivePropositionActivity instance,
      ILiveProposalService livePropositionService) {
    // This is a direct field write, so livePropositionService must stay non-private and visible
    // from this package for the assignment to compile.
    instance.livePropositionService = livePropositionService;
  }
}
