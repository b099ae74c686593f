/*
 * Supplies UpgradeAccountScreenActionCreator instances to Dagger. The factory keeps a provider for
 * the app store. On each get it resolves the store and passes it to the action creator's
 * constructor.
 */
package com.pelvatia.sp.feature.upgrade_account;

import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpgradeAccountScreenActionCreator_Factory implements Factory<UpgradeAccountScreenActionCreator> {
  private final Provider<Store<AppState, Object>> storeProvider;

  public UpgradeAccountScreenActionCreator_Factory(Provider<Store<AppState, Object>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public UpgradeAccountScreenActionCreator get() {
    // The store is fetched from its provider on every call, so the action creator receives
    // whatever instance the store binding yields at that moment.
    return newInstance(storeProvider.get());
  }

  public static UpgradeAccountScreenActionCreator_Factory create(Provider<Store<AppState, Object>> storeProvider) {
    return new UpgradeAccountScreenActionCreator_Factory(storeProvider);
  }

  public static UpgradeAccountScreenActionCreator newInstance(Store<AppState, Object> store) {
    return new UpgradeAccountScreenActionCreator(store);
  }
}
