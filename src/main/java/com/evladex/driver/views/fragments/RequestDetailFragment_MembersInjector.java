/*
 * Fills the four injected fields of a RequestDetailFragment from Providers. injectMembers first
 * sets the preference service through the base-class injector and then assigns each of this
 * class's own fields through static helpers. Each call to get() takes a fresh value from its
 * provider for that single injection.
 */
package com.evladex.driver.views.fragments;

import com.evladex.driver.data.repositories.IRequestRepository;
import com.evladex.driver.services.IActionService;
import com.evladex.driver.services.IActivityService;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.views.base.FragmentBase_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestDetailFragment_MembersInjector implements MembersInjector<RequestDetailFragment> {
  private final Provider<IPreferenceService> preferenceServiceProvider;

  private final Provider<IActivityService> activityServiceProvider;

  private final Provider<IRequestRepository> requestRepositoryProvider;

  private final Provider<IActionService> actionServiceProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public RequestDetailFragment_MembersInjector(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<IActivityService> activityServiceProvider,
      Provider<IRequestRepository> requestRepositoryProvider,
      Provider<IActionService> actionServiceProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.requestRepositoryProvider = requestRepositoryProvider;
    this.actionServiceProvider = actionServiceProvider;
  }

  public static MembersInjector<RequestDetailFragment> create(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<IActivityService> activityServiceProvider,
      Provider<IRequestRepository> requestRepositoryProvider,
      Provider<IActionService> actionServiceProvider) {
    return new RequestDetailFragment_MembersInjector(
        preferenceServiceProvider,
        activityServiceProvider,
        requestRepositoryProvider,
        actionServiceProvider);
  }

  @Override
  public void injectMembers(RequestDetailFragment instance) {
    // The base-class injector runs first, so the inherited member is set before this class's own
    // fields, which come next.
    FragmentBase_MembersInjector.injectPreferenceService(instance, preferenceServiceProvider.get());
    injectPreferenceService(instance, preferenceServiceProvider.get());
    injectActivityService(instance, activityServiceProvider.get());
    injectRequestRepository(instance, requestRepositoryProvider.get());
    injectActionService(instance, actionServiceProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class must share the fragment's
   * package.
   */
  public static void injectPreferenceService(
      RequestDetailFragment instance, IPreferenceService preferenceService) {
    instance.preferenceService = preferenceService;
  }

  public static void injectActivityService(
      RequestDetailFragment instance, IActivityService activityService) {
    instance.activityService = activityService;
  }

  public static void injectRequestRepository(
      RequestDetailFragment instance, IRequestRepository requestRepository) {
    instance.requestRepository = requestRepository;
  }

  public static void injectActionService(RequestDetailFragment instance, IActionService actionService) {
    instance.actionService = actionService;
  }
}
