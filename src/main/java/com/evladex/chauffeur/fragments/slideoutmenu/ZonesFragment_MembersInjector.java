/*
 * Injects ZonesFragment's dependencies for Dagger. It holds one Provider per dependency and, in
 * injectMembers, asks each provider for an instance and assigns it to the fragment. The preference
 * service goes through FragmentBase_MembersInjector, while the zone service and repository are
 * written straight into the fragment's package-private fields. Those direct writes are why this
 * class sits in the fragment's own package.
 */
package com.evladex.chauffeur.fragments.slideoutmenu;

import com.evladex.driver.data.repositories.IZoneRepository;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.services.IZoneService;
import com.evladex.driver.views.base.FragmentBase_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZonesFragment_MembersInjector implements MembersInjector<ZonesFragment> {
  private final Provider<IPreferenceService> preferenceServiceProvider;

  private final Provider<IZoneService> zoneServiceProvider;

  private final Provider<IZoneRepository> zoneRepositoryProvider;

  public ZonesFragment_MembersInjector(Provider<IPreferenceService> preferenceServiceProvider,
      Provider<IZoneService> zoneServiceProvider,
      Provider<IZoneRepository> zoneRepositoryProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.zoneServiceProvider = zoneServiceProvider;
    this.zoneRepositoryProvider = zoneRepositoryProvider;
  }

  public static MembersInjector<ZonesFragment> create(
      Provider<IPreferenceService> preferenceServiceProvider,
      Provider<IZoneService> zoneServiceProvider,
      Provider<IZoneRepository> zoneRepositoryProvider) {
    return new ZonesFragment_MembersInjector(preferenceServiceProvider, zoneServiceProvider, zoneRepositoryProvider);
  }

  @Override
  public void injectMembers(ZonesFragment instance) {
    // get() is called again on every injection, so whether two fragments share an instance depends
    // on the provider's scope.
    FragmentBase_MembersInjector.injectPreferenceService(instance, preferenceServiceProvider.get());
    injectZoneService(instance, zoneServiceProvider.get());
    injectZoneRepository(instance, zoneRepositoryProvider.get());
  }

  public static void injectZoneService(ZonesFragment instance, IZoneService zoneService) {
    instance.zoneService = zoneService;
  }

  public static void injectZoneRepository(ZonesFragment instance, IZoneRepository zoneRepository) {
    instance.zoneRepository = zoneRepository;
  }
}
