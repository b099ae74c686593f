/*
 * Builds CreateAccountEventHandler for the v2 create-account screen from six providers: store,
 * action creator, analytics, ExternalIntentOwner, Resources and Gson. get resolves every provider
 * on each call and passes the values to newInstance, which invokes the constructor, so each
 * request yields a fresh handler. The shape matches the v1 factory, with ExternalIntentOwner as
 * the one added dependency.
 */
package com.pelvatia.sp.feature.registration.ui.createaccount.v2;

import android.content.res.Resources;

import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;
import com.pelvatia.sp.feature.registration.domain.RegistrationActionCreator;
import com.pelvatia.sp.owner.ExternalIntentOwner;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CreateAccountEventHandler_Factory implements Factory<CreateAccountEventHandler> {
  private final Provider<Store<AppState, Object>> storeProvider;

  private final Provider<RegistrationActionCreator> actionsProvider;

  private final Provider<ALAnalytics> analyticsProvider;

  /**
   * This is the one dependency that the v1 factory lacks. It goes to the constructor fourth,
   * between analytics and resources.
   */
  private final Provider<ExternalIntentOwner> externalIntentOwnerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Gson> gsonProvider;

  public CreateAccountEventHandler_Factory(Provider<Store<AppState, Object>> storeProvider, Provider<RegistrationActionCreator> actionsProvider, Provider<ALAnalytics> analyticsProvider, Provider<ExternalIntentOwner> externalIntentOwnerProvider, Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
    this.storeProvider = storeProvider;
    this.actionsProvider = actionsProvider;
    this.analyticsProvider = analyticsProvider;
    this.externalIntentOwnerProvider = externalIntentOwnerProvider;
    this.resourcesProvider = resourcesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CreateAccountEventHandler get() {
    // The argument order must match the constructor: store, actions, analytics,
    // externalIntentOwner, resources, gson. Each provider is read once per handler.
    return newInstance(storeProvider.get(), actionsProvider.get(), analyticsProvider.get(), externalIntentOwnerProvider.get(), resourcesProvider.get(), gsonProvider.get());
  }

  /**
   * Wraps the six providers in a new factory without resolving any of them. Resolution waits until
   * get is called.
   */
  public static CreateAccountEventHandler_Factory create(Provider<Store<AppState, Object>> storeProvider, Provider<RegistrationActionCreator> actionsProvider, Provider<ALAnalytics> analyticsProvider, Provider<ExternalIntentOwner> externalIntentOwnerProvider, Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
    return new CreateAccountEventHandler_Factory(storeProvider, actionsProvider, analyticsProvider, externalIntentOwnerProvider, resourcesProvider, gsonProvider);
  }

  /**
   * Lets a caller build a v2 handler from concrete dependencies with no providers involved. get
   * goes through this same method.
   */
  public static CreateAccountEventHandler newInstance(Store<AppState, Object> store, RegistrationActionCreator actions, ALAnalytics analytics, ExternalIntentOwner externalIntentOwner, Resources resources, Gson gson) {
    return new CreateAccountEventHandler(store, actions, analytics, externalIntentOwner, resources, gson);
  }
}
