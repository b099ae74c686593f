/*
 * Dagger factory for AlDataStoreUtil, which needs two DataStores: one of typed Authentication
 * records and one of generic Preferences. get() reads both providers and passes the stores to the
 * constructor in that order. newInstance lets a component that already holds both stores build the
 * utility directly.
 */
package com.belnomex.unified.utility.datastore;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.belnomex.datastore.Authentication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlDataStoreUtil_Factory implements Factory<AlDataStoreUtil> {
  private final Provider<DataStore<Authentication>> authenticationDataStoreProvider;

  private final Provider<DataStore<Preferences>> userDataStoreProvider;

  public AlDataStoreUtil_Factory(
      Provider<DataStore<Authentication>> authenticationDataStoreProvider,
      Provider<DataStore<Preferences>> userDataStoreProvider) {
    this.authenticationDataStoreProvider = authenticationDataStoreProvider;
    this.userDataStoreProvider = userDataStoreProvider;
  }

  @Override
  public AlDataStoreUtil get() {
    // Each call builds a new AlDataStoreUtil. Whether separate instances see the same DataStore
    // objects depends on how the bindings behind these two providers are scoped.
    return newInstance(authenticationDataStoreProvider.get(), userDataStoreProvider.get());
  }

  public static AlDataStoreUtil_Factory create(
      Provider<DataStore<Authentication>> authenticationDataStoreProvider,
      Provider<DataStore<Preferences>> userDataStoreProvider) {
    return new AlDataStoreUtil_Factory(authenticationDataStoreProvider, userDataStoreProvider);
  }

  public static AlDataStoreUtil newInstance(DataStore<Authentication> authenticationDataStore,
      DataStore<Preferences> userDataStore) {
    return new AlDataStoreUtil(authenticationDataStore, userDataStore);
  }
}
