/*
 * Assigns the eventHandler, analytics and store fields of an AddAssociateView that already exists.
 * injectMembers resolves each of the three providers once per call and routes the values through
 * the static inject methods, each of which writes one field directly. Those methods can also be
 * called on their own to set a single field.
 */
package com.pelvatia.sp.feature.manageassociates.ui.add.ui;

import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAssociateView_MembersInjector implements MembersInjector<AddAssociateView> {
  private final Provider<AddAssociateViewEventHandler> eventHandlerProvider;

  private final Provider<ALAnalytics> analyticsProvider;

  private final Provider<Store<AppState, Object>> storeProvider;

  public AddAssociateView_MembersInjector(
      Provider<AddAssociateViewEventHandler> eventHandlerProvider,
      Provider<ALAnalytics> analyticsProvider, Provider<Store<AppState, Object>> storeProvider) {
    this.eventHandlerProvider = eventHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<AddAssociateView> create(
      Provider<AddAssociateViewEventHandler> eventHandlerProvider,
      Provider<ALAnalytics> analyticsProvider, Provider<Store<AppState, Object>> storeProvider) {
    return new AddAssociateView_MembersInjector(eventHandlerProvider, analyticsProvider, storeProvider);
  }

  @Override
  public void injectMembers(AddAssociateView instance) {
    // The order is event handler, analytics, store, so a failing provider leaves the later fields
    // unset. A repeated call replaces all three fields with fresh provider results.
    injectEventHandler(instance, eventHandlerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectStore(instance, storeProvider.get());
  }

  public static void injectEventHandler(AddAssociateView instance,
      AddAssociateViewEventHandler eventHandler) {
    // Writing the field directly requires AddAssociateView to expose eventHandler, analytics and
    // store to this package rather than keeping them private.
    instance.eventHandler = eventHandler;
  }

  public static void injectAnalytics(AddAssociateView instance, ALAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectStore(AddAssociateView instance, Store<AppState, Object> store) {
    instance.store = store;
  }
}
