/*
 * Builds SpInfoRepository objects for Dagger from a provider of AlDataStoreUtil. get resolves the
 * data store and constructs a new repository on each call, so any caching for the Singleton scope
 * is left to whatever holds this factory.
 */
package com.norrino.pros.spinfomanager;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.utility.datastore.AlDataStoreUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SpInfoRepositoryFactory implements Factory<SpInfoRepository> {
  private final Provider<AlDataStoreUtil> dataStoreProvider;

  private SpInfoRepositoryFactory(Provider<AlDataStoreUtil> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public SpInfoRepository get() {
    return newInstance(dataStoreProvider.get());
  }

  public static SpInfoRepositoryFactory create(Provider<AlDataStoreUtil> dataStoreProvider) {
    return new SpInfoRepositoryFactory(dataStoreProvider);
  }

  /**
   * Lets code outside the Dagger graph build a repository from a data store it already holds.
   */
  public static SpInfoRepository newInstance(AlDataStoreUtil dataStore) {
    return new SpInfoRepository(dataStore);
  }
}
