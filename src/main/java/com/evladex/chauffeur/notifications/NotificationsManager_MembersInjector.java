/*
 * Fills the three service fields of a NotificationsManager from Dagger providers. injectMembers
 * pulls one value from each provider and hands it to the matching static setter, in the order
 * profile, live proposal, activity. The static setters write the fields directly, so they can also
 * assign a single field without going through providers.
 */
package com.evladex.chauffeur.notifications;

import com.evladex.driver.services.IActivityService;
import com.evladex.driver.services.ILiveProposalService;
import com.evladex.driver.services.IProfileService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsManager_MembersInjector implements MembersInjector<NotificationsManager> {
  private final Provider<IProfileService> profileServiceProvider;

  private final Provider<ILiveProposalService> livePropositionServiceProvider;

  private final Provider<IActivityService> activityServiceProvider;

  public NotificationsManager_MembersInjector(
      Provider<IProfileService> profileServiceProvider,
      Provider<ILiveProposalService> livePropositionServiceProvider,
      Provider<IActivityService> activityServiceProvider) {
    this.profileServiceProvider = profileServiceProvider;
    this.livePropositionServiceProvider = livePropositionServiceProvider;
    this.activityServiceProvider = activityServiceProvider;
  }

  public static MembersInjector<NotificationsManager> create(
      Provider<IProfileService> profileServiceProvider,
      Provider<ILiveProposalService> livePropositionServiceProvider,
      Provider<IActivityService> activityServiceProvider) {
    return new NotificationsManager_MembersInjector(
        profileServiceProvider, livePropositionServiceProvider, activityServiceProvider);
  }

  /**
   * Each call asks every provider again, so whether the instance gets a shared or a fresh service
   * depends on how that type is bound, not on this class.
   */
  @Override
  public void injectMembers(NotificationsManager instance) {
    injectProfileService(instance, profileServiceProvider.get());
    injectLivePropositionService(instance, livePropositionServiceProvider.get());
    injectActivityService(instance, activityServiceProvider.get());
  }

  /**
   * Assigns without a null check; the field must stay visible to this package for the direct write
   * to compile.
   */
  public static void injectProfileService(NotificationsManager instance,
      IProfileService profileService) {
    instance.profileService = profileService;
  }

  public static void injectLivePropositionService(NotificationsManager instance,
      ILiveProposalService livePropositionService) {
    instance.livePropositionService = livePropositionService;
  }

  public static void injectActivityService(NotificationsManager instance,
      IActivityService activityService) {
    instance.activityService = activityService;
  }
}
