/*
 * A Dagger MembersInjector that fills the package-visible jobRepository field of
 * ActionProximityNotificationManager from a Provider, as used by the manager's own injection call
 * in its constructor.
 */
package com.evladex.chauffeur.utils;

import com.evladex.driver.data.repositories.IJobRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActionProximityNotificationManager_MembersInjector implements MembersInjector<ActionProximityNotificationManager> {
  private final Provider<IJobRepository> jobRepositoryProvider;

  public ActionProximityNotificationManager_MembersInjector(
      Provider<IJobRepository> jobRepositoryProvider) {
    this.jobRepositoryProvider = jobRepositoryProvider;
  }

  public static MembersInjector<ActionProximityNotificationManager> create(
      Provider<IJobRepository> jobRepositoryProvider) {
    return new ActionProximityNotificationManager_MembersInjector(jobRepositoryProvider);
  }

  @Override
  public void injectMembers(ActionProximityNotificationManager instance) {
    // Provider.get runs on each injection, so whether instances share one repository depends on
    // how the provider is bound.
    injectJobRepository(instance, jobRepositoryProvider.get());
  }

  public static void injectJobRepository(ActionProximityNotificationManager instance,
      IJobRepository jobRepository) {
    // The field is written directly, which works because the injector sits in the same package.
    instance.jobRepository = jobRepository;
  }
}
