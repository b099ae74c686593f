/*
 * Fills three fields of an existing RespondToReviewView: its event handler, analytics and store.
 * injectMembers reads each provider once and passes the value to a static setter. Each setter
 * writes straight to the field, so those fields cannot be private and must be reachable from this
 * package. Calling injectMembers again replaces all three fields with new provider values.
 */
package com.pelvatia.sp.ui.respondtoreview;

import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RespondToReviewView_MembersInjector implements MembersInjector<RespondToReviewView> {
  private final Provider<RespondToReviewViewEventHandler> eventHandlerProvider;

  private final Provider<ALAnalytics> analyticsProvider;

  private final Provider<Store<AppState, Object>> storeProvider;

  public RespondToReviewView_MembersInjector(Provider<RespondToReviewViewEventHandler> eventHandlerProvider,
      Provider<ALAnalytics> analyticsProvider, Provider<Store<AppState, Object>> storeProvider) {
    this.eventHandlerProvider = eventHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public void injectMembers(RespondToReviewView instance) {
    // The order is handler, analytics, store. If a provider throws, the fields set before it keep
    // their new values and the rest keep whatever they held.
    injectEventHandler(instance, eventHandlerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectStore(instance, storeProvider.get());
  }

  public static MembersInjector<RespondToReviewView> create(Provider<RespondToReviewViewEventHandler> eventHandlerProvider,
      Provider<ALAnalytics> analyticsProvider, Provider<Store<AppState, Object>> storeProvider) {
    return new RespondToReviewView_MembersInjector(eventHandlerProvider, analyticsProvider, storeProvider);
  }

  public static void injectEventHandler(RespondToReviewView instance, RespondToReviewViewEventHandler eventHandler) {
    instance.eventHandler = eventHandler;
  }

  public static void injectAnalytics(RespondToReviewView instance, ALAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectStore(RespondToReviewView instance, Store<AppState, Object> store) {
    instance.store = store;
  }
}
