/*
 * Builds WebChromeClientOwner instances for Dagger from an AppState store and an
 * ActivityResultOwner. Each is fetched from its provider when get() runs and passed straight to
 * the constructor through newInstance.
 */
package com.pelvatia.sp.owner;

import com.pelvatia.mobile.core.activity.result.ActivityResultOwner;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebChromeClientOwner_Factory implements Factory<WebChromeClientOwner> {
  private final Provider<Store<AppState, Object>> storeProvider;

  private final Provider<ActivityResultOwner> resultsOwnerProvider;

  public WebChromeClientOwner_Factory(Provider<Store<AppState, Object>> storeProvider,
      Provider<ActivityResultOwner> resultsOwnerProvider) {
    this.storeProvider = storeProvider;
    this.resultsOwnerProvider = resultsOwnerProvider;
  }

  @Override
  public WebChromeClientOwner get() {
    // The store is fetched before the results owner because Java evaluates arguments left to
    // right. Each call fetches both again and constructs a new owner.
    return newInstance(storeProvider.get(), resultsOwnerProvider.get());
  }

  public static WebChromeClientOwner_Factory create(Provider<Store<AppState, Object>> storeProvider,
      Provider<ActivityResultOwner> resultsOwnerProvider) {
    return new WebChromeClientOwner_Factory(storeProvider, resultsOwnerProvider);
  }

  public static WebChromeClientOwner newInstance(Store<AppState, Object> store,
      ActivityResultOwner resultsOwner) {
    return new WebChromeClientOwner(store, resultsOwner);
  }
}
