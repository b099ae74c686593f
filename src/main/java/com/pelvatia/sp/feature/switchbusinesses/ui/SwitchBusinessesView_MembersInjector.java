/*
 * Fills the eventHandler and store fields of a SwitchBusinessesView that already exists.
 * injectMembers reads the handler provider and then the store provider on each call, and hands
 * each value to its public static inject method. Those methods can also be called alone to set one
 * field without providers.
 */
package com.pelvatia.sp.feature.switchbusinesses.ui;

import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwitchBusinessesView_MembersInjector implements MembersInjector<SwitchBusinessesView> {
  private final Provider<SwitchBusinessesViewEventHandler> eventHandlerProvider;

  private final Provider<Store<AppState, Object>> storeProvider;

  public SwitchBusinessesView_MembersInjector(
      Provider<SwitchBusinessesViewEventHandler> eventHandlerProvider,
      Provider<Store<AppState, Object>> storeProvider) {
    this.eventHandlerProvider = eventHandlerProvider;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<SwitchBusinessesView> create(
      Provider<SwitchBusinessesViewEventHandler> eventHandlerProvider,
      Provider<Store<AppState, Object>> storeProvider) {
    return new SwitchBusinessesView_MembersInjector(eventHandlerProvider, storeProvider);
  }

  @Override
  public void injectMembers(SwitchBusinessesView instance) {
    // Each call reads both providers again, so a second injection into the same view overwrites
    // both fields.
    injectEventHandler(instance, eventHandlerProvider.get());
    injectStore(instance, storeProvider.get());
  }

  public static void injectEventHandler(SwitchBusinessesView instance,
      SwitchBusinessesViewEventHandler eventHandler) {
    // This only works while eventHandler and store on SwitchBusinessesView are not private,
    // because this class writes them directly from the same package.
    instance.eventHandler = eventHandler;
  }

  public static void injectStore(SwitchBusinessesView instance,
      Store<AppState, Object> store) {
    instance.store = store;
  }
}
