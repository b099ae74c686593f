/*
 * Sets the store and eventHandler fields on a SwitchBusinessSortAndFilterOptionsView that has
 * already been built. injectMembers reads each provider once per call, the store first, and hands
 * the values to the public static inject methods. Those methods assign the fields directly and can
 * also be called on their own to set a single field.
 */
package com.pelvatia.sp.feature.switchbusinesses.ui;

import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwitchBusinessSortAndFilterOptionsView_MembersInjector implements MembersInjector<SwitchBusinessSortAndFilterOptionsView> {
  private final Provider<Store<AppState, Object>> storeProvider;

  /**
   * This is the same handler type that SwitchBusinessesView receives. Whether the two views share
   * one handler depends only on what this provider returns.
   */
  private final Provider<SwitchBusinessesViewEventHandler> eventHandlerProvider;

  public SwitchBusinessSortAndFilterOptionsView_MembersInjector(
      Provider<Store<AppState, Object>> storeProvider,
      Provider<SwitchBusinessesViewEventHandler> eventHandlerProvider) {
    this.storeProvider = storeProvider;
    this.eventHandlerProvider = eventHandlerProvider;
  }

  public static MembersInjector<SwitchBusinessSortAndFilterOptionsView> create(
      Provider<Store<AppState, Object>> storeProvider,
      Provider<SwitchBusinessesViewEventHandler> eventHandlerProvider) {
    return new SwitchBusinessSortAndFilterOptionsView_MembersInjector(storeProvider, eventHandlerProvider);
  }

  @Override
  public void injectMembers(final SwitchBusinessSortAndFilterOptionsView instance) {
    injectStore(instance, storeProvider.get());
    injectEventHandler(instance, eventHandlerProvider.get());
  }

  public static void injectStore(final SwitchBusinessSortAndFilterOptionsView instance,
      final Store<AppState, Object> store) {
    // Because the field is assigned directly, store and eventHandler on the view must stay
    // non-private and visible in this package.
    instance.store = store;
  }

  public static void injectEventHandler(final SwitchBusinessSortAndFilterOptionsView instance,
      final SwitchBusinessesViewEventHandler eventHandler) {
    instance.eventHandler = eventHandler;
  }
}
