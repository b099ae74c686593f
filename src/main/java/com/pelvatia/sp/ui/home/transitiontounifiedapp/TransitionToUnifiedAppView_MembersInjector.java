/*
 * Fills two fields of an existing TransitionToUnifiedAppView, its event handler and the app store.
 * create stores a provider for each, and injectMembers takes one value from each provider and
 * routes it through the static injectEventHandler and injectStore methods, which also let a caller
 * set either field alone.
 */
package com.pelvatia.sp.ui.home.transitiontounifiedapp;

import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransitionToUnifiedAppView_MembersInjector implements MembersInjector<TransitionToUnifiedAppView> {
  private final Provider<TransitionToUnifiedAppViewEventHandler> eventHandlerProvider;

  private final Provider<Store<AppState, Object>> storeProvider;

  public TransitionToUnifiedAppView_MembersInjector(Provider<TransitionToUnifiedAppViewEventHandler> eventHandlerProvider, Provider<Store<AppState, Object>> storeProvider) {
    this.eventHandlerProvider = eventHandlerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public void injectMembers(TransitionToUnifiedAppView instance) {
    // The handler is set before the store. Each setter touches only its own field, so the order
    // does not change the outcome.
    injectEventHandler(instance, eventHandlerProvider.get());
    injectStore(instance, storeProvider.get());
  }

  public static MembersInjector<TransitionToUnifiedAppView> create(Provider<TransitionToUnifiedAppViewEventHandler> eventHandlerProvider, Provider<Store<AppState, Object>> storeProvider) {
    return new TransitionToUnifiedAppView_MembersInjector(eventHandlerProvider, storeProvider);
  }

  public static void injectEventHandler(TransitionToUnifiedAppView instance, TransitionToUnifiedAppViewEventHandler eventHandler) {
    instance.eventHandler = eventHandler;
  }

  /**
   * Overwrites the view's store field with the given instance.
   */
  public static void injectStore(TransitionToUnifiedAppView instance, Store<AppState, Object> store) {
    instance.store = store;
  }
}
