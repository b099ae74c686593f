/*
 * Fills the event handler, analytics and store fields of a CovidUpdateScreenView that already
 * exists. injectMembers asks each provider for one value and hands it to a static setter. The
 * setters can also be called on their own, for example in a test, to set a single field.
 */
package com.pelvatia.sp.ui.covidupdates;

import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CovidUpdateScreenView_MembersInjector implements MembersInjector<CovidUpdateScreenView> {
  private final Provider<CovidUpdateViewEventHandler> eventHandlerProvider;

  private final Provider<ALAnalytics> analyticsProvider;

  // Held as a Provider rather than a Store, so the store is looked up at each injection, not when
  // the injector is made.
  private final Provider<Store<AppState, Object>> storeProvider;

  public CovidUpdateScreenView_MembersInjector(
      Provider<CovidUpdateViewEventHandler> eventHandlerProvider,
      Provider<ALAnalytics> analyticsProvider, Provider<Store<AppState, Object>> storeProvider) {
    this.eventHandlerProvider = eventHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<CovidUpdateScreenView> create(
      Provider<CovidUpdateViewEventHandler> eventHandlerProvider,
      Provider<ALAnalytics> analyticsProvider, Provider<Store<AppState, Object>> storeProvider) {
    return new CovidUpdateScreenView_MembersInjector(eventHandlerProvider, analyticsProvider, storeProvider);
  }

  @Override
  public void injectMembers(CovidUpdateScreenView instance) {
    // Fields are set in the order handler, analytics, store. The providers are asked again on
    // every injectMembers call, so injecting the same view twice may replace all three fields.
    injectEventHandler(instance, eventHandlerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectStore(instance, storeProvider.get());
  }

  public static void injectEventHandler(CovidUpdateScreenView instance,
      CovidUpdateViewEventHandler eventHandler) {
    // A plain field write from another class in the same package, so the view's field cannot be
    // private, and a null handler is stored as is.
    instance.eventHandler = eventHandler;
  }

  public static void injectAnalytics(CovidUpdateScreenView instance, ALAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectStore(CovidUpdateScreenView instance, Store<AppState, Object> store) {
    instance.store = store;
  }
}
