/*
 * Fills the eventHandler, analytics and store fields of an already constructed WebScreenView from
 * three providers. injectMembers takes one value from each provider and hands it to the matching
 * static setter. The setters are public, so a single field can be set without building the
 * injector. They write the fields directly, so those fields must stay visible to this package.
 */
package com.pelvatia.sp.ui.web;

import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebScreenView_MembersInjector implements MembersInjector<WebScreenView> {
  private final Provider<WebScreenViewEventHandler> eventHandlerProvider;

  private final Provider<ALAnalytics> analyticsProvider;

  private final Provider<Store<AppState, Object>> storeProvider;

  public WebScreenView_MembersInjector(Provider<WebScreenViewEventHandler> eventHandlerProvider,
      Provider<ALAnalytics> analyticsProvider, Provider<Store<AppState, Object>> storeProvider) {
    this.eventHandlerProvider = eventHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<WebScreenView> create(
      Provider<WebScreenViewEventHandler> eventHandlerProvider,
      Provider<ALAnalytics> analyticsProvider, Provider<Store<AppState, Object>> storeProvider) {
    return new WebScreenView_MembersInjector(eventHandlerProvider, analyticsProvider, storeProvider);
  }

  @Override
  public void injectMembers(WebScreenView instance) {
    // Fields are set in the order handler, analytics, store, and each provider is asked once per
    // call. An unscoped provider therefore gives every injected view its own fresh object.
    injectEventHandler(instance, eventHandlerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectStore(instance, storeProvider.get());
  }

  public static void injectEventHandler(WebScreenView instance,
      WebScreenViewEventHandler eventHandler) {
    instance.eventHandler = eventHandler;
  }

  public static void injectAnalytics(WebScreenView instance, ALAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectStore(WebScreenView instance, Store<AppState, Object> store) {
    instance.store = store;
  }
}
