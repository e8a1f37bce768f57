/*
 * Fills the injectable fields of a SendActionActivityBase from seven providers. The preference
 * service, Realm database and auth service go to the activity base fields through
 * ActivityBase_MembersInjector. The action service, activity service and the job and request
 * repositories go to the @Inject fields of SendActionActivityBase through the static methods
 * below. Each injectMembers call asks every provider for a value, so sharing between activities
 * depends only on how each provider is bound.
 */
package com.evladex.driver.views.activities;

import com.evladex.driver.data.repositories.IJobRepository;
import com.evladex.driver.data.repositories.IRequestRepository;
import com.evladex.driver.services.DatabaseRealm;
import com.evladex.driver.services.IActionService;
import com.evladex.driver.services.IActivityService;
import com.evladex.driver.services.IAuthService;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.views.base.ActivityBase_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendActionActivityBase_MembersInjector implements MembersInjector<SendActionActivityBase> {
    /**
     * This and the next two providers serve fields declared on the activity base class, not on
     * SendActionActivityBase.
     */
    private final Provider<IPreferenceService> preferenceServiceProvider;

    private final Provider<DatabaseRealm> databaseRealmProvider;

    private final Provider<IAuthService> authServiceProvider;

    /**
     * The action service written from this provider is the one SendActionActivity calls for sends
     * and payments.
     */
    private final Provider<IActionService> actionServiceProvider;

    /**
     * The activity service must be set before the activity is destroyed, since onDestroy removes
     * the activity as a listener from it.
     */
    private final Provider<IActivityService> activityServiceProvider;

    /**
     * Both repositories are read by SendActionActivity to look up jobs and requests by the ids
     * taken from the intent.
     */
    private final Provider<IJobRepository> jobRepositoryProvider;

    private final Provider<IRequestRepository> requestRepositoryProvider;

    /**
     * Only stores the providers; no value is requested until injectMembers runs.
     */
    public SendActionActivityBase_MembersInjector(Provider<IPreferenceService> preferenceServiceProvider,
                                                  Provider<DatabaseRealm> databaseRealmProvider,
                                                  Provider<IAuthService> authServiceProvider,
                                                  Provider<IActionService> actionServiceProvider,
                                                  Provider<IActivityService> activityServiceProvider,
                                                  Provider<IJobRepository> jobRepositoryProvider,
                                                  Provider<IRequestRepository> requestRepositoryProvider) {
        this.preferenceServiceProvider = preferenceServiceProvider;
        this.databaseRealmProvider = databaseRealmProvider;
        this.authServiceProvider = authServiceProvider;
        this.actionServiceProvider = actionServiceProvider;
        this.activityServiceProvider = activityServiceProvider;
        this.jobRepositoryProvider = jobRepositoryProvider;
        this.requestRepositoryProvider = requestRepositoryProvider;
    }

    /**
     * Builds the same injector as the constructor, forwarding its seven providers in the same
     * order.
     */
    public static MembersInjector<SendActionActivityBase> create(Provider<IPreferenceService> preferenceServiceProvider,
                                                                 Provider<DatabaseRealm> databaseRealmProvider,
                                                                 Provider<IAuthService> authServiceProvider,
                                                                 Provider<IActionService> actionServiceProvider,
                                                                 Provider<IActivityService> activityServiceProvider,
                                                                 Provider<IJobRepository> jobRepositoryProvider,
                                                                 Provider<IRequestRepository> requestRepositoryProvider) {
        return new SendActionActivityBase_MembersInjector(
                preferenceServiceProvider,
                databaseRealmProvider,
                authServiceProvider,
                actionServiceProvider,
                activityServiceProvider,
                jobRepositoryProvider,
                requestRepositoryProvider);
    }

    @Override
    public void injectMembers(SendActionActivityBase instance) {
        // Base-class fields are written first, then the four declared by SendActionActivityBase;
        // that class requests injection in its onCreate after binding views, so these fields are
        // unset before that point.
        ActivityBase_MembersInjector.injectPreferenceService(instance, preferenceServiceProvider.get());
        ActivityBase_MembersInjector.injectDatabaseRealm(instance, databaseRealmProvider.get());
        ActivityBase_MembersInjector.injectAuthService(instance, authServiceProvider.get());
        injectActionService(instance, actionServiceProvider.get());
        injectActivityService(instance, activityServiceProvider.get());
        injectJobRepository(instance, jobRepositoryProvider.get());
        injectRequestRepository(instance, requestRepositoryProvider.get());
    }

    /**
     * Writing the package-private field directly works only from the activity's own package.
     */
    public static void injectActionService(SendActionActivityBase instance,
                                           IActionService actionService) {
        instance.actionService = actionService;
    }

    public static void injectActivityService(SendActionActivityBase instance,
                                             IActivityService activityService) {
        instance.activityService = activityService;
    }

    public static void injectJobRepository(SendActionActivityBase instance,
                                           IJobRepository jobRepository) {
        instance.jobRepository = jobRepository;
    }

    public static void injectRequestRepository(SendActionActivityBase instance,
                                               IRequestRepository requestRepository) {
        instance.requestRepository = requestRepository;
    }
}
