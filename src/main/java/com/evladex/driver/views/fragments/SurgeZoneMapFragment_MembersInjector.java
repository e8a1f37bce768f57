/*
 * Dagger members injector that fills every injected field of a SurgeZoneMapFragment from eleven
 * providers held in final fields. Dagger builds it once through create and then calls
 * injectMembers on each fragment instance. That method calls get() on each provider and hands the
 * result to a static inject method: first those of the FragmentBase, ActivityMapFragment,
 * DriversMapFragment and ZoneMapFragment injectors, then the two defined here. Nothing is cached,
 * so each injection asks the providers anew, and the bindings' scopes decide whether instances are
 * shared between fragments.
 */
package com.evladex.driver.views.fragments;

import com.evladex.driver.data.repositories.IAgendaRepository;
import com.evladex.driver.data.repositories.IJobRepository;
import com.evladex.driver.data.repositories.IRequestRepository;
import com.evladex.driver.data.repositories.ISurgePriceZoneRepository;
import com.evladex.driver.data.repositories.IZoneRepository;
import com.evladex.driver.services.IActionService;
import com.evladex.driver.services.IActivityService;
import com.evladex.driver.services.IDriversService;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.services.ISurgePriceZoneService;
import com.evladex.driver.services.IZoneService;
import com.evladex.driver.views.base.FragmentBase_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurgeZoneMapFragment_MembersInjector implements MembersInjector<SurgeZoneMapFragment> {
  /**
   * Each provider field stands for one dependency; all are set once in the constructor and only
   * read afterwards, in injectMembers.
   */
  private final Provider<IPreferenceService> preferenceServiceProvider;

  private final Provider<IActivityService> activityServiceProvider;

  private final Provider<IActionService> actionServiceProvider;

  private final Provider<IJobRepository> jobRepositoryProvider;

  private final Provider<IAgendaRepository> agendaRepositoryProvider;

  private final Provider<IRequestRepository> requestRepositoryProvider;

  private final Provider<IDriversService> driversServiceProvider;

  private final Provider<IZoneService> zoneServiceProvider;

  private final Provider<IZoneRepository> zoneRepositoryProvider;

  private final Provider<ISurgePriceZoneService> surgePriceZoneServiceProvider;

  private final Provider<ISurgePriceZoneRepository> surgePriceZoneRepositoryProvider;

  /**
   * Stores the providers as given and calls none of them, so dependencies are resolved lazily when
   * injectMembers runs, and a null provider would only fail there.
   */
  public SurgeZoneMapFragment_MembersInjector(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<IActivityService> activityServiceProvider,
      Provider<IActionService> actionServiceProvider,
      Provider<IJobRepository> jobRepositoryProvider,
      Provider<IAgendaRepository> agendaRepositoryProvider,
      Provider<IRequestRepository> requestRepositoryProvider,
      Provider<IDriversService> driversServiceProvider,
      Provider<IZoneService> zoneServiceProvider,
      Provider<IZoneRepository> zoneRepositoryProvider,
      Provider<ISurgePriceZoneService> surgePriceZoneServiceProvider,
      Provider<ISurgePriceZoneRepository> surgePriceZoneRepositoryProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.actionServiceProvider = actionServiceProvider;
    this.jobRepositoryProvider = jobRepositoryProvider;
    this.agendaRepositoryProvider = agendaRepositoryProvider;
    this.requestRepositoryProvider = requestRepositoryProvider;
    this.driversServiceProvider = driversServiceProvider;
    this.zoneServiceProvider = zoneServiceProvider;
    this.zoneRepositoryProvider = zoneRepositoryProvider;
    this.surgePriceZoneServiceProvider = surgePriceZoneServiceProvider;
    this.surgePriceZoneRepositoryProvider = surgePriceZoneRepositoryProvider;
  }

  /**
   * Static factory with the constructor's parameter order; since every parameter has a distinct
   * generic type, passing providers in the wrong order does not compile.
   */
  public static MembersInjector<SurgeZoneMapFragment> create(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<IActivityService> activityServiceProvider,
      Provider<IActionService> actionServiceProvider,
      Provider<IJobRepository> jobRepositoryProvider,
      Provider<IAgendaRepository> agendaRepositoryProvider,
      Provider<IRequestRepository> requestRepositoryProvider,
      Provider<IDriversService> driversServiceProvider,
      Provider<IZoneService> zoneServiceProvider,
      Provider<IZoneRepository> zoneRepositoryProvider,
      Provider<ISurgePriceZoneService> surgePriceZoneServiceProvider,
      Provider<ISurgePriceZoneRepository> surgePriceZoneRepositoryProvider) {
    return new SurgeZoneMapFragment_MembersInjector(
        preferenceServiceProvider,
        activityServiceProvider,
        actionServiceProvider,
        jobRepositoryProvider,
        agendaRepositoryProvider,
        requestRepositoryProvider,
        driversServiceProvider,
        zoneServiceProvider,
        zoneRepositoryProvider,
        surgePriceZoneServiceProvider,
        surgePriceZoneRepositoryProvider);
  }

  @Override
  public void injectMembers(SurgeZoneMapFragment instance) {
    // The preference service is fetched twice, once for the field set by FragmentBase's injector
    // and once for the one set by ActivityMapFragment's; both get the same object only if the
    // binding returns one, as a scoped binding does.
    FragmentBase_MembersInjector.injectPreferenceService(instance, preferenceServiceProvider.get());
    ActivityMapFragment_MembersInjector.injectPreferenceService(instance, preferenceServiceProvider.get());
    ActivityMapFragment_MembersInjector.injectActivityService(instance, activityServiceProvider.get());
    ActivityMapFragment_MembersInjector.injectActionService(instance, actionServiceProvider.get());
    ActivityMapFragment_MembersInjector.injectJobRepository(instance, jobRepositoryProvider.get());
    ActivityMapFragment_MembersInjector.injectAgendaRepository(instance, agendaRepositoryProvider.get());
    ActivityMapFragment_MembersInjector.injectRequestRepository(instance, requestRepositoryProvider.get());
    DriversMapFragment_MembersInjector.injectDriversService(instance, driversServiceProvider.get());
    ZoneMapFragment_MembersInjector.injectZoneService(instance, zoneServiceProvider.get());
    ZoneMapFragment_MembersInjector.injectZoneRepository(instance, zoneRepositoryProvider.get());
    // The fragment's own two fields are written last, after every field handled by the other
    // injectors has been set.
    injectSurgePriceZoneService(instance, surgePriceZoneServiceProvider.get());
    injectSurgePriceZoneRepository(instance, surgePriceZoneRepositoryProvider.get());
  }

  /**
   * Static so that it can be called without an injector instance; it writes the field directly, so
   * surgePriceZoneService must stay visible to this package, and any value passed in, null
   * included, is stored as is.
   */
  public static void injectSurgePriceZoneService(SurgeZoneMapFragment instance,
      ISurgePriceZoneService surgePriceZoneService) {
    instance.surgePriceZoneService = surgePriceZoneService;
  }

  /**
   * Same direct assignment for the repository field, with no null check.
   */
  public static void injectSurgePriceZoneRepository(SurgeZoneMapFragment instance,
      ISurgePriceZoneRepository surgePriceZoneRepository) {
    instance.surgePriceZoneRepository = surgePriceZoneRepository;
  }
}
