/*
 * Builds SubscriptionBudgetDataSource objects for Dagger from a provider of a preferences
 * DataStore. The class's qualifier metadata names javax.inject.Named, so the DataStore binding it
 * uses carries a name. Its scope metadata is empty, and each get call constructs a new data
 * source.
 */
package com.norrino.pros.subscriptionbudget;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class SubscriptionBudgetDataSourceFactory implements Factory<SubscriptionBudgetDataSource> {
  private final Provider<DataStore<Preferences>> dataStorePrefProvider;

  private SubscriptionBudgetDataSourceFactory(
      Provider<DataStore<Preferences>> dataStorePrefProvider) {
    this.dataStorePrefProvider = dataStorePrefProvider;
  }

  @Override
  public SubscriptionBudgetDataSource get() {
    // Resolves the DataStore on every call. Whether calls share one store depends on how that
    // provider is bound.
    return newInstance(dataStorePrefProvider.get());
  }

  public static SubscriptionBudgetDataSourceFactory create(
      Provider<DataStore<Preferences>> dataStorePrefProvider) {
    return new SubscriptionBudgetDataSourceFactory(dataStorePrefProvider);
  }

  /**
   * Lets code outside the graph build a data source from a DataStore it already holds.
   */
  public static SubscriptionBudgetDataSource newInstance(DataStore<Preferences> dataStorePref) {
    return new SubscriptionBudgetDataSource(dataStorePref);
  }
}
