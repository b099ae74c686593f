/*
 * A Dagger factory that wraps a LeadDatabaseHelper provider and builds a LeadMetadataDao over
 * whatever helper that provider returns.
 */
package com.norrino.pros.database;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DatabaseFactory implements Factory<LeadMetadataDao> {
  private final Provider<LeadDatabaseHelper> dbOpenHelperProvider;

  private DatabaseFactory(Provider<LeadDatabaseHelper> dbOpenHelperProvider) {
    this.dbOpenHelperProvider = dbOpenHelperProvider;
  }

  @Override
  public LeadMetadataDao get() {
    // The helper is fetched anew per call and a new DAO is constructed each time. Whether DAOs
    // share one helper depends on what the provider returns.
    return newInstance(dbOpenHelperProvider.get());
  }

  public static DatabaseFactory create(Provider<LeadDatabaseHelper> dbOpenHelperProvider) {
    return new DatabaseFactory(dbOpenHelperProvider);
  }

  public static LeadMetadataDao newInstance(LeadDatabaseHelper dbOpenHelper) {
    return new LeadMetadataDao(dbOpenHelper);
  }
}
