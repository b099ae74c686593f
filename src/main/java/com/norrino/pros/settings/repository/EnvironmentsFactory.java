/*
 * Creates Environments from a preference data store and a coroutine scope, reading both providers
 * on every get(). The annotations record that the binding is singleton-scoped and that a named
 * qualifier applies to one of its inputs. Because get() itself builds a new object each time,
 * keeping a single instance is left to whatever component holds this factory.
 */
package com.norrino.pros.settings.repository;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@Instrumented
public final class EnvironmentsFactory implements Factory<Environments> {
  /**
   * Yields the data store bound under a name qualifier; that qualifier is resolved before the
   * provider reaches this class.
   */
  private final Provider<DataStore<Preferences>> environmentsPreferenceDataStoreProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private EnvironmentsFactory(
      Provider<DataStore<Preferences>> environmentsPreferenceDataStoreProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.environmentsPreferenceDataStoreProvider = environmentsPreferenceDataStoreProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public Environments get() {
    // The data store is resolved before the scope, matching the constructor's parameter order.
    return newInstance(environmentsPreferenceDataStoreProvider.get(), coroutineScopeProvider.get());
  }

  public static EnvironmentsFactory create(
      Provider<DataStore<Preferences>> environmentsPreferenceDataStoreProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new EnvironmentsFactory(environmentsPreferenceDataStoreProvider, coroutineScopeProvider);
  }

  /**
   * Constructs a new Environments on every call, with no caching.
   */
  public static Environments newInstance(DataStore<Preferences> environmentsPreferenceDataStore,
      CoroutineScope coroutineScope) {
    return new Environments(environmentsPreferenceDataStore, coroutineScope);
  }
}
