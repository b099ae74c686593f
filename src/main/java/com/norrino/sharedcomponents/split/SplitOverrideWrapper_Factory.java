/*
 * Dagger factory that builds a SplitOverrideWrapper around a Preferences DataStore. Each get call
 * asks the stored provider for the DataStore and passes it to newInstance, which constructs a new
 * wrapper every time. create wraps a provider without resolving it.
 */
package com.norrino.sharedcomponents.split;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplitOverrideWrapper_Factory implements Factory<SplitOverrideWrapper> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public SplitOverrideWrapper_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public SplitOverrideWrapper get() {
    return newInstance(dataStoreProvider.get());
  }

  public static SplitOverrideWrapper_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new SplitOverrideWrapper_Factory(dataStoreProvider);
  }

  public static SplitOverrideWrapper newInstance(DataStore<Preferences> dataStore) {
    return new SplitOverrideWrapper(dataStore);
  }
}
