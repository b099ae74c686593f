/*
 * Creates RecommendedZipsDisplayRule objects from a PreferenceStore provider and an
 * SpInfoRepository provider. create stores the two providers. Each get() then resolves both and
 * passes them to newInstance, which calls the constructor. The Singleton scope metadata only
 * records the binding's scope; this class keeps no instance itself and builds a new rule on every
 * get().
 */
package com.norrino.pros.home.recommendations.zips.repository;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.datastore.PreferenceStore;
import com.norrino.pros.spinfomanager.SpInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RecommendedZipsDisplayRuleFactory implements Factory<RecommendedZipsDisplayRule> {
  private final Provider<PreferenceStore> dataStoreInterfaceProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private RecommendedZipsDisplayRuleFactory(Provider<PreferenceStore> dataStoreInterfaceProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider) {
    this.dataStoreInterfaceProvider = dataStoreInterfaceProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
  }

  @Override
  public RecommendedZipsDisplayRule get() {
    // The preference store is resolved before the SpInfoRepository, because Java evaluates
    // arguments left to right; a throw from the first skips the second.
    return newInstance(dataStoreInterfaceProvider.get(), spInfoRepositoryProvider.get());
  }

  public static RecommendedZipsDisplayRuleFactory create(
      Provider<PreferenceStore> dataStoreInterfaceProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider) {
    return new RecommendedZipsDisplayRuleFactory(dataStoreInterfaceProvider, spInfoRepositoryProvider);
  }

  public static RecommendedZipsDisplayRule newInstance(PreferenceStore dataStoreInterface,
      SpInfoRepository spInfoRepository) {
    return new RecommendedZipsDisplayRule(dataStoreInterface, spInfoRepository);
  }
}
