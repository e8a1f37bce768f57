/*
 * Fills every injected field of a ZoneMapFragment, including those declared by its superclasses.
 * injectMembers sets them in order: the FragmentBase preference service, then six fields through
 * ActivityMapFragment's injector, the drivers service through DriversMapFragment's, and finally
 * this class's zone service and repository. Fields are assigned through the static setters of the
 * injector of the class that declares them, so each write reaches the right declaring class. One
 * call asks nine providers for ten values, because the preference provider is asked twice.
 */
package com.evladex.driver.views.fragments;

import com.evladex.driver.data.repositories.IAgendaRepository;
import com.evladex.driver.data.repositories.IJobRepository;
import com.evladex.driver.data.repositories.IRequestRepository;
import com.evladex.driver.data.repositories.IZoneRepository;
import com.evladex.driver.services.IActionService;
import com.evladex.driver.services.IActivityService;
import com.evladex.driver.services.IDriversService;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.services.IZoneService;
import com.evladex.driver.views.base.FragmentBase_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ZoneMapFragment's injected fields, inherited ones first and its own zone service and
 * repository last.
 */
public final class ZoneMapFragment_MembersInjector implements MembersInjector<ZoneMapFragment> {
  /**
   * The only provider used twice, once for FragmentBase and once for ActivityMapFragment.
   */
  private final Provider<IPreferenceService> preferenceServiceProvider;

  private final Provider<IActivityService> activityServiceProvider;

  private final Provider<IActionService> actionServiceProvider;

  private final Provider<IJobRepository> jobRepositoryProvider;

  private final Provider<IAgendaRepository> agendaRepositoryProvider;

  private final Provider<IRequestRepository> requestRepositoryProvider;

  private final Provider<IDriversService> driversServiceProvider;

  /**
   * Provides the zone service that ZoneMapFragment uses to request zones and to check in and out.
   */
  private final Provider<IZoneService> zoneServiceProvider;

  /**
   * Provides the repository whose stored zones are drawn before fresh ones arrive.
   */
  private final Provider<IZoneRepository> zoneRepositoryProvider;

  public ZoneMapFragment_MembersInjector(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<IActivityService> activityServiceProvider,
      Provider<IActionService> actionServiceProvider,
      Provider<IJobRepository> jobRepositoryProvider,
      Provider<IAgendaRepository> agendaRepositoryProvider,
      Provider<IRequestRepository> requestRepositoryProvider,
      Provider<IDriversService> driversServiceProvider,
      Provider<IZoneService> zoneServiceProvider,
      Provider<IZoneRepository> zoneRepositoryProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.actionServiceProvider = actionServiceProvider;
    this.jobRepositoryProvider = jobRepositoryProvider;
    this.agendaRepositoryProvider = agendaRepositoryProvider;
    this.requestRepositoryProvider = requestRepositoryProvider;
    this.driversServiceProvider = driversServiceProvider;
    this.zoneServiceProvider = zoneServiceProvider;
    this.zoneRepositoryProvider = zoneRepositoryProvider;
  }

  /**
   * Takes the same nine providers, in the same order, as the constructor.
   */
  public static MembersInjector<ZoneMapFragment> create(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<IActivityService> activityServiceProvider,
      Provider<IActionService> actionServiceProvider,
      Provider<IJobRepository> jobRepositoryProvider,
      Provider<IAgendaRepository> agendaRepositoryProvider,
      Provider<IRequestRepository> requestRepositoryProvider,
      Provider<IDriversService> driversServiceProvider,
      Provider<IZoneService> zoneServiceProvider,
      Provider<IZoneRepository> zoneRepositoryProvider) {
    return new ZoneMapFragment_MembersInjector(preferenceServiceProvider, activityServiceProvider, actionServiceProvider, jobRepositoryProvider, agendaRepositoryProvider, requestRepositoryProvider, driversServiceProvider, zoneServiceProvider, zoneRepositoryProvider);
  }

  /**
   * ZoneMapFragment is abstract, so the instance passed here is always an object of a concrete
   * subclass.
   */
  @Override
  public void injectMembers(ZoneMapFragment instance) {
    // Two get() calls on the same provider: whether they return one shared object depends on the
    // provider's binding. Inherited fields come first, so the superclass state is complete before
    // this class's own two fields are set.
    FragmentBase_MembersInjector.injectPreferenceService(instance, preferenceServiceProvider.get());
    ActivityMapFragment_MembersInjector.injectPreferenceService(instance, preferenceServiceProvider.get());
    ActivityMapFragment_MembersInjector.injectActivityService(instance, activityServiceProvider.get());
    ActivityMapFragment_MembersInjector.injectActionService(instance, actionServiceProvider.get());
    ActivityMapFragment_MembersInjector.injectJobRepository(instance, jobRepositoryProvider.get());
    ActivityMapFragment_MembersInjector.injectAgendaRepository(instance, agendaRepositoryProvider.get());
    ActivityMapFragment_MembersInjector.injectRequestRepository(instance, requestRepositoryProvider.get());
    // The ActivityMapFragment and DriversMapFragment setters accept this instance, so
    // ZoneMapFragment must be assignable to both of those types.
    DriversMapFragment_MembersInjector.injectDriversService(instance, driversServiceProvider.get());
    injectZoneService(instance, zoneServiceProvider.get());
    // The zone fields are set last; nothing reads them until onMapLoaded.
    injectZoneRepository(instance, zoneRepositoryProvider.get());
  }

  /**
   * Public and static, so they can be called without an injector instance, the same way
   * injectMembers calls the other injectors' setters.
   */
  public static void injectZoneService(ZoneMapFragment instance, IZoneService zoneService) {
    instance.zoneService = zoneService;
  }

  public static void injectZoneRepository(ZoneMapFragment instance, IZoneRepository zoneRepository) {
    instance.zoneRepository = zoneRepository;
  }
}
