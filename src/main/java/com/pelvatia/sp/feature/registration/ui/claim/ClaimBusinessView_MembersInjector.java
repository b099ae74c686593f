/*
 * Sets the injected fields of a ClaimBusinessView that already exists: its event handler, its
 * analytics object and the app store. Dagger calls injectMembers on a view it did not construct.
 * The method reads each provider once and hands the value to a static setter, and callers can also
 * use those setters to assign a single field.
 */
package com.pelvatia.sp.feature.registration.ui.claim;

import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ClaimBusinessView_MembersInjector implements MembersInjector<ClaimBusinessView> {
  private final Provider<ClaimBusinessViewEventHandler> eventHandlerProvider;

  private final Provider<ALAnalytics> analyticsProvider;

  private final Provider<Store<AppState, Object>> storeProvider;

  public ClaimBusinessView_MembersInjector(Provider<ClaimBusinessViewEventHandler> eventHandlerProvider, Provider<ALAnalytics> analyticsProvider, Provider<Store<AppState, Object>> storeProvider) {
    this.eventHandlerProvider = eventHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<ClaimBusinessView> create(Provider<ClaimBusinessViewEventHandler> eventHandlerProvider, Provider<ALAnalytics> analyticsProvider, Provider<Store<AppState, Object>> storeProvider) {
    return new ClaimBusinessView_MembersInjector(eventHandlerProvider, analyticsProvider, storeProvider);
  }

  @Override
  public void injectMembers(ClaimBusinessView instance) {
    injectEventHandler(instance, eventHandlerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectStore(instance, storeProvider.get());
  }

  /**
   * Assigns the field directly with no reflection, so ClaimBusinessView.eventHandler must be
   * visible from this package (not private) for this to compile.
   */
  public static void injectEventHandler(ClaimBusinessView instance, ClaimBusinessViewEventHandler eventHandler) {
    instance.eventHandler = eventHandler;
  }

  public static void injectAnalytics(ClaimBusinessView instance, ALAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectStore(ClaimBusinessView instance, Store<AppState, Object> store) {
    instance.store = store;
  }
}
