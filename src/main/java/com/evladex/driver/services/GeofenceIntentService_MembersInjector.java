/*
 * Implements Dagger's MembersInjector for GeofenceIntentService by assigning the package-private
 * jobRepository field. injectMembers takes one repository from the provider per call and hands it
 * to the static setter.
 */
package com.evladex.driver.services;

import com.evladex.driver.data.repositories.IJobRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeofenceIntentService_MembersInjector implements MembersInjector<GeofenceIntentService> {
  private final Provider<IJobRepository> jobRepositoryProvider;

  public GeofenceIntentService_MembersInjector(
      Provider<IJobRepository> jobRepositoryProvider) {
    this.jobRepositoryProvider = jobRepositoryProvider;
  }

  public static MembersInjector<GeofenceIntentService> create(
      Provider<IJobRepository> jobRepositoryProvider) {
    return new GeofenceIntentService_MembersInjector(jobRepositoryProvider);
  }

  @Override
  public void injectMembers(GeofenceIntentService instance) {
    injectJobRepository(instance, jobRepositoryProvider.get());
  }

  public static void injectJobRepository(GeofenceIntentService instance,
      IJobRepository jobRepository) {
    instance.jobRepository = jobRepository;
  }
}
