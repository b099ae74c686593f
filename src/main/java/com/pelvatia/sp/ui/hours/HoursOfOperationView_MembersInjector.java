/*
 * Sets three fields on an existing HoursOfOperationView: the event handler, the analytics client
 * and the app store. create keeps one provider per field. injectMembers takes a value from each
 * provider and calls the matching static setter, so a test or caller can also set any one field
 * directly with its own instance.
 */
package com.pelvatia.sp.ui.hours;

import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HoursOfOperationView_MembersInjector implements MembersInjector<HoursOfOperationView> {
  private final Provider<HoursOfOperationViewEventHandler> eventHandlerProvider;

  private final Provider<ALAnalytics> analyticsProvider;

  private final Provider<Store<AppState, Object>> storeProvider;

  public HoursOfOperationView_MembersInjector(Provider<HoursOfOperationViewEventHandler> eventHandlerProvider, Provider<ALAnalytics> analyticsProvider, Provider<Store<AppState, Object>> storeProvider) {
    this.eventHandlerProvider = eventHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public void injectMembers(HoursOfOperationView instance) {
    // The fields are filled in the order handler, analytics, store. Each setter writes only its
    // own field, so reordering would not change the result.
    injectEventHandler(instance, eventHandlerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectStore(instance, storeProvider.get());
  }

  public static MembersInjector<HoursOfOperationView> create(Provider<HoursOfOperationViewEventHandler> eventHandlerProvider, Provider<ALAnalytics> analyticsProvider, Provider<Store<AppState, Object>> storeProvider) {
    return new HoursOfOperationView_MembersInjector(eventHandlerProvider, analyticsProvider, storeProvider);
  }

  public static void injectEventHandler(HoursOfOperationView instance, HoursOfOperationViewEventHandler eventHandler) {
    instance.eventHandler = eventHandler;
  }

  /**
   * Replaces the view's analytics reference with the given instance.
   */
  public static void injectAnalytics(HoursOfOperationView instance, ALAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Overwrites the view's store field. It is the same store type that the handler factory receives
   * from its own provider.
   */
  public static void injectStore(HoursOfOperationView instance, Store<AppState, Object> store) {
    instance.store = store;
  }
}
