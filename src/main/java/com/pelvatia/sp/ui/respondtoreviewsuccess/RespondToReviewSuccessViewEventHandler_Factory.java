/*
 * Builds RespondToReviewSuccessViewEventHandler objects for Dagger from three providers: the
 * AppState store, analytics, and the review details screen's action creator rather than one of its
 * own. get() draws one value from each provider per call and passes them to newInstance, which
 * calls the constructor, so each call yields a new handler. create wraps providers in a factory,
 * and newInstance builds a handler from ready values.
 */
package com.pelvatia.sp.ui.respondtoreviewsuccess;

import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;
import com.pelvatia.sp.ui.reviewdetails.ReviewDetailsScreenActionCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RespondToReviewSuccessViewEventHandler_Factory implements Factory<RespondToReviewSuccessViewEventHandler> {
  private final Provider<Store<AppState, Object>> storeProvider;

  /**
   * This type comes from the reviewdetails package, so this handler uses the same action creator
   * type as ReviewDetailsViewEventHandler.
   */
  private final Provider<ReviewDetailsScreenActionCreator> reviewDetailsScreenActionCreatorProvider;

  private final Provider<ALAnalytics> analyticsProvider;

  public RespondToReviewSuccessViewEventHandler_Factory(Provider<Store<AppState, Object>> storeProvider,
      Provider<ReviewDetailsScreenActionCreator> reviewDetailsScreenActionCreatorProvider,
      Provider<ALAnalytics> analyticsProvider) {
    this.storeProvider = storeProvider;
    this.reviewDetailsScreenActionCreatorProvider = reviewDetailsScreenActionCreatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RespondToReviewSuccessViewEventHandler get() {
    // A null provider passed to the constructor is only noticed here, as a NullPointerException.
    return newInstance(storeProvider.get(), reviewDetailsScreenActionCreatorProvider.get(), analyticsProvider.get());
  }

  public static RespondToReviewSuccessViewEventHandler_Factory create(Provider<Store<AppState, Object>> storeProvider,
      Provider<ReviewDetailsScreenActionCreator> reviewDetailsScreenActionCreatorProvider,
      Provider<ALAnalytics> analyticsProvider) {
    return new RespondToReviewSuccessViewEventHandler_Factory(storeProvider, reviewDetailsScreenActionCreatorProvider, analyticsProvider);
  }

  public static RespondToReviewSuccessViewEventHandler newInstance(Store<AppState, Object> store,
      ReviewDetailsScreenActionCreator reviewDetailsScreenActionCreator, ALAnalytics analytics) {
    return new RespondToReviewSuccessViewEventHandler(store, reviewDetailsScreenActionCreator, analytics);
  }
}
