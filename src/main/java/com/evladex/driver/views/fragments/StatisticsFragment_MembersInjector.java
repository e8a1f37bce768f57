/*
 * Assigns StatisticsFragment's four injected fields from four providers. The FragmentBase field is
 * set first, then the fragment's own preference service, statistics service and repository. Each
 * injectMembers call asks every provider once.
 */
package com.evladex.driver.views.fragments;

import com.evladex.driver.data.repositories.IStatisticsRepository;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.services.IStatisticsService;
import com.evladex.driver.views.base.FragmentBase_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets StatisticsFragment's injected fields, the FragmentBase one first.
 */
public final class StatisticsFragment_MembersInjector implements MembersInjector<StatisticsFragment> {
  private final Provider<IPreferenceService> preferenceServiceProvider;

  /**
   * A second IPreferenceService provider, used only for StatisticsFragment's own field. The first
   * one goes to FragmentBase's setter.
   */
  private final Provider<IPreferenceService> preferenceServiceProvider2;

  private final Provider<IStatisticsService> statisticsServiceProvider;

  private final Provider<IStatisticsRepository> statisticsRepositoryProvider;

  public StatisticsFragment_MembersInjector(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<IPreferenceService> preferenceServiceProvider2,
      Provider<IStatisticsService> statisticsServiceProvider,
      Provider<IStatisticsRepository> statisticsRepositoryProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.preferenceServiceProvider2 = preferenceServiceProvider2;
    this.statisticsServiceProvider = statisticsServiceProvider;
    this.statisticsRepositoryProvider = statisticsRepositoryProvider;
  }

  public static MembersInjector<StatisticsFragment> create(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<IPreferenceService> preferenceServiceProvider2,
      Provider<IStatisticsService> statisticsServiceProvider,
      Provider<IStatisticsRepository> statisticsRepositoryProvider) {
    return new StatisticsFragment_MembersInjector(
        preferenceServiceProvider, preferenceServiceProvider2, statisticsServiceProvider, statisticsRepositoryProvider);
  }

  @Override
  public void injectMembers(StatisticsFragment instance) {
    // Inherited fields are set before the subclass's own, so the order is the class hierarchy from
    // the top down. The two preference providers are asked separately; whether they return the
    // same object depends on their bindings.
    FragmentBase_MembersInjector.injectPreferenceService(instance, preferenceServiceProvider.get());
    injectPreferenceService(instance, preferenceServiceProvider2.get());
    injectStatisticsService(instance, statisticsServiceProvider.get());
    injectStatisticsRepository(instance, statisticsRepositoryProvider.get());
  }

  public static void injectPreferenceService(StatisticsFragment instance,
      IPreferenceService preferenceService) {
    instance.preferenceService = preferenceService;
  }

  public static void injectStatisticsService(StatisticsFragment instance,
      IStatisticsService statisticsService) {
    instance.statisticsService = statisticsService;
  }

  public static void injectStatisticsRepository(StatisticsFragment instance,
      IStatisticsRepository statisticsRepository) {
    instance.statisticsRepository = statisticsRepository;
  }
}
