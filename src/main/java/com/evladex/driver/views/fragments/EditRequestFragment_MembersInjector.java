/*
 * Fills EditRequestFragment's two injected fields from Dagger providers: injectMembers asks each
 * provider for an instance, the action service first and then the request repository, and writes
 * both straight into the fragment. The static inject methods each set one field and can also be
 * called on their own.
 */
package com.evladex.driver.views.fragments;

import com.evladex.driver.data.repositories.IRequestRepository;
import com.evladex.driver.services.IActionService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the action service and request repository EditRequestFragment edits stops with.
 */
public final class EditRequestFragment_MembersInjector implements
    MembersInjector<EditRequestFragment> {
  /**
   * Each provider is asked again on every injectMembers call, so one injector instance can fill
   * many fragments.
   */
  private final Provider<IActionService> actionServiceProvider;

  private final Provider<IRequestRepository> requestRepositoryProvider;

  public EditRequestFragment_MembersInjector(
      Provider<IActionService> actionServiceProvider,
      Provider<IRequestRepository> requestRepositoryProvider) {
    this.actionServiceProvider = actionServiceProvider;
    this.requestRepositoryProvider = requestRepositoryProvider;
  }

  public static MembersInjector<EditRequestFragment> create(
      Provider<IActionService> actionServiceProvider,
      Provider<IRequestRepository> requestRepositoryProvider) {
    return new EditRequestFragment_MembersInjector(actionServiceProvider, requestRepositoryProvider);
  }

  @Override
  public void injectMembers(EditRequestFragment instance) {
    injectActionService(instance, actionServiceProvider.get());
    injectRequestRepository(instance, requestRepositoryProvider.get());
  }

  /**
   * Stores whatever it is given, null included, with no check.
   */
  public static void injectActionService(EditRequestFragment instance,
      IActionService actionService) {
    instance.actionService = actionService;
  }

  public static void injectRequestRepository(EditRequestFragment instance,
      IRequestRepository requestRepository) {
    instance.requestRepository = requestRepository;
  }
}
