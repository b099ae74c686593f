/*
 * Produces HoursOfOperationViewEventHandler instances for Dagger from providers of the app store,
 * the hours screen action creator and Android Resources. get resolves the providers and forwards
 * the values to the static newInstance. Because the screen action creator comes through its own
 * provider, its construction is left to whatever binding supplies that provider.
 */
package com.pelvatia.sp.ui.hours;

import android.content.res.Resources;

import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HoursOfOperationViewEventHandler_Factory implements Factory<HoursOfOperationViewEventHandler> {
  private final Provider<Store<AppState, Object>> storeProvider;

  /**
   * Provider of the hours screen action creator, which is itself built from profile, API and
   * resource dependencies.
   */
  private final Provider<HoursOfOperationScreenActionCreator> screenActionCreatorProvider;

  private final Provider<Resources> resourcesProvider;

  public HoursOfOperationViewEventHandler_Factory(Provider<Store<AppState, Object>> storeProvider, Provider<HoursOfOperationScreenActionCreator> screenActionCreatorProvider, Provider<Resources> resourcesProvider) {
    this.storeProvider = storeProvider;
    this.screenActionCreatorProvider = screenActionCreatorProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public HoursOfOperationViewEventHandler get() {
    // Resolves store, screen creator and resources in that order, and each call returns a new
    // handler.
    return newInstance(storeProvider.get(), screenActionCreatorProvider.get(), resourcesProvider.get());
  }

  public static HoursOfOperationViewEventHandler_Factory create(Provider<Store<AppState, Object>> storeProvider, Provider<HoursOfOperationScreenActionCreator> screenActionCreatorProvider, Provider<Resources> resourcesProvider) {
    return new HoursOfOperationViewEventHandler_Factory(storeProvider, screenActionCreatorProvider, resourcesProvider);
  }

  /**
   * Passes its three arguments unchanged to the handler constructor, so the order must match that
   * constructor.
   */
  public static HoursOfOperationViewEventHandler newInstance(Store<AppState, Object> store, HoursOfOperationScreenActionCreator screenActionCreator, Resources resources) {
    return new HoursOfOperationViewEventHandler(store, screenActionCreator, resources);
  }
}
