/*
 * Fills the eventHandler, analytics and store fields of a ManageAssociatesView that has already
 * been constructed elsewhere. injectMembers fetches one value from each provider and hands it to
 * the matching static inject method, which assigns that field directly. Each static method can
 * also be called alone to set a single field without touching the other two.
 */
package com.pelvatia.sp.feature.manageassociates.ui;

import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageAssociatesView_MembersInjector implements MembersInjector<ManageAssociatesView> {
  private final Provider<ManageAssociatesViewEventHandler> eventHandlerProvider;

  private final Provider<ALAnalytics> analyticsProvider;

  private final Provider<Store<AppState, Object>> storeProvider;

  public ManageAssociatesView_MembersInjector(
      Provider<ManageAssociatesViewEventHandler> eventHandlerProvider,
      Provider<ALAnalytics> analyticsProvider, Provider<Store<AppState, Object>> storeProvider) {
    this.eventHandlerProvider = eventHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<ManageAssociatesView> create(
      Provider<ManageAssociatesViewEventHandler> eventHandlerProvider,
      Provider<ALAnalytics> analyticsProvider, Provider<Store<AppState, Object>> storeProvider) {
    return new ManageAssociatesView_MembersInjector(eventHandlerProvider, analyticsProvider, storeProvider);
  }

  @Override
  public void injectMembers(ManageAssociatesView instance) {
    // Fields are set in the order event handler, analytics, store. A provider that throws leaves
    // the fields after it unassigned, and calling this again on the same view overwrites all
    // three.
    injectEventHandler(instance, eventHandlerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectStore(instance, storeProvider.get());
  }

  public static void injectEventHandler(ManageAssociatesView instance,
      ManageAssociatesViewEventHandler eventHandler) {
    // Because the field is assigned directly, ManageAssociatesView's eventHandler, analytics and
    // store fields cannot be private and must be visible within this package.
    instance.eventHandler = eventHandler;
  }

  public static void injectAnalytics(ManageAssociatesView instance, ALAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectStore(ManageAssociatesView instance, Store<AppState, Object> store) {
    instance.store = store;
  }
}
