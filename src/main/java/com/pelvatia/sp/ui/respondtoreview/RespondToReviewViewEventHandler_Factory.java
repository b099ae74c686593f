/*
 * Supplies RespondToReviewViewEventHandler objects through Dagger's Factory interface. It keeps
 * four providers: the Redux store of AppState, the screen's action creator, Resources and
 * analytics. On get() it draws one value from each and passes them to newInstance, which runs the
 * constructor. The static create and newInstance methods let a caller either wrap providers in a
 * factory or build a handler from values it already holds.
 */
package com.pelvatia.sp.ui.respondtoreview;

import android.content.res.Resources;

import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RespondToReviewViewEventHandler_Factory implements Factory<RespondToReviewViewEventHandler> {
  /**
   * The store is typed on AppState with Object as its second argument, which is the same store
   * type the view injector assigns to the view.
   */
  private final Provider<Store<AppState, Object>> storeProvider;

  private final Provider<RespondToReviewScreenActionCreator> screenActionCreatorProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ALAnalytics> analyticsProvider;

  public RespondToReviewViewEventHandler_Factory(Provider<Store<AppState, Object>> storeProvider,
      Provider<RespondToReviewScreenActionCreator> screenActionCreatorProvider,
      Provider<Resources> resourcesProvider, Provider<ALAnalytics> analyticsProvider) {
    this.storeProvider = storeProvider;
    this.screenActionCreatorProvider = screenActionCreatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RespondToReviewViewEventHandler get() {
    // Providers are read from left to right on every call, so a failing provider stops
    // construction before the later ones are read.
    return newInstance(storeProvider.get(), screenActionCreatorProvider.get(), resourcesProvider.get(), analyticsProvider.get());
  }

  public static RespondToReviewViewEventHandler_Factory create(Provider<Store<AppState, Object>> storeProvider,
      Provider<RespondToReviewScreenActionCreator> screenActionCreatorProvider,
      Provider<Resources> resourcesProvider, Provider<ALAnalytics> analyticsProvider) {
    return new RespondToReviewViewEventHandler_Factory(storeProvider, screenActionCreatorProvider, resourcesProvider, analyticsProvider);
  }

  public static RespondToReviewViewEventHandler newInstance(Store<AppState, Object> store,
      RespondToReviewScreenActionCreator screenActionCreator, Resources resources, ALAnalytics analytics) {
    return new RespondToReviewViewEventHandler(store, screenActionCreator, resources, analytics);
  }
}
