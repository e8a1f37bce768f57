/*
 * Fills the injected fields of an ImmediatActivity from four providers. The three fields that
 * ActivityBase declares are set through ActivityBase_MembersInjector first, then actionService is
 * set directly. create is only a static shortcut to the constructor, and each injectMembers call
 * asks every provider for a fresh value.
 */
package com.evladex.chauffeur.activities;

import com.evladex.driver.services.DatabaseRealm;
import com.evladex.driver.services.IActionService;
import com.evladex.driver.services.IAuthService;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.views.base.ActivityBase_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImmediatActivity_MembersInjector implements MembersInjector<ImmediatActivity> {

    /**
     * Only stored here; the constructor calls no get on any provider.
     */
    private final Provider<IPreferenceService> preferenceServiceProvider;
    private final Provider<DatabaseRealm> databaseRealmProvider;
    private final Provider<IAuthService> authServiceProvider;
    private final Provider<IActionService> actionServiceProvider;

    public ImmediatActivity_MembersInjector(Provider<IPreferenceService> preferenceServiceProvider,
                                            Provider<DatabaseRealm> databaseRealmProvider,
                                            Provider<IAuthService> authServiceProvider,
                                            Provider<IActionService> actionServiceProvider) {
        this.preferenceServiceProvider = preferenceServiceProvider;
        this.databaseRealmProvider = databaseRealmProvider;
        this.authServiceProvider = authServiceProvider;
        this.actionServiceProvider = actionServiceProvider;
    }

    public static MembersInjector<ImmediatActivity> create(Provider<IPreferenceService> preferenceServiceProvider,
                                                           Provider<DatabaseRealm> databaseRealmProvider,
                                                           Provider<IAuthService> authServiceProvider,
                                                           Provider<IActionService> actionServiceProvider) {
        return new ImmediatActivity_MembersInjector(preferenceServiceProvider,
                databaseRealmProvider,
                authServiceProvider,
                actionServiceProvider);
    }

    /**
     * Provider order follows the constructor parameters, with each get called once per injection.
     */
    @Override
    public void injectMembers(ImmediatActivity instance) {
        ActivityBase_MembersInjector.injectPreferenceService(instance, preferenceServiceProvider.get());
        ActivityBase_MembersInjector.injectDatabaseRealm(instance, databaseRealmProvider.get());
        ActivityBase_MembersInjector.injectAuthService(instance, authServiceProvider.get());
        injectActionService(instance, actionServiceProvider.get());
    }

    /**
     * Writes the package-private field directly, which works because this class shares
     * ImmediatActivity's package; whatever value is passed, null included, is stored as given.
     */
    public static void injectActionService(ImmediatActivity instance, IActionService actionService) {
        instance.actionService = actionService;
    }
}
