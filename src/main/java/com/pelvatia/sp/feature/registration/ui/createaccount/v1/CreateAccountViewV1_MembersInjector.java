/*
 * Sets the event handler and store fields on a CreateAccountViewV1 that already exists, reading
 * each from its provider. Unlike the claim view's injector, it assigns no analytics field.
 */
package com.pelvatia.sp.feature.registration.ui.createaccount.v1;

import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CreateAccountViewV1_MembersInjector implements MembersInjector<CreateAccountViewV1> {
  private final Provider<CreateAccountEventHandlerV1> eventHandlerProvider;

  private final Provider<Store<AppState, Object>> storeProvider;

  public CreateAccountViewV1_MembersInjector(Provider<CreateAccountEventHandlerV1> eventHandlerProvider, Provider<Store<AppState, Object>> storeProvider) {
    this.eventHandlerProvider = eventHandlerProvider;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<CreateAccountViewV1> create(Provider<CreateAccountEventHandlerV1> eventHandlerProvider, Provider<Store<AppState, Object>> storeProvider) {
    return new CreateAccountViewV1_MembersInjector(eventHandlerProvider, storeProvider);
  }

  @Override
  public void injectMembers(CreateAccountViewV1 instance) {
    injectEventHandler(instance, eventHandlerProvider.get());
    injectStore(instance, storeProvider.get());
  }

  public static void injectEventHandler(CreateAccountViewV1 instance, CreateAccountEventHandlerV1 eventHandler) {
    instance.eventHandler = eventHandler;
  }

  /**
   * A plain field assignment, so CreateAccountViewV1.store must be reachable from this package.
   */
  public static void injectStore(CreateAccountViewV1 instance, Store<AppState, Object> store) {
    instance.store = store;
  }
}
