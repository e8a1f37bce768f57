/*
 * Fills AvailableActionsFragment's injected fields from three providers. Each injectMembers call
 * takes one value from every provider. The preference service is set through FragmentBase's
 * injector, and activityService and requestRepository are set directly. The static inject methods
 * assign the fragment's fields from another class, so those fields must stay non-private and in
 * this package.
 */
package com.evladex.driver.views.fragments;

import com.evladex.driver.data.repositories.IRequestRepository;
import com.evladex.driver.services.IActivityService;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.views.base.FragmentBase_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvailableActionsFragment_MembersInjector implements
    MembersInjector<AvailableActionsFragment> {
  /**
   * This provider feeds the field declared on FragmentBase, not one on the fragment itself.
   */
  private final Provider<IPreferenceService> preferenceServiceProvider;

  private final Provider<IActivityService> activityServiceProvider;

  private final Provider<IRequestRepository> requestRepositoryProvider;

  public AvailableActionsFragment_MembersInjector(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<IActivityService> activityServiceProvider,
      Provider<IRequestRepository> requestRepositoryProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.requestRepositoryProvider = requestRepositoryProvider;
  }

  /**
   * create is an equivalent factory for the constructor.
   */
  public static MembersInjector<AvailableActionsFragment> create(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<IActivityService> activityServiceProvider,
      Provider<IRequestRepository> requestRepositoryProvider) {
    return new AvailableActionsFragment_MembersInjector(preferenceServiceProvider, activityServiceProvider, requestRepositoryProvider);
  }

  @Override
  public void injectMembers(AvailableActionsFragment instance) {
    // The base class field is filled first, then the fragment's own two. Each get() may return a
    // new or a shared instance, depending on how the provider is scoped.
    FragmentBase_MembersInjector.injectPreferenceService(instance, preferenceServiceProvider.get());
    injectActivityService(instance, activityServiceProvider.get());
    injectRequestRepository(instance, requestRepositoryProvider.get());
  }

  public static void injectActivityService(AvailableActionsFragment instance,
      IActivityService activityService) {
    instance.activityService = activityService;
  }

  public static void injectRequestRepository(AvailableActionsFragment instance,
      IRequestRepository requestRepository) {
    instance.requestRepository = requestRepository;
  }
}
