/*
 * Supplies the injected IActionService to a QuotationConfirmationDialog by storing it in the
 * dialog's actionService field. The constructor and create only keep the provider, and nothing is
 * fetched until injectMembers runs.
 */
package com.evladex.driver.views.fragments;

import com.evladex.driver.services.IActionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuotationConfirmationDialog_MembersInjector implements MembersInjector<QuotationConfirmationDialog> {
    private final Provider<IActionService> actionServiceProvider;

    public QuotationConfirmationDialog_MembersInjector(Provider<IActionService> actionServiceProvider) {
        this.actionServiceProvider = actionServiceProvider;
    }

    public static MembersInjector<QuotationConfirmationDialog> create(Provider<IActionService> actionServiceProvider) {
        return new QuotationConfirmationDialog_MembersInjector(actionServiceProvider);
    }

    @Override
    public void injectMembers(QuotationConfirmationDialog instance) {
        // Each call takes a value from the provider, so every dialog gets whatever the provider
        // returns at that moment.
        injectActionService(instance, actionServiceProvider.get());
    }

    /**
     * Static, so a caller that already holds an IActionService can set the field directly, without
     * a provider.
     */
    public static void injectActionService(QuotationConfirmationDialog instance, IActionService actionService) {
        instance.actionService = actionService;
    }
}
