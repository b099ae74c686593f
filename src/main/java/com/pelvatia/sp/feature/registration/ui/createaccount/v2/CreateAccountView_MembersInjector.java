/*
 * Assigns the event handler and store onto a CreateAccountView that already exists, reading each
 * from its provider. The handler type here is the v2 CreateAccountEventHandler, not the V1 class.
 */
package com.pelvatia.sp.feature.registration.ui.createaccount.v2;

import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CreateAccountView_MembersInjector implements MembersInjector<CreateAccountView> {
  private final Provider<CreateAccountEventHandler> eventHandlerProvider;

  private final Provider<Store<AppState, Object>> storeProvider;

  public CreateAccountView_MembersInjector(Provider<CreateAccountEventHandler> eventHandlerProvider, Provider<Store<AppState, Object>> storeProvider) {
    this.eventHandlerProvider = eventHandlerProvider;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<CreateAccountView> create(Provider<CreateAccountEventHandler> eventHandlerProvider, Provider<Store<AppState, Object>> storeProvider) {
    return new CreateAccountView_MembersInjector(eventHandlerProvider, storeProvider);
  }

  @Override
  public void injectMembers(CreateAccountView instance) {
    injectEventHandler(instance, eventHandlerProvider.get());
    injectStore(instance, storeProvider.get());
  }

  public static void injectEventHandler(CreateAccountView instance, CreateAccountEventHandler eventHandler) {
    instance.eventHandler = eventHandler;
  }

  /**
   * Writes the field directly, so CreateAccountView.store must not be private.
   */
  public static void injectStore(CreateAccountView instance, Store<AppState, Object> store) {
    instance.store = store;
  }
}
