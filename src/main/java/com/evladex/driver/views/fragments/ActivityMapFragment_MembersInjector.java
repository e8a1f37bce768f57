/*
 * Fills an ActivityMapFragment's service and repository fields from six providers that are held
 * since construction, so the fragment can use them once injectMembers has run. injectMembers first
 * sets the preference service through FragmentBase_MembersInjector, for the base-class field. It
 * then sets the fragment's own six fields through the static inject methods, one per field. Each
 * static method is a single assignment, so other code can also set one field without building an
 * injector. Providers are asked for their values at injection time, not at construction.
 */
package com.evladex.driver.views.fragments;

import com.evladex.driver.data.repositories.IAgendaRepository;
import com.evladex.driver.data.repositories.IJobRepository;
import com.evladex.driver.data.repositories.IRequestRepository;
import com.evladex.driver.services.IActionService;
import com.evladex.driver.services.IActivityService;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.views.base.FragmentBase_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityMapFragment_MembersInjector implements MembersInjector<ActivityMapFragment> {
  /**
   * Read twice per injection, once for the base-class field and once for this fragment's own
   * field.
   */
  private final Provider<IPreferenceService> preferenceServiceProvider;

  private final Provider<IActivityService> activityServiceProvider;

  private final Provider<IActionService> actionServiceProvider;

  private final Provider<IJobRepository> jobRepositoryProvider;

  private final Provider<IAgendaRepository> agendaRepositoryProvider;

  private final Provider<IRequestRepository> requestRepositoryProvider;

  public ActivityMapFragment_MembersInjector(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<IActivityService> activityServiceProvider,
      Provider<IActionService> actionServiceProvider,
      Provider<IJobRepository> jobRepositoryProvider,
      Provider<IAgendaRepository> agendaRepositoryProvider,
      Provider<IRequestRepository> requestRepositoryProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.actionServiceProvider = actionServiceProvider;
    this.jobRepositoryProvider = jobRepositoryProvider;
    this.agendaRepositoryProvider = agendaRepositoryProvider;
    this.requestRepositoryProvider = requestRepositoryProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface. The argument order matches the
   * constructor's.
   */
  public static MembersInjector<ActivityMapFragment> create(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<IActivityService> activityServiceProvider,
      Provider<IActionService> actionServiceProvider,
      Provider<IJobRepository> jobRepositoryProvider,
      Provider<IAgendaRepository> agendaRepositoryProvider,
      Provider<IRequestRepository> requestRepositoryProvider) {
    return new ActivityMapFragment_MembersInjector(preferenceServiceProvider, activityServiceProvider, actionServiceProvider, jobRepositoryProvider, agendaRepositoryProvider, requestRepositoryProvider);
  }

  @Override
  public void injectMembers(ActivityMapFragment instance) {
    // The base-class field is set before the subclass fields. Each get() is a separate call, so
    // the two preference-service fields hold the same object only when the provider returns the
    // same instance.
    FragmentBase_MembersInjector.injectPreferenceService(instance, preferenceServiceProvider.get());
    injectPreferenceService(instance, preferenceServiceProvider.get());
    injectActivityService(instance, activityServiceProvider.get());
    injectActionService(instance, actionServiceProvider.get());
    injectJobRepository(instance, jobRepositoryProvider.get());
    injectAgendaRepository(instance, agendaRepositoryProvider.get());
    injectRequestRepository(instance, requestRepositoryProvider.get());
  }

  /**
   * Assigns straight to the fragment's field, so that field must be visible from this package. No
   * null check is made, and a null argument leaves the field null.
   */
  public static void injectPreferenceService(ActivityMapFragment instance,
      IPreferenceService preferenceService) {
    instance.preferenceService = preferenceService;
  }

  public static void injectActivityService(ActivityMapFragment instance,
      IActivityService activityService) {
    instance.activityService = activityService;
  }

  public static void injectActionService(ActivityMapFragment instance,
      IActionService actionService) {
    instance.actionService = actionService;
  }

  public static void injectJobRepository(ActivityMapFragment instance,
      IJobRepository jobRepository) {
    instance.jobRepository = jobRepository;
  }

  public static void injectAgendaRepository(ActivityMapFragment instance,
      IAgendaRepository agendaRepository) {
    instance.agendaRepository = agendaRepository;
  }

  public static void injectRequestRepository(ActivityMapFragment instance,
      IRequestRepository requestRepository) {
    instance.requestRepository = requestRepository;
  }
}
