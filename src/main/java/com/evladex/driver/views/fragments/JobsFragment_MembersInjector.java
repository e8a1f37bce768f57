/*
 * Dagger members injector for JobsFragment. It fills the fields in class order: the preference
 * service through the FragmentBase injector, the activity service through the JobFragment
 * injector, then its own action service. Each call takes a fresh value from each Provider. The
 * static create and injectActionService follow the same pattern as the parent injectors, so a
 * subclass injector could chain on this one.
 */
package com.evladex.driver.views.fragments;

import com.evladex.driver.services.IActionService;
import com.evladex.driver.services.IActivityService;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.views.base.FragmentBase_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobsFragment_MembersInjector implements MembersInjector<JobsFragment> {
  private final Provider<IPreferenceService> preferenceServiceProvider;

  private final Provider<IActivityService> activityServiceProvider;

  private final Provider<IActionService> actionServiceProvider;

  public JobsFragment_MembersInjector(Provider<IPreferenceService> preferenceServiceProvider,
      Provider<IActivityService> activityServiceProvider,
      Provider<IActionService> actionServiceProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.actionServiceProvider = actionServiceProvider;
  }

  public static MembersInjector<JobsFragment> create(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<IActivityService> activityServiceProvider,
      Provider<IActionService> actionServiceProvider) {
    return new JobsFragment_MembersInjector(preferenceServiceProvider, activityServiceProvider, actionServiceProvider);
  }

  @Override
  public void injectMembers(JobsFragment instance) {
    // Base class fields are injected first, then JobFragment's, then this class's.
    FragmentBase_MembersInjector.injectPreferenceService(instance, preferenceServiceProvider.get());
    JobFragment_MembersInjector.injectActivityService(instance, activityServiceProvider.get());
    injectActionService(instance, actionServiceProvider.get());
  }

  /**
   * Writes the package-private field directly, so it must live in the same package as
   * JobsFragment.
   */
  public static void injectActionService(JobsFragment instance, IActionService actionService) {
    instance.actionService = actionService;
  }
}
