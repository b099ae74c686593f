/*
 * Builds SwitchBusinessesScreenActionCreator objects for Dagger from a provider of the AppState
 * store and a provider of UnifiedConnectionFramework. The constructor and the static create only
 * keep the providers. get() reads both providers and forwards the values to newInstance, which
 * alone calls the action creator's constructor.
 */
package com.pelvatia.sp.feature.switchbusinesses.domain;

import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;
import com.norrino.sharedcomponents.UnifiedConnectionFramework;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwitchBusinessesScreenActionCreator_Factory implements Factory<SwitchBusinessesScreenActionCreator> {
  private final Provider<Store<AppState, Object>> storeProvider;

  private final Provider<UnifiedConnectionFramework> unifiedLoginFrameworkProvider;

  public SwitchBusinessesScreenActionCreator_Factory(Provider<Store<AppState, Object>> storeProvider,
      Provider<UnifiedConnectionFramework> unifiedLoginFrameworkProvider) {
    this.storeProvider = storeProvider;
    this.unifiedLoginFrameworkProvider = unifiedLoginFrameworkProvider;
  }

  @Override
  public SwitchBusinessesScreenActionCreator get() {
    // The store provider is read before the framework provider. Every call builds a new action
    // creator from whatever the two providers return at that moment.
    return newInstance(storeProvider.get(), unifiedLoginFrameworkProvider.get());
  }

  public static SwitchBusinessesScreenActionCreator_Factory create(
      Provider<Store<AppState, Object>> storeProvider,
      Provider<UnifiedConnectionFramework> unifiedLoginFrameworkProvider) {
    return new SwitchBusinessesScreenActionCreator_Factory(storeProvider, unifiedLoginFrameworkProvider);
  }

  /**
   * Lets code that already holds a store and a framework object build an action creator without
   * providers.
   */
  public static SwitchBusinessesScreenActionCreator newInstance(Store<AppState, Object> store,
      UnifiedConnectionFramework unifiedLoginFramework) {
    return new SwitchBusinessesScreenActionCreator(store, unifiedLoginFramework);
  }
}
