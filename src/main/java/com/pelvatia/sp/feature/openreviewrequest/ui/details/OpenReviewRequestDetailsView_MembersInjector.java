/*
 * Fills the analytics, store and event handler fields of an OpenReviewRequestDetailsView that
 * already exists, using Dagger providers. injectMembers reads each provider once and hands the
 * value to a static setter. The setters can also be called on their own, for example from tests.
 * They write the fields directly, so those fields must be visible to this class in the same
 * package.
 */
package com.pelvatia.sp.feature.openreviewrequest.ui.details;

import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenReviewRequestDetailsView_MembersInjector implements MembersInjector<OpenReviewRequestDetailsView> {
  private final Provider<ALAnalytics> analyticsProvider;

  private final Provider<Store<AppState, Object>> storeProvider;

  /**
   * With an unscoped binding, each injection may build a different event handler, so injecting the
   * same view twice can swap its handler.
   */
  private final Provider<OpenReviewRequestDetailsEventHandler> eventHandlerProvider;

  public OpenReviewRequestDetailsView_MembersInjector(Provider<ALAnalytics> analyticsProvider,
      Provider<Store<AppState, Object>> storeProvider,
      Provider<OpenReviewRequestDetailsEventHandler> eventHandlerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.storeProvider = storeProvider;
    this.eventHandlerProvider = eventHandlerProvider;
  }

  public static MembersInjector<OpenReviewRequestDetailsView> create(
      javax.inject.Provider<ALAnalytics> analyticsProvider,
      javax.inject.Provider<Store<AppState, Object>> storeProvider,
      javax.inject.Provider<OpenReviewRequestDetailsEventHandler> eventHandlerProvider) {
    return new OpenReviewRequestDetailsView_MembersInjector(analyticsProvider, storeProvider, eventHandlerProvider);
  }

  @Override
  public void injectMembers(OpenReviewRequestDetailsView instance) {
    // Fields are assigned in the order analytics, store, event handler, and any value already on
    // the view is overwritten without a check.
    injectAnalytics(instance, analyticsProvider.get());
    injectStore(instance, storeProvider.get());
    injectEventHandler(instance, eventHandlerProvider.get());
  }

  public static void injectAnalytics(OpenReviewRequestDetailsView instance, ALAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectStore(OpenReviewRequestDetailsView instance, Store<AppState, Object> store) {
    instance.store = store;
  }

  public static void injectEventHandler(OpenReviewRequestDetailsView instance,
      OpenReviewRequestDetailsEventHandler eventHandler) {
    instance.eventHandler = eventHandler;
  }
}
