/*
 * Fills LoginFragment's four injectable fields from Dagger providers. A component builds one
 * injector with create or the constructor, which keeps the four providers. It then calls
 * injectMembers on each fragment it injects, and that method asks every provider for a value and
 * hands it to the matching static setter. The static setters write straight to the fragment's
 * package-visible fields, so they can also be called on their own, one field at a time.
 */
package com.evladex.driver.views.fragments;

import com.evladex.driver.data.repositories.IRequestRepository;
import com.evladex.driver.services.IActivityService;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.services.IProfileService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets LoginFragment's four injected fields from their providers.
 */
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  /**
   * Source of the preference service. get() is called on every injectMembers call, so whether
   * fragments share one instance depends on how the provider was bound.
   */
  private final Provider<IPreferenceService> preferenceServiceProvider;

  private final Provider<IActivityService> activityServiceProvider;

  private final Provider<IRequestRepository> requestRepositoryProvider;

  private final Provider<IProfileService> profileServiceProvider;

  public LoginFragment_MembersInjector(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<IActivityService> activityServiceProvider,
      Provider<IRequestRepository> requestRepositoryProvider,
      Provider<IProfileService> profileServiceProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.requestRepositoryProvider = requestRepositoryProvider;
    this.profileServiceProvider = profileServiceProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<IActivityService> activityServiceProvider,
      Provider<IRequestRepository> requestRepositoryProvider,
      Provider<IProfileService> profileServiceProvider) {
    return new LoginFragment_MembersInjector(
        preferenceServiceProvider, activityServiceProvider, requestRepositoryProvider, profileServiceProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Fields are set in a fixed order: preferences, activity, request repository, profile. Each
    // get() runs just before its write, so a provider that throws leaves the later fields unset.
    injectPreferenceService(instance, preferenceServiceProvider.get());
    injectActivityService(instance, activityServiceProvider.get());
    injectRequestRepository(instance, requestRepositoryProvider.get());
    injectProfileService(instance, profileServiceProvider.get());
  }

  public static void injectPreferenceService(LoginFragment instance,
      IPreferenceService preferenceService) {
    instance.preferenceService = preferenceService;
  }

  public static void injectActivityService(LoginFragment instance,
      IActivityService activityService) {
    instance.activityService = activityService;
  }

  public static void injectRequestRepository(LoginFragment instance,
      IRequestRepository requestRepository) {
    instance.requestRepository = requestRepository;
  }

  public static void injectProfileService(LoginFragment instance,
      IProfileService profileService) {
    instance.profileService = profileService;
  }
}
