/*
 * Builds FabricOwner objects for Dagger from the app store. get takes the store from its provider,
 * and newInstance passes it to the FabricOwner constructor.
 */
package com.pelvatia.sp.owner;

import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FabricOwner_Factory implements Factory<FabricOwner> {
  private final Provider<Store<AppState, Object>> storeProvider;

  public FabricOwner_Factory(Provider<Store<AppState, Object>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public FabricOwner get() {
    return newInstance(storeProvider.get());
  }

  public static FabricOwner_Factory create(Provider<Store<AppState, Object>> storeProvider) {
    // create wraps the provider without resolving it.
    return new FabricOwner_Factory(storeProvider);
  }

  public static FabricOwner newInstance(Store<AppState, Object> store) {
    return new FabricOwner(store);
  }
}
