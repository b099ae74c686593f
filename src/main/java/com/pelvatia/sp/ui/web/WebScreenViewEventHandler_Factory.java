/*
 * Builds WebScreenViewEventHandler objects for Dagger. Each get() takes a store and an analytics
 * object from the two held providers and passes them to the constructor through newInstance. Other
 * code can also call newInstance directly with values it already holds.
 */
package com.pelvatia.sp.ui.web;

import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebScreenViewEventHandler_Factory implements Factory<WebScreenViewEventHandler> {
  private final Provider<Store<AppState, Object>> storeProvider;

  private final Provider<ALAnalytics> analyticsProvider;

  public WebScreenViewEventHandler_Factory(Provider<Store<AppState, Object>> storeProvider,
      Provider<ALAnalytics> analyticsProvider) {
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public WebScreenViewEventHandler get() {
    // Both providers are queried on every call, so each get() makes a new handler. Whether
    // handlers share one store and analytics object depends on how those providers are scoped.
    return newInstance(storeProvider.get(), analyticsProvider.get());
  }

  public static WebScreenViewEventHandler_Factory create(Provider<Store<AppState, Object>> storeProvider,
      Provider<ALAnalytics> analyticsProvider) {
    return new WebScreenViewEventHandler_Factory(storeProvider, analyticsProvider);
  }

  public static WebScreenViewEventHandler newInstance(Store<AppState, Object> store,
      ALAnalytics analytics) {
    return new WebScreenViewEventHandler(store, analytics);
  }
}
