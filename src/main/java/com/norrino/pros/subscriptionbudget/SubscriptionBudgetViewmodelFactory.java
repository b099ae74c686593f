/*
 * Builds SubscriptionBudgetViewmodel objects for Dagger from five providers: analytics, the budget
 * manager, dispatchers, the split repository and resources. Every get call resolves all five and
 * passes them to newInstance, which calls the view model constructor. This factory has no scope,
 * so each request yields a new view model with its own manager. The constructor, create, get and
 * newInstance list the dependencies in the same order, so adding, removing or reordering one means
 * changing all four.
 */
package com.norrino.pros.subscriptionbudget;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;
import com.norrino.sharedcomponents.split.SplitRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionBudgetViewmodelFactory implements Factory<SubscriptionBudgetViewmodel> {
  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<SubscriptionBudgetManager> subscriptionBudgetManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<SplitRepository> splitRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private SubscriptionBudgetViewmodelFactory(
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<SubscriptionBudgetManager> subscriptionBudgetManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SplitRepository> splitRepositoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.subscriptionBudgetManagerProvider = subscriptionBudgetManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.splitRepositoryProvider = splitRepositoryProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public SubscriptionBudgetViewmodel get() {
    // All five providers are resolved eagerly, so building a view model also builds a new
    // SubscriptionBudgetManager, and through it a new data source.
    return newInstance(analyticsInterfaceProvider.get(), subscriptionBudgetManagerProvider.get(), dispatcherProvider.get(), splitRepositoryProvider.get(), resourceProvider.get());
  }

  public static SubscriptionBudgetViewmodelFactory create(
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<SubscriptionBudgetManager> subscriptionBudgetManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SplitRepository> splitRepositoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new SubscriptionBudgetViewmodelFactory(analyticsInterfaceProvider, subscriptionBudgetManagerProvider, dispatcherProvider, splitRepositoryProvider, resourceProvider);
  }

  /**
   * Lets tests or other code build the view model from objects they already hold. The argument
   * order matches the constructor's.
   */
  public static SubscriptionBudgetViewmodel newInstance(
      AnalyticsInterface analyticsInterface,
      SubscriptionBudgetManager subscriptionBudgetManager, DispatcherProvider dispatcherProvider,
      SplitRepository splitRepository, ResourceProvider resourceProvider) {
    return new SubscriptionBudgetViewmodel(analyticsInterface, subscriptionBudgetManager, dispatcherProvider, splitRepository, resourceProvider);
  }
}
