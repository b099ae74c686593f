/*
 * Builds CovidUpdateViewEventHandler for Dagger from the app store, analytics and a
 * CovidUpdateScreenActions provider. get resolves the three providers and passes their values
 * through newInstance to the constructor. create is a static alias for the constructor. The store
 * has the same Store<AppState, Object> type that is injected into CovidUpdateScreenView.
 */
package com.pelvatia.sp.ui.covidupdates;

import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CovidUpdateViewEventHandler_Factory implements Factory<CovidUpdateViewEventHandler> {
  private final Provider<Store<AppState, Object>> storeProvider;

  private final Provider<ALAnalytics> analyticsProvider;

  private final Provider<CovidUpdateScreenActions> covidUpdateScreenActionsProvider;

  public CovidUpdateViewEventHandler_Factory(Provider<Store<AppState, Object>> storeProvider,
      Provider<ALAnalytics> analyticsProvider,
      Provider<CovidUpdateScreenActions> covidUpdateScreenActionsProvider) {
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
    this.covidUpdateScreenActionsProvider = covidUpdateScreenActionsProvider;
  }

  @Override
  public CovidUpdateViewEventHandler get() {
    // Providers are resolved left to right: store, then analytics, then actions, on every call. If
    // the actions provider builds new objects, each handler gets its own CovidUpdateScreenActions
    // and gateways.
    return newInstance(storeProvider.get(), analyticsProvider.get(), covidUpdateScreenActionsProvider.get());
  }

  public static CovidUpdateViewEventHandler_Factory create(
      Provider<Store<AppState, Object>> storeProvider, Provider<ALAnalytics> analyticsProvider,
      Provider<CovidUpdateScreenActions> covidUpdateScreenActionsProvider) {
    return new CovidUpdateViewEventHandler_Factory(storeProvider, analyticsProvider, covidUpdateScreenActionsProvider);
  }

  /**
   * Direct constructor path for callers that already hold all three dependencies; it never touches
   * a Provider.
   */
  public static CovidUpdateViewEventHandler newInstance(Store<AppState, Object> store,
      ALAnalytics analytics, CovidUpdateScreenActions covidUpdateScreenActions) {
    return new CovidUpdateViewEventHandler(store, analytics, covidUpdateScreenActions);
  }
}
