/*
 * Builds OpenReviewRequestDetailsEventHandler objects for Dagger from three providers: the app
 * store, analytics and the open-review-request action creator. create wraps the providers, get
 * pulls one value from each and passes them to newInstance, which runs the constructor;
 * newInstance can also be called directly with values already in hand.
 */
package com.pelvatia.sp.feature.openreviewrequest.ui.details;

import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;
import com.pelvatia.sp.feature.openreviewrequest.domain.OpenReviewRequestActionCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenReviewRequestDetailsEventHandler_Factory implements Factory<OpenReviewRequestDetailsEventHandler> {
  /**
   * Providers are kept rather than values, so each get() call asks them again; whether that yields
   * a shared or a new object depends on how each binding is scoped.
   */
  private final Provider<Store<AppState, Object>> storeProvider;

  private final Provider<ALAnalytics> analyticsProvider;

  private final Provider<OpenReviewRequestActionCreator> actionsProvider;

  public OpenReviewRequestDetailsEventHandler_Factory(Provider<Store<AppState, Object>> storeProvider,
      Provider<ALAnalytics> analyticsProvider,
      Provider<OpenReviewRequestActionCreator> actionsProvider) {
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
    this.actionsProvider = actionsProvider;
  }

  @Override
  public OpenReviewRequestDetailsEventHandler get() {
    // Values are fetched in the constructor's parameter order (store, analytics, actions), and
    // whatever a provider returns, null included, is passed on unchecked.
    return newInstance(storeProvider.get(), analyticsProvider.get(), actionsProvider.get());
  }

  public static OpenReviewRequestDetailsEventHandler_Factory create(
      javax.inject.Provider<Store<AppState, Object>> storeProvider,
      javax.inject.Provider<ALAnalytics> analyticsProvider,
      javax.inject.Provider<OpenReviewRequestActionCreator> actionsProvider) {
    return new OpenReviewRequestDetailsEventHandler_Factory(storeProvider, analyticsProvider, actionsProvider);
  }

  public static OpenReviewRequestDetailsEventHandler newInstance(Store<AppState, Object> store,
      ALAnalytics analytics, OpenReviewRequestActionCreator actions) {
    return new OpenReviewRequestDetailsEventHandler(store, analytics, actions);
  }
}
