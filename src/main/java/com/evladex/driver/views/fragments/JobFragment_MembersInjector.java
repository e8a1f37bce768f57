/*
 * Dagger members injector for JobFragment. It fills the preference service through the base
 * class's injector, then the activity service, and takes a fresh Provider.get() value on each
 * call.
 */
package com.evladex.driver.views.fragments;

import com.evladex.driver.services.IActivityService;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.views.base.FragmentBase_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobFragment_MembersInjector implements MembersInjector<JobFragment> {
  private final Provider<IPreferenceService> preferenceServiceProvider;

  private final Provider<IActivityService> activityServiceProvider;

  public JobFragment_MembersInjector(Provider<IPreferenceService> preferenceServiceProvider,
      Provider<IActivityService> activityServiceProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.activityServiceProvider = activityServiceProvider;
  }

  public static MembersInjector<JobFragment> create(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<IActivityService> activityServiceProvider) {
    return new JobFragment_MembersInjector(preferenceServiceProvider, activityServiceProvider);
  }

  @Override
  public void injectMembers(JobFragment instance) {
    // Injects the base class field first, then this class's field.
    FragmentBase_MembersInjector.injectPreferenceService(instance, preferenceServiceProvider.get());
    injectActivityService(instance, activityServiceProvider.get());
  }

  /**
   * Static, so subclass injectors such as JobsFragment's can reuse it; it writes the field
   * directly, which requires the same package.
   */
  public static void injectActivityService(JobFragment instance,
      IActivityService activityService) {
    instance.activityService = activityService;
  }
}
