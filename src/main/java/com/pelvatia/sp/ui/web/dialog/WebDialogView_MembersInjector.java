/*
 * Injects the eventHandler, analytics and store fields of an existing WebDialogView, taking one
 * value from each of three providers per injectMembers call. Each field has its own public static
 * setter, and injectMembers calls all three in turn. The setters assign the fields directly, so
 * WebDialogView must keep them non-private and in this package.
 */
package com.pelvatia.sp.ui.web.dialog;

import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebDialogView_MembersInjector implements MembersInjector<WebDialogView> {
  private final Provider<WebDialogViewEventHandler> eventHandlerProvider;

  private final Provider<ALAnalytics> analyticsProvider;

  private final Provider<Store<AppState, Object>> storeProvider;

  public WebDialogView_MembersInjector(Provider<WebDialogViewEventHandler> eventHandlerProvider,
      Provider<ALAnalytics> analyticsProvider, Provider<Store<AppState, Object>> storeProvider) {
    this.eventHandlerProvider = eventHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<WebDialogView> create(
      Provider<WebDialogViewEventHandler> eventHandlerProvider,
      Provider<ALAnalytics> analyticsProvider, Provider<Store<AppState, Object>> storeProvider) {
    return new WebDialogView_MembersInjector(eventHandlerProvider, analyticsProvider, storeProvider);
  }

  @Override
  public void injectMembers(WebDialogView instance) {
    // Each provider is asked exactly once here, in the order handler, analytics, store. Calling
    // injectMembers twice on the same view can therefore replace its objects with different ones
    // if a provider is unscoped.
    injectEventHandler(instance, eventHandlerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectStore(instance, storeProvider.get());
  }

  public static void injectEventHandler(WebDialogView instance,
      WebDialogViewEventHandler eventHandler) {
    instance.eventHandler = eventHandler;
  }

  public static void injectAnalytics(WebDialogView instance, ALAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectStore(WebDialogView instance, Store<AppState, Object> store) {
    instance.store = store;
  }
}
