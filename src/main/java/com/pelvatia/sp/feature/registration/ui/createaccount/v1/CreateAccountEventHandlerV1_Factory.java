/*
 * Creates CreateAccountEventHandlerV1 instances from five providers: the app store, the
 * registration action creator, analytics, Android Resources and a Gson instance. Dagger keeps the
 * factory and calls get whenever it needs a handler. get resolves every provider and passes the
 * values through newInstance to the constructor, so every request yields a new handler.
 */
package com.pelvatia.sp.feature.registration.ui.createaccount.v1;

import android.content.res.Resources;

import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;
import com.pelvatia.sp.feature.registration.domain.RegistrationActionCreator;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CreateAccountEventHandlerV1_Factory implements Factory<CreateAccountEventHandlerV1> {
  private final Provider<Store<AppState, Object>> storeProvider;

  private final Provider<RegistrationActionCreator> actionsProvider;

  private final Provider<ALAnalytics> analyticsProvider;

  /**
   * The Android Resources object is handed to the handler unchanged, as its fourth constructor
   * argument.
   */
  private final Provider<Resources> resourcesProvider;

  /**
   * The Gson instance is the last constructor argument; this factory never uses it itself.
   */
  private final Provider<Gson> gsonProvider;

  public CreateAccountEventHandlerV1_Factory(Provider<Store<AppState, Object>> storeProvider, Provider<RegistrationActionCreator> actionsProvider, Provider<ALAnalytics> analyticsProvider, Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
    this.storeProvider = storeProvider;
    this.actionsProvider = actionsProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourcesProvider = resourcesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CreateAccountEventHandlerV1 get() {
    // The provider values are passed in the constructor's parameter order: store, actions,
    // analytics, resources, gson. All five providers are queried on each call.
    return newInstance(storeProvider.get(), actionsProvider.get(), analyticsProvider.get(), resourcesProvider.get(), gsonProvider.get());
  }

  /**
   * Does the same as the public constructor; it gives callers a static way to wire the factory
   * from existing providers.
   */
  public static CreateAccountEventHandlerV1_Factory create(Provider<Store<AppState, Object>> storeProvider, Provider<RegistrationActionCreator> actionsProvider, Provider<ALAnalytics> analyticsProvider, Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
    return new CreateAccountEventHandlerV1_Factory(storeProvider, actionsProvider, analyticsProvider, resourcesProvider, gsonProvider);
  }

  public static CreateAccountEventHandlerV1 newInstance(Store<AppState, Object> store, RegistrationActionCreator actions, ALAnalytics analytics, Resources resources, Gson gson) {
    return new CreateAccountEventHandlerV1(store, actions, analytics, resources, gson);
  }
}
