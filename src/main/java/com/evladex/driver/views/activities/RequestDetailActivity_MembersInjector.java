/*
 * Fills the injectable fields of a RequestDetailActivity from six providers. The three fields
 * declared on the shared activity base are set through ActivityBase_MembersInjector. The
 * activity's own activity service, request repository and action service are set through the
 * static inject methods below. The providers are held from construction and asked for a value on
 * every injectMembers call, so whether two activities share an instance depends on how each
 * provider is bound, not on this class.
 */
package com.evladex.driver.views.activities;

import com.evladex.driver.data.repositories.IRequestRepository;
import com.evladex.driver.services.DatabaseRealm;
import com.evladex.driver.services.IActionService;
import com.evladex.driver.services.IActivityService;
import com.evladex.driver.services.IAuthService;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.views.base.ActivityBase_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestDetailActivity_MembersInjector implements MembersInjector<RequestDetailActivity> {
    /**
     * This and the next two providers serve fields declared on the activity base class, written
     * through the ActivityBase_MembersInjector setters rather than by this class.
     */
    private final Provider<IPreferenceService> preferenceServiceProvider;

    private final Provider<DatabaseRealm> databaseRealmProvider;

    private final Provider<IAuthService> authServiceProvider;

    /**
     * This and the next two providers feed the fields that RequestDetailActivity declares itself,
     * written by the static methods at the end of the class.
     */
    private final Provider<IActivityService> activityServiceProvider;

    private final Provider<IRequestRepository> requestRepositoryProvider;

    private final Provider<IActionService> actionServiceProvider;

    /**
     * Only stores the providers; no value is requested from any of them until injectMembers runs.
     */
    public RequestDetailActivity_MembersInjector(Provider<IPreferenceService> preferenceServiceProvider,
                                                 Provider<DatabaseRealm> databaseRealmProvider,
                                                 Provider<IAuthService> authServiceProvider,
                                                 Provider<IActivityService> activityServiceProvider,
                                                 Provider<IRequestRepository> requestRepositoryProvider,
                                                 Provider<IActionService> actionServiceProvider) {
        this.preferenceServiceProvider = preferenceServiceProvider;
        this.databaseRealmProvider = databaseRealmProvider;
        this.authServiceProvider = authServiceProvider;
        this.activityServiceProvider = activityServiceProvider;
        this.requestRepositoryProvider = requestRepositoryProvider;
        this.actionServiceProvider = actionServiceProvider;
    }

    /**
     * Builds the same injector as the constructor, forwarding all six providers in the same order,
     * and returns it typed as the MembersInjector interface.
     */
    public static MembersInjector<RequestDetailActivity> create(Provider<IPreferenceService> preferenceServiceProvider,
                                                                Provider<DatabaseRealm> databaseRealmProvider,
                                                                Provider<IAuthService> authServiceProvider,
                                                                Provider<IActivityService> activityServiceProvider,
                                                                Provider<IRequestRepository> requestRepositoryProvider,
                                                                Provider<IActionService> actionServiceProvider) {
        return new RequestDetailActivity_MembersInjector(
                preferenceServiceProvider,
                databaseRealmProvider,
                authServiceProvider,
                activityServiceProvider,
                requestRepositoryProvider,
                actionServiceProvider);
    }

    @Override
    public void injectMembers(RequestDetailActivity instance) {
        // Base-class fields are written first, then the subclass's own; each get() asks its
        // provider for a value at the moment of injection.
        ActivityBase_MembersInjector.injectPreferenceService(instance, preferenceServiceProvider.get());
        ActivityBase_MembersInjector.injectDatabaseRealm(instance, databaseRealmProvider.get());
        ActivityBase_MembersInjector.injectAuthService(instance, authServiceProvider.get());
        injectActivityService(instance, activityServiceProvider.get());
        injectRequestRepository(instance, requestRepositoryProvider.get());
        injectActionService(instance, actionServiceProvider.get());
    }

    /**
     * Assigns the field directly, which works only from the activity's own package; a caller that
     * already holds the service can use this without building a whole injector.
     */
    public static void injectActivityService(RequestDetailActivity instance,
                                             IActivityService activityService) {
        instance.activityService = activityService;
    }

    public static void injectRequestRepository(RequestDetailActivity instance,
                                               IRequestRepository requestRepository) {
        instance.requestRepository = requestRepository;
    }

    public static void injectActionService(RequestDetailActivity instance,
                                           IActionService actionService) {
        instance.actionService = actionService;
    }
}
