/*
 * Builds a ClaimBusinessViewEventHandler for Dagger by taking a store, a registration action
 * creator and an analytics object from three providers and passing them to the handler's
 * constructor. The factory holds only the providers; get resolves them and delegates to
 * newInstance.
 */
package com.pelvatia.sp.feature.registration.ui.claim;

import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;
import com.pelvatia.sp.feature.registration.domain.RegistrationActionCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ClaimBusinessViewEventHandler_Factory implements Factory<ClaimBusinessViewEventHandler> {
  private final Provider<Store<AppState, Object>> storeProvider;

  private final Provider<RegistrationActionCreator> actionsProvider;

  private final Provider<ALAnalytics> analyticsProvider;

  public ClaimBusinessViewEventHandler_Factory(Provider<Store<AppState, Object>> storeProvider, Provider<RegistrationActionCreator> actionsProvider, Provider<ALAnalytics> analyticsProvider) {
    this.storeProvider = storeProvider;
    this.actionsProvider = actionsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ClaimBusinessViewEventHandler get() {
    // Each call asks all three providers again and builds a new handler, so two handlers share a
    // dependency only if that provider returns the same object.
    return newInstance(storeProvider.get(), actionsProvider.get(), analyticsProvider.get());
  }

  public static ClaimBusinessViewEventHandler_Factory create(Provider<Store<AppState, Object>> storeProvider, Provider<RegistrationActionCreator> actionsProvider, Provider<ALAnalytics> analyticsProvider) {
    return new ClaimBusinessViewEventHandler_Factory(storeProvider, actionsProvider, analyticsProvider);
  }

  /**
   * Builds the handler straight from dependencies the caller already has, with no providers
   * involved; get uses this same path.
   */
  public static ClaimBusinessViewEventHandler newInstance(Store<AppState, Object> store, RegistrationActionCreator actions, ALAnalytics analytics) {
    return new ClaimBusinessViewEventHandler(store, actions, analytics);
  }
}
