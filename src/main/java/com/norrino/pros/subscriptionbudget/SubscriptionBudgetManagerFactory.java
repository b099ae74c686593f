/*
 * Builds SubscriptionBudgetManager objects for Dagger. Each manager combines a subscription budget
 * data source with the shared SpInfoRepository. The factory has no scope, and each get call
 * resolves both providers and constructs a new manager through newInstance.
 */
package com.norrino.pros.subscriptionbudget;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.spinfomanager.SpInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionBudgetManagerFactory implements Factory<SubscriptionBudgetManager> {
  private final Provider<SubscriptionBudgetDataSource> subscriptionBudgetDataSourceProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private SubscriptionBudgetManagerFactory(
      Provider<SubscriptionBudgetDataSource> subscriptionBudgetDataSourceProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider) {
    this.subscriptionBudgetDataSourceProvider = subscriptionBudgetDataSourceProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
  }

  @Override
  public SubscriptionBudgetManager get() {
    // Both dependencies are resolved on every call. A new data source comes from its unscoped
    // factory, while the repository is whatever its Singleton-scoped binding supplies.
    return newInstance(subscriptionBudgetDataSourceProvider.get(), spInfoRepositoryProvider.get());
  }

  public static SubscriptionBudgetManagerFactory create(
      Provider<SubscriptionBudgetDataSource> subscriptionBudgetDataSourceProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider) {
    return new SubscriptionBudgetManagerFactory(subscriptionBudgetDataSourceProvider, spInfoRepositoryProvider);
  }

  /**
   * The argument order must match SubscriptionBudgetManager's constructor: data source first, then
   * repository.
   */
  public static SubscriptionBudgetManager newInstance(
      SubscriptionBudgetDataSource subscriptionBudgetDataSource,
      SpInfoRepository spInfoRepository) {
    return new SubscriptionBudgetManager(subscriptionBudgetDataSource, spInfoRepository);
  }
}
