/*
 * Fills the injectable fields of an UpgradeAccountView that already exists, rather than creating
 * one. injectMembers pulls an event handler, an analytics object and the store from their
 * providers. It writes each one into the matching field through the static inject methods, which
 * can also be called one at a time.
 */
package com.pelvatia.sp.feature.upgrade_account;

import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpgradeAccountView_MembersInjector implements MembersInjector<UpgradeAccountView> {
  private final Provider<UpgradeAccountViewEventHandler> eventHandlerProvider;

  private final Provider<ALAnalytics> analyticsProvider;

  private final Provider<Store<AppState, Object>> storeProvider;

  public UpgradeAccountView_MembersInjector(
      Provider<UpgradeAccountViewEventHandler> eventHandlerProvider,
      Provider<ALAnalytics> analyticsProvider,
      Provider<Store<AppState, Object>> storeProvider) {
    this.eventHandlerProvider = eventHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<UpgradeAccountView> create(
      Provider<UpgradeAccountViewEventHandler> eventHandlerProvider,
      Provider<ALAnalytics> analyticsProvider,
      Provider<Store<AppState, Object>> storeProvider) {
    return new UpgradeAccountView_MembersInjector(eventHandlerProvider, analyticsProvider, storeProvider);
  }

  @Override
  public void injectMembers(UpgradeAccountView instance) {
    // Fields are set in a fixed order: event handler, then analytics, then store. Each provider is
    // asked once per injectMembers call, so injecting the same view twice replaces all three
    // values.
    injectEventHandler(instance, eventHandlerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectStore(instance, storeProvider.get());
  }

  public static void injectEventHandler(UpgradeAccountView instance,
      UpgradeAccountViewEventHandler eventHandler) {
    // This is a direct field write, so the field on UpgradeAccountView must be visible from this
    // package.
    instance.eventHandler = eventHandler;
  }

  public static void injectAnalytics(UpgradeAccountView instance, ALAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectStore(UpgradeAccountView instance, Store<AppState, Object> store) {
    instance.store = store;
  }
}
