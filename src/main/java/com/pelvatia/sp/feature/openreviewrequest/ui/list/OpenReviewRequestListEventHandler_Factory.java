/*
 * Builds OpenReviewRequestListEventHandler objects for Dagger from the store, analytics and
 * open-review-request action creator providers. create stores the providers, get reads one value
 * from each and passes them to newInstance, and newInstance simply calls the constructor, so it
 * can also be used with values supplied by hand.
 */
package com.pelvatia.sp.feature.openreviewrequest.ui.list;

import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;
import com.pelvatia.sp.feature.openreviewrequest.domain.OpenReviewRequestActionCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenReviewRequestListEventHandler_Factory implements Factory<OpenReviewRequestListEventHandler> {
  /**
   * Holding providers means every get() call asks for values again, so the handler may receive new
   * or shared collaborators depending on each binding's scope.
   */
  private final Provider<Store<AppState, Object>> storeProvider;

  private final Provider<ALAnalytics> analyticsProvider;

  private final Provider<OpenReviewRequestActionCreator> actionsProvider;

  public OpenReviewRequestListEventHandler_Factory(Provider<Store<AppState, Object>> storeProvider,
      Provider<ALAnalytics> analyticsProvider,
      Provider<OpenReviewRequestActionCreator> actionsProvider) {
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
    this.actionsProvider = actionsProvider;
  }

  @Override
  public OpenReviewRequestListEventHandler get() {
    // The argument order store, analytics, actions must match the handler constructor, and no
    // value is checked for null before it is passed on.
    return newInstance(storeProvider.get(), analyticsProvider.get(), actionsProvider.get());
  }

  public static OpenReviewRequestListEventHandler_Factory create(
      javax.inject.Provider<Store<AppState, Object>> storeProvider,
      javax.inject.Provider<ALAnalytics> analyticsProvider,
      javax.inject.Provider<OpenReviewRequestActionCreator> actionsProvider) {
    return new OpenReviewRequestListEventHandler_Factory(storeProvider, analyticsProvider, actionsProvider);
  }

  public static OpenReviewRequestListEventHandler newInstance(Store<AppState, Object> store,
      ALAnalytics analytics, OpenReviewRequestActionCreator actions) {
    return new OpenReviewRequestListEventHandler(store, analytics, actions);
  }
}
