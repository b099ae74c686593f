/*
 * Injects analytics, the app store and an OpenReviewRequestListEventHandler into an
 * OpenReviewRequestListView after the view is constructed. injectMembers asks each provider once
 * and calls a static setter per field. The setters assign the fields directly, so those fields
 * cannot be private. They can also be used alone to set a single field.
 */
package com.pelvatia.sp.feature.openreviewrequest.ui.list;

import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenReviewRequestListView_MembersInjector implements MembersInjector<OpenReviewRequestListView> {
  private final Provider<ALAnalytics> analyticsProvider;

  private final Provider<Store<AppState, Object>> storeProvider;

  /**
   * This provider is asked each time injectMembers runs, so repeated injection can attach a
   * different handler instance unless the binding is scoped.
   */
  private final Provider<OpenReviewRequestListEventHandler> eventHandlerProvider;

  public OpenReviewRequestListView_MembersInjector(Provider<ALAnalytics> analyticsProvider,
      Provider<Store<AppState, Object>> storeProvider,
      Provider<OpenReviewRequestListEventHandler> eventHandlerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.storeProvider = storeProvider;
    this.eventHandlerProvider = eventHandlerProvider;
  }

  public static MembersInjector<OpenReviewRequestListView> create(
      javax.inject.Provider<ALAnalytics> analyticsProvider,
      javax.inject.Provider<Store<AppState, Object>> storeProvider,
      javax.inject.Provider<OpenReviewRequestListEventHandler> eventHandlerProvider) {
    return new OpenReviewRequestListView_MembersInjector(analyticsProvider, storeProvider, eventHandlerProvider);
  }

  @Override
  public void injectMembers(OpenReviewRequestListView instance) {
    // The order analytics, store, event handler is fixed here, and each call overwrites whatever
    // the view held before.
    injectAnalytics(instance, analyticsProvider.get());
    injectStore(instance, storeProvider.get());
    injectEventHandler(instance, eventHandlerProvider.get());
  }

  public static void injectAnalytics(OpenReviewRequestListView instance, ALAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectStore(OpenReviewRequestListView instance, Store<AppState, Object> store) {
    instance.store = store;
  }

  public static void injectEventHandler(OpenReviewRequestListView instance,
      OpenReviewRequestListEventHandler eventHandler) {
    instance.eventHandler = eventHandler;
  }
}
