/*
 * Builds SplitOverrideWrapper objects from a stored DataStore provider. Each get() asks the
 * provider for a Preferences store and passes it to newInstance, which calls the wrapper's
 * constructor. create() and the constructor only store the provider.
 */
package com.norrino.sharedcomponents.split;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@Instrumented
public final class SplitOverrideWrapperFactory implements Factory<SplitOverrideWrapper> {
  /**
   * This provider is read on every get(). Whether the same DataStore comes back each time depends
   * on the provider, not on this factory.
   */
  public final Provider<DataStore<Preferences>> dataStoreProvider;

  public SplitOverrideWrapperFactory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public SplitOverrideWrapper get() {
    return newInstance(dataStoreProvider.get());
  }

  public static SplitOverrideWrapperFactory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new SplitOverrideWrapperFactory(dataStoreProvider);
  }

  public static SplitOverrideWrapper newInstance(DataStore<Preferences> dataStore) {
    return new SplitOverrideWrapper(dataStore);
  }
}
