/*
 * Supplies ReviewDetailsViewEventHandler objects through Dagger's Factory interface from three
 * providers: the AppState store, the review details action creator and analytics. get() reads each
 * provider once per call and passes the values to newInstance, which calls the constructor, so
 * every call gives a new handler. Unlike the respond-to-review handler, it takes no Resources.
 */
package com.pelvatia.sp.ui.reviewdetails;

import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewDetailsViewEventHandler_Factory implements Factory<ReviewDetailsViewEventHandler> {
  private final Provider<Store<AppState, Object>> storeProvider;

  private final Provider<ReviewDetailsScreenActionCreator> screenActionCreatorProvider;

  private final Provider<ALAnalytics> analyticsProvider;

  public ReviewDetailsViewEventHandler_Factory(Provider<Store<AppState, Object>> storeProvider,
      Provider<ReviewDetailsScreenActionCreator> screenActionCreatorProvider,
      Provider<ALAnalytics> analyticsProvider) {
    this.storeProvider = storeProvider;
    this.screenActionCreatorProvider = screenActionCreatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ReviewDetailsViewEventHandler get() {
    // If the action creator provider is a ReviewDetailsScreenActionCreator_Factory, each call here
    // also builds a new action creator along with the handler.
    return newInstance(storeProvider.get(), screenActionCreatorProvider.get(), analyticsProvider.get());
  }

  public static ReviewDetailsViewEventHandler_Factory create(Provider<Store<AppState, Object>> storeProvider,
      Provider<ReviewDetailsScreenActionCreator> screenActionCreatorProvider,
      Provider<ALAnalytics> analyticsProvider) {
    return new ReviewDetailsViewEventHandler_Factory(storeProvider, screenActionCreatorProvider, analyticsProvider);
  }

  public static ReviewDetailsViewEventHandler newInstance(Store<AppState, Object> store,
      ReviewDetailsScreenActionCreator screenActionCreator, ALAnalytics analytics) {
    return new ReviewDetailsViewEventHandler(store, screenActionCreator, analytics);
  }
}
