/*
 * Fills the event handler, analytics and store fields of an existing ReviewDetailsView.
 * injectMembers pulls one value from each provider and passes it to the matching static setter,
 * which writes the field directly, so those fields must be visible within this package. Running
 * injectMembers twice overwrites all three fields with values from a second round of provider
 * calls.
 */
package com.pelvatia.sp.ui.reviewdetails;

import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewDetailsView_MembersInjector implements MembersInjector<ReviewDetailsView> {
  private final Provider<ReviewDetailsViewEventHandler> eventHandlerProvider;

  private final Provider<ALAnalytics> analyticsProvider;

  private final Provider<Store<AppState, Object>> storeProvider;

  public ReviewDetailsView_MembersInjector(Provider<ReviewDetailsViewEventHandler> eventHandlerProvider,
      Provider<ALAnalytics> analyticsProvider, Provider<Store<AppState, Object>> storeProvider) {
    this.eventHandlerProvider = eventHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public void injectMembers(ReviewDetailsView instance) {
    // Fields are filled in handler, analytics, store order. A provider that throws leaves the
    // earlier fields set and the later ones unchanged.
    injectEventHandler(instance, eventHandlerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectStore(instance, storeProvider.get());
  }

  public static MembersInjector<ReviewDetailsView> create(Provider<ReviewDetailsViewEventHandler> eventHandlerProvider,
      Provider<ALAnalytics> analyticsProvider, Provider<Store<AppState, Object>> storeProvider) {
    return new ReviewDetailsView_MembersInjector(eventHandlerProvider, analyticsProvider, storeProvider);
  }

  public static void injectEventHandler(ReviewDetailsView instance, ReviewDetailsViewEventHandler eventHandler) {
    // This overwrites any handler already present, and a null argument is stored as well.
    instance.eventHandler = eventHandler;
  }

  public static void injectAnalytics(ReviewDetailsView instance, ALAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectStore(ReviewDetailsView instance, Store<AppState, Object> store) {
    instance.store = store;
  }
}
