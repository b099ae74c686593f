/*
 * Sets the event handler, analytics and store fields on an existing RespondToReviewSuccessView.
 * injectMembers takes one value from each provider and hands it to the matching static setter,
 * which assigns the field directly. This requires the fields to be non-private and reachable from
 * this package. The static setters can also be called on their own to set a single field without
 * touching the others.
 */
package com.pelvatia.sp.ui.respondtoreviewsuccess;

import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RespondToReviewSuccessView_MembersInjector implements MembersInjector<RespondToReviewSuccessView> {
  private final Provider<RespondToReviewSuccessViewEventHandler> eventHandlerProvider;

  private final Provider<ALAnalytics> analyticsProvider;

  private final Provider<Store<AppState, Object>> storeProvider;

  public RespondToReviewSuccessView_MembersInjector(Provider<RespondToReviewSuccessViewEventHandler> eventHandlerProvider,
      Provider<ALAnalytics> analyticsProvider, Provider<Store<AppState, Object>> storeProvider) {
    this.eventHandlerProvider = eventHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public void injectMembers(RespondToReviewSuccessView instance) {
    // Providers are read in handler, analytics, store order. An exception from one leaves the
    // fields set before it changed and the later ones untouched.
    injectEventHandler(instance, eventHandlerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectStore(instance, storeProvider.get());
  }

  public static MembersInjector<RespondToReviewSuccessView> create(Provider<RespondToReviewSuccessViewEventHandler> eventHandlerProvider,
      Provider<ALAnalytics> analyticsProvider, Provider<Store<AppState, Object>> storeProvider) {
    return new RespondToReviewSuccessView_MembersInjector(eventHandlerProvider, analyticsProvider, storeProvider);
  }

  public static void injectEventHandler(RespondToReviewSuccessView instance,
      RespondToReviewSuccessViewEventHandler eventHandler) {
    // There is no null check, so a null handler is stored as given.
    instance.eventHandler = eventHandler;
  }

  public static void injectAnalytics(RespondToReviewSuccessView instance, ALAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectStore(RespondToReviewSuccessView instance, Store<AppState, Object> store) {
    instance.store = store;
  }
}
