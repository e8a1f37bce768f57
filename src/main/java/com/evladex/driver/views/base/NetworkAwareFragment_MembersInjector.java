/*
 * Injects a NetworkAwareFragment by setting only the preference service declared in FragmentBase,
 * through the FragmentBase injector; the fragment declares no injected fields of its own.
 */
package com.evladex.driver.views.base;

import com.evladex.driver.services.IPreferenceService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkAwareFragment_MembersInjector implements MembersInjector<NetworkAwareFragment> {
  private final Provider<IPreferenceService> preferenceServiceProvider;

  public NetworkAwareFragment_MembersInjector(Provider<IPreferenceService> preferenceServiceProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
  }

  public static MembersInjector<NetworkAwareFragment> create(
      Provider<IPreferenceService> preferenceServiceProvider) {
    return new NetworkAwareFragment_MembersInjector(preferenceServiceProvider);
  }

  @Override
  public void injectMembers(NetworkAwareFragment instance) {
    // Takes a value from the provider on every call; whether that is a new object depends on how
    // the provider is bound.
    FragmentBase_MembersInjector.injectPreferenceService(instance, preferenceServiceProvider.get());
  }
}
