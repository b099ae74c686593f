/*
 * Creates InsightDisplayRule objects from a PreferenceStore provider and a SpInfoRepository
 * provider. get() pulls one value from each and hands them to newInstance, which calls the
 * constructor. The @w annotation names javax.inject.Singleton, but this class itself caches
 * nothing, so each get() builds a new rule.
 */
package com.norrino.pros.insights;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.datastore.PreferenceStore;
import com.norrino.pros.spinfomanager.SpInfoRepository;

import dagger.internal.e;
import dagger.internal.h;
import dagger.internal.Provider;
import dagger.internal.v;
import dagger.internal.w;

@e
@v
@w("javax.inject.Singleton")
@Instrumented
public final class InsightDisplayRuleFactory implements h<InsightDisplayRule> {
  private final Provider<PreferenceStore> dataStoreInterfaceProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private InsightDisplayRuleFactory(
      Provider<PreferenceStore> dataStoreInterfaceProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider) {
    this.dataStoreInterfaceProvider = dataStoreInterfaceProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
  }

  @Override
  public InsightDisplayRule get() {
    // Store first, repository second, matching newInstance's parameter order.
    return newInstance(dataStoreInterfaceProvider.get(), spInfoRepositoryProvider.get());
  }

  public static InsightDisplayRuleFactory create(
      Provider<PreferenceStore> dataStoreInterfaceProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider) {
    return new InsightDisplayRuleFactory(dataStoreInterfaceProvider, spInfoRepositoryProvider);
  }

  public static InsightDisplayRule newInstance(PreferenceStore dataStoreInterface,
      SpInfoRepository spInfoRepository) {
    return new InsightDisplayRule(dataStoreInterface, spInfoRepository);
  }
}
