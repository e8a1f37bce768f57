/*
 * Implements Dagger's MembersInjector for NotificationsFloatingBubbleManager by writing the
 * package-private preferenceService field directly. The class therefore has to share the manager's
 * package. injectMembers pulls one value from the provider and passes it to the static setter.
 */
package com.evladex.driver.managers;

import com.evladex.driver.services.IPreferenceService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsFloatingBubbleManager_MembersInjector implements MembersInjector<NotificationsFloatingBubbleManager> {
  private final Provider<IPreferenceService> preferenceServiceProvider;

  public NotificationsFloatingBubbleManager_MembersInjector(
      Provider<IPreferenceService> preferenceServiceProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
  }

  public static MembersInjector<NotificationsFloatingBubbleManager> create(
      Provider<IPreferenceService> preferenceServiceProvider) {
    return new NotificationsFloatingBubbleManager_MembersInjector(preferenceServiceProvider);
  }

  @Override
  public void injectMembers(NotificationsFloatingBubbleManager instance) {
    // Provider.get runs on each call, so every injected manager gets whatever the provider
    // supplies at that moment.
    injectPreferenceService(instance, preferenceServiceProvider.get());
  }

  public static void injectPreferenceService(NotificationsFloatingBubbleManager instance,
      IPreferenceService preferenceService) {
    instance.preferenceService = preferenceService;
  }
}
