/*
 * Builds UpgradeAccountViewEventHandler objects for Dagger from two providers, one for the app
 * store and one for analytics. get resolves both and forwards them to newInstance, which calls the
 * handler's constructor. create is the static entry that wraps the providers in a factory without
 * resolving them.
 */
package com.pelvatia.sp.feature.upgrade_account;

import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpgradeAccountViewEventHandler_Factory implements Factory<UpgradeAccountViewEventHandler> {
  private final Provider<Store<AppState, Object>> storeProvider;

  private final Provider<ALAnalytics> analyticsProvider;

  public UpgradeAccountViewEventHandler_Factory(Provider<Store<AppState, Object>> storeProvider,
      Provider<ALAnalytics> analyticsProvider) {
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UpgradeAccountViewEventHandler get() {
    // Java evaluates arguments left to right, so the store provider is queried before the
    // analytics provider.
    return newInstance(storeProvider.get(), analyticsProvider.get());
  }

  public static UpgradeAccountViewEventHandler_Factory create(
      Provider<Store<AppState, Object>> storeProvider, Provider<ALAnalytics> analyticsProvider) {
    return new UpgradeAccountViewEventHandler_Factory(storeProvider, analyticsProvider);
  }

  public static UpgradeAccountViewEventHandler newInstance(Store<AppState, Object> store,
      ALAnalytics analytics) {
    return new UpgradeAccountViewEventHandler(store, analytics);
  }
}
