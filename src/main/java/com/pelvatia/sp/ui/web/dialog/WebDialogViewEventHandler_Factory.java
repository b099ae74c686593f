/*
 * Builds WebDialogViewEventHandler objects for Dagger from a store provider and an analytics
 * provider. get() resolves both providers and delegates to newInstance, which can also be called
 * directly with values already in hand.
 */
package com.pelvatia.sp.ui.web.dialog;

import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebDialogViewEventHandler_Factory implements Factory<WebDialogViewEventHandler> {
  private final Provider<Store<AppState, Object>> storeProvider;

  private final Provider<ALAnalytics> analyticsProvider;

  public WebDialogViewEventHandler_Factory(Provider<Store<AppState, Object>> storeProvider,
      Provider<ALAnalytics> analyticsProvider) {
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public WebDialogViewEventHandler get() {
    // A new handler is made on each get(). Whether it shares its store and analytics with other
    // objects depends on how the two providers are scoped.
    return newInstance(storeProvider.get(), analyticsProvider.get());
  }

  public static WebDialogViewEventHandler_Factory create(Provider<Store<AppState, Object>> storeProvider,
      Provider<ALAnalytics> analyticsProvider) {
    return new WebDialogViewEventHandler_Factory(storeProvider, analyticsProvider);
  }

  public static WebDialogViewEventHandler newInstance(Store<AppState, Object> store,
      ALAnalytics analytics) {
    return new WebDialogViewEventHandler(store, analytics);
  }
}
