/*
 * Supplies TestSettingsRepository objects built on a PreferenceStore. create stores the store's
 * provider, and each get resolves it and passes it to newInstance, which calls the constructor.
 */
package com.norrino.pros.utilities;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.datastore.PreferenceStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Instrumented
public final class DataStoreWrapperFactory implements Factory<TestSettingsRepository> {
  private final Provider<PreferenceStore> dataStoreProvider;

  private DataStoreWrapperFactory(Provider<PreferenceStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public TestSettingsRepository get() {
    // The PreferenceStore is looked up on every call, so each repository gets whatever the
    // provider returns at that moment.
    return newInstance(dataStoreProvider.get());
  }

  public static DataStoreWrapperFactory create(Provider<PreferenceStore> dataStoreProvider) {
    return new DataStoreWrapperFactory(dataStoreProvider);
  }

  public static TestSettingsRepository newInstance(PreferenceStore dataStore) {
    return new TestSettingsRepository(dataStore);
  }
}
