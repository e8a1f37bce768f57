/*
 * Dagger MembersInjector for DriversMapFragment, which fills the fragment's injected fields from
 * Providers. injectMembers sets fields in superclass order: FragmentBase first, then
 * ActivityMapFragment, then this class's driversService. It calls get() once for each field it
 * fills, so the preference provider is queried twice. Whether those two calls yield the same
 * object depends on that provider's scope.
 */
package com.evladex.driver.views.fragments;

import com.evladex.driver.data.repositories.IAgendaRepository;
import com.evladex.driver.data.repositories.IJobRepository;
import com.evladex.driver.data.repositories.IRequestRepository;
import com.evladex.driver.services.IActionService;
import com.evladex.driver.services.IActivityService;
import com.evladex.driver.services.IDriversService;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.views.base.FragmentBase_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriversMapFragment_MembersInjector implements MembersInjector<DriversMapFragment> {
  /**
   * Providers are stored as given, and no value is fetched until injectMembers runs.
   */
  private final Provider<IPreferenceService> preferenceServiceProvider;

  private final Provider<IActivityService> activityServiceProvider;

  private final Provider<IActionService> actionServiceProvider;

  private final Provider<IJobRepository> jobRepositoryProvider;

  private final Provider<IAgendaRepository> agendaRepositoryProvider;

  private final Provider<IRequestRepository> requestRepositoryProvider;

  private final Provider<IDriversService> driversServiceProvider;

  public DriversMapFragment_MembersInjector(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<IActivityService> activityServiceProvider,
      Provider<IActionService> actionServiceProvider,
      Provider<IJobRepository> jobRepositoryProvider,
      Provider<IAgendaRepository> agendaRepositoryProvider,
      Provider<IRequestRepository> requestRepositoryProvider,
      Provider<IDriversService> driversServiceProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.actionServiceProvider = actionServiceProvider;
    this.jobRepositoryProvider = jobRepositoryProvider;
    this.agendaRepositoryProvider = agendaRepositoryProvider;
    this.requestRepositoryProvider = requestRepositoryProvider;
    this.driversServiceProvider = driversServiceProvider;
  }

  /**
   * Static factory taking the same arguments, in the same order, as the constructor.
   */
  public static MembersInjector<DriversMapFragment> create(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<IActivityService> activityServiceProvider,
      Provider<IActionService> actionServiceProvider,
      Provider<IJobRepository> jobRepositoryProvider,
      Provider<IAgendaRepository> agendaRepositoryProvider,
      Provider<IRequestRepository> requestRepositoryProvider,
      Provider<IDriversService> driversServiceProvider) {
    return new DriversMapFragment_MembersInjector(preferenceServiceProvider, activityServiceProvider, actionServiceProvider, jobRepositoryProvider, agendaRepositoryProvider, requestRepositoryProvider, driversServiceProvider);
  }

  @Override
  public void injectMembers(DriversMapFragment instance) {
    // FragmentBase and ActivityMapFragment each receive a preference service, each from its own
    // get() call.
    FragmentBase_MembersInjector.injectPreferenceService(instance, preferenceServiceProvider.get());
    ActivityMapFragment_MembersInjector.injectPreferenceService(instance, preferenceServiceProvider.get());
    ActivityMapFragment_MembersInjector.injectActivityService(instance, activityServiceProvider.get());
    ActivityMapFragment_MembersInjector.injectActionService(instance, actionServiceProvider.get());
    ActivityMapFragment_MembersInjector.injectJobRepository(instance, jobRepositoryProvider.get());
    ActivityMapFragment_MembersInjector.injectAgendaRepository(instance, agendaRepositoryProvider.get());
    ActivityMapFragment_MembersInjector.injectRequestRepository(instance, requestRepositoryProvider.get());
    // The subclass field is set last, after every superclass field is in place.
    injectDriversService(instance, driversServiceProvider.get());
  }

  /**
   * Works by direct assignment because the field is package-private and this class is in the same
   * package, and being static lets it set just this one field.
   */
  public static void injectDriversService(DriversMapFragment instance, IDriversService driversService) {
    instance.driversService = driversService;
  }
}
