/*
 * Dagger members injector for PackageListFragment. It holds one provider per injected field, and
 * injectMembers asks each provider for a value and writes it into the fragment's package-visible
 * field. The static inject methods do the field writes themselves, so they can also be called on
 * their own with a given value. create is a factory that does the same as the constructor.
 */
package com.evladex.driver.views.fragments;

import com.evladex.driver.data.repositories.IRequestRepository;
import com.evladex.driver.services.IActivityService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackageListFragment_MembersInjector implements MembersInjector<PackageListFragment> {
    private final Provider<IActivityService> activityServiceProvider;
    private final Provider<IRequestRepository>   requestRepositoryProvider;

    public PackageListFragment_MembersInjector(
            Provider<IActivityService> activityServiceProvider,
            Provider<IRequestRepository> requestRepositoryProvider) {
        this.activityServiceProvider = activityServiceProvider;
        this.requestRepositoryProvider = requestRepositoryProvider;
    }

    public static MembersInjector<PackageListFragment> create(
            Provider<IActivityService> activityServiceProvider,
            Provider<IRequestRepository> requestRepositoryProvider) {
        return new PackageListFragment_MembersInjector(activityServiceProvider, requestRepositoryProvider);
    }

    @Override
    public void injectMembers(PackageListFragment instance) {
        // The providers are queried on every call, so whether each fragment gets a shared or a new
        // instance depends on how the providers are scoped.
        injectActivityService(instance, activityServiceProvider.get());
        injectRequestRepository(instance, requestRepositoryProvider.get());
    }

    public static void injectActivityService(PackageListFragment instance, IActivityService activityService) {
        instance.activityService = activityService;
    }
    public static void injectRequestRepository(PackageListFragment instance, IRequestRepository requestRepository) {
        instance.requestRepository = requestRepository;
    }
}
